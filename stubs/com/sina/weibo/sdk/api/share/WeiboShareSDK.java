// Stand-in for the Weibo SDK's WeiboShareSDK, written from this app's calls.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

/**
 * The Weibo client app is a host that is not part of this build, so the API made here reports
 * it absent: nothing is sent and no reply ever comes.
 */
public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean checkEnvironment(boolean showDownloadPrompt) {
                return false;
            }

            @Override
            public boolean isWeiboAppSupportAPI() {
                return false;
            }

            @Override
            public int getWeiboAppSupportAPI() {
                return -1;
            }

            @Override
            public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
                return false;
            }

            @Override
            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                return false;
            }
        };
    }
}
