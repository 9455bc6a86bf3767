package disk.micro.ui.activity.webview;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.view.MyWebView;

/**
 * Shows the web page of the "url" extra (banners, notices, recharge and withdraw pages, help
 * pages) with the app's JavaScript bridges; links to its host open in the same view, others in
 * the browser, and back steps back through the pages before it closes.
 */
public class WebViewActivity extends BaseActivity {
    private MyWebView webView;
    private MyWebChromeClient chromeClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        webView = (MyWebView) findViewById(R.id.webview);
        chromeClient = new MyWebChromeClient(this, (TextView) findViewById(R.id.tv_title),
                (ProgressBar) findViewById(R.id.progress));
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A link to another host opens in the browser, out of reach of the page's bridges.
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webView.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void setListener() {
        findViewById(R.id.lv_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lv_back) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MyWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            chromeClient.onFileChosen(resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
