/*
 * Makes one application-wide object reachable through getInstance once onCreate has run, and owns
 * the Volley queue built there. onCreate may first point ApiUtils' base addresses at one server
 * named in a system property. onPushClicked stores a tapped push message in prefs and then wakes
 * the registered callback.
 */
package disk.micro.tinker.app;

import android.app.Application;
import android.content.Intent;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.tencent.tinker.entry.DefaultApplicationLike;

import disk.micro.ui.callback.UmengPushCallBack;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.PrefUtils;

/**
 * The application delegate that SampleApplication names: holds the app-wide Volley queue and the
 * push callback.
 */
public class SampleApplicationLike extends DefaultApplicationLike {

    /**
     * Null until onCreate runs, so getInstance must not be used earlier.
     */
    private static SampleApplicationLike instance;
    private RequestQueue requestQueue;
    // For the push service (not part of this build), once a tapped message is in the KEY/VALUE prefs.
    private UmengPushCallBack umengPushCallBack;

    public SampleApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                 long applicationStartElapsedTime, long applicationStartMillisTime,
                                 Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
            applicationStartMillisTime, tinkerResultIntent);
    }

    public static SampleApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // A setting for hosts without the app's servers: -Dbranovik.server=http://127.0.0.1:8080
        // points the base addresses at one server there; without it they stay as ApiUtils names them.
        String server = System.getProperty("branovik.server");
        // The static ApiUtils fields are replaced outright, so an address read from them before
        // this keeps its old value. With the property set to S, UAT becomes S followed by
        // "/price-server".
        if (server != null) {
            ApiUtils.TEST_URL = server;
            ApiUtils.BRANOVIK_TEST = server;
            ApiUtils.UAT = server + "/price-server";
            ApiUtils.US_RATE = server + "/app/forward/v2/queryQuotePoll";
        }
        // Built after the addresses are settled; getRequestQueue returns null before this point.
        requestQueue = Volley.newRequestQueue(getApplication());
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void setUmengPushSucess(UmengPushCallBack callBack) {
        // Only one callback is held; a later call replaces the earlier one, and null removes it.
        umengPushCallBack = callBack;
    }

    /** What the push service calls when a message is tapped: stores its key and value, then tells the callback. */
    public void onPushClicked(String key, String value) {
        // Both values are written before the callback runs, so it can read them back from prefs.
        // With no callback set, they simply wait there.
        PrefUtils.putString(Constans.KEY, key, getApplication());
        PrefUtils.putString(Constans.VALUE, value, getApplication());
        if (umengPushCallBack != null) {
            umengPushCallBack.umengSucess(true);
        }
    }
}
