/*
 * Builds and drives a market home screen with a header, a sticky tab strip, five instrument rows
 * and five embedded chart pages. initView starts one-off requests for banner items, the five
 * instruments, a detail-title list and a daily pop-up, and setListener starts two repeating
 * timers. Once getRate has stored the instruments and getPriceToken has returned a token,
 * isRefresh turns true. From then on, one timer polls quotes every second and recolours the rows,
 * and the other pushes fresh chart data into the five WebViews every fifteen seconds. Scroll
 * position, tab clicks, EventBus events and push callbacks all select which of the five indicator
 * images is visible.
 */
package zalravia.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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

import disk.micro.tinker.app.SampleApplicationLike;
import disk.micro.ui.activity.home.GuideActivity;
import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.activity.webview.WebViewDetailActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.callback.UmengPushCallBack;
import disk.micro.ui.entity.AlertPic;
import disk.micro.ui.entity.ResultTO;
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
import branovik.zalravia.model.JijiaoTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalravia.activity.CurrentPriceOrderActivity;
import zalravia.activity.MarketDetailNewActivity;
import zalravia.activity.USdollarIndexActivity;
import zalravia.eventbus.ScrollViewListener;
import zalravia.eventbus.SlidePosition;
import zalravia.model.DetailTitle;
import zalravia.model.JiJiaoKLineData;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.model.Navbar;
import zalravia.model.PriceCenter;
import zalravia.model.home.HomeRate;
import zalravia.model.home.Products;
import zalravia.model.home.Rate;
import zalravia.view.ObservableScrollView;
import zalravia.view.StickyNavLayout;

/**
 * Fragment that shows five instruments, each with a tab (lv_n, tv_n, img_n), a section (lvItem_n)
 * and a chart WebView. The slot number n runs from 1 to 5 and matches index n-1 in list and
 * navbar. Most state is kept in parallel numbered fields rather than arrays, so a change to one
 * slot usually has to be made in all five places.
 */
public class ZalraviaHomeFragment extends MyBaseFragment {
    @Bind(R.id.id_stickynavlayout_topview)
    RelativeLayout idStickynavlayoutTopview;
    @Bind(R.id.id_stickynavlayout_indicator)
    LinearLayout idStickynavlayoutIndicator;
    /**
     * Scrolling text row that getNetData fills from the hot_list of the banner response.
     */
    @Bind(R.id.marquee_1)
    MarqueeTextView marquee_1;
    /**
     * tvRate_n shows the latest price of slot n and tvScale_n shows its change from the previous
     * close as a percentage. Both are recoloured red or green by getRate and on every quote tick.
     * Their text is also copied into the "rate" and "scale" extras when a detail or order screen
     * is opened.
     */
    @Bind(R.id.tv_rate_1)
    TextView tvRate_1;
    @Bind(R.id.tv_scale_1)
    TextView tvScale_1;
    /**
     * Placeholder over the first chart; the first WebView's onPageFinished hides it once that page
     * has loaded.
     */
    @Bind(R.id.tv_view_1)
    TextView tvView_1;
    @Bind(R.id.tv_rate_2)
    TextView tvRate_2;
    @Bind(R.id.tv_scale_2)
    TextView tvScale_2;
    @Bind(R.id.tv_rate_3)
    TextView tvRate_3;
    @Bind(R.id.tv_scale_3)
    TextView tvScale_3;
    @Bind(R.id.tv_rate_4)
    TextView tvRate_4;
    @Bind(R.id.tv_scale_4)
    TextView tvScale_4;
    @Bind(R.id.tv_rate_5)
    TextView tvRate_5;
    @Bind(R.id.tv_scale_5)
    TextView tvScale_5;

    /**
     * Placeholders for charts 2 to 5; each one is hidden when its WebView finishes loading a page.
     */
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.view_3)
    View view3;
    @Bind(R.id.view_4)
    View view4;
    @Bind(R.id.view_5)
    View view5;
    /**
     * Up and down order buttons for slot 1. setListener may replace their labels with stored text,
     * and onClick opens the order screen or the login screen.
     */
    @Bind(R.id.tv_buyUp_1)
    TextView tvBuyUp_1;
    @Bind(R.id.tv_buydown_1)
    TextView tvBuydown_1;
    @Bind(R.id.tv_title_1)
    TextView tvTitle_1;
    @Bind(R.id.tv_buyUp_2)
    TextView tvBuyUp_2;
    @Bind(R.id.tv_buydown_2)
    TextView tvBuydown_2;
    @Bind(R.id.tv_buyUp_3)
    TextView tvBuyUp_3;
    @Bind(R.id.tv_buydown_3)
    TextView tvBuydown_3;
    @Bind(R.id.tv_buyUp_4)
    TextView tvBuyUp_4;
    @Bind(R.id.tv_buydown_4)
    TextView tvBuydown_4;
    @Bind(R.id.tv_buyUp_5)
    TextView tvBuyUp_5;
    /**
     * Pull-to-refresh container. Its touch slop is raised in initView, and it is enabled only
     * while the sticky layout reports a scroll percent of exactly zero.
     */
    @Bind(R.id.swipeLayout)
    MySwipeRefreshLayout swipeLayout;
    @Bind(R.id.tv_moneyName_1)
    TextView tvMoneyName_1;
    @Bind(R.id.tv_moneyName_2)
    TextView tvMoneyName_2;
    @Bind(R.id.tv_moneyName_3)
    TextView tvMoneyName_3;
    @Bind(R.id.tv_moneyName_4)
    TextView tvMoneyName_4;
    @Bind(R.id.tv_moneyName_5)
    TextView tvMoneyName_5;
    /**
     * Title bar whose alpha follows the sticky layout's scroll percent, fading in as the header
     * scrolls away.
     */
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_buydown_5)
    TextView tvBuydown_5;
    @Bind(R.id.img_rate_1)
    ImageView imgRate_1;
    @Bind(R.id.img_rate_2)
    ImageView imgRate_2;
    @Bind(R.id.img_rate_3)
    ImageView imgRate_3;
    @Bind(R.id.img_rate_4)
    ImageView imgRate_4;
    @Bind(R.id.img_rate_5)
    ImageView imgRate_5;
    /**
     * Auto-turning image banner configured in addAndBrodcast from the topic_list pictures.
     */
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * img_1 to img_5 are the tab indicators. Scroll handling, tab clicks and SlidePosition events
     * each leave exactly one of them VISIBLE and the rest INVISIBLE, provided one of their
     * position tests matches.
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
    @Bind(R.id.img)
    ImageView img;
    /**
     * The five instrument sections. The measured height of lvItem_1 is the unit for every scroll
     * offset and band in this class, which assumes all five sections are about as tall as the
     * first.
     */
    @Bind(R.id.lv_item_1)
    LinearLayout lvItem_1;
    @Bind(R.id.lv_item_2)
    LinearLayout lvItem_2;
    @Bind(R.id.lv_item_3)
    LinearLayout lvItem_3;
    @Bind(R.id.lv_item_4)
    LinearLayout lvItem_4;
    @Bind(R.id.lv_item_5)
    LinearLayout lvItem_5;
    /**
     * Both tip rows open GuideActivity with the "old" extra set to true and a fade transition.
     */
    @Bind(R.id.lv_tip_new)
    LinearLayout lvTip_new;
    @Bind(R.id.lv_tip)
    LinearLayout lvTip;
    /**
     * Tab-strip price labels. getRate fills them from navbar, and the quote poll overwrites them
     * with each new latest price.
     */
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.tv_4)
    TextView tv_4;
    @Bind(R.id.tv_5)
    TextView tv_5;
    /**
     * Tab-strip entries. A click scrolls to the matching section, and the quote poll flashes the
     * background when the price moves.
     */
    @Bind(R.id.lv_1)
    LinearLayout lv_1;
    @Bind(R.id.lv_2)
    LinearLayout lv_2;
    @Bind(R.id.lv_3)
    LinearLayout lv_3;
    @Bind(R.id.lv_4)
    LinearLayout lv_4;
    @Bind(R.id.lv_5)
    LinearLayout lv_5;
    /**
     * Entry that opens the index screen. getRate hides it when isOpenDiniw is "0" and shows it in
     * every other case, including null.
     */
    @Bind(R.id.lv_6)
    LinearLayout lv_6;

    /**
     * Section titles filled from the title of list entries 0 to 4.
     */
    @Bind(R.id.tv_zalravia_home_name_1)
    TextView tvZalraviaHomeName1;
    @Bind(R.id.tv_zalravia_home_name_2)
    TextView tvZalraviaHomeName2;
    @Bind(R.id.tv_zalravia_home_name_3)
    TextView tvZalraviaHomeName3;
    @Bind(R.id.tv_zalravia_home_name_4)
    TextView tvZalraviaHomeName4;
    @Bind(R.id.tv_zalravia_home_name_5)
    TextView tvZalraviaHomeName5;
    /**
     * Chart pages. getRate loads list entry n-1's URL into each, and getTimeShare_n later calls
     * giveKLinerData inside that page to feed it candle data.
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
     * Text links that open the same detail screen as a click on the matching lvItem_n section.
     */
    @Bind(R.id.tv_websss_1)
    TextView tvWebsss_1;
    @Bind(R.id.tv_websss_2)
    TextView tvWebsss_2;
    @Bind(R.id.tv_websss_3)
    TextView tvWebsss_3;
    @Bind(R.id.tv_websss_4)
    TextView tvWebsss_4;
    @Bind(R.id.tv_websss_5)
    TextView tvWebsss_5;
    /**
     * Shared Intent reused by the push callback and startIntentBuy; each use builds a new Intent
     * into it before starting an activity.
     */
    private Intent intent;
    /**
     * Scroll view whose listener in initView switches the tab indicator, and which onClick scrolls
     * to a section.
     */
    @Bind(R.id.id_scrollview)
    ObservableScrollView idScrollview;
    /**
     * Sticky header layout. Its scroll percent controls pull-to-refresh and the title bar fade,
     * and onClick calls setStickNavAndScrollToNav before scrolling to a section.
     */
    @Bind(R.id.id_stick)
    StickyNavLayout stickyNavLayout;
    private Context context;//上下文
    /**
     * Banner picture URLs. addAndBrodcast appends to this list and passes it to setPages on each
     * pass.
     */
    private List<String> networkImages;//获取网络图片
    /**
     * Fires every 15 seconds to reload the five charts. Its Timer is cancelled in onDestroy.
     */
    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();
    /**
     * Fires every second to poll quotes. Its Timer is cancelled in onDestroy.
     */
    private TimerTask timerTask_refresh_money = null;
    private Timer timer_refresg_money = new Timer();
    /**
     * Stays false until getPriceToken receives a token. Both repeating tasks do nothing while it
     * is false, so no quote or chart poll runs without priceToken and the country fields.
     */
    private boolean isRefresh;
    /**
     * rate_n is the last price seen for slot n. getRate seeds it from list, and each quote tick
     * compares the new price with it to choose the flash colour before overwriting it.
     */
    private double rate_1;
    private double rate_2;
    private double rate_3;
    private double rate_4;
    private double rate_5;
    /**
     * Instrument entries from getRate; index n-1 feeds slot n. It stays null until the first
     * successful getRate reply, so click handlers test it before reading extras.
     */
    private List<Rate> list;
    /**
     * Access token from getPriceToken. It is appended to the quote URL and passed to the detail
     * and order screens.
     */
    private String priceToken;
    /**
     * Set by a tab click so the next scroll callback is skipped. The scroll listener resets it, so
     * only one callback is ignored per click.
     */
    private boolean click;
    /**
     * These values are only assigned here, so every timer tick passes the "1" tests. The value is
     * also packed into the chart payload by getTimeShare_n.
     */
    private String type_1 = "1";//1分钟k线图
    private String type_2 = "1";//1分钟k线图
    private String type_3 = "1";//1分钟k线图
    private String type_4 = "1";//1分钟k线图
    private String type_5 = "1";//1分钟k线图
    /**
     * country_n holds the product contract of list entry n-1. It is set in getRate just before the
     * first getTimeShare_n call, which puts it in the chart URL.
     */
    private String country_1;
    private String country_2;
    private String country_3;
    private String country_4;
    private String country_5;
    /**
     * Rebuilt on every quote reply: cleared, then filled with one JiJiaoSuoPosition per matching
     * quote, in slot order.
     */
    List<JiJiaoSuoPosition> data = new ArrayList<JiJiaoSuoPosition>();
    /**
     * Collects every list URL from getRate. It is also created twice in initView, and the second
     * empty list is the one getRate appends to.
     */
    private ArrayList<String> proUrl;
    /**
     * Each slot has a Timer, a TimerTask and a Handler. A quote tick schedules the task 500 ms
     * ahead, the task sends message what=1 to the slot's handler, and the handler paints the tab
     * background white again.
     */
    private TimerTask timerTask_color_1 = null;
    private Timer timer_color_1 = new Timer();
    private Handler handler_1;
    private TimerTask timerTask_color_2 = null;
    private Timer timer_color_2 = new Timer();
    private Handler handler_2;
    private TimerTask timerTask_color_3 = null;
    private Timer timer_color_3 = new Timer();
    private Handler handler_3;
    private TimerTask timerTask_color_4 = null;
    private Timer timer_color_4 = new Timer();
    private Handler handler_4;
    private TimerTask timerTask_color_5 = null;
    private Timer timer_color_5 = new Timer();
    private Handler handler_5;
    /**
     * URL of list entry 0 from getRate. It stays null until that reply arrives, and until then a
     * click on lv_6 does nothing.
     */
    private String US_Url;
    /**
     * Title list from getNetDatatitle, sent with every detail-screen intent. It stays null until a
     * non-empty reply arrives.
     */
    private List<DetailTitle> dataTitle;
    /**
     * Per-slot navbar entries from getRate. They supply flags, tab prices and the "abbreviate"
     * extra, and every caller indexes them 0 to 4.
     */
    private List<Navbar> navbar;

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_fragment_yigouhome;
    }

    /**
     * Starts the first-load requests, sets up the WebViews, installs the scroll listener and the
     * five colour-reset handlers, and registers for push results. The requests run asynchronously,
     * so the fields they fill (list, navbar, priceToken, dataTitle, US_Url) are null until the
     * replies arrive, and every reader of those fields has to allow for that.
     */
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // A larger slop means a vertical drag has to travel further before the refresh layout
        // claims it, which leaves short drags to the scroll view inside.
        swipeLayout.setTouchSlop(300);
        context = getActivity();
        proUrl = new ArrayList<String>();
        networkImages = new ArrayList<String>();
        // getNetData and getBanner both request the GET_BANNER endpoint. The first fills the
        // marquee and banner, and the second decides whether to show the daily pop-up.
        getNetData();
        getRate();//拿到五个汇率,首页的数据
        getBanner();//获取广告详情
        // Replaces the list made a few lines above. getRate appends to whichever list this field
        // holds when its reply arrives.
        proUrl = new ArrayList<String>();//走势图的URl
        webViewSetting();//webview的基本设置
        // Marks the first-entry flag; any stored value other than "1" is overwritten with "1".
        if (!PrefUtils.getString(Constans.FIRST_ENTER_NEW, context).equals("1")) {//已经进入了app,第一次打开app
            PrefUtils.putString(Constans.FIRST_ENTER_NEW, "1", context);
        }
        // Chooses the indicator from oldy, the previous scroll offset, and ignores y. Moves of 15
        // px or less change nothing. With lvItem_1 measuring 1000 px and dip2px(context, 60)
        // returning 180, an upward move shows img_1 below 820, img_2 between 820 and 1820, img_3
        // between 1820 and 2800, and img_5 above 3820. An offset exactly on a boundary, such as
        // 820, matches no test and leaves the indicator unchanged.
        idScrollview.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // After a tab click this whole branch is skipped for one callback, so the
                // indicator set by onClick survives the first scroll event of the scroll that
                // click starts.
                if (!click) {
                    // Upward finger movement raises the scroll offset, so y is larger than oldy
                    // here.
                    if (oldy < y) {//上滑条
                        if (y - oldy > 15) {
                                // The bands are cumulative multiples of the first section's
                                // height, each pulled back by the 60 passed to dip2px, so a
                                // section counts as current a little before its top reaches the
                                // screen top.
                                if (oldy < lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 60)) {
                                    img_1.setVisibility(View.VISIBLE);
                                    img_2.setVisibility(View.INVISIBLE);
                                    img_3.setVisibility(View.INVISIBLE);
                                    img_4.setVisibility(View.INVISIBLE);
                                    img_5.setVisibility(View.INVISIBLE);
                                }
                                if (oldy > lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 60) && oldy < lvItem_1.getMeasuredHeight() * 2 - AndroidUtils.dip2px(context, 60)) {
                                    img_1.setVisibility(View.INVISIBLE);
                                    img_2.setVisibility(View.VISIBLE);
                                    img_3.setVisibility(View.INVISIBLE);
                                    img_4.setVisibility(View.INVISIBLE);
                                    img_5.setVisibility(View.INVISIBLE);
                                }
                                // The upper edge of the third band is 20 px lower than the start
                                // of the fourth band, so offsets between those two values select
                                // nothing.
                                if (oldy > lvItem_1.getMeasuredHeight() * 2 - AndroidUtils.dip2px(context, 60) && oldy < lvItem_1.getMeasuredHeight() * 3 - 20 - AndroidUtils.dip2px(context, 60)) {

                                    img_1.setVisibility(View.INVISIBLE);
                                    img_2.setVisibility(View.INVISIBLE);
                                    img_3.setVisibility(View.VISIBLE);
                                    img_4.setVisibility(View.INVISIBLE);
                                    img_5.setVisibility(View.INVISIBLE);
                                }
                                // The fourth band's upper edge also subtracts the tab strip's
                                // height and the value returned for 80, while the fifth band
                                // starts at the plain four-section mark.
                                if (oldy > lvItem_1.getMeasuredHeight() * 3 - AndroidUtils.dip2px(context, 60) && oldy < lvItem_1.getMeasuredHeight() * 4 - idStickynavlayoutIndicator.getMeasuredHeight() - AndroidUtils.dip2px(context, 80)) {

                                    img_1.setVisibility(View.INVISIBLE);
                                    img_2.setVisibility(View.INVISIBLE);
                                    img_3.setVisibility(View.INVISIBLE);
                                    img_4.setVisibility(View.VISIBLE);
                                    img_5.setVisibility(View.INVISIBLE);
                                }
                                if (oldy > lvItem_1.getMeasuredHeight() * 4 - AndroidUtils.dip2px(context, 60)) {
                                    img_1.setVisibility(View.INVISIBLE);
                                    img_2.setVisibility(View.INVISIBLE);
                                    img_3.setVisibility(View.INVISIBLE);
                                    img_4.setVisibility(View.INVISIBLE);
                                    img_5.setVisibility(View.VISIBLE);
                                }

                        }
                    } else if (oldy > y) {//下拉条
                        // Same 15 px threshold, in the other direction.
                        if (oldy - y > 15) {

                                if (oldy < lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 60)) {
                                    img_1.setVisibility(View.VISIBLE);
                                    img_2.setVisibility(View.INVISIBLE);
                                    img_3.setVisibility(View.INVISIBLE);
                                    img_4.setVisibility(View.INVISIBLE);
                                    img_5.setVisibility(View.INVISIBLE);
                                }
                                if (oldy > lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 60) && oldy < lvItem_1.getMeasuredHeight() * 2 - AndroidUtils.dip2px(context, 60)) {

                                    img_1.setVisibility(View.INVISIBLE);
                                    img_2.setVisibility(View.VISIBLE);
                                    img_3.setVisibility(View.INVISIBLE);
                                    img_4.setVisibility(View.INVISIBLE);
                                    img_5.setVisibility(View.INVISIBLE);
                                }
                                // These bands are not the upward ones. The third band is pulled
                                // back a further 50 px, from 1770 to 2770 in the 1000/180 example,
                                // so it overlaps the second band between 1770 and 1820. For oldy
                                // 1800 both tests pass, and img_3 wins because its test runs
                                // later.
                                if (oldy > lvItem_1.getMeasuredHeight() * 2 - 50 - AndroidUtils.dip2px(context, 60) && oldy < lvItem_1.getMeasuredHeight() * 3 - 50 - AndroidUtils.dip2px(context, 60)) {
                                    img_1.setVisibility(View.INVISIBLE);
                                    img_2.setVisibility(View.INVISIBLE);
                                    img_3.setVisibility(View.VISIBLE);
                                    img_4.setVisibility(View.INVISIBLE);
                                    img_5.setVisibility(View.INVISIBLE);
                                }
                                // Downward, the fourth band's upper edge uses the value for 60
                                // rather than 80.
                                if (oldy > lvItem_1.getMeasuredHeight() * 3 - AndroidUtils.dip2px(context, 60) && oldy < lvItem_1.getMeasuredHeight() * 4 - idStickynavlayoutIndicator.getMeasuredHeight() - AndroidUtils.dip2px(context, 60)) {

                                    img_1.setVisibility(View.INVISIBLE);
                                    img_2.setVisibility(View.INVISIBLE);
                                    img_3.setVisibility(View.INVISIBLE);
                                    img_4.setVisibility(View.VISIBLE);
                                    img_5.setVisibility(View.INVISIBLE);
                                }
                                if (oldy > lvItem_1.getMeasuredHeight() * 4 - AndroidUtils.dip2px(context, 60)) {
                                    img_1.setVisibility(View.INVISIBLE);
                                    img_2.setVisibility(View.INVISIBLE);
                                    img_3.setVisibility(View.INVISIBLE);
                                    img_4.setVisibility(View.INVISIBLE);
                                    img_5.setVisibility(View.VISIBLE);
                                }

                        }
                    }
                } else {
                    // Consumes the flag so the next scroll event is handled normally.
                    click = false;//当点击底部五种货币的时候图标将不会再被调用
                }
            }
        });
        // Handler() takes the looper of the thread that runs initView, so the setBackgroundColor
        // calls run on that thread even though the Timer threads send the messages. Only what == 1
        // is acted on. The null checks cover a message that arrives after the views have been
        // released.
        handler_1 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (lv_1 != null && context != null) {
                        lv_1.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            }
        };
        // The same reset handler for slot 2; slots 3 to 5 follow, each tied to its own lv_n.
        handler_2 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (lv_2 != null && context != null) {
                        lv_2.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            }
        };
        handler_3 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (lv_3 != null && context != null) {
                        lv_3.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            }
        };
        handler_4 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (lv_4 != null && context != null) {
                        lv_4.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            }
        };
        handler_5 = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (lv_5 != null && context != null) {
                        lv_5.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            }
        };
        // Loads the titles that are later sent to the detail screen as the "dataTitle" extra.
        getNetDatatitle();//获取五个牌价详情页的数据
        // The callback reads KEY and VALUE from preferences. "link" opens VALUE as a web page;
        // "market" opens the detail screen for the slot named by VALUE; "position" and any other
        // value do nothing. A false isSucess does nothing.
        SampleApplicationLike.getInstance().setUmengPushSucess(new UmengPushCallBack() {//Umeng推送的回调接口
            @Override
            public void umengSucess(boolean isSucess) {
                if (isSucess) {
                    // An empty or missing KEY ends the callback without starting anything.
                    if (!TextUtils.isEmpty(PrefUtils.getString(Constans.KEY, context))) {
                        if (PrefUtils.getString(Constans.KEY, context).equals("link")) {//跳转到外链页面
                            Intent intent_1 = new Intent(context, WebViewActivity.class);
                            intent_1.putExtra("url", PrefUtils.getString(Constans.VALUE, context));
                            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when context is
                            // not an activity.
                            intent_1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent_1);
                        } else if (PrefUtils.getString(Constans.KEY, getActivity()).equals("market")) {//去行情页面
                            String classify = PrefUtils.getString(Constans.VALUE, getActivity());
                            // "EUR" maps to slot 1 (index 0), "GBP" to index 1, "JPY" to index 2,
                            // "AUD" to index 3 and "NZD" to index 4. The same mapping appears in
                            // onClick.
                            if (classify.equals("EUR")) {
                                intent = new Intent(context, MarketDetailNewActivity.class);
                                MobclickAgent.onEvent(getActivity(), "eur_detail");
                                // While list is still null, the activity starts with no instrument
                                // extras.
                                if (list != null && list.size() > 0) {
                                    intent.putExtra("abbretive", list.get(0).getProductContract());
                                    intent.putExtra("priceToken", priceToken);
                                    intent.putExtra("Select_SkuId", list.get(0).getProductSkuId());
                                    intent.putExtra("Select_ProId", list.get(0).getProductId());
                                    intent.putExtra("currency", list.get(0).getAbbreviate());
                                    // The whole Navbar object goes in under "abbreviate".
                                    // startIntentBuy uses the same key for a plain string.
                                    intent.putExtra("abbreviate", navbar.get(0));
                                    intent.putExtra("rate", tvRate_1.getText().toString().trim());
                                    intent.putExtra("scale", tvScale_1.getText().toString().trim());
                                    intent.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(0).getProducts());
                                    intent.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                                }
                                startActivity(intent);
                            } else if (classify.equals("GBP")) {
                                intent = new Intent(context, MarketDetailNewActivity.class);
                                MobclickAgent.onEvent(getActivity(), "gbp_detail");
                                if (list != null && list.size() > 0) {
                                    intent.putExtra("abbretive", list.get(1).getProductContract());
                                    intent.putExtra("priceToken", priceToken);
                                    intent.putExtra("Select_SkuId", list.get(1).getProductSkuId());
                                    intent.putExtra("Select_ProId", list.get(1).getProductId());
                                    intent.putExtra("currency", list.get(1).getAbbreviate());
                                    intent.putExtra("abbreviate", navbar.get(1));
                                    intent.putExtra("rate", tvRate_2.getText().toString().trim());
                                    intent.putExtra("scale", tvScale_2.getText().toString().trim());
                                    intent.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(1).getProducts());
                                    intent.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                                }
                                startActivity(intent);
                            } else if (classify.equals("JPY")) {
                                intent = new Intent(context, MarketDetailNewActivity.class);
                                MobclickAgent.onEvent(getActivity(), "jpy_detail");
                                if (list != null && list.size() > 0) {
                                    intent.putExtra("abbretive", list.get(2).getProductContract());
                                    intent.putExtra("priceToken", priceToken);
                                    intent.putExtra("Select_SkuId", list.get(2).getProductSkuId());
                                    intent.putExtra("Select_ProId", list.get(2).getProductId());
                                    intent.putExtra("currency", list.get(2).getAbbreviate());
                                    intent.putExtra("abbreviate", navbar.get(2));
                                    intent.putExtra("rate", tvRate_3.getText().toString().trim());
                                    intent.putExtra("scale", tvScale_3.getText().toString().trim());
                                    intent.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(2).getProducts());
                                    intent.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                                }
                                startActivity(intent);
                            } else if (classify.equals("AUD")) {
                                intent = new Intent(context, MarketDetailNewActivity.class);
                                MobclickAgent.onEvent(getActivity(), "aud_detail");
                                if (list != null && list.size() > 0) {
                                    intent.putExtra("abbretive", list.get(3).getProductContract());
                                    intent.putExtra("priceToken", priceToken);
                                    intent.putExtra("Select_SkuId", list.get(3).getProductSkuId());
                                    intent.putExtra("Select_ProId", list.get(3).getProductId());
                                    intent.putExtra("currency", list.get(3).getAbbreviate());
                                    intent.putExtra("abbreviate", navbar.get(3));
                                    intent.putExtra("rate", tvRate_4.getText().toString().trim());
                                    intent.putExtra("scale", tvScale_4.getText().toString().trim());
                                    intent.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(3).getProducts());
                                    intent.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                                }
                                startActivity(intent);
                            } else if (classify.equals("NZD")) {
                                intent = new Intent(context, MarketDetailNewActivity.class);
                                MobclickAgent.onEvent(getActivity(), "nzd_detail");
                                if (list != null && list.size() > 0) {
                                    intent.putExtra("abbretive", list.get(4).getProductContract());
                                    intent.putExtra("priceToken", priceToken);
                                    intent.putExtra("Select_SkuId", list.get(4).getProductSkuId());
                                    intent.putExtra("Select_ProId", list.get(4).getProductId());
                                    intent.putExtra("currency", list.get(4).getAbbreviate());
                                    intent.putExtra("abbreviate", navbar.get(4));
                                    intent.putExtra("rate", tvRate_5.getText().toString().trim());
                                    intent.putExtra("scale", tvScale_5.getText().toString().trim());
                                    intent.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(4).getProducts());
                                    intent.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                                }
                                startActivity(intent);
                            }else if(classify.equals("position")){//头寸规则
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * Shows the voucher toast once. The flag defaults to true, and it is written false before the
     * toast, so a later resume finds false and shows nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && PrefUtils.getBoolean(Constans.GUIDE_TO_HOME, true, context)) {//是否为第一次次按照引导页进入首页游戏
            PrefUtils.putBoolean(Constans.GUIDE_TO_HOME, false, context);
            MyToast.makeText("新手代金券已放入你的钱包啦，快去体验吧～");
        }
    }

    @Override
    public void onDestroy() {
        // Stops the two repeating timers so no more quote or chart ticks are scheduled.
        timer_refresg.cancel();
        timer_refresg_money.cancel();
        super.onDestroy();
    }
    /**
     * Installs a WebViewClient on each chart. Each client hides that chart's placeholder when a
     * page finishes loading.
     */
    private void webViewSetting() {
        webviewZalraviaHome1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the first chart never follows a link itself, and since
                // nothing else is done with the URL, taps on links inside it are dropped.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The callback can arrive after the views have been released, hence the null
                // check.
                if(tvView_1!=null){
                    tvView_1.setVisibility(View.GONE);
                }
            }
        });
        // Returning false lets this WebView load the link itself. Charts 2 to 5 all do this, so a
        // link there replaces the chart page.
        webviewZalraviaHome2.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires for later navigations, and setting GONE again has no
                // further effect.
                if(view2!=null){
                    view2.setVisibility(View.GONE);
                }
            }
        });
        webviewZalraviaHome3.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(view3!=null){
                    view3.setVisibility(View.GONE);
                }
            }
        });
        webviewZalraviaHome4.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(view4!=null){
                    view4.setVisibility(View.GONE);
                }
            }
        });
        webviewZalraviaHome5.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                return false;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if(view5!=null){
                    view5.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Wires clicks to this fragment's onClick, applies the stored order-button labels, links the
     * sticky layout to pull-to-refresh and the title fade, and starts the two repeating timers.
     */
    @Override
    public void setListener() {
        super.setListener();
        // Every registration passes this fragment, so all these clicks end in the single switch in
        // onClick.
        lv_1.setOnClickListener(this);
        lv_2.setOnClickListener(this);
        lv_3.setOnClickListener(this);
        lv_4.setOnClickListener(this);
        lv_5.setOnClickListener(this);
        lv_6.setOnClickListener(this);
        lvTip_new.setOnClickListener(this);//进入引导页
        lvTip.setOnClickListener(this);//进入引导页
        // The labels change only when a value is stored; an empty or missing value keeps the
        // layout's text.
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.BUY_UP, context))) {//设置买涨的左右字符
            tvBuyUp_1.setText(PrefUtils.getString(Constans.BUY_UP, context));
            tvBuyUp_2.setText(PrefUtils.getString(Constans.BUY_UP, context));
            tvBuyUp_3.setText(PrefUtils.getString(Constans.BUY_UP, context));
            tvBuyUp_4.setText(PrefUtils.getString(Constans.BUY_UP, context));
            tvBuyUp_5.setText(PrefUtils.getString(Constans.BUY_UP, context));
        }
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.BUY_DOWN, context))) {//设置卖跌的左右字符
            tvBuydown_1.setText(PrefUtils.getString(Constans.BUY_DOWN, context));
            tvBuydown_2.setText(PrefUtils.getString(Constans.BUY_DOWN, context));
            tvBuydown_3.setText(PrefUtils.getString(Constans.BUY_DOWN, context));
            tvBuydown_4.setText(PrefUtils.getString(Constans.BUY_DOWN, context));
            tvBuydown_5.setText(PrefUtils.getString(Constans.BUY_DOWN, context));
        }
        tvBuyUp_1.setOnClickListener(this);//五个交易页面的点击事件
        tvBuydown_1.setOnClickListener(this);//五个交易页面的点击事件
        tvBuyUp_2.setOnClickListener(this);//五个交易页面的点击事件
        tvBuydown_2.setOnClickListener(this);//五个交易页面的点击事件
        tvBuyUp_3.setOnClickListener(this);//五个交易页面的点击事件
        tvBuydown_3.setOnClickListener(this);//五个交易页面的点击事件
        tvBuyUp_4.setOnClickListener(this);//五个交易页面的点击事件
        tvBuydown_4.setOnClickListener(this);//五个交易页面的点击事件
        tvBuyUp_5.setOnClickListener(this);//五个交易页面的点击事件
        tvBuydown_5.setOnClickListener(this);//五个交易页面的点击事件
        lvItem_1.setOnClickListener(this);
        lvItem_2.setOnClickListener(this);
        lvItem_3.setOnClickListener(this);
        lvItem_4.setOnClickListener(this);
        lvItem_5.setOnClickListener(this);
        tvWebsss_1.setOnClickListener(this);
        tvWebsss_2.setOnClickListener(this);
        tvWebsss_3.setOnClickListener(this);
        tvWebsss_4.setOnClickListener(this);
        tvWebsss_5.setOnClickListener(this);
        // Reacts to the sticky layout's scroll percent, which runs from 0 (header fully shown) to
        // 1.
        stickyNavLayout.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {
            @Override
            public void scrollPercent(float percent) {//滑动的百分比,0~1
                // Only the exact value 0.0 enables refresh. A percent of 0.01 already disables it
                // and removes the listener, so a pull can start only with the header fully shown.
                if (percent == 0.0) {//在最顶端下拉刷新
                    swipeLayout.setEnabled(true);
                    swipeLayout.setOnRefreshListener(mOnRefreshListener);//下拉刷新回调
                } else {
                    swipeLayout.setEnabled(false);
                    swipeLayout.setOnRefreshListener(null);//下拉刷新回调
                }
                // The colour is set again on every callback. getActivity() is not checked here,
                // unlike in the timer tasks.
                rlTitle.setBackgroundColor(getActivity().getResources().getColor(R.color.color_title));//搜索布局的背景色
                // Alpha equals the percent, so at 0.5 the bar is half opaque and at 0 it is
                // invisible.
                rlTitle.setAlpha(percent);
                lvTip.setAlpha(1);
                // For percent 0.15 the title stays hidden; at 0.21 it shows.
                if (percent >= 0 && percent <= 0.2) {
                    tvTitle_1.setVisibility(View.INVISIBLE);
                } else {
                    tvTitle_1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void isStick(boolean stick) {
            }

            @Override
            public void scoll(int scrolly, float predra) {
            }
        });
        // Registers the refresh listener at once. scrollPercent later swaps it in and out with the
        // enabled state.
        swipeLayout.setOnRefreshListener(mOnRefreshListener);//下拉刷新回调
        // TimerTask.run executes on the Timer's own thread, so the work is moved to the UI thread
        // with runOnUiThread. The getActivity() check skips a tick while the fragment is detached.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
               if(getActivity()!=null){
                   getActivity().runOnUiThread(new Runnable() {
                       @Override
                       public void run() {
                           // Until getPriceToken succeeds, isRefresh is false and the tick does
                           // nothing. The chart requests need country_n, which getRate sets.
                           if (isRefresh) {
                               if (type_1.equals("1")) {
                                   getTimeShare_1();
                               }
                               if (type_2.equals("1")) {
                                   getTimeShare_2();
                               }
                               if (type_3.equals("1")) {
                                   getTimeShare_3();
                               }
                               if (type_4.equals("1")) {
                                   getTimeShare_4();
                               }
                               if (type_5.equals("1")) {
                                   getTimeShare_5();
                               }
                           }
                       }
                   });
               }

            }
        };
        // A zero delay makes the first tick run at once, usually before isRefresh is true, so real
        // polling starts on the first tick after the token arrives.
        timer_refresg.schedule(timerTask_refresh, 0, 15000);// 0毫秒之后开启定时器，15秒刷新一次走势图
        // Same thread handoff and detachment check as the chart task, but for getBranoVikPosition.
        timerTask_refresh_money = new TimerTask() {
            @Override
            public void run() {
                if(getActivity()!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isRefresh) {
                                getBranoVikPosition();
                            }
                        }
                    });
                }

            }
        };
        // One quote request per second. Every reply schedules five 500 ms colour-reset tasks on
        // the color timers.
        timer_refresg_money.schedule(timerTask_refresh_money, 0, 1000);// 0毫秒之后开启定时器，1秒刷新总仓位一次

    }

    /**
     * Delivered on the main thread by EventBus. Positions 0 to 4 show img_1 to img_5, and any
     * other value leaves the indicator unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SlidePosition selectPosition) {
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
     * A single dispatcher for every listener registered in setListener. Tab entries move the
     * indicator and scroll, tip rows open the guide, section and link views open the detail
     * screen, and order buttons open the order screen for a logged-in user or the login screen
     * otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_1:
                img_1.setVisibility(View.VISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                // Pins the tab strip before scrolling, so the scroll view can bring the chosen
                // section under it.
                stickyNavLayout.setStickNavAndScrollToNav();//下面就能做你想做的事情了
                // Set before the scroll call so the first scroll callback does not move the
                // indicator off this tab.
                click = true;
                // fullScroll(View.FOCUS_UP) goes to offset 0. The other tabs use smoothScrollTo.
                idScrollview.fullScroll(View.FOCUS_UP);
                break;
            case R.id.lv_2:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.VISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();//下面就能做你想做的事情了
                click = true;
                // With lvItem_1 at 1000 px, tab 2 scrolls to 1000, tab 3 to 2020, tab 4 to 3040
                // and tab 5 to 4060. Each later section adds 20 px to the previous offset.
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight());
                break;
            case R.id.lv_3:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.VISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();//下面就能做你想做的事情了
                click = true;
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 2 + 20);
                break;
            // The guide is opened with "old" set to true. overridePendingTransition runs only
            // while an activity is attached.
            case R.id.lv_tip:
                Intent intent = new Intent(getActivity(), GuideActivity.class);
                intent.putExtra("old",true);
                startActivity(intent);//进入引导页
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            case R.id.lv_4:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.VISIBLE);
                img_5.setVisibility(View.INVISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();//下面就能做你想做的事情了
                click = true;
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 3 + 40);
                break;
            case R.id.lv_5:
                img_1.setVisibility(View.INVISIBLE);
                img_2.setVisibility(View.INVISIBLE);
                img_3.setVisibility(View.INVISIBLE);
                img_4.setVisibility(View.INVISIBLE);
                img_5.setVisibility(View.VISIBLE);
                stickyNavLayout.setStickNavAndScrollToNav();//下面就能做你想做的事情了
                click = true;
                idScrollview.smoothScrollTo(0, lvItem_1.getMeasuredHeight() * 4 + 60);
                break;
            case R.id.lv_6://美元指数
                // A null US_Url means getRate has not answered yet, and the click is ignored.
                if(US_Url!=null){
                    Intent intent_us = new Intent(getActivity(), USdollarIndexActivity.class);
                    intent_us.putExtra("us_url", US_Url);
                    AppLog.d("US_UrlUS_Url==" + US_Url);
                    startActivity(intent_us);
                }

                break;
            // Detail screen for slot 1. Every extra comes from list index 0, navbar index 0 and
            // the slot 1 price views. If list has not arrived, the screen starts without them.
            case R.id.lv_item_1://eur行情
                Intent intent1 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "eur_detail");
                // This tests only that list is non-empty before reading index 0. The other item
                // cases read up to index 4 under the same test, and navbar is not checked. Each
                // case puts the rate and scale views of its own item.
                if (list != null && list.size() > 0) {
                    intent1.putExtra("abbretive", list.get(0).getProductContract());
                    intent1.putExtra("priceToken", priceToken);
                    intent1.putExtra("Select_SkuId", list.get(0).getProductSkuId());
                    intent1.putExtra("Select_ProId", list.get(0).getProductId());
                    intent1.putExtra("currency", list.get(0).getAbbreviate());
                    intent1.putExtra("abbreviate", navbar.get(0));
                    intent1.putExtra("rate", tvRate_1.getText().toString().trim());
                    intent1.putExtra("scale", tvScale_1.getText().toString().trim());
                    intent1.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(0).getProducts());
                    intent1.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                // The activity starts whether or not the extras were added.
                startActivity(intent1);
                break;
            case R.id.tv_websss_1://eur行情
                Intent intent_clicK_1 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "eur_detail");
                if (list != null && list.size() > 0) {
                    intent_clicK_1.putExtra("abbretive", list.get(0).getProductContract());
                    intent_clicK_1.putExtra("priceToken", priceToken);
                    intent_clicK_1.putExtra("Select_SkuId", list.get(0).getProductSkuId());
                    intent_clicK_1.putExtra("Select_ProId", list.get(0).getProductId());
                    intent_clicK_1.putExtra("currency", list.get(0).getAbbreviate());
                    intent_clicK_1.putExtra("abbreviate", navbar.get(0));
                    intent_clicK_1.putExtra("rate", tvRate_1.getText().toString().trim());
                    intent_clicK_1.putExtra("scale", tvScale_1.getText().toString().trim());
                    intent_clicK_1.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(0).getProducts());
                    intent_clicK_1.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent_clicK_1);
                break;
            case R.id.lv_tip_new:
                Intent intent_2 = new Intent(getActivity(), GuideActivity.class);
                intent_2.putExtra("old",true);
                startActivity(intent_2);//进入引导页
                if (getActivity() != null) {
                    getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                break;
            // Order buttons log an analytics event first, then test ACCESS_TOKEN. A non-empty
            // token opens the order screen for the slot's list index. Otherwise the base
            // fragment's startActivity(Class) opens login.
            case R.id.tv_buyUp_1://eur买涨
                MobclickAgent.onEvent(getActivity(), "home_eur_order");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(true, 0,tvRate_1,tvScale_1);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_buydown_1://eur卖跌
                MobclickAgent.onEvent(getActivity(), "home_eur_close");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(false, 0,tvRate_1,tvScale_1);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lv_item_2://gbp行情
                Intent intent2 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "gbp_detail");
                if (list != null && list.size() > 0) {
                    intent2.putExtra("abbretive", list.get(1).getProductContract());
                    intent2.putExtra("priceToken", priceToken);
                    intent2.putExtra("Select_SkuId", list.get(1).getProductSkuId());
                    intent2.putExtra("Select_ProId", list.get(1).getProductId());
                    intent2.putExtra("currency", list.get(1).getAbbreviate());
                    intent2.putExtra("abbreviate", navbar.get(1));
                    intent2.putExtra("rate", tvRate_2.getText().toString().trim());
                    intent2.putExtra("scale", tvScale_2.getText().toString().trim());
                    intent2.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(1).getProducts());
                    intent2.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent2);
                break;
            case R.id.tv_websss_2://gbp行情
                Intent intent_2_2 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "gbp_detail");
                if (list != null && list.size() > 0) {
                    intent_2_2.putExtra("abbretive", list.get(1).getProductContract());
                    intent_2_2.putExtra("priceToken", priceToken);
                    intent_2_2.putExtra("Select_SkuId", list.get(1).getProductSkuId());
                    intent_2_2.putExtra("Select_ProId", list.get(1).getProductId());
                    intent_2_2.putExtra("currency", list.get(1).getAbbreviate());
                    intent_2_2.putExtra("abbreviate", navbar.get(1));
                    intent_2_2.putExtra("rate", tvRate_2.getText().toString().trim());
                    intent_2_2.putExtra("scale", tvScale_2.getText().toString().trim());
                    intent_2_2.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(1).getProducts());
                    intent_2_2.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent_2_2);
                break;
            case R.id.tv_buyUp_2://gbp买涨
                MobclickAgent.onEvent(getActivity(), "home_gbp_order");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(true, 1,tvRate_2,tvScale_2);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_buydown_2://gbp卖跌
                MobclickAgent.onEvent(getActivity(), "home_gbp_close");
                MobclickAgent.onEvent(getActivity(), "home_gbp_order");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(false, 1,tvRate_2,tvScale_2);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lv_item_3://jpy行情
                Intent intent3 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "jpy_detail");
                if (list != null && list.size() > 0) {
                    intent3.putExtra("abbretive", list.get(2).getProductContract());
                    intent3.putExtra("priceToken", priceToken);
                    intent3.putExtra("Select_SkuId", list.get(2).getProductSkuId());
                    intent3.putExtra("Select_ProId", list.get(2).getProductId());
                    intent3.putExtra("currency", list.get(2).getAbbreviate());
                    intent3.putExtra("abbreviate", navbar.get(2));
                    intent3.putExtra("rate", tvRate_3.getText().toString().trim());
                    intent3.putExtra("scale", tvScale_3.getText().toString().trim());
                    intent3.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(2).getProducts());
                    intent3.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent3);
                break;
            case R.id.tv_websss_3://jpy行情
                Intent intent_3 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "jpy_detail");
                if (list != null && list.size() > 0) {
                    intent_3.putExtra("abbretive", list.get(2).getProductContract());
                    intent_3.putExtra("priceToken", priceToken);
                    intent_3.putExtra("Select_SkuId", list.get(2).getProductSkuId());
                    intent_3.putExtra("Select_ProId", list.get(2).getProductId());
                    intent_3.putExtra("currency", list.get(2).getAbbreviate());
                    intent_3.putExtra("abbreviate", navbar.get(2));
                    intent_3.putExtra("rate", tvRate_3.getText().toString().trim());
                    intent_3.putExtra("scale", tvScale_3.getText().toString().trim());
                    intent_3.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(2).getProducts());
                    intent_3.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent_3);
                break;
            case R.id.tv_buyUp_3://jpy买涨
                MobclickAgent.onEvent(getActivity(), "home_aud_order");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(true, 2,tvRate_3,tvScale_3);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_buydown_3://jpy卖跌
                MobclickAgent.onEvent(getActivity(), "home_aud_close");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(false, 2,tvRate_3,tvScale_3);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lv_item_4://金油--aud
                Intent intent4 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "aud_detail");
                if (list != null && list.size() > 0) {
                    intent4.putExtra("abbretive", list.get(3).getProductContract());
                    intent4.putExtra("priceToken", priceToken);
                    intent4.putExtra("Select_SkuId", list.get(3).getProductSkuId());
                    intent4.putExtra("Select_ProId", list.get(3).getProductId());
                    intent4.putExtra("currency", list.get(3).getAbbreviate());
                    intent4.putExtra("abbreviate", navbar.get(3));
                    intent4.putExtra("rate", tvRate_4.getText().toString().trim());
                    intent4.putExtra("scale", tvScale_4.getText().toString().trim());
                    intent4.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(3).getProducts());
                    intent4.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent4);
                break;
            case R.id.tv_websss_4://金油--aud
                Intent intent_4 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "aud_detail");
                if (list != null && list.size() > 0) {
                    intent_4.putExtra("abbretive", list.get(3).getProductContract());
                    intent_4.putExtra("priceToken", priceToken);
                    intent_4.putExtra("Select_SkuId", list.get(3).getProductSkuId());
                    intent_4.putExtra("Select_ProId", list.get(3).getProductId());
                    intent_4.putExtra("currency", list.get(3).getAbbreviate());
                    intent_4.putExtra("abbreviate", navbar.get(3));
                    intent_4.putExtra("rate", tvRate_4.getText().toString().trim());
                    intent_4.putExtra("scale", tvScale_4.getText().toString().trim());
                    intent_4.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(3).getProducts());
                    intent_4.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent_4);
                break;
            case R.id.tv_buyUp_4://金油买涨--aud
                MobclickAgent.onEvent(getActivity(), "home_nzd_order");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(true, 3,tvRate_4,tvScale_4);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_buydown_4://金油卖跌--aud
                MobclickAgent.onEvent(getActivity(), "home_nzd_close");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(false, 3,tvRate_4,tvScale_4);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lv_item_5://金银---nzd
                Intent intent5 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "nzd_detail");
                if (list != null && list.size() > 0) {
                    intent5.putExtra("abbretive", list.get(4).getProductContract());
                    intent5.putExtra("priceToken", priceToken);
                    intent5.putExtra("Select_SkuId", list.get(4).getProductSkuId());
                    intent5.putExtra("Select_ProId", list.get(4).getProductId());
                    intent5.putExtra("currency", list.get(4).getAbbreviate());
                    intent5.putExtra("abbreviate", navbar.get(4));
                    intent5.putExtra("rate", tvRate_5.getText().toString().trim());
                    intent5.putExtra("scale", tvScale_5.getText().toString().trim());
                    intent5.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(4).getProducts());
                    intent5.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent5);
                break;
            case R.id.tv_websss_5://金银---nzd
                Intent intent_5 = new Intent(context, MarketDetailNewActivity.class);
                MobclickAgent.onEvent(getActivity(), "nzd_detail");
                if (list != null && list.size() > 0) {
                    intent_5.putExtra("abbretive", list.get(4).getProductContract());
                    intent_5.putExtra("priceToken", priceToken);
                    intent_5.putExtra("Select_SkuId", list.get(4).getProductSkuId());
                    intent_5.putExtra("Select_ProId", list.get(4).getProductId());
                    intent_5.putExtra("currency", list.get(4).getAbbreviate());
                    intent_5.putExtra("abbreviate", navbar.get(4));
                    intent_5.putExtra("rate", tvRate_5.getText().toString().trim());
                    intent_5.putExtra("scale", tvScale_5.getText().toString().trim());
                    intent_5.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(4).getProducts());
                    intent_5.putParcelableArrayListExtra("dataTitle", (ArrayList<DetailTitle>) dataTitle);
                }
                startActivity(intent_5);
                break;
            case R.id.tv_buyUp_5://金银买涨----nzd
                MobclickAgent.onEvent(getActivity(), "home_jpy_order");
                MobclickAgent.onEvent(getActivity(), "home_nzd_close");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(true, 4,tvRate_5,tvScale_5);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_buydown_5://金银卖跌----nzd
                MobclickAgent.onEvent(getActivity(), "home_jpy_close");
                MobclickAgent.onEvent(getActivity(), "home_nzd_close");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startIntentBuy(false, 4,tvRate_5,tvScale_5);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Ids not listed above are ignored.
            default:
                break;
        }
    }

    /**
     * 获取网络图片
     */
    private void getNetData() {
        // Requests GET_BANNER with the common parameters. Only a successful reply, converted to a
        // TopicList by JsonDataUtils, does anything. The failed callback is empty, so an error
        // leaves the marquee and banner empty.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<TopicList>>() {
                }.getType(), new HttpCallback<TopicList>() {
                    @Override
                    public void success(final TopicList data) {
                        // A reply that comes after the user left the screen has nothing to fill.
                        if (data != null && getActivity() != null) {
                            // Runs before the pop-up check, so the marquee and banner fill even
                            // when alert_pic is null.
                            addAndBrodcast(data);
                            //判断闪屏是否有广告
                            if (data.getAlert_pic() != null) {
                                // Inside this block, the FIRST_LAUNCH flag becomes "first" only
                                // when the stored day differs from today, the alert_pic list is
                                // non-empty and the flag is still empty. Once set, it is never
                                // changed here.
                                if (!PrefUtils.getString(Constans.TODAY_CALENDAR, getActivity()).equals(TimestampUtils.getTodayCalendar())) {//第一次打开app
                                    if (data.getAlert_pic() != null&&data.getAlert_pic().size()>0&&TextUtils.isEmpty(PrefUtils.getString(Constans.FIRST_LAUNCH, getActivity()))) {
                                        PrefUtils.putString(Constans.FIRST_LAUNCH, "first", getActivity());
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
        }, ApiUtils.commenMap(context, null));

    }

    /**
     * Fills the marquee from hot_list and the banner from topic_list. The banner click opens the
     * link of the tapped topic.
     */
    private void addAndBrodcast(final TopicList data) {
        // A null hot_list leaves the marquee as it was.
        if (data.getHot_list() != null) {
            if (marquee_1 != null) {
                marquee_1.setContentData(data.getHot_list(), context);
            }
        }
        // A null or empty topic_list skips the banner setup entirely, and the banner stays
        // unconfigured.
        if (data.getTopic_list() != null) {
            if (data.getTopic_list().size() > 0) {
                // The banner is reconfigured inside the loop, once per topic. With three topics,
                // setPages runs three times with 1, 2 and then 3 URLs, and the last call leaves
                // all three pages.
                for (int i = 0; i < data.getTopic_list().size(); i++) {
                    networkImages.add(data.getTopic_list().get(i).getPic());
                    if (convenientBanner != null) {
                        // Turning is restarted on each pass with a 3000 ms interval.
                        convenientBanner.startTurning(3000);// 开始自动翻页
                        convenientBanner
                                .setPages(
                                        new CBViewHolderCreator<NetworkImageHolderView>() {
                                            @Override
                                            public NetworkImageHolderView createHolder() {
                                                return new NetworkImageHolderView();
                                            }
                                        }, networkImages)
                                // 两个圆点
                                .setPageIndicator(
                                        new int[]{R.mipmap.point_small,
                                                R.mipmap.point_big})
                                        // 设置指示器的方向
                                .setPageIndicatorAlign(
                                        ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                                .setOnItemClickListener(
                                        new OnItemClickListener() {
                                            @Override
                                            public void onItemClick(int position) {
                                                //友盟统计
                                                MobclickAgent.onEvent(getActivity(), "banner-" + (position + 1));//点击广告统计
                                                // Logs an event named from the 1-based slide number
                                                // ("banner-1" for position 0), then opens that
                                                // topic's link. The data captured from success is
                                                // used, so the position indexes the same topic_list
                                                // the pictures came from.
                                                Intent intent = new Intent(
                                                        getActivity(),
                                                        WebViewActivity.class);
                                                intent.putExtra("url",
                                                        data.getTopic_list()
                                                                .get(position).getLink());
                                                startActivity(intent);

                                            }
                                        });
                    }
                }
            }

        }
    }
    /**
     * 获取首页汇率
     */
    private void getRate() {
        // Loads the five instruments and spreads them over the screen: names, flags, titles, chart
        // URLs, baseline prices and colours. It then starts getPriceToken and the first chart load
        // for each slot. The failed callback is empty, so an error leaves list and navbar null,
        // and isRefresh stays false.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_RATE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取首页的五个汇率==" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<HomeRate>>() {
                }.getType(), new HttpCallback<HomeRate>() {
                    @Override
                    public void success(HomeRate data) {
                        // Nothing is set unless navbar is non-null and non-empty. From there on,
                        // indexes 0 to 4 of both list and navbar are read, so five entries are
                        // needed in each.
                        if (data != null) {
                        AppLog.d("datadata" + JsonUtils.getInstance().toJson(data.getNavbar()));
                            if (data.getNavbar() != null && data.getNavbar().size() > 0) {
                                // Taken from list entry 0, the same URL that chart 1 loads.
                                US_Url = data.getList().get(0).getUrl();
                                navbar = data.getNavbar();
                                list = data.getList();
                                // The name labels are tested together, so if any one is null, none
                                // of the five names is set.
                                if (tvMoneyName_1 != null && tvMoneyName_2 != null && tvMoneyName_3 != null && tvMoneyName_4 != null && tvMoneyName_5 != null) {
                                    tvMoneyName_1.setText(data.getList().get(0).getDisplayName());//5个币种,英文名
                                    tvMoneyName_2.setText(data.getList().get(1).getDisplayName());//5个币种,英文名
                                    tvMoneyName_3.setText(data.getList().get(2).getDisplayName());//5个币种,英文名
                                    tvMoneyName_4.setText(data.getList().get(3).getDisplayName());//5个币种,英文名
                                    tvMoneyName_5.setText(data.getList().get(4).getDisplayName());//5个币种,英文名
                                }
                                // Flag images come from navbar entries 0 to 4.
                                PicassoUtils.getInstance().picassoUrlImg_size(context, data.getNavbar().get(0).getFlag(), imgRate_1);
                                PicassoUtils.getInstance().picassoUrlImg_size(context, data.getNavbar().get(1).getFlag(), imgRate_2);
                                PicassoUtils.getInstance().picassoUrlImg_size(context, data.getNavbar().get(2).getFlag(), imgRate_3);
                                PicassoUtils.getInstance().picassoUrlImg_size(context, data.getNavbar().get(3).getFlag(), imgRate_4);
                                PicassoUtils.getInstance().picassoUrlImg_size(context, data.getNavbar().get(4).getFlag(), imgRate_5);

                                if (tv_1 != null && tv_2 != null && tv_3 != null && tv_4 != null && tv_5 != null) {
                                    tv_1.setText(data.getNavbar().get(0).getLatestPrice());//最新价格
                                    tv_2.setText(data.getNavbar().get(1).getLatestPrice());//最新价格
                                    tv_3.setText(data.getNavbar().get(2).getLatestPrice());//最新价格
                                    tv_4.setText(data.getNavbar().get(3).getLatestPrice());//最新价格
                                    tv_5.setText(data.getNavbar().get(4).getLatestPrice());//最新价格
                                }
                                // Appends every entry's URL, not just the first five.
                                for (int i = 0; i < data.getList().size(); i++) {
                                    proUrl.add(data.getList().get(i).getUrl());
                                }
                                tvZalraviaHomeName1.setText(data.getList().get(0).getTitle());
                                tvZalraviaHomeName2.setText(data.getList().get(1).getTitle());
                                tvZalraviaHomeName3.setText(data.getList().get(2).getTitle());
                                tvZalraviaHomeName4.setText(data.getList().get(3).getTitle());
                                tvZalraviaHomeName5.setText(data.getList().get(4).getTitle());
                                // Loading these pages fires onPageFinished later, which hides the
                                // placeholders.
                                webviewZalraviaHome1.loadUrl(data.getList().get(0).getUrl());
                                webviewZalraviaHome2.loadUrl(data.getList().get(1).getUrl());
                                webviewZalraviaHome3.loadUrl(data.getList().get(2).getUrl());
                                webviewZalraviaHome4.loadUrl(data.getList().get(3).getUrl());
                                webviewZalraviaHome5.loadUrl(data.getList().get(4).getUrl());
                                //获取五个首页的基准价
                                rate_1 = Double.parseDouble(list.get(0).getLatestPrice());
                                // These baselines come from list, while tv_1 to tv_5 above show
                                // navbar's price. The first quote tick compares with these values.
                                // A price string that is not a number makes Double.parseDouble
                                // throw.
                                rate_2 = Double.parseDouble(list.get(1).getLatestPrice());
                                rate_3 = Double.parseDouble(list.get(2).getLatestPrice());
                                rate_4 = Double.parseDouble(list.get(3).getLatestPrice());
                                rate_5 = Double.parseDouble(list.get(4).getLatestPrice());
                                if (data.getList() != null && data.getList().size() > 0) {
                                    if (list != null&&list.size()>0) {
                                        // The token request runs once per getRate reply. Its
                                        // success is the only thing that sets isRefresh, which
                                        // unlocks both repeating timers.
                                        getPriceToken();
                                    }
                                    // Each contract is stored before its getTimeShare call,
                                    // because that call builds its URL from country_n.
                                    country_1 = data.getList().get(0).getProductContract();//第1个品种的合约
                                    getTimeShare_1();
                                    country_2 = data.getList().get(1).getProductContract();//第2个品种的合约
                                    getTimeShare_2();
                                    country_3 = data.getList().get(2).getProductContract();//第3个品种的合约
                                    getTimeShare_3();
                                    country_4 = data.getList().get(3).getProductContract();//第4个品种的合约
                                    getTimeShare_4();
                                    country_5 = data.getList().get(4).getProductContract();//第5个品种的合约
                                    getTimeShare_5();
                                }
                                   // A change of zero or more counts as up and is coloured red.
                                   // For example, latest 1.1000 against last close 1.0980 gives
                                   // +0.0020, which is red. The setText after each block runs
                                   // whether or not the view was null.
                                   if(tvRate_1!=null){
                                       if ((Double.parseDouble(list.get(0).getLatestPrice())-Double.parseDouble(list.get(0).getPriceAtEndLastday())) >= 0) {
                                           tvRate_1.setTextColor(getResources().getColor(R.color.color_red));
                                           tvScale_1.setTextColor(getResources().getColor(R.color.color_red));
                                       } else {
                                           tvRate_1.setTextColor(getResources().getColor(R.color.color_green));
                                           tvScale_1.setTextColor(getResources().getColor(R.color.color_green));
                                       }
                                   }
                                // Only the price is set here. tvScale_n keeps its layout text
                                // until the first quote tick writes the percentage.
                                tvRate_1.setText(list.get(0).getLatestPrice() + "");
                                if(tvRate_2!=null){
                                    if((Double.parseDouble(list.get(1).getLatestPrice())-Double.parseDouble(list.get(1).getPriceAtEndLastday()))>=0){
                                        tvRate_2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_2.setTextColor(getResources().getColor(R.color.color_red));
                                    }else{
                                        tvRate_2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_2.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                tvRate_2.setText(list.get(1).getLatestPrice() + "");
                                if(tvRate_3!=null){
                                    if ((Double.parseDouble(list.get(2).getLatestPrice())-Double.parseDouble(list.get(2).getPriceAtEndLastday()))>=0) {
                                        tvRate_3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_3.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvRate_3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_3.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                tvRate_3.setText(list.get(2).getLatestPrice() + "");
                                if(tvRate_4!=null){
                                    if ((Double.parseDouble(list.get(3).getLatestPrice())-Double.parseDouble(list.get(3).getPriceAtEndLastday())) >= 0) {
                                        tvRate_4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_4.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvRate_4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_4.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                tvRate_4.setText(list.get(3).getLatestPrice() + "");
                                if(tvRate_5!=null){
                                    if ((Double.parseDouble(list.get(4).getLatestPrice())-Double.parseDouble(list.get(4).getPriceAtEndLastday())) >= 0) {
                                        tvRate_5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_5.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvRate_5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_5.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                tvRate_5.setText(list.get(4).getLatestPrice() + "");
                                // Only the exact string "0" hides the index entry. null and every
                                // other value show it.
                                if (data.getIsOpenDiniw() != null && data.getIsOpenDiniw().equals("0")) {//关闭
                                    lv_6.setVisibility(View.GONE);
                                } else {
                                    lv_6.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code) {
                    }
                });
            }
        }, ApiUtils.commenMap(context, null));

    }

    /**
     * Requests GET_BANNER again, this time only to decide on the daily pop-up. It shows when
     * alert_pic is non-empty and the stored TODAY_CALENDAR differs from today's value.
     */
    private void getBanner() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<TopicList>>() {
                }.getType(), new HttpCallback<TopicList>() {
                    @Override
                    public void success(TopicList data) {
                        if (data != null && data.getAlert_pic() != null && !PrefUtils.getString(Constans.TODAY_CALENDAR, context).equals(TimestampUtils.getTodayCalendar())) {
                            if (data.getAlert_pic() != null && data.getAlert_pic().size() > 0) {
                                // guide_Ad stores today's value, so further replies on the same
                                // day fail the test above.
                                guide_Ad(data.getAlert_pic());//每天第一次拉取活动
                            }
                        }
                    }

                    @Override
                    public void failed(int code) {
                    }
                });
            }
        }, ApiUtils.commenMap(context, null));
    }

    /**
     * Builds and shows a dialog with the first alert picture. Tapping the picture opens its link,
     * and the close image dismisses the dialog. The date is stored right after show(), so closing
     * the dialog has no bearing on whether it reappears today.
     */
    private void guide_Ad(final List<AlertPic> alert_pic) {
        final Dialog dialog_Ad;
        // The dialog is built on the cached context from initView.
        dialog_Ad = new Dialog(context, R.style.DialogTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        ImageView imgClose = (ImageView) v.findViewById(R.id.img_close);
        ImageView imgAd = (ImageView) v.findViewById(R.id.img_ad);
        // Only the first element of alert_pic is used; later elements are ignored.
        if (alert_pic != null && alert_pic.size() > 0) {
            if (alert_pic.get(0).getPic() != null) {
                Picasso.with(context).load(alert_pic.get(0).getPic()).transform(new CircleCornerForm()).into(imgAd);
            }
        }
        // Tapping the picture starts the detail page but does not dismiss the dialog.
        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewDetailActivity.class);
                intent.putExtra("url", alert_pic.get(0).getLink());
                startActivity(intent);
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
        // Writes today's calendar value, which getBanner and getNetData compare against before
        // acting on alert_pic.
        PrefUtils.putString(Constans.TODAY_CALENDAR, TimestampUtils.getTodayCalendar(), context);
    }

    /**
     * 获取五个品种的最新报价
     */
    private void getBranoVikPosition() {
        // Polled every second once isRefresh is true. Each of the five list entries is matched by
        // its abbreviate value against productContract in the reply array. A match updates that
        // slot's labels, flashes its tab against the previous price and adds one JiJiaoSuoPosition
        // to data. The error listener is empty, so a failed poll changes nothing and the next tick
        // tries again.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote?access_token=" + priceToken;
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The reply must be a bare JSON array. Anything else throws JSONException and
                    // is caught at the end.
                    JSONArray array = new JSONArray(response);
                    // Cleared before matching, so after a reply data holds only this reply's
                    // matches, in slot order.
                    data.clear();
                    // While list is null or empty, the reply is parsed but nothing is updated.
                    if (list != null && list.size() > 0) {
                        // The whole array is scanned once per slot. If two objects share a
                        // contract, both are processed, and the later one's values stay on screen.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            // Slot 1 is matched on getAbbreviate(), not getProductContract().
                            if (list.get(0).getAbbreviate().equals(productContract)) {
                                // getDouble and getString throw JSONException when a key is
                                // missing. The catch below then ends the whole update, so slots
                                // after the failing object keep their old values.
                                double latestPrice = object.getDouble("latestPrice");
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                double highestPrice = object.getDouble("highestPrice");
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                String dealStartTime = object.getString("dealStartTime");
                                String latestTime = object.getString("latestTime");
                                if (tv_1 != null) {
                                    // Strictly greater than zero here, so a price equal to last
                                    // close shows green in tv_1. The tvRate_1 test below uses >= 0
                                    // and shows red for the same price. Slots 3 to 5 use >= 0 for
                                    // both.
                                    if (latestPrice - priceAtEndLastday > 0) {//红色
                                        tv_1.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {//绿色
                                        tv_1.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                    if (tv_1 != null) {
                                        tv_1.setText(latestPrice + "");
                                    }
                                }
                                // Compares with the previous tick (or getRate's baseline): up
                                // flashes color_red_1, down flashes color_detail, and an equal
                                // price leaves the background as it is. For example, rate_1 =
                                // 1.1000 and a new price of 1.1005 gives a red_1 flash.
                                if (latestPrice > rate_1) {
                                    lv_1.setBackgroundColor(context.getResources().getColor(R.color.color_red_1));
                                }
                                if (latestPrice < rate_1) {
                                    lv_1.setBackgroundColor(context.getResources().getColor(R.color.color_detail));
                                }
                                // Posts what=1 to handler_1 after 500 ms, which repaints lv_1
                                // white. A task is scheduled even when the price did not change.
                                timerTask_color_1 = new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 1;
                                        handler_1.sendMessage(message);
                                    }
                                };
                                timer_color_1.schedule(timerTask_color_1, 500);// 500毫秒后恢复背景色
                                // Updated after the flash test, so the next tick compares with
                                // this price.
                                rate_1 = latestPrice;
                                if (tvRate_1 != null) {
                                    if ((latestPrice - priceAtEndLastday) >= 0) {
                                        tvRate_1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_1.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvRate_1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_1.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                // Change since the previous close as a fraction. Latest 1.1000
                                // with close 1.0890 gives 0.0110 / 1.0890 ≈ 0.0101, shown as
                                // "1.01%". A close of 0 gives an infinite or NaN double, which
                                // prints as "Infinity" or "NaN".
                                double nowPriceAndlastprice_rate_1 = ((latestPrice - priceAtEndLastday) / priceAtEndLastday);
                                tvRate_1.setText(latestPrice + "");
                                // String.format without a Locale uses the default locale, so the
                                // decimal separator follows the device setting.
                                tvScale_1.setText(String.format("%.2f", 100 * nowPriceAndlastprice_rate_1) + "%");
                                // Collects the raw quote fields for this slot into data.
                                JiJiaoSuoPosition sdk_diniw_item = new JiJiaoSuoPosition(latestPrice,
                                        priceAtBeginning, priceAtEndLastday,
                                        highestPrice, lowwestPrice,
                                        productContract, dealStartTime,
                                        latestTime);
                                data.add(sdk_diniw_item);
                            }
                        }
                        // Slot 2 uses the same steps with list index 1, tv_2, lv_2, rate_2 and the
                        // slot 2 rate views.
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
                                    tv_2.setText(latestPrice + "");
                                    // For tv_2 the text is set before the colour; for tv_1 it is
                                    // set after.
                                    if (latestPrice - priceAtEndLastday > 0) {//红色
                                        tv_2.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {//绿色
                                        tv_2.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                if (latestPrice > rate_2) {
                                    lv_2.setBackgroundColor(context.getResources().getColor(R.color.color_red_1));
                                }
                                if (latestPrice < rate_2) {
                                    lv_2.setBackgroundColor(context.getResources().getColor(R.color.color_detail));
                                }
                                timerTask_color_2 = new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 1;
                                        handler_2.sendMessage(message);
                                    }
                                };
                                timer_color_2.schedule(timerTask_color_2, 500);// 500毫秒后恢复背景色
                                rate_2 = latestPrice;
                                if (tvRate_2 != null) {
                                    if ((latestPrice - priceAtEndLastday) >= 0) {
                                        tvRate_2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_2.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvRate_2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_2.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                double nowPriceAndlastprice_rate_1 = ((latestPrice - priceAtEndLastday) / priceAtEndLastday);
                                tvRate_2.setText(latestPrice + "");
                                tvScale_2.setText(String.format("%.2f", 100 * nowPriceAndlastprice_rate_1) + "%");
                                JiJiaoSuoPosition sdk_diniw_item = new JiJiaoSuoPosition(latestPrice,
                                        priceAtBeginning, priceAtEndLastday,
                                        highestPrice, lowwestPrice,
                                        productContract, dealStartTime,
                                        latestTime);
                                data.add(sdk_diniw_item);
                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            if (list.get(2).getAbbreviate().equals(productContract)) {
                                double latestPrice = object.getDouble("latestPrice");
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                double highestPrice = object.getDouble("highestPrice");
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                String dealStartTime = object.getString("dealStartTime");
                                String latestTime = object.getString("latestTime");
                                if (tv_3 != null) {
                                    tv_3.setText(latestPrice + "");
                                    // From slot 3 on, tv_n uses >= 0, so an unchanged price is red
                                    // here.
                                    if (latestPrice - priceAtEndLastday >= 0) {//红色
                                        tv_3.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {//绿色
                                        tv_3.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                if (latestPrice > rate_3) {
                                    lv_3.setBackgroundColor(context.getResources().getColor(R.color.color_red_1));
                                }
                                if (latestPrice < rate_3) {
                                    lv_3.setBackgroundColor(context.getResources().getColor(R.color.color_detail));
                                }
                                timerTask_color_3 = new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 1;
                                        handler_3.sendMessage(message);
                                    }
                                };
                                timer_color_3.schedule(timerTask_color_3, 500);// 500毫秒后恢复背景色
                                rate_3 = latestPrice;
                                if (tvRate_3 != null) {
                                    if ((latestPrice - priceAtEndLastday) >= 0) {
                                        tvRate_3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_3.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvRate_3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_3.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                double nowPriceAndlastprice_rate_1 = ((latestPrice - priceAtEndLastday) / priceAtEndLastday);
                                tvRate_3.setText(latestPrice + "");
                                tvScale_3.setText(String.format("%.2f", 100 * nowPriceAndlastprice_rate_1) + "%");
                                JiJiaoSuoPosition sdk_diniw_item = new JiJiaoSuoPosition(latestPrice,
                                        priceAtBeginning, priceAtEndLastday,
                                        highestPrice, lowwestPrice,
                                        productContract, dealStartTime,
                                        latestTime);
                                data.add(sdk_diniw_item);
                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            if (list.get(3).getAbbreviate().equals(productContract)) {
                                double latestPrice = object.getDouble("latestPrice");
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                double highestPrice = object.getDouble("highestPrice");
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                String dealStartTime = object.getString("dealStartTime");
                                String latestTime = object.getString("latestTime");
                                if (tv_4 != null) {
                                    tv_4.setText(latestPrice + "");
                                    if (latestPrice - priceAtEndLastday >= 0) {//红色
                                        tv_4.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {//绿色
                                        tv_4.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                if (latestPrice > rate_4) {
                                    lv_4.setBackgroundColor(context.getResources().getColor(R.color.color_red_1));
                                }
                                if (latestPrice < rate_4) {
                                    lv_4.setBackgroundColor(context.getResources().getColor(R.color.color_detail));
                                }
                                timerTask_color_4 = new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 1;
                                        handler_4.sendMessage(message);
                                    }
                                };
                                timer_color_4.schedule(timerTask_color_4, 500);// 500毫秒后恢复背景色
                                rate_4 = latestPrice;
                                if (tvRate_4 != null) {
                                    if ((latestPrice - priceAtEndLastday) >= 0) {
                                        tvRate_4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_4.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvRate_4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_4.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                double nowPriceAndlastprice_rate_1 = ((latestPrice - priceAtEndLastday) / priceAtEndLastday);
                                tvRate_4.setText(latestPrice + "");
                                tvScale_4.setText(String.format("%.2f", 100 * nowPriceAndlastprice_rate_1) + "%");
                                JiJiaoSuoPosition sdk_diniw_item = new JiJiaoSuoPosition(latestPrice,
                                        priceAtBeginning, priceAtEndLastday,
                                        highestPrice, lowwestPrice,
                                        productContract, dealStartTime,
                                        latestTime);
                                data.add(sdk_diniw_item);
                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            if (list.get(4).getAbbreviate().equals(productContract)) {
                                double latestPrice = object.getDouble("latestPrice");
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                double highestPrice = object.getDouble("highestPrice");
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                String dealStartTime = object.getString("dealStartTime");
                                String latestTime = object.getString("latestTime");
                                if (tv_5 != null) {
                                    tv_5.setText(latestPrice + "");
                                    if (latestPrice - priceAtEndLastday >= 0) {//红色
                                        tv_5.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {//绿色
                                        tv_5.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                if (latestPrice > rate_5) {
                                    lv_5.setBackgroundColor(context.getResources().getColor(R.color.color_red_1));
                                }
                                if (latestPrice < rate_5) {
                                    lv_5.setBackgroundColor(context.getResources().getColor(R.color.color_detail));
                                }
                                timerTask_color_5 = new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 1;
                                        handler_5.sendMessage(message);
                                    }
                                };
                                timer_color_5.schedule(timerTask_color_5, 500);// 500毫秒后恢复背景色
                                rate_5 = latestPrice;
                                if (tvRate_5 != null) {
                                    if ((latestPrice - priceAtEndLastday) >= 0) {
                                        tvRate_5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvScale_5.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvRate_5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvScale_5.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                double nowPriceAndlastprice_rate_1 = ((latestPrice - priceAtEndLastday) / priceAtEndLastday);
                                tvRate_5.setText(latestPrice + "");
                                tvScale_5.setText(String.format("%.2f", 100 * nowPriceAndlastprice_rate_1) + "%");
                                JiJiaoSuoPosition sdk_diniw_item = new JiJiaoSuoPosition(latestPrice,
                                        priceAtBeginning, priceAtEndLastday,
                                        highestPrice, lowwestPrice,
                                        productContract, dealStartTime,
                                        latestTime);
                                data.add(sdk_diniw_item);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Only the stack trace is printed. The views keep whatever values were set
                    // before the exception.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);
    }

    /**
     * 获取priceToken
     */
    private void getPriceToken() {
        // An empty map goes into ApiUtils.commenMap, so the request carries only the common
        // parameters.
        Map<String, String> params = new HashMap<String, String>();
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRICE_CENTENT), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取报价中心的token==" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<PriceCenter>>() {
                }.getType(), new HttpCallback<PriceCenter>() {
                    @Override
                    public void success(PriceCenter data) {
                        if (data != null) {
                            // The token is stored and polling enabled together. A null data or a
                            // failed reply leaves isRefresh false, and this class has no other
                            // path that sets it.
                            priceToken = data.getAccess_token();
                            isRefresh = true;
                        }

                    }

                    @Override
                    public void failed(int code) {
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, ApiUtils.commenMap(context, params));
    }
    /**
     * 获取分时图或者k线图数据(close)---eur
     */
    private void getTimeShare_1() {
        // Builds the candle URL from the contract in country_1, with type fixed at 1 and number
        // fixed at 100. The reply is parsed into a JijiaoTest, wrapped with type_1 in a
        // JiJiaoKLineData, converted back to JSON and passed to the page's giveKLinerData
        // function. Called once from getRate and then every 15 seconds by the chart timer.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + 1 + "&product=" + country_1 + "&number=" + 100;
        AppLog.d("urlurlurl===" + url);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Gson-style mapping through JsonUtils. A reply that is not valid JSON for
                // JijiaoTest is not caught in this listener.
                JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_1, jijiaoTest);
                // Serialised again so the page receives the wrapped form that includes type_1.
                String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                if (webviewZalraviaHome1 != null) {
                    // JSONObject.quote turns the JSON into a JavaScript string literal with quotes
                    // and escapes. For example, {"k":1} becomes "{\"k\":1}", so the page function
                    // gets one string argument and the text cannot break the javascript: call.
                    webviewZalraviaHome1.loadUrl("javascript:" + "giveKLinerData" + "(" + JSONObject.quote(response_data) + ")");
                }
            }
        }, new Response.ErrorListener() {
            // A failed request leaves the chart showing its previous data until the next 15-second
            // tick.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);
    }

    /**
     * 获取分时图或者k线图数据(close)---gbp
     */
    private void getTimeShare_2() {
        // Same flow for slot 2, using country_2, type_2 and the second chart.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + 1 + "&product=" + country_2 + "&number=" + 100;
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_2, jijiaoTest);
                String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                if (webviewZalraviaHome2 != null) {
                    webviewZalraviaHome2.loadUrl("javascript:" + "giveKLinerData" + "(" + JSONObject.quote(response_data) + ")");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);
    }

    /**
     * 获取分时图或者k线图数据(close)---jpy
     */
    private void getTimeShare_3() {
        // Same flow for slot 3, using country_3, type_3 and the third chart.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + 1 + "&product=" + country_3 + "&number=" + 100;
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_3, jijiaoTest);
                String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                if (webviewZalraviaHome3 != null) {
                    webviewZalraviaHome3.loadUrl("javascript:" + "giveKLinerData" + "(" + JSONObject.quote(response_data) + ")");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);
    }

    /**
     * 获取分时图或者k线图数据(close)---aud
     */
    private void getTimeShare_4() {
        // Same flow for slot 4, using country_4, type_4 and the fourth chart.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + 1 + "&product=" + country_4 + "&number=" + 100;
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_4, jijiaoTest);
                String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                if (webviewZalraviaHome4 != null) {
                    webviewZalraviaHome4.loadUrl("javascript:" + "giveKLinerData" + "(" + JSONObject.quote(response_data) + ")");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);
    }

    /**
     * 获取分时图或者k线图数据(close)---nzd
     */
    private void getTimeShare_5() {
        // Same flow for slot 5, using country_5, type_5 and the fifth chart.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + 1 + "&product=" + country_5 + "&number=" + 100;
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_5, jijiaoTest);
                String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                if (webviewZalraviaHome5 != null) {
                    webviewZalraviaHome5.loadUrl("javascript:" + "giveKLinerData" + "(" + JSONObject.quote(response_data) + ")");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);
    }

    /**
     * 买卖
     *
     * @param isBuyUp  true为买涨，false为卖跌
     * @param position 0为5个货币其中的第一个，1为5个货币其中的第二个，以此类推
     * @param tvRate  最新价
     * @param tvScale  涨跌率
     */
    private void startIntentBuy(boolean isBuyUp, int position, TextView tvRate, TextView tvScale) {
        // Reuses the shared intent field, which is replaced with a fresh Intent each time.
        intent = new Intent(getActivity(), CurrentPriceOrderActivity.class);//即时下单
        intent.putExtra("buyUp", isBuyUp);//买涨
        if (list != null && list.size() > 0) {
            // Product and SKU come from the second entry (index 1) of the slot's products. For
            // position 2, that is list.get(2).getProducts().get(1). The products list needs at
            // least two entries.
            intent.putExtra("productId", list.get(position).getProducts().get(1).getProductId());
            intent.putExtra("productSkuId", list.get(position).getProducts().get(1).getProductSkuId());
            intent.putExtra("Select_SkuId", list.get(position).getProductSkuId());
            intent.putExtra("Select_ProId", list.get(position).getProductId());
            intent.putExtra("currency", list.get(position).getAbbreviate());
        }
        // Added even when priceToken is still null.
        intent.putExtra("priceToken", priceToken);
        if (navbar != null && navbar.size() > 0) {
            // Puts the Navbar object under "abbreviate". When list is present, the string put
            // under the same key below replaces it, because Intent extras keep one value per key.
            intent.putExtra("abbreviate", navbar.get(position));
        }
        // Unlike the block above, this test bounds the position against list size. navbar is read
        // here without a null check.
        if (list != null && position < list.size()) {
            intent.putParcelableArrayListExtra("pro_list", (ArrayList<Products>) list.get(position).getProducts());
            intent.putExtra("abbreviate", navbar.get(position).getAbbreviate());
        }
        // Reads the price and percentage text currently on screen, so the order screen gets the
        // last values the quote poll wrote.
        intent.putExtra("rate", tvRate.getText().toString().trim());
        intent.putExtra("scale", tvScale.getText().toString().trim());
        startActivity(intent);
    }
    /**
     * 客户端新增标签：获取标签----大标题
     */
    private void getNetDatatitle() {
        // Loads the detail-title list with only the common parameters. It is sent as the
        // "dataTitle" extra to the detail screen.
        Map<String, String> params = new HashMap<String, String>();
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.DETAIL_TITLE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("我的中获取信息失败，登陆response＝＝＝" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<List<DetailTitle>>>() {
                }.getType(), new HttpCallback<List<DetailTitle>>() {
                    @Override
                    public void success(List<DetailTitle> data) {
                        // A null or empty reply keeps the earlier value, which is null before the
                        // first success.
                        if (data != null && data.size() > 0) {
                            dataTitle = data;
                        }
                    }

                    @Override
                    public void failed(int code) {
                    }
                });
            }
        }, ApiUtils.commenMap(context, params));

    }

    /**
     * Reloads nothing; it only hides the refresh spinner after 2000 ms. The screen's data still
     * comes only from the timers and the first-load requests.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // new Handler() takes the looper of the thread that calls onRefresh, so setRefreshing
            // runs on that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {//2秒后结束刷新
                    swipeLayout.setRefreshing(false);
                }
            }, 2000);
        }
    };
}
