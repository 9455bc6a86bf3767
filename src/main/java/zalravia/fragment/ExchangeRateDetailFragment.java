/*
 * Shows one product's price detail: a web page draws the chart, while native views show the latest
 * quote, previous close, open, high, low and the change against the previous close. A one-second
 * timer refreshes the quote numbers and the header colour. A 30-second timer fetches chart data
 * for the selected period and hands it to the page's giveKLinerData script function. The field
 * type holds the selected period; onClick sets it, and it decides whether getTimeShare_1 or
 * getTimeShare_K_1 acts. Buy and reminder buttons forward product data to other screens.
 */
package zalravia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.MyFragmentSelect;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MyWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import branovik.zalravia.model.JiJiaoKLineData_K;
import branovik.zalravia.model.JijiaoTest;
import branovik.zalravia.model.JijiaoTest_K;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalravia.activity.CurrentPriceOrderActivity;
import zalravia.activity.ZalraviaRemindSettingActivity;
import zalravia.model.JiJiaoKLineData;
import zalravia.model.Navbar;
import zalravia.model.home.Products;

/**
 * 汇率详情
 */


public class ExchangeRateDetailFragment extends MyBaseFragment {


    /**
     * Filled by the binder when the view is created and set back to null by its unbind, which is
     * why the asynchronous callbacks below test these views before writing to them.
     */
    @Bind(R.id.mywebview)
    MyWebView mywebview;
    @Bind(R.id.tv_view_default)
    TextView tvView_default;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_calender)
    TextView tvCalender;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_timeShare)
    TextView tvTimeShare;
    /**
     * view1 to view6 are the underlines of the six period tabs. Each tab case in onClick makes
     * exactly its own underline VISIBLE and the other five INVISIBLE.
     */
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

    @Bind(R.id.img_remind)
    ImageView imgRemind;
    /**
     * The buy labels may be replaced in initView by text saved in preferences.
     */
    @Bind(R.id.tv_buyUp)
    TextView tvBuyUp;
    @Bind(R.id.tv_buyOut)
    TextView tvBuyOut;
    @Bind(R.id.tv_lastPrice)
    TextView tvLastPrice;
    @Bind(R.id.tv_todayPrice)
    TextView tvTodayPrice;
    @Bind(R.id.tv_hightPrice)
    TextView tvHightPrice;
    @Bind(R.id.tv_lowerPrice)
    TextView tvLowerPrice;
    @Bind(R.id.lv_header)
    LinearLayout lvHeader;
    @Bind(R.id.lv_remind)
    LinearLayout lvRemind;
    @Bind(R.id.tv_upsAndDowns)
    TextView tvUpsAndDowns;
    @Bind(R.id.tv_upsAndDowns_rate)
    TextView tvUpsAndDowns_rate;


    /**
     * Product code taken from the arguments or from the latest selection event. It is sent as the
     * product of chart requests and matched against each quote's productContract.
     */
    private String abbretive;
    private TimerTask timerTask_refresh = null;
    /**
     * Created with the fragment and cancelled in onDestroy; a cancelled Timer throws
     * IllegalStateException on any later schedule call.
     */
    private Timer timer_refresg = new Timer();
    private TimerTask timerTask_time = null;
    private Timer timer_calendar = new Timer();
    private String productId;
    private String productSkuId;
    private String currency;
    private String priceToken;
    /**
     * Selected chart period, sent unchanged as the request's type parameter. "1" comes from the
     * time-share tab and routes to getTimeShare_1; every other value routes to getTimeShare_K_1.
     * It starts at "2", the value the fineShare tab sets, so the first chart load is a
     * getTimeShare_K_1 request.
     */
    private String type = "2";
    /**
     * Read from the host intent's Navbar extra and only forwarded to the order screen; it is
     * separate from abbretive, which drives quotes and charts.
     */
    private String abbreviate;

    public List<Products> pro_list;//传给下单页面的产品列表
    private String rate;
    private String scale;
    private String Select_ProId;
    private String Select_SkuId;
    /**
     * Overwritten with each entry's contract code while getBranoVikPosition scans a quote
     * response; only that loop reads it.
     */
    String productContract = null;

    /**
     * Sets the arguments initView reads. A fragment created another way has no arguments, so
     * getArguments returns null and initView fails at its first bundle read.
     */
    public static ExchangeRateDetailFragment newInstance(String url, String abbretive, String priceToken) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("abbretive", abbretive);
        bundle.putString("priceToken", priceToken);

        ExchangeRateDetailFragment homeTabFragment = new ExchangeRateDetailFragment();
        homeTabFragment.setArguments(bundle);
        return homeTabFragment;

    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both the chart refresh and the quote refresh. Without this, the Timer threads keep
        // firing after the fragment is destroyed, although the getActivity checks in the tasks
        // would then skip the work.
        timer_refresg.cancel();
        timer_calendar.cancel();
    }

    /**
     * Order matters here. The arguments are read before the page loads and the timers start,
     * because onPageFinished and both tasks use abbretive, and the first quote request needs
     * priceToken.
     */
    @Override
    public void initView() {
        // A non-empty string saved in preferences overrides each buy label; an empty or absent
        // value keeps the layout's text.
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.BUY_UP, getActivity()))) {
            tvBuyUp.setText(PrefUtils.getString(Constans.BUY_UP, getActivity()));

        }
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.BUY_DOWN, getActivity()))) {
            tvBuyOut.setText(PrefUtils.getString(Constans.BUY_DOWN, getActivity()));

        }

        // Registered here so product-selection events reach onDataSynEvent on the main thread.
        EventBus.getDefault().register(this);
        // The bundle comes from newInstance: url is the chart page, abbretive the initial product
        // code, and priceToken the access token for the quote request.
        Bundle bundle = getArguments();
        String url = bundle.getString("url");
        abbretive = bundle.getString("abbretive");
        priceToken = bundle.getString("priceToken");

        mywebview.loadUrl(url);
        // Chart data is first requested from onPageFinished, so the script call made in the
        // response targets the loaded page rather than a blank WebView.
        mywebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the host activity's progress view and the placeholder text. getActivity is
                // null once the fragment is detached, and unbind nulls the placeholder, so both
                // checks let a late page callback pass without a crash.
                if (getActivity() != null) {
                    getActivity().findViewById(R.id.progress).setVisibility(View.GONE);
                }
                // 拉取新数据
                getTimeShare_K_1(abbretive);
                if (tvView_default != null) {
                    tvView_default.setVisibility(View.GONE);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                // Every link followed inside the page opens in this same WebView; returning true
                // tells the WebView that the load has been handled here.
                view.loadUrl(request.getUrl().toString());
                return true;
            }


        });
        // The remaining product fields come from the host activity's intent rather than the
        // arguments. They are only forwarded to the order screen and stay null when the fragment
        // has no activity.
        if (getActivity() != null) {

            productId = getActivity().getIntent().getStringExtra("productId");
            // The abbreviate extra is a Navbar parcel; when it is absent, abbreviate becomes null
            // instead of causing an exception.
            Navbar navbar = getActivity().getIntent().getParcelableExtra("abbreviate");
            abbreviate = navbar != null ? navbar.getAbbreviate() : null;
            productSkuId = getActivity().getIntent().getStringExtra("productSkuId");
            currency = getActivity().getIntent().getStringExtra("currency");
            pro_list = getActivity().getIntent().getParcelableArrayListExtra("pro_list");
            rate = getActivity().getIntent().getStringExtra("rate");
            scale = getActivity().getIntent().getStringExtra("scale");
            Select_ProId = getActivity().getIntent().getStringExtra("Select_ProId");
            Select_SkuId = getActivity().getIntent().getStringExtra("Select_SkuId");


            AppLog.d("productIdproductIdproductId===" + productId);

        }
        // Only a successful quote response hides this dialog. A failed request leaves it showing
        // until a later one-second tick succeeds.
        showDialog();
        // First quote request. The one-second timer below also fires at delay 0, so two requests
        // start almost together.
        getBranoVikPosition();


        // 刷新数据的接口
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on the Timer's own background thread, so view work is posted to
                // the UI thread. The work is skipped while the fragment has no activity.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The refresh follows whichever tab is selected at tick time, so a tab
                            // change is picked up here as well as immediately in onClick.
                            if (type.equals("1")) {
                                getTimeShare_1();
                            } else {

                                getTimeShare_K_1(abbretive);
                            }


                        }
                    });
                }
            }
        };
        // Delay 0 runs the first chart fetch at once, then every 30,000 ms. With the starting type
        // "2", this fetch overlaps the one triggered by onPageFinished.
        timer_refresg.schedule(timerTask_refresh, 0, 30 * 1000);


        // 每秒刷新报价
        timerTask_time = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBranoVikPosition();

                        }
                    });
                }
            }
        };
        // Quotes refresh from delay 0 every 1,000 ms, and each tick issues a new network request
        // through getBranoVikPosition.
        timer_calendar.schedule(timerTask_time, 0, 1 * 1000);

        // 添加webview滑动监听
        mywebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getRawY();
                switch (event.getAction()) {
                    // 按下时禁止父容器拦截触摸，抬起时恢复
                    case MotionEvent.ACTION_DOWN:
                        // Without this, an enclosing scrolling container could intercept a drag
                        // meant for the page. The flag is cleared on ACTION_UP so the parent can
                        // scroll again on later gestures.
                        mywebview.requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        mywebview.requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                // Returning false leaves every event to the WebView's own handling, so this
                // listener only changes interception.
                return false;
            }
        });

    }

    /**
     * Runs on the main thread for each MyFragmentSelect posted to the default EventBus. Only
     * events flagged as selected, arriving while the fragment is attached, change anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MyFragmentSelect selectPosition) {
        if (selectPosition.isSelect() && getActivity() != null) {
            // Selection resets the status bar, title bar and header to red; the next quote tick
            // recolours them by price direction.
            ActivityUtils.initStatusBar(getActivity(), R.color.color_red);
            getActivity().findViewById(R.id.lv_title_detail).setBackgroundColor(getResources().getColor(R.color.color_red));
            lvHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.color_red));

            // 切换产品后按当前周期刷新图表
            if (type.equals("1")) {
                // Replacing abbretive makes later quote ticks match the new product and makes
                // chart requests ask for it; both branches do this before fetching.
                this.abbretive = selectPosition.getProctNo();
                getTimeShare_1();

            } else {
                this.abbretive = selectPosition.getProctNo();
                getTimeShare_K_1(abbretive);
            }
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // The fragment itself handles these clicks. Each view registered here has a case in
        // onClick, and a view without a case would fall through the switch with no effect.
        lvTimeShare.setOnClickListener(this);
        lvFineShare.setOnClickListener(this);
        lvFiftyShare.setOnClickListener(this);
        lvThirtyShare.setOnClickListener(this);
        lvHourShare.setOnClickListener(this);
        lvDay.setOnClickListener(this);
        tvBuyUp.setOnClickListener(this);
        tvBuyOut.setOnClickListener(this);
        lvRemind.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The six period tabs share one pattern: highlight the tapped label and underline, grey
        // out the others, set type, then fetch at once. INVISIBLE rather than GONE keeps each
        // underline's space, so the tab row does not shift.
        switch (view.getId()) {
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

                // Type "1" is the only value sent to getTimeShare_1; the other five tabs call
                // getTimeShare_K_1.
                type = "1";
                getTimeShare_1();
                break;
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

                // "2" equals the starting value of type, so before any tab is tapped, the chart
                // already requests this period.
                type = "2";

                getTimeShare_K_1(abbretive);
                break;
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

                getTimeShare_K_1(abbretive);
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

                getTimeShare_K_1(abbretive);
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

                getTimeShare_K_1(abbretive);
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

                // The period values are not consecutive: the tabs send 1, 2, 3, 4, 5 and 8, and
                // each goes straight into the request's type parameter.
                type = "8";

                getTimeShare_K_1(abbretive);
                break;
            case R.id.tv_buyUp:

                // An analytics event is logged only for the five listed codes stored under
                // SELECT_ABBRECITE. Any other code skips logging but still opens the order screen.
                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("EUR")) {
                    MobclickAgent.onEvent(getActivity(), "detail_eur_order");
                }
                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("GBP")) {
                    MobclickAgent.onEvent(getActivity(), "detail_gbp_order");
                }

                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("JPY")) {
                    MobclickAgent.onEvent(getActivity(), "detail_jpy_order");
                }
                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("AUD")) {
                    MobclickAgent.onEvent(getActivity(), "detail_aud_order");
                }
                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("NZD")) {
                    MobclickAgent.onEvent(getActivity(), "detail_nzd_order");
                }


                Intent intent = new Intent(getActivity(), CurrentPriceOrderActivity.class);
                // buyUp true marks this order as a buy-up. The tv_buyOut case sends the same
                // extras with false.
                intent.putExtra("buyUp", true);
                intent.putExtra("Select_ProId", Select_ProId);
                intent.putExtra("Select_SkuId", Select_SkuId);
                intent.putExtra("currency", currency);
                intent.putExtra("priceToken", priceToken);
                intent.putExtra("abbreviate", abbreviate);
                // getParcelableArrayListExtra returns an ArrayList, so casting pro_list back for
                // putParcelableArrayListExtra holds; a null list is passed along as null.
                intent.putParcelableArrayListExtra("pro_list", (ArrayList<? extends Parcelable>) pro_list);
                intent.putExtra("rate", rate);
                intent.putExtra("scale", scale);
                startActivity(intent);
                break;
            case R.id.lv_remind:
                Intent intent_remind = new Intent(getActivity(), ZalraviaRemindSettingActivity.class);
                intent_remind.putExtra("abbretive", abbretive);
                intent_remind.putExtra("priceToken", priceToken);
                // The reminder screen receives the price and change rate as text currently on
                // screen. Before the first quote arrives, it gets whatever the layout shows.
                intent_remind.putExtra("newPrice", tvPrice.getText().toString());
                intent_remind.putExtra("newPrice_rate", tvUpsAndDowns_rate.getText().toString());

                startActivity(intent_remind);
                break;
            case R.id.tv_buyOut:

                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("EUR")) {
                    MobclickAgent.onEvent(getActivity(), "detail_eur_close");
                }
                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("GBP")) {
                    MobclickAgent.onEvent(getActivity(), "detail_gbp_close");
                }

                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("JPY")) {
                    MobclickAgent.onEvent(getActivity(), "detail_jpy_close");
                }
                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("AUD")) {
                    MobclickAgent.onEvent(getActivity(), "detail_aud_close");
                }
                if (PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()).equals("NZD")) {
                    MobclickAgent.onEvent(getActivity(), "detail_nzd_close");
                }
                Intent intent_out = new Intent(getActivity(), CurrentPriceOrderActivity.class);
                intent_out.putExtra("buyUp", false);
                intent_out.putExtra("Select_ProId", Select_ProId);
                intent_out.putExtra("Select_SkuId", Select_SkuId);
                intent_out.putExtra("currency", currency);
                intent_out.putExtra("priceToken", priceToken);
                intent_out.putExtra("abbreviate", abbreviate);
                intent_out.putParcelableArrayListExtra("pro_list", (ArrayList<? extends Parcelable>) pro_list);
                intent_out.putExtra("rate", rate);
                intent_out.putExtra("scale", scale);
                startActivity(intent_out);
                break;
        }
    }



    /********************************* 库金接口代码 *****************************************/

    private void getBranoVikPosition() {

        // priceToken from the arguments is sent as the access token. The response is a JSON array
        // of quote objects, each tagged with productContract.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote?access_token=" + priceToken;
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("刷新中");
                // Any successful response closes the loading dialog, even when no entry matches
                // the current product.
                hideDialog();
                AppLog.d("通过别人的接口刷新数据==" + response);
                try {
                    // A malformed body or a missing key throws JSONException, which ends the loop.
                    // Views already written for a matching entry keep their new values.
                    JSONArray array = new JSONArray(response);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        productContract = object.getString("productContract");

                        // Only the entry whose productContract equals abbretive updates the views;
                        // while abbretive is null, no entry matches.
                        if (abbretive != null && abbretive.equals(productContract)) {

                            double latestPrice = object.getDouble("latestPrice");
                            double priceAtBeginning = object.getDouble("priceAtBeginning");
                            double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                            double highestPrice = object.getDouble("highestPrice");
                            double lowwestPrice = object.getDouble("lowwestPrice");
                            String latestTime = object.getString("latestTime");

                            if (tvPrice != null) {
                                AppLog.d("改变了");
                                // Doubles use Java's default text form, so 1.105 shows as 1.105
                                // without padding, unlike the four-decimal change fields below.
                                tvPrice.setText(latestPrice + "");
                            }
                            if (tvLastPrice != null) {
                                tvLastPrice.setText(priceAtEndLastday + "");
                            }
                            if (tvTodayPrice != null) {
                                tvTodayPrice.setText(priceAtBeginning + "");
                            }
                            if (tvLowerPrice != null) {
                                tvLowerPrice.setText(lowwestPrice + "");
                            }
                            if (tvHightPrice != null) {
                                tvHightPrice.setText(highestPrice + "");
                            }
                            if (tvCalender != null) {
                                tvCalender.setText(latestTime + "");
                            }
                            if (tvUpsAndDowns != null && tvUpsAndDowns_rate != null) {
                                // Example: a latest price of 1.1050 and a previous close of 1.1000
                                // give a change of 0.0050. The rate is 0.0050 / 1.1000 * 100 =
                                // 0.4545..., shown as 0.4545%. String.format uses the device's
                                // default locale, so the decimal separator can differ.
                                tvUpsAndDowns.setText(String.format("%.4f", latestPrice - priceAtEndLastday));
                                tvUpsAndDowns_rate.setText(String.format("%.4f", (latestPrice - priceAtEndLastday) / priceAtEndLastday * 100) + "%");

                            }
                            // 小于昨日，变绿
                            if (latestPrice < priceAtEndLastday && getActivity() != null) {
                                // Colours follow the latest price against the previous close:
                                // below it turns the status bar, title bar and header green, above
                                // it turns them red. An equal price leaves the last colour in
                                // place.
                                ActivityUtils.initStatusBar(getActivity(), R.color.color_green_1);
                                if (getActivity() != null) {
                                    getActivity().findViewById(R.id.lv_title_detail).setBackgroundColor(getResources().getColor(R.color.color_green_1));
                                    if (lvHeader != null) {
                                    lvHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.color_green_1));
                                    lvHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.color_green_1));
                                    lvHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.color_green_1));
                                    }
                                }


                            }
                            // 大于昨日，变红
                            if (latestPrice > priceAtEndLastday && getActivity() != null) {
                                ActivityUtils.initStatusBar(getActivity(), R.color.color_red);
                                if (getActivity() != null) {
                                    getActivity().findViewById(R.id.lv_title_detail).setBackgroundColor(getResources().getColor(R.color.color_red));
                                    if (lvHeader != null) {
                                    lvHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.color_red));
                                    lvHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.color_red));
                                    lvHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.color_red));
                                    }

                                }
                            }


                        }

                    }
                } catch (JSONException e) {
                    // Parse failures are only logged; the next one-second tick tries again.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored; the dialog stays up, and the next tick issues a new
            // request.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, null);


    }

    /**
     * 分时走势
     *
     */
    private void getTimeShare_1() {
        // The guard means this request runs only while the time-share tab is selected; called in
        // any other state, the method does nothing.
        if (type.equals("1")) {

            String url;
            if (abbretive != null) {
                url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + type + "&product=" + abbretive + "&number=100";
            } else {

                // Without a product code, the request falls back to the code stored under
                // SELECT_ABBRECITE in preferences.
                url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + type + "&product=" + PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()) + "&number=100";
            }
            VolleryUtils.get(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (getActivity() != null) {
                        getActivity().findViewById(R.id.progress).setVisibility(View.GONE);
                    }
                    // The response is parsed into JijiaoTest, wrapped together with the current
                    // type and serialized back to JSON, so the string handed to the page carries
                    // the period along with the data.
                    JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                    JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type, jijiaoTest);
                    String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);

                    if (mywebview != null) {
                        // The JSON is placed between single quotes as the string argument of the
                        // page's giveKLinerData function. The call runs in whatever page the
                        // WebView is showing at that moment.
                        mywebview.loadUrl("javascript:giveKLinerData('" + response_data + "')");
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }, null);
        }
    }

    /**
     * k 线
     *
     */
    private void getTimeShare_K_1(String abbretive) {
        // Handles every period except "1", using the same URL shape as getTimeShare_1 but the _K
        // models. The parameter shadows the field; every caller in this class passes the field, so
        // the requested product is always the current abbretive.
        if (!type.equals("1")) {
            String url ;
            if (abbretive != null) {
                url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + type + "&product=" + abbretive + "&number=100";
            } else {

                url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + type + "&product=" + PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()) + "&number=100";
            }
            AppLog.d("请求的地址url===" + url);
            VolleryUtils.get(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (getActivity() != null) {
                        getActivity().findViewById(R.id.progress).setVisibility(View.GONE);
                    }

                    JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest_K.class);

                    // The wrapper carries type, as in getTimeShare_1, so the JSON given to the
                    // page includes the selected period.
                    JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(type, jijiaoTest);
                    String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);

                    if (mywebview != null) {
                        // mywebview is null after unbind, so a response that arrives after the
                        // view is gone is dropped.
                        mywebview.loadUrl("javascript:giveKLinerData('" + response_data + "')");
                    }

                }
            }, new Response.ErrorListener() {
                // Failures are ignored; the next 30-second tick requests the chart again.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }, null);
        }
    }


}
