/*
 * Shows the details of one closed order and keeps its price and profit lines updating. initView
 * reads the order id from the Intent, loads the order once, and fetches the product list that a
 * tap on the product card needs. setListener starts a two-second poll of position data that
 * rewrites the current-price and profit views for the entry whose id equals the order id. The
 * support button fetches contact data once, caches it, and shows it in a dialog. One Timer carries
 * the scheduled work and is cancelled in onDestroy.
 */
package zalravia.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.activity.market.MarketDetailActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.JsonHome;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.PositionList;
import disk.micro.ui.entity.PositionRefreshData;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.WeChatShareTwoCode;
import disk.micro.ui.fragment.ResultTOJijiao;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.LaunchOtherAppUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import branovik.zalravia.PicassoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zalravia.model.BillDetail;
import zalravia.model.ZalraviaPosition;

/**
 * 历史本单详情
 */

public class HistoryBillDetailDetailActivity extends BaseActivity {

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
    @Bind(R.id.img_pro)
    ImageView imgPro;
    @Bind(R.id.cardview)
    CardView cardview;
    @Bind(R.id.tv_proName)
    TextView tvProName;
    @Bind(R.id.tv_country)
    TextView tvCountry;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_orderNum)
    TextView tvOrderNum;
    @Bind(R.id.tv_positionmoney)
    TextView tvPositionmoney;
    @Bind(R.id.tv_nowmoney)
    TextView tvNowmoney;
    @Bind(R.id.tv_orderprice)
    TextView tvOrderprice;
    @Bind(R.id.tv_unsubscribeprice)
    TextView tvUnsubscribeprice;
    @Bind(R.id.tv_profit)
    TextView tvProfit;
    @Bind(R.id.tv_numhand)
    TextView tvNumhand;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.tv_risedrop)
    TextView tvRisedrop;
    @Bind(R.id.tv_cash)
    TextView tvCash;
    @Bind(R.id.tv_handlingCharge)
    TextView tvHandlingCharge;
    @Bind(R.id.tv_paytype)
    TextView tvPaytype;
    /**
     * Set in initView. The polling request reads the access token through it, and the profit
     * colours are resolved through it.
     */
    private Context context;
    /**
     * From the "orderId" extra. Both polling handlers compare list ids against it, so a missing
     * extra means no list entry ever matches and the views are never updated.
     */
    private String orderId;
    /**
     * Holds only the task scheduled most recently, because setListener overwrites the reference
     * that initView stored.
     */
    private TimerTask timerTask_refresh = null;
    //1.创建定时器 实时刷新

    private Timer timer_refresg = new Timer();
    /**
     * detailUrl has no assignment in this class.
     */
    private String detailUrl;
    /**
     * Stays null until getNetProData gets a response. Until then, tapping the product card does
     * nothing.
     */
    private JsonHome jsonHome;
    /**
     * Compared with product names to find the card's index in the list. Overwritten only when the
     * loaded order has a non-null name.
     */
    private String proName;
    /**
     * sellMode and tickType are filled only by the order-detail response. Before that response
     * arrives, sellMode is null, so the take-goods branch falls through to the stock message and
     * never reads tickType.
     */
    private String sellMode;
    private String id;
    private String tickType;
    private double getCurrentprofit;
    /**
     * Set by the support button, so that a late contact-data response still opens the dialog.
     */
    private boolean isShowService;
    private WeChatShareTwoCode dataWechatCode;
    /**
     * Becomes true, together with dataWechatCode, on the first successful contact-data response.
     * Later taps then reuse the cache instead of making a new request.
     */
    private boolean isGetWechatCode;

    @Override
    public int getLayoutId() {
        // Sets the status bar colour here, before the layout id is returned.
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.zalravia_activity_historybilldetail;
    }

    @Override
    public void initView() {
        // Reads bound views, so the layout fields must already be bound when this runs.
        tvTitle.setText("本单详情");
        context = this;
        imgRight.setBackground(getResources().getDrawable(R.mipmap.service));

        orderId = getIntent().getStringExtra("orderId");
        // Defaults to 0 when the extra is absent.
        getCurrentprofit = getIntent().getDoubleExtra("getCurrentprofit", 0);
        // The progress dialog is hidden only inside the order-detail response listener.
        showDialog();
        getOrderDetail(orderId);
        getNetProData();

        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };
        timer_refresg.schedule(timerTask_refresh, 0, 2000);//每2秒执行一次
    }

    @Override
    public void setListener() {
        super.setListener();
        cardview.setOnClickListener(this);
        lvBack.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        // Replaces the field with the polling task, which runs at once and then every 2000 ms.
        // TimerTask.run executes on the Timer's thread, so the request is started from the main
        // thread through runOnUiThread.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getPosition_JijiaoSuo();
                    }
                });
            }
        };
        timer_refresg.schedule(timerTask_refresh, 0, 2000);//每2秒获取一次
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // If the contact data is already cached, the dialog opens at once. Otherwise the data
            // is fetched and the dialog opens from the success callback, because isShowService is
            // now true.
            case R.id.img_right://客服
                isShowService = true;
                if (isGetWechatCode && dataWechatCode != null) {
                    dialogService();
                } else {
                    showDialog();
                    getWeChatShareTwoCode();
                }
                break;
            case R.id.lv_back:
                finish();
                break;
            // Passes the whole product list plus the index of the product whose name equals
            // proName. The loop keeps the last match: for names [A, B, A] and proName A, the index
            // is 2. If nothing matches, no "position" extra is added.
            case R.id.cardview://跳转商品界面
                Intent intent = new Intent(this, MarketDetailActivity.class);
                Bundle bundle = new Bundle();
                if (jsonHome != null && jsonHome.getReturn_data() != null && jsonHome.getReturn_data().size() > 0) {
                    bundle.putParcelableArrayList("proName", (ArrayList) jsonHome.getReturn_data());
                    for (int i = 0; i < jsonHome.getReturn_data().size(); i++) {
                        if (jsonHome.getReturn_data().get(i).getPrd_name().equals(proName)) {
                            bundle.putInt("position", i);

                        }
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // When sellMode is set and is not "2", a ticket type of "0" only shows a message. Any
            // other ticket type opens CloseBillDetailActivity with the order id, one=true, and the
            // id taken from the loaded detail.
            case R.id.tv_getentity:
                if (sellMode != null && !sellMode.equals("2")) {
                    if (tickType.equals("0")) {
                        MyToast.makeText("代金券购买的商品不能取实物！");
                    } else {
                        Intent intent_getenyity = new Intent(this, CloseBillDetailActivity.class);
                        intent_getenyity.putExtra("orderId", orderId);
                        intent_getenyity.putExtra("one", true);
                        intent_getenyity.putExtra("id", id);
                        startActivity(intent_getenyity);
                    }
                } else {
                    MyToast.makeText("此商品库存不足！");

                }

                break;
            case R.id.tv_save://暂时没用
                showDialog();
                break;
            default:
                break;
        }
    }

    private void getOrderDetail(String orderId) {
        //根据订单号获取订单详情
        Map<String, Object> map = new HashMap<>();
        // The access token is read from preferences on every call, so a token stored by
        // refreshToken is picked up by the next request.
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("orderId", orderId);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ORDER_HISTIRY), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("历史订单详情response===" + response);
                hideDialog();
                // JsonDataUtils unwraps the ResultTO envelope and calls success with the
                // BillDetail payload.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<BillDetail>>() {
                }.getType(), new HttpCallback<BillDetail>() {
                    @Override
                    public void success(BillDetail data) {
                        AppLog.d("本单详情data==" + JsonUtils.getInstance().toJson(data));
                        if (data != null) {
                            tvProName.setText(data.getProductName());
                            sellMode = data.getSellMode();
                            id = data.getOrderId();
                            PicassoUtils.getInstance().picassoUrlImg_size(context, data.getUrl(), imgPro);
                            tvCountry.setText(data.getCurrency());
                            tvMoney.setText(data.getTotalTradeDeposit());
                            if (data.getProductName() != null) {
                                proName = data.getProductName();
                            }
                            tvOrderNum.setText(data.getOrderNo());
                            tvOrderprice.setText(data.getBuildPositionPrice() + "");
                            tvUnsubscribeprice.setText(data.getLiquidatePositionPrice());
                            // The percentage is profit divided by deposit times 100, so the
                            // deposit string must parse as a number. For example, a profit of 12.5
                            // on a deposit of "500" gives "+12.5元(+2.50%)" in red. Zero or a loss
                            // uses green with no plus sign.
                            if (data.getProfitOrLoss() > 0) {
                                tvProfit.setTextColor(context.getResources().getColor(R.color.color_red));
                                tvProfit.setText("+" + data.getProfitOrLoss() + "元(+" + String.format("%.2f", data.getProfitOrLoss() / Double.parseDouble(data.getTotalTradeDeposit()) * 100) + "%)");
                            } else {
                                tvProfit.setTextColor(context.getResources().getColor(R.color.color_green));
                                tvProfit.setText("" + data.getProfitOrLoss() + "元(" + String.format("%.2f", data.getProfitOrLoss() / Double.parseDouble(data.getTotalTradeDeposit()) * 100) + "%)");
                            }

                            // The build and liquidate times arrive as millisecond strings and are
                            // divided by 1000 before formatting, so 1500000000000 becomes
                            // 1500000000.
                            tvPositionmoney.setText(TimestampUtils.timestamp2Date(Long.parseLong(data.getBuildPositionTime()) / 1000));
                            tvNowmoney.setText(TimestampUtils.timestamp2Date(Long.parseLong(data.getLiquidatePositionTime()) / 1000));
                            tvNumhand.setText(data.getAmount() + "");
                            // A trade type of "1" is labelled as a current-price order. Any other
                            // value is labelled as a settlement-price order.
                            if (data.getTradeType().equals("1")){
                                tvRisedrop.setText("现价定购");
                            }else {
                                tvRisedrop.setText("结算价定购");
                            }

                            tvCash.setText(data.getTotalTradeDeposit() + "元");
                            tvHandlingCharge.setText("" + data.getTotalTradeFee() + "元");
                            tvPaytype.setText(data.getTicketTypeName());
                            tickType = data.getTicketType();
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });


            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * Builds the URL from the stored position URL with the access token appended, and parses the
     * body as PositionRefreshData.
     */
    private void getPositionRefresh() {
        String url = PrefUtils.getString(Constans.POSITION_URL, this) + PrefUtils.getString(Constans.ACCESS_TOKEN, this);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A return_code of "10028" starts a token refresh. The same response is still
                    // parsed below, and a body without the expected fields leaves every view
                    // unchanged.
                    if (jsonObject.has("return_code")) {
                        if (jsonObject.getString("return_code").equals("10028")) {
                            refreshToken();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PositionRefreshData data = JsonUtils.getInstance().fromJson(response, new TypeToken<PositionRefreshData>() {
                }.getType());
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    if (data.getData().getList().size() > 0) {
                        for (int i = 0; i < data.getData().getList().size(); i++) {
                            // Only the entry whose id equals orderId updates the views. If several
                            // entries share that id, each one overwrites the last.
                            if (orderId.equals(data.getData().getList().get(i).getId())) {
                                PositionList positionList = data.getData().getList().get(i);
                                tvNowmoney.setText("" + (int) positionList.getCurrentprice());
                                // A positive profitOrLoss is shown with its percentage of the
                                // trade deposit, in red.
                                if (Double.parseDouble(positionList.getProfitOrLoss()) > 0) {
                                    double biliProfit = Double.parseDouble(positionList.getProfitOrLoss()) / Double.parseDouble(positionList.getTradeDeposit()) * 100;
                                    tvProfit.setText("+" + String.format("%.2f", Double.parseDouble(positionList.getProfitOrLoss())) + "元(+" + String.format("%.2f", biliProfit) + "%)");
                                    tvProfit.setTextColor(getResources().getColor(R.color.color_red));
                                } else if (Double.parseDouble(positionList.getProfitOrLoss()) == 0.0) {
                                    // When the reported profit is exactly zero, the amount is
                                    // recomputed as (build price − current price) × floatProfit ×
                                    // amount. For example, (100 − 98) × 10 × 2 gives 40.00. The
                                    // percentage still comes from the zero profit, so it reads
                                    // 0.00%.
                                    double profits = (positionList.getBuildPositionPrice() - positionList.getCurrentprice()) * positionList.getFloatProfit() * positionList.getAmount();
                                    double biliProfit = Double.parseDouble(positionList.getProfitOrLoss()) / Double.parseDouble(positionList.getTradeDeposit()) * 100;
                                    tvProfit.setText(String.format("%.2f", profits) + "元(" + String.format("%.2f", biliProfit) + "%)");
                                    tvProfit.setTextColor(getResources().getColor(R.color.color_red));
                                } else {
                                    double biliProfit = Double.parseDouble(positionList.getProfitOrLoss()) / Double.parseDouble(positionList.getTradeDeposit()) * 100;
                                    tvProfit.setText("-" + String.format("%.2f", Double.parseDouble(positionList.getProfitOrLoss())) + "元(" + String.format("%.2f", biliProfit) + "%)");
                                    tvProfit.setTextColor(getResources().getColor(R.color.color_green));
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
     * Exchanges the stored refresh token for new tokens. On success, both the access token and the
     * refresh token in preferences are replaced.
     */
    private void refreshToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("return_code").equals("10027")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Sends the same response through JsonDataUtils, whatever return_code the check
                // above found.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login login) {
                        if (login != null) {
                            PrefUtils.putString(Constans.ACCESS_TOKEN, login.getAccess_token(), HistoryBillDetailDetailActivity.this);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, login.getRefresh_token(), HistoryBillDetailDetailActivity.this);
                        }
                    }

                    @Override
                    public void failed(int code) {
                    }
                });
            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * Builds a new Dialog on each call. When no contact data is cached, the QR image and the code
     * text keep their layout defaults.
     */
    private void dialogService() {
        Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_service, null);
        TextView tvCopy = (TextView) v.findViewById(R.id.tv_copy);//复制
        ImageView imgWechat = (ImageView) v.findViewById(R.id.img_wechat);//微信二维码
        TextView tvWechatCode = (TextView) v.findViewById(R.id.tv_code);//微信号

        if (dataWechatCode != null) {
            GlideUtils.loadImg(this, dataWechatCode.getQrcode(), imgWechat);
            tvWechatCode.setText(dataWechatCode.getWechat_code());
        }


        // Copies the cached contact code to the clipboard, closes the dialog, shows a
        // confirmation, and then launches another app by its package name.
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制微信号
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(dataWechatCode.getWechat_code());
                dialog.dismiss();
                MyToast.makeText("复制微信号成功");
                LaunchOtherAppUtils.doStartApplicationWithPackageName("com.tencent.mm", HistoryBillDetailDetailActivity.this);

            }
        });

        dialog.setContentView(v);
        dialog.show();

    }

    /**
     * On a non-null payload, caches it and opens the dialog if the user asked for it. The cache is
     * never cleared, so this request is made at most once per successful response.
     */
    private void getWeChatShareTwoCode() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_WECHAT_TWOCODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<WeChatShareTwoCode>>() {
                }.getType(), new HttpCallback<WeChatShareTwoCode>() {
                    @Override
                    public void success(WeChatShareTwoCode data2) {
                        if (data2 != null) {
                            isGetWechatCode = true;
                            dataWechatCode = data2;
                            if (isShowService) {
                                dialogService();
                            }
                        }


                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, null));
    }

    /**
     * Parses the whole product response into a JsonHome. The cardview click reads that object's
     * return_data list.
     */
    private void getNetProData() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRODATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("LaunchActivity产品===" + response);

                jsonHome = new JsonHome(response);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, ApiUtils.commenMap(this, null));
    }

    /**
     * Timer.cancel discards every task still scheduled on it, including the one from initView
     * whose reference was overwritten. After cancel, the same Timer cannot schedule again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask_refresh != null) {
            timerTask_refresh.cancel();
        }

        if (timer_refresg != null) {
            timer_refresg.cancel();
        }
    }
    //通过别人的接口刷新持仓数据

    private void getPosition_JijiaoSuo() {

        // The URL is rebuilt on every tick, so each poll uses whichever access token is currently
        // stored.
        String url = ApiUtils.BRANOVIK_TEST + "/api/order/getAllOrder/list?access_token=" + PrefUtils.getString(Constans.ACCESS_TOKEN, context);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("通过别人的接口获取持仓数据==" + response);
                // Uses getResult_Jijiao with a ResultTOJijiao envelope, a different envelope from
                // the other requests in this class.
                JsonDataUtils.getResult_Jijiao(response, new TypeToken<ResultTOJijiao<ZalraviaPosition>>() {
                }.getType(), new HttpCallback<ZalraviaPosition>() {
                    @Override
                    public void success(ZalraviaPosition data) {
                        AppLog.d("通过别人的接口获取持仓数据＝＝" + JsonUtils.getInstance().toJson(data));
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            for (int i = 0; i < data.getList().size(); i++) {
                                // The comparison is called on the list item's id, so a null
                                // orderId never matches and the views are left alone.
                                if (data.getList().get(i).getId().equals(orderId)) {
                                    tvNowmoney.setText(data.getList().get(i).getCurrentPrice() + "");
                                    // getCurrentProfitPercent is a fraction that gets multiplied
                                    // by 100. For example, 0.0345 with a profit of 17.25 shows
                                    // "+17.25元(+3.45%)" in red, and values of zero or below show
                                    // in green. The first setText in each branch is replaced
                                    // immediately by the second.
                                    if (data.getList().get(i).getCurrentProfitPercent() > 0) {
                                        tvProfit.setText(String.format("%.2f", data.getList().get(i).getCurrentProfitPercent()) + "%");
                                        tvProfit.setText("+" + data.getList().get(i).getCurrentProfit() + "元(+" + String.format("%.2f", data.getList().get(i).getCurrentProfitPercent() * 100) + "%)");
                                        tvProfit.setTextColor(context.getResources().getColor(R.color.color_red));
                                    } else {
                                        tvProfit.setText(String.format("%.2f", data.getList().get(i).getCurrentProfitPercent()) + "%");
                                        tvProfit.setText(data.getList().get(i).getCurrentProfit() + "元(" + String.format("%.2f", data.getList().get(i).getCurrentProfitPercent() * 100) + "%)");
                                        tvProfit.setTextColor(context.getResources().getColor(R.color.color_green));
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);
    }

}
