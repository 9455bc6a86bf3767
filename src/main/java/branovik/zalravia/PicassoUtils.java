/*
 * Loads a web picture into an ImageView through Picasso, either as it is, fitted to the view, or
 * resized to fixed pixel bounds. Both fixed-size helpers route to picassoUrlImg_self_size. The
 * class holds no state, so every caller can share the one INSTANCE.
 */
package branovik.zalravia;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads pictures from URLs into image views with Picasso.
 */
public class PicassoUtils {

    private static final PicassoUtils INSTANCE = new PicassoUtils();

    public static PicassoUtils getInstance() {
        return INSTANCE;
    }

    /** With no url (a user without a picture) the view keeps its own image. */
    public void picassoUrlImg(Context context, String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(context).load(url).into(imageView);
        }
    }

    /** Scaled to fit the view. */
    public void picassoUrlImg_size(Context context, String url, ImageView imageView) {
        // fit() waits until the view has been measured and then scales the picture to that size.
        // centerInside keeps the aspect ratio, so one side may fall short of the view.
        Picasso.with(context).load(url).fit().centerInside().into(imageView);
    }

    /** Scaled to fit width x height pixels. */
    public void picassoUrlImg_self_size(Context context, String url, ImageView imageView, int width, int height) {
        // centerInside keeps the aspect ratio inside the box: a 400 x 300 picture with 200 x 200
        // becomes 200 x 150.
        Picasso.with(context).load(url).resize(width, height).centerInside().into(imageView);
    }

    /** Scaled to 200 x 200 pixels. */
    public void picassoUrlImg_size_200(Context context, String url, ImageView imageView) {
        picassoUrlImg_self_size(context, url, imageView, 200, 200);
    }

    /** Scaled to 100 x 200 pixels. */
    public void picassoUrlImg_size_100_200(Context context, String url, ImageView imageView) {
        picassoUrlImg_self_size(context, url, imageView, 100, 200);
    }
}
