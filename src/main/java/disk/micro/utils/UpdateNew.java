/*
 * Forwards the manual update check to Update.updateNew with the caller's context.
 */
package disk.micro.utils;

import android.content.Context;

import disk.micro.utils.update.Update;

/**
 * The My tab's "check update": the same check as at start-up.
 */
public class UpdateNew {

    public static void updateNew(Context context) {
        Update.updateNew(context);
    }
}
