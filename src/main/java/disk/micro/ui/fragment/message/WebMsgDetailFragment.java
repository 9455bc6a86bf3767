package disk.micro.ui.fragment.message;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.view.MyWebView;

/**
 * A pager page that shows the web page named by the "url" argument; links to its own host open in place.
 */
public class WebMsgDetailFragment extends MyBaseFragment {
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_webmsgdetail;
    }

    @Override
    public void initView() {
        MyWebView webView = (MyWebView) getView().findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to another host opens in the browser, out of reach of the page's bridges.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getArguments().getString("url")).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(getArguments().getString("url"));
    }
}
