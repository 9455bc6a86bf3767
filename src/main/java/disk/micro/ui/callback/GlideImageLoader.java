/*
 * Image loader for the picker. Each displayImage call loads a file path through Glide at the
 * requested size and remembers the application context that clearMemoryCache needs later.
 */
package disk.micro.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Shows the picker's image files with Glide, cropped to the cell size; the picker's closing
 * clears Glide's memory cache.
 */
public class GlideImageLoader implements ImageLoader {
    private Context context;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Stored because clearMemoryCache gets no context. Before the first display it is null and
        // clearing does nothing.
        context = activity.getApplicationContext();
        Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
