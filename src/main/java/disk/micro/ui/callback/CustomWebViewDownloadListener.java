/*
 * Implements the web view's download callback by passing only the URL to an ACTION_VIEW intent.
 * The user agent, content disposition, MIME type and length are ignored, so the app that opens it
 * sees just the link.
 */
package disk.micro.ui.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a file link that a web page starts to download (an app update, say) to the system,
 * which opens it in the browser or download manager.
 */
public class CustomWebViewDownloadListener implements DownloadListener {
    private final Activity activity;

    public CustomWebViewDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // If no installed app handles the URL, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
