/*
 * Prepares a WebView for script-driven pages: it turns on JavaScript and DOM storage in its
 * settings and sets a plain WebViewClient.
 */
package disk.micro.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class JsSetting {

    /**
     * Turns on JavaScript and DOM storage and keeps page links inside the web view.
     */
    public static void getJs(WebSettings ws, WebView webView) {
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
