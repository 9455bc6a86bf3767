/*
 * Runs an order screen with five live quote rows, the user's open positions with a running profit
 * or loss total, and actions to close one position or all of them. initView builds the list and
 * starts the first position, quote and price-token requests. setListener then wires clicks,
 * pull-to-refresh and a 2-second timer that polls quotes and positions from a second server.
 * exchangeRate stores the quote list in purchaseOrders, which the quote poll uses to match each
 * incoming contract to a row. The rate_ fields keep the previous price per row, so a move can
 * briefly tint that row's background. Both position loaders write into the one list the adapter
 * shows, and getPosition retries a login with stored credentials when it gets certain return
 * codes.
 */
package zalravia.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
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

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.CloseOutCallback;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ClosePosition;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.PositionShare;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.fragment.ResultTOJijiao;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.ShareUtils;
import disk.micro.utils.UIUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MySwipeRefreshLayout;
import disk.micro.view.shadowviewhelper.ShadowProperty;
import disk.micro.view.shadowviewhelper.ShadowViewDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalravia.adapter.PurchaseOrderAdapter;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.model.PositionData;
import zalravia.model.PriceCenter;
import zalravia.model.PurchaseOrder;
import zalravia.model.ZalraviaPosition;

/*定购单页面子页面*/

public class PurchaseOrderFragment extends MyBaseFragment {
    /**
     * Starts false. login() sets it to true after its first "200" reply, and no code here sets it
     * back. From then on a "10025" from getPosition no longer starts a login, while "10028" still
     * does.
     */
    private boolean refresh_Token;
    /**
     * WeChat API handle created with WXAPIFactory in initView. ShareUtils receives it when the
     * share sheet's friend or moments button is pressed.
     */
    private IWXAPI api;
    /**
     * The share sheet dialog. dialog_Setting creates a new one on every call and stores it here.
     * The sheet's buttons dismiss whatever this field holds at the moment they are clicked.
     */
    private Dialog dialog_bus;
    /**
     * Share title and picture from getShowData. showShareDialog loads pic into its preview and
     * passes it to every share target; title goes only to the QQ zone and Weibo shares.
     */
    private String title;
    private String pic;
    /**
     * Instance from Tencent.createInstance in initView. It is used only by
     * ShareUtils.shareToQQZone from the share sheet.
     */
    private Tencent mTencent;
  /**
   * First of five quote rows, each made of the same four views: currency name, latest price,
   * absolute change and percent change. exchangeRate fills row k from list entry k-1, and
   * getBranoVikPosition refreshes the price, change and colors on every poll.
   */
  @Bind(R.id.tv_moneyName_1)
    TextView tvMoneyName1;
    @Bind(R.id.tv_money_rate_1)
    TextView tvMoneyRate1;
    @Bind(R.id.tv_nowpriceAndlastprice_rate_1)
    TextView tvNowpriceAndlastpriceRate1;
    @Bind(R.id.tv_nowpriceAndlastprice_1)
    TextView tvNowpriceAndlastprice1;
    @Bind(R.id.tv_moneyName_2)
    TextView tvMoneyName2;
    @Bind(R.id.tv_money_rate_2)
    TextView tvMoneyRate2;
    @Bind(R.id.tv_nowpriceAndlastprice_2)
    TextView tvNowpriceAndlastprice2;
    @Bind(R.id.tv_nowpriceAndlastprice_rate_2)
    TextView tvNowpriceAndlastpriceRate2;
    @Bind(R.id.tv_moneyName_3)
    TextView tvMoneyName3;
    @Bind(R.id.tv_money_rate_3)
    TextView tvMoneyRate3;
    @Bind(R.id.tv_nowpriceAndlastprice_3)
    TextView tvNowpriceAndlastprice3;
    @Bind(R.id.tv_nowpriceAndlastprice_rate_3)
    TextView tvNowpriceAndlastpriceRate3;
    @Bind(R.id.tv_moneyName_4)
    TextView tvMoneyName4;
    @Bind(R.id.tv_money_rate_4)
    TextView tvMoneyRate4;
    @Bind(R.id.tv_nowpriceAndlastprice_4)
    TextView tvNowpriceAndlastprice4;
    @Bind(R.id.tv_nowpriceAndlastprice_rate_4)
    TextView tvNowpriceAndlastpriceRate4;
    @Bind(R.id.tv_moneyName_5)
    TextView tvMoneyName5;
    @Bind(R.id.tv_money_rate_5)
    TextView tvMoneyRate5;
    @Bind(R.id.tv_nowpriceAndlastprice_5)
    TextView tvNowpriceAndlastprice5;
    @Bind(R.id.tv_nowpriceAndlastprice_rate_5)
    TextView tvNowpriceAndlastpriceRate5;

    /**
     * Rows shown by adapter. The list is created once in initView and handed to the adapter.
     * getPosition and getPosition_JijiaoSuo therefore clear and refill this same instance and call
     * notifyDataSetChanged, instead of assigning a new list.
     */
    private List<PositionData> list;

    /**
     * The hosting activity, captured in initView. The row-reset handlers skip their work while it
     * is null. setListener registers the login receiver with it, and login and the request
     * parameter builders read it.
     */
    private Context context;
    /**
     * Besides showing list, the adapter owns the per-order close action that setListener hooks up
     * through setCloseOut.
     */
    private PurchaseOrderAdapter adapter;
    @Bind(R.id.lv_right)
    LinearLayout lvRight;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Total profit or loss. getPosition writes the server's total here, and every poll overwrites
     * it with the sum computed in getPosition_JijiaoSuo. tvUnit next to it always takes the same
     * color.
     */
    @Bind(R.id.tv_profitandloss)
    TextView tvProfitandloss;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.all_money)
    TextView allMoney;
    @Bind(R.id.lv_progress)
    LinearLayout lvProgress;
    @Bind(R.id.lv_tips)
    LinearLayout lvTips;
    @Bind(R.id.tv_plus)
    TextView tvPlus;
    @Bind(R.id.tv_one)
    TextView tvOne;
    /**
     * Pull-to-refresh container. getPosition stops its spinner on both the response path and the
     * error path.
     */
    @Bind(R.id.swipe)
    MySwipeRefreshLayout swipe;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_back)
    LinearLayout lvBack;

    /**
     * Quote list from exchangeRate, assigned only when a non-empty list arrives. Until then
     * getBranoVikPosition updates no row. Entries 0 to 4 belong to rows 1 to 5, and each entry's
     * getAbbreviate is compared with the productContract of every polled quote.
     */
    private List<PurchaseOrder> purchaseOrders;
    @Bind(R.id.lv_top)
    LinearLayout lvTop;

    /**
     * Polling task and its timer. setListener creates the task and schedules it every 2000 ms, and
     * onDestroy cancels the timer.
     */
    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();

    // 注册广播接受登录成功的广播
    private LoginBroadcastReceiver loginBroadcastReceiver = new LoginBroadcastReceiver();
    /**
     * One timer and task pair per quote row, used to clear the row's tint 500 ms after a quote is
     * applied. Each matching quote schedules a new task on the same timer and overwrites only this
     * field's reference, so earlier tasks still run.
     */
    private TimerTask timerTask_color_1 = null;
    private Timer timer_color_1 = new Timer();
    @Bind(R.id.lv_item_order_1)
    LinearLayout lvItem_order_1;
    private TimerTask timerTask_color_2 = null;
    private Timer timer_color_2 = new Timer();
    @Bind(R.id.lv_item_order_2)
    LinearLayout lvItem_order_2;
    private TimerTask timerTask_color_3 = null;
    private Timer timer_color_3 = new Timer();
    @Bind(R.id.lv_item_order_3)
    LinearLayout lvItem_order_3;
    private TimerTask timerTask_color_4 = null;
    private Timer timer_color_4 = new Timer();
    @Bind(R.id.lv_item_order_4)
    LinearLayout lvItem_order_4;
    private TimerTask timerTask_color_5 = null;
    private Timer timer_color_5 = new Timer();

    /**
     * Token for the quote server. getPriceToken sets it, and every quote request appends it to the
     * URL as access_token.
     */
    private String priceToken;
    /**
     * Header that gets a shadow drawable in initView. getPosition shows it together with
     * rlContent1 when positions exist and hides it when there are none.
     */
    @Bind(R.id.rl_heard)
    RelativeLayout rlHeard;
    @Bind(R.id.rl_titleAll)
    RelativeLayout rlTitleAll;
    @Bind(R.id.rl_content_1)
    LinearLayout rlContent1;
    /**
     * Empty-state view. It is shown in place of rlContent1 when getPosition finds no positions,
     * and from the else branch in login's reply.
     */
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;
    @Bind(R.id.lv_item_order_5)
    LinearLayout lvItem_order_5;

    /**
     * Previous latest price per quote row. exchangeRate seeds these values, and each matching
     * polled quote replaces them. Example: rate_1 is 7.00 and the next quote is 7.02, so the row
     * gets the rise tint and rate_1 becomes 7.02. A repeat of 7.02 then sets no tint color.
     */
    private double rate_1;
    private double rate_2;
    private double rate_3;
    private double rate_4;
    private double rate_5;
    List<JiJiaoSuoPosition> data = new ArrayList<>();
    /**
     * One handler per row, created in initView. The row timers post a what=1 message here because
     * TimerTask runs on the timer's own thread. The handler then changes the row background on the
     * thread that created it.
     */
    private Handler handler_1;
    private Handler handler_2;
    private Handler handler_3;
    private Handler handler_4;
    private Handler handler_5;

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_fragment_purchaseorder;
    }

    /**
     * Prepares the share handles, the header shadow, the title and the position list. It then
     * starts the first position, quote and price-token requests and creates the five row-reset
     * handlers.
     */
    @Override
    public void initView() {
        // Both share handles exist before any share sheet can open, since the sheet only opens
        // after a profitable close.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");




        // Shadow drawn under the header. Its offset and radius are given in dip and converted to
        // pixels with AndroidUtils.dip2px for the current screen.
        ShadowProperty sp = new ShadowProperty()
                .setShadowColor(0x77000000)
                .setShadowDy(AndroidUtils.dip2px(getActivity(), 0.1f))
                .setShadowRadius(AndroidUtils.dip2px(getActivity(), 1.0f))
                .setShadowSide(16);
        ShadowViewDrawable sd = new ShadowViewDrawable(sp, -1, 0, 0);
        ViewCompat.setBackground(rlHeard, sd);
        // The header is drawn on a software layer while it carries this shadow drawable.
        ViewCompat.setLayerType(rlHeard, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        // context has to be set here before setListener uses it for the local broadcast
        // registration, and before the handlers below test it.
        context = getActivity();

        tvTitle.setText("定购单");
        lvBack.setVisibility(View.GONE);
        // list and adapter have to exist before getPosition below, because its reply clears list
        // and notifies adapter.
        list = new ArrayList<>();

        adapter = new PurchaseOrderAdapter(context, list);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(adapter);


        // The three requests run independently, so their replies can arrive in any order. The
        // quote poll changes no row until exchangeRate has filled purchaseOrders. It sends
        // whatever priceToken holds at that moment.
        getPosition();
        //汇率
        exchangeRate();
        getPriceToken();
        // Sets row 1 back to white when it gets what==1, skipping the change when the view or
        // context is null. Handlers 2 to 5 do the same for their own rows. The no-argument Handler
        // constructor binds it to the Looper of the thread running initView.
        handler_1 = new android.os.Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Every row timer sends exactly what=1, so this is the only value acted on.
                if (msg.what == 1) {
                    if(null!=lvItem_order_1&&null!=context) {
                        lvItem_order_1.setBackgroundColor(UIUtils.getColor(R.color.color_white));
                    }

                }
            }
        };
        handler_2 = new android.os.Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if(null!=lvItem_order_2&&null!=context) {
                        lvItem_order_2.setBackgroundColor(UIUtils.getColor(R.color.color_white));
                    }

                }
            }
        };
        handler_3 = new android.os.Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if(null!=lvItem_order_3&&null!=context) {
                        lvItem_order_3.setBackgroundColor(UIUtils.getColor(R.color.color_white));
                    }

                }
            }
        };
        handler_4 = new android.os.Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if(null!=lvItem_order_4&&null!=context) {
                        lvItem_order_4.setBackgroundColor(UIUtils.getColor(R.color.color_white));
                    }

                }
            }
        };
        handler_5 = new android.os.Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if(null!=lvItem_order_5&&null!=context) {
                        lvItem_order_5.setBackgroundColor(UIUtils.getColor(R.color.color_white));
                    }

                }
            }
        };
    }

    /**
     * Registers the login receiver and wires the two click targets, pull-to-refresh, the 2-second
     * poll and the per-order close callback. It uses context and adapter from initView.
     */
    @Override
    public void setListener() {
        super.setListener();
        // Local broadcast only. A login success sent through LocalBroadcastManager with this
        // action reaches LoginBroadcastReceiver, which reloads positions.
        IntentFilter filter = new IntentFilter(
                "com.all.broadcast.LOGIN_ACTION");
        LocalBroadcastManager.getInstance(context).registerReceiver(
                loginBroadcastReceiver, filter);


        // Both views are handled in onClick below, which switches on the view id.
        tvOne.setOnClickListener(this);
        lvRight.setOnClickListener(this);
        // Pull-to-refresh reloads the quote rows and positions. Only getPosition's reply or error
        // clears the spinner; exchangeRate does not touch it.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //汇率
                exchangeRate();
                getPosition();

            }
        });
        // The task runs on the Timer's thread, so it moves to the UI thread before starting
        // requests. It does nothing while the fragment has no activity.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getBranoVikPosition();
                            getPosition_JijiaoSuo();
                        }
                    });
                }


            }
        };
        // The first run is immediate and later runs follow every 2000 ms until onDestroy cancels
        // the timer. Each run starts one quote request and one position request, whether or not
        // earlier requests have returned.
        timer_refresg.schedule(timerTask_refresh, 0,2000);


        // Closes one position by order id. It shows progress, sends the stored access token and
        // orderId to HAND_CLOSE and reports the outcome. On a parsed success it reloads positions
        // and may open the share flow.
        adapter.setCloseOut(new CloseOutCallback() {
            @Override
            public void okCloseOut(final String orderId) {
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
                map.put("orderId", orderId);

                //平仓
                VolleryUtils.get(ApiUtils.getUrl(ApiUtils.HAND_CLOSE),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                AppLog.d("平仓返回response===" + response);
                                try {
                                    JSONObject object = new JSONObject(response);
                                    String msg = object.getString("return_msg");
                                    String code = object.getString("return_code");
                                    // Any return_code other than "200" hides progress and toasts
                                    // the server's return_msg. On "200" the progress stays up
                                    // until a later hideDialog, such as the one in getPosition's
                                    // reply.
                                    if (!code.equals("200")) {
                                        hideDialog();
                                        MyToast.makeText(msg);
                                    }else{
                                        MyToast.makeText("退订成功！");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // JsonDataUtils decides success for the ResultTO wrapper. Only its
                                // success callback triggers the reload, the broadcast and the
                                // share step.
                                JsonDataUtils.getResult(response, new TypeToken<ResultTO<ClosePosition>>() {
                                        }.getType(),
                                        new HttpCallback<ClosePosition>() {
                                            @Override
                                            public void success(ClosePosition data) {
                                                //获取所有账户所有持仓
                                                getPosition();
                                                //发通知刷新持仓列表
                                                Intent intent = new Intent();
                                                intent.setAction("position.sucess");
                                                intent.putExtra("position", true);
                                                getActivity().sendBroadcast(intent);
                                                // A closed order with profit above zero leads to the
                                                // share flow. Positions are reloaded a second time,
                                                // progress is shown and getShowData fetches the
                                                // share content. A loss, zero profit or null data
                                                // stops after the first reload.
                                                if (data!=null&&data.getProfitOrLoss()>0) {

                                                    getPosition();
                                                    showDialog();
                                                    getShowData(orderId);
                                                }

                                            }

                                            @Override
                                            public void failed(int code) {

                                            }
                                        });
                            }
                        },
                        ApiUtils.commenMap(getActivity(), map));


            }
        });


    }

    /**
     * Fetches the share title and picture for a closed order from POSITION_SHARE, then opens the
     * share sheet when data comes back. Progress is hidden as soon as any reply arrives, and null
     * data opens nothing.
     */
    private void getShowData(String orderId) {

        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        map.put("orderId", orderId);
        // The order id comes from the close callback, so the share content matches the position
        // just closed.
        AppLog.d("orderId==" + orderId);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.POSITION_SHARE),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideDialog();
                        AppLog.d("平仓成功之后获取分享的数据response==" + response);
                        hideDialog();
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<PositionShare>>() {
                                        }.getType(),
                                new HttpCallback<PositionShare>() {
                                    @Override
                                    public void success(PositionShare data) {
                                        // title and pic are stored in fields before
                                        // showShareDialog runs, because the sheet's buttons read
                                        // them from there when clicked.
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
                },
                ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * Builds the share sheet from dialog_historyshare: a preview image from pic, four share
     * targets and a close button, then shows it through dialog_Setting. The friend button leaves
     * the sheet open. The moments, QQ zone and Weibo buttons dismiss it after calling ShareUtils.
     */
    public void showShareDialog() {
        View layout_share = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_historyshare, null);
        ImageView imgShare = (ImageView) layout_share.findViewById(R.id.img_share);
        LinearLayout lvWechatfrd = (LinearLayout) layout_share.findViewById(R.id.lv_wechatfrd);
        LinearLayout lvQq = (LinearLayout) layout_share.findViewById(R.id.lv_qq);
        LinearLayout lvWeibo = (LinearLayout) layout_share.findViewById(R.id.lv_weibo);
        LinearLayout lvWechatcicle = (LinearLayout) layout_share.findViewById(R.id.lv_wechatcicle);
        LinearLayout lvDelete = (LinearLayout) layout_share.findViewById(R.id.lv_delete);

        GlideUtils.loadImg_bigAndSmall(getActivity(), pic, imgShare);
        // The close button dismisses the sheet without sharing anything.
        lvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_bus.dismiss();
            }
        });

        lvWechatfrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The friend and moments buttons call the same ShareUtils method; the boolean
                // argument is the only difference between them, plus the dismiss in the moments
                // handler.
                ShareUtils.toWxOrWeixinShare(getActivity(), pic, false, api);
            }
        });
        lvWechatcicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.toWxOrWeixinShare(getActivity(), pic, true, api);
                dialog_bus.dismiss();
            }
        });
        lvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ zone and Weibo are the only targets that receive the title as well as the
                // picture.
                ShareUtils.shareToQQZone(title, pic, mTencent, getActivity());
                dialog_bus.dismiss();
            }
        });

        lvWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.shareToWeibo(getActivity(), pic, title);
                dialog_bus.dismiss();
            }
        });
        // The listeners above read dialog_bus when clicked. This call sets it before the sheet is
        // shown, so it is set before any click can happen.
        dialog_Setting(getActivity(), layout_share);
    }

    //对话框
    public void dialog_Setting(Context context, View layout_vip) {

        // A new dialog is created on every call, using the transparentFrameWindowStyle style and
        // holding the share layout at full width with wrapped height. It is stored in dialog_bus
        // so the sheet's buttons can dismiss it.
        dialog_bus = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog_bus.setContentView(layout_vip, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window windows = dialog_bus.getWindow();
        // Window placement: x 0 and y set to the display height push the window toward the bottom
        // edge. Width -1 and height -2 are the MATCH_PARENT and WRAP_CONTENT values.
        WindowManager.LayoutParams wls = windows.getAttributes();
        wls.x = 0;
        wls.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wls.width = -1;
        wls.height = -2;
        // Applies the edited attributes to the window before show().
        dialog_bus.onWindowAttributesChanged(wls);
        dialog_bus.show();
    }

    /**
     * Handles the one-tap close-all button and the right header button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_one:
                //一键平仓
                //友盟统计
                MobclickAgent.onEvent(getActivity(), "one_close");
                // Confirmation before closing all positions. The title is set only when the list
                // has rows, so with no rows the dialog shows just the two buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                if (list != null && list.size() > 0) {
                    builder.setTitle("确认全部退定？");
                }

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Confirm sends the stored access token to ONE_CLOSE with progress shown. The
                // dialog closes right after the request is sent, without waiting for the reply.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
                        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ONE_CLOSE),
                                new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        AppLog.d("一键平仓response==" + response);
                                        hideDialog();
                                        try {
                                            JSONObject object = new JSONObject(response);
                                            // Only an explicit "200" return_code toasts success
                                            // and reloads positions. Any other code, or a body
                                            // that is not JSON, hides progress and shows nothing
                                            // more.
                                            if (object.has("return_code") && object.getString("return_code").equals("200")) {
                                                MyToast.makeText("退定成功");
                                                getPosition();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                },
                                ApiUtils.commenMap(getActivity(), map));
                        dialog.dismiss();
                    }
                });

                Dialog noticeDialog = builder.create();
                noticeDialog.show();
                break;
            // Opens the dialog built by DialogUtils.dialogService.
            case R.id.lv_right:
                //客服

                DialogUtils.dialogService(getActivity());
                break;
        }
    }

    /**
     * Loads the five quote rows from EXCHANGE_RATE with only the common parameters. Network errors
     * are ignored and leave the rows as they were.
     */
    private void exchangeRate() {
        //汇率
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.EXCHANGE_RATE),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("获取汇率==" + response);
                        try {
                            JSONObject object = new JSONObject(response);

                            if (object.has("return_code")) {
                                object.getString("return_code").equals("200");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The same response is parsed as a list of PurchaseOrder. Entries 0 to 4
                        // feed rows 1 to 5 in that order, and an empty or null list changes
                        // nothing.
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<List<PurchaseOrder>>>() {
                                        }.getType(),
                                new HttpCallback<List<PurchaseOrder>>() {
                                    @Override
                                    public void success(List<PurchaseOrder> data) {
                                        if (data != null) {
                                            if (data.size() > 0) {
                                                // Stored for getBranoVikPosition, which matches each
                                                // polled quote to a row through these entries'
                                                // abbreviations.
                                                purchaseOrders = data;
                                                // Currency names are written only when all five name
                                                // views are bound.
                                                if (null != tvMoneyName1 && null != tvMoneyName2 && null != tvMoneyName3 && null != tvMoneyName4 && null != tvMoneyName5) {
                                                    tvMoneyName1.setText(data.get(0).getCurrency());
                                                    tvMoneyName2.setText(data.get(1).getCurrency());
                                                    tvMoneyName3.setText(data.get(2).getCurrency());
                                                    tvMoneyName4.setText(data.get(3).getCurrency());
                                                    tvMoneyName5.setText(data.get(4).getCurrency());
                                                }
                                                // Change is the latest price minus the last-day
                                                // price, and the percent is that change divided by
                                                // the last-day price. Example: latest 6.90 against
                                                // 7.00 gives -0.10, shown as -0.1000 in green, and
                                                // -0.0142857, shown as (-1.43%).
                                                double nowPriceAndlastprice_1 = data.get(0).getLatestPrice() - data.get(0).getPriceAtEndLastday();
                                                double nowPriceAndlastprice_rate_1 = nowPriceAndlastprice_1 / data.get(0).getPriceAtEndLastday();

                                                // A zero change goes to the else branch and shows
                                                // +0.0000 and (+0.00%). A latest of 7.07 against
                                                // 7.00 shows +0.0700 and (+1.00%) with a red price.
                                                if (nowPriceAndlastprice_1 < 0) {
                                                    tvNowpriceAndlastprice1.setText(String.format("%.4f", nowPriceAndlastprice_1));
                                                    tvNowpriceAndlastprice1.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvNowpriceAndlastpriceRate1.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_1 * 100)) + "%" + ")");
                                                    tvNowpriceAndlastpriceRate1.setTextColor(getResources().getColor(R.color.color_green));
                                                    // The latest price is appended as Java prints a
                                                    // double, with no fixed decimals, for example 6.9 or
                                                    // 6.9125.
                                                    tvMoneyRate1.setText(data.get(0).getLatestPrice() + "");
                                                    tvMoneyRate1.setTextColor(getResources().getColor(R.color.color_green));
                                                } else {
                                                    tvNowpriceAndlastprice1.setText("+" + String.format("%.4f", nowPriceAndlastprice_1));
                                                    tvNowpriceAndlastpriceRate1.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_1 * 100)) + "%" + ")");
                                                    tvMoneyRate1.setText(data.get(0).getLatestPrice() + "");
                                                    tvMoneyRate1.setTextColor(getResources().getColor(R.color.color_red));
                                                }
                                                // Seeds the previous-price values so the first
                                                // polled quote for each row has a price to compare
                                                // against.
                                                rate_1 = data.get(0).getLatestPrice();
                                                rate_2 = data.get(1).getLatestPrice();
                                                rate_3 = data.get(2).getLatestPrice();
                                                rate_4 = data.get(3).getLatestPrice();
                                                rate_5 = data.get(4).getLatestPrice();


                                                // Rows 2 to 5 repeat the row 1 calculation with
                                                // their own list entry and views.
                                                double nowPriceAndlastprice_2 = data.get(1).getLatestPrice() - data.get(1).getPriceAtEndLastday();
                                                double nowPriceAndlastprice_rate_2 = nowPriceAndlastprice_2 / data.get(1).getPriceAtEndLastday();
                                                if (nowPriceAndlastprice_2 < 0) {
                                                    tvNowpriceAndlastprice2.setText(String.format("%.4f", nowPriceAndlastprice_2));
                                                    tvNowpriceAndlastprice2.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvNowpriceAndlastpriceRate2.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_2 * 100)) + "%" + ")");
                                                    tvNowpriceAndlastpriceRate2.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvMoneyRate2.setText(data.get(1).getLatestPrice() + "");
                                                    tvMoneyRate2.setTextColor(getResources().getColor(R.color.color_green));
                                                } else {
                                                    tvNowpriceAndlastprice2.setText("+" + String.format("%.4f", nowPriceAndlastprice_2));
                                                    tvNowpriceAndlastpriceRate2.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_2 * 100)) + "%" + ")");
                                                    tvMoneyRate2.setText(data.get(1).getLatestPrice() + "");
                                                    tvMoneyRate2.setTextColor(getResources().getColor(R.color.color_red));
                                                }

                                                double nowPriceAndlastprice_3 = data.get(2).getLatestPrice() - data.get(2).getPriceAtEndLastday();
                                                double nowPriceAndlastprice_rate_3 = nowPriceAndlastprice_3 / data.get(2).getPriceAtEndLastday();
                                                if (nowPriceAndlastprice_3 < 0) {
                                                    tvNowpriceAndlastprice3.setText(String.format("%.4f", nowPriceAndlastprice_3));
                                                    tvNowpriceAndlastprice3.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvNowpriceAndlastpriceRate3.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_3 * 100)) + "%" + ")");
                                                    tvNowpriceAndlastpriceRate3.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvMoneyRate3.setText(data.get(2).getLatestPrice() + "");
                                                    tvMoneyRate3.setTextColor(getResources().getColor(R.color.color_green));
                                                } else {
                                                    tvNowpriceAndlastprice3.setText("+" + String.format("%.4f", nowPriceAndlastprice_3));
                                                    tvNowpriceAndlastpriceRate3.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_3 * 100)) + "%" + ")");
                                                    tvMoneyRate3.setText(data.get(2).getLatestPrice() + "");
                                                    tvMoneyRate3.setTextColor(getResources().getColor(R.color.color_red));
                                                }


                                                double nowPriceAndlastprice_4 = data.get(3).getLatestPrice() - data.get(3).getPriceAtEndLastday();
                                                double nowPriceAndlastprice_rate_4 = nowPriceAndlastprice_4 / data.get(3).getPriceAtEndLastday();
                                                if (nowPriceAndlastprice_4 < 0) {
                                                    tvNowpriceAndlastprice4.setText(String.format("%.4f", nowPriceAndlastprice_4));
                                                    tvNowpriceAndlastprice4.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvNowpriceAndlastpriceRate4.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_4 * 100)) + "%" + ")");
                                                    tvNowpriceAndlastpriceRate4.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvMoneyRate4.setText(data.get(3).getLatestPrice() + "");
                                                    tvMoneyRate4.setTextColor(getResources().getColor(R.color.color_green));
                                                } else {
                                                    tvNowpriceAndlastprice4.setText("+" + String.format("%.4f", nowPriceAndlastprice_4));
                                                    tvNowpriceAndlastpriceRate4.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_4 * 100)) + "%" + ")");
                                                    tvMoneyRate4.setText(data.get(3).getLatestPrice() + "");
                                                    tvMoneyRate4.setTextColor(getResources().getColor(R.color.color_red));
                                                }


                                                double nowPriceAndlastprice_5 = data.get(4).getLatestPrice() - data.get(4).getPriceAtEndLastday();
                                                double nowPriceAndlastprice_rate_5 = nowPriceAndlastprice_5 / data.get(4).getPriceAtEndLastday();
                                                if (nowPriceAndlastprice_5 < 0) {
                                                    tvNowpriceAndlastprice5.setText(String.format("%.4f", nowPriceAndlastprice_5));
                                                    tvNowpriceAndlastprice5.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvNowpriceAndlastpriceRate5.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_5 * 100)) + "%" + ")");
                                                    tvNowpriceAndlastpriceRate5.setTextColor(getResources().getColor(R.color.color_green));
                                                    tvMoneyRate5.setText(data.get(4).getLatestPrice() + "");
                                                    tvMoneyRate5.setTextColor(getResources().getColor(R.color.color_green));
                                                } else {
                                                    tvNowpriceAndlastprice5.setText("+" + String.format("%.4f", nowPriceAndlastprice_5));
                                                    tvNowpriceAndlastpriceRate5.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_5 * 100)) + "%" + ")");
                                                    tvMoneyRate5.setText(data.get(4).getLatestPrice() + "");
                                                    tvMoneyRate5.setTextColor(getResources().getColor(R.color.color_red));
                                                }
                                            }
                                        }

                                    }

                                    @Override
                                    public void failed(int code) {
                                    }
                                });


                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored here; the rows keep what they showed before.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                },
                ApiUtils.commenMap(context, null));
    }

    /**
     * Loads the user's positions from POSITION with the stored access token. Each reply hides
     * progress and stops the refresh spinner, may start login() on certain return codes, then
     * shows either the list with the server total or the empty state.
     */
    private void getPosition() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.POSITION),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        hideDialog();
                        // Bound views touched from replies are checked for null before use; the
                        // error listener does the same for the spinner.
                        if(null!=swipe){
                            swipe.setRefreshing(false);
                        }

                        AppLog.d("持仓列表response==" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Code "10028" always calls login(). Code "10025" calls it only while
                            // refresh_Token is false. A successful login saves new tokens and
                            // calls getPosition again.
                            if (object.has("return_code")) {
                                String code = object.getString("return_code");
                                if (code.equals("10028")) {
                                    login();
                                } else if (code.equals("10025")&&!refresh_Token) {
                                    login();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The reply is also parsed into ZalraviaPosition. A non-empty list shows
                        // the content and header and hides the empty view. A null result or an
                        // empty or missing list does the opposite and leaves list unchanged.
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<ZalraviaPosition>>() {
                                        }.getType(),
                                new HttpCallback<ZalraviaPosition>() {
                                    @Override
                                    public void success(ZalraviaPosition data) {
                                        if (data != null && data.getList()!=null&& data.getList().size() > 0) {
                                            if (null != rlContent1 && null != lvNovourcher && null != rlHeard) {
                                                rlContent1.setVisibility(View.VISIBLE);
                                                lvNovourcher.setVisibility(View.GONE);
                                                rlHeard.setVisibility(View.VISIBLE);
                                            }

                                            // Refills the shared list in place, because the
                                            // adapter holds this same instance.
                                            list.clear();
                                            list.addAll(data.getList());
                                            adapter.notifyDataSetChanged();

                                            // A negative total is shown in green without a sign.
                                            // Zero or a positive total is shown in red with a "+"
                                            // prefix. The value is appended unrounded, so a later
                                            // poll may replace it with the two-decimal sum from
                                            // getPosition_JijiaoSuo.
                                            if (data.getTotalProfitLoss() < 0) {
                                                if (null != tvProfitandloss && null != tvUnit) {
                                                    tvProfitandloss.setText(data.getTotalProfitLoss() + "");
                                                    tvProfitandloss.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    tvUnit.setTextColor(UIUtils.getColor(R.color.color_green));
                                                }


                                            } else {
                                                if (null != tvProfitandloss) {
                                                    tvProfitandloss.setText("+" + data.getTotalProfitLoss() + "");
                                                    tvProfitandloss.setTextColor(UIUtils.getColor(R.color.color_red));
                                                }
                                                if (null != tvUnit) {
                                                    tvUnit.setTextColor(UIUtils.getColor(R.color.color_red));
                                                }

                                            }
                                        } else {
                                            if (null != rlContent1 && null != lvNovourcher && null != rlHeard) {
                                                rlContent1.setVisibility(View.GONE);
                                                lvNovourcher.setVisibility(View.VISIBLE);
                                                rlHeard.setVisibility(View.GONE);
                                            }

                                        }
                                    }

                                    @Override
                                    public void failed(int code) {
                                    }
                                });
                    }
                },
                new Response.ErrorListener() {
                    // On a network error only the refresh spinner is stopped; list and views stay
                    // as they were.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if(null!=swipe){
                            swipe.setRefreshing(false);
                        }
                    }
                },
                ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * Logs in again with the mobile number and trade password stored in preferences. They are
     * posted as a body built by ApiUtils.commenString, and network errors are ignored.
     */
    private void login() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", PrefUtils.getString(Constans.MOBILE, context));
        map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, context));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("登陆成功response==" + response);
                        try {
                            JSONObject object = new JSONObject(response);

                            // Only a "200" while refresh_Token is still false sets the flag and
                            // shows the content area. Every other return_code in this branch shows
                            // the empty view instead. A body without return_code changes neither
                            // view.
                            if (object.has("return_code")) {
                                String return_code = object.getString("return_code");
                                if (return_code.equals("200") && !refresh_Token) {
                                    refresh_Token = true;
                                    if (null != rlContent1 && null != lvNovourcher) {
                                        rlContent1.setVisibility(View.VISIBLE);
                                        lvNovourcher.setVisibility(View.GONE);
                                    }
                                } else {
                                    if (null != rlContent1 && null != lvNovourcher) {
                                        rlContent1.setVisibility(View.GONE);
                                        lvNovourcher.setVisibility(View.VISIBLE);
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // On parsed success the new access and refresh tokens are saved before
                        // getPosition runs. The reload and every later poll build their URLs from
                        // preferences, so they pick up the new token.
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                                        }.getType(),
                                new HttpCallback<Login>() {
                                    @Override
                                    public void success(Login data) {
                                        if (data != null) {
                                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), context);
                                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), context);
                                            getPosition();
                                        }
                                    }

                                    @Override
                                    public void failed(int code) {
                                    }
                                });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                },
                ApiUtils.commenString(context, map));


    }

    //获取报价的token
    private void getPriceToken() {
        // Fetches the quote-server token from GET_PRICE_CENTENT using only the common parameters.
        // Network errors and parse failures leave priceToken as it was.
        Map<String, String> map = new HashMap<>();
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRICE_CENTENT),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("获取报价中心的token==" + response);

                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<PriceCenter>>() {
                                        }.getType(),
                                new HttpCallback<PriceCenter>() {
                                    @Override
                                    public void success(PriceCenter data) {
                                        if (data != null) {
                                            priceToken = data.getAccess_token();
                                            // TextUtils.isEmpty covers both null and "" tokens.
                                            // Only a usable token triggers an immediate quote
                                            // request here; the poll keeps running either way.
                                            if (!TextUtils.isEmpty(priceToken))
                                                getBranoVikPosition();
                                        }

                                    }

                                    @Override
                                    public void failed(int code) {

                                    }
                                });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                },
                ApiUtils.commenMap(context, map));
    }


    //通过别人的接口获取报价数据
    private void getBranoVikPosition() {

        // The token goes in the query string. The log line below prints the URL without that
        // query.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote?access_token=" + priceToken;

        AppLog.d("别人的接口url==" + ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote");

        // The reply is expected to be a JSON array of quotes, each with productContract,
        // latestPrice and priceAtEndLastday. No extra request parameters are sent.
        VolleryUtils.get(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                            AppLog.d("通过别人的接口刷新数据==" + response);
                            try {
                                JSONArray array = new JSONArray(response);
                                data.clear();
                                if (array != null) {
                                    // The code makes five passes over the array, one per quote
                                    // row: pass k uses purchaseOrders entry k-1 and updates its
                                    // row for every quote whose contract matches. If two quotes
                                    // share a contract, both are applied in order and the last one
                                    // wins.
                                    for (int i = 0; i < array.length(); i++) {

                                        // A non-object element throws ClassCastException and a
                                        // missing field throws JSONException. Either one ends all
                                        // remaining passes for this reply, while rows already
                                        // updated keep their new values.
                                        JSONObject object = (JSONObject) array.get(i);
                                        String productContract = object.getString("productContract");
                                        // Tested for each element because purchaseOrders stays
                                        // null or empty until exchangeRate has delivered a
                                        // non-empty list.
                                        if (purchaseOrders != null && purchaseOrders.size() > 0) {
                                            if (productContract.equals(purchaseOrders.get(0).getAbbreviate())) {
                                                double latestPrice = object.getDouble("latestPrice");
                                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                                double nowPriceAndlastprice_1 = latestPrice - priceAtEndLastday;
                                                // Uses the same formatting as exchangeRate, but from
                                                // this quote. Example: latest 7.05 against 7.00
                                                // gives +0.0500 and (+0.71%) in red.
                                                double nowPriceAndlastprice_rate_1 = nowPriceAndlastprice_1 / priceAtEndLastday;
                                                if (nowPriceAndlastprice_1 < 0) {
                                                    if (null != tvNowpriceAndlastprice1) {
                                                        tvNowpriceAndlastprice1.setText(String.format("%.4f", nowPriceAndlastprice_1));
                                                        tvNowpriceAndlastprice1.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                    if (null != tvNowpriceAndlastprice1) {
                                                        tvNowpriceAndlastpriceRate1.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_1 * 100)) + "%" + ")");
                                                        tvNowpriceAndlastpriceRate1.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                    if (null != tvNowpriceAndlastprice1) {
                                                        tvMoneyRate1.setText(latestPrice + "");
                                                        tvMoneyRate1.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                } else {
                                                    if (null != tvNowpriceAndlastprice1) {
                                                        tvNowpriceAndlastprice1.setText("+" + String.format("%.4f", nowPriceAndlastprice_1));
                                                        tvNowpriceAndlastprice1.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }
                                                    if (null != tvNowpriceAndlastprice1) {
                                                        tvNowpriceAndlastpriceRate1.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_1 * 100)) + "%" + ")");
                                                        tvNowpriceAndlastpriceRate1.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }
                                                    if (null != tvMoneyRate1) {
                                                        tvMoneyRate1.setText(latestPrice + "");
                                                        tvMoneyRate1.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }

                                                }
                                                // Tints the row by move direction: above rate_1
                                                // gives color_red_1, below gives color_detail, and
                                                // an equal price leaves the background as it is.
                                                if (latestPrice > rate_1) {
                                                    lvItem_order_1.setBackgroundColor(UIUtils.getColor(R.color.color_red_1));
                                                }
                                                if (latestPrice < rate_1) {
                                                    lvItem_order_1.setBackgroundColor(UIUtils.getColor(R.color.color_detail));
                                                }
                                                // About 500 ms later the timer thread posts what=1
                                                // to handler_1, which turns the row white on its own
                                                // thread. A new task is scheduled on every match,
                                                // even when the price did not move.
                                                timerTask_color_1 = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        handler_1.sendMessage(message);
                                                    }
                                                };
                                                timer_color_1.schedule(timerTask_color_1, 500);

                                                // Updated only after the comparison, so the next
                                                // poll compares against this price.
                                                rate_1 = latestPrice;
                                            }
                                        }


                                    }
                                    // Pass for row 2, matched on purchaseOrders entry 1; otherwise
                                    // it works like the row 1 pass.
                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject object = (JSONObject) array.get(i);
                                        String productContract = object.getString("productContract");
                                        if (purchaseOrders != null && purchaseOrders.size() > 0) {
                                            if (productContract.equals(purchaseOrders.get(1).getAbbreviate())) {
                                                double latestPrice = object.getDouble("latestPrice");
                                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                                double nowPriceAndlastprice_2 = latestPrice - priceAtEndLastday;
                                                double nowPriceAndlastprice_rate_2 = nowPriceAndlastprice_2 / priceAtEndLastday;
                                                if (nowPriceAndlastprice_2 < 0) {
                                                    if (null != tvNowpriceAndlastprice2) {
                                                        tvNowpriceAndlastprice2.setText(String.format("%.4f", nowPriceAndlastprice_2));
                                                        tvNowpriceAndlastprice2.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                    if (null != tvNowpriceAndlastpriceRate2) {
                                                        tvNowpriceAndlastpriceRate2.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_2 * 100)) + "%" + ")");
                                                        tvNowpriceAndlastpriceRate2.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                    if (null != tvMoneyRate2) {
                                                        tvMoneyRate2.setText(latestPrice + "");
                                                        tvMoneyRate2.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                } else {
                                                    if (null != tvNowpriceAndlastprice2) {
                                                        tvNowpriceAndlastprice2.setText("+" + String.format("%.4f", nowPriceAndlastprice_2));
                                                        tvNowpriceAndlastprice2.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }
                                                    if (null != tvNowpriceAndlastpriceRate2) {
                                                        tvNowpriceAndlastpriceRate2.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_2 * 100)) + "%" + ")");
                                                        tvNowpriceAndlastpriceRate2.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }
                                                    if (null != tvMoneyRate2) {
                                                        tvMoneyRate2.setText(latestPrice + "");
                                                        tvMoneyRate2.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }

                                                }
                                                if (latestPrice > rate_2) {
                                                    lvItem_order_2.setBackgroundColor(UIUtils.getColor(R.color.color_red_1));
                                                }
                                                if (latestPrice < rate_2) {
                                                    lvItem_order_2.setBackgroundColor(UIUtils.getColor(R.color.color_detail));
                                                }
                                                timerTask_color_2 = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        handler_2.sendMessage(message);
                                                    }
                                                };
                                                timer_color_2.schedule(timerTask_color_2, 500);
                                                rate_2 = latestPrice;
                                            }
                                        }

                                    }
                                    // Pass for row 3, matched on purchaseOrders entry 2.
                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject object = (JSONObject) array.get(i);
                                        String productContract = object.getString("productContract");
                                        if (purchaseOrders != null && purchaseOrders.size() > 0) {
                                            if (productContract.equals(purchaseOrders.get(2).getAbbreviate())) {
                                                double latestPrice = object.getDouble("latestPrice");
                                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                                double nowPriceAndlastprice_3 = latestPrice - priceAtEndLastday;
                                                double nowPriceAndlastprice_rate_3 = nowPriceAndlastprice_3 / priceAtEndLastday;
                                                if (nowPriceAndlastprice_3 < 0) {
                                                    if (null != tvNowpriceAndlastprice3) {
                                                        tvNowpriceAndlastprice3.setText(String.format("%.4f", nowPriceAndlastprice_3));
                                                        tvNowpriceAndlastprice3.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                    if (null != tvNowpriceAndlastpriceRate3) {
                                                        tvNowpriceAndlastpriceRate3.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_3 * 100)) + "%" + ")");
                                                        tvNowpriceAndlastpriceRate3.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                    if (null != tvMoneyRate3) {
                                                        tvMoneyRate3.setText(latestPrice + "");
                                                        tvMoneyRate3.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                } else {
                                                    if (null != tvNowpriceAndlastprice3) {
                                                        tvNowpriceAndlastprice3.setText("+" + String.format("%.4f", nowPriceAndlastprice_3));
                                                        tvNowpriceAndlastprice3.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }
                                                    if (null != tvNowpriceAndlastpriceRate3) {
                                                        tvNowpriceAndlastpriceRate3.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_3 * 100)) + "%" + ")");
                                                        tvNowpriceAndlastpriceRate3.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }
                                                    if (null != tvMoneyRate3) {
                                                        tvMoneyRate3.setText(latestPrice + "");
                                                        tvMoneyRate3.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }

                                                }
                                                if (latestPrice > rate_3) {
                                                    lvItem_order_3.setBackgroundColor(UIUtils.getColor(R.color.color_red_1));
                                                }
                                                if (latestPrice < rate_3) {
                                                    lvItem_order_3.setBackgroundColor(UIUtils.getColor(R.color.color_detail));
                                                }
                                                timerTask_color_3 = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        handler_3.sendMessage(message);
                                                    }
                                                };
                                                timer_color_3.schedule(timerTask_color_3, 500);
                                                rate_3 = latestPrice;
                                            }
                                        }

                                    }
                                    // Pass for row 4, matched on purchaseOrders entry 3.
                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject object = (JSONObject) array.get(i);
                                        String productContract = object.getString("productContract");
                                        if (purchaseOrders != null && purchaseOrders.size() > 0) {
                                            if (productContract.equals(purchaseOrders.get(3).getAbbreviate())) {
                                                double latestPrice = object.getDouble("latestPrice");
                                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                                double nowPriceAndlastprice_4 = latestPrice - priceAtEndLastday;
                                                double nowPriceAndlastprice_rate_4 = nowPriceAndlastprice_4 / priceAtEndLastday;
                                                if (nowPriceAndlastprice_4 < 0) {
                                                    if (null != tvNowpriceAndlastprice4 && null != tvNowpriceAndlastpriceRate4) {
                                                        tvNowpriceAndlastprice4.setText(String.format("%.4f", nowPriceAndlastprice_4));
                                                        tvNowpriceAndlastprice4.setTextColor(UIUtils.getColor(R.color.color_green));
                                                        tvNowpriceAndlastpriceRate4.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_4 * 100)) + "%" + ")");
                                                        tvNowpriceAndlastpriceRate4.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                    if (null != tvMoneyRate4) {
                                                        tvMoneyRate4.setText(latestPrice + "");
                                                        tvMoneyRate4.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    }
                                                } else {
                                                    if (null != tvNowpriceAndlastprice4 && null != tvNowpriceAndlastprice4) {
                                                        tvNowpriceAndlastprice4.setText("+" + String.format("%.4f", nowPriceAndlastprice_4));
                                                        tvNowpriceAndlastprice4.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }
                                                    if (null != tvNowpriceAndlastpriceRate4 && null != tvNowpriceAndlastpriceRate4) {
                                                        tvNowpriceAndlastpriceRate4.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_4 * 100)) + "%" + ")");
                                                        tvNowpriceAndlastpriceRate4.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }
                                                    if (null != tvMoneyRate4 && null != tvMoneyRate4) {
                                                        tvMoneyRate4.setText(latestPrice + "");
                                                        tvMoneyRate4.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    }

                                                }
                                                if (latestPrice > rate_4) {
                                                    lvItem_order_4.setBackgroundColor(UIUtils.getColor(R.color.color_red_1));
                                                }
                                                if (latestPrice < rate_4) {
                                                    lvItem_order_4.setBackgroundColor(UIUtils.getColor(R.color.color_detail));
                                                }
                                                timerTask_color_4 = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        handler_4.sendMessage(message);
                                                    }
                                                };
                                                timer_color_4.schedule(timerTask_color_4, 500);
                                                rate_4 = latestPrice;
                                            }
                                        }

                                    }
                                    // Pass for row 5, matched on purchaseOrders entry 4, the last
                                    // one read.
                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject object = (JSONObject) array.get(i);
                                        String productContract = object.getString("productContract");
                                        if (purchaseOrders != null && purchaseOrders.size() > 0) {
                                            if (productContract.equals(purchaseOrders.get(4).getAbbreviate())) {
                                                double latestPrice = object.getDouble("latestPrice");
                                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                                double nowPriceAndlastprice_5 = latestPrice - priceAtEndLastday;
                                                double nowPriceAndlastprice_rate_5 = nowPriceAndlastprice_5 / priceAtEndLastday;
                                                if (nowPriceAndlastprice_5 < 0) {
                                                    tvNowpriceAndlastprice5.setText(String.format("%.4f", nowPriceAndlastprice_5));
                                                    tvNowpriceAndlastprice5.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    tvNowpriceAndlastpriceRate5.setText("(" + String.format("%.2f", (nowPriceAndlastprice_rate_5 * 100)) + "%" + ")");
                                                    tvNowpriceAndlastpriceRate5.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    tvMoneyRate5.setText(latestPrice + "");
                                                    tvMoneyRate5.setTextColor(UIUtils.getColor(R.color.color_green));
                                                } else {
                                                    tvNowpriceAndlastprice5.setText("+" + String.format("%.4f", nowPriceAndlastprice_5));
                                                    tvNowpriceAndlastprice5.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    tvNowpriceAndlastpriceRate5.setText("(+" + String.format("%.2f", (nowPriceAndlastprice_rate_5 * 100)) + "%" + ")");
                                                    tvNowpriceAndlastpriceRate5.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    tvMoneyRate5.setText(latestPrice + "");
                                                    tvMoneyRate5.setTextColor(UIUtils.getColor(R.color.color_red));
                                                }
                                                if (latestPrice > rate_5) {
                                                    lvItem_order_5.setBackgroundColor(UIUtils.getColor(R.color.color_red_1));
                                                }
                                                if (latestPrice < rate_5) {
                                                    lvItem_order_5.setBackgroundColor(UIUtils.getColor(R.color.color_detail));
                                                }
                                                timerTask_color_5 = new TimerTask() {
                                                    @Override
                                                    public void run() {
                                                        Message message = new Message();
                                                        message.what = 1;
                                                        handler_5.sendMessage(message);
                                                    }
                                                };
                                                timer_color_5.schedule(timerTask_color_5, 500);
                                                rate_5 = latestPrice;
                                            }
                                        }

                                    }

                                }
                            } catch (JSONException e) {
                                // Parse errors and any other exception are only logged, and the
                                // next poll tries again.
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }




                    }
                },
                new Response.ErrorListener() {
                    // Network errors are ignored until the next poll.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                },
                null);


    }

    //获取接口持仓的总盈亏
    private void getPosition_JijiaoSuo() {
        // Polled position load from the second server using the stored access token. The URL is
        // rebuilt on every call, so a token saved by login() is used from the next poll onward.
        String url = ApiUtils.BRANOVIK_TEST + "/api/order/getAllOrder/list" + "?access_token=" + PrefUtils.getString(Constans.ACCESS_TOKEN, context);
        AppLog.d("通过别人的接口获取持仓数据url==" + ApiUtils.BRANOVIK_TEST + "/api/order/getAllOrder/list");

        VolleryUtils.get(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        // Parsed with getResult_Jijiao into a ResultTOJijiao wrapper, a different
                        // envelope from the one getPosition reads.
                        JsonDataUtils.getResult_Jijiao(response, new TypeToken<ResultTOJijiao<ZalraviaPosition>>() {
                                        }.getType(),
                                new HttpCallback<ZalraviaPosition>() {
                                    @Override
                                    public void success(ZalraviaPosition data) {
                                        // A null result or an empty list changes nothing, so the
                                        // rows and total from the last non-empty reply stay on
                                        // screen. This method never switches the empty-state view.
                                        if (data != null && data.getList()!=null&&data.getList().size() > 0) {


                                            // Replaces the same rows getPosition writes; whichever
                                            // reply lands last decides what the list shows.
                                            list.clear();
                                            list.addAll(data.getList());
                                            adapter.notifyDataSetChanged();

                                            // The total is the sum of each row's getCurrentProfit.
                                            // Example: 12.5 and -3.2 give 9.3, shown as +9.30 in
                                            // red. Exactly 0 shows 0.00 in green, and -4.1 shows
                                            // -4.10 in green.
                                            double currentProfit = 0;
                                          for(int i=0;i<data.getList().size();i++){
                                              currentProfit = currentProfit+data.getList().get(i).getCurrentProfit();
                                          }
                                          //总盈亏
                                            if(null!=tvProfitandloss) {
                                                if (currentProfit > 0) {
                                                    tvProfitandloss.setText("+" + String.format("%.2f", currentProfit));
                                                    tvProfitandloss.setTextColor(UIUtils.getColor(R.color.color_red));
                                                    tvUnit.setTextColor(UIUtils.getColor(R.color.color_red));
                                                } else {
                                                    tvProfitandloss.setText(String.format("%.2f", currentProfit));
                                                    tvProfitandloss.setTextColor(UIUtils.getColor(R.color.color_green));
                                                    tvUnit.setTextColor(UIUtils.getColor(R.color.color_green));
                                                }
                                            }

                                        }
                                    }

                                    @Override
                                    public void failed(int code) {
                                    }
                                });
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                },
                null);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Stops the 2-second poll before the base class tears down. After cancel the timer runs no
     * further polls, though a run already in progress can finish.
     */
    @Override
    public void onDestroy() {
        timer_refresg.cancel();
        super.onDestroy();
    }

    /**
     * Receives the local login broadcast registered in setListener. When the loginsucess extra is
     * true it reloads positions; a missing or false extra does nothing.
     */
    private class LoginBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean refreLogin = intent.getBooleanExtra("loginsucess", false);
            if (refreLogin) {
                getPosition();
            }
        }
    }
}
