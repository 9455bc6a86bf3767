// Stand-in for the QQ open SDK's Tencent, written from this app's calls.
package com.tencent.tauth;

import android.content.Context;

/** The QQ entry point for one app id. QQ is a host app that is not part of this build. */
public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }
}
