// Stand-in for ImagePicker's ImageLoader, written from this app's calls.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** How the picker shows image files; the app supplies it (GlideImageLoader). */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** Called when the picker closes. */
    void clearMemoryCache();
}
