/*
 * Shows the US dollar index as a web chart page, whose address arrives in the launching intent,
 * and a quote row with the current value and its change from the previous close. A timer fires at
 * once and then every 30 seconds, hopping to the UI thread to fetch chart data and the latest
 * quote. Chart data is pushed into the page through a JavaScript call, and the quote fills and
 * colours the text views. The page-finished callback also pushes chart data, and onDestroy cancels
 * the timer.
 */
package zalravia.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MyWebView;

import java.util.Timer;
import java.util.TimerTask;

import branovik.zalravia.model.JijiaoTest;

import org.json.JSONException;
import org.json.JSONObject;

import zalravia.model.JiJiaoKLineData;

public class USdollarIndexActivity extends BaseActivity {


    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_zalravia_home_name_1)
    TextView tvZalraviaHomeName1;
    @Bind(R.id.tv_rate_1)
    TextView tvRate1;
    @Bind(R.id.tv_scale_1)
    TextView tvScale1;
    @Bind(R.id.webview_us)
    MyWebView webview;
    @Bind(R.id.tv_view_1)
    TextView tvView1;
    @Bind(R.id.tv_websss_1)
    TextView tvWebsss1;
    @Bind(R.id.lv_item_1)
    LinearLayout lvItem1;
    @Bind(R.id.lv_back_img)
    LinearLayout lvBack_img;
    @Bind(R.id.tv_index)
    TextView tvIndex;
    @Bind(R.id.lv_us_detail)
    LinearLayout lvUs_detail;

    /**
     * Page address from the "us_url" extra; null when the extra is absent, which both click
     * handlers check before opening the detail screen.
     */
    private String url;
    private TimerTask timerTask_refresh = null;
    /**
     * Once cancelled in onDestroy, a Timer cannot take new tasks, so setListener must not run
     * again on the same instance.
     */
    private Timer timer_refresg = new Timer();
    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_usdollarindex;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops new ticks, but a response already in flight can still arrive after
        // this.
        timer_refresg.cancel();
        super.onDestroy();
    }

    @Override
    public void initView() {
        tvTitle.setText("美元指数");
       url = getIntent().getStringExtra("us_url");
        webview.loadUrl(url);
    }

    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
        lvBack_img.setOnClickListener(this);
        lvUs_detail.setOnClickListener(this);
        tvWebsss1.setOnClickListener(this);

        // run executes on the timer's own thread, so the work is posted with runOnUiThread because
        // both responses update views.
        timerTask_refresh = new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getTimeShare_1();
                        getrate();
                    }
                });
            }
        };
        // Delay 0 and period 30 * 1000 ms give refreshes at 0 s, 30 s, 60 s and so on.
        timer_refresg.schedule(timerTask_refresh, 0, 30 * 1000);

        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels every navigation the page starts itself, so links inside
                // the chart never replace it. The loadUrl call in initView is not routed through
                // here.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (tvView1 != null) {
                    tvView1.setVisibility(View.GONE);
                }
                // Gives the freshly loaded page chart data without waiting for the next timer
                // tick.
                getTimeShare_1();
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.lv_back_img:
                finish();
                break;
            case R.id.lv_us_detail:
                // 美元详情
                if(!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(USdollarIndexActivity.this,UsDetailActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }
                break;
            // Opens the same detail screen as lv_us_detail, passing the address under "url" rather
            // than "us_url".
            case R.id.tv_websss_1:
                // 全屏美元指数
                if(!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(USdollarIndexActivity.this,UsDetailActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Extracts the "return_data" string and maps it to JijiaoTest. It wraps that in
     * JiJiaoKLineData with the tag "1" and hands the serialized result to the page's
     * giveKLinerData function.
     */
    private void getTimeShare_1() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.US)
                , new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("response===" + response);

                        String return_data = null;
                        try {
                            JSONObject jsonObject_all = new JSONObject(response);
                            // A missing key or unparseable body leaves return_data null, and the
                            // conversion below still runs with it.
                            if(jsonObject_all.has("return_data")) {
                                return_data = jsonObject_all.getString("return_data");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(return_data, JijiaoTest.class);
                        String response_data = JsonUtils.getInstance().toJson(jijiaoTest);
                        AppLog.d("response_data===" + response_data);
                        JiJiaoKLineData jiJiaoKLineData= new JiJiaoKLineData("1",jijiaoTest);
                        String response_data2 = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                        AppLog.d("response_data===" + response_data2);

                        if (webview != null) {
                            // JSONObject.quote turns the JSON text into an escaped, quoted
                            // JavaScript string literal, so its quotes cannot end the javascript:
                            // URL early. The page receives a string, not an object.
                            webview.loadUrl("javascript:giveKLinerData(" + JSONObject.quote(response_data2) + ")");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }, ApiUtils.commenMap(this, null));
    }


    /**
     * Reads data.quote.DINIW, showing its "quote" value in tvIndex and tvRate1 and the percent
     * change from "preClose" in tvScale1.
     */
    private void getrate() {
        VolleryUtils.get(ApiUtils.US_RATE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getJSONObject throws when "data" is missing or not an object; the catch then
                    // leaves every view as it was.
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject quote = null;
                    JSONObject DINIW = null;
                    if(data.has("quote")) {
                        quote = data.getJSONObject("quote");
                    }
                    if(quote!=null&&quote.has("DINIW")) {
                        DINIW = quote.getJSONObject("DINIW");
                    }
                    // Views are checked because the fields are nulled when the views are unbound.
                    if(DINIW!=null&&DINIW.has("preClose")&&DINIW.has("quote")&&tvIndex!=null&&tvRate1!=null&&tvScale1!=null) {
                        String yesterday_data = DINIW.getString("preClose");
                        String rate = DINIW.getString("quote");
                        tvIndex.setText(rate);
                        tvRate1.setText(rate);
                        // A rise above the previous close takes the red branch, while a fall or an
                        // unchanged value takes green.
                        if (Double.parseDouble(rate) > Double.parseDouble(yesterday_data)) {//涨
                            // Example: preClose 100 and quote 101 give (101 - 100) / 100 = 0.01,
                            // shown as "1.00%" in red.
                            Double nowPriceAndlastprice_rate_1 = (Double.parseDouble(rate) - Double.parseDouble(yesterday_data)) / Double.parseDouble(yesterday_data);
                            tvScale1.setText(String.format("%.2f", nowPriceAndlastprice_rate_1 * 100) + "%");

                            tvScale1.setTextColor(getResources().getColor(R.color.color_red));
                            tvIndex.setTextColor(getResources().getColor(R.color.color_red));
                            tvRate1.setTextColor(getResources().getColor(R.color.color_red));
                        } else {
                            // The difference is reversed so the figure stays positive. For
                            // example, preClose 100 and quote 99 give 0.01, shown as "1.00%" in
                            // green with no minus sign, and equal values show "0.00%".
                            Double nowPriceAndlastprice_rate_2 = (Double.parseDouble(yesterday_data) - Double.parseDouble(rate)) / Double.parseDouble(yesterday_data);

                            tvScale1.setText(String.format("%.2f", nowPriceAndlastprice_rate_2 * 100) + "%");
                            tvIndex.setTextColor(getResources().getColor(R.color.color_green));
                            tvRate1.setTextColor(getResources().getColor(R.color.color_green));
                            tvScale1.setTextColor(getResources().getColor(R.color.color_green));
                        }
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
}
