// Stand-in for the Weibo SDK's BaseResponse, written from this app's calls.
package com.sina.weibo.sdk.api.share;

/** The Weibo client's reply to a share: errCode 0 is success. */
public class BaseResponse {
    public int errCode;
}
