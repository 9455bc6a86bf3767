/*
 * Shows a live quote screen: a header of price figures and a web page that draws charts from data
 * fetched over HTTP. initView loads the page named by the intent extra. It starts a timer that,
 * every 15 seconds on the UI thread, refetches chart data for the selected interval and the quote
 * figures. The type field is shared state: each tab click sets it and fetches at once, and the
 * timer and both chart fetches read it to choose the request path and JSON model. Chart JSON is
 * escaped and passed to the page's giveKLinerData function through a javascript: URL. The quote
 * fields fill the header and colour it by direction.
 */
package zalravia.activity;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MyWebView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import branovik.zalravia.model.JiJiaoKLineData_K;
import branovik.zalravia.model.JijiaoTest;
import branovik.zalravia.model.JijiaoTest_K;

import org.json.JSONException;
import org.json.JSONObject;

import zalravia.model.JiJiaoKLineData;

public class UsDetailActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_upsAndDowns)
    TextView tvUpsAndDowns;
    @Bind(R.id.tv_upsAndDowns_rate)
    TextView tvUpsAndDownsRate;
    @Bind(R.id.tv_todayPrice)
    TextView tvTodayPrice;
    @Bind(R.id.tv_lastPrice)
    TextView tvLastPrice;
    @Bind(R.id.tv_hightPrice)
    TextView tvHightPrice;
    @Bind(R.id.tv_lowerPrice)
    TextView tvLowerPrice;
    @Bind(R.id.tv_calender)
    TextView tvCalender;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.lv_header)
    LinearLayout lvHeader;
    @Bind(R.id.tv_timeShare)
    TextView tvTimeShare;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.lv_timeShare)
    LinearLayout lvTimeShare;
    @Bind(R.id.tv_fineShare)
    TextView tvFineShare;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.lv_fineShare)
    LinearLayout lvFineShare;
    @Bind(R.id.tv_fiftyShare)
    TextView tvFiftyShare;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.lv_fiftyShare)
    LinearLayout lvFiftyShare;
    @Bind(R.id.tv_thirtyShare)
    TextView tvThirtyShare;
    @Bind(R.id.view_4)
    View view4;
    @Bind(R.id.lv_thirtyShare)
    LinearLayout lvThirtyShare;
    @Bind(R.id.tv_hourShare)
    TextView tvHourShare;
    @Bind(R.id.view_5)
    View view5;
    @Bind(R.id.lv_hourShare)
    LinearLayout lvHourShare;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.view_6)
    View view6;
    @Bind(R.id.lv_day)
    LinearLayout lvDay;
    @Bind(R.id.mywebview)
    MyWebView mywebview;
    @Bind(R.id.tv_view_default)
    TextView tvViewDefault;
    @Bind(R.id.lv_fragment)
    LinearLayout lvFragment;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    private Context context;
    /**
     * Page address taken from the intent extra "url". The web view client also reloads this
     * address whenever the page tries to navigate.
     */
    private String url;
    /**
     * Created in initView. It runs on the timer's own thread, so it only posts work to the UI
     * thread.
     */
    private TimerTask timerTask_refresh = null;
    /**
     * A cancelled Timer cannot schedule again, so after onDestroy any restart would need a new
     * instance.
     */
    private Timer timer_refresg = new Timer();
    /**
     * Interval code sent as the "type" request parameter and wrapped into the chart data. "1" is
     * the time-share tab, served by getTimeShare_1. "2", "3", "4", "5" and "8" are the other tabs,
     * served by getTimeShare_K_1. It starts at "2", matching the fetch at the end of initView.
     */
    private String type = "2";

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_usdetail;
    }

    @Override
    protected void onDestroy() {
        // cancel stops future timer runs. A refresh already posted to the UI thread can still run,
        // and its callbacks rely on the null checks against unbound views.
        timer_refresg.cancel();
        super.onDestroy();
    }

    /**
     * The timer is scheduled with zero delay, and getTimeShare_K_1 is also called directly at the
     * end. So on first open two chart requests with type "2" go out, plus one quote request.
     */
    @Override
    public void initView() {
        tvTitle.setText("美元指数");
        tvTitle.setTextColor(getResources().getColor(R.color.color_white));
        // The title bar starts white on white. getrate repaints it red or green once a quote
        // arrives whose price differs from the previous close.
        rlTitle.setBackgroundColor(getResources().getColor(R.color.color_white));
        lvBack.setOnClickListener(this);
        context = this;
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // type is read at each tick, so a tab change takes effect from the next
                        // refresh onward as well as immediately in onClick.
                        if (type.equals("1")) {
                            getTimeShare_1();
                        } else {
                            getTimeShare_K_1();
                        }
                        getrate();
                    }
                });

            }
        };
        //开始定时刷新
        timer_refresg.schedule(timerTask_refresh, 0L, 15000L);
        // When the extra is absent, url is null and that null is what loadUrl and the navigation
        // override receive.
        url = getIntent().getStringExtra("url");
        mywebview.loadUrl(url);
        getTimeShare_K_1();
    }

    /**
     * The six tab rows route to onClick through this activity. lvBack was registered in initView
     * and is handled by the same switch.
     */
    @Override
    public void setListener() {
        super.setListener();
        //分时行情
        lvTimeShare.setOnClickListener(this);
        //5分行情
        lvFineShare.setOnClickListener(this);
        //15分行情
        lvFiftyShare.setOnClickListener(this);
        //30分行情
        lvThirtyShare.setOnClickListener(this);
        //60分行情
        lvHourShare.setOnClickListener(this);
        //天行情
        lvDay.setOnClickListener(this);

        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the placeholder text once the page finishes loading. The null check covers
                // a load that completes after the views were unbound.
                if (tvViewDefault != null) {
                    tvViewDefault.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Here url is the activity's field, not the address in the request. Any link
                // followed inside the page therefore reloads the starting page. Returning true
                // tells the WebView that the load has been handled.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tab case colours its own label with color_textHome and shows its underline. It
        // greys the other five labels and hides their underlines. It then sets type and fetches
        // straight away instead of waiting for the next 15-second tick.
        switch (v.getId()) {
            case R.id.lv_timeShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textHome));
                view1.setVisibility(View.VISIBLE);
                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view2.setVisibility(View.INVISIBLE);

                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view3.setVisibility(View.INVISIBLE);

                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view4.setVisibility(View.INVISIBLE);

                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view5.setVisibility(View.INVISIBLE);

                tvDay.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view6.setVisibility(View.INVISIBLE);
                // Only this tab uses the time-share request. getTimeShare_K_1 returns without
                // sending anything while type is "1".
                type = "1";
                getTimeShare_1();
                break;
            //五分线
            case R.id.lv_fineShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.INVISIBLE);

                tvFineShare.setTextColor(getResources().getColor(R.color.color_textHome));
                view2.setVisibility(View.VISIBLE);

                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view3.setVisibility(View.INVISIBLE);

                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view4.setVisibility(View.INVISIBLE);

                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view5.setVisibility(View.INVISIBLE);

                tvDay.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view6.setVisibility(View.INVISIBLE);
                type = "2";
                getTimeShare_K_1();
                break;
            //15分行情
            case R.id.lv_fiftyShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.INVISIBLE);

                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view2.setVisibility(View.INVISIBLE);

                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textHome));
                view3.setVisibility(View.VISIBLE);

                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view4.setVisibility(View.INVISIBLE);

                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view5.setVisibility(View.INVISIBLE);

                tvDay.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view6.setVisibility(View.INVISIBLE);
                type = "3";
                getTimeShare_K_1();
                break;
            case R.id.lv_thirtyShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.INVISIBLE);

                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view2.setVisibility(View.INVISIBLE);

                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view3.setVisibility(View.INVISIBLE);

                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textHome));
                view4.setVisibility(View.VISIBLE);

                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view5.setVisibility(View.INVISIBLE);

                tvDay.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view6.setVisibility(View.INVISIBLE);
                type = "4";
                getTimeShare_K_1();
                break;
            case R.id.lv_hourShare:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.INVISIBLE);

                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view2.setVisibility(View.INVISIBLE);

                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view3.setVisibility(View.INVISIBLE);

                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view4.setVisibility(View.INVISIBLE);

                tvHourShare.setTextColor(getResources().getColor(R.color.color_textHome));
                view5.setVisibility(View.VISIBLE);

                tvDay.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view6.setVisibility(View.INVISIBLE);
                type = "5";
                getTimeShare_K_1();
                break;
            case R.id.lv_day:
                tvTimeShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view1.setVisibility(View.INVISIBLE);

                tvFineShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view2.setVisibility(View.INVISIBLE);

                tvFiftyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view3.setVisibility(View.INVISIBLE);

                tvThirtyShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view4.setVisibility(View.INVISIBLE);

                tvHourShare.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                view5.setVisibility(View.INVISIBLE);

                tvDay.setTextColor(getResources().getColor(R.color.color_textHome));
                view6.setVisibility(View.VISIBLE);
                // The day tab sends "8" as its type code; the code goes to the server unchanged.
                type = "8";

                getTimeShare_K_1();
                break;
            // Leaving the screen leads to onDestroy, which cancels the refresh timer.
            case R.id.lv_back:
                finish();
                break;
        }
    }

    /**
     * 分时行情
     */
    private void getTimeShare_1() {
        // Uses the same endpoint and the same parameters as getTimeShare_K_1, asking for 100
        // points. The two methods differ only in the model classes used to reshape the reply.
        String url = ApiUtils.getUrl(ApiUtils.US);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", type);
        map.put("number", "100");
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // return_data stays null when the field is missing or the body is not JSON. That
                // null is still passed on to fromJson and the rest of the chain.
                String return_data = null;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_data")) {
                        return_data = jsonObject.getString("return_data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(return_data, JijiaoTest.class);
                // type is read when the response arrives, not when the request was sent. If the
                // tab changes in between, the data is labelled with the new type.
                JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type, jijiaoTest);
                String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                if (mywebview != null) {
                    // The JSON is escaped before it is placed inside the single-quoted JavaScript
                    // literal, so quotes or line breaks in it cannot end the string early.
                    mywebview.loadUrl("javascript:giveKLinerData('" + escapeJsString(response_data) + "')");
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored, and the chart keeps its last data until the next tick.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, ApiUtils.commenMap(this, map));

    }

    /**
     * Fetches the quote figures and fills the header. Each group of fields is written only when
     * the DINIW object has every key that group needs. A partial quote leaves the other fields
     * showing their previous values.
     */
    private void getrate() {
        VolleryUtils.get(ApiUtils.US_RATE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("getrate==" + response);
                // Skipped after unbinding, when the bound fields are null.
                if (tvPrice == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing data object throws JSONException, which is caught below, and
                    // nothing on screen changes.
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject quote = null;
                    JSONObject DINIW = null;
                    if (data.has("quote")) {
                        quote = data.getJSONObject("quote");
                    }
                    if (quote != null && quote.has("DINIW")) {
                        DINIW = quote.getJSONObject("DINIW");
                    }
                    String quoteNum = null;
                    // quoteNum is set only when preClose is also present. This lets the
                    // comparisons below pair it with mrpm.
                    if (DINIW != null && DINIW.has("preClose") && DINIW.has("quote")) {
                        quoteNum = DINIW.getString("quote");
                        tvPrice.setText(quoteNum);//现价
                    }
                    String mrpm = null;
                    String kpj = null;

                    if (DINIW != null && DINIW.has("open") && DINIW.has("preClose")) {
                        kpj = DINIW.getString("open");
                        mrpm = DINIW.getString("preClose");
                        tvTodayPrice.setText(kpj);//今开
                        tvLastPrice.setText(mrpm);//昨收
                    }

                    String jrzg = null;
                    String jrzd = null;
                    if (DINIW != null && DINIW.has("high") && DINIW.has("low")) {
                        jrzg = DINIW.getString("high");
                        jrzd = DINIW.getString("low");
                        tvHightPrice.setText(jrzg);//最高
                        tvLowerPrice.setText(jrzd);//最低
                    }


                    //计算跌涨
                    if (tvUpsAndDowns != null && tvUpsAndDownsRate != null && quoteNum != null && mrpm != null && kpj != null) {
                        tvUpsAndDowns.setText(String.format("%.4f", (Double.parseDouble(quoteNum) - Double.parseDouble(mrpm))));
                        tvUpsAndDownsRate.setText(String.format("%.4f", (Double.parseDouble(quoteNum) - Double.parseDouble(mrpm)) / Double.parseDouble(kpj) * 100) + "%");
                    }

                    // A price below the previous close turns the header, title bar and status bar
                    // green, and a price above it turns them red. An equal price matches neither
                    // branch, so the existing colours stay.
                    if (quoteNum != null && mrpm != null && Double.parseDouble(quoteNum) < Double.parseDouble(mrpm)) {
                        lvHeader.setBackgroundColor(getResources().getColor(R.color.color_green_1));
                        lvHeader.setBackgroundColor(getResources().getColor(R.color.color_green_1));
                        lvHeader.setBackgroundColor(getResources().getColor(R.color.color_green_1));
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.color_green_1));
                        ActivityUtils.initStatusBar(UsDetailActivity.this, R.color.color_green_1);
                    }
                    if (quoteNum != null && mrpm != null && Double.parseDouble(quoteNum) > Double.parseDouble(mrpm)) {
                        lvHeader.setBackgroundColor(getResources().getColor(R.color.color_red));
                        lvHeader.setBackgroundColor(getResources().getColor(R.color.color_red));
                        lvHeader.setBackgroundColor(getResources().getColor(R.color.color_red));
                        rlTitle.setBackgroundColor(getResources().getColor(R.color.color_red));
                        ActivityUtils.initStatusBar(UsDetailActivity.this, R.color.color_red);

                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, ApiUtils.commenMap(this, null));
    }

    private static String escapeJsString(String value) {
        // A null argument becomes the four letters null and is escaped like any other text.
        String text = String.valueOf(value);
        // The extra 16 is only the starting capacity. Each escaped character adds five characters
        // to the output, so the builder may still grow.
        StringBuilder sb = new StringBuilder(text.length() + 16);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' || c == '\'' || c == '"' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * k线行情
     */
    private void getTimeShare_K_1() {
        // Sends nothing for type "1", which getTimeShare_1 handles. The tab handlers set type
        // before calling this method.
        if (!type.equals("1")) {
            String url = ApiUtils.getUrl(ApiUtils.US);
            AppLog.d("请求的地址url===" + url);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", type);
            map.put("number", "100");
            VolleryUtils.get(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AppLog.d("getTimeShare_K_1===" + response);
                    String return_data = null;
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.has("return_data")) {
                            return_data = jsonObject.getString("return_data");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The _K model classes are the counterparts of those in getTimeShare_1. The
                    // payload passed to giveKLinerData has the same shape: type plus parsed data.
                    JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(return_data, JijiaoTest_K.class);
                    JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(type, jijiaoTest);
                    String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);

                    // As in getTimeShare_1, the page is updated only while the web view is still
                    // bound.
                    if (mywebview != null) {
                        mywebview.loadUrl("javascript:giveKLinerData('" + escapeJsString(response_data) + "')");
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }, ApiUtils.commenMap(this, map));
        }
    }
}
