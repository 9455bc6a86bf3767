/*
 * Shows a short toast through the application object from SampleApplicationLike, so any code can
 * toast without holding a context.
 */
package disk.micro.utils;

import android.widget.Toast;

import disk.micro.tinker.app.SampleApplicationLike;

/**
 * A short toast on the application context, so callers need no context.
 */
public class MyToast {

    public static void makeText(String text) {
        Toast.makeText(SampleApplicationLike.getInstance().getApplication(), text, Toast.LENGTH_SHORT).show();
    }
}
