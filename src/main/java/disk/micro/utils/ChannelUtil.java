/*
 * Caches the channel in a static field. getChannel reads the manifest once per process, and
 * freshChannel rereads it and overwrites the cache. Every path stores a non-null value, so after
 * the first call getChannel never returns null.
 */
package disk.micro.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The distribution channel: the manifest's UMENG_CHANNEL meta-data (the key Umeng reads), "" if
 * there is none.
 */
public class ChannelUtil {

    private static String channel;

    public static String getChannel(Context context) {
        if (channel == null) {
            channel = freshChannel(context);
        }
        return channel;
    }

    /** Reads the channel again from the manifest. */
    public static String freshChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application has no meta-data at all. A missing key, or one
            // whose value is not a string, gives null from getString.
            String value = info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
            channel = value == null ? "" : value;
        } catch (PackageManager.NameNotFoundException e) {
            channel = "";
        }
        return channel;
    }
}
