/*
 * Exposes one method to page scripts; it opens a tapped image URL in ImgBigActivity.
 */
package disk.micro.ui.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import disk.micro.ui.activity.message.ImgBigActivity;

/**
 * Bridge "injectedObject" of the web pages: a page calls imgClick(url) when an image is tapped,
 * and the image opens full size in ImgBigActivity.
 */
public class ImageClickInterface {
    private final Context context;

    public ImageClickInterface(Context context) {
        this.context = context;
    }

    /**
     * Without this annotation, page scripts cannot see the method on current Android versions.
     */
    @JavascriptInterface
    public void imgClick(String url) {
        Intent intent = new Intent(context, ImgBigActivity.class);
        intent.putExtra("url", url);
        // Needed when the stored context is not an activity; the call arrives on the WebView's
        // background bridge thread.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
