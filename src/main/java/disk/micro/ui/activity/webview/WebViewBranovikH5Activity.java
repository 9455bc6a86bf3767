/*
 * Shows a web page inside a WebView, with the page address, header title, header colour and an
 * optional money button all taken from intent extras. onCreate sets the layout and calls initView,
 * which reads the extras, sets up the header and calls initWebView to configure settings and
 * register two JavaScript bridges. initView then installs a client that keeps same-host links in
 * this WebView and loads the start page. The lifecycle methods pause, resume and finally tear down
 * the WebView. getBanner fetches banner data and hands any alert pictures to guide_Ad, which shows
 * an ad dialog only when the date stored in preferences differs from today.
 */
package disk.micro.ui.activity.webview;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.R;
import com.squareup.picasso.Picasso;

import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.callback.JavaScriptinterface;
import disk.micro.ui.entity.AlertPic;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.TopicList;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.CircleCornerForm;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;

import java.util.List;

public class WebViewBranovikH5Activity extends FragmentActivity {

    private WebView webView;

    private FrameLayout videoFullView;
    /**
     * Filled from intent extras in initView; any extra not sent stays null. url is both the first
     * page loaded and the host reference for link routing.
     */
    private String url, isPay,market,money_url,H5_title ;
    private boolean H5_shop;
    private TextView tvTitle,tvMoney;
    private RelativeLayout rvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar is styled before setContentView, and initView must run after it because
        // it looks up views in that layout.
        super.onCreate(savedInstanceState);
        ActivityUtils.initStatusBar(this , R.color.black);
        setContentView(disk.micro.ui.microdisk.R.layout.activity_web_view_h5_branovik);
        initView();
    }


    /**
     * 初始化VIEW
     */
    public void initView() {

            if (getIntent() != null) {
                url = getIntent().getStringExtra("url");
                isPay = getIntent().getStringExtra("isPay");
                market = getIntent().getStringExtra("market");
                // Defaults to false, so tvMoney is hidden unless the caller asks for the shop
                // button.
                H5_shop = getIntent().getBooleanExtra("H5_shop", false);
                money_url = getIntent().getStringExtra("money_url");
                H5_title = getIntent().getStringExtra("H5_title");
            }



            tvTitle = (TextView) findViewById(disk.micro.ui.microdisk.R.id.tv_title);
            rvTitle = (RelativeLayout) findViewById(disk.micro.ui.microdisk.R.id.rv_title);
            tvMoney = (TextView) findViewById(disk.micro.ui.microdisk.R.id.tv_money);
            if (H5_shop){
                tvMoney.setVisibility(View.VISIBLE);
            }else {
                tvMoney.setVisibility(View.GONE);

            }
            // The emptiness check keeps equals from running on a null extra; only the exact value
            // "market" recolours the header.
            if (!TextUtils.isEmpty(market)){
                if (market.equals("market")){
                    rvTitle.setBackgroundColor(getResources().getColor(disk.micro.ui.microdisk.R.color.actionbar_press));
                }
            }
        // Without a non-empty title extra, the title keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(H5_title)){
            tvTitle.setText(H5_title);
        }
            tvMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new instance gets only the url extra, so it opens with the money button
                    // hidden, the default header colour and the layout's title.
                    Intent intent =new Intent(WebViewBranovikH5Activity.this , WebViewBranovikH5Activity.class);
                    intent.putExtra("url" , money_url);
                    startActivity(intent);
                }
            });

        // initWebView assigns webView, so it must run before the client is set on it.
        initWebView();
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A link to another host opens in the browser, out of reach of this page's bridges.
                    if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(WebViewBranovikH5Activity.this.url).getHost())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    }
                    view.loadUrl(url);
                    return true;
                }
            });
            // Both bridges and the client are in place before this first load, so the first page
            // can already reach them.
            webView.loadUrl(url);

    }

    /**
     * 设置WebView的项目
     */
    @TargetApi(14)
    private void initWebView(){
        webView = (WebView) findViewById(disk.micro.ui.microdisk.R.id.webview_detail);
        videoFullView = (FrameLayout) findViewById(disk.micro.ui.microdisk.R.id.video_fullView);

        WebSettings ws = webView.getSettings();
        ws.setLoadWithOverviewMode(false);
        // Called again with false further down; the later call is the one that takes effect.
        ws.setSaveFormData(true);
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setUseWideViewPort(true);
        // Asks for a 1 percent starting scale; with the wide viewport this opens the page at the
        // most zoomed-out level the WebView allows.
        webView.setInitialScale(1); // 初始缩放
        ws.setBlockNetworkImage(false);
        ws.setDomStorageEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportMultipleWindows(true);
        ws.setJavaScriptEnabled(true);
        // Exposes a JavaScriptinterface instance to page scripts under the name "android".
        webView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        ws.setSaveFormData(false);
        ws.setSavePassword(false);
        ws.setDatabaseEnabled(true);

        // getDir creates the private "database" directory if it is missing; its path holds the
        // geolocation database.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setGeolocationDatabasePath(dir);
        ws.setGeolocationEnabled(true);
        ws.setDomStorageEnabled(true);

        // These file-URL access settings only exist from API 16, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, lets secure pages load plain-HTTP subresources.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Fixes page text at 100 percent so the layout does not change with text-size defaults.
        ws.setTextZoom(100);
        // A second bridge is registered under "injectedObject", next to "android".
        webView.addJavascriptInterface(new ImageClickInterface(this), "injectedObject");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == MyWebChromeClient.FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
        }
    }

    /**
     * 处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first steps through the WebView's own history. Only when no earlier page is
            // left is the page blanked and the activity finished.
            if (webView.canGoBack()) {
                webView.goBack(); // goBack()表示返回WebView的上一页面
                return true;
            } else {
                webView.loadUrl("about:blank");
                finish();
                if (webView.canGoBack()) {
                    webView.canGoBack();
                } else {
                    finish();
                }
                return false;
            }
        }

        // Keys other than back are reported as not handled.
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // resumeTimers restarts JavaScript timers for every WebView in the process, not just this
        // one.
        webView.resumeTimers();
        // Any orientation other than landscape is forced to portrait, so a landscape request
        // already in place survives a resume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoFullView.removeAllViews();

        // The WebView is detached from its parent, blanked, stopped, stripped of its clients and
        // destroyed, then nulled so nothing touches it afterwards.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.removeAllViews();
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    private void getBanner() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("痰喘广告===="+response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<TopicList>>() {}.getType(), new HttpCallback<TopicList>() {
                    @Override
                    public void success(final TopicList data) {
                        AppLog.d("data=="+JsonUtils.getInstance().toJson(data));
                        // The dialog appears only when the saved calendar string differs from
                        // today's. For example, if guide_Ad stored today's value earlier, this
                        // check fails until the date changes.
                        if (data != null && data.getAlert_pic() !=null && !PrefUtils.getString(Constans.TODAY_CALENDAR, WebViewBranovikH5Activity.this).equals(TimestampUtils.getTodayCalendar())){
                            if (data.getAlert_pic() !=null){
                                if (data.getAlert_pic().size() > 0){
                                    guide_Ad(data.getAlert_pic());
                                }
                            }
                        }

                    }

                    @Override
                    public void failed(int code) {

                    }

                });
            }
        }, ApiUtils.commenMap(WebViewBranovikH5Activity.this, null));

    }

    /**
     * Of the list, only the first picture and its link are used.
     */
    private void guide_Ad(final List<AlertPic> alert_pic) {
        final Dialog dialog_Ad=new Dialog(this, disk.micro.ui.microdisk.R.style.DialogTheme);
        View v = LayoutInflater.from(this).inflate(disk.micro.ui.microdisk.R.layout.dialog_ad, null);
        ImageView imgClose = (ImageView) v.findViewById(disk.micro.ui.microdisk.R.id.img_close);
        ImageView imgAd = (ImageView) v.findViewById(disk.micro.ui.microdisk.R.id.img_ad);
        if (alert_pic !=null) {
            if (alert_pic.size() > 0) {
                // Picasso loads the first picture in the background and applies CircleCornerForm
                // before placing it in imgAd.
                Picasso.with(WebViewBranovikH5Activity.this).load(alert_pic.get(0).getPic()).transform(new CircleCornerForm()).into(imgAd);
            }
        }

        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the first picture's link in WebViewDetailActivity; the dialog stays open
                // behind it.
                Intent intent=new Intent(WebViewBranovikH5Activity.this, WebViewDetailActivity.class);
                intent.putExtra("url" , alert_pic.get(0).getLink());
                WebViewBranovikH5Activity.this.startActivity(intent);
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_Ad.dismiss();
            }
        });

        dialog_Ad.setContentView(v);
        dialog_Ad.show();
        // Today's date is stored once the dialog is shown, so the check in getBanner blocks any
        // further dialogs for the rest of the day.
        PrefUtils.putString(Constans.TODAY_CALENDAR , TimestampUtils.getTodayCalendar(), WebViewBranovikH5Activity.this);
    }
}
