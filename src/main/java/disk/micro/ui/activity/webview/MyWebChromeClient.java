/*
 * Relays WebView events into the given title, progress bar and activity. The file chooser is split
 * in two: onShowFileChooser keeps the page's callback and starts the picker, and onFileChosen
 * answers that callback when the activity's result arrives.
 */
package disk.micro.ui.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Chrome of the app's web pages: the page title into the title bar, the load progress into the
 * progress bar, and the file chooser of upload fields (its result comes back to the activity
 * under FILECHOOSER_RESULTCODE_FOR_ANDROID_5 and is handed on with onFileChosen).
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * The host activity must route this exact request code to onFileChosen and use it for no other
     * request.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5173;
    private final Activity activity;
    private final TextView title;
    private final ProgressBar progress;
    private ValueCallback<Uri[]> filePathCallback;

    public MyWebChromeClient(Activity activity, TextView title, ProgressBar progress) {
        this.activity = activity;
        this.title = title;
        this.progress = progress;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progress.setProgress(newProgress);
        progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceivedTitle(WebView view, String text) {
        title.setText(text);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        filePathCallback = callback;
        activity.startActivityForResult(params.createIntent(), FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
        // Returning true means this class owns the callback and must answer it once, which
        // onFileChosen does.
        return true;
    }

    public void onFileChosen(int resultCode, Intent data) {
        if (filePathCallback != null) {
            // A cancelled pick yields null here, which tells the page that no file was chosen.
            // Clearing the field afterwards makes repeat calls do nothing.
            filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
}
