// Stand-in for the Weibo SDK's SendMultiMessageToWeiboRequest, written from this app's calls.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    /** Tells this request's reply from others. */
    public String transaction;
    public WeiboMultiMessage multiMessage;
}
