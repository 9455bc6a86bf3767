// Stand-in for the Weibo SDK's BaseMediaObject, written from this app's calls.
package com.sina.weibo.sdk.api;

/** What a Weibo share carries as its media. */
public abstract class BaseMediaObject {
    public String actionUrl;
}
