// Stand-in for ImagePicker's ImagePicker, written from this app's calls.
package com.lzy.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picker's settings, shared by the caller and ImageGridActivity. The grid hands back
 * EXTRA_RESULT_ITEMS (an ArrayList of ImageItem) with result code RESULT_CODE_ITEMS.
 */
public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private CropImageView.Style style;
    private int focusWidth;
    private int focusHeight;
    private int outPutX;
    private int outPutY;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Off: one image is picked and cropped. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** The crop frame's size, which gives its shape. */
    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** The cropped image's size in pixels. */
    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    /**
     * The file handed back for a picked image: in single mode, its centre cut to the frame's
     * shape, scaled to the output size (a circle on clear ground for the circle style) and
     * saved in the cache folder; else the image itself.
     */
    public String result(Context context, String path) throws IOException {
        // Cropping here happens with no crop screen and always takes the centre. The library
        // instead opens a crop screen in single mode, where the user places the frame.
        if (multiMode || outPutX <= 0 || outPutY <= 0) {
            return path;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("not an image: " + path);
        }
        float aspect = focusWidth > 0 && focusHeight > 0 ? (float) focusWidth / focusHeight : (float) outPutX / outPutY;
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = Math.min(w, Math.round(h * aspect));
        int ch = Math.min(h, Math.round(cw / aspect));
        Rect from = new Rect((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        Bitmap out = Bitmap.createBitmap(outPutX, outPutY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        boolean circle = style == CropImageView.Style.CIRCLE;
        if (circle) {
            Bitmap cut = Bitmap.createScaledBitmap(Bitmap.createBitmap(source, from.left, from.top, cw, ch), outPutX, outPutY, true);
            paint.setShader(new BitmapShader(cut, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawOval(0, 0, outPutX, outPutY, paint);
        } else {
            canvas.drawBitmap(source, from, new Rect(0, 0, outPutX, outPutY), paint);
        }
        File dir = new File(context.getCacheDir(), "imagepicker");
        dir.mkdirs();
        File file = new File(dir, "crop_" + System.currentTimeMillis() + (circle ? ".png" : ".jpg"));
        FileOutputStream os = new FileOutputStream(file);
        try {
            out.compress(circle ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
        } finally {
            os.close();
        }
        return file.getAbsolutePath();
    }
}
