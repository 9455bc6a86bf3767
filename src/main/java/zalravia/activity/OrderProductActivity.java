/*
 * Builds an order screen for one product SKU. On start it reads the product, SKU, currency and
 * price token from the launching intent, then fetches order terms from GET_BUILD to fill in
 * deposit, fee, allowed hands and voucher count. Plus and minus buttons change the hand count,
 * stop-loss and take-profit percentages, which are kept as text in the views, and okPay sends
 * those texts to BUILD. A Timer polls a quote service every two seconds to recompute the shown
 * original price, and an EventBus subscription receives the voucher picked in
 * ZalraviaVoucherActivity. When a request reports an expired session, login() stores fresh tokens
 * and replays getNetData or okPay, chosen by the isOkPay flag.
 */
package zalravia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.activity.postion.ThisBillDetailActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.shadowviewhelper.ShadowProperty;
import disk.micro.view.shadowviewhelper.ShadowViewDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import branovik.zalravia.PicassoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalravia.eventbus.SelectVoucher;
import zalravia.model.BuildPositionSucess;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.model.OrderProduct;
import zalravia.model.Tickets;

/**
 * Most order input lives in the TextViews themselves: tvData1 holds the hand count, tvPercent the
 * stop-loss and tvPercentText the take-profit. Handlers read these back with Integer.parseInt, so
 * every text written to them must stay a plain integer.
 */
public class OrderProductActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_proName)
    TextView tvProName;
    @Bind(R.id.img_pro)
    ImageView imgPro;
    @Bind(R.id.tv_classify)
    TextView tvClassify;
    @Bind(R.id.tv_originprice)
    TextView tvOriginprice;
    @Bind(R.id.tv_downpayment)
    TextView tvDownpayment;
    @Bind(R.id.tv_nowPrice)
    TextView tvNowPrice;
    @Bind(R.id.tv_closeanaccount)
    TextView tvCloseanaccount;
    @Bind(R.id.tv_data_1)
    TextView tvData1;
    @Bind(R.id.tv_numhand)
    TextView tvNumhand;
    @Bind(R.id.tv_residuehand)
    TextView tvResiduehand;
    @Bind(R.id.tv_data_2_zhisun)
    TextView tvData2Zhisun;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_data_3_zhiyin)
    TextView tvData3Zhiyin;
    @Bind(R.id.tv_percent_text)
    TextView tvPercentText;
    @Bind(R.id.lv_service)
    LinearLayout lvService;
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.rl_title_4)
    RelativeLayout rlTitle4;
    @Bind(R.id.tv_rechager)
    TextView tvRechager;
    @Bind(R.id.img_minus_1)
    ImageView imgMinus1;
    @Bind(R.id.img_plues_1)
    ImageView imgPlues1;
    @Bind(R.id.img_minus_2_zhisun)
    ImageView imgMinus2Zhisun;
    @Bind(R.id.img_plues_2_zhisun)
    ImageView imgPlues2Zhisun;
    @Bind(R.id.img_minus_3_zhiyin)
    ImageView imgMinus3Zhiyin;
    @Bind(R.id.img_plues_3_zhiyin)
    ImageView imgPlues3Zhiyin;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.rl_useVourcher)
    RelativeLayout rlUseVourcher;
    @Bind(R.id.tv_tradFree)
    TextView tvTradFree;
    private Context context;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    /**
     * 1 selects the current-price order mode (tv_nowPrice) and 2 the settlement-price mode
     * (tv_closeanaccount). Both GET_BUILD and BUILD receive it as tradeType.
     */
    private int tradeType = 1;
    private String productId;
    private String productSkuId;
    @Bind(R.id.tv_validity)
    TextView tvValidity;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_vourcheruser)
    TextView tvVourcheruser;

    /**
     * Voucher id from the last SelectVoucher event. It is cleared whenever the hand count changes
     * or settings are reset, and okPay sends it as ticketId even when null.
     */
    private String ticket_id;
    /**
     * Only a type "0" voucher event sets this to "1". okPay leaves out the useTicket parameter
     * while it is null.
     */
    private String useTicket;
    /**
     * Upper bound for the hand count, parsed from allowBuy on each GET_BUILD success. A value
     * below 1 marks the product as unbuyable.
     */
    private int maxhand;
    @Bind(R.id.lv_topdata)
    LinearLayout lvTopdata;
    @Bind(R.id.tv_percent_2)
    TextView tvPercent2;
    @Bind(R.id.tv_percentFuhao)
    TextView tvPercentFuhao;
    private String canUseVoucherTicket = "1";
    /**
     * True when allowBuy was below 1. While it is set, tapping the voucher row does not open the
     * picker.
     */
    private boolean isCanNotBuy;
    @Bind(R.id.lv_okpay)
    LinearLayout lvOkpay;
    /**
     * Set when BUILD answers 10028, so that the next successful login replays okPay instead of
     * getNetData.
     */
    private boolean isOkPay;
    /**
     * Once true, a later login no longer re-runs getNetData. This limits the login-triggered
     * GET_BUILD replay to one per activity instance, because nothing resets the flag.
     */
    private boolean refresh_Token;
    /**
     * Per-hand trade fee parsed from tradeFee. The totals below multiply it by the hand count.
     */
    private double tradFree;
    private double originPrice;
    /**
     * Per-hand security deposit. Without a voucher, the total in tvMoney is (downPayment +
     * tradFree) times the number of hands.
     */
    private double downPayment;
    /**
     * Number of voucher ids across all ticket groups in the last GET_BUILD response. It is
     * recomputed from zero on each success and reused for the voucher label after hand changes.
     */
    int  number =0;
    /**
     * Order id of the last successful build. The BUILD result parser in positionSucess sets it,
     * and the detail button needs it before it can open ThisBillDetailActivity.
     */
    private String id;
    @Bind(R.id.tv_originprice_rate)
    TextView tvOriginprice_rate;
    @Bind(R.id.progress)
    ProgressBar progress;
    /**
     * Poll task created in setListener and cancelled in onDestroy.
     */
    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();
    /**
     * Conversion factor from GET_BUILD, applied to the quoted price when the original price is
     * recomputed.
     */
    private double exchangeRate;
    Dialog dialog = null;
    /**
     * Access token for the quote endpoint. It comes from the intent and is appended to the quote
     * URL.
     */
    private String priceToken;
    List<JiJiaoSuoPosition> data = new ArrayList<>();

    private String currency;
    /**
     * Price direction from GET_BUILD. "0" makes the quote multiply sellPrice, and any other
     * non-null value divides it.
     */
    private String direction;
    private double sellPrice;
    /**
     * Voucher groups from the last GET_BUILD response, handed to the voucher picker.
     */
    private List<Tickets> tickets;

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_orderproduct;
    }

    /**
     * Registers with EventBus before any voucher event can arrive. It also reads the intent extras
     * that later requests depend on, so getNetData must run only after productId and productSkuId
     * are set.
     */
    @Override
    public void initView() {
        context = OrderProductActivity.this;
        EventBus.getDefault().register(this);
        tvTitle.setText("定购");
        // Builds the shadow drawable that becomes the pay bar's background.
        ShadowProperty sps = new ShadowProperty().setShadowColor(1426063360).setShadowDy(AndroidUtils.dip2px(this, 0.1f)).setShadowRadius(AndroidUtils.dip2px(this, 2f))
                .setShadowSide(16);
        final ShadowViewDrawable sds = new ShadowViewDrawable(sps, -1, 0, 0);
        ViewCompat.setBackground(lvOkpay, sds);
        ViewCompat.setLayerType(lvOkpay, ViewCompat.LAYER_TYPE_SOFTWARE, null);
        currency = getIntent().getStringExtra("currency");
        productId = getIntent().getStringExtra("productId");
        productSkuId = getIntent().getStringExtra("productSkuId");
        priceToken = getIntent().getStringExtra("priceToken");

        // Loads the product image from the img_pro_url extra, sized 200 by 200.
        PicassoUtils.getInstance().picassoUrlImg_self_size(context, getIntent().getStringExtra("img_pro_url"), imgPro, 200, 200);
        // The spinner stays visible until GET_BUILD answers; both the success and the failure
        // callbacks hide it.
        progress.setVisibility(View.VISIBLE);
        getNetData();

    }


    /**
     * Runs on the main thread for each SelectVoucher posted on the EventBus. Here the parameter
     * named id hides the order-id field. Type "0" waives the fee and type "1" discounts it, and
     * both read the current hand count from tvData1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(SelectVoucher id) {

        if (id != null) {
            // Any voucher type records its id, which okPay later sends as ticketId.
            ticket_id = id.getId();
        }
        // A type "0" voucher zeroes the fee and the total. It saves the pre-voucher per-hand fee
        // in PAYMENT and sets SELECT_VOUCHER, so a later type "1" pick can restore it.
        if (id != null && id.getType().equals("0")) {
            PrefUtils.putBoolean(Constans.SELECT_VOUCHER, true, context);
            PrefUtils.putString(Constans.PAYMENT, tradFree + "", context);
            tvVourcheruser.setText("已选1张" + id.getTypeName());
            useTicket = "1";
            tvMoney.setText("0");

            tvTradFree.setText("0.00");

        }
        // A type "1" voucher clears useTicket and scales the fee by discount / 10 for each hand.
        if (id != null && id.getType().equals("1")) {
            useTicket = null;

            // If a type "0" voucher was applied before, this puts the saved fee text back and sets
            // the total to the deposit text plus one fee.
            if (PrefUtils.getBoolean(Constans.SELECT_VOUCHER, false, context)) {
                PrefUtils.getString(Constans.PAYMENT, context);
                tvTradFree.setText("" + PrefUtils.getString(Constans.PAYMENT, context));
                tvMoney.setText((Double.parseDouble(tvDownpayment.getText().toString()) + tradFree) + "");
            }

            double d = Double.parseDouble(tvDownpayment.getText().toString()) * Integer.parseInt(tvNumhand.getText().toString());

            // Discounted fee is tradFree × hands × discount / 10. For example, a fee of 8, 3 hands
            // and discount "8" give 8 × 3 × 8 / 10 = 19.2.
            tvTradFree.setText(tradFree * Double.parseDouble(tvData1.getText().toString()) * Double.parseDouble(id.getDiscount()) / 10 + "");
            tvVourcheruser.setText("已选" + tvData1.getText().toString().trim() + "张" + id.getTypeName());
            // Total is deposit × hands plus the discounted fee × hands. With a deposit of 100, 3
            // hands, a fee of 8 and discount "8": 300 + 6.4 × 3 = 319.2.
            tvMoney.setText(downPayment * Integer.parseInt(tvData1.getText().toString().trim()) + tradFree * Double.parseDouble(id.getDiscount()) / 10 * Integer.parseInt(tvData1.getText().toString().trim()) + "");
            // Clears the flag so the saved fee is restored only once after a type "0" pick.
            PrefUtils.putBoolean(Constans.SELECT_VOUCHER, false, context);
        }

    }


    /**
     * Wires every button to onClick and starts the quote polling. A delay of 0 runs the first poll
     * at once, then it repeats every 2000 ms.
     */
    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
        lvService.setOnClickListener(this);
        rlUseVourcher.setOnClickListener(this);
        tvRechager.setOnClickListener(this);
        tvNowPrice.setOnClickListener(this);
        tvCloseanaccount.setOnClickListener(this);
        rlUseVourcher.setOnClickListener(this);

        imgMinus1.setOnClickListener(this);
        imgPlues1.setOnClickListener(this);

        imgMinus2Zhisun.setOnClickListener(this);
        imgPlues2Zhisun.setOnClickListener(this);
        imgMinus3Zhiyin.setOnClickListener(this);
        imgPlues3Zhiyin.setOnClickListener(this);

        timerTask_refresh = new TimerTask() {
            public void run() {
                // Each tick posts the poll from the Timer thread to the UI thread, so the request
                // is issued from the same thread as the activity's click and event handlers.
                runOnUiThread(new Runnable() {      // UI thread

                    @Override
                    public void run() {
                        AppLog.d("开始挤时");
                        getBranoVikPosition();
                    }
                });
            }
        };
        timer_refresg.schedule(timerTask_refresh, 0, 2000);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Any hand change drops the picked voucher id and the saved selection prefs, since the
            // voucher totals in onDataSynEvent depend on the hand count. The label falls back to
            // the count of available vouchers.
            case R.id.img_minus_1:
                ticket_id = null;
                PrefUtils.putString(Constans.VOUCHER_SELECT, "", context);
                PrefUtils.putString(Constans.VOUCHER_SELECT_POSITION, "", context);
                if (number > 0) {
                    tvVourcheruser.setText("有" + number + "张优惠券可用");
                }
                int minusHand = Integer.parseInt(tvData1.getText().toString());

                // The count never goes below 1. For example, from 3 it becomes 2, the fee shows 2
                // × tradFree, the remaining hands show maxhand − 2, and the total shows (tradFree
                // + downPayment) × 2.
                if (minusHand > 1) {
                    minusHand--;
                    if (minusHand == 1) {
                        imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                    }
                    tvTradFree.setText((tradFree * minusHand) + "");
                    imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                    tvNumhand.setText(minusHand + "");
                    tvResiduehand.setText((maxhand - minusHand) + "");
                    tvData1.setText(minusHand + "");
                    // Reads back the count just written to tvData1.
                    tvMoney.setText((tradFree + downPayment) * Integer.parseInt(tvData1.getText().toString()) + "");
                }
                break;
            case R.id.img_plues_1:
                ticket_id = null;
                PrefUtils.putString(Constans.VOUCHER_SELECT, "", context);
                PrefUtils.putString(Constans.VOUCHER_SELECT_POSITION, "", context);
                if (number > 0) {
                    tvVourcheruser.setText("有" + number + "张优惠券可用");
                }
                int plusHand = Integer.parseInt(tvData1.getText().toString());
                // The count stops at maxhand. For example, with maxhand 5 a tap at 4 gives 5,
                // grays the plus icon and shows 0 remaining; a further tap only shows the
                // maximum-reached toast.
                if (plusHand < maxhand) {
                    plusHand++;
                    tvNumhand.setText(plusHand + "");
                    tvResiduehand.setText((maxhand - plusHand) + "");
                    if (plusHand == maxhand) {
                        imgPlues1.setBackgroundResource(R.mipmap.plus_non_btn);
                    }
                    tvData1.setText(plusHand + "");
                    tvTradFree.setText((tradFree * plusHand) + "");
                    // The minus icon becomes active again whenever more than one hand is allowed.
                    if (maxhand > 1) {
                        imgMinus1.setBackgroundResource(R.mipmap.minus_btn);
                    }
                    tvMoney.setText(downPayment * plusHand + (tradFree * plusHand) + "");

                } else {
                    MyToast.makeText("已达到最大购买手数");
                }
                break;
            // Acts only while the percent is shown, that is while the not-set placeholder is
            // hidden. It steps down by 10, and on reaching 0 it swaps the percent back to the
            // placeholder. A value below 10 is left unchanged.
            case R.id.img_minus_2_zhisun:
                if (tvData2Zhisun.getVisibility() == View.GONE) {
                    int percent_minus = Integer.parseInt(tvPercent.getText().toString());

                    if (percent_minus >= 10) {
                        percent_minus = percent_minus - 10;
                        if (percent_minus == 0) {
                            tvPercent.setVisibility(View.GONE);
                            tvPercentFuhao.setVisibility(View.GONE);
                            tvData2Zhisun.setVisibility(View.VISIBLE);
                            imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_non_btn);
                        } else {
                            tvPercent.setText(percent_minus + "");
                            imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_btn);
                        }
                        tvPercent.setText(percent_minus + "");
                    }
                }

                break;
            // Always reveals the percent first, then steps it by 10 up to 90. For example, 80
            // becomes 90 and grays the plus icon; at 90 a tap only changes visibility.
            case R.id.img_plues_2_zhisun:
                tvPercent.setVisibility(View.VISIBLE);
                tvPercentFuhao.setVisibility(View.VISIBLE);
                tvData2Zhisun.setVisibility(View.GONE);
                int percent = Integer.parseInt(tvPercent.getText().toString());
                if (percent < 90) {
                    percent = percent + 10;
                    if (percent == 90) {
                        imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_non_btn);
                    }
                    tvPercent.setText(percent + "");
                    imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_btn);

                }
                break;
            // Same scheme as the stop-loss minus: it works only while the percent is shown, steps
            // down by 10 and restores the placeholder at 0.
            case R.id.img_minus_3_zhiyin:
                if (tvData3Zhiyin.getVisibility() == View.GONE) {
                    int percent_minus_zhiying = Integer.parseInt(tvPercentText.getText().toString());

                    if (percent_minus_zhiying >= 10) {
                        percent_minus_zhiying = percent_minus_zhiying - 10;
                        if (percent_minus_zhiying == 0) {
                            tvPercent2.setVisibility(View.GONE);
                            tvPercentText.setVisibility(View.GONE);
                            tvData3Zhiyin.setVisibility(View.VISIBLE);
                            imgMinus3Zhiyin.setBackgroundResource(R.mipmap.minus_non_btn);

                        } else {
                            tvPercentText.setText(percent_minus_zhiying + "");
                            imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_btn);
                        }

                        tvPercentText.setText(percent_minus_zhiying + "");
                    }
                }
                break;
            // Take-profit steps by 10 up to 200. For example, 190 becomes 200 and grays the plus
            // icon.
            case R.id.img_plues_3_zhiyin:
                tvPercent2.setVisibility(View.VISIBLE);
                tvPercentText.setVisibility(View.VISIBLE);
                tvData3Zhiyin.setVisibility(View.GONE);
                int percent_zhiying = Integer.parseInt(tvPercentText.getText().toString());
                if (percent_zhiying < 200) {
                    percent_zhiying = percent_zhiying + 10;
                    if (percent_zhiying == 200) {
                        imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_non_btn);
                    }
                    tvPercentText.setText(percent_zhiying + "");
                    imgMinus3Zhiyin.setBackgroundResource(R.mipmap.minus_btn);

                }
                break;
            // Sends the order only when the hand count is not "0", which is the value getNetData
            // writes when allowBuy is below 1. showDialog comes first because okPay's response
            // hides it.
            case R.id.tv_rechager:
/**立即定购*/
                if (!tvData1.getText().toString().trim().equals("0")) {
                    showDialog();
                    okPay();
                }
                break;
            case R.id.lv_back:
                finish();
                break;
            case R.id.lv_service:
                DialogUtils.dialogService(context);
                break;
            // Switches to current-price mode. recoverSetting resets the inputs and already starts
            // a GET_BUILD with the old tradeType. After the red theme is applied and tradeType is
            // set to 1, getNetData requests again with the new mode.
            case R.id.tv_nowPrice:
                recoverSetting();
                tvNowPrice.setBackgroundResource(R.mipmap.redbtn_select);
                tvNowPrice.setTextColor(getResources().getColor(R.color.color_white));
                tvCloseanaccount.setBackgroundResource(R.drawable.bg_nowprice);
                tvCloseanaccount.setTextColor(getResources().getColor(R.color.green));
                rlTitle4.setBackgroundColor(getResources().getColor(R.color.color_red));
                tvRechager.setBackgroundColor(getResources().getColor(R.color.color_red));

                tradeType = 1;
                showDialog();
                getNetData();
                break;
            // Opens the voucher picker only when buying is possible and the label is not the
            // no-voucher text that recoverSetting writes. The picker receives the ticket list and
            // the current hand count, and the cast requires the list to be an ArrayList.
            case R.id.rl_useVourcher:
/**使用优惠券*/
                if (!isCanNotBuy) {
                    if (!tvVourcheruser.getText().toString().trim().equals("没有可用优惠券")) {

                        Intent intent = new Intent(this, ZalraviaVoucherActivity.class);
                        intent.putParcelableArrayListExtra("tickets", (ArrayList<Tickets>) tickets);
                        intent.putExtra("voucher_number", tvData1.getText().toString().trim());
                        startActivity(intent);

                    }
                }


                break;
            // Switches to settlement-price mode with the green theme and tradeType 2, following
            // the same request order as the current-price branch.
            case R.id.tv_closeanaccount:
                recoverSetting();
                tvCloseanaccount.setBackgroundResource(R.mipmap.greenbtn_select);
                tvCloseanaccount.setTextColor(getResources().getColor(R.color.color_white));
                tvNowPrice.setBackgroundResource(R.drawable.bg_redprice);
                tvNowPrice.setTextColor(getResources().getColor(R.color.color_red));

                rlTitle4.setBackgroundColor(getResources().getColor(R.color.green));
                tvRechager.setBackgroundColor(getResources().getColor(R.color.green));
                tradeType = 2;
                showDialog();
                getNetData();

                break;
        }
    }

    /**
     * Requests order terms for the current product, SKU and tradeType, then refills names, prices,
     * hand limits and the voucher label. Every call first clears the saved voucher selection
     * prefs. An expired-session code starts login(), and the body is still handed to JsonDataUtils
     * afterwards.
     */
    private void getNetData() {

        PrefUtils.putString(Constans.VOUCHER_SELECT, "", context);
        PrefUtils.putString(Constans.VOUCHER_SELECT_POSITION, "", context);
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        map.put("productId", productId);
        map.put("productSkuId", productSkuId);
        map.put("tradeType", tradeType + "");
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BUILD), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Hides the blocking dialog as soon as any response arrives, before the body is
                // parsed.
                hideDialog();
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }

                AppLog.d("获取建仓数据response==" + response);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_code")) {
                        String code = jsonObject.getString("return_code");
                        // session no longer valid: log in again
                        if (code.equals("10028") || code.equals("10025")) {
                            login();
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<OrderProduct>>() {
                }.getType(), new HttpCallback<OrderProduct>() {
                    @Override
                    public void success(OrderProduct data) {
                        // Resets the voucher count so that repeated calls do not accumulate.
                        number = 0;
                        if (data != null) {
                            direction = data.getDirection();
                            sellPrice = data.getSellPrice();
                            exchangeRate = data.getExchangeRate();

                            tickets = data.getTickets();

                            data.getName();
                            tvProName.setText(data.getName());
                            tvClassify.setText(data.getOrigin());
                            tvOriginprice.setText("原价：" + data.getPrice());
                            tvDownpayment.setText(data.getSecurityDeposit());
                            // Sums the voucher ids in every ticket group; for example, groups
                            // holding 2 and 3 ids give 5.
                            for (int i = 0; i < data.getTickets().size(); i++) {
                                number = number + data.getTickets().get(i).getIds().length;
                            }
                            if (number > 0) {
                                tvVourcheruser.setText("有" + number + "张优惠券可用");
                            }
                            canUseVoucherTicket = data.getCanUseVoucherTicket();
                            // overnightType "0", "-1" and "-2" select the day, long-term and week
                            // validity labels. Any other value leaves the label as it was.
                            if (data.getOvernightType().equals("0")) {
                                tvValidity.setText("当天有效");
                            }
                            if (data.getOvernightType().equals("-1")) {
                                tvValidity.setText("长期有效");
                            }
                            if (data.getOvernightType().equals("-2")) {
                                tvValidity.setText("一周有效");
                            }
                            // Integer.parseInt throws on a non-numeric allowBuy.
                            maxhand = Integer.parseInt(data.getAllowBuy());
                            // With at least one hand allowed, the count starts at 1. Otherwise the
                            // counts show 0, the buy button and plus icon turn gray, and the
                            // product is marked unbuyable.
                            if (maxhand >= 1) {
                                tvResiduehand.setText((maxhand - 1) + "");
                                tvNumhand.setText("1");
                                tvData1.setText("1");
                                isCanNotBuy = false;
                            } else {
                                tvNumhand.setText("0");
                                tvRechager.setBackgroundColor(getResources().getColor(R.color.color_voucher_calendar));
                                imgPlues1.setBackgroundResource(R.mipmap.plus_non_btn);
                                tvData1.setText("0");
                                tvResiduehand.setText(maxhand + "");
                                isCanNotBuy = true;
                            }
                            tradFree = Double.parseDouble(data.getTradeFee());
                            // Here the fee is shown truncated to an int; later handlers show the
                            // full double.
                            tvTradFree.setText(((int) tradFree) + "");
                            originPrice = Double.parseDouble(data.getOriginalPrice());
                            downPayment = Double.parseDouble(data.getSecurityDeposit());

                            // Initial total for one hand. For example, deposit "100" and fee 8.0
                            // give "108.0".
                            tvMoney.setText((Double.parseDouble(data.getSecurityDeposit()) + tradFree) + "");
                        }
                    }

                    @Override
                    public void failed(int code) {
                        if (progress != null) {
                            progress.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, ApiUtils.commenMap(context, map));
    }

    /**
     * Logs in again with the mobile number and trade password held in preferences, then stores the
     * new access and refresh tokens. It then replays the interrupted request: okPay when isOkPay
     * is set, otherwise getNetData at most once.
     */
    private void login() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", PrefUtils.getString(Constans.MOBILE, context));
        map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, context));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_code")) {
                        String code = jsonObject.getString("return_code");

                        // Any code other than 200 shows the expired-login toast, and the body is
                        // still passed to the parser.
                        if (!code.equals("200")) {
                            MyToast.makeText("登陆信息过期，请你重新登陆！");
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                } catch (Exception e) {

                    e.printStackTrace();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login data) {
                        if (data != null) {
                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), context);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), context);
                            // Checked before isOkPay is reset, so an okPay replay never also
                            // triggers getNetData.
                            if (!refresh_Token && !isOkPay) {
                                refresh_Token = true;
                                getNetData();
                            }
                            // Clears the flag before replaying, so another 10028 from BUILD can
                            // set it again.
                            if (isOkPay) {
                                isOkPay = false;
                                okPay();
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
        }, ApiUtils.commenString(this, map));
    }

    /**
     * 建仓
     */
    private void okPay() {
        // Builds the order request from the views' current texts: hand count, stop-loss and
        // take-profit. useTicket is added only when set, and ticketId is always added.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        map.put("productId", productId);
        map.put("productSkuId", productSkuId);
        map.put("tradeType", tradeType + "");
        map.put("amount", tvData1.getText().toString().trim());
        // After recoverSetting, or once a minus button has reached zero, both percent texts are
        // "0".
        map.put("stopLoss", tvPercent.getText().toString().trim());
        map.put("targetProfit", tvPercentText.getText().toString().trim());
        if (useTicket != null) {
            map.put("useTicket", useTicket);
        }
        map.put("ticketId", ticket_id);
        AppLog.d("useTicket==" + useTicket);
        AppLog.d("ticketId==" + ticket_id);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.BUILD), new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Every response hides the dialog and calls recoverSetting before the code is
                // inspected, so the inputs are reset and GET_BUILD is refetched even on failure
                // codes.
                hideDialog();
                recoverSetting();
                AppLog.d("建仓response==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_code")) {
                        String code = jsonObject.getString("return_code");
                        if (code.equals("200")) {
                            // On success it sends a local broadcast with loginsucess set to true,
                            // then shows the result dialog built from the same response.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.all.broadcast.LOGIN_ACTION").putExtra("loginsucess", true));
                            positionSucess(response);
                        } else if (code.equals("10028")) {
                            showDialog();
                            isOkPay = true;
                            login();
                        } else {
                            String msg = jsonObject.getString("return_msg");
                            MyToast.makeText(msg);
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                MyToast.makeText("网络异常！");
            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * 建仓成功提示框
     *
     * @param response
     */
    private void positionSucess(String response) {
        // Builds and shows the success dialog. Its texts are filled by parsing the same BUILD
        // response, and the order id is set only there, so the detail button does nothing when
        // parsing yields no data.
        AppLog.d("建仓成功response＝＝＝" + response);
        dialog = new Dialog(this, R.style.DialogTheme);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_position, null);

        TextView tv_proName = (TextView) v.findViewById(R.id.tv_proName);
        TextView tv_price = (TextView) v.findViewById(R.id.tv_price);
        TextView tv_handnum = (TextView) v.findViewById(R.id.tv_handnum);
        TextView tv_direction = (TextView) v.findViewById(R.id.tv_direction);
        TextView tv_cash = (TextView) v.findViewById(R.id.tv_cash);
        TextView tv_handlingCharge = (TextView) v.findViewById(R.id.tv_handlingCharge);
        TextView tv_type = (TextView) v.findViewById(R.id.tv_type);
        TextView tv_overnight = (TextView) v.findViewById(R.id.tv_overnight);
        TextView tv_stop = (TextView) v.findViewById(R.id.tv_stop);
        TextView tv_profit = (TextView) v.findViewById(R.id.tv_profit);
        TextView tv_detail = (TextView) v.findViewById(R.id.tv_detail);
        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
        tv_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(OrderProductActivity.this, ThisBillDetailActivity.class);
                // Without an order id the button neither opens the details nor dismisses the
                // dialog.
                if (id!=null) {
                    intent.putExtra("orderId", id);
                    startActivity(intent);
                    dialog.dismiss();

                    if (useTicket!="1") {
                        recoverSetting();
                    }
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (useTicket!="1") {
                    recoverSetting();
                }
            }
        });
        JsonDataUtils.getResult(response, new TypeToken<ResultTO<BuildPositionSucess>>() {
        }.getType(), new HttpCallback<BuildPositionSucess>() {
            @Override
            public void success(BuildPositionSucess data) {
                if (data != null) {
                    tv_proName.setText(data.getCurrency());
                    // Price is formatted to two decimals; for example, "12.3" shows as "12.30元".
                    tv_price.setText(String.format("%.2f", Double.parseDouble(data.getBuildPositionPrice())) + "元");
                    tv_handnum.setText(data.getName());
                    // Deposit shown is unit deposit × amount, for example 100 × 3 = 300. Both
                    // values must be integer strings.
                    tv_cash.setText((Integer.parseInt(data.getUnitTradeDeposit()) * Integer.parseInt(data.getAmount())) + "");
                    tv_handlingCharge.setText(String.format("%.2f", Double.parseDouble(data.getTotalTradeFee())));
                    tv_overnight.setText(data.getOvernightTypeName());
                    // Stop-loss is returned as a fraction and shown as a whole percent, for
                    // example 0.5 shows as 50%. Zero or a negative value shows the not-set text.
                    if (data.getStopLoss() > 0) {
                        tv_stop.setText((int) (data.getStopLoss() * 100) + "%");
                    } else {
                        tv_stop.setText("不设");
                    }
                    if (data.getTargetProfit() > 0) {
                        tv_profit.setText((int) (data.getTargetProfit() * 100) + "%");
                    } else {
                        tv_profit.setText("不设");
                    }
                    // tradeType "1" gets the current-price label; every other value gets the
                    // settlement-price label.
                    if (data.getTradeType().equals("1")) {
                        tv_direction.setText("现价定购");
                    } else {
                        tv_direction.setText("结算价定购");
                    }

                    tv_type.setText(data.getTicketTypeName());
                    tv_overnight.setText(data.getOvernightTypeName());
                    // Stores the order id that the detail button checks.
                    id= data.getId();
                }
            }

            @Override
            public void failed(int code) {

            }
        });
        dialog.setContentView(v);
        dialog.show();

    }

    /**
     * 恢复设置
     */
    private void recoverSetting() {
        // Returns every input to its default: one hand, stop-loss and take-profit hidden behind
        // the placeholder with value 0, button icons reset, and the voucher choice cleared with
        // the no-voucher label. The totals are recomputed for one hand. It ends with getNetData,
        // so each caller also triggers a GET_BUILD, whose success rewrites the voucher label and
        // hand limits.
        tvData1.setText("1");
        tvData2Zhisun.setText("不设");
        tvData3Zhiyin.setText("不设");
        tvPercentFuhao.setVisibility(View.GONE);
        tvPercent2.setVisibility(View.GONE);
        tvData2Zhisun.setVisibility(View.VISIBLE);
        tvData3Zhiyin.setVisibility(View.VISIBLE);
        tvPercentText.setVisibility(View.GONE);
        tvPercent.setVisibility(View.GONE);
        tvPercent.setText("0");
        tvPercentText.setText("0");

        imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
        imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);

        imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_non_btn);
        imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_btn);


        imgMinus3Zhiyin.setBackgroundResource(R.mipmap.minus_non_btn);
        imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_btn);

        tvPercent.setVisibility(View.GONE);
        tvVourcheruser.setText("没有可用优惠券");

        tvMoney.setText(tradFree + downPayment + "");
        tvTradFree.setText(tradFree + "");
        useTicket = null;
        ticket_id = null;
        getNetData();

    }

    /**
     * Fetches all quotes with priceToken and uses only the entry whose productContract equals
     * currency. It shows that entry's latestPrice and recomputes the original price. Until
     * GET_BUILD has set direction, only the rate label changes.
     */
    private void getBranoVikPosition() {
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote?access_token=" + priceToken;
        AppLog.d("url===" + url);
        VolleryUtils.get(url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                AppLog.d("刷新数据阿萨response==" + response);

                try {
                    // The response must be a JSON array. Anything else ends in the JSONException
                    // catch and leaves the labels unchanged.
                    JSONArray jsonArray = new JSONArray(response);
                    data.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        String productContract = object.getString("productContract");

                        if (currency.equals(productContract)) {
                            double latestPrice = object.getDouble("latestPrice");
                            tvOriginprice_rate.setText("汇率：" + latestPrice + "");
                            if (direction != null && direction.equals("0")) {
                                // For direction "0" the price is sellPrice × latestPrice ×
                                // exchangeRate; for example, 10 × 7 × 1 shows 70.00.
                                tvOriginprice.setText("原价：" + String.format("%.2f", sellPrice * latestPrice * exchangeRate));

                            } else if (direction != null) {

                                // Any other direction gives sellPrice / latestPrice ×
                                // exchangeRate; for example, 70 / 7 × 1 shows 10.00.
                                tvOriginprice.setText("原价：" + String.format("%.2f", (sellPrice / latestPrice * exchangeRate)));

                            }
                        }

                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            // Quote failures are ignored; the next timer tick requests again.
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }, null);
    }

    /**
     * Cancels the polling task and unregisters from EventBus, matching the registration in
     * initView, so no further polls or voucher events reach this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask_refresh != null) {
            timerTask_refresh.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

}
