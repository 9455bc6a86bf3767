// Stand-in for the Weibo SDK's IWeiboShareAPI, written from this app's calls.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

/** Shares through the Weibo client app. */
public interface IWeiboShareAPI {
    /** Whether a Weibo client is there to share through. */
    boolean checkEnvironment(boolean showDownloadPrompt);

    boolean isWeiboAppSupportAPI();

    int getWeiboAppSupportAPI();

    boolean sendRequest(SendMultiMessageToWeiboRequest request);

    /** Passes a reply that the Weibo client sent back in intent to handler; false if none. */
    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
