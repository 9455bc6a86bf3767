/*
 * Starts another installed app at its launcher activity, found from the app's package name.
 */
package disk.micro.utils;

import android.content.Context;
import android.content.Intent;

public class LaunchOtherAppUtils {

    /**
     * Opens the launcher screen of the named app; does nothing when that app is not installed.
     */
    public static void doStartApplicationWithPackageName(String packageName, Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets the start succeed from any Context, not only from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
