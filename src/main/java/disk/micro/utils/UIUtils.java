/*
 * Resolves a color resource to its value through the application context, so callers need not hold
 * a context.
 */
package disk.micro.utils;

import android.support.v4.content.ContextCompat;

import disk.micro.tinker.app.SampleApplicationLike;

public class UIUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(SampleApplicationLike.getInstance().getApplication(), colorId);
    }
}
