// Stand-in for the Weibo SDK's WeiboMultiMessage, written from this app's calls.
package com.sina.weibo.sdk.api;

/** The parts of one Weibo share. */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
