/*
 * Opens the web page named in the launching Intent inside MyWebView, framed by a small action bar.
 * onCreate sets the layout, binds the views and calls initView. initView reads the "url" and
 * optional "isMyTitle" extras, loads the page, exposes a JavaScriptinterface to page scripts and
 * hooks page events. The left button and the hardware back key both step back through page history
 * before closing the screen. The right button reloads, and the progress bar is hidden whenever a
 * page finishes.
 */
package disk.micro.ui.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import disk.micro.ui.callback.JavaScriptinterface;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.AppLog;
import disk.micro.view.MyWebView;

import java.net.URLEncoder;

/**
 * APP页面跳转到网页
 */
public class WebRedirectActivity extends FragmentActivity implements View.OnClickListener{

    @Bind(R.id.actionbar_left)
    ImageView actionbarLeft;
    @Bind(R.id.actionbar_left_second)
    ImageView actionbarLeftSecond;
    @Bind(R.id.actionbar_title)
    TextView actionbarTitle;
    @Bind(R.id.actionbar_right)
    ImageView actionbarRight;
    @Bind(R.id.myrootview)
    RelativeLayout myrootview;
    @Bind(R.id.webview)
    MyWebView webview;
    @Bind(R.id.progress)
    ProgressBar progress;

    private Context context;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //沉浸式状态栏
        ActivityUtils.initStatusBar(this, R.color.color_black);


        setContentView(R.layout.zalravia_activity_webview);
        // Binding must follow setContentView and come before initView, which uses every bound
        // field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        context = this;
        String isTitle = getIntent().getStringExtra("isMyTitle");
        // Without the extra, the title keeps whatever text the layout defines.
        if (isTitle != null) {
            actionbarTitle.setText(isTitle);

        }
        url = getIntent().getStringExtra("url");
        webview.loadUrl(url);
        // Scripts in the loaded page reach the interface object under the name "android".
        webview.addJavascriptInterface(new JavaScriptinterface(context), "android");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                AppLog.d("url==" + url);
                // Hides the bar on every finished load, including the reloads started by the right
                // button.
                progress.setVisibility(View.GONE);
                if (actionbarRight != null) {
                    actionbarRight.clearAnimation();
                }
            }
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP errors are only logged; the page and the UI are left as they are.
                AppLog.d(errorResponse.getStatusCode()+"");

                AppLog.d("request.getMethod()==" + request.getMethod());
                AppLog.d("request.getUrl()==" + request.getUrl());
                AppLog.d("url>ecode==" + URLEncoder.encode(request.getUrl().toString()));

            }

        });
        actionbarLeft.setOnClickListener(this);
        actionbarLeftSecond.setOnClickListener(this);
        actionbarRight.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_left:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.actionbar_left_second:
                finish();
                break;
            case R.id.actionbar_right:
                // Shows the bar again until onPageFinished hides it when the reload completes.
                progress.setVisibility(View.VISIBLE);
                webview.reload();
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
        // Consumes the back key in both cases so the default back handling does not also run.
        return true;
    }
}
