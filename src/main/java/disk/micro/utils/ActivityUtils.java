/*
 * Static helper for window styling. colorId is a colour resource id resolved through
 * ContextCompat. Below API 21 the call does nothing.
 */
package disk.micro.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

public class ActivityUtils {

    /**
     * Colours the status bar (Android 5.0 and later).
     */
    public static void initStatusBar(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }
}
