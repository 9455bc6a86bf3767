// Stand-in for the Weibo SDK's WebpageObject, written from this app's calls.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class WebpageObject extends BaseMediaObject {
    public String identify;
    public String title;
    public String description;
    public Bitmap thumbImage;

    public void setThumbImage(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}
