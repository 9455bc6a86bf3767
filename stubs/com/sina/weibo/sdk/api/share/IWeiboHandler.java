// Stand-in for the Weibo SDK's IWeiboHandler, written from this app's calls.
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    /** Receives the Weibo client's reply to a share. */
    interface Response {
        void onResponse(BaseResponse baseResp);
    }
}
