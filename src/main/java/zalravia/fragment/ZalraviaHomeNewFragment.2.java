package zalravia.fragment;
import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.PrefUtils;
import disk.micro.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import zalravia.eventbus.ScrollViewListener;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.view.ObservableScrollView;

/**
 * Home screen with five stacked sections and a five-slot indicator; exactly one of img_1..img_5 is
 * visible at a time, chosen from how far the scroll view has scrolled.
 */
public class ZalraviaHomeNewFragment extends MyBaseFragment {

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
    @Bind(R.id.tv_1)
    TextView tv_1;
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
    @Bind(R.id.lv_item_1)
    LinearLayout lvItem_1;
    @Bind(R.id.id_stickynavlayout_indicator)
    LinearLayout idStickynavlayoutIndicator;
    @Bind(R.id.id_scrollview)
    ObservableScrollView idScrollview;
    @Bind(R.id.swipeLayout)
    MySwipeRefreshLayout swipeLayout;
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
     * Set when a tab is tapped so that the next scroll callback is ignored; cleared by that
     * callback.
     */
    private boolean click;

    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();

    /**
     * type_1..type_5 all start as "1" and type_time_1..type_time_5 as "2". These are the starting
     * values for the five sections.
     */
    private String type_1 = "1";
    private String type_2 = "1";
    private String type_3 = "1";
    private String type_4 = "1";
    private String type_5 = "1";

    private String type_time_1 = "2";
    private String type_time_2 = "2";
    private String type_time_3 = "2";
    private String type_time_4 = "2";
    private String type_time_5 = "2";

    // Hides the refresh indicator again after two seconds
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The Handler is created on the thread running onRefresh and posts back to it. The
            // spinner is always cleared after 2000 ms whatever happens to any reload.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(false);
                }
            }, 2000);
        }
    };
    List<JiJiaoSuoPosition> data = new ArrayList<>();
    private List<String> networkImages;
    private ArrayList<String> proUrl;
    private Context context;

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_fragment_yigouhome_new;
    }


    @Override
    public void initView() {
        // Registering with EventBus here means the fragment receives events from this point. A
        // second call to initView on the same instance would register it again.
        EventBus.getDefault().register(this);

        // A large touch slop means a drag must travel further before the swipe layout starts a
        // refresh, which leaves ordinary vertical drags to the scroll view.
        swipeLayout.setTouchSlop(300);

        // context must be set before the helpers and the scroll listener below use it for dip2px
        // and preferences.
        context = getActivity();

        proUrl = new ArrayList<>();
        networkImages = new ArrayList<>();
        getNetData();

        getRate();
        getBanner();

        // proUrl is replaced with a new empty list after getNetData, getRate and getBanner have
        // run. Anything those calls added to the earlier list synchronously is dropped from this
        // field.
        proUrl = new ArrayList<>();
        webViewSetting();

        // The first-enter flag is written only when it is not already "1", so later calls leave it
        // unchanged.
        if (!PrefUtils.getString(Constans.FIRST_ENTER_NEW, context).equals("1")) {
            PrefUtils.putString(Constans.FIRST_ENTER_NEW, "1", context);
        }

        /**
         * 监听scrollerview 移动了多少距离   修改tablayout的位置
         */
        idScrollview.setScrollViewListener(new ScrollViewListener() {


            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // A scroll that follows a tap (click true) is skipped once and the flag is
                // cleared, so the indicator keeps the tab chosen by the tap instead of being
                // recomputed mid-scroll.
                if (click == false) {
                    //下滑
                    if (oldy < y && y - oldy > 15) {

                        // Band edges are multiples of one section's measured height, taken from
                        // lvItem_1, less 40dp converted to pixels. This assumes all five sections
                        // are the same height. Example: height 1000px and 40dp = 120px gives edges
                        // at 880, 1880, 2880 and 3880.
                        if (oldy < (lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.VISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // Comparisons are strict, so an oldy exactly on a band edge matches no
                        // band and the previous tab stays visible.
                        if (oldy > (lvItem_1.getMeasuredHeight() - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 2 - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.VISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // This band is moved up a further 50 pixels at both ends, so it overlaps
                        // the end of the second band. With the numbers above it spans 1830 to
                        // 2830, and an oldy between 1830 and 1880 shows img_3, because it is set
                        // after img_2.
                        if (oldy > (lvItem_1.getMeasuredHeight() * 2 - 50 - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 3 - 50 - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.VISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // The upper edge also subtracts the indicator bar's own height. An oldy
                        // between that edge and the start of the last band therefore matches no
                        // band and leaves the previous tab showing.
                        if (oldy > (lvItem_1.getMeasuredHeight() * 3 - AndroidUtils.dip2px(context, 40)) && oldy < (lvItem_1.getMeasuredHeight() * 4 - idStickynavlayoutIndicator.getMeasuredHeight() - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.VISIBLE);
                            img_5.setVisibility(View.INVISIBLE);
                        }

                        // The last band has no upper edge, so any scroll past four section heights
                        // minus 40dp selects the fifth tab.
                        if (oldy > (lvItem_1.getMeasuredHeight() * 4 - AndroidUtils.dip2px(context, 40))) {
                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.VISIBLE);
                        }
                        //上滑
                    } else if (oldy > y && oldy - y > 15) {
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

                        if (oldy > (lvItem_1.getMeasuredHeight() * 4 - AndroidUtils.dip2px(context, 40))) {

                            img_1.setVisibility(View.INVISIBLE);
                            img_2.setVisibility(View.INVISIBLE);
                            img_3.setVisibility(View.INVISIBLE);
                            img_4.setVisibility(View.INVISIBLE);
                            img_5.setVisibility(View.VISIBLE);
                        }
                    }


                } else {
                    click = false;
                }
            }
        });

    }
}
