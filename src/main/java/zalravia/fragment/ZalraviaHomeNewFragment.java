/*
 * Drives a home screen for five quoted products, stacked as five sections. Each section has a
 * price row, a chart WebView, five chart-interval tabs and three order buttons. The screen also
 * has a banner, a marquee, a daily ad dialog and a five-slot section indicator. initView starts
 * the banner and rate requests. getRate's reply fills every section, stores the rate list and the
 * product codes, loads each WebView and its first chart, and, when the list is non-empty, asks for
 * a price token. Once the token arrives, isRefresh turns on, and the two-second timer set up in
 * setListener starts re-requesting each section's chart and the shared quote feed on the main
 * thread. Section N keeps its state in type_N, type_time_N and country_N; the tab handlers in
 * onClick write these fields and the chart requests read them.
 */
package zalravia.fragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import disk.micro.ui.activity.home.GuideActivity;
import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.activity.webview.WebViewDetailActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.AlertPic;
import disk.micro.ui.entity.NewHandData;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.Topic;
import disk.micro.ui.entity.TopicList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.CircleCornerForm;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.NetworkImageHolderView;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MarqueeTextView;
import disk.micro.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import branovik.zalravia.PicassoUtils;
import branovik.zalravia.model.JiJiaoKLineData_K;
import branovik.zalravia.model.JijiaoTest;
import branovik.zalravia.model.JijiaoTest_K;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import zalravia.activity.OrderProductActivity;
import zalravia.eventbus.ScrollViewListener;
import zalravia.eventbus.SlidePosition;
import zalravia.model.JiJiaoKLineData;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.model.PriceCenter;
import zalravia.model.home.HomeRate;
import zalravia.model.home.Rate;
import zalravia.view.ObservableScrollView;
import zalravia.view.StickyNavLayout;

/**
 * Home screen with five stacked sections and a five-slot indicator; exactly one of img_1..img_5 is
 * visible at a time, chosen from how far the scroll view has scrolled.
 *
 * Home screen fragment holding five web-view panels, a grid of clickable tiles, a collapsing
 * header and a two-second data refresh timer.
 *
 * This is the home screen with five stacked sections. A sticky tab row scrolls to each section.
 * Each section has five chart-interval tabs and three order buttons, all handled in one onClick.
 *
 * Home screen for five quoted products: each row shows the latest, opening, previous-close, high
 * and low price, coloured red or green against the previous close.
 *
 * Fragment that fills five WebViews with price chart data. Each pane N pairs the WebView
 * webviewZalraviaHomeN with the fields country_N, type_N and type_time_N. An update for pane N must
 * change all four together, or one pane will show another pane's product.
 */
public class ZalraviaHomeNewFragment extends MyBaseFragment {
    /**
     * Activity context taken in initView and reused by the requests, preference reads, image loads
     * and intents in this class. It stays null until initView has run, so none of those paths may
     * run earlier.
     */
    private Context context;

    //刷新
    @Bind(R.id.swipeLayout)
    MySwipeRefreshLayout swipeLayout;

    @Bind(R.id.id_stickynavlayout_topview)
    RelativeLayout idStickynavlayoutTopview;

    /**
     * First section's container. Its measured height H is the pitch between sections: onClick
     * scrolls to multiples of H, and the scroll listener compares oldy against multiples of H, so
     * both treat all five sections as equally tall. The measured height is 0 before the first
     * layout pass, which collapses every scroll target to the top.
     */
    @Bind(R.id.lv_item_1)
    LinearLayout lvItem_1;

    /**
     * Guide entry point. onClick opens GuideActivity with the extra "old" set to true and a fade
     * transition, and lvTip_new below does exactly the same.
     */
    @Bind(R.id.lv_tip)
    LinearLayout lvTip;
    @Bind(R.id.lv_tip_new)
    LinearLayout lvTip_new;

    /**
     * Sticky tab row. Its measured height is subtracted from the upper bound of the section-4
     * range in the scroll listener, which makes that range shorter than the others.
     */
    @Bind(R.id.id_stickynavlayout_indicator)
    LinearLayout idStickynavlayoutIndicator;
    /**
     * Scroll view holding the five sections. Its listener, installed in initView, moves the
     * indicator as the view scrolls, and the section tabs in onClick scroll it by code.
     */
    @Bind(R.id.id_scrollview)
    ObservableScrollView idScrollview;

    /**
     * Wraps the header and the content. It reports how far the header has collapsed through
     * scrollPercent, and every section tab calls setStickNavAndScrollToNav on it before scrolling.
     */
    @Bind(R.id.id_stick)
    StickyNavLayout stickyNavLayout;

    @Bind(R.id.lv_view)
    LinearLayout lvView;
    /**
     * Placeholder over pane 1, hidden by the WebViewClient from webViewSetting once the page
     * finishes loading. view2 to view5 do the same for panes 2 to 5.
     */
    @Bind(R.id.tv_view_1)
    TextView tvView_1;


    @Bind(R.id.lv_allitem)
    LinearLayout lvAllitem;

    /**
     * Section tabs lv_1 to lv_5, declared here in reverse order. A tap on tab n marks img_n and
     * scrolls to section n, as handled in onClick.
     */
    @Bind(R.id.lv_5)
    LinearLayout lv_5;
    @Bind(R.id.lv_4)
    LinearLayout lv_4;
    @Bind(R.id.lv_3)
    LinearLayout lv_3;
    @Bind(R.id.lv_2)
    LinearLayout lv_2;
    @Bind(R.id.lv_1)
    LinearLayout lv_1;

    /**
     * Flag kept next to the swipe refresh layout; it is plain state with no synchronisation, so it
     * should only be touched on the main thread.
     */
    // 报价中心的token请求成功后置为true
    private boolean isRefresh;

    /**
     * Plain flag with no synchronisation; read and write it only on the main thread.
     * Set when a tab is tapped so that the next scroll callback is ignored; cleared by that
     * callback.
     * This is set to true on every section-tab tap. It is never cleared here.
     */
    private boolean click;

    /**
     * 汇率图资源显示的国旗
     */
    @Bind(R.id.img_rate_1)
    ImageView imgRate_1;

    @Bind(R.id.img)
    ImageView img;

    /**
     * Indicator marks for sections 1 to 5. Every handler that touches them sets exactly one to
     * VISIBLE and the other four to INVISIBLE. Because INVISIBLE still takes up space, the row
     * keeps its width and only the mark appears to move.
     */
    @Bind(R.id.img_1)
    ImageView img_1;
    @Bind(R.id.img_2)
    ImageView img_2;
    @Bind(R.id.img_3)
    ImageView img_3;
    @Bind(R.id.img_4)
    ImageView img_4;
    @Bind(R.id.img_5)
    ImageView img_5;

    //轮播
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    //跑马灯
    @Bind(R.id.marquee_1)
    MarqueeTextView marquee_1;

    //顶部操作按钮
    @Bind(R.id.lv_zalravia_main_1_1)
    LinearLayout lvZalravia_main_1_1;
    /**
     * With lvZalravia_main_1_1 above, these are fifteen order buttons named lvZalravia_main_R_C.
     * In onClick, row R reads entry R - 1 of list and column C reads product C - 1 of that entry.
     * For example, 4_2 opens the order screen for list.get(3).getProducts().get(1).
     */
    @Bind(R.id.lv_zalravia_main_1_2)
    LinearLayout lvZalravia_main_1_2;
    @Bind(R.id.lv_zalravia_main_1_3)
    LinearLayout lvZalravia_main_1_3;
    @Bind(R.id.lv_zalravia_main_2_1)
    LinearLayout lvZalravia_main_2_1;
    @Bind(R.id.lv_zalravia_main_2_2)
    LinearLayout lvZalravia_main_2_2;
    @Bind(R.id.lv_zalravia_main_2_3)
    LinearLayout lvZalravia_main_2_3;
    @Bind(R.id.lv_zalravia_main_3_1)
    LinearLayout lvZalravia_main_3_1;
    @Bind(R.id.lv_zalravia_main_3_2)
    LinearLayout lvZalravia_main_3_2;
    @Bind(R.id.lv_zalravia_main_3_3)
    LinearLayout lvZalravia_main_3_3;
    @Bind(R.id.lv_zalravia_main_4_1)
    LinearLayout lvZalravia_main_4_1;
    @Bind(R.id.lv_zalravia_main_4_2)
    LinearLayout lvZalravia_main_4_2;
    @Bind(R.id.lv_zalravia_main_4_3)
    LinearLayout lvZalravia_main_4_3;
    @Bind(R.id.lv_zalravia_main_5_1)
    LinearLayout lvZalravia_main_5_1;
    @Bind(R.id.lv_zalravia_main_5_2)
    LinearLayout lvZalravia_main_5_2;
    @Bind(R.id.lv_zalravia_main_5_3)
    LinearLayout lvZalravia_main_5_3;

    /**
     * Title bar drawn over the header. scrollPercent gives it the title colour and uses the
     * collapse percent as its alpha, so it is fully transparent at 0 and opaque at 1.
     */
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Title text. It is INVISIBLE while the collapse percent is between 0 and 0.2 inclusive, and
     * VISIBLE above that.
     */
    @Bind(R.id.tv_title_1)
    TextView tvTitle_1;


    /**
     * H1 interval tabs for sections 1 to 5. The five tab kinds (sharetime, M5, M15, H1, D1) are
     * handled alike in onClick: the tapped tab is highlighted, its section's type fields are set,
     * and that section's chart is requested at once.
     */
    @Bind(R.id.lv_zalravia_home_H1_1)
    LinearLayout lvZalraviaHomeH11;
    @Bind(R.id.lv_zalravia_home_H1_2)
    LinearLayout lvZalraviaHomeH12;
    @Bind(R.id.lv_zalravia_home_H1_3)
    LinearLayout lvZalraviaHomeH13;
    @Bind(R.id.lv_zalravia_home_H1_4)
    LinearLayout lvZalraviaHomeH14;
    @Bind(R.id.lv_zalravia_home_H1_5)
    LinearLayout lvZalraviaHomeH15;

    /**
     * D1 tabs. In onClick a D1 tap sets type_N to "5" and type_time_N to "8" for its section N.
     */
    @Bind(R.id.lv_zalravia_home_D1_1)
    LinearLayout lvZalraviaHomeD11;
    @Bind(R.id.lv_zalravia_home_D1_2)
    LinearLayout lvZalraviaHomeD12;
    @Bind(R.id.lv_zalravia_home_D1_3)
    LinearLayout lvZalraviaHomeD13;
    @Bind(R.id.lv_zalravia_home_D1_4)
    LinearLayout lvZalraviaHomeD14;
    @Bind(R.id.lv_zalravia_home_D1_5)
    LinearLayout lvZalraviaHomeD15;

    /**
     * sharetime tabs. A tap sets type_N back to "1", which routes the section to the time-share
     * request, and leaves type_time_N unchanged.
     */
    @Bind(R.id.lv_zalravia_home_sharetime_1)
    LinearLayout lvZalraviaHomeSharetime1;
    @Bind(R.id.lv_zalravia_home_sharetime_2)
    LinearLayout lvZalraviaHomeSharetime2;
    @Bind(R.id.lv_zalravia_home_sharetime_3)
    LinearLayout lvZalraviaHomeSharetime3;
    @Bind(R.id.lv_zalravia_home_sharetime_4)
    LinearLayout lvZalraviaHomeSharetime4;
    @Bind(R.id.lv_zalravia_home_sharetime_5)
    LinearLayout lvZalraviaHomeSharetime5;

    //汇率显示
    @Bind(R.id.tv_zalravia_home_name_1)
    TextView tvZalraviaHomeName1;
    /**
     * Price-row labels for sections 1 to 5. getRate fills them first from the rate list, and each
     * quote reply in getBranoVikPosition overwrites them. The yesterday-price label's text is
     * parsed back as a number on every quote pass.
     */
    @Bind(R.id.tv_zalravia_home_item_lowest_price_1)
    TextView tvZalraviaHomeItemLowestPrice1;
    @Bind(R.id.tv_zalravia_home_item_today_price_1)
    TextView tvZalraviaHomeItemTodayPrice1;
    @Bind(R.id.tv_zalravia_home_item_hight_price_1)
    TextView tvZalraviaHomeItemHightPrice1;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_1)
    TextView tvZalraviaHomeItemYestodayPrice1;
    @Bind(R.id.tv_zalravia_home_item_nowrate_1)
    TextView tvZalraviaHomeItemNowrate1;

    @Bind(R.id.tv_zalravia_home_name_2)
    TextView tvZalraviaHomeName2;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_2)
    TextView tvZalraviaHomeItemLowestPrice2;
    @Bind(R.id.tv_zalravia_home_item_today_price_2)
    TextView tvZalraviaHomeItemTodayPrice2;
    @Bind(R.id.tv_zalravia_home_item_hight_price_2)
    TextView tvZalraviaHomeItemHightPrice2;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_2)
    TextView tvZalraviaHomeItemYestodayPrice2;
    @Bind(R.id.tv_zalravia_home_item_nowrate_2)
    TextView tvZalraviaHomeItemNowrate2;

    @Bind(R.id.tv_zalravia_home_name_3)
    TextView tvZalraviaHomeName3;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_3)
    TextView tvZalraviaHomeItemLowestPrice3;
    @Bind(R.id.tv_zalravia_home_item_today_price_3)
    TextView tvZalraviaHomeItemTodayPrice3;
    @Bind(R.id.tv_zalravia_home_item_hight_price_3)
    TextView tvZalraviaHomeItemHightPrice3;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_3)
    TextView tvZalraviaHomeItemYestodayPrice3;
    @Bind(R.id.tv_zalravia_home_item_nowrate_3)
    TextView tvZalraviaHomeItemNowrate3;

    @Bind(R.id.tv_zalravia_home_name_4)
    TextView tvZalraviaHomeName4;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_4)
    TextView tvZalraviaHomeItemLowestPrice4;
    @Bind(R.id.tv_zalravia_home_item_today_price_4)
    TextView tvZalraviaHomeItemTodayPrice4;
    @Bind(R.id.tv_zalravia_home_item_hight_price_4)
    TextView tvZalraviaHomeItemHightPrice4;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_4)
    TextView tvZalraviaHomeItemYestodayPrice4;
    @Bind(R.id.tv_zalravia_home_item_nowrate_4)
    TextView tvZalraviaHomeItemNowrate4;

    @Bind(R.id.tv_zalravia_home_item_lowest_price_5)
    TextView tvZalraviaHomeItemLowestPrice5;
    @Bind(R.id.tv_zalravia_home_item_today_price_5)
    TextView tvZalraviaHomeItemTodayPrice5;
    @Bind(R.id.tv_zalravia_home_item_hight_price_5)
    TextView tvZalraviaHomeItemHightPrice5;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_5)
    TextView tvZalraviaHomeItemYestodayPrice5;
    @Bind(R.id.tv_zalravia_home_item_nowrate_5)
    TextView tvZalraviaHomeItemNowrate5;

    //中间大图
    /**
     * 商品图片
     */
    @Bind(R.id.img_zalravia_home_pro_1_1)
    ImageView imgZalraviaHomePro11;
    /**
     * Product images named _R_C, where R is the section and C the product. getRate loads each one
     * from entry R - 1, product C - 1.
     */
    @Bind(R.id.img_zalravia_home_pro_2_1)
    ImageView imgZalraviaHomePro21;
    @Bind(R.id.img_zalravia_home_pro_3_1)
    ImageView imgZalraviaHomePro31;
    @Bind(R.id.img_zalravia_home_pro_4_1)
    ImageView imgZalraviaHomePro41;
    @Bind(R.id.img_zalravia_home_pro_5_1)
    ImageView imgZalraviaHomePro51;


    @Bind(R.id.img_zalravia_home_pro_1_2)
    ImageView imgZalraviaHomePro12;
    @Bind(R.id.img_zalravia_home_pro_2_2)
    ImageView imgZalraviaHomePro22;
    @Bind(R.id.img_zalravia_home_pro_3_2)
    ImageView imgZalraviaHomePro32;
    @Bind(R.id.img_zalravia_home_pro_4_2)
    ImageView imgZalraviaHomePro42;
    @Bind(R.id.img_zalravia_home_pro_5_2)
    ImageView imgZalraviaHomePro52;

    @Bind(R.id.img_zalravia_home_pro_1_3)
    ImageView imgZalraviaHomePro13;
    @Bind(R.id.img_zalravia_home_pro_2_3)
    ImageView imgZalraviaHomePro23;
    @Bind(R.id.img_zalravia_home_pro_3_3)
    ImageView imgZalraviaHomePro33;
    @Bind(R.id.img_zalravia_home_pro_4_3)
    ImageView imgZalraviaHomePro43;
    @Bind(R.id.img_zalravia_home_pro_5_3)
    ImageView imgZalraviaHomePro53;


    /**
     * Flag images for navbar entries 1 to 4, set in getRate; imgRate_1 above takes entry 0.
     */
    @Bind(R.id.img_rate_2)
    ImageView imgRate_2;
    @Bind(R.id.img_rate_3)
    ImageView imgRate_3;
    @Bind(R.id.img_rate_4)
    ImageView imgRate_4;
    @Bind(R.id.img_rate_5)
    ImageView imgRate_5;


    /**
     * M5 tabs. In onClick a tap sets both type_N and type_time_N to "2".
     */
    @Bind(R.id.lv_zalravia_home_M5_1)
    LinearLayout lvZalraviaHomeM51;
    @Bind(R.id.lv_zalravia_home_M5_2)
    LinearLayout lvZalraviaHomeM52;
    @Bind(R.id.lv_zalravia_home_M5_3)
    LinearLayout lvZalraviaHomeM53;
    @Bind(R.id.lv_zalravia_home_M5_4)
    LinearLayout lvZalraviaHomeM54;
    @Bind(R.id.lv_zalravia_home_M5_5)
    LinearLayout lvZalraviaHomeM55;

    /**
     * M15 tabs. In onClick a tap sets both type_N and type_time_N to "3".
     */
    @Bind(R.id.lv_zalravia_home_M15_1)
    LinearLayout lvZalraviaHomeM151;
    @Bind(R.id.lv_zalravia_home_M15_2)
    LinearLayout lvZalraviaHomeM152;
    @Bind(R.id.lv_zalravia_home_M15_3)
    LinearLayout lvZalraviaHomeM153;
    @Bind(R.id.lv_zalravia_home_M15_4)
    LinearLayout lvZalraviaHomeM154;
    @Bind(R.id.lv_zalravia_home_M15_5)
    LinearLayout lvZalraviaHomeM155;

    //名称
    /**
     * 产品名称
     */
    @Bind(R.id.img_zalravia_home_proName_1_1)
    TextView imgZalraviaHomeProName11;
    /**
     * Product name labels in the same _R_C grid as the images, filled in getRate from list entry R
     * - 1, product C - 1.
     */
    @Bind(R.id.img_zalravia_home_proName_2_1)
    TextView imgZalraviaHomeProName21;
    @Bind(R.id.img_zalravia_home_proName_3_1)
    TextView imgZalraviaHomeProName31;
    @Bind(R.id.img_zalravia_home_proName_4_1)
    TextView imgZalraviaHomeProName41;
    @Bind(R.id.img_zalravia_home_proName_5_1)
    TextView imgZalraviaHomeProName51;

    @Bind(R.id.img_zalravia_home_proName_1_2)
    TextView imgZalraviaHomeProName12;
    @Bind(R.id.img_zalravia_home_proName_2_2)
    TextView imgZalraviaHomeProName22;
    @Bind(R.id.img_zalravia_home_proName_3_2)
    TextView imgZalraviaHomeProName32;
    @Bind(R.id.img_zalravia_home_proName_4_2)
    TextView imgZalraviaHomeProName42;
    @Bind(R.id.img_zalravia_home_proName_5_2)
    TextView imgZalraviaHomeProName52;

    @Bind(R.id.img_zalravia_home_proName_1_3)
    TextView imgZalraviaHomeProName13;
    @Bind(R.id.img_zalravia_home_proName_2_3)
    TextView imgZalraviaHomeProName23;
    @Bind(R.id.img_zalravia_home_proName_3_3)
    TextView imgZalraviaHomeProName33;
    @Bind(R.id.img_zalravia_home_proName_4_3)
    TextView imgZalraviaHomeProName43;
    @Bind(R.id.img_zalravia_home_proName_5_3)
    TextView imgZalraviaHomeProName53;

    //现价
    @Bind(R.id.img_zalravia_home_proPrice_1_1)
    TextView imgZalraviaHomeProPrice11;
    /**
     * Product price labels. getRate writes each one as the currency-sign prefix followed by the
     * product's raw getPrice value.
     */
    @Bind(R.id.img_zalravia_home_proPrice_2_1)
    TextView imgZalraviaHomeProPrice21;
    @Bind(R.id.img_zalravia_home_proPrice_3_1)
    TextView imgZalraviaHomeProPrice31;
    @Bind(R.id.img_zalravia_home_proPrice_4_1)
    TextView imgZalraviaHomeProPrice41;
    @Bind(R.id.img_zalravia_home_proPrice_5_1)
    TextView imgZalraviaHomeProPrice51;

    @Bind(R.id.img_zalravia_home_proPrice_1_2)
    TextView imgZalraviaHomeProPrice12;
    @Bind(R.id.img_zalravia_home_proPrice_2_2)
    TextView imgZalraviaHomeProPrice22;
    @Bind(R.id.img_zalravia_home_proPrice_3_2)
    TextView imgZalraviaHomeProPrice32;
    @Bind(R.id.img_zalravia_home_proPrice_4_2)
    TextView imgZalraviaHomeProPrice42;
    @Bind(R.id.img_zalravia_home_proPrice_5_2)
    TextView imgZalraviaHomeProPrice52;

    @Bind(R.id.img_zalravia_home_proPrice_1_3)
    TextView imgZalraviaHomeProPrice13;
    @Bind(R.id.img_zalravia_home_proPrice_2_3)
    TextView imgZalraviaHomeProPrice23;
    @Bind(R.id.img_zalravia_home_proPrice_3_3)
    TextView imgZalraviaHomeProPrice33;
    @Bind(R.id.img_zalravia_home_proPrice_4_3)
    TextView imgZalraviaHomeProPrice43;
    @Bind(R.id.img_zalravia_home_proPrice_5_3)
    TextView imgZalraviaHomeProPrice53;

    //费率
    /**
     * 产品定金
     */
    @Bind(R.id.img_zalravia_home_payment_1_1)
    TextView imgZalraviaHomePayment11;
    /**
     * Deposit labels. getRate writes each one as a fixed label prefix followed by
     * getSecurityDeposit.
     */
    @Bind(R.id.img_zalravia_home_payment_2_1)
    TextView imgZalraviaHomePayment21;
    @Bind(R.id.img_zalravia_home_payment_3_1)
    TextView imgZalraviaHomePayment31;
    @Bind(R.id.img_zalravia_home_payment_4_1)
    TextView imgZalraviaHomePayment41;
    @Bind(R.id.img_zalravia_home_payment_5_1)
    TextView imgZalraviaHomePayment51;

    @Bind(R.id.img_zalravia_home_payment_1_2)
    TextView imgZalraviaHomePayment12;
    @Bind(R.id.img_zalravia_home_payment_2_2)
    TextView imgZalraviaHomePayment22;
    @Bind(R.id.img_zalravia_home_payment_3_2)
    TextView imgZalraviaHomePayment32;
    @Bind(R.id.img_zalravia_home_payment_4_2)
    TextView imgZalraviaHomePayment42;
    @Bind(R.id.img_zalravia_home_payment_5_2)
    TextView imgZalraviaHomePayment52;

    @Bind(R.id.img_zalravia_home_payment_1_3)
    TextView imgZalraviaHomePayment13;
    @Bind(R.id.img_zalravia_home_payment_2_3)
    TextView imgZalraviaHomePayment23;
    @Bind(R.id.img_zalravia_home_payment_3_3)
    TextView imgZalraviaHomePayment33;
    @Bind(R.id.img_zalravia_home_payment_4_3)
    TextView imgZalraviaHomePayment43;
    @Bind(R.id.img_zalravia_home_payment_5_3)
    TextView imgZalraviaHomePayment53;


    //数据
    private List<String> networkImages;

    /**
     * Rate entries for the rate rows; there are only five rows of views, so entries beyond the
     * fifth have no view to show in.
     * These are the rate entries, one per section in order. Index n - 1 backs section n, and each
     * entry's products back that section's three order buttons.
     * Product list whose `getAbbreviate()` values select rows from the quote response. The quote
     * handler reads indexes 0 to 4, so it needs at least five entries once it is non-empty; with
     * one to four entries `get` throws IndexOutOfBoundsException.
     */
    private List<Rate> list;

    /**
     * Token kept between price requests; it is null until first assigned.
     * This value is passed unchanged to every order screen this fragment opens.
     * Access token appended as a query parameter to the quote request; it is concatenated as is,
     * so a null value becomes the text "null" in the URL.
     * Set only from a successful price-centre reply that is not null. It stays null if that
     * request fails.
     */
    private String priceToken;

    /**
     * Product addresses, expected in the same order as the product grid cells so that a tap opens
     * the matching item.
     */
    //各汇率的链接
    private ArrayList<String> proUrl;

    /**
     * One country value per rate row, 1 to 5; each one stays null until it is set.
     */
    // 物品的标识，作为请求中的product参数
    private String country_1;

    /**
     * Product code for section 2, taken in getRate from list entry 1's getProductContract. Both
     * getTimeShare_2 and getTimeShare_K_2 put it into their URL, so a chart request for this
     * section names a product only after getRate has set it. country_3 to country_5 follow the
     * same pattern for entries 2 to 4.
     */
    private String country_2;

    private String country_3;

    private String country_4;

    private String country_5;


    /**
     * Tab labels tv_1 to tv_5. They start with the navbar latest price from getRate; each quote
     * pass then replaces the text with the live latest price and colours it red or green against
     * the yesterday label.
     */
    @Bind(R.id.tv_1)
    TextView tv_1;
    /**
     * Placeholder over pane 2, hidden from onPageFinished of that pane's WebViewClient.
     */
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.view_4)
    View view4;
    @Bind(R.id.tv_4)
    TextView tv_4;
    @Bind(R.id.view_5)
    View view5;
    @Bind(R.id.tv_5)
    TextView tv_5;
    /**
     * Chart panes, one per section. getRate loads each with its entry's URL. Later chart requests
     * push data into the loaded page by calling its giveKLinerData function through a javascript:
     * URL.
     */
    @Bind(R.id.webview_zalravia_home_1)
    WebView webviewZalraviaHome1;
    @Bind(R.id.webview_zalravia_home_2)
    WebView webviewZalraviaHome2;
    @Bind(R.id.webview_zalravia_home_3)
    WebView webviewZalraviaHome3;
    @Bind(R.id.webview_zalravia_home_4)
    WebView webviewZalraviaHome4;
    @Bind(R.id.webview_zalravia_home_5)
    WebView webviewZalraviaHome5;
    /**
     * Labels of the interval tabs, named by interval and section with the suffix _N_1. On a tap,
     * the chosen tab's label gets color_tag and the other four labels of that section get
     * color_black.
     */
    @Bind(R.id.tv_zalravia_main_M5_1_1)
    TextView tvZalravia_main_M5_1_1;
    @Bind(R.id.tv_zalravia_main_M5_2_1)
    TextView tvZalravia_main_M5_2_1;
    @Bind(R.id.tv_zalravia_main_M5_3_1)
    TextView tvZalravia_main_M5_3_1;
    @Bind(R.id.tv_zalravia_main_M5_4_1)
    TextView tvZalravia_main_M5_4_1;
    @Bind(R.id.tv_zalravia_main_M5_5_1)
    TextView tvZalravia_main_M5_5_1;
    @Bind(R.id.tv_zalravia_main_M15_1_1)
    TextView tvZalravia_main_M15_1_1;
    @Bind(R.id.tv_zalravia_main_M15_2_1)
    TextView tvZalravia_main_M15_2_1;
    @Bind(R.id.tv_zalravia_main_M15_3_1)
    TextView tvZalravia_main_M15_3_1;
    @Bind(R.id.tv_zalravia_main_M15_4_1)
    TextView tvZalravia_main_M15_4_1;
    @Bind(R.id.tv_zalravia_main_M15_5_1)
    TextView tvZalravia_main_M15_5_1;
    @Bind(R.id.tv_zalravia_main_H1_1_1)
    TextView tvZalravia_main_H1_1_1;
    @Bind(R.id.tv_zalravia_main_H1_2_1)
    TextView tvZalravia_main_H1_2_1;
    @Bind(R.id.tv_zalravia_main_H1_3_1)
    TextView tvZalravia_main_H1_3_1;
    @Bind(R.id.tv_zalravia_main_H1_4_1)
    TextView tvZalravia_main_H1_4_1;
    @Bind(R.id.tv_zalravia_main_H1_5_1)
    TextView tvZalravia_main_H1_5_1;
    @Bind(R.id.tv_zalravia_main_D1_1_1)
    TextView tvZalravia_main_D1_1_1;
    @Bind(R.id.tv_zalravia_main_D1_2_1)
    TextView tvZalravia_main_D1_2_1;
    @Bind(R.id.tv_zalravia_main_D1_3_1)
    TextView tvZalravia_main_D1_3_1;
    @Bind(R.id.tv_zalravia_main_D1_4_1)
    TextView tvZalravia_main_D1_4_1;
    @Bind(R.id.tv_zalravia_main_D1_5_1)
    TextView tvZalravia_main_D1_5_1;
    @Bind(R.id.tv_zalravia_home_name_5)
    TextView tvZalraviaHomeName5;


    @Bind(R.id.tv_zalravia_main_sharetime_1_1)
    TextView tvZalravia_main_sharetime_1_1;
    @Bind(R.id.tv_zalravia_main_sharetime_2_1)
    TextView tvZalravia_main_sharetime_2_1;
    @Bind(R.id.tv_zalravia_main_sharetime_3_1)
    TextView tvZalravia_main_sharetime_3_1;
    @Bind(R.id.tv_zalravia_main_sharetime_4_1)
    TextView tvZalravia_main_sharetime_4_1;
    @Bind(R.id.tv_zalravia_main_sharetime_5_1)
    TextView tvZalravia_main_sharetime_5_1;

    /**
     * Underline under each section's sharetime label. It is shown only while that tab is the one
     * chosen in its section.
     */
    @Bind(R.id.view_zalravia_main_view_share_1_1)
    View viewZalravia_main_view_share_1_1;
    @Bind(R.id.view_zalravia_main_view_share_2_1)
    View viewZalravia_main_view_share_2_1;
    @Bind(R.id.view_zalravia_main_view_share_3_1)
    View viewZalravia_main_view_share_3_1;
    @Bind(R.id.view_zalravia_main_view_share_4_1)
    View viewZalravia_main_view_share_4_1;
    @Bind(R.id.view_zalravia_main_view_share_5_1)
    View viewZalravia_main_view_share_5_1;


    /**
     * Underlines for the M5, M15, H1 and D1 labels. onClick shows or hides them together with
     * their labels, so after any interval tap exactly one underline per section is visible.
     */
    @Bind(R.id.view_zalravia_main_view_M5_1_1)
    View viewZalravia_main_view_M5_1_1;
    @Bind(R.id.view_zalravia_main_view_M5_2_1)
    View viewZalravia_main_view_M5_2_1;
    @Bind(R.id.view_zalravia_main_view_M5_3_1)
    View viewZalravia_main_view_M5_3_1;
    @Bind(R.id.view_zalravia_main_view_M5_4_1)
    View viewZalravia_main_view_M5_4_1;
    @Bind(R.id.view_zalravia_main_view_M5_5_1)
    View viewZalravia_main_view_M5_5_1;
    @Bind(R.id.view_zalravia_main_view_M15_1_1)
    View viewZalravia_main_view_M15_1_1;
    @Bind(R.id.view_zalravia_main_view_M15_2_1)
    View viewZalravia_main_view_M15_2_1;
    @Bind(R.id.view_zalravia_main_view_M15_3_1)
    View viewZalravia_main_view_M15_3_1;
    @Bind(R.id.view_zalravia_main_view_M15_4_1)
    View viewZalravia_main_view_M15_4_1;
    @Bind(R.id.view_zalravia_main_view_M15_5_1)
    View viewZalravia_main_view_M15_5_1;
    @Bind(R.id.view_zalravia_main_view_H1_1_1)
    View viewZalravia_main_view_H1_1_1;
    @Bind(R.id.view_zalravia_main_view_H1_2_1)
    View viewZalravia_main_view_H1_2_1;
    @Bind(R.id.view_zalravia_main_view_H1_3_1)
    View viewZalravia_main_view_H1_3_1;
    @Bind(R.id.view_zalravia_main_view_H1_4_1)
    View viewZalravia_main_view_H1_4_1;
    @Bind(R.id.view_zalravia_main_view_H1_5_1)
    View viewZalravia_main_view_H1_5_1;
    @Bind(R.id.view_zalravia_main_view_D1_1_1)
    View viewZalravia_main_view_D1_1_1;
    @Bind(R.id.view_zalravia_main_view_D1_2_1)
    View viewZalravia_main_view_D1_2_1;
    @Bind(R.id.view_zalravia_main_view_D1_3_1)
    View viewZalravia_main_view_D1_3_1;
    @Bind(R.id.view_zalravia_main_view_D1_4_1)
    View viewZalravia_main_view_D1_4_1;
    @Bind(R.id.view_zalravia_main_view_D1_5_1)
    View viewZalravia_main_view_D1_5_1;

    /**
     * Periodic task built in setListener; null until setListener runs.
     */
    private TimerTask timerTask_refresh = null;
    /**
     * A single background thread that runs timerTask_refresh every 2000 ms. onDestroy cancels it,
     * and a cancelled Timer accepts no further tasks.
     */
    private Timer timer_refresg = new Timer();

    /**
     * type_1..type_5 all start as "1" and type_time_1..type_time_5 as "2". These are the starting
     * values for the five sections.
     */
    // 传给K线数据对象的类型标识
    private String type_1 = "1";
    /**
     * type_2 to type_5 follow the same rule as type_1. The value "1" makes both the timer and the
     * tab handler call getTimeShare_N; any other value calls getTimeShare_K_N. The value is also
     * wrapped into the payload sent to that section's chart page.
     */
    private String type_2 = "1";
    private String type_3 = "1";
    private String type_4 = "1";
    private String type_5 = "1";

    // K线请求中的type参数
    private String type_time_1 = "2";
    /**
     * Only getTimeShare_K_N puts type_time_N into its URL; getTimeShare_N always sends type=1. The
     * tabs set these pairs of type_N/type_time_N: M5 "2"/"2", M15 "3"/"3", H1 "4"/"5" and D1
     * "5"/"8".
     */
    private String type_time_2 = "2";
    private String type_time_3 = "2";
    private String type_time_4 = "2";
    private String type_time_5 = "2";

    // Hides the refresh indicator again after two seconds
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        // Runs when the user pulls to refresh. It reloads nothing itself, since the timer already
        // re-requests charts and quotes every two seconds; it only schedules the spinner to stop.
        @Override
        public void onRefresh() {
            // new Handler() binds to the looper of the calling thread, so the runnable comes back
            // on that same thread after 2000 ms and can safely touch swipeLayout.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            }, 2000);
        }
    };

    @Override
    public int getLayoutResId() {
        // Layout inflated for this fragment. Every @Bind field above needs a matching id in it for
        // binding to succeed.
        return R.layout.zalravia_fragment_yigouhome_new;
    }


    /**
     * Called once the views are bound. It registers for events, starts the three startup requests,
     * and installs the scroll listener that keeps the indicator in step with the scroll position.
     * The requests complete asynchronously, so their replies arrive after this method returns.
     */
    @Override
    public void initView() {
        // Registration is what lets onDataSynEvent receive SlidePosition events.
        EventBus.getDefault().register(this);

        swipeLayout.setTouchSlop(300);

        // Must come before the requests below: each one builds its parameters from this context,
        // and so do their later callbacks.
        context = getActivity();

        // networkImages must exist before getNetData's reply arrives, because addAndBrodcast
        // appends banner URLs to it.
        proUrl = new ArrayList<>();
        networkImages = new ArrayList<>();
        // Banner and marquee data, which the reply passes to addAndBrodcast.
        getNetData();

        // Rate request. Its reply fills all five sections, sets list and country_1 to country_5,
        // loads the WebViews and starts the token request that enables the timer's work.
        getRate();
        // Hits the same banner endpoint as getNetData, but its reply is used only for the
        // once-a-day ad dialog.
        getBanner();

        proUrl = new ArrayList<>();
        // Installs the five WebViewClients here, ahead of the loadUrl calls made later in
        // getRate's reply.
        webViewSetting();

        // Records the first entry under FIRST_ENTER_NEW. The value is written only when it is not
        // already "1", so later visits leave it alone.
        if (!PrefUtils.getString(Constans.FIRST_ENTER_NEW, context).equals("1")) {
            PrefUtils.putString(Constans.FIRST_ENTER_NEW, "1", context);
        }

        /**
         * 监听scrollerview 移动了多少距离   修改tablayout的位置
         */
        idScrollview.setScrollViewListener(new ScrollViewListener() {


            // Called on each scroll step. It picks the indicator mark by comparing oldy, the
            // previous scroll offset, against ranges built from H (lvItem_1's measured height) and
            // a 40 dp offset. y only decides the direction and whether the move is large enough;
            // moves of 15 px or less leave the indicator as it is.
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // A tab tap sets click, so the first scroll callback after a tap skips the range
                // checks and keeps the mark the tap chose; the else branch then clears the flag.
                if (click == false) {
                    //下滑
                    if (oldy < y && y - oldy > 15) {

                        // Section 1 range is oldy < H - dp40. Worked case: if H is 1000 and
                        // dip2px(context, 40) returns 120, the ranges are section 1 below 880, 2
                        // from 880 to 1880, 3 from 1830 to 2830, 4 from 2880 up to 4000 minus the
                        // row height minus 120, and 5 above 3880, all with strict bounds.
                        if (oldy < (lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.VISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // Section 2 range. With the worked numbers, oldy 1850 falls in both this
                        // range and the section-3 range; both blocks run, and the later one wins,
                        // so img_3 ends up shown.
                        if (oldy > (lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 2 - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.VISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // The section 3 bounds are shifted a further 50 px lower than the other
                        // ranges. With the worked numbers this range runs from 1830 to 2830.
                        if (oldy > (lvItem_1.getMeasuredHeight() * 2 - 50 - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 3 - 50 - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.VISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // The section 4 upper bound also subtracts the sticky row's height. With H
                        // 1000, offset 120 and a row 150 tall, the bound is 3730. An oldy between
                        // 3730 and 3880 matches no block, so the mark from the previous callback
                        // stays.
                        if (oldy > (lvItem_1.getMeasuredHeight() * 3 - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 4 - idStickynavlayoutIndicator.getMeasuredHeight() - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.VISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // Section 5 has no upper bound, so any offset beyond four section heights
                        // minus the offset selects it.
                        if (oldy > (lvItem_1.getMeasuredHeight() * 4 - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.VISIBLE);
                        }
                        //上滑
                    } else if (oldy > y && oldy - y > 15) {
                        // Upward moves repeat the same five ranges. The chosen mark therefore
                        // depends only on oldy, not on direction; the only difference is the sign
                        // of the 15 px threshold.
                        if (oldy < (lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.VISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        if (oldy > (lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 2 - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.VISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        if (oldy > (lvItem_1.getMeasuredHeight() * 2 - 50 - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 3 - 50 - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.VISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        if (oldy > (lvItem_1.getMeasuredHeight() * 3 - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 4 - idStickynavlayoutIndicator.getMeasuredHeight() - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.VISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // Past the last threshold the fifth mark stays shown for every larger
                        // offset.
                        if (oldy > (lvItem_1.getMeasuredHeight() * 4 - AndroidUtils.dip2px(context, 40))) {

                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.VISIBLE);
                        }
                    }


                } else {
                    // Because the flag is cleared here, only one callback is skipped per tap.
                    // Later callbacks from the same smooth scroll move the indicator by position
                    // again.
                    click = false;
                }
            }
        });

    }

    /**
     * The GUIDE_TO_HOME flag defaults to true when absent, so the toast shows on the first resume.
     * Writing false keeps it from showing again until something sets the flag back to true.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The getActivity() check skips the toast while the fragment is detached; context is the
        // same activity, stored in initView.
        if( getActivity()!=null && PrefUtils.getBoolean(Constans.GUIDE_TO_HOME,true,context)){
            PrefUtils.putBoolean(Constans.GUIDE_TO_HOME,false,context);
            MyToast.makeText("新手代金券已放入你的钱包啦，快去体验吧～");
        }
    }

    /**
     * Gives each of the five panes its own WebViewClient. The only per-pane work is hiding that
     * pane's placeholder when its page finishes loading.
     */
    private void webViewSetting(){
         webviewZalraviaHome1.setWebViewClient(new WebViewClient() {
             @Override
             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 // Returning true tells the WebView the app has handled the navigation, so links
                 // followed inside pane 1 do not load. Panes 2 to 5 return false and let the
                 // WebView load the new URL itself.
                 return true;
             }

             @Override
             public void onPageFinished(WebView view, String url) {
                 super.onPageFinished(view, url);
                 // The bound field is null-checked because this callback can arrive at any time
                 // after loadUrl, including after the view has been torn down.
                 if (tvView_1!=null){
                    tvView_1.setVisibility(View.GONE);
                 }

             }
        });

        webviewZalraviaHome2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // false lets this pane follow links inside itself, unlike pane 1.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view2!=null){
                    view2.setVisibility(View.GONE);
                }
            }
        });

        webviewZalraviaHome3.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view3!=null){
                    view3.setVisibility(View.GONE);
                }
            }
        });

        webviewZalraviaHome4.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view4!=null){
                    view4.setVisibility(View.GONE);
                }
            }
        });

        webviewZalraviaHome5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (view5!=null){
                    view5.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Wires every clickable view to onClick, ties pull-to-refresh and the title bar to the
     * header's collapse, and starts the two-second timer. The timer task is created and scheduled
     * inside this method.
     */
    @Override
    public void setListener() {
        super.setListener();
        // Section tabs; each scrolls to its section and marks its indicator image.
        lv_1.setOnClickListener(this);
        lv_2.setOnClickListener(this);
        lv_3.setOnClickListener(this);
        lv_4.setOnClickListener(this);
        lv_5.setOnClickListener(this);

        // Interval tabs for all five sections. onClick tells them apart by view id, so every id
        // needs its own case there.
        lvZalraviaHomeSharetime1.setOnClickListener(this);
        lvZalraviaHomeSharetime2.setOnClickListener(this);
        lvZalraviaHomeSharetime3.setOnClickListener(this);
        lvZalraviaHomeSharetime4.setOnClickListener(this);
        lvZalraviaHomeSharetime5.setOnClickListener(this);
        lvZalraviaHomeM51.setOnClickListener(this);
        lvZalraviaHomeM52.setOnClickListener(this);
        lvZalraviaHomeM53.setOnClickListener(this);
        lvZalraviaHomeM54.setOnClickListener(this);
        lvZalraviaHomeM55.setOnClickListener(this);
        lvTip_new.setOnClickListener(this);
        lvZalraviaHomeM151.setOnClickListener(this);
        lvZalraviaHomeM152.setOnClickListener(this);
        lvZalraviaHomeM153.setOnClickListener(this);
        lvZalraviaHomeM154.setOnClickListener(this);
        lvZalraviaHomeM155.setOnClickListener(this);
        lvZalraviaHomeH11.setOnClickListener(this);
        lvZalraviaHomeH12.setOnClickListener(this);
        lvZalraviaHomeH13.setOnClickListener(this);
        lvZalraviaHomeH14.setOnClickListener(this);
        lvZalraviaHomeH15.setOnClickListener(this);
        lvZalraviaHomeD11.setOnClickListener(this);
        lvZalraviaHomeD12.setOnClickListener(this);
        lvZalraviaHomeD13.setOnClickListener(this);
        lvZalraviaHomeD14.setOnClickListener(this);
        lvZalraviaHomeD15.setOnClickListener(this);

        // Fifteen order buttons. Each one needs a stored mobile number and a loaded list before it
        // opens OrderProductActivity.
        lvZalravia_main_1_1.setOnClickListener(this);
        lvZalravia_main_1_2.setOnClickListener(this);
        lvZalravia_main_1_3.setOnClickListener(this);
        lvZalravia_main_2_1.setOnClickListener(this);
        lvZalravia_main_2_2.setOnClickListener(this);
        lvZalravia_main_2_3.setOnClickListener(this);
        lvZalravia_main_3_3.setOnClickListener(this);
        lvZalravia_main_3_1.setOnClickListener(this);
        lvZalravia_main_3_2.setOnClickListener(this);
        lvZalravia_main_4_1.setOnClickListener(this);
        lvZalravia_main_4_2.setOnClickListener(this);
        lvZalravia_main_4_3.setOnClickListener(this);
        lvZalravia_main_5_1.setOnClickListener(this);
        lvZalravia_main_5_2.setOnClickListener(this);
        lvZalravia_main_5_3.setOnClickListener(this);

        lvTip.setOnClickListener(this);

        // StickyNavLayout reports header collapse changes here; the isStick and scoll callbacks
        // are left empty.
        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void isStick(boolean isStick) {
            }

            // percent is the header's collapse fraction: 0 when the header is fully expanded,
            // rising as it collapses.
            @Override
            public void scrollPercent(float percent) {
                // pull-to-refresh only while the header is fully expanded
                if (percent == 0) {
                    // Pull-to-refresh is enabled, and its listener attached, only when percent is
                    // exactly 0. Any other value disables it and removes the listener, so a pull
                    // cannot start while the header is partly collapsed.
                    swipeLayout.setEnabled(true);
                    swipeLayout.setOnRefreshListener(mOnRefreshListener);
                } else {
                    swipeLayout.setEnabled(false);
                    swipeLayout.setOnRefreshListener(null);
                }
                // Colour and alpha are reapplied on every callback. For example, at percent 0.5
                // the bar is drawn at half opacity.
                rlTitle.setBackgroundColor( getActivity().getResources().getColor(R.color.color_title));
                rlTitle.setAlpha(percent);
                lvTip.setAlpha(1);
               // Worked case: percent 0.15 hides the title, and percent 0.35 shows it.
               if(percent >=0 && percent <=0.2){
                    tvTitle_1.setVisibility(View.INVISIBLE);
               }else{
                   tvTitle_1.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void scoll(int dy, float percent) {
            }
        });

        // Attaches the refresh listener straight away, before any scrollPercent callback has run.
        swipeLayout.setOnRefreshListener(mOnRefreshListener);

        // reload the quote charts and positions every two seconds while refreshing is on
        timerTask_refresh=new TimerTask() {
            // Runs on the Timer's own thread, so all view work and field reads are posted to the
            // UI thread.
            @Override
            public void run() {
               // getActivity() returns null once the fragment is detached; the tick then does
               // nothing.
               if (getActivity()!=null){
                   // Posting to the main thread means isRefresh and the type fields are read on
                   // the same thread where onClick and the token callback write them.
                   getActivity().runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                          // isRefresh becomes true only after getPriceToken succeeds, so no
                          // request goes out until a token exists; until then every tick is a
                          // no-op.
                          if (isRefresh){
                              // Each section repeats the last chart request its tab chose. "1"
                              // re-requests time-share data; any other value re-requests K data
                              // with that section's type_time_N.
                              if(type_1.equals("1")) {
                                  getTimeShare_1();
                              }else{
                                  getTimeShare_K_1();
                              }

                              // Section 2 makes the same choice, based on type_2.
                              if(type_2.equals("1")) {
                                  getTimeShare_2();
                              }else{
                                  getTimeShare_K_2();
                              }

                              if(type_3.equals("1")) {
                                  getTimeShare_3();
                              }else{
                                  getTimeShare_K_3();
                              }

                              if(type_4.equals("1")) {
                                  getTimeShare_4();
                              }else{
                                  getTimeShare_K_4();
                              }

                              if(type_5.equals("1")) {
                                  getTimeShare_5();
                              }else{
                                  getTimeShare_K_5();
                              }
                              // The quote request runs after the five chart requests on each tick
                              // and updates the price rows and tab labels.
                              getBranoVikPosition();


                          }
                       }
                   });
               }
            }
        };
        // The first run is immediate, then every 2000 ms; the task stays scheduled until onDestroy
        // cancels the timer.
        timer_refresg.schedule(timerTask_refresh,0,2000);
    }

    /**
     * EventBus delivers SlidePosition events here on the main thread. Positions 0 to 4 select
     * img_1 to img_5, and any other value leaves the indicator unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SlidePosition selectPosition) {
        // Each test calls isMyposition() again; since the five values are mutually exclusive, at
        // most one block runs.
        if (selectPosition.isMyposition() == 0) {
            img_1.setVisibility(View.VISIBLE);
            img_2.setVisibility(View.INVISIBLE);
            img_3.setVisibility(View.INVISIBLE);
            img_4.setVisibility(View.INVISIBLE);
            img_5.setVisibility(View.INVISIBLE);
        }

        if (selectPosition.isMyposition() == 1) {
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.VISIBLE);
            img_3.setVisibility(View.INVISIBLE);
            img_4.setVisibility(View.INVISIBLE);
            img_5.setVisibility(View.INVISIBLE);
        }

        if (selectPosition.isMyposition() == 2) {
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.INVISIBLE);
            img_3.setVisibility(View.VISIBLE);
            img_4.setVisibility(View.INVISIBLE);
            img_5.setVisibility(View.INVISIBLE);
        }

        if (selectPosition.isMyposition() == 3) {
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.INVISIBLE);
            img_3.setVisibility(View.INVISIBLE);
            img_4.setVisibility(View.VISIBLE);
            img_5.setVisibility(View.INVISIBLE);
        }
        if (selectPosition.isMyposition() == 4) {
            img_1.setVisibility(View.INVISIBLE);
            img_2.setVisibility(View.INVISIBLE);
            img_3.setVisibility(View.INVISIBLE);
            img_4.setVisibility(View.INVISIBLE);
            img_5.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler for every registered view, switched on view id. There are three groups: section
     * tabs scroll the content, interval tabs switch a section's chart type and request it, and
     * order buttons open the order screen after a login check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tab 1 marks img_1 and scrolls back to the top.
            case R.id.lv_1:
                img_1.setVisibility(View.VISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                // Pins the tab row before scrolling, so the sections scroll underneath a stuck
                // row.
                stickyNavLayout.setStickNavAndScrollToNav();
                // Set after the marks so that the first scroll callback caused by this tap leaves
                // them as they are here.
                click = true;
                // fullScroll(FOCUS_UP) jumps straight to offset 0 instead of animating to a
                // computed offset.
                idScrollview.fullScroll(View.FOCUS_UP);
                break;
            case R.id.lv_2:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.VISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();
                click = true;
                // Section n starts at (n - 1) × H, where H is the first section's measured height.
                // With H 1000, tab 2 scrolls to 1000.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight());
                break;
            case R.id.lv_3:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.VISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();
                click = true;
                // Tab 3; with H 1000 the target offset is 2000.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 2);
                break;
            // Opens the guide screen. The fade transition is applied only while the fragment is
            // still attached.
            case R.id.lv_tip://首次提示
                Intent intent = new Intent(getActivity(), GuideActivity.class);
                intent.putExtra("old", true);
                startActivity(intent);
                if (getActivity() != null)
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case R.id.lv_4:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.VISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();
                click = true;
                // Tab 4; with H 1000 the target offset is 3000.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 3);
                break;
            case R.id.lv_5:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.VISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();
                click = true;
                // Tab 5; with H 1000 the target offset is 4000. If the content is shorter, the
                // scroll view stops at its maximum offset.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 4);
                break;
            // Same guide launch as lv_tip, with the transition block braced.
            case R.id.lv_tip_new:
                Intent intent_2 = new Intent(getActivity(), GuideActivity.class);
                intent_2.putExtra("old", true);
                startActivity(intent_2);
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            // Section 1 sharetime tab: highlights it, dims the other four tabs and returns the
            // section to time-share data.
            case R.id.lv_zalravia_home_sharetime_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_1_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_1_1.setVisibility(View.INVISIBLE);
                // Setting type_1 to "1" also makes the timer keep choosing getTimeShare_1 on later
                // ticks.
                type_1 = "1";

                // Requests immediately instead of waiting up to two seconds for the next timer
                // tick.
                getTimeShare_1();
                break;
            // Section 1 M5 tab. Both type fields must change before the request, because
            // getTimeShare_K_1 reads type_time_1 for the URL and type_1 for the payload.
            case R.id.lv_zalravia_home_M5_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_1_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_1_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_1_1.setVisibility(View.INVISIBLE);
                type_1 = "2";
                type_time_1 = "2";

                // The reply reads type_1 when it arrives, so if a second tab is tapped before the
                // reply returns, the data is tagged with the newer type.
                getTimeShare_K_1();
                break;
            // Section 1 M15 tab.
            case R.id.lv_zalravia_home_M15_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_1_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_1_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_1_1.setVisibility(View.INVISIBLE);
                type_1 = "3";
                type_time_1 = "3";

                getTimeShare_K_1();
                break;
            // Section 1 H1 tab. Here type_1 and type_time_1 differ: "4" and "5".
            case R.id.lv_zalravia_home_H1_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_1_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_1_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_1_1.setVisibility(View.INVISIBLE);
                type_1 = "4";
                type_time_1 = "5";

                getTimeShare_K_1();
                break;
            // Section 1 D1 tab, with type_1 "5" and type_time_1 "8".
            case R.id.lv_zalravia_home_D1_1:
                tvZalravia_main_sharetime_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_1_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_1_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_1_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_1_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_1_1.setVisibility(View.VISIBLE);
                type_1 = "5";
                type_time_1 = "8";

                getTimeShare_K_1();
                break;
            // Order button for row 1, column 1: list entry 0, product 0.
            case R.id.lv_zalravia_main_1_1:
                // An empty stored mobile number counts as logged out, and the base class's
                // startActivity(Class) opens the login screen instead.
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    // list is null until getRate succeeds, so a tap before then does nothing.
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    // Extras for OrderProductActivity: the product id, the SKU id,
                                    // the poster image URL, the entry's abbreviation as currency,
                                    // and the current price token.
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(0).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(0).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(0).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(0).getAbbreviate());
                                    // priceToken stays null until getPriceToken succeeds and is
                                    // passed on exactly as it is.
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 1, column 2: list entry 0, product index 1.
            case R.id.lv_zalravia_main_1_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(0).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(0).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(0).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(0).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 1, column 3: list entry 0, product index 2.
            case R.id.lv_zalravia_main_1_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    if (list != null) {
                                        if (list.size() > 0) {
                                            if (list.get(0).getProducts() != null) {
                                                if (list.get(0).getProducts().size() > 0) {
                                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                                    intent1.putExtra("productId", list.get(0).getProducts().get(2).getProductId());
                                                    intent1.putExtra("productSkuId", list.get(0).getProducts().get(2).getProductSkuId());
                                                    intent1.putExtra("img_pro_url", list.get(0).getProducts().get(2).getPostImage());
                                                    intent1.putExtra("currency", list.get(0).getAbbreviate());
                                                    intent1.putExtra("priceToken", priceToken);
                                                    context.startActivity(intent1);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
                break;

            // Section 2 sharetime tab. Same pattern as section 1, using the labels and underline
            // views with suffix _2_1.
            case R.id.lv_zalravia_home_sharetime_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_2_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_2_1.setVisibility(View.INVISIBLE);
                // type_2 "1" routes both this tap and later timer ticks to getTimeShare_2.
                type_2 = "1";

                getTimeShare_2();
                break;
            // Section 2 M5 tab, setting type_2 and type_time_2 to "2".
            case R.id.lv_zalravia_home_M5_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_2_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_2_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_2_1.setVisibility(View.INVISIBLE);
                type_2 = "2";
                type_time_2 = "2";

                getTimeShare_K_2();
                break;
            // Section 2 M15 tab, setting both to "3".
            case R.id.lv_zalravia_home_M15_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_2_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_2_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_2_1.setVisibility(View.INVISIBLE);
                type_2 = "3";
                type_time_2 = "3";

                getTimeShare_K_2();
                break;
            // Section 2 H1 tab, setting "4" and "5".
            case R.id.lv_zalravia_home_H1_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_2_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_2_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_2_1.setVisibility(View.INVISIBLE);
                type_2 = "4";
                type_time_2 = "5";

                getTimeShare_K_2();
                break;
            // Section 2 D1 tab, setting "5" and "8".
            case R.id.lv_zalravia_home_D1_2:
                tvZalravia_main_sharetime_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_2_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_2_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_2_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_2_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_2_1.setVisibility(View.VISIBLE);
                type_2 = "5";
                type_time_2 = "8";

                getTimeShare_K_2();
                break;
            // Row 2, column 1: reads list entry 1, product 0, and sends entry 1's abbreviation as
            // the currency.
            case R.id.lv_zalravia_main_2_1:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(1).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(1).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(1).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(1).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 2, column 2: list entry 1, product 1.
            case R.id.lv_zalravia_main_2_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(1).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(1).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(1).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(1).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }

                }
                break;
            // Row 2, column 3: list entry 1, product 2.
            case R.id.lv_zalravia_main_2_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(1).getProducts().get(2).getProductId());
                                    intent1.putExtra("productSkuId", list.get(1).getProducts().get(2).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(1).getProducts().get(2).getPostImage());
                                    intent1.putExtra("currency", list.get(1).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Section 3 sharetime tab, using the views with suffix _3_1.
            case R.id.lv_zalravia_home_sharetime_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_3_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_3_1.setVisibility(View.INVISIBLE);
                type_3 = "1";

                getTimeShare_3();
                break;
            // Section 3 M5 tab.
            case R.id.lv_zalravia_home_M5_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_3_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_3_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_3_1.setVisibility(View.INVISIBLE);
                type_3 = "2";
                type_time_3 = "2";

                getTimeShare_K_3();
                break;
            // Section 3 M15 tab.
            case R.id.lv_zalravia_home_M15_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_3_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_3_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_3_1.setVisibility(View.INVISIBLE);
                type_3 = "3";
                type_time_3 = "3";

                getTimeShare_K_3();
                break;
            // Section 3 H1 tab.
            case R.id.lv_zalravia_home_H1_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_3_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_3_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_3_1.setVisibility(View.INVISIBLE);
                type_3 = "4";
                type_time_3 = "5";

                getTimeShare_K_3();
                break;
            // Section 3 D1 tab.
            case R.id.lv_zalravia_home_D1_3:
                tvZalravia_main_sharetime_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_3_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_3_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_3_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_3_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_3_1.setVisibility(View.VISIBLE);
                type_3 = "5";
                type_time_3 = "8";

                getTimeShare_K_3();
                break;
            // Row 3, column 1: list entry 2, product 0.
            case R.id.lv_zalravia_main_3_1:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(2).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(2).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(2).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(2).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 3, column 2: list entry 2, product 1.
            case R.id.lv_zalravia_main_3_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {
                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(2).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(2).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(2).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(2).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 3, column 3: list entry 2, product 2.
            case R.id.lv_zalravia_main_3_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(2).getProducts().get(2).getProductId());
                                    intent1.putExtra("productSkuId", list.get(2).getProducts().get(2).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(2).getProducts().get(2).getPostImage());
                                    intent1.putExtra("currency", list.get(2).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }

                }
                break;

            // Section 4 sharetime tab, using the views with suffix _4_1.
            case R.id.lv_zalravia_home_sharetime_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_4_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_4_1.setVisibility(View.INVISIBLE);
                type_4 = "1";

                getTimeShare_4();
                break;
            // Section 4 M5 tab.
            case R.id.lv_zalravia_home_M5_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_4_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_4_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_4_1.setVisibility(View.INVISIBLE);
                type_4 = "2";
                type_time_4 = "2";

                getTimeShare_K_4();
                break;
            // Section 4 M15 tab.
            case R.id.lv_zalravia_home_M15_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_4_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_4_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_4_1.setVisibility(View.INVISIBLE);
                type_4 = "3";
                type_time_4 = "3";

                getTimeShare_K_4();
                break;
            // Section 4 H1 tab.
            case R.id.lv_zalravia_home_H1_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_4_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_4_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_4_1.setVisibility(View.INVISIBLE);
                type_4 = "4";
                type_time_4 = "5";

                getTimeShare_K_4();
                break;
            // Section 4 D1 tab.
            case R.id.lv_zalravia_home_D1_4:
                tvZalravia_main_sharetime_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_4_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_4_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_4_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_4_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_4_1.setVisibility(View.VISIBLE);
                type_4 = "5";
                type_time_4 = "8";

                getTimeShare_K_4();
                break;
            // Row 4, column 1: list entry 3, product 0.
            case R.id.lv_zalravia_main_4_1:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(3).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(3).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(3).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(3).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 4, column 2: list entry 3, product 1.
            case R.id.lv_zalravia_main_4_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(3).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(3).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(3).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(3).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 4, column 3: list entry 3, product 2.
            case R.id.lv_zalravia_main_4_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(3).getProducts().get(2).getProductId());
                                    intent1.putExtra("productSkuId", list.get(3).getProducts().get(2).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(3).getProducts().get(2).getPostImage());
                                    intent1.putExtra("currency", list.get(3).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;

            // Section 5 sharetime tab, using the views with suffix _5_1.
            case R.id.lv_zalravia_home_sharetime_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_share_5_1.setVisibility(View.VISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_5_1.setVisibility(View.INVISIBLE);
                type_5 = "1";

                getTimeShare_5();
                break;
            // Section 5 M5 tab.
            case R.id.lv_zalravia_home_M5_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_5_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M5_5_1.setVisibility(View.VISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_5_1.setVisibility(View.INVISIBLE);
                type_5 = "2";
                type_time_5 = "2";

                getTimeShare_K_5();
                break;
            // Section 5 M15 tab.
            case R.id.lv_zalravia_home_M15_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_5_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_M15_5_1.setVisibility(View.VISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_5_1.setVisibility(View.INVISIBLE);
                type_5 = "3";
                type_time_5 = "3";

                getTimeShare_K_5();
                break;
            // Section 5 H1 tab.
            case R.id.lv_zalravia_home_H1_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_5_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_H1_5_1.setVisibility(View.VISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_D1_5_1.setVisibility(View.INVISIBLE);
                type_5 = "4";
                type_time_5 = "5";

                getTimeShare_K_5();
                break;
            // Section 5 D1 tab.
            case R.id.lv_zalravia_home_D1_5:
                tvZalravia_main_sharetime_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_share_5_1.setVisibility(View.INVISIBLE);
                tvZalravia_main_M5_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M5_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_M15_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_M15_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_H1_5_1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewZalravia_main_view_H1_5_1.setVisibility(View.INVISIBLE);

                tvZalravia_main_D1_5_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewZalravia_main_view_D1_5_1.setVisibility(View.VISIBLE);
                type_5 = "5";
                type_time_5 = "8";

                getTimeShare_K_5();
                break;
            // Row 5, column 1: list entry 4, product 0.
            case R.id.lv_zalravia_main_5_1:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(4).getProducts().get(0).getProductId());
                                    intent1.putExtra("productSkuId", list.get(4).getProducts().get(0).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(4).getProducts().get(0).getPostImage());
                                    intent1.putExtra("currency", list.get(4).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 5, column 2: list entry 4, product 1.
            case R.id.lv_zalravia_main_5_2:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(4).getProducts().get(1).getProductId());
                                    intent1.putExtra("productSkuId", list.get(4).getProducts().get(1).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(4).getProducts().get(1).getPostImage());
                                    intent1.putExtra("currency", list.get(4).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;
            // Row 5, column 3: list entry 4, product 2.
            case R.id.lv_zalravia_main_5_3:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    if (list != null) {
                        if (list.size() > 0) {
                            if (list.get(0).getProducts() != null) {
                                if (list.get(0).getProducts().size() > 0) {

                                    Intent intent1 = new Intent(context, OrderProductActivity.class);
                                    intent1.putExtra("productId", list.get(4).getProducts().get(2).getProductId());
                                    intent1.putExtra("productSkuId", list.get(4).getProducts().get(2).getProductSkuId());
                                    intent1.putExtra("img_pro_url", list.get(4).getProducts().get(2).getPostImage());
                                    intent1.putExtra("currency", list.get(4).getAbbreviate());
                                    intent1.putExtra("priceToken", priceToken);
                                    context.startActivity(intent1);
                                }
                            }
                        }
                    }
                }
                break;


            // Any other id registered on this listener falls through and does nothing.
            default:
                break;
        }

    }


    /**
     * Fetches the banner payload and passes it to addAndBrodcast. JsonDataUtils decodes the reply
     * into ResultTO<TopicList> and reports through the HttpCallback. Only success is handled;
     * failed leaves the marquee and banner empty.
     */
    private void getNetData() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // ResultTO<TopicList> available at runtime so Gson can build it.
                        JsonDataUtils.getResult(response,new TypeToken<ResultTO<TopicList>>(){}.getType(),new HttpCallback<TopicList>()

                        {
                            @Override
                            public void success(TopicList data) {
                                //广告
                                if (null != data) {
                                    // Fills the marquee and the banner before the alert check,
                                    // whatever that check decides.
                                    addAndBrodcast(data);
                                    // Here the alert pictures only decide FIRST_LAUNCH; the ad
                                    // dialog itself is shown from getBanner.
                                    if (data.getAlert_pic()!=null){
                                        // TODAY_CALENDAR holds the date the ad dialog was last
                                        // shown, so this branch runs only when that date is not
                                        // today.
                                        if (!PrefUtils.getString(Constans.TODAY_CALENDAR,getActivity()).equals( TimestampUtils.getTodayCalendar())){
                                            if(data.getAlert_pic()!=null&&data.getAlert_pic().size()>0){
                                                // FIRST_LAUNCH is written only while it is empty,
                                                // and then stays "first".
                                                if (TextUtils.isEmpty(PrefUtils.getString(Constans.FIRST_LAUNCH,getActivity()))){
                                                    PrefUtils.putString(Constans.FIRST_LAUNCH, "first",getActivity());
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });

                    }
                }, ApiUtils.commenMap(context, null)
        );
    }

    /**
     * Fills the marquee from hot_list and the banner from topic_list. Banner images and click
     * targets both come from topic_list by index, so page n shows image n and opens link n.
     */
    private void addAndBrodcast(final TopicList data) {
        //加入跑马灯数据
        if (data.getHot_list()!=null){
            // The marquee gets the whole hot list together with the context it needs for its
            // views.
            marquee_1.setContentData(data.getHot_list(),context);
        }
        //轮播条数据加载
        if (data.getTopic_list()!=null&&data.getTopic_list().size()>0){
            // Appends one picture URL per topic without clearing networkImages first.
            for (int i = 0;i<data.getTopic_list().size();i++){
                // topic_list items are cast to Topic here and again in the click handler.
                networkImages.add(((Topic) data.getTopic_list().get(i)).getPic());

            // Starts turning pages automatically every 3000 ms.
            convenientBanner.startTurning(3000);

            // Pages are built from networkImages with NetworkImageHolderView holders. The
            // indicator uses two mipmaps, one for the small dot and one for the current page,
            // aligned to the right.
            convenientBanner.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                //设置指示器图片与对齐方式
                .setPageIndicator(new int[]{R.mipmap.point_small, R.mipmap.point_big})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)

                .setOnItemClickListener(new OnItemClickListener() {
                    // position is the page index. It is used for the analytics event name and for
                    // picking the link.
                    @Override
                    public void onItemClick(int position) {
                        // Records an analytics event through MobclickAgent named "banner" plus the
                        // index; the third page logs "banner2".
                        MobclickAgent.onEvent(getActivity(),"banner"+position);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        // Opens WebViewActivity on the link of the same topic whose picture is on
                        // this page.
                        intent.putExtra("url", ((Topic) data.getTopic_list().get(position)).getLink());
                        startActivity(intent);
                    }
                });
        }
        }
    }

	/**
	 * Loads the five rates and their products, then fills every section's views, loads the chart
	 * pages, sets the product codes, starts each section's first chart request and asks for a
	 * price token. The reply is read by index: 0 to 4 in navbar and list, and 0 to 2 in each
	 * entry's products, so it needs at least that many items in each.
	 */
	private void getRate(){
		VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_RATE), new Response.Listener<String>() {
			@Override public void onResponse(String result) {
				// Logs the raw reply before decoding it.
				AppLog.d("获取首页的五个汇率=="+result);
				JsonDataUtils.getResult(result, new TypeToken<ResultTO<HomeRate>>() {
                }.getType(), new HttpCallback<HomeRate>() {
                    @Override public void success(HomeRate datas) {
                    	
                    	// A null reply, a null navbar or an empty navbar leaves the screen
                    	// untouched and list still null.
                    	if(datas != null && datas.getNavbar() != null && datas.getNavbar().size()>0){
                    		// Stores the entries for the order buttons and the quote pass; list
                    		// index n - 1 backs section n.
                    		list = datas.getList();
                    		// Flags come from navbar entries 0 to 4 in order, one per flag image.
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(0).getFlag(), imgRate_1);
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(1).getFlag(), imgRate_2);
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(2).getFlag(), imgRate_3);
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(3).getFlag(), imgRate_4);
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(4).getFlag(), imgRate_5);
                    		// Tab labels start from the navbar prices; the first quote pass
                    		// replaces them with live values.
                    		tv_1.setText(datas.getNavbar().get(0).getLatestPrice());
                    		tv_2.setText(datas.getNavbar().get(1).getLatestPrice());
                    		tv_3.setText(datas.getNavbar().get(2).getLatestPrice());
                    		tv_4.setText(datas.getNavbar().get(3).getLatestPrice());
                    		tv_5.setText(datas.getNavbar().get(4).getLatestPrice());

        					// Appends each entry's page URL to proUrl in list order, so index i
        					// matches section i + 1.
        					for(int i = 0;i<datas.getList().size();i++){
        						proUrl.add(datas.getList().get(i).getUrl());
        					}
                    		//汇率对应的名称
                    		tvZalraviaHomeName1.setText(datas.getList().get(0).getTitle());
                    		// Section names come from list entries 1 to 4; entry 0's title goes to
                    		// tvZalraviaHomeName1 above.
                    		tvZalraviaHomeName2.setText(datas.getList().get(1).getTitle());
                    		tvZalraviaHomeName3.setText(datas.getList().get(2).getTitle());
                    		tvZalraviaHomeName4.setText(datas.getList().get(3).getTitle());
                    		tvZalraviaHomeName5.setText(datas.getList().get(4).getTitle());
                    		//最新汇率
                    		tvZalraviaHomeItemNowrate1.setText(datas.getList().get(0).getLatestPrice());
                    		tvZalraviaHomeItemNowrate2.setText(datas.getList().get(1).getLatestPrice());
                    		tvZalraviaHomeItemNowrate3.setText(datas.getList().get(2).getLatestPrice());
                    		tvZalraviaHomeItemNowrate4.setText(datas.getList().get(3).getLatestPrice());
                    		tvZalraviaHomeItemNowrate5.setText(datas.getList().get(4).getLatestPrice());
                    		//今日开盘
                    		tvZalraviaHomeItemTodayPrice1.setText(datas.getList().get(0).getPriceAtBeginning());
                    		tvZalraviaHomeItemTodayPrice2.setText(datas.getList().get(1).getPriceAtBeginning());
                    		tvZalraviaHomeItemTodayPrice3.setText(datas.getList().get(2).getPriceAtBeginning());
                    		tvZalraviaHomeItemTodayPrice4.setText(datas.getList().get(3).getPriceAtBeginning());
                    		tvZalraviaHomeItemTodayPrice5.setText(datas.getList().get(4).getPriceAtBeginning());
                    		//昨日收盘
                    		tvZalraviaHomeItemYestodayPrice1.setText(datas.getList().get(0).getPriceAtEndLastday());
                    		// These yesterday-close texts are what getBranoVikPosition later
                    		// parses with Double.parseDouble, so they must be plain decimal
                    		// strings such as "6.85".
                    		tvZalraviaHomeItemYestodayPrice2.setText(datas.getList().get(1).getPriceAtEndLastday());
                    		tvZalraviaHomeItemYestodayPrice3.setText(datas.getList().get(2).getPriceAtEndLastday());
                    		tvZalraviaHomeItemYestodayPrice4.setText(datas.getList().get(3).getPriceAtEndLastday());
                    		tvZalraviaHomeItemYestodayPrice5.setText(datas.getList().get(4).getPriceAtEndLastday());
                    		//最高
                    		tvZalraviaHomeItemHightPrice1.setText(datas.getList().get(0).getHighestPrice());
                    		tvZalraviaHomeItemHightPrice2.setText(datas.getList().get(1).getHighestPrice());
                    		tvZalraviaHomeItemHightPrice3.setText(datas.getList().get(2).getHighestPrice());
                    		tvZalraviaHomeItemHightPrice4.setText(datas.getList().get(3).getHighestPrice());
                    		tvZalraviaHomeItemHightPrice5.setText(datas.getList().get(4).getHighestPrice());
                    		//最低
                    		tvZalraviaHomeItemLowestPrice1.setText(datas.getList().get(0).getLatestPrice());
                    		tvZalraviaHomeItemLowestPrice2.setText(datas.getList().get(1).getLatestPrice());
                    		tvZalraviaHomeItemLowestPrice3.setText(datas.getList().get(2).getLatestPrice());
                    		tvZalraviaHomeItemLowestPrice4.setText(datas.getList().get(3).getLatestPrice());
                    		tvZalraviaHomeItemLowestPrice5.setText(datas.getList().get(4).getLatestPrice());
                    		
                    		// Each pane loads its entry's page. The chart requests below push data
                    		// into that page with a javascript: call, so they rely on the page
                    		// defining giveKLinerData.
                    		webviewZalraviaHome1.loadUrl(datas.getList().get(0).getUrl());
                    		webviewZalraviaHome2.loadUrl(datas.getList().get(1).getUrl());
                    		webviewZalraviaHome3.loadUrl(datas.getList().get(2).getUrl());
                    		webviewZalraviaHome4.loadUrl(datas.getList().get(3).getUrl());
                    		webviewZalraviaHome5.loadUrl(datas.getList().get(4).getUrl());
                    		
                    		if(datas.getList() != null && datas.getList().size() > 0){
                    			
                    			//商品
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(0).getProducts().get(0).getPostImage(), imgZalraviaHomePro11);
                    			// Product images are loaded through PicassoUtils, one call per
                    			// grid cell, with row R and column C taken from entry R - 1,
                    			// product C - 1.
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(0).getProducts().get(1).getPostImage(), imgZalraviaHomePro12);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(0).getProducts().get(2).getPostImage(), imgZalraviaHomePro13);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(1).getProducts().get(0).getPostImage(), imgZalraviaHomePro21);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(1).getProducts().get(1).getPostImage(), imgZalraviaHomePro22);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(1).getProducts().get(2).getPostImage(), imgZalraviaHomePro23);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(2).getProducts().get(0).getPostImage(), imgZalraviaHomePro31);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(2).getProducts().get(1).getPostImage(), imgZalraviaHomePro32);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(2).getProducts().get(2).getPostImage(), imgZalraviaHomePro33);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(3).getProducts().get(0).getPostImage(), imgZalraviaHomePro41);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(3).getProducts().get(1).getPostImage(), imgZalraviaHomePro42);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(3).getProducts().get(2).getPostImage(), imgZalraviaHomePro43);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(4).getProducts().get(0).getPostImage(), imgZalraviaHomePro51);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(4).getProducts().get(1).getPostImage(), imgZalraviaHomePro52);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(4).getProducts().get(2).getPostImage(), imgZalraviaHomePro53);
                    			//商品名称
                    			imgZalraviaHomeProName11.setText(datas.getList().get(0).getProducts().get(0).getName());
                    			// Names, prices and deposits are written row by row, each row
                    			// reading products 0 to 2 of one list entry.
                    			imgZalraviaHomeProName12.setText(datas.getList().get(0).getProducts().get(1).getName());
                    			imgZalraviaHomeProName13.setText(datas.getList().get(0).getProducts().get(2).getName());
                    			// Price text is the currency-sign prefix plus the raw getPrice
                    			// value, with no number formatting.
                    			imgZalraviaHomeProPrice11.setText("¥："+datas.getList().get(0).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice12.setText("¥："+datas.getList().get(0).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice13.setText("¥："+datas.getList().get(0).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment11.setText("定金："+datas.getList().get(0).getProducts().get(0).getSecurityDeposit());
                    			// Deposit text is a fixed label plus getSecurityDeposit,
                    			// concatenated as it comes.
                    			imgZalraviaHomePayment12.setText("定金："+datas.getList().get(0).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment13.setText("定金："+datas.getList().get(0).getProducts().get(2).getSecurityDeposit());
                    			
                    			imgZalraviaHomeProName21.setText(datas.getList().get(1).getProducts().get(0).getName());
                    			imgZalraviaHomeProName22.setText(datas.getList().get(1).getProducts().get(1).getName());
                    			imgZalraviaHomeProName23.setText(datas.getList().get(1).getProducts().get(2).getName());
                    			imgZalraviaHomeProPrice21.setText("¥："+datas.getList().get(1).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice22.setText("¥："+datas.getList().get(1).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice23.setText("¥："+datas.getList().get(1).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment21.setText("定金："+datas.getList().get(1).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment22.setText("定金："+datas.getList().get(1).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment23.setText("定金："+datas.getList().get(1).getProducts().get(2).getSecurityDeposit());
                    			
                    			imgZalraviaHomeProName31.setText(datas.getList().get(2).getProducts().get(0).getName());
                    			imgZalraviaHomeProName32.setText(datas.getList().get(2).getProducts().get(1).getName());
                    			imgZalraviaHomeProName33.setText(datas.getList().get(2).getProducts().get(2).getName());
                    			imgZalraviaHomeProPrice31.setText("¥："+datas.getList().get(2).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice32.setText("¥："+datas.getList().get(2).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice33.setText("¥："+datas.getList().get(2).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment31.setText("定金："+datas.getList().get(2).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment32.setText("定金："+datas.getList().get(2).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment33.setText("定金："+datas.getList().get(2).getProducts().get(2).getSecurityDeposit());
                    			
                    			imgZalraviaHomeProName41.setText(datas.getList().get(3).getProducts().get(0).getName());
                    			imgZalraviaHomeProName42.setText(datas.getList().get(3).getProducts().get(1).getName());
                    			imgZalraviaHomeProName43.setText(datas.getList().get(3).getProducts().get(2).getName());
                    			imgZalraviaHomeProPrice41.setText("¥："+datas.getList().get(3).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice42.setText("¥："+datas.getList().get(3).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice43.setText("¥："+datas.getList().get(3).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment41.setText("定金："+datas.getList().get(3).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment42.setText("定金："+datas.getList().get(3).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment43.setText("定金："+datas.getList().get(3).getProducts().get(2).getSecurityDeposit());

                    			imgZalraviaHomeProName51.setText(datas.getList().get(4).getProducts().get(0).getName());
                    			imgZalraviaHomeProName52.setText(datas.getList().get(4).getProducts().get(1).getName());
                    			imgZalraviaHomeProName53.setText(datas.getList().get(4).getProducts().get(2).getName());
                    			imgZalraviaHomeProPrice51.setText("¥："+datas.getList().get(4).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice52.setText("¥："+datas.getList().get(4).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice53.setText("¥："+datas.getList().get(4).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment51.setText("定金："+datas.getList().get(4).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment52.setText("定金："+datas.getList().get(4).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment53.setText("定金："+datas.getList().get(4).getProducts().get(2).getSecurityDeposit());
                    			
                    			// The token request is sent only when list has entries. Its
                    			// success flips isRefresh, which lets the timer start sending
                    			// requests.
                    			if(list != null && list.size() > 0){
                    				getPriceToken();
                    			}
                    				// Each country_N is set before its getTimeShare_N call,
                    				// because that method reads the field when it builds its URL.
                    				country_1 = datas.getList().get(0).getProductContract();
                    				// Section 1's first chart uses the time-share request,
                    				// matching the starting type_1 of "1".
                    				getTimeShare_1();
                    			
                    			
                    				// Section 2 takes entry 1's product contract and starts its
                    				// time-share chart the same way.
                    				country_2 = datas.getList().get(1).getProductContract();
                    				getTimeShare_2();
                    			
                    				country_3 = datas.getList().get(2).getProductContract();
                    				getTimeShare_3();
                    			
                    				country_4 = datas.getList().get(3).getProductContract();
                    				getTimeShare_4();
                    				
                    				country_5 = datas.getList().get(4).getProductContract();
                    				getTimeShare_5();
                    			
                    			
                    		}
                	
                    		
                    	}	
                    }

					// On a failed decode, list stays null and no token is requested, so the order
					// buttons stay inert and the timer ticks do nothing.
					@Override public void failed(int code) {
					}
                });
			}
		}, ApiUtils.commenMap(context,null));
	}

    /**
     * 请求图片
     */
    private void getBanner() {

        // A second request to the banner endpoint. This one only decides whether to show the ad
        // dialog.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("\u75f0\u5598\u5e7f\u544a====" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<TopicList>>() {
                }.getType(), new HttpCallback<TopicList>() {

                    @Override
                    public void success(final TopicList data) {
                        // Shows the dialog at most once per calendar day: guide_Ad stores today's
                        // date in TODAY_CALENDAR, and this check skips the dialog while the stored
                        // date equals today.
                        if (data != null && data.getAlert_pic() != null) {
                            if (!PrefUtils.getString(Constans.TODAY_CALENDAR, context).equals(TimestampUtils.getTodayCalendar())) {
                                if (data.getAlert_pic() != null && data.getAlert_pic().size() > 0) {
                                    // Passes the whole list, but guide_Ad uses only its first
                                    // picture.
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
        }, ApiUtils.commenMap(context,null));

    }

    /**
     * 展示弹框广告
     *
     * @param alert_pic
     */
    private void guide_Ad(final List<AlertPic> alert_pic) {
        // Builds the ad dialog from the dialog_ad layout: a rounded image that opens its link and
        // a close button that dismisses the dialog.
        final Dialog dialog_Ad = new Dialog(context,R.style.DialogTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        ImageView imgClose = (ImageView) v.findViewById(R.id.img_close);
        ImageView imgAd = (ImageView) v.findViewById(R.id.img_ad);
        // Without a picture URL the image view stays empty, but the dialog is still shown and
        // still counts as shown for today.
        if (alert_pic != null && alert_pic.size() > 0 && alert_pic.get(0).getPic() != null) {
            Picasso.with(context).load(alert_pic.get(0).getPic()).transform(new CircleCornerForm()).into(imgAd);
        }
        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewDetailActivity.class);
                // Reads the first entry's link at tap time; getBanner calls this method only with
                // a non-empty list.
                intent.putExtra("url", alert_pic.get(0).getLink());
                startActivity(intent);

            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_Ad.dismiss();
            }
        });
        dialog_Ad.setContentView(v);
        dialog_Ad.show();
        // Recorded right after show(), so the dialog counts as seen even if the user closes it at
        // once.
        PrefUtils.putString(Constans.TODAY_CALENDAR, TimestampUtils.getTodayCalendar(), context);
    }

    /**
     * 刷新数据
     */
    private void getBranoVikPosition() {
        // Quote endpoint with the price token as a query parameter. The timer calls this only
        // after the token request has succeeded.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote?access_token=" + priceToken;
        AppLog.d("刷新url-==" + url);
        // The reply is a JSON array of quote objects, each with a productContract field plus the
        // price and time fields read below.
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply that is not an array, or an item missing a field, throws JSONException,
                // which is caught at the end. Updates already applied earlier in the same pass
                // stay on screen.
                try {
                    JSONArray array = new JSONArray(response);
                    // data is cleared at the start of each pass and refilled in list order, one
                    // position per matching quote.
                    data.clear();
                    // Without list no row can be matched, so the pass ends right after clearing
                    // data.
                    if (list != null && list.size() > 0) {
                        // Five passes over the same array, where pass k matches
                        // list.get(k).getAbbreviate(). Within a pass every item with a matching
                        // code is applied, so if a code appears twice, both items are applied and
                        // the last one stays on screen.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            //品种
                            String productContract = object.getString("productContract");
                            // Section 1 is matched on its entry's abbreviation, compared with each
                            // item's productContract.
                            if (list.get(0).getAbbreviate().equals(productContract)) {
                                //最新价
                                double latestPrice = object.getDouble("latestPrice");
                                //当日开盘价
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                //昨日收盘价
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                //最高
                                double highestPrice = object.getDouble("highestPrice");
                                //最低价
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                //交收时间
                                String dealStartTime = object.getString("dealStartTime");
                                //查询最新时间
                                String latestTime = object.getString("latestTime");
                                // Colour for tab label 1: red when the latest price is above the
                                // yesterday label's value, green otherwise, so an unchanged price
                                // shows green here.
                                if (tv_1 != null) {
                                    // Reads the yesterday figure back from its label, as written
                                    // by getRate or the previous pass, before this pass overwrites
                                    // it below. Example: label "6.85" and latest 6.86 give a
                                    // difference of about 0.01, so the label turns red.
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice1.getText().toString().trim());
                                    if (res > 0) {
                                        tv_1.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_1.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                    if (tv_1 != null) {
                                        // Converting a double to String gives Java's shortest
                                        // form, so 6.86 shows as "6.86" and 7 shows as "7.0".
                                        tv_1.setText(latestPrice + "");
                                    }
                                }
                                // A snapshot of the matched quote, appended to data.
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);
                                // All five labels of row 1 must still be bound before any of them
                                // is touched.
                                if (tvZalraviaHomeItemNowrate1 != null && tvZalraviaHomeItemTodayPrice1 != null && tvZalraviaHomeItemYestodayPrice1 != null && tvZalraviaHomeItemLowestPrice1 != null && tvZalraviaHomeItemHightPrice1 != null) {
                                    // Same comparison as for the tab label, but with >= 0, so an
                                    // unchanged price colours row 1 red.
                                    double providerPrice = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice1.getText().toString().trim());
                                    if (providerPrice >= 0) {
                                        tvZalraviaHomeItemNowrate1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice1.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice1.setTextColor(getResources().getColor(R.color.color_green));
                                    }

                                    // Values are written after the colours. The yesterday label
                                    // receives the fresh close, which the next pass will read
                                    // back.
                                    tvZalraviaHomeItemNowrate1.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice1.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice1.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice1.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice1.setText(highestPrice + "");
                                }

                            }
                        }
                        // Pass for section 2, matching list entry 1.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            if (list.get(1).getAbbreviate().equals(productContract)) {
                                double latestPrice = object.getDouble("latestPrice");
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                double highestPrice = object.getDouble("highestPrice");
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                String dealStartTime = object.getString("dealStartTime");
                                String latestTime = object.getString("latestTime");
                                if (tv_2 != null) {

                                    // Here the text is set before the colour check; tab label 2
                                    // uses > 0, like tab label 1.
                                    tv_2.setText(latestPrice + "");
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice2.getText().toString().trim());
                                    if (res > 0) {
                                        tv_2.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_2.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);

                                if (tvZalraviaHomeItemNowrate2 != null && tvZalraviaHomeItemTodayPrice2 != null && tvZalraviaHomeItemYestodayPrice2 != null && tvZalraviaHomeItemLowestPrice2 != null && tvZalraviaHomeItemHightPrice2 != null) {
                                    double providerPrice = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice2.getText().toString().trim());
                                    if (providerPrice >= 0) {
                                        tvZalraviaHomeItemNowrate2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice2.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice2.setTextColor(getResources().getColor(R.color.color_green));
                                    }

                                    tvZalraviaHomeItemNowrate2.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice2.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice2.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice2.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice2.setText(highestPrice + "");

                                }
                            }
                        }

                        // Pass for section 3, matching list entry 2. Both its tab label and its
                        // row use >= 0.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            if (list.get(2).getAbbreviate().equals(productContract)) {
                                //最新价
                                double latestPrice = object.getDouble("latestPrice");
                                //当日开
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                //昨日收盘价
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                //最高
                                double highestPrice = object.getDouble("highestPrice");
                                //最低价
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                //交收时间
                                String dealStartTime = object.getString("dealStartTime");
                                //查询最新时间
                                String latestTime = object.getString("latestTime");
                                if (tv_3 != null) {
                                    tv_3.setText(latestPrice + "");
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice3.getText().toString().trim());
                                    if (res >= 0) {
                                        tv_3.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_3.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);

                                if (tvZalraviaHomeItemNowrate3 != null && tvZalraviaHomeItemTodayPrice3 != null && tvZalraviaHomeItemYestodayPrice3 != null && tvZalraviaHomeItemLowestPrice3 != null && tvZalraviaHomeItemHightPrice3 != null) {
                                    double pcs = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice3.getText().toString().trim());
                                    if (pcs >= 0) {
                                        tvZalraviaHomeItemNowrate3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice3.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice3.setTextColor(getResources().getColor(R.color.color_green));
                                    }

                                    tvZalraviaHomeItemNowrate3.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice3.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice3.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice3.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice3.setText(highestPrice + "");
                                }

                            }
                        }
                        // Pass for section 4, matching list entry 3.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            if (list.get(3).getAbbreviate().equals(productContract)) {
                                //最新价
                                double latestPrice = object.getDouble("latestPrice");
                                //当日开
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                //昨日收盘价
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                //最高
                                double highestPrice = object.getDouble("highestPrice");
                                //最低价
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                //交收时间
                                String dealStartTime = object.getString("dealStartTime");
                                //查询最新时间
                                String latestTime = object.getString("latestTime");

                                if (tv_4 != null) {
                                    tv_4.setText(latestPrice + "");
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice4.getText().toString().trim());
                                    if (res >= 0) {
                                        tv_4.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_4.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);
                                if (tvZalraviaHomeItemNowrate4 != null && tvZalraviaHomeItemTodayPrice4 != null && tvZalraviaHomeItemYestodayPrice4 != null && tvZalraviaHomeItemLowestPrice4 != null && tvZalraviaHomeItemHightPrice4 != null) {
                                    // Row 4 colours with >= 0, the same as rows 1 to 3.
                                    double ps = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice4.getText().toString().trim());
                                    if (ps >= 0) {
                                        tvZalraviaHomeItemNowrate4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice4.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice4.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                    tvZalraviaHomeItemNowrate4.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice4.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice4.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice4.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice4.setText(highestPrice + "");
                                }

                            }
                        }
                        // Pass for section 5, matching list entry 4.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            if (list.get(4).getAbbreviate().equals(productContract)) {
                                //最新价
                                double latestPrice = object.getDouble("latestPrice");
                                //当日开
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                //昨日收盘价
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                //最高
                                double highestPrice = object.getDouble("highestPrice");
                                //最低价
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                //交收时间
                                String dealStartTime = object.getString("dealStartTime");
                                //查询最新时间
                                String latestTime = object.getString("latestTime");

                                if (tv_5 != null) {
                                    tv_5.setText(latestPrice + "");
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice5.getText().toString().trim());
                                    if (res >= 0) {
                                        tv_5.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_5.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);

                                if (tvZalraviaHomeItemNowrate5 != null && tvZalraviaHomeItemTodayPrice5 != null && tvZalraviaHomeItemYestodayPrice5 != null && tvZalraviaHomeItemLowestPrice5 != null && tvZalraviaHomeItemHightPrice5 != null) {

                                    double pc = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice5.getText().toString().trim());

                                    // Row 5 uses > 0, so an unchanged price shows green here,
                                    // while tab label 5 above uses >= 0 and shows red.
                                    if (pc > 0) {
                                        tvZalraviaHomeItemNowrate5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice5.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice5.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                    tvZalraviaHomeItemNowrate5.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice5.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice5.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice5.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice5.setText(highestPrice + "");
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, and the screen keeps whatever this pass had
                    // already written.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A network error leaves all labels as they were until the next tick.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, null);
    }


	/**
	 * Positions list kept for this screen. Nothing in the requests below reads or writes it.
	 * Rebuilt on every quote response: cleared first, then filled in the order of `list` index 0
	 * to 4, not in the order of the response array.
	 */
	List<JiJiaoSuoPosition> data = new ArrayList<JiJiaoSuoPosition>();


	/**
	 * 获取报价中心的token
	 */
	private void getPriceToken() {
		// An empty extra-parameter map, handed to commenMap together with the context.
		Map<String, String> map = new HashMap<String, String>();
		// Fetches the price-centre token that gates both the quote request and the timer's work.
		VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRICE_CENTENT),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						AppLog.d("获取报价中心的token==" + response);
						JsonDataUtils
								.getResult(
										response,
										new TypeToken<ResultTO<PriceCenter>>() {
										}.getType(),
										new HttpCallback<PriceCenter>() {
											@Override
											public void success(PriceCenter data) {
												if (data != null) {
													// Replaced on every successful reply; the next quote
													// request and any later order tap use the new value.
													priceToken = data
															.getAccess_token();

													// From this point on, every timer tick sends chart
													// and quote requests.
													isRefresh = true;
												}
											}

											@Override
											public void failed(int code) {
											}
										});
					}
				}, new Response.ErrorListener() {
					// After a network error or a failed decode, isRefresh keeps its previous
					// value, so the timer ticks keep doing nothing until a token arrives.
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}, ApiUtils.commenMap(context, map));

	}

	/**
	 * Time-share chart for section 1. It always sends type=1, asks for 100 points for country_1,
	 * and hands the result to pane 1's page.
	 */
	private void getTimeShare_1() {
		// country_1 is inserted into the URL exactly as getRate stored it.
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_1
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Parses the reply into JijiaoTest with the shared JsonUtils instance.
				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				// type_1 is read when the reply arrives, not when the request was sent.
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_1,
						jijiaoTest);
				// Serialised back to JSON so it can be passed to the page as a string literal
				// inside the javascript: URL.
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				// The pane is checked for null because a late reply can arrive after the view is
				// gone; in that case the call is skipped.
				if (webviewZalraviaHome1 != null) {
					// loadUrl with the javascript: scheme runs the script inside the already
					// loaded page, calling giveKLinerData with the JSON wrapped in single quotes.
					webviewZalraviaHome1
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			// Network errors are ignored; while isRefresh is on, the next timer tick asks again.
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, null);

	}

	/**
	 * Same as pane 1, but uses country_2, type_2 and webviewZalraviaHome2.
	 */
	private void getTimeShare_2() {
		// Sends type=1 whatever type_time_2 holds; only getTimeShare_K_2 uses that field.
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_2
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_2,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome2 != null) {
					webviewZalraviaHome2
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, null);
	}

	/**
	 * Same as pane 1, but uses country_3, type_3 and webviewZalraviaHome3.
	 */
	private void getTimeShare_3() {
		// Called at startup from getRate, from the section 3 sharetime tab, and from the timer
		// while type_3 is "1".
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_3
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_3,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome3 != null) {
					webviewZalraviaHome3
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * Same as pane 1, but uses country_4, type_4 and webviewZalraviaHome4.
	 */
	private void getTimeShare_4() {
		// Called at startup from getRate, from the section 4 sharetime tab, and from the timer
		// while type_4 is "1".
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_4
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_4,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome4 != null) {
					webviewZalraviaHome4
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * Same as pane 1, but uses country_5, type_5 and webviewZalraviaHome5.
	 */
	private void getTimeShare_5() {
		// Called at startup from getRate, from the section 5 sharetime tab, and from the timer
		// while type_5 is "1".
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_5
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_5,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome5 != null) {
					webviewZalraviaHome5
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K chart for section 1. type_time_1 picks the series and country_1 the product. The reply is
	 * parsed as JijiaoTest_K, wrapped in JiJiaoKLineData_K with type_1, and sent to pane 1's page
	 * the same way as time-share data. It is called from the M5, M15, H1 and D1 tabs in onClick,
	 * and by the timer while type_1 is not "1".
	 */
	private void getTimeShare_K_1() {
		// With type_time_1 "5", the query becomes type=5, then the product code, then number=100.
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_1
				+ "&product=" + country_1 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				// The page receives type_1 in the payload (for example "4" after the H1 tab),
				// while the server was sent type_time_1 ("5" in that case).
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_1, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				// Same null check and javascript: delivery as getTimeShare_1.
				if (webviewZalraviaHome1 != null) {
					webviewZalraviaHome1
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K chart for section 2, reading type_time_2 for the URL, country_2 for the product and type_2
	 * for the payload.
	 */
	private void getTimeShare_K_2() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_2
				+ "&product=" + country_2 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_2, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome2 != null) {
					webviewZalraviaHome2
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K chart for section 3, reading type_time_3, country_3 and type_3, and feeding pane 3.
	 */
	private void getTimeShare_K_3() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_3
				+ "&product=" + country_3 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_3, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome3 != null) {
					webviewZalraviaHome3
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K chart for section 4, reading type_time_4, country_4 and type_4, and feeding pane 4.
	 */
	private void getTimeShare_K_4() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_4
				+ "&product=" + country_4 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_4, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome4 != null) {
					webviewZalraviaHome4
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K chart for section 5, reading type_time_5, country_5 and type_5, and feeding pane 5.
	 */
	private void getTimeShare_K_5() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_5
				+ "&product=" + country_5 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_5, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome5 != null) {
					webviewZalraviaHome5
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}
	
	
	/**
	 * Fetches guide-image data. If the reply's return_code equals "10027" it returns early;
	 * otherwise a decoded, non-null NewHandData is passed as a Parcelable under "imgdata" to the
	 * market GuideActivity.
	 */
	private void getNewHandData() {
		VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_GUIDE_IMG), new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				AppLog.d("获取新手引导的数据response==" + response);
				
				try {
					// Parses the raw reply once just to read return_code before the generic
					// decode. A reply without that key throws JSONException, which ends the
					// handling here.
					JSONObject  jsonObject = new JSONObject(response);  
					String return_code = jsonObject.getString("return_code");
					
					if (return_code.equals("10027")) {
						return;
					}
					
					JsonDataUtils.getResult(response, new TypeToken<ResultTO<NewHandData>>() {
						
					}.getType(), new HttpCallback<NewHandData>() {
						
						@Override
						public void success(NewHandData data) {
							if (data != null){
								
								// Fully qualified because a different GuideActivity, from the home
								// package, is imported at the top.
								Intent intent = new Intent(getActivity(), disk.micro.ui.activity.market.GuideActivity.class);
								Bundle bundle = new Bundle();
								// The receiving screen reads the data back with the same "imgdata"
								// key.
								bundle.putParcelable("imgdata", data);
								intent.putExtras(bundle);
								startActivity(intent);
								
							}
						}
						
						@Override
						public void failed(int code) {
							
						}
					});
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}, ApiUtils.commenMap(getActivity(), null));
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// Cancels the refresh timer so no further ticks post work for a destroyed fragment; a run
		// already in progress can still finish.
		timer_refresg.cancel();
		super.onDestroy();
	}


}
