/*
 * Null-tolerant recycle: null or already recycled bitmaps are skipped, so a second call on the
 * same bitmap does nothing.
 */
package disk.micro.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static void recyleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
