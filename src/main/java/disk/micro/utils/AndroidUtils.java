/*
 * Static device and app helpers. The version helpers share packageInfo, which looks up this app's
 * own package and falls back to 0 or "" when that fails. getEmi and isNetWork only forward to
 * other classes.
 */
package disk.micro.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;

import com.obvovik.sdk.Utils;

public class AndroidUtils {

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 1dp at density 1.5 gives
        // 1.5 + 0.5 = 2.0, so 2; 3dp at density 1.75 gives 5.25 + 0.5 = 5.75, so 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getEmi(Context context) {
        return Utils.getEmi(context);
    }

    /**
     * The Wi-Fi MAC address without colons (12 characters).
     */
    public static String getWiFiMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        String mac = wifi.getConnectionInfo().getMacAddress();
        // A null address becomes "". Otherwise colons are removed, so "aa:bb:cc:dd:ee:ff" becomes
        // "aabbccddeeff".
        return mac == null ? "" : mac.replace(":", "");
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static boolean isNetWork(Context context) {
        return NetWorkUtils.isNetworkAvailable(context);
    }

    private static PackageInfo packageInfo(Context context) {
        // The exception becomes null so that the callers above can supply their defaults.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
