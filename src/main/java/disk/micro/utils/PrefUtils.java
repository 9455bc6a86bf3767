/*
 * Reads and writes typed values in the private "config" SharedPreferences file, looking the file
 * up again through the given context on every call. The getters return the caller's default when a
 * key is absent.
 */
package disk.micro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings, in one SharedPreferences file. A missing string reads as "".
 */
public class PrefUtils {

    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, Context context) {
        return sp(context).getString(key, "");
    }

    public static void putString(String key, String value, Context context) {
        // apply() commits the change in memory at once and writes it to disk in the background, so
        // a read that follows already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue, Context context) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue, Context context) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(String key, int value, Context context) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value, Context context) {
        sp(context).edit().putLong(key, value).apply();
    }
}
