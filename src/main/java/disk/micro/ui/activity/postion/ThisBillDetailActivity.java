/*
 * Shows one open order's details and lets the user edit its stop-loss and take-profit percentages.
 * On start it reads the order id and a profit value from the Intent, then requests the order
 * detail and the product list. It also schedules a two-second timer that polls an order list and
 * updates the current price and profit for the matching id. Stop-loss and take-profit are held
 * only as the text of tvData and tvProfitdata, either a whole percent or "不设". The plus/minus
 * clicks step that text by 10 and save sends it. The service button fetches a QR image and code
 * once and shows them in a dialog, and onDestroy stops the timer.
 */
package disk.micro.ui.activity.postion;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.CardView;
import android.util.Log;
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

import zalravia.activity.CloseBillDetailActivity;
import zalravia.model.BillDetail;
import zalravia.model.ZalraviaPosition;

/**
 * 本单详情
 */

public class ThisBillDetailActivity extends BaseActivity {

    /**
     * The view fields below are filled by the matching ViewBinder, which assigns them directly.
     * They must stay non-private, and their ids must exist in the layout.
     */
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
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_getentity)
    TextView tvGetentity;
    @Bind(R.id.tv_orderNum)
    TextView tvOrderNum;
    @Bind(R.id.tv_positionmoney)
    TextView tvPositionmoney;
    @Bind(R.id.tv_nowmoney)
    TextView tvNowmoney;
    @Bind(R.id.tv_profit)
    TextView tvProfit;
    @Bind(R.id.tv_numhand)
    TextView tvNumhand;
    @Bind(R.id.tv_risedrop)
    TextView tvRisedrop;
    @Bind(R.id.tv_cash)
    TextView tvCash;
    @Bind(R.id.tv_handlingCharge)
    TextView tvHandlingCharge;
    @Bind(R.id.tv_paytype)
    TextView tvPaytype;
    @Bind(R.id.img_subtraction)
    ImageView imgSubtraction;

    @Bind(R.id.tv_data)
    TextView tvData;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.img_puls)
    ImageView imgPuls;
    @Bind(R.id.img_minus)
    ImageView imgMinus;
    @Bind(R.id.tv_profitdata)
    TextView tvProfitdata;
    @Bind(R.id.tv_percentLoss)
    TextView tvPercentLoss;
    @Bind(R.id.img_plus)
    ImageView imgPlus;
    @Bind(R.id.tv_save)
    TextView tvSave;
    /**
     * Set to this activity in initView. Network callbacks and the polling request use it for
     * resources and the access token, so they rely on initView having run.
     */
    private Context context;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.tv_country)
    TextView tvCountry;
    @Bind(R.id.tv_proName)
    TextView tvProName;
    /**
     * Product name from the order detail. The card click compares it with each product's prd_name
     * to choose the starting position.
     */
    private String proName;
    @Bind(R.id.tv_positiontime)
    TextView tvPositiontime;
    /**
     * Read from the Intent. It is used to load the detail, to find this order in each polled list,
     * and in the save and pick-up requests.
     */
    private String orderId;
    /**
     * Stays null until getNetProData answers. Until then the card click does nothing.
     */
    private JsonHome jsonHome;
    /**
     * Set on the first service click and never cleared, so any later successful code fetch also
     * opens the dialog.
     */
    private boolean isShowService;
    private String detailUrl;
    /**
     * Cached response from getWeChatShareTwoCode. Once this and isGetWechatCode are both set,
     * service clicks open the dialog without a new request.
     */
    private WeChatShareTwoCode dataWechatCode;
    private boolean isGetWechatCode;
   /**
    * Null until the detail loads. While it is null, or when it is "2", the pick-up click only
    * shows the stock message.
    */
   private String sellMode;

    /**
     * Ticket type from the detail. The value "0" blocks the pick-up screen.
     */
    private String tickType;
/**
 * Order id as returned in the detail. It is passed to CloseBillDetailActivity alongside the
 * Intent's orderId.
 */
private String id;
    /**
     * Passed in by the caller, default 0.00. Only its sign picks the colour of the profit text
     * when the detail loads; the detail's own profit value is not used for the colour.
     */
    private double getCurrentprofit;
/**
 * Sets the status bar colour as a side effect before returning the layout id.
 */
@Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_thisbilldetail;
    }

    /**
     * Reads the Intent extras and shows the loading dialog, which the detail response hides. Then
     * it starts the detail and product requests and schedules a task whose UI-thread body is
     * empty. setListener later replaces timerTask_refresh with the polling task, and both tasks
     * stay scheduled on timer_refresg.
     */
    @Override
    public void initView() {
        tvTitle.setText("本单详情");
        context = this;
        imgRight.setBackground(getResources().getDrawable(R.mipmap.service));
        orderId = getIntent().getStringExtra("orderId");
        getCurrentprofit = getIntent().getDoubleExtra("getCurrentprofit",0.00);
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
        // With delay 0 and period 2000 ms, the task runs at once and then every two seconds until
        // the timer is cancelled.
        timer_refresg.schedule(timerTask_refresh, 0, 2000);

    }

    /**
     * Routes every clickable view to onClick and schedules the polling task. TimerTask runs on the
     * Timer's own thread, so the task posts to the UI thread before calling getPosition_JijiaoSuo,
     * which writes to views.
     */
    @Override
    public void setListener() {
        super.setListener();
        tvSave.setOnClickListener(this);
        cardview.setOnClickListener(this);
        imgPuls.setOnClickListener(this);
        imgSubtraction.setOnClickListener(this);
        lvBack.setOnClickListener(this);
        imgPlus.setOnClickListener(this);
        imgMinus.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        tvGetentity.setOnClickListener(this);
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //刷新接口
                        getPosition_JijiaoSuo();



                    }
                });
            }
        };
        // Shares timer_refresg with the task scheduled in initView. Cancelling the timer in
        // onDestroy stops both tasks, even though timerTask_refresh now refers only to this one.
        timer_refresg.schedule(timerTask_refresh, 0, 2000);
    }

    /**
     * Dispatches on view id after the base class has handled the click. The stop-loss and
     * take-profit cases treat the TextView text as the only stored value. They re-enable or grey
     * the plus/minus icons after every step.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_right:
                isShowService = true;
                // Uses the cached code when both the flag and the data are present. Otherwise it
                // shows the loading dialog and fetches the code; the response then opens the
                // dialog because isShowService is now true.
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
            case R.id.cardview:
                Intent intent = new Intent(this, MarketDetailActivity.class);
                Bundle bundle = new Bundle();
                // Opens the market screen only when the product list has loaded and is non-empty.
                // The loop has no break, so if several products share proName the last index wins.
                // If nothing matches, no position is put in the bundle.
                if (jsonHome != null && jsonHome.getReturn_data() != null && jsonHome.getReturn_data().size() > 0) {
                    bundle.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) jsonHome.getReturn_data());
                    for (int i = 0; i < jsonHome.getReturn_data().size(); i++) {
                        if (jsonHome.getReturn_data().get(i).getPrd_name().equals(proName)) {
                            bundle.putInt("position", i);
                        }
                    }
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.img_subtraction://止损减10%

                // Stop-loss text is "不设" or a multiple of 10 from 10 to 90, and 0 stands for not
                // set. Example: "30" steps to "20". "10" steps to 0, the text becomes "不设" and the
                // percent sign is hidden.
                if (tvData.getText().toString().trim().equals("不设")) {
                    lossData = 0;
                } else {
                    lossData = Integer.parseInt(tvData.getText().toString().trim());
                }


                // At 0 nothing changes, so the minus step never goes below not set.
                if (lossData > 0) {
                    lossData -= 10;
                    if (lossData == 0) {
                        tvData.setText("不设");
                        tvPercent.setVisibility(View.GONE);
                    } else {
                        tvData.setText("" + lossData);
                        tvPercent.setVisibility(View.VISIBLE);


                    }
                }


                // The icons follow the final text. Not set greys minus, 90 greys plus, and
                // anything below 90 enables both.
                if (tvData.getText().toString().trim().equals("不设")) {
                    imgSubtraction.setBackgroundResource(R.mipmap.minus_non_btn);
                    imgPuls.setBackgroundResource(R.mipmap.plus_btn);

                } else {
                    if (Integer.parseInt(tvData.getText().toString().trim()) < 90) {
                        imgSubtraction.setBackgroundResource(R.mipmap.minus_btn);
                        imgPuls.setBackgroundResource(R.mipmap.plus_btn);

                    }
                    if (Integer.parseInt(tvData.getText().toString().trim()) == 90) {
                        imgSubtraction.setBackgroundResource(R.mipmap.minus_btn);
                        imgPuls.setBackgroundResource(R.mipmap.plus_non_btn);

                    }
                }

                break;
            case R.id.img_puls://止损加10%，最高90%
                if (tvData.getText().toString().trim().equals("不设")) {
                    lossData = 0;
                } else {
                    tvPercent.setVisibility(View.VISIBLE);
                    lossData = Integer.parseInt(tvData.getText().toString().trim());
                }

                // Capped at 90, and the first click from "不设" gives "10". At "90" the else branch
                // greys both icons, then the check below re-enables minus, leaving only plus
                // greyed.
                if (lossData < 90) {
                    lossData += 10;
                    tvData.setText("" + lossData);
                    tvPercent.setVisibility(View.VISIBLE);


                } else {

                    imgPuls.setBackgroundResource(R.mipmap.plus_non_btn);
                    imgSubtraction.setBackgroundResource(R.mipmap.minus_non_btn);

                }

                if (tvData.getText().toString().trim().equals("不设")) {
                    imgSubtraction.setBackgroundResource(R.mipmap.minus_btn);
                    imgPuls.setBackgroundResource(R.mipmap.plus_non_btn);

                } else {

                    if (Integer.parseInt(tvData.getText().toString().trim()) < 90) {
                        imgSubtraction.setBackgroundResource(R.mipmap.minus_btn);
                        imgPuls.setBackgroundResource(R.mipmap.plus_btn);

                    }
                    if (Integer.parseInt(tvData.getText().toString().trim()) == 90) {
                        imgSubtraction.setBackgroundResource(R.mipmap.minus_btn);
                        imgPuls.setBackgroundResource(R.mipmap.plus_non_btn);

                    }
                }
                break;
            case R.id.img_minus://止盈减10%
                // Take-profit steps the same way as stop-loss, but on tvProfitdata and with a
                // ceiling of 200. For example, "200" steps to "190" and "10" steps to "不设".
                if (tvProfitdata.getText().toString().trim().equals("不设")) {
                    pluesData_3 = 0;
                } else {
                    pluesData_3 = Integer.parseInt(tvProfitdata.getText().toString().trim());
                }


                if (pluesData_3 <= 200 && pluesData_3 > 0) {
                    pluesData_3 -= 10;
                    if (pluesData_3 == 0) {
                        tvProfitdata.setText("不设");
                        tvPercentLoss.setVisibility(View.GONE);
                    } else {
                        tvProfitdata.setText("" + pluesData_3);
                        tvPercentLoss.setVisibility(View.VISIBLE);


                    }
                }


                if (tvProfitdata.getText().toString().trim().equals("不设")) {
                    imgMinus.setBackgroundResource(R.mipmap.minus_non_btn);
                    imgPlus.setBackgroundResource(R.mipmap.plus_btn);

                } else {
                    // A value above 200, which the detail can produce, is not stepped by the check
                    // above. It also matches neither check here, so the icons keep their current
                    // state.
                    if (Integer.parseInt(tvProfitdata.getText().toString().trim()) < 200) {
                        imgMinus.setBackgroundResource(R.mipmap.minus_btn);
                        imgPlus.setBackgroundResource(R.mipmap.plus_btn);

                    }
                    if (Integer.parseInt(tvProfitdata.getText().toString().trim()) == 200) {
                        imgMinus.setBackgroundResource(R.mipmap.minus_btn);
                        imgPlus.setBackgroundResource(R.mipmap.plus_non_btn);

                    }
                }

                break;
            case R.id.img_plus://加200%以下
                if (tvProfitdata.getText().toString().trim().equals("不设")) {
                    pluesData_3 = 0;
                } else {
                    pluesData_3 = Integer.parseInt(tvProfitdata.getText().toString().trim());
                }

                // Steps up by 10 until 200. From "不设" the first click gives "10", and at "200" the
                // text stays the same.
                if (pluesData_3 >= 0 && pluesData_3 < 200) {
                    pluesData_3 += 10;
                    tvProfitdata.setText("" + pluesData_3);
                    tvPercentLoss.setVisibility(View.VISIBLE);


                }

                if (tvProfitdata.getText().toString().trim().equals("不设")) {
                    imgMinus.setBackgroundResource(R.mipmap.minus_btn);
                    imgPlus.setBackgroundResource(R.mipmap.plus_non_btn);

                } else {

                    if (Integer.parseInt(tvProfitdata.getText().toString().trim()) < 200) {
                        imgMinus.setBackgroundResource(R.mipmap.minus_btn);
                        imgPlus.setBackgroundResource(R.mipmap.plus_btn);

                    }
                    if (Integer.parseInt(tvProfitdata.getText().toString().trim()) == 200) {
                        imgMinus.setBackgroundResource(R.mipmap.minus_btn);
                        imgPlus.setBackgroundResource(R.mipmap.plus_non_btn);

                    }
                }
                break;
            case R.id.tv_save:
                // The loading dialog shown here is hidden by save's response handler.
                showDialog();
                save();
                break;
            case R.id.tv_getentity:
                // Pick-up needs sellMode loaded and not "2", and a ticket type other than "0".
                // tickType is set in the same success handler as sellMode, after it.
                if (sellMode != null && !sellMode.equals("2")) {
                    if (tickType.equals("0")) {
                        //代金券购买的商品不能取实物
                        MyToast.makeText("代金券购买的商品不能取实物！");
                    } else {
                        Intent intent_getenyity = new Intent(this, CloseBillDetailActivity.class);
                        intent_getenyity.putExtra("orderId", orderId);
                        intent_getenyity.putExtra("one", true);
                        intent_getenyity.putExtra("id",id);
                        startActivity(intent_getenyity);
                    }
                } else {
                    MyToast.makeText("此商品库存不足！");

                }
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail(String orderId) {
        // Sends the access token and order id, hides the loading dialog on any response, and fills
        // the views on success. The profit colour comes from the Intent's getCurrentprofit. The
        // percent is detail profit divided by unit deposit, times 100; for example, profit 15 on
        // deposit 300 gives 5.00%.
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));

        map.put("orderId", orderId);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ORDER_DETAIL), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("本单详情response===" + response);
                hideDialog();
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
                            // Maps five exchange codes to region names. Any other code leaves
                            // tvCountry unchanged.
                            if (data.getExchangeCode().equals("EUR")) {
                                tvCountry.setText("欧洲");
                            } else if (data.getExchangeCode().equals("GBP")) {
                                tvCountry.setText("英国");

                            } else if (data.getExchangeCode().equals("AUD")) {
                                tvCountry.setText("澳大利亚");

                            } else if (data.getExchangeCode().equals("NZD")) {
                                tvCountry.setText("新西兰");

                            } else if (data.getExchangeCode().equals("JPY")) {
                                tvCountry.setText("日本");

                            }
                            tvMoney.setText("" + data.getUnitTradeDeposit());
                            proName = data.getProductName();
                            tvOrderNum.setText(data.getOrderNo());
                            tvPositionmoney.setText("" + data.getBuildPositionPrice());
                            // The build time arrives as a numeric string and is parsed to a long
                            // before formatting.
                            tvPositiontime.setText(TimestampUtils.timestamp2DateStandard_detail(Long.parseLong(data.getBuildPositionTime())));
                            tvNowmoney.setText("" + data.getCurrentPrice());
                            if (getCurrentprofit>0.00) {

                                tvProfit.setTextColor(context.getResources().getColor(R.color.color_red));
                                tvProfit.setText(data.getCurrentProfit() + "元"+"(" + String.format("%.2f", (data.getCurrentProfit()) / data.getUnitTradeDeposit() * 100) + "%" + ")");


                            } else if (getCurrentprofit<0.00) {
                                tvProfit.setTextColor(context.getResources().getColor(R.color.color_green));
                                tvProfit.setText(data.getCurrentProfit() + "元"  +"(" + String.format("%.2f", (data.getCurrentProfit()) / data.getUnitTradeDeposit() * 100) + "%" + ")");


                            } else {
                                tvProfit.setTextColor(context.getResources().getColor(R.color.color_textgreyBlack));
                                tvProfit.setText(data.getCurrentProfit() + "元"+"(" + String.format("%.2f", (data.getCurrentProfit()) / data.getUnitTradeDeposit() * 100) + "%" + ")");

                            }
                            tvNumhand.setText("" + data.getAmount());

                            if (data.getTradeType().equals("1")) {
                                tvRisedrop.setText("现价定购");
                            } else {
                                tvRisedrop.setText("结算价定购");

                            }

                            // The int cast applies to the deposit alone, before multiplying by the
                            // hand count read back from tvNumhand. For example, deposit 300.5 with
                            // 2 hands gives "600元".
                            tvCash.setText((int) data.getUnitTradeDeposit() * (Integer.parseInt(tvNumhand.getText().toString())) + "元");
                            tvHandlingCharge.setText(data.getTotalTradeFee() + "元");
                            tvPaytype.setText(data.getTicketTypeName());

                            tickType = data.getTicketType();
                            // Stop-loss arrives as a fraction and is shown as a whole percent.
                            // Exactly 0.9 shows 90 and greys plus. From 0.1 to below 0.9, a value
                            // such as 0.5 shows "50" with both icons enabled. Anything else, 0
                            // included, shows "不设" with minus greyed.
                            if (data.getStopLoss() == 0.9) {
                                imgSubtraction.setBackgroundResource(R.mipmap.minus_btn);
                                imgPuls.setBackgroundResource(R.mipmap.plus_non_btn);
                                tvData.setText("" + (int) (data.getStopLoss() * 100));
                                tvPercent.setVisibility(View.VISIBLE);
                            } else if (data.getStopLoss() >= 0.1 && data.getStopLoss() < 0.9) {
                                imgSubtraction.setBackgroundResource(R.mipmap.minus_btn);
                                imgPuls.setBackgroundResource(R.mipmap.plus_btn);
                                tvData.setText("" + (int) (data.getStopLoss() * 100));
                                tvPercent.setVisibility(View.VISIBLE);
                            } else {
                                imgSubtraction.setBackgroundResource(R.mipmap.minus_non_btn);
                                imgPuls.setBackgroundResource(R.mipmap.plus_btn);
                                tvData.setText("不设");
                                tvPercent.setVisibility(View.GONE);
                            }

                            // Take-profit uses the same fraction-to-percent scale but allows
                            // values above 0.9; for example, 1.5 shows "150". The exact 0.9 case
                            // sets only the text and leaves the icons as they were.
                            if (data.getTargetProfit() == 0.9) {
                                tvProfitdata.setText("" + (int) (data.getTargetProfit() * 100));
                                tvPercentLoss.setVisibility(View.VISIBLE);
                            } else if (data.getTargetProfit() >= 0.1 && data.getTargetProfit() < 0.9) {
                                imgMinus.setBackgroundResource(R.mipmap.minus_btn);
                                imgPlus.setBackgroundResource(R.mipmap.plus_btn);
                                tvProfitdata.setText("" + (int) (data.getTargetProfit() * 100));
                                tvPercentLoss.setVisibility(View.VISIBLE);
                            } else if (data.getTargetProfit() > 0.9) {
                                imgMinus.setBackgroundResource(R.mipmap.minus_btn);
                                imgPlus.setBackgroundResource(R.mipmap.plus_btn);
                                tvProfitdata.setText("" + (int) (data.getTargetProfit() * 100));
                                tvPercentLoss.setVisibility(View.VISIBLE);
                            } else {
                                imgMinus.setBackgroundResource(R.mipmap.minus_non_btn);
                                imgPlus.setBackgroundResource(R.mipmap.plus_btn);
                                tvProfitdata.setText("不设");
                                tvPercentLoss.setVisibility(View.GONE);
                            }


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
     * 保存按钮
     */
    private void save() {
        // Sends the current text of both fields as whole percents, such as "30" rather than 0.3,
        // with "0" standing for not set.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("orderId", orderId);
        if (!(tvProfitdata.getText().toString().trim().equals("不设"))) {
            map.put("targetProfit", tvProfitdata.getText().toString().trim());
        } else {
            map.put("targetProfit", "0");
        }

        if (!(tvData.getText().toString().trim().equals("不设"))) {
            map.put("stopLoss", tvData.getText().toString().trim());
        } else {
            map.put("stopLoss", "0");
        }
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.PRICE_LIMIT), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("BillSave", "保存本单response===" + response);


                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // A return_code of "200" toasts success, and any other code toasts the
                    // server's return_msg. A response without return_code shows nothing, and a
                    // body that is not JSON is only logged.
                    if (object.has("return_code")) {

                    /*成功的回调*/
                        if (object.getString("return_code").equals("200")) {
                            MyToast.makeText("保存成功！");

                        } else {
                            String msg = object.getString("return_msg");
                            MyToast.makeText(msg);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * Assigned in initView and replaced in setListener. onDestroy cancels whichever task it refers
     * to last.
     */
    private TimerTask timerTask_refresh = null;
    /**
     * Created with the activity. A java.util.Timer cannot schedule tasks again after cancel, so
     * this instance cannot restart polling after onDestroy.
     */
    private Timer timer_refresg = new Timer();

    /**
     * Requests the URL stored under POSITION_URL with the access token appended. A return_code of
     * "10028" triggers refreshToken, and the same body is still parsed as PositionRefreshData.
     * Price and profit are updated for the entry whose id equals orderId. Errors and empty lists
     * leave the views unchanged.
     */
    private void getPositionRefresh() {
        String url = PrefUtils.getString(Constans.POSITION_URL, this) + PrefUtils.getString(Constans.ACCESS_TOKEN, this);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //判断token是否过期
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        if (object.getString("return_code").equals("10028")) {
                            //刷新token
                            refreshToken();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PositionRefreshData proPrices = JsonUtils.getInstance().fromJson(response, new TypeToken<PositionRefreshData>() {
                }.getType());
                if (proPrices != null && proPrices.getData() != null && proPrices.getData().getList() != null && proPrices.getData().getList().size() > 0) {
                    for (int i = 0; i < proPrices.getData().getList().size(); i++) {
                        if (orderId.equals(proPrices.getData().getList().get(i).getId())) {
                            PositionList data = proPrices.getData().getList().get(i);
                            // The current price is truncated to an int here, unlike in the detail
                            // and in the other poll.
                            tvNowmoney.setText("" + (int) data.getCurrentprice());
                            if (Double.parseDouble(data.getProfitOrLoss()) > 0.00) {
                                double biliProfit = (Double.parseDouble(data.getProfitOrLoss())) / Double.parseDouble(data.getTradeDeposit()) * 100;
                                tvProfit.setText("+" + String.format(("%.2f"), Double.parseDouble(data.getProfitOrLoss())) + "元" + "(+" + String.format("%.2f", biliProfit) + "%)");
                                tvProfit.setTextColor(getResources().getColor(R.color.color_red));

                            } else if (Double.parseDouble(data.getProfitOrLoss()) == 0.00) {
                                    // When the reported profit is exactly zero, the amount shown
                                    // is recomputed as (build price - current price) × floatProfit
                                    // × amount. For example, (100 - 98) × 10 × 2 gives 40.00,
                                    // while the percent still comes from the zero profit.
                                    double profits = (data.getBuildPositionPrice() - data.getCurrentprice()) * data.getFloatProfit() * data.getAmount();
                                    double biliProfit = (Double.parseDouble(data.getProfitOrLoss())) / Double.parseDouble(data.getTradeDeposit()) * 100;
                                    tvProfit.setText(String.format(("%.2f"), profits) + "元" + "(" + String.format("%.2f", biliProfit) + "%)");

                                    tvProfit.setTextColor(getResources().getColor(R.color.color_red));

                            } else {
                                double biliProfit = (Double.parseDouble(data.getProfitOrLoss())) / Double.parseDouble(data.getTradeDeposit()) * 100;
                                tvProfit.setText("-" + String.format(("%.2f"), Double.parseDouble(data.getProfitOrLoss())) + "元" + "(" + String.format("%.2f", biliProfit) + "%)");

                                tvProfit.setTextColor(getResources().getColor(R.color.color_green));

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
     * Scratch values for the take-profit and stop-loss clicks. Each click reloads them from the
     * text first, so their previous values never matter.
     */
    int pluesData_3 = 0;
    int lossData = 0;

    /**
     * Exchanges the stored refresh token for new tokens and hides the loading dialog. On success
     * it overwrites both stored tokens, so later requests that read ACCESS_TOKEN use the new one.
     * A body without return_code only logs the JSONException and is still passed to getResult.
     */
    private void refreshToken() {
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("return_code").equals("10027")) {
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login data) {
                        if (data != null) {
                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), ThisBillDetailActivity.this);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), ThisBillDetailActivity.this);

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
     * Builds a new dialog on each call. The image and code are filled only when dataWechatCode is
     * set. The copy button puts the code on the clipboard, closes the dialog and launches the app
     * with the given package name. Both callers reach this method only with dataWechatCode
     * non-null.
     */
    private void dialogService() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_service, null);
        TextView tvCopy = (TextView) v.findViewById(R.id.tv_copy);
        ImageView imgWechat = (ImageView) v.findViewById(R.id.img_wechat);
        final TextView tvWechatCode = (TextView) v.findViewById(R.id.tv_code);
        if (dataWechatCode != null) {
            GlideUtils.loadImg(this, dataWechatCode.getQrcode(), imgWechat);
            tvWechatCode.setText(dataWechatCode.getWechat_code());
        }


        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 获取剪贴板管理器并写入微信号
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(dataWechatCode.getWechat_code());
                dialog.dismiss();
                MyToast.makeText("复制微信号成功");
                LaunchOtherAppUtils.doStartApplicationWithPackageName("com.tencent.mm", ThisBillDetailActivity.this);


            }
        });
        dialog.setContentView(v);
        dialog.show();
    }
    /**
     * Requests the code with no extra parameters and hides the loading dialog on any response. On
     * a non-null result it caches the data and opens the dialog if the service button asked for
     * it.
     */
    private void getWeChatShareTwoCode() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_WECHAT_TWOCODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<WeChatShareTwoCode>>() {
                }.getType(), new HttpCallback<WeChatShareTwoCode>() {
                    @Override
                    public void success(WeChatShareTwoCode data) {
                        if (data != null) {
                            isGetWechatCode = true;
                            dataWechatCode = data;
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
     * Loads the product list used by the card click. A failed request leaves jsonHome null, and
     * each successful response replaces the previous list.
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
     * Cancels the last task and the whole timer, so no further poll runs once the screen is
     * destroyed.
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

    /**
     * Runs every two seconds from the timer and requests the order list from
     * ApiUtils.BRANOVIK_TEST with the access token. For the entry whose id equals orderId, it
     * shows the current price and profit. The percent field is a fraction scaled by 100, so 0.053
     * shows as "+5.30%", and its sign picks red, green or grey. The error listener is empty, so a
     * failed poll leaves the last values on screen.
     */
    private void getPosition_JijiaoSuo() {
        String url = ApiUtils.BRANOVIK_TEST + "/api/order/getAllOrder/list?access_token=" + PrefUtils.getString(Constans.ACCESS_TOKEN, context) ;
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                JsonDataUtils.getResult_Jijiao(response, new TypeToken<ResultTOJijiao<ZalraviaPosition>>() {
                }.getType(), new HttpCallback<ZalraviaPosition>() {
                    @Override
                    public void success(ZalraviaPosition data) {

                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            for (int i = 0; i < data.getList().size(); i++) {
                                if (data.getList().get(i).getId().equals(orderId)) {
                                    tvNowmoney.setText("" + data.getList().get(i).getCurrentPrice());
                                    if (data.getList().get(i).getCurrentProfitPercent() > 0) {
                                        tvProfit.setText(String.format("%.2f", data.getList().get(i).getCurrentProfitPercent()) + "%");
                                        tvProfit.setText("+" + data.getList().get(i).getCurrentProfit() + "元" + "(+" + String.format("%.2f", data.getList().get(i).getCurrentProfitPercent() * 100) + "%)");
                                        tvProfit.setTextColor(context.getResources().getColor(R.color.color_red));

                                    } else if (data.getList().get(i).getCurrentProfitPercent() < 0) {
                                        tvProfit.setText(String.format("%.2f", data.getList().get(i).getCurrentProfitPercent()) + "%");
                                        tvProfit.setText(data.getList().get(i).getCurrentProfit() + "元" + "(" + String.format("%.2f", data.getList().get(i).getCurrentProfitPercent() * 100) + "%)");
                                        tvProfit.setTextColor(context.getResources().getColor(R.color.color_green));
                                    } else {
                                        tvProfit.setText(String.format("%.2f", data.getList().get(i).getCurrentProfitPercent()) + "%");
                                        tvProfit.setText(data.getList().get(i).getCurrentProfit() + "元" + "(" + String.format("%.2f", data.getList().get(i).getCurrentProfitPercent() * 100) + "%)");
                                        tvProfit.setTextColor(context.getResources().getColor(R.color.color_textgreyBlack));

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
