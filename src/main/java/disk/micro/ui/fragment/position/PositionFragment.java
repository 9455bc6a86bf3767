/*
 * Shows the signed-in user's open positions and a three-slot product price strip, and keeps both
 * current by polling. onCreate starts two 2-second timers: one re-reads positions through
 * getPositionRefresh once isRefresh is set, and the other pulls quotes through getProList unless
 * stopBusiness is set. initView wires the list and swipe refresh, then initData fills the strip
 * from the "jsonHome" argument or from getProData. getPosition is the main load; some of its
 * response codes lead into refreshToken or loginGetToken, which call back into getPosition, and
 * the flags isRefreshToken and isLogin keep each fallback to one pass. Closing one position or all
 * positions goes to the server and then reloads through getPosition; a profitable single close
 * also fetches share data and opens a bottom share sheet.
 */
package disk.micro.ui.fragment.position;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.activity.market.MarketDetailActivity;
import disk.micro.ui.adapter.PositionAdapter;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.CloseOutCallback;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.callback.MyPositionCallback;
import disk.micro.ui.entity.ClosePosition;
import disk.micro.ui.entity.JsonHome;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.Position;
import disk.micro.ui.entity.PositionList;
import disk.micro.ui.entity.PositionRefreshData;
import disk.micro.ui.entity.PositionShare;
import disk.micro.ui.entity.ProData;
import disk.micro.ui.entity.ProPrice;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.ShareUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:持仓界面
 */
public class PositionFragment extends MyBaseFragment implements MyPositionCallback {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.lv_right)
    LinearLayout lvRight;
    @Bind(R.id.rl_titleAll)
    RelativeLayout rlTitleAll;
    @Bind(R.id.lv_progress)
    LinearLayout lvProgress;
    @Bind(R.id.tv_Proname_1)
    TextView tvProname1;
    @Bind(R.id.tv_Proname_2)
    TextView tvProname2;
    @Bind(R.id.tv_Proname_3)
    TextView tvProname3;
    @Bind(R.id.tv_ProPrice_1)
    TextView tvProPrice1;
    @Bind(R.id.tv_ProPrice_2)
    TextView tvProPrice2;
    @Bind(R.id.tv_ProPrice_3)
    TextView tvProPrice3;
    @Bind(R.id.tv_rate_1)
    TextView tvRate1;
    @Bind(R.id.tv_rate_2)
    TextView tvRate2;
    @Bind(R.id.tv_rate_3)
    TextView tvRate3;
    @Bind(R.id.lv_top)
    LinearLayout lvTop;
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe)
    MySwipeRefreshLayout swipe;
    @Bind(R.id.rl_content_1)
    LinearLayout rlContent1;
    @Bind(R.id.all_money)
    TextView allMoney;
    @Bind(R.id.tv_profitandloss)
    TextView tvProfitandloss;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.rl_heard)
    RelativeLayout rlHeard;
    @Bind(R.id.lv_tips)
    LinearLayout lvTips;
    @Bind(R.id.tv_plus)
    TextView tvPlus;
    /**
     * Holds the parsed product response from getProData; its list is copied into return_data,
     * which is what the rest of the class reads.
     */
    JsonHome jsonHome;
    private Tencent mTencent;     //QQ
    private IWXAPI api;
    private Dialog dialog_bus;
    /**
     * Share title and image URL, set by getShowData just before showShareDialog reads them for the
     * preview and the share calls.
     */
    private String title;
    private String pic;
    /**
     * Stays false until getPosition first succeeds; the refresh timer skips every tick until then,
     * so the 2-second position refresh never starts for a user whose first load failed.
     */
    private boolean isRefresh;
    /**
     * Timer task and timer that drive getPositionRefresh; created in onCreate and cancelled in
     * onDestroy.
     */
    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();
    private PositionAdapter adapter;
    /**
     * Set once a token refresh has been tried; the next token-error reply in getPosition then goes
     * to loginGetToken instead of refreshing again.
     */
    private boolean isRefreshToken;
    /**
     * Set once a login retry has been tried; after that getPosition neither refreshes nor logs in
     * again on a token error, and it only toasts the server message for code 10026.
     */
    private boolean isLogin;
    /**
     * Product codes of strip slots 1 to 3, filled only from the ProData list in setProPrice;
     * onClick reads them to choose an analytics event.
     */
    private String proNo_1 = "";//合约代码
    private String proNo_2 = "";//合约代码
    private String proNo_3 = "";//合约代码
    /**
     * Quotes of the current poll, reordered to match strip slots 0, 1 and 2; getProList rebuilds
     * it on every call.
     */
    List<ProPrice> proPrices_new;
    /**
     * Set only in initData, when the first product is marked outside trading time; it stops quote
     * polling for the life of this fragment and greys the strip.
     */
    private boolean stopBusiness;
    /**
     * Last non-empty position list; the close-all dialog reads it only to decide whether to show a
     * title.
     */
    private List<PositionList> listNum;
    /**
     * Products shown in the strip, in slot order; getProList matches quotes against it, and the
     * detail screens receive it.
     */
    private List<ProData> return_data;
    private TimerTask timerTask = null;
    private Timer timer = new Timer();
    Intent intent = null;
    Bundle bundle = null;

    /**
     * Layout inflated by the base fragment; the bound views below come from it.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_position;
    }

    /**
     * Runs after the views are bound. It creates the share SDK handles and an empty adapter that
     * getPosition fills later, hooks up the pull-to-refresh, and then loads the strip.
     */
    @Override
    public void initView() {
        tvTitle.setText("持仓");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        lvBack.setVisibility(View.GONE);
        imgRight.setImageResource(R.mipmap.service);
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PositionAdapter(getActivity(), new ArrayList<PositionList>());
        recycleview.setAdapter(adapter);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Positions are only requested when an access token is stored; without one the
                // spinner is stopped and the empty-state view is shown instead of the list.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    getPosition();
                } else {
                    if (swipe != null) {
                        swipe.setRefreshing(false);
                    }
                    if (rlContent1 != null && lvNovourcher != null) {
                        rlContent1.setVisibility(View.GONE);
                        lvNovourcher.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // A large touch slop makes the pull gesture hard to start by accident while the list
        // scrolls.
        swipe.setTouchSlop(1700); //滑动速率
        // The tip shows until the stored flag equals "true", which the lv_tips click writes; an
        // absent value also shows the tip.
        if (!PrefUtils.getString(Constans.POSITION_FIRST, getActivity()).equals("true")) {
            //第一次点击,显示提示
            lvTips.setVisibility(View.VISIBLE);
        }
        // Must come after the adapter and views are set up, because setProPrice writes straight
        // into the strip views.
        initData();

    }

    /**
     * Both timers start here, before any view exists, and their first tick is immediate. Each task
     * runs on the timer thread, so it posts its work to the UI thread and skips the tick if the
     * fragment is no longer attached to an activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Until the first getPosition success sets isRefresh, these ticks do
                            // nothing, so the refresh never races the first full load.
                            if (isRefresh) {
                                getPositionRefresh();
                            }
                        }
                    });
                }
            }
        };
        // Starts at once and repeats every 2000 ms until onDestroy cancels the timer.
        timer_refresg.schedule(timerTask_refresh, 0, 2000);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // When the market was found closed at start, no quote requests are
                            // made and the strip keeps the grey closed state from setProPrice.
                            if(!stopBusiness) {
                                getProList();
                            }
                        }
                    });
                }

            }
        };
        timer.schedule(timerTask, 0, 2000);

    }

    /**
     * Cancels both timers so no more ticks post work to a destroyed fragment; requests already in
     * flight can still reply.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timer_refresg.cancel();
        timer.cancel();
    }

    /**
     * Expects the fragment arguments to be present. Only the first product's trading flag is
     * checked, and the flag is a string compared to "false".
     */
    private void initData() {
        return_data = getArguments().getParcelableArrayList("jsonHome");
        if (return_data != null && return_data.size() > 0) {
            if (return_data.get(0).getDuringTradingTime().equals("false")) {
                stopBusiness = true;
                // Strip is drawn in its ProData mode; with stopBusiness already true, that mode
                // ends by greying all three prices.
                setProPrice(return_data, null);
                lvTop.setBackgroundResource(R.color.color_bg);
            } else {
                setProPrice(return_data, null);
            }
        } else {
            // Without a product list in the arguments, the strip is filled when the product
            // request replies, and return_data stays null until then.
            getProData();
        }

    }

    /**
     * Reloads positions each time the fragment becomes visible, so closes made on other screens
     * show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
            getPosition();
        } else {
            if (rlContent1 != null && lvNovourcher != null) {
                rlContent1.setVisibility(View.GONE);
                lvNovourcher.setVisibility(View.VISIBLE);
            }
        }
        //重新登陆或者登陆
        if (PrefUtils.getBoolean(Constans.LOGOUT_NEW, false, getActivity())) {
            PrefUtils.putBoolean(Constans.LOGOUT_NEW, false, getActivity());
            rlHeard.setVisibility(View.GONE);
            lvNovourcher.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called from outside this class. A false value does nothing; true either clears the list and
     * header when no token is stored, or reloads positions.
     */
    @Override
    public void myPositionCallback(boolean position) {
        if (position) {
            if (TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                if (adapter != null) {
                    adapter.clear();
                }
                if (rlHeard != null) {
                    rlHeard.setVisibility(View.GONE);
                }
            } else {
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    getPosition();
                }
            }

        }
    }

    /**
     * This fragment is the click listener for the service icon, the tip, the close-all button and
     * all nine strip views; every strip view opens the market detail for its slot.
     */
    @Override
    public void setListener() {
        super.setListener();
        tvOne.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        lvTips.setOnClickListener(this);

        tvProname1.setOnClickListener(this);
        tvProname2.setOnClickListener(this);
        tvProname3.setOnClickListener(this);

        tvRate1.setOnClickListener(this);
        tvRate2.setOnClickListener(this);
        tvRate3.setOnClickListener(this);

        tvProPrice1.setOnClickListener(this);
        tvProPrice2.setOnClickListener(this);
        tvProPrice3.setOnClickListener(this);
        // Single-position close coming from a list row: the loading dialog is shown, the order is
        // closed on the server and the list is reloaded.
        adapter.setCloseOut(new CloseOutCallback() {
            @Override
            public void okCloseOut(final String orderId) {
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
                map.put("orderId", orderId);
                VolleryUtils.get(ApiUtils.getUrl(ApiUtils.HAND_CLOSE), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // A non-200 reply hides the dialog and shows the server's message; the
                            // same response is still passed to JsonDataUtils.getResult below.
                            if (!object.getString("return_code").equals("200")) {
                                hideDialog();
                                MyToast.makeText(object.getString("return_msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<ClosePosition>>() {
                        }.getType(), new HttpCallback<ClosePosition>() {
                            @Override
                            public void success(ClosePosition data) {
                                // Reloads positions so the closed order leaves the list and the
                                // total profit is recomputed.
                                getPosition();
                                MyToast.makeText("平仓成功");
                                Intent intent = new Intent();
                                // Other receivers learn about the close through this broadcast,
                                // action "position.sucess" with the boolean extra "position" set
                                // to true.
                                intent.setAction("position.sucess");
                                intent.putExtra("position", true);
                                getActivity().sendBroadcast(intent);
                                if (data != null) {
                                    // The share sheet is offered only for a profit above zero; a
                                    // break-even or losing close ends here. The dialog is shown
                                    // again because getShowData hides it when its reply arrives.
                                    if (data.getProfitOrLoss() > 0) {
                                        showDialog();
                                        //弹出盈利分享
                                        getShowData(orderId);
                                    }
                                }
                            }

                            @Override
                            public void failed(int code) {
                            }
                        });

                    }
                }, ApiUtils.commenMap(getActivity(), map));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The nine strip cases differ only in slot index 0, 1 or 2. Each one passes the whole
        // product list as "proName" plus the tapped index as "position", sends one of three
        // analytics events when the slot's code is XAG1, OIL or CU (any other code sends none),
        // and opens MarketDetailActivity.
        switch (view.getId()) {
            case R.id.img_right:
                MobclickAgent.onEvent(getActivity(), "SERVICE_NEW");
                DialogUtils.dialogService(getActivity());
                break;
            case R.id.lv_tips:
                // Saving "true" under POSITION_FIRST keeps initView from showing the tip again.
                PrefUtils.putString(Constans.POSITION_FIRST, "true", getActivity());
                lvTips.setVisibility(View.GONE);
                break;
            case R.id.tv_Proname_1:
                Intent intent_name_1 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_name_1 = new Bundle();
                bundle_name_1.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_name_1.putInt("position", 0);
                intent_name_1.putExtras(bundle_name_1);
                if (proNo_1.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_1.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_1.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_name_1);
                break;
            case R.id.tv_Proname_2:
                Intent intent_name_2 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_name_2 = new Bundle();
                bundle_name_2.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_name_2.putInt("position", 1);
                intent_name_2.putExtras(bundle_name_2);
                if (proNo_2.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_2.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_2.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_name_2);
                break;
            case R.id.tv_Proname_3:
                Intent intent_name_3 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_name_3 = new Bundle();
                bundle_name_3.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_name_3.putInt("position", 2);
                intent_name_3.putExtras(bundle_name_3);
                if (proNo_3.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_3.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_3.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_name_3);
                break;

            case R.id.tv_ProPrice_1:
                Intent intent_price_1 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_price_1 = new Bundle();
                bundle_price_1.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_price_1.putInt("position", 0);
                intent_price_1.putExtras(bundle_price_1);
                if (proNo_1.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_1.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_1.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_price_1);
                break;
            case R.id.tv_ProPrice_2:
                Intent intent_price_2 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_price_2 = new Bundle();
                bundle_price_2.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_price_2.putInt("position", 1);
                intent_price_2.putExtras(bundle_price_2);
                if (proNo_2.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_2.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_2.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_price_2);
                break;
            case R.id.tv_ProPrice_3:
                Intent intent_price_3 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_price_3 = new Bundle();
                bundle_price_3.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_price_3.putInt("position", 2);
                intent_price_3.putExtras(bundle_price_3);
                if (proNo_3.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_3.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_3.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_price_3);
                break;
            case R.id.tv_rate_1:
                Intent intent_rate_1 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_rate_1 = new Bundle();
                bundle_rate_1.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_rate_1.putInt("position", 0);
                intent_rate_1.putExtras(bundle_rate_1);
                if (proNo_1.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_1.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_1.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_rate_1);
                break;
            case R.id.tv_rate_2:
                Intent intent_rate_2 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_rate_2 = new Bundle();
                bundle_rate_2.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_rate_2.putInt("position", 1);
                intent_rate_2.putExtras(bundle_rate_2);
                if (proNo_2.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_2.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_2.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_rate_2);
                break;
            case R.id.tv_rate_3:
                Intent intent_rate_3 = new Intent(getActivity(), MarketDetailActivity.class);
                Bundle bundle_rate_3 = new Bundle();
                bundle_rate_3.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                bundle_rate_3.putInt("position", 2);
                intent_rate_3.putExtras(bundle_rate_3);
                if (proNo_3.equals("XAG1")) {
                    MobclickAgent.onEvent(getActivity(), "XAG1");
                } else if (proNo_3.equals("OIL")) {
                    MobclickAgent.onEvent(getActivity(), "OIL");
                } else if (proNo_3.equals("CU")) {
                    MobclickAgent.onEvent(getActivity(), "CU");
                }
                getActivity().startActivity(intent_rate_3);
                break;
            // Close-all: a confirmation dialog, then one server call that closes every position.
            case R.id.tv_one:
                MobclickAgent.onEvent(getActivity(), "one_close");//一键平仓
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The title appears only when the last loaded list had at least one position;
                // otherwise the dialog has no title but offers the same buttons.
                if (listNum != null) {
                    if (listNum.size() > 0) {
                        builder.setTitle("确定抛售所有仓位？");
                    }
                }
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The request runs asynchronously, so the confirmation dialog is dismissed
                        // right after it is queued, while the loading dialog stays up until the
                        // reply.
                        showDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
                        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ONE_CLOSE), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                hideDialog();
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.has("return_code")) {
                                        // Only code 200 gives a toast and a reload; any other
                                        // code, or a reply without return_code, just closes the
                                        // loading dialog.
                                        if (object.getString("return_code").equals("200")) {
                                            MyToast.makeText("平仓成功");
                                            getPosition();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, ApiUtils.commenMap(getActivity(), map));
                        dialog.dismiss();
                    }
                });

                Dialog noticeDialog = builder.create();
                noticeDialog.show();
                break;
        }
    }

    /**
     * Main position load. It stops the spinner, checks the token codes that can start a refresh or
     * a login retry, then parses the list and updates the header total, its colour and the empty
     * state.
     */
    private void getPosition() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.POSITION), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                hideDialog();
                AppLog.d("持仓数据response===" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String returnCode = object.getString("return_code");
                        // Token codes lead to a refresh on the first pass, and to a login with the
                        // stored mobile on the second pass. When both have been tried, nothing
                        // more is requested, so the getPosition, refreshToken, loginGetToken cycle
                        // always stops.
                        if (returnCode.equals("10028") || returnCode.equals("10025")) {
                            //刷新token
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                                if (!isRefreshToken) {
                                    showDialog();
                                    refreshToken();
                                } else {
                                    if (!isLogin) {
                                        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                                            loginGetToken();
                                        }
                                    }
                                }
                            }
                        } else if (returnCode.equals("10026")) {
                            if (object.has("return_msg")) {
                                String msg = object.getString("return_msg");
                                if (isRefreshToken) {
                                    if (isLogin) {
                                        MyToast.makeText(msg);
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideDialog();
                // The first-load progress view is hidden by the first reply, whatever the reply
                // contains.
                if (lvProgress != null)
                    lvProgress.setVisibility(View.GONE);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Position>>() {
                        }.getType(),
                        new HttpCallback<Position>() {
                            @Override
                            public void success(Position data) {
                                AppLog.d("PositionFragment平仓成功data==" + JsonUtils.getInstance().toJson(data));
                                // Turns on the 2-second refresh timer from onCreate for as long as
                                // the fragment lives.
                                isRefresh = true;
                                if (data != null && data.getList() != null && data.getList().size() > 0) {
                                    listNum = data.getList();
                                    adapter.addItem(data.getList());
                                    // Negative totals are green with no plus sign, zero is red
                                    // with no sign, and positive totals are red with a separate
                                    // "+" view. For example, -12.5 shows "-12.5" in green, and 30
                                    // shows "+" then "30" in red.
                                    if (data.getTotalProfitLoss() < 0) {
                                        tvProfitandloss.setText("" + data.getTotalProfitLoss());
                                        tvProfitandloss.setTextColor(getResources().getColor(R.color.color_green));
                                        tvUnit.setTextColor(getResources().getColor(R.color.color_green));
                                        tvPlus.setVisibility(View.GONE);
                                    } else if (data.getTotalProfitLoss() == 0) {
                                        tvProfitandloss.setText("" + data.getTotalProfitLoss());
                                        tvProfitandloss.setTextColor(getResources().getColor(R.color.color_red));
                                        tvUnit.setTextColor(getResources().getColor(R.color.color_red));
                                        tvPlus.setVisibility(View.GONE);
                                    } else {
                                        tvProfitandloss.setText("" + data.getTotalProfitLoss());
                                        tvProfitandloss.setTextColor(getResources().getColor(R.color.color_red));
                                        tvUnit.setTextColor(getResources().getColor(R.color.color_red));
                                        tvPlus.setText("+");
                                        tvPlus.setVisibility(View.VISIBLE);
                                    }
                                    if (rlHeard != null && rlContent1 != null && lvNovourcher != null) {
                                        rlHeard.setVisibility(View.VISIBLE);
                                        rlContent1.setVisibility(View.VISIBLE);
                                        lvNovourcher.setVisibility(View.GONE);
                                        recycleview.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (rlHeard != null && rlContent1 != null && lvNovourcher != null) {
                                        rlHeard.setVisibility(View.GONE);
                                        rlContent1.setVisibility(View.GONE);
                                        lvNovourcher.setVisibility(View.VISIBLE);
                                    }
                                    adapter.notifyDataSetChanged();
                                    adapter.clear();
                                }
                            }

                            @Override
                            public void failed(int code) {
                            }
                        }
                );
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures only stop the pull-to-refresh spinner; the list keeps what it
                // showed before.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        }, ApiUtils.commenMap(getActivity(), map));

    }

    /**
     * Builds the share sheet for a profitable close from title and pic. The click handlers use
     * dialog_bus, which dialog_Setting assigns at the end of this method, before any click can
     * happen. The WeChat-friend button leaves the sheet open, while the other three targets close
     * it.
     */
    public void showShareDialog() {
        final View layout_share = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_historyshare, null);
        ImageView imgShare = ((ImageView) layout_share.findViewById(R.id.img_share));
        LinearLayout lvWechatfrd = ((LinearLayout) layout_share.findViewById(R.id.lv_wechatfrd));
        LinearLayout lvQq = ((LinearLayout) layout_share.findViewById(R.id.lv_qq));
        LinearLayout lvWeibo = ((LinearLayout) layout_share.findViewById(R.id.lv_weibo));
        LinearLayout lvWechatcicle = ((LinearLayout) layout_share.findViewById(R.id.lv_wechatcicle));
        LinearLayout lvDelete = ((LinearLayout) layout_share.findViewById(R.id.lv_delete));
        GlideUtils.loadImg_bigAndSmall(getActivity(), pic, imgShare);
        lvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_bus.dismiss();
            }
        });
        lvWechatfrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信朋友
                ShareUtils.toWxOrWeixinShare(getActivity(), pic, false, api);
            }
        });
        lvWechatcicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信朋友圈
                ShareUtils.toWxOrWeixinShare(getActivity(), pic, true, api);
                dialog_bus.dismiss();
            }
        });
        lvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //空间
                ShareUtils.shareToQQZone(title, pic, mTencent, getActivity());
                dialog_bus.dismiss();
            }
        });
        lvWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微博
                ShareUtils.shareToWeibo(getActivity(), pic, title);
                dialog_bus.dismiss();
            }
        });
        dialog_Setting(getActivity(), layout_share);
    }


    /**
     * Makes a new full-width dialog each call and replaces dialog_bus. Setting y to the display
     * height pushes the window to the bottom edge, so it appears as a bottom sheet sized to its
     * content.
     */
    public void dialog_Setting(Context context, View layout_vip) {
        dialog_bus = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog_bus.setContentView(layout_vip, new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window windows = dialog_bus.getWindow();
        WindowManager.LayoutParams wls = windows.getAttributes();
        wls.x = 0;
        wls.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wls.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wls.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog_bus.onWindowAttributesChanged(wls);
        dialog_bus.show();

    }

    /**
     * Fetches the share title and image for the closed order. The loading dialog is hidden when
     * the reply arrives, and the sheet opens only when parsed data is present.
     */
    private void getShowData(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        map.put("orderId", orderId);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.POSITION_SHARE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("平仓成功之后获取分享的数据response==" + response);
                hideDialog();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<PositionShare>>() {
                }.getType(), new HttpCallback<PositionShare>() {
                    @Override
                    public void success(PositionShare data) {
                        if (data != null) {
                            title = data.getTitle();
                            pic = data.getPic();
                            showShareDialog();
                        }
                        hideDialog();
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(getActivity(), map));
    }


    /**
     * Silent periodic refresh with no loading dialog. The URL is the stored POSITION_URL with the
     * access token appended to its end, and no common parameters are sent. Only code 10028 starts
     * a token refresh here, and network errors are dropped because the next tick retries after 2
     * s.
     */
    private void getPositionRefresh() {
        String url = PrefUtils.getString(Constans.POSITION_URL, getActivity()) + PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity());
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        if (object.getString("return_code").equals("10028")) {
                            refreshToken();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole response is parsed as PositionRefreshData, not through the ResultTO
                // wrapper that getPosition uses, so its data field holds the list and the total.
                PositionRefreshData proPrices = JsonUtils.getInstance().fromJson(response, new
                        TypeToken<PositionRefreshData>() {
                        }.getType());
                if (adapter != null) {
                    if (proPrices != null) {
                        if (proPrices.getData() != null) {
                            if (proPrices.getData().getList() != null && proPrices.getData().getList().size() > 0) {
                                AppLog.d("tvProfitandloss===" + proPrices.getData().getTotalProfitLoss());
                                // Same sign and colour rules as in getPosition. Each branch also
                                // replaces the adapter rows and listNum with the new list.
                                if (proPrices.getData().getTotalProfitLoss() < 0) {
                                    tvProfitandloss.setTextColor(getResources().getColor(R.color.color_green));
                                    tvUnit.setTextColor(getResources().getColor(R.color.color_green));
                                    tvPlus.setVisibility(View.GONE);
                                    tvProfitandloss.setText("" + proPrices.getData().getTotalProfitLoss());
                                    adapter.addItem(proPrices.getData().getList());
                                    listNum = proPrices.getData().getList();
                                } else if (proPrices.getData().getTotalProfitLoss() == 0) {
                                    tvProfitandloss.setTextColor(getResources().getColor(R.color.color_red));
                                    tvUnit.setTextColor(getResources().getColor(R.color.color_red));
                                    tvPlus.setVisibility(View.GONE);
                                    tvProfitandloss.setText("" + proPrices.getData().getTotalProfitLoss());
                                    adapter.addItem(proPrices.getData().getList());
                                    listNum = proPrices.getData().getList();
                                } else {
                                    tvProfitandloss.setTextColor(getResources().getColor(R.color.color_red));
                                    tvUnit.setTextColor(getResources().getColor(R.color.color_red));
                                    tvPlus.setText("+");
                                    tvPlus.setVisibility(View.VISIBLE);
                                    tvProfitandloss.setText("" + proPrices.getData().getTotalProfitLoss());
                                    adapter.addItem(proPrices.getData().getList());
                                    listNum = proPrices.getData().getList();
                                }
                            } else {
                                adapter.clear();
                                if (rlHeard != null && rlContent1 != null && lvNovourcher != null) {
                                    rlHeard.setVisibility(View.GONE);
                                    rlContent1.setVisibility(View.GONE);
                                    lvNovourcher.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);
    }


    /**
     * Exchanges the stored refresh token. A reply with code 200 starts an immediate silent
     * refresh; any other code marks the refresh as tried and reloads, which sends the next token
     * error to the login path. If return_code is missing, getString throws, the exception is
     * caught, and only the getResult step below runs.
     */
    private void refreshToken() {
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("刷新Token====");
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("return_code").equals("200")) {
                        getPositionRefresh();
                    } else {
                        isRefreshToken = true;
                        getPosition();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                        }.getType(),
                        new HttpCallback<Login>() {
                            @Override
                            public void success(Login data) {
                                // On a successful parse the new access and refresh tokens
                                // overwrite the stored ones before the reload, so getPosition
                                // sends the new token.
                                if (data != null) {
                                    PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), getActivity());
                                    PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), getActivity());
                                    isRefreshToken = true;
                                    getPosition();
                                }
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });
            }
        }, ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * Two modes. With quotes, the strip shows live prices and the change from the previous close.
     * Without quotes, it shows names, prices and changes from the product list, and then greys
     * everything if stopBusiness is set. The ProData list is only logged in the quote mode.
     */
    private void setProPrice(List<ProData> proData, List<ProPrice> proPrices) {
        AppLog.d("proData===" + JsonUtils.getInstance().toJson(proData));
        if (proPrices != null && proPrices.size() > 0) {
            if (proPrices.size() > 0) {
                // Price text is cut to a whole number by the int cast, for example 4050.7 shows as
                // 4050, while the change below keeps two decimals.
                tvProPrice1.setText((int) Double.parseDouble(proPrices.get(0).getLatestPrice()) + "");
                Double beginPrice_1 = Double.parseDouble(proPrices.get(0).getPriceAtEndLastday());//昨日收盘价
                Double lastPrice_1 = Double.parseDouble(proPrices.get(0).getLatestPrice());
                // Change ratio is (last minus previous close) divided by previous close. For last
                // 4050.7 and close 4000 the difference is 50.70 and the ratio 0.012675, shown as
                // "+50.70(+1.27%)" in red. For last 3980 the result is "-20.00(-0.50%)" in green.
                // A previous close of 0 gives an infinite or NaN ratio and no exception.
                Double probability_1 = (lastPrice_1 - beginPrice_1) / beginPrice_1; //涨幅率
                double priceDifference_1 = lastPrice_1 - beginPrice_1;//涨幅额
                if (priceDifference_1 < 0) {
                    tvRate1.setTextColor(getActivity().getResources().getColor(R.color.color_green));
                    tvRate1.setText(String.format("%.2f", priceDifference_1) + "(" + String.format("%.2f", probability_1 * 100) + "%)");
                    tvProPrice1.setTextColor(getActivity().getResources().getColor(R.color.color_green));
                } else {
                    tvRate1.setTextColor(getActivity().getResources().getColor(R.color.color_red));
                    tvRate1.setText("+" + String.format("%.2f", priceDifference_1) + "(+" + String.format("%.2f", probability_1 * 100) + "%)");
                    tvProPrice1.setTextColor(getActivity().getResources().getColor(R.color.color_red));
                }
            }
            if (proPrices.size() > 1) {
                tvProPrice2.setText((int) Double.parseDouble(proPrices.get(1).getLatestPrice()) + "");
                Double beginPrice_2 = Double.parseDouble(proPrices.get(1).getPriceAtEndLastday());//昨日收盘价
                Double lastPrice_2 = Double.parseDouble(proPrices.get(1).getLatestPrice());
                Double probability_2 = (lastPrice_2 - beginPrice_2) / beginPrice_2; //涨幅率
                double priceDifference_2 = lastPrice_2 - beginPrice_2;//涨幅额
                if (priceDifference_2 < 0) {
                    tvRate2.setTextColor(getActivity().getResources().getColor(R.color.color_green));//跌
                    tvRate2.setText(String.format("%.2f", priceDifference_2) + "(" + String.format("%.2f", probability_2 * 100) + "%)");
                    tvProPrice2.setTextColor(getActivity().getResources().getColor(R.color.color_green));
                } else {
                    tvRate2.setTextColor(getActivity().getResources().getColor(R.color.color_red));
                    tvRate2.setText("+" + String.format("%.2f", priceDifference_2) + "(+" + String.format("%.2f", probability_2 * 100) + "%)");
                    tvProPrice2.setTextColor(getActivity().getResources().getColor(R.color.color_red));
                }
            }
            if (proPrices.size() > 2) {
                tvProPrice3.setText((int) Double.parseDouble(proPrices.get(2).getLatestPrice()) + "");
                Double beginPrice_3 = Double.parseDouble(proPrices.get(2).getPriceAtEndLastday());//昨日收盘价
                Double lastPrice_3 = Double.parseDouble(proPrices.get(2).getLatestPrice());
                Double probability_3 = (lastPrice_3 - beginPrice_3) / beginPrice_3; //涨幅率
                double priceDifference_3 = lastPrice_3 - beginPrice_3;//涨幅额
                if (priceDifference_3 < 0) {
                    tvRate3.setTextColor(getActivity().getResources().getColor(R.color.color_green));//跌
                    tvRate3.setText(String.format("%.2f", priceDifference_3) + "(" + String.format("%.2f", probability_3 * 100) + "%)");
                    tvProPrice3.setTextColor(getActivity().getResources().getColor(R.color.color_green));
                } else {
                    tvRate3.setTextColor(getActivity().getResources().getColor(R.color.color_red));
                    tvRate3.setText("+" + String.format("%.2f", priceDifference_3) + "(+" + String.format("%.2f", probability_3 * 100) + "%)");
                    tvProPrice3.setTextColor(getActivity().getResources().getColor(R.color.color_red));
                }
            }
        } else {
            // Each slot is written in several passes, and the last write wins. The closed-market
            // name and "0" price are replaced by the product name and latest price in the next
            // block, and the grey colour is replaced by red or green in the colour block further
            // down. Only slot 1's price is cut to a whole number; slots 2 and 3 show the latest
            // price text as received.
            if (proData != null) {
                if (proData.size() > 0) {
                    if (proData.get(0).getDuringTradingTime().equals("false")) {
                        tvProname1.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));//失去交易状态
                        tvProname1.setText("休市中");
                        tvProPrice1.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
                        tvProPrice1.setText("0");
                    }
                }
                if (proData.size() > 0) {
                    // These are the only assignments of the product codes that onClick uses to
                    // choose analytics events.
                    proNo_1 = proData.get(0).getProductNo();
                    tvProname1.setText(proData.get(0).getPrd_name());
                    tvProPrice1.setText((int) Double.parseDouble(proData.get(0).getLatest_price()) + "");
                }
                if (proData.size() > 1) {
                    if (proData.get(1).getDuringTradingTime().equals("false")) {
                        tvProname2.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));//失去交易状态
                        tvProPrice2.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
                        tvProPrice2.setText("0");
                        tvProname2.setText("休市中");
                    }
                }
                if (proData.size() > 1) {
                    proNo_2 = proData.get(1).getProductNo();
                    tvProname2.setText(proData.get(1).getPrd_name());
                    tvProPrice2.setText(proData.get(1).getLatest_price());
                }
                if (proData.size() > 2) {
                    if (proData.get(2).getDuringTradingTime().equals("false")) {
                        tvProname3.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));//失去交易状态
                        tvProPrice3.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
                        tvProPrice3.setText("0");
                        tvProname3.setText("休市中");
                    }
                }
                if (proData.size() > 2) {
                    proNo_3 = proData.get(2).getProductNo();
                    tvProname3.setText(proData.get(2).getPrd_name());
                    tvProPrice3.setText(proData.get(2).getLatest_price());
                }
                // Colour follows the sign of the stored difference: a negative value is green, and
                // zero or positive is red. A missing slot also falls to the red branch, which is
                // harmless because its views keep no product text.
                if (proData.size() > 0 && proData.get(0).getDifference() < 0) {//涨跌额
                    tvProPrice1.setTextColor(getActivity().getResources().getColor(R.color.color_green));//跌
                    tvRate1.setTextColor(getActivity().getResources().getColor(R.color.color_green));//跌
                } else {
                    tvProPrice1.setTextColor(getActivity().getResources().getColor(R.color.color_red));//涨
                    tvRate1.setTextColor(getActivity().getResources().getColor(R.color.color_red));//涨
                }
                if (proData.size() > 1 && proData.get(1).getDifference() < 0) {
                    tvProPrice2.setTextColor(getActivity().getResources().getColor(R.color.color_green));//跌
                    tvRate2.setTextColor(getActivity().getResources().getColor(R.color.color_green));//跌
                } else {
                    tvProPrice2.setTextColor(getActivity().getResources().getColor(R.color.color_red));//涨
                    tvRate2.setTextColor(getActivity().getResources().getColor(R.color.color_red));//涨
                }
                if (proData.size() > 2 && proData.get(2).getDifference() < 0) {
                    tvProPrice3.setTextColor(getActivity().getResources().getColor(R.color.color_green));//跌
                    tvRate3.setTextColor(getActivity().getResources().getColor(R.color.color_green));//跌
                } else {
                    tvProPrice3.setTextColor(getActivity().getResources().getColor(R.color.color_red));//涨
                    tvRate3.setTextColor(getActivity().getResources().getColor(R.color.color_red));//涨
                }
                //涨跌比例和价格拼接
                if (proData.size() > 0) {
                    tvRate1.setText(proData.get(0).getDifference() + "(" + proData.get(0).getDifference_percent() + ")");
                }
                if (proData.size() > 1) {
                    tvRate2.setText(proData.get(1).getDifference() + "(" + proData.get(1).getDifference_percent() + ")");
                }
                if (proData.size() > 2) {
                    tvRate3.setText(proData.get(2).getDifference() + "(" + proData.get(2).getDifference_percent() + ")");
                }
            }
            // When the market is closed, all three prices become grey "休市中" and the rates turn
            // grey but keep their text. These lines come last, so they override the colours set
            // above.
            if (stopBusiness) {
                tvProPrice1.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
                tvProPrice2.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
                tvProPrice3.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
                tvProPrice1.setText("休市中");
                tvProPrice2.setText("休市中");
                tvProPrice3.setText("休市中");
                tvRate1.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
                tvRate2.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
                tvRate3.setTextColor(getActivity().getResources().getColor(R.color.color_textGrey));
            }
        }
    }

    /**
     * One-off product list request, used when no list came in the arguments. It stores return_data
     * for quote matching and detail screens, then draws the strip in its ProData mode.
     */
    private void getProData() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRODATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("产品的response===" + response);
                jsonHome = new JsonHome(response);
                if (jsonHome != null) {
                    return_data = jsonHome.getReturn_data();
                    if (jsonHome.getReturn_data() != null)
                        setProPrice(jsonHome.getReturn_data(), null);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, ApiUtils.commenMap(getActivity(), null));
    }

    /**
     * Quote poll. The quote URL is read from preferences on each call, and proPrices_new is
     * rebuilt fresh before the request goes out.
     */
    private void getProList() {
        proPrices_new = new ArrayList<>();
        VolleryUtils.get(PrefUtils.getString(Constans.PRICE, getActivity()), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<ProPrice> proPrices = JsonUtils.getInstance().fromJson(response, new TypeToken<List<ProPrice>>() {
                }.getType());
                if (return_data != null) {
                    if (return_data.size() > 0) {
                        // Three passes pick the quotes for products 0, 1 and 2 in turn, so the
                        // result follows strip order and not server order. For example, quotes [C,
                        // A, B] for products A, B, C become [A, B, C]. If B has no quote, the
                        // result is [A, C] and C's quote is drawn in slot 2; a product with two
                        // matching quotes adds both.
                        for (int i = 0; i < proPrices.size(); i++) {
                            if (return_data.size() > 0) {
                                if (proPrices.get(i).getProductContract().equals(return_data.get(0).getProductNo())) {
                                    proPrices_new.add(proPrices.get(i));
                                }
                            }
                        }
                        for (int i = 0; i < proPrices.size(); i++) {
                            if (return_data.size() > 1) {
                                if (proPrices.get(i).getProductContract().equals(return_data.get(1).getProductNo())) {
                                    proPrices_new.add(proPrices.get(i));
                                }
                            }
                        }
                        for (int i = 0; i < proPrices.size(); i++) {
                            if (return_data.size() > 2) {
                                if (proPrices.get(i).getProductContract().equals(return_data.get(2).getProductNo())) {
                                    proPrices_new.add(proPrices.get(i));
                                }
                            }
                        }
                    }
                }
                // With no matches, or with no product list yet, the list is empty and setProPrice
                // takes its ProData branch with a null list, so only the closed-market greying can
                // apply.
                setProPrice(null, proPrices_new);
            }
        }, null);
    }


    /**
     * Last-resort token renewal that logs in again with the stored mobile and trade password, sent
     * as a request body. A non-200 reply marks the login as tried and reloads once; getPosition
     * then makes no further retries. On success the stored tokens are replaced before the reload.
     */
    private void loginGetToken() {
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", PrefUtils.getString(Constans.MOBILE, getActivity()));
            map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, getActivity()));
            VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.has("return_code")) {
                            if (!object.getString("return_code").equals("200")) {
                                isLogin = true;
                                getPosition();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                            }.getType(),
                            new HttpCallback<Login>() {
                                @Override
                                public void success(Login data) {
                                    AppLog.d("登陆成功data＝＝＝");
                                    if (data != null) {
                                        PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), getActivity());
                                        PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), getActivity());
                                        isLogin = true;
                                        getPosition();
                                    }
                                }

                                @Override
                                public void failed(int code) {
                                }
                            }
                    );
                }
            }, ApiUtils.commenString(getActivity(), map));

        }
    }
}
