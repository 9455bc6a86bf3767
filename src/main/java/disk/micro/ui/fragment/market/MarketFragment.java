/*
 * Builds the market tab. On view creation it fetches banner topics and a headline, fetches the
 * product list and inflates one card per product into lvProData, and starts two timers. One timer
 * polls price quotes every 3 seconds while isRefresh is true; the other refreshes the stored
 * access and refresh tokens every ten minutes, starting immediately. Both timers are cancelled in
 * onDestroyView and rebuilt in initView. Card buy buttons open trade screens only when an access
 * token is stored, otherwise the login screen; banner items, the headline and card bodies open
 * their links in WebViewActivity.
 */
package disk.micro.ui.fragment.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.activity.home.BuyupActivity;
import disk.micro.ui.activity.home.OpenPositionDropActivity;
import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Hot;
import disk.micro.ui.entity.JsonHome;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ProData;
import disk.micro.ui.entity.ProPrice;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.Topic;
import disk.micro.ui.entity.TopicList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.JsSetting;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.NetworkImageHolderView;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class MarketFragment extends MyBaseFragment {


    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.tv_announce)
    TextView tvAnnounce;
    @Bind(R.id.lv_proData)
    LinearLayout lvProData;
    /**
     * Reassigned for every product row in setProData, so once all rows are added these point at
     * the last row's price and change views.
     */
    TextView tvBuildPrice;
    TextView tvBuildrise;

    @Bind(R.id.img_right)
    ImageView imgRight;
    /**
     * Banner picture URLs, appended in topic order by getBanner and handed to the banner as its
     * pages.
     */
    private List<String> networkImages = new ArrayList<>();
    private JsonHome jsonHome = null;
    private TimerTask timerTask = null;
    private TimerTask timerTask_refresh = null;
    /**
     * These initial instances are replaced in initView; they are only what onDestroyView would
     * cancel if initView had not run.
     */
    private Timer timer_refresg = new Timer();
    private Timer timer = new Timer();

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_right)
    LinearLayout lvRight;

    /**
     * Link of the first hot-list entry; it stays null until getBanner succeeds, and a headline tap
     * does nothing while it is empty.
     */
    private String broadCastUrl;
    /**
     * Gates the quote poll: the 3-second task calls getProList only while this is true.
     */
    private boolean isRefresh;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_market;
    }


    @Override
    public void initView() {
        tvTitle.setText("行情");
        imgRight.setImageResource(R.mipmap.homepage_tips);
        // Both requests are asynchronous, and their callbacks fill the banner, headline and
        // product rows later, in whatever order the responses arrive.
        getBanner();
        getProData();
        // Timer tasks run off the main thread, so view work is posted back with runOnUiThread.
        // getActivity is null once the fragment is detached, and then the task does nothing.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isRefresh) {
                            getProList();
                        }
                    }
                });
            }
        };
        // A fresh Timer is needed each time the view is built, because onDestroyView cancels the
        // previous one and a cancelled java.util.Timer rejects new tasks.
        timer = new Timer();
        // No initial delay, then a run every 3000 ms.
        timer.schedule(timerTask, 0, 3000);
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshToken();
                    }
                });
            }
        };
        timer_refresg = new Timer();
        // 600 * 1000 ms is 600,000 ms, so tokens refresh at once and then every ten minutes while
        // the view exists.
        timer_refresg.schedule(timerTask_refresh, 0, 600 * 1000);
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further scheduled runs; a runnable already posted to the UI thread may
        // still execute after this.
        timer.cancel();
        timer_refresg.cancel();
        super.onDestroyView();
    }

    @Override
    public void setListener() {
        super.setListener();
        // This fragment is the listener for both views, and onClick tells them apart by id.
        lvRight.setOnClickListener(this);
        lvBack.setVisibility(View.GONE);
        tvAnnounce.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_announce:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The link comes from the hot list in getBanner; before that response arrives, or
                // when the hot list was empty, the tap is ignored.
                if (!TextUtils.isEmpty(broadCastUrl)) {
                    intent.putExtra("url", broadCastUrl);
                    startActivity(intent);
                }
                break;
            case R.id.lv_right:
                MyToast.makeText("新手引导");
                break;
        }
    }


    private void getBanner() {
        // The stored access token is the only entry added here before the map goes through
        // ApiUtils.commenMap as the request parameters.
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The body is parsed as a ResultTO wrapping a TopicList, and the result is
                        // delivered to the HttpCallback below.
                        JsonDataUtils.getResult(response,
                                new TypeToken<ResultTO<TopicList>>() {
                                }.getType(), new HttpCallback<TopicList>() {
                                    @Override
                                    public void success(final TopicList data) {
                                        if (data != null && data.getTopic_list().size() > 0) {
                                            // Each pass appends one picture and resets the banner
                                            // pages with the list so far. After the loop the
                                            // banner holds every topic picture and turns pages
                                            // every 3000 ms.
                                            for (int i = 0; i < data.getTopic_list().size(); i++) {
                                                networkImages.add(data.getTopic_list().get(i).getPic());
                                                convenientBanner.startTurning(3000);
                                                convenientBanner.setPages(
                                                        new CBViewHolderCreator<NetworkImageHolderView>() {
                                                            @Override
                                                            public NetworkImageHolderView createHolder() {
                                                                return new NetworkImageHolderView();
                                                            }
                                                        }, networkImages).
                                                        setPageIndicator(new int[]{R.mipmap.point_small, R.mipmap.point_big})
                                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置指示器的方向
                                                        .setOnItemClickListener(new OnItemClickListener() {
                                                            @Override
                                                            public void onItemClick(int position) {
                                                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                                // The clicked position indexes topic_list directly,
                                                                // so the tap opens that topic's link.
                                                                intent.putExtra("url", data.getTopic_list().get(position).getLink());
                                                                startActivity(intent);
                                                            }
                                                        });
                                            }
                                        }
                                        // Only the first hot-list entry is used: its title becomes
                                        // the headline text and its link the target of a headline
                                        // tap.
                                        if (data != null && data.getHot_list().size() > 0) {
                                            tvAnnounce.setText(data.getHot_list().get(0).getTitle());
                                            broadCastUrl = data.getHot_list().get(0).getLink();
                                        }
                                    }

                                    @Override
                                    public void failed(int code) {

                                    }
                                });
                    }
                }, ApiUtils.commenMap(getActivity(), map));
    }


    private void getProData() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRODATA),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The request carries no extra parameters, and the raw body goes to the
                        // JsonHome constructor. Each returned product then gets a row through
                        // setProData, passing its list index, so n products give n rows in return
                        // order.
                        jsonHome = new JsonHome(response);
                        for (int i = 0; i < jsonHome.getReturn_data().size(); i++) {
                            setProData(jsonHome.getReturn_data().get(i), i);
                        }
                    }
                }, null);
    }

    /**
     * Inflates one product card, fills in its name, rate name, latest price and change text, and
     * loads the market URL into its WebView. It then wires the three click targets and appends the
     * card to lvProData.
     */
    private void setProData(final ProData data, int i) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_prodata, null);
        TextView tvProName = (TextView) view.findViewById(R.id.tv_proName);
        tvBuildPrice = (TextView) view.findViewById(R.id.tv_buildPrice);
        tvBuildrise = (TextView) view.findViewById(R.id.tv_buildrise);
        // Both views carry the product's index in the return data, so each row keeps its position
        // even though the fields are overwritten by later rows.
        tvBuildPrice.setTag(i);
        tvBuildrise.setTag(i);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvBuyUp = (TextView) view.findViewById(R.id.tv_buyUp);
        WebView tvProVewView = (WebView) view.findViewById(R.id.tv_proVewView);
        TextView cardBuydown = (TextView) view.findViewById(R.id.tv_buydown);
        LinearLayout cardView_1 = (LinearLayout) view.findViewById(R.id.lv_all);
        tvTime.setText(data.getRate_name());
        tvProName.setText(data.getPrd_name());
        tvBuildPrice.setText(data.getLatest_price());
        tvProVewView.loadUrl(data.getMarket_url());
        WebSettings ws = tvProVewView.getSettings();
        JsSetting.getJs(ws, tvProVewView);
        // The two strings are concatenated, so a difference "1.5" and a percent "0.3%" display as
        // "1.5(0.3%)".
        tvBuildrise.setText(data.getDifference() + "(" + data.getDifference_percent() + ")");
        tvBuyUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty stored access token counts as logged in. The product is then passed
                // as a Parcelable under the key "list"; without a token the login screen opens.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    Intent intent1 = new Intent(getActivity(), BuyupActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("list", data);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        cardBuydown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same login check as buy-up, opening OpenPositionDropActivity with the same
                // "list" extra instead.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    Intent intent1 = new Intent(getActivity(), OpenPositionDropActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("list", data);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
        cardView_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the card itself opens the product's detail URL with no login check.
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("url", data.getDetail_url());
                startActivity(intent1);
            }
        });
        lvProData.addView(view);
    }

    private void getProList(){
        // Built from ApiUtils.UAT plus a fixed path rather than through ApiUtils.getUrl, with no
        // request parameters.
        VolleryUtils.get(ApiUtils.UAT + "/price/quote/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The body is parsed directly as a JSON array of ProPrice, with no ResultTO
                // envelope.
                List<ProPrice> list = JsonUtils.getInstance().fromJson(response,
                        new TypeToken<List<ProPrice>>() {
                        }.getType());

                for (int i = 0; i < list.size(); i++) {
                }
            }
        }, null);
    }

    private void refreshToken() {
        Map map = new HashMap();
        // Sends the stored refresh token; the reply is parsed as a ResultTO wrapping Login, the
        // same shape the login response uses.
        map.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JsonDataUtils.getResult(response,
                                new TypeToken<ResultTO<Login>>() {
                                }.getType(), new HttpCallback<Login>() {
                                    @Override
                                    public void success(Login data) {
                                        // Both tokens are written together, so the stored pair
                                        // comes from one response. A null result or a failure
                                        // leaves the stored tokens as they were.
                                        if (data != null) {
                                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), getActivity());
                                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), getActivity());
                                        }
                                    }

                                    @Override
                                    public void failed(int code) {

                                    }
                                });
                    }
                }, ApiUtils.commenMap(getActivity(), map));
    }
}
