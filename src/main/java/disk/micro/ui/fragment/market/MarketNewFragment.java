/*
 * Shows the market home list. Product rows come from a "jsonHome" argument list or from a
 * product-data request, and a banner header comes from a banner request. A quote poll every 2000
 * ms narrows the latest prices to the first three listed products and hands them to the adapter.
 * onCreate starts a half-hourly token refresh and the banner request, and initView wires the list,
 * pull-to-refresh and the title fade. onResume restarts the poll, onStop stops it and onDestroy
 * cancels both timers. Shared preferences carry the one-time guide flags, the stored tokens, the
 * price URL and the date the ad dialog was last shown.
 */
package disk.micro.ui.fragment.market;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.activity.market.GuideActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.activity.webview.WebViewDetailActivity;
import disk.micro.ui.adapter.MarketNewAdapter;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.AlertPic;
import disk.micro.ui.entity.JsonHome;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.NewHandData;
import disk.micro.ui.entity.ProData;
import disk.micro.ui.entity.ProPrice;
import disk.micro.ui.entity.ProPriceHome;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.Topic;
import disk.micro.ui.entity.TopicList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.CircleCornerForm;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

public class MarketNewFragment extends MyBaseFragment {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.refresh)
    MySwipeRefreshLayout refresh;
    @Bind(R.id.lv_tips)
    LinearLayout lvTips;
    @Bind(R.id.lv_top)
    LinearLayout lvTop;
    @Bind(R.id.tv_title_1)
    TextView tvTitle_1;

    /**
     * Banner image URLs passed to setPages. addAndBrodcast appends to this list, and nothing in
     * this class clears it.
     */
    private List<String> networkImages = new ArrayList<>();
    private MarketNewAdapter adapter;
    /**
     * Last parsed quote response from getProList, replaced on each poll.
     */
    ProPriceHome proPriceHome;
    private Context context;
    private int lastVisibleCount;
    private JsonHome jsonHome = null;

    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();

    private TimerTask timerTask = null;
    private Timer timer = new Timer();

    /**
     * Scroll distance in pixels at which the title reaches full opacity. It is also used as the
     * scroll value once the first row has left the screen.
     */
    private final int DISTANCE = 500;
    /**
     * Products shown in the list, from the fragment argument or from getProData. getProList
     * matches prices against its first three entries.
     */
    private List<ProData> return_data;
    /**
     * Prices kept by the latest poll, in the order of return_data's first three products.
     */
    List<ProPrice> proPrices_new;
    /**
     * Set to true when either guide_one button is pressed.
     */
    private boolean isShowDialogAds;

    /**
     * Sets the status bar colour as a side step before returning the layout.
     */
    @Override
    public int getLayoutResId() {
        //初始化状态栏
        ActivityUtils.initStatusBar(getActivity(), R.color.actionbar_press);
        return R.layout.fragment_newmarket;
    }

    /**
     * Calls methods on tvTitle_1, lvTips, refresh and listview straight away, so the bound views
     * must already be present. The adapter is created here, but it is set on the list only by
     * addAndBrodcast or showListWithoutHeader, after the banner request answers.
     */
    @Override
    public void initView() {
        tvTitle_1.setText("行情");
        context = getActivity();
        lvTips.setOnClickListener(this);
        adapter = new MarketNewAdapter(getActivity(), new ArrayList<ProData>());

        //新手引导网络请求
        getNewHandData();

        //    首页刷新
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the product list, and getProData turns the spinner off
                // on both success and error.
                getProData();
            }
        });
        refresh.setTouchSlop(300);

        // getArguments must be non-null here, or this call throws. Given a list, the rows appear
        // without a request; a missing list triggers getProData instead.
        return_data = getArguments().getParcelableArrayList("jsonHome");
        if (return_data != null) {
            adapter.addItem(return_data);
        } else {
            getProData();
        }

        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Index just past the last visible row: a first visible row of 3 with 5 visible
                // gives 8.
                lastVisibleCount = firstVisibleItem + visibleItemCount;
                int scrollY = 0;
                // The real offset can be read only while row 0 (the banner header, when attached)
                // is on screen. scrollY is then how far its top has moved above the list top. Any
                // later first row counts as fully scrolled.
                if (firstVisibleItem == 0) {
                    View itemView = listview.getChildAt(0);
                    if (itemView != null) {
                        int top = itemView.getTop();
                        scrollY = 0 - top;
                    }

                } else {
                    scrollY = DISTANCE;
                }
                // Above 100 px the title shows with alpha scrollY / 500. A top of -250 gives
                // scrollY 250 and alpha 0.5, and any later first row gives 500 and alpha 1. Row 0
                // scrolled more than 500 px gives a scale above 1, so the alpha from the previous
                // call stays.
                if (scrollY > 100) {
                    tvTitle_1.setVisibility(View.VISIBLE);
                    tvTitle_1.setBackgroundColor(getActivity().getResources().getColor(R.color.color_title));
                    float scale = scrollY * 1.0f / DISTANCE;
                    if (scale >= 0 && scale <= 1) {
                        tvTitle_1.setAlpha(scale);
                    }
                } else {
                    // At 100 px or less the title hides and takes the action bar colour again.
                    tvTitle_1.setVisibility(View.INVISIBLE);
                    tvTitle_1.setBackgroundColor(getActivity().getResources().getColor(R.color.actionbar_press));
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //    半小时刷新令牌
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread. When the fragment has no activity, that
                // tick is skipped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            refreshToken();
                        }
                    });
                }
            }
        };
        // Runs immediately and then every 30 * 60 * 1000 ms. The callback hops to the UI thread,
        // and onDestroy cancels this timer.
        timer_refresg.schedule(timerTask_refresh, 0, 30 * 60 * 1000);

        // The header is only attached when this succeeds. If the banner fails, the list adapter
        // is set without the header.
        getBanner();
    }

    @Override
    public void onResume() {
        super.onResume();

        //    新手指引
        if (PrefUtils.getBoolean(Constans.FIRST_INDICATE, true, getActivity())) {
            // The tips bar keeps showing until the user taps it, which stores FIRST_INDICATE as
            // false in onClick. While the flag is unset it reads as true.
            lvTips.setVisibility(View.VISIBLE);
        }
//        添加轮询
        if (timerTask != null) {
            // Cancelling the old task keeps a second onResume from leaving two polls running on
            // the one Timer.
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The poll requests prices only once the IS_LOAD preference is true;
                            // it defaults to false.
                            if (PrefUtils.getBoolean(Constans.IS_LOAD, false, getActivity())) {
                                getProList();
                            }
                        }
                    });
                }
            }
        };
        // Delay 0, period 2000 ms. Each onResume schedules a new task on the same Timer, after
        // cancelling the earlier one; onStop cancels it too.
        timer.schedule(timerTask, 0, 2000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_tips:
                // Hides the tips bar for good, because the stored false flag keeps onResume from
                // showing it again.
                lvTips.setVisibility(View.GONE);
                //标识 不再提示
                PrefUtils.putBoolean(Constans.FIRST_INDICATE, false, getActivity());
                break;

            case R.id.lv_right:
                // Setting FIRST_ENTER first makes getNewHandData's success open GuideActivity even
                // if the guide was seen before.
                PrefUtils.putBoolean(Constans.FIRST_ENTER, true, getActivity());
                getNewHandData();
                break;
        }
    }

    /**
     * The response replaces return_data, so the next poll matches prices against the new products.
     */
    private void getProData() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRODATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // refresh is null after unbind, so a response that arrives after onDestroy skips
                // the spinner.
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
                jsonHome = new JsonHome(s);
                // addItem is passed the parsed product list, and the parsed JsonHome is kept in
                // jsonHome. return_data takes the parsed list, so quote matching uses it.
                return_data = jsonHome.getReturn_data();
                adapter.addItem(return_data);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (refresh != null) {
                    refresh.setRefreshing(false);
                }
            }
        }, ApiUtils.commenMap(getActivity(), null));
    }

    private void getBanner() {
        // The response is parsed by getResult. Success builds the header, and the daily ad dialog
        // may follow.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("\u75f0\u5598\u5e7f\u544a====" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<TopicList>>() {
                }.getType(), new HttpCallback<TopicList>() {
                    @Override
                    public void success(final TopicList data) {
                        // The views may be unbound or the fragment detached by the time the answer
                        // arrives; then no header is built.
                        if (listview == null || getActivity() == null) {
                            return;
                        }
                        if (data != null) {
                            addAndBrodcast(data);
                            //App每天第一次进来首页, 就会弹出当日公告
                            if (data.getAlert_pic() != null && !PrefUtils.getString(Constans.TODAY_CALENDAR, getActivity()).equals(TimestampUtils.getTodayCalendar())) {
                                //每天启动第一次弹出对话框
                                if (data.getAlert_pic() != null && data.getAlert_pic().size() > 0) {
                                    // The ad needs three things: a non-empty alert_pic list, a
                                    // stored TODAY_CALENDAR that differs from today, and a
                                    // non-empty FIRST_LAUNCH value. On the very first launch
                                    // FIRST_LAUNCH is empty, so only "first" is stored and no
                                    // dialog shows. TODAY_CALENDAR stays unchanged, so the next
                                    // banner load that day shows the ad.
                                    if (!TextUtils.isEmpty(PrefUtils.getString(Constans.FIRST_LAUNCH, getActivity()))) {
                                        guide_Ad(data.getAlert_pic());
                                    } else {
                                        PrefUtils.putString(Constans.FIRST_LAUNCH, "first", getActivity());
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void failed(int code) {
                        // A parse failure still shows the rows, without the header.
                        showListWithoutHeader();
                    }
                });
                // getResult calls nothing for a non-200 code or a missing list: the list is then
                // shown without the header.
                showListWithoutHeader();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error likewise shows the rows without the header.
                showListWithoutHeader();
            }
        }, ApiUtils.commenMap(getActivity(), null));
    }

    /**
     * Sets the adapter only if none is set yet, so it never replaces the one addAndBrodcast set
     * with its header in front. Repeated calls do nothing further.
     */
    private void showListWithoutHeader() {
        if (listview != null && listview.getAdapter() == null) {
            listview.setAdapter(adapter);
        }
    }

    private void addAndBrodcast(final TopicList data) {
        // Inflates a header holding a banner, a scrolling hot-list text and a guide link, then
        // adds it to the list and sets the adapter.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_add, null);
        ConvenientBanner convenientBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);
        MarqueeTextView textView = (MarqueeTextView) view.findViewById(R.id.marquee_1);
        LinearLayout lv_tip = (LinearLayout) view.findViewById(R.id.lv_tip);
        // Tapping the header's guide link forces the guide the same way the lv_right click does.
        lv_tip.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PrefUtils.putBoolean(Constans.FIRST_ENTER, true, context);
                getNewHandData();
            }
        });
        if (data.getHot_list() != null) {
            textView.setContentData(data.getHot_list(), context);
        }
        if (data.getTopic_list() != null && data.getTopic_list().size() > 0) {
            // For each topic, its picture is appended and the banner is restarted with the whole
            // list so far. After the loop the banner holds every topic picture: three topics give
            // three pages.
            for (int i = 0; i < data.getTopic_list().size(); i++) {
                networkImages.add(((Topic) data.getTopic_list().get(i)).getPic());
                convenientBanner.startTurning(3000);//开始自动翻页
                convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, networkImages)
                        .setPageIndicator(new int[]{R.mipmap.point_small, R.mipmap.point_big})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                //点击进入新界面
                                MobclickAgent.onEvent(getActivity(), "banner" + position);
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                // position indexes topic_list. This lines up with the pages while
                                // networkImages holds only this call's pictures.
                                intent.putExtra("url", ((Topic) data.getTopic_list().get(position)).getLink());
                                startActivity(intent);
                            }
                        });
            }
        }

        // The header goes in before setAdapter. Once the adapter is set, showListWithoutHeader
        // leaves the list as it is.
        listview.addHeaderView(view);
        listview.setAdapter(adapter);
    }

    private void getProList() {
        proPrices_new = new ArrayList<>();
        // Polls the URL stored under PRICE with no error listener, so a failed poll leaves the
        // rows unchanged.
        VolleryUtils.get(PrefUtils.getString(Constans.PRICE, getActivity()), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                proPriceHome = new ProPriceHome(s);
                if (proPriceHome != null) {
                    if (proPriceHome.proPrices != null && proPriceHome.proPrices.size() > 0) {
                        // Three passes keep the result in product order: with products A and B and
                        // prices [B, C, A], the list becomes [A, B]. A price whose contract
                        // matches none of the first three products is dropped, and one listed
                        // twice is added twice.
                        for (int i = 0; i < proPriceHome.proPrices.size(); i++) {
                            if (return_data != null && return_data.size() > 0 && proPriceHome.proPrices.get(i).getProductContract().equals(return_data.get(0).getProductNo())) {
                                proPrices_new.add(proPriceHome.proPrices.get(i));
                            }
                        }
                        for (int i = 0; i < proPriceHome.proPrices.size(); i++) {
                            if (return_data != null && return_data.size() > 1 && proPriceHome.proPrices.get(i).getProductContract().equals(return_data.get(1).getProductNo())) {
                                proPrices_new.add(proPriceHome.proPrices.get(i));
                            }
                        }
                        for (int i = 0; i < proPriceHome.proPrices.size(); i++) {
                            if (return_data != null && return_data.size() > 2 && proPriceHome.proPrices.get(i).getProductContract().equals(return_data.get(2).getProductNo())) {
                                proPrices_new.add(proPriceHome.proPrices.get(i));
                            }
                        }
                        // adapter.refresh gets the filtered list even when it is empty, as long as
                        // the response had prices.
                        if (adapter != null && proPriceHome.proPrices != null && proPriceHome.proPrices.size() > 0) {
                            adapter.refresh(proPrices_new);
                        }
                    }
                }
            }
        }, null);
    }

    //刷新令牌
    private void refreshToken() {
        Map params = new HashMap<>();
        // The stored refresh token is sent along with the common request parameters.
        params.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String return_code = jsonObject.getString("return_code");
                    // Only a "200" code reaches getResult. A response without return_code, or one
                    // that is not JSON, throws JSONException and is only printed.
                    if (return_code.equals("200")) {
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                        }.getType(), new HttpCallback<Login>() {
                            @Override
                            public void success(Login data) {
                                if (data != null) {

                                    // Both tokens are replaced together, so the next half-hourly
                                    // run sends the refresh token from this response.
                                    PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), getActivity());
                                    PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), getActivity());
                                }
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, ApiUtils.commenMap(getActivity(), params));
    }

    //    获取新手引导
    private void getNewHandData() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_GUIDE_IMG), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String return_code = jsonObject.getString("return_code");
                    // Any return code other than 10027 goes on to parsing.
                    if (!return_code.equals(""+10027)) {
                        //新手指引栏数据解析
                        JsonDataUtils.getResult(s, new TypeToken<ResultTO<NewHandData>>() {
                        }.getType(), new HttpCallback<NewHandData>() {
                            @Override
                            public void success(NewHandData data) {
                                if (data != null) {

                                    // FIRST_ENTER reads as true when unset, so the guide opens on
                                    // the first visit. onClick and the header link set it to true
                                    // to open the guide again, and nothing in this method sets it
                                    // back to false.
                                    if(PrefUtils.getBoolean(Constans.FIRST_ENTER, true, getActivity())){
                                        Intent intent = new Intent(getActivity(), GuideActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("imgdata", data);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void failed(int code) {
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace(); 
                }

            }
        }, ApiUtils.commenMap(getActivity(), null));
    }

//    显示新手指引
    private void guide_one(final NewHandData data) {
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTheme);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_guide, null);
        // Both flags are cleared as soon as the dialog is built, before the user picks a button.
        // After that, neither the guide request nor the tips bar comes back.
        PrefUtils.putBoolean(Constans.FIRST_ENTER, false, getActivity());
        PrefUtils.putBoolean(Constans.FIRST_INDICATE, false, getActivity());
        TextView tv_oldcar = (TextView) v.findViewById(R.id.tv_oldcar);
        TextView tv_new = (TextView) v.findViewById(R.id.tv_new);
        final LinearLayout lv_button = (LinearLayout) v.findViewById(R.id.lv_button);
        ImageView img_guide = (ImageView) v.findViewById(R.id.img_guide);
        if (getActivity() != null) {
            // Loads the first entry of getPiclist, so the array must hold at least one picture.
            GlideUtils.loadImg(this, data.getPiclist()[0], img_guide);
        }

        tv_oldcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                isShowDialogAds = true;
            }
        });

        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the button row, then opens GuideActivity with the same guide data before
                // closing the dialog.
                lv_button.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), GuideActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("imgdata", data);
                intent.putExtras(bundle);
                startActivity(intent);
                dialog.dismiss();
                isShowDialogAds = true;
            }
        });

        dialog.setContentView(v);
        dialog.show();
    }

//    显示广告栏
    private void guide_Ad(final List<AlertPic> alert_pic) {

        final Dialog dialog_Ad = new Dialog(getActivity(), R.style.DialogTheme);
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_ad, null);
        ImageView img_close = (ImageView) v.findViewById(R.id.img_close);
        ImageView img_ad = (ImageView) v.findViewById(R.id.img_ad);
        if (alert_pic != null && alert_pic.size() > 0) {
            // Only the first alert picture is shown, with the CircleCornerForm transform.
            Picasso.with(getActivity()).load(alert_pic.get(0).getPic()).transform(new CircleCornerForm()).into(img_ad);
        }

        img_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WebViewDetailActivity.class);
                // Opens the first alert's link, and the dialog stays open until the close icon is
                // tapped.
                intent.putExtra("url", alert_pic.get(0).getLink());
                startActivity(intent);
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_Ad.dismiss();
            }
        });

        dialog_Ad.setContentView(v);
        // Today's date is stored right after the dialog shows, so getBanner's date check skips the
        // dialog until the day changes.
        dialog_Ad.show();
        if (isShowDialogAds) {

        }
        //存储当日时间
        PrefUtils.putString(Constans.TODAY_CALENDAR, TimestampUtils.getTodayCalendar(), getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the polling task is cancelled; its Timer stays alive for onResume to schedule
        // again. The token timer keeps running while the fragment is stopped.
        if (timerTask != null) {
            timerTask.cancel();
        }
        //优化断开glide
        if(Util.isOnMainThread()){
            // Pauses this fragment's Glide requests, then destroys them through its request
            // manager; this runs only on the main thread.
            Glide.with(this).pauseRequests();
            Glide.with(this).onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled Timer accepts no new tasks, so both timers are done for good once the
        // fragment is destroyed.
        timer_refresg.cancel();
        timer.cancel();
        // After unbind the bound views are null, which the late network callbacks check for.
        ButterKnife.unbind(this);
        if(Util.isOnMainThread()){
        }
    }
}
