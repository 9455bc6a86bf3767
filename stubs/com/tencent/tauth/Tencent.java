// Stand-in for the QQ open SDK's Tencent, written from this app's calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** The QQ entry point for one app id. QQ is a host app that is not part of this build. */
public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Shares to a QQ friend through the QQ app, which is absent here: nothing is sent. */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    }

    /** Shares to QQ Zone through the QQ app, which is absent here: nothing is sent. */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
    }
}
