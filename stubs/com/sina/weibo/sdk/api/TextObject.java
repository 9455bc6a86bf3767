// Stand-in for the Weibo SDK's TextObject, written from this app's calls.
package com.sina.weibo.sdk.api;

public class TextObject {
    public String text;
}
