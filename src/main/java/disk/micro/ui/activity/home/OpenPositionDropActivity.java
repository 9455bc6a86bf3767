/*
 * Runs an order form that opens a position with tradeType 2 for a product offered in three priced
 * tiers, keeping the displayed total in step with the chosen tier, lot count and voucher switch.
 * initView reads the ProData passed in the intent, preselects the tier at index 1, starts the
 * balance, payment-link and voucher requests, and schedules a price refresh every 2 seconds.
 * onClick moves the form between states by writing both fields and TextViews, and openPosition
 * reads the lot count, stop-loss and take-profit back from the TextViews. Placing an order
 * compares balance with the total text: a smaller balance leads to a top-up flow through
 * refreshToken, otherwise openPosition sends the order and a result dialog appears, whose buttons
 * call recoverSetting to restore the index 1 defaults.
 */
package disk.micro.ui.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.postion.ThisBillDetailActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Capital;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.PositionSucess;
import disk.micro.ui.entity.PrdList;
import disk.micro.ui.entity.ProData;
import disk.micro.ui.entity.ProPrice;
import disk.micro.ui.entity.Recharge;
import disk.micro.ui.entity.Remainlist;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.Voucher;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.shadowviewhelper.ShadowProperty;
import disk.micro.view.shadowviewhelper.ShadowViewDrawable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 卖出开仓
 */

public class OpenPositionDropActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_up)
    ImageView imgUp;
    @Bind(R.id.rl_title_4)
    RelativeLayout rlTitle4;
    @Bind(R.id.tv_money_1)
    TextView tvMoney1;//开仓价格
    @Bind(R.id.tv_weight_1)
    TextView tvWeight1;//规格重量
    @Bind(R.id.lv_1)
    LinearLayout lv1;
    @Bind(R.id.tv_money_2)
    TextView tvMoney2;
    @Bind(R.id.tv_weight_2)
    TextView tvWeight2;
    @Bind(R.id.lv_2)
    LinearLayout lv2;
    @Bind(R.id.tv_money_3)
    TextView tvMoney3;
    @Bind(R.id.tv_weight_3)
    TextView tvWeight3;
    @Bind(R.id.lv_3)
    LinearLayout lv3;
    @Bind(R.id.tv_fluctuate)
    TextView tvFluctuate;//波动金额
    @Bind(R.id.tv_overdue)
    TextView tvOverdue;//过期字段
    @Bind(R.id.jiage)
    TextView jiage;
    @Bind(R.id.tv_buildPrice)
    TextView tvBuildPrice;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.img_minus_1)
    ImageView imgMinus1;
    /**
     * Holds the lot count as text; every write in this class puts an integer string here, because
     * the steppers, the voucher branches and openPosition all parse it with Integer.parseInt.
     */
    @Bind(R.id.tv_data_1)
    TextView tvData1;
    @Bind(R.id.img_plues_1)
    ImageView imgPlues1;
    @Bind(R.id.tv_numhand)
    TextView tvNumhand;
    @Bind(R.id.tv_residuehand)
    TextView tvResiduehand;//剩余手数
    @Bind(R.id.img_minus_2_zhisun)
    ImageView imgMinus2Zhisun;
    /**
     * Shows either a multiple of ten or the 不设 placeholder; openPosition sends 0 as stopLoss when
     * it finds the placeholder.
     */
    @Bind(R.id.tv_data_2_zhisun)
    TextView tvData2Zhisun;
    @Bind(R.id.img_plues_2_zhisun)
    ImageView imgPlues2Zhisun;
    @Bind(R.id.img_minus_3_zhiyin)
    ImageView imgMinus3Zhiyin;
    /**
     * Same convention as tvData2Zhisun, read by openPosition for targetProfit.
     */
    @Bind(R.id.tv_data_3_zhiyin)
    TextView tvData3Zhiyin;
    @Bind(R.id.img_plues_3_zhiyin)
    ImageView imgPlues3Zhiyin;
    @Bind(R.id.img_open)
    ImageView imgOpen;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.tv_tickers)
    TextView tvTickers;//代金券张数
    /**
     * Every write here is a number as text, either a double joined to an empty string or "0.0",
     * because placing an order parses it with Double.parseDouble to compare with balance.
     */
    @Bind(R.id.tv_money)
    TextView tvMoney;//总费用
    @Bind(R.id.tv_rechager)
    TextView tvRechager;//开仓下单
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_percent_2)
    TextView tvPercent_2;

    @Bind(R.id.lv_okpay)
    LinearLayout lvOkpay;

    /**
     * Product data taken from the intent extra "list"; initView and every tier click index
     * prd_list at 0, 1 and 2, so the list must carry at least three products once it is non-empty.
     */
    private ProData prdList;
    /**
     * Sent unchanged as tradeType by openPosition; no code in this class assigns it again.
     */
    private String tradeType = "2";//1买入开仓  2 卖出开仓
    private String productId;//产品id
    private String amount = "1";//手数
    private String targetProfit = "0";//止盈
    private String stopLoss = "0";//止损
    /**
     * "1" while the voucher switch is on and "0" otherwise; openPosition sends it as it stands,
     * and each tier click, the img_open branch and recoverSetting put it back to "0".
     */
    private String useTicket = "0";//是否使用代金券
    /**
     * The three unit prices and three per-lot fees are copied once in initView; a total is price
     * times lots plus fee times lots, so price 100.0 and fee 8.0 with 3 lots gives 324.0.
     */
    private double one_pro_price;
    private double two_pro_price;
    private double three_pro_price;
    private double one_handling_rate;//点击第一个手续费
    private double two_handling_rate;//点击第二个手续费
    private double three_handling_rate;//点击第三个手续费
    /**
     * Unit price of the selected tier, used by the lot steppers; tier clicks re-read it from
     * prd_list instead of the cached price fields.
     */
    private double select_money;//选中产品的价格
    /**
     * The three isSelect flags mark the chosen tier and pick which per-lot fee the
     * voucher-adjusted totals use; initView's defaults, each tier click and recoverSetting leave
     * exactly one of them true.
     */
    private boolean isSelectHundred = true;//是否点击了第2个
    private boolean isSelectThousand;//是否点击了第三个
    private boolean isSelectTen;//第一个
    /**
     * Vouchers available for the selected tier; img_close only switches vouchers on while this is
     * above zero.
     */
    private int num_voucher;//张数
    /**
     * Per-tier voucher counts, all zero until getVoucherList succeeds; tier clicks copy the
     * matching one into num_voucher.
     */
    private int one_vourcher_num = 0;//第一个的代金券的张数
    private int two_vourcher_num = 0;
    private int three_vourcher_num = 0;
    /**
     * Per-tier maximum lot counts from getMaxBuyAmout; tier clicks turn the chosen one into
     * amount_max and maxBuyNum.
     */
    private int one_buy_num = 0;//第一个的最大手数
    private int two_buy_num = 0;
    private int three_buy_num = 0;
    /**
     * Voucher counts per tier, null until getVoucherList succeeds. Tier clicks and recoverSetting
     * check it for null; img_open and img_close can only act after num_voucher has been set above
     * zero, which requires that response to have arrived.
     */
    private Remainlist remainlist;
    private boolean isUserVourcher;
    /**
     * Order id taken from the success response; the detail button in the result dialog does
     * nothing while it is null.
     */
    private String id;
    /**
     * One less than the selected tier's maximum, mirroring the remaining-lots text; the plus
     * stepper writes a new count only while it is at most maxBuyNum + 1, that is the tier maximum.
     */
    private int maxBuyNum = 0;//最大手数
    /**
     * These three flags choose which remainlist count tvTickers shows; getVoucherList sets
     * isHundred only when the index 1 count is above zero, and tier clicks set all three.
     */
    private boolean isTen;
    private boolean isThousand;
    private boolean isHundred;
    /**
     * Payment page prefix from getRechange; refreshToken appends the current access token to it to
     * build the page address.
     */
    private String pay_h5_url;
    private String productNo;
    /**
     * Usable balance from getBalance, 0 until that response arrives; with balance at 0 any
     * positive total sends an order tap to okPayment instead of openPosition.
     */
    private double balance;
    /**
     * Full maximum lot count of the selected tier; the plus stepper stops below it and greys its
     * icon on reaching it.
     */
    private int amount_max;
    /**
     * Per-lot fee of the selected tier, used by the lot steppers when no voucher is applied.
     */
    private double handling_Charge;
    /**
     * The task and timer are paired: initView schedules the task on this timer and onDestroy
     * cancels the task.
     */
    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();

    /**
     * Sets the status bar to the green colour as a side effect before returning the layout id.
     */
    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_green);
        return R.layout.activity_buyup;
    }

    /**
     * Preselects the tier at index 1 from prdList and fills its texts. For example, price 100.0,
     * fee 8.0 and maximum 10 show a total of "108.0" and 9 remaining lots.
     */
    @Override
    public void initView() {
        rlTitle4.setBackgroundColor(getResources().getColor(R.color.color_green));
        tvRechager.setBackgroundColor(getResources().getColor(R.color.color_green));
        tvBuy.setText("销售");
        imgUp.setBackground(getResources().getDrawable(R.mipmap.icon_down));

        prdList = getIntent().getExtras().getParcelable("list");
        // The guard only checks for a non-null, non-empty list; indexes 1 and 2 are then read
        // without further checks.
        if (prdList != null && prdList.getPrd_list().size() > 0) {
            one_handling_rate = prdList.getPrd_list().get(0).getTradeFee();
            two_handling_rate = prdList.getPrd_list().get(1).getTradeFee();
            three_handling_rate = prdList.getPrd_list().get(2).getTradeFee();
            one_pro_price = Double.parseDouble(prdList.getPrd_list().get(0).getPrice());
            two_pro_price = Double.parseDouble(prdList.getPrd_list().get(1).getPrice());
            three_pro_price = Double.parseDouble(prdList.getPrd_list().get(2).getPrice());
            one_buy_num = prdList.getPrd_list().get(0).getMaxBuyAmout();
            two_buy_num = prdList.getPrd_list().get(1).getMaxBuyAmout();
            three_buy_num = prdList.getPrd_list().get(2).getMaxBuyAmout();
            tvMoney1.setText(one_pro_price + "元");
            tvWeight1.setText(prdList.getPrd_list().get(0).getSize());
            tvMoney2.setText(two_pro_price + "元");
            tvWeight2.setText(prdList.getPrd_list().get(1).getSize());
            tvMoney3.setText(three_pro_price + "元");
            tvWeight3.setText(prdList.getPrd_list().get(2).getSize());
            tvFluctuate.setText("波动盈亏" + prdList.getPrd_list().get(1).getFloatProfit() + "元");
            tvOverdue.setText("交割滞纳金" + prdList.getPrd_list().get(1).getOvernightFee() + "元");
            tvBuildPrice.setText(prdList.getLatest_price() + "元");
            // Remaining lots start at the maximum minus the single lot the form starts with.
            tvResiduehand.setText("" + (two_buy_num - 1));
            maxBuyNum = two_buy_num - 1;
            select_money = two_pro_price;
            productId = prdList.getPrd_list().get(1).getId();
            // Joining a double to an empty string yields text such as "108.0", which
            // Double.parseDouble accepts again when the order is placed.
            tvMoney.setText("" + (two_pro_price + two_handling_rate));
            tvTitle.setText(prdList.getPrd_name());
            productNo = prdList.getProductNo();
            handling_Charge = two_handling_rate;
            amount_max = two_buy_num;
        }
        // Each request fills its field only when its response arrives; until then balance stays 0,
        // pay_h5_url stays null and remainlist stays null, and the form must cope with taps in
        // that window.
        getBalance();//余额
        getRechange();//支付链接
        getVoucherList();//代金券
        // The TimerTask runs on the Timer's own thread and hands each refresh to the main thread
        // through runOnUiThread.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {//必须在主线程中执行
                        getProList();//产品最新价格
                    }
                });
            }
        };
        //参数：立即执行，每隔2秒刷新数据
        timer_refresg.schedule(timerTask_refresh, 0, 2000);


        ShadowProperty sp = new ShadowProperty()
                .setShadowColor(0x55000000)
                .setShadowDy(AndroidUtils.dip2px(this, 0.1f))
                .setShadowRadius(AndroidUtils.dip2px(this, 2))
                .setShadowSide(16);
        ShadowViewDrawable sd = new ShadowViewDrawable(sp, Color.WHITE, 0f, 0f);
        ViewCompat.setBackground(lvOkpay, sd);
        ViewCompat.setLayerType(lvOkpay, ViewCompat.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * super.setListener runs first, then this activity becomes the click handler for 14 views, and
     * onClick dispatches on the view id.
     */
    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
        lv1.setOnClickListener(this);
        lv2.setOnClickListener(this);
        lv3.setOnClickListener(this);
        imgMinus1.setOnClickListener(this);
        imgPlues2Zhisun.setOnClickListener(this);
        imgMinus2Zhisun.setOnClickListener(this);
        imgPlues1.setOnClickListener(this);
        imgMinus3Zhiyin.setOnClickListener(this);
        imgPlues3Zhiyin.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imgOpen.setOnClickListener(this);
        tvRechager.setOnClickListener(this);

    }

    /**
     * super.onClick runs before the id switch.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.lv_1:
                // Tier clicks reset the lot count to 1, turn voucher use off and rebind all
                // per-tier state. useTicket is reset as well.
                amount_max = one_buy_num;
                imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                lv1.setBackground(getResources().getDrawable(R.drawable.bg_withdraw));
                lv2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                lv3.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                tvMoney1.setTextColor(getResources().getColor(R.color.color_textHome));
                tvMoney2.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvMoney3.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvWeight1.setTextColor(getResources().getColor(R.color.color_textHome));
                tvWeight2.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvWeight3.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                // The price is re-read from prd_list as text and parsed, giving the same value
                // initView cached in one_pro_price.
                select_money = Double.parseDouble(prdList.getPrd_list().get(0).getPrice());
                tvData1.setText("1");
                tvNumhand.setText("1");
                int amount = Integer.parseInt(tvData1.getText().toString());
                // With one lot the total is price plus fee; price 10.0 and fee 1.5 show "11.5".
                tvMoney.setText("" + Double.valueOf(select_money * amount + prdList.getPrd_list().get(0).getTradeFee() * amount));
                if (prdList != null && prdList.getPrd_list().size() > 0) {
                    tvFluctuate.setText("波动盈亏" + prdList.getPrd_list().get(0).getFloatProfit() + "元");
                    tvOverdue.setText("交割滞纳金" + prdList.getPrd_list().get(0).getOvernightFee() + "元");
                }
                // productId is what openPosition sends, so the tier click is what changes the
                // product being ordered.
                productId = prdList.getPrd_list().get(0).getId();
                if (remainlist != null) {
                    // Left unchanged when the voucher response has not arrived yet.
                    tvTickers.setText("" + remainlist.getTen());

                }
                imgClose.setVisibility(View.VISIBLE);
                imgOpen.setVisibility(View.GONE);
                isUserVourcher = false;
                useTicket = "0";
                isSelectTen = true;
                isSelectThousand = false;
                isSelectHundred = false;
                isTen = true;
                isHundred = false;
                isThousand = false;
                // Resets remaining lots to match the lot count of 1 written above.
                tvResiduehand.setText("" + (one_buy_num - 1));
                maxBuyNum = one_buy_num - 1;
                handling_Charge = one_handling_rate;
                // Lets img_close decide whether this tier has a voucher to apply.
                num_voucher = one_vourcher_num;

                break;
            // Mirrors the index 0 case for index 1, showing the getTwohundred voucher count;
            // recoverSetting restores this same state.
            case R.id.lv_2:
                amount_max = two_buy_num;
                imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                lv1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                lv2.setBackground(getResources().getDrawable(R.drawable.bg_withdraw));
                lv3.setBackground(getResources().getDrawable(R.drawable.bg_corner));

                tvMoney1.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvMoney2.setTextColor(getResources().getColor(R.color.color_textHome));
                tvMoney3.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvWeight1.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvWeight2.setTextColor(getResources().getColor(R.color.color_textHome));
                tvWeight3.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                select_money = Double.parseDouble(prdList.getPrd_list().get(1).getPrice());
                tvData1.setText("1");
                tvNumhand.setText("1");
                int amount_2 = Integer.parseInt(tvData1.getText().toString());
                tvMoney.setText("" + Double.valueOf(select_money * amount_2 + prdList.getPrd_list().get(1).getTradeFee() * amount_2));
                if (prdList.getPrd_list() != null && prdList.getPrd_list().size() > 0) {
                    tvFluctuate.setText("波动盈亏" + prdList.getPrd_list().get(1).getFloatProfit() + "元");
                    tvOverdue.setText("交割滞纳金" + prdList.getPrd_list().get(1).getOvernightFee() + "元");
                }
                productId = prdList.getPrd_list().get(1).getId();
                if (remainlist != null) {
                    tvTickers.setText("" + remainlist.getTwohundred());
                }

                imgClose.setVisibility(View.VISIBLE);
                imgOpen.setVisibility(View.GONE);
                isUserVourcher = false;
                useTicket = "0";
                isSelectThousand = false;
                isSelectHundred = true;
                isSelectTen = false;
                isTen = false;
                isHundred = true;
                isThousand = false;
                tvResiduehand.setText("" + (two_buy_num - 1));
                maxBuyNum = two_buy_num - 1;
                handling_Charge = two_handling_rate;
                num_voucher = two_vourcher_num;
                break;
            // Mirrors the index 0 case for index 2, showing the getTwothousand voucher count.
            case R.id.lv_3:
                amount_max = three_buy_num;
                imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                lv1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                lv2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                lv3.setBackground(getResources().getDrawable(R.drawable.bg_withdraw));
                tvMoney1.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvMoney2.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvMoney3.setTextColor(getResources().getColor(R.color.color_textHome));
                tvWeight1.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvWeight2.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvWeight3.setTextColor(getResources().getColor(R.color.color_textHome));

                select_money = Double.parseDouble(prdList.getPrd_list().get(2).getPrice());
                tvData1.setText("1");
                tvNumhand.setText("1");
                int amount_3 = Integer.parseInt(tvData1.getText().toString());
                tvMoney.setText("" + Double.valueOf(select_money * amount_3 + prdList.getPrd_list().get(2).getTradeFee() * amount_3));
                if (prdList != null && prdList.getPrd_list().size() > 0) {
                    tvFluctuate.setText("波动盈亏" + prdList.getPrd_list().get(2).getFloatProfit() + "元");
                    tvOverdue.setText("交割滞纳金" + prdList.getPrd_list().get(2).getOvernightFee() + "元");
                }
                productId = prdList.getPrd_list().get(2).getId();
                if (remainlist != null) {
                    tvTickers.setText("" + remainlist.getTwothousand());
                }

                imgClose.setVisibility(View.VISIBLE);
                imgOpen.setVisibility(View.GONE);
                isUserVourcher = false;
                useTicket = "0";
                isSelectThousand = true;
                isSelectHundred = false;
                isSelectTen = false;
                isTen = false;
                isHundred = false;
                isThousand = true;
                tvResiduehand.setText("" + (three_buy_num - 1));
                maxBuyNum = three_buy_num - 1;
                handling_Charge = three_handling_rate;
                num_voucher = three_vourcher_num;
                break;
            // Steps the lot count down by one, never below 1. With select_money 100.0, fee 8.0 and
            // "3" shown, no voucher gives 2 lots and "216.0", remaining lots go up by one and the
            // amount field becomes "2".
            case R.id.img_minus_1:
                int subtractionData_1 = Integer.parseInt(tvData1.getText().toString());
                if (subtractionData_1 > 1) {
                    subtractionData_1--;
                    if (subtractionData_1 > 0) {
                        tvData1.setText("" + subtractionData_1);
                        tvMoney.setText("" + (select_money * subtractionData_1 + subtractionData_1 * handling_Charge));
                        // Reaching one lot with a voucher on shows "0.0", because the voucher
                        // covers one full lot.
                        if (Integer.parseInt(tvData1.getText().toString()) == 1) {
                            if (isUserVourcher) {
                                tvMoney.setText("0.0");
                            } else {
                                tvMoney.setText("" + (select_money * subtractionData_1 + subtractionData_1 * handling_Charge));
                            }

                        }
                        tvNumhand.setText("" + subtractionData_1);
                        tvResiduehand.setText("" + (Integer.parseInt(tvResiduehand.getText().toString()) + 1));
                        this.amount = "" + subtractionData_1;
                    }
                    // With a voucher on, more than one lot is charged for one lot fewer, using the
                    // fee of the flagged tier; 2 lots at 100.0 plus 8.0 then show "108.0".
                    if (subtractionData_1 > 1 && isUserVourcher) {
                        if (isSelectTen) {
                            tvMoney.setText("" + (select_money * (subtractionData_1 - 1) + (subtractionData_1 - 1) * one_handling_rate));
                        }
                        if (isSelectHundred) {
                            tvMoney.setText("" + (select_money * (subtractionData_1 - 1) + (subtractionData_1 - 1) * two_handling_rate));
                        }
                        if (isSelectThousand) {
                            tvMoney.setText("" + (select_money * (subtractionData_1 - 1) + (subtractionData_1 - 1) * three_handling_rate));
                        }
                    }
                }
                // At one lot the minus icon greys out; the plus icon is set active in both
                // branches, because a count of at most amount_max - 1 leaves room to add.
                if (subtractionData_1 == 1) {
                    imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                    imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                } else {
                    imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                }
                break;
            // Steps the lot count up while it is below amount_max. With amount_max 10, maxBuyNum 9
            // and "9" shown, the count becomes 10, the total is 10 times price plus fee, remaining
            // lots drop from 1 to 0 and the plus icon greys out.
            case R.id.img_plues_1:

                int pluesData_1 = Integer.parseInt(tvData1.getText().toString());
                if (pluesData_1 < amount_max) {
                    pluesData_1++;
                    if (pluesData_1 <= maxBuyNum + 1) {
                        tvData1.setText("" + (pluesData_1));
                        tvMoney.setText("" + (select_money * pluesData_1 + pluesData_1 * handling_Charge));
                    }
                    if (pluesData_1 <= maxBuyNum + 1) {
                        tvNumhand.setText("" + (pluesData_1));
                    }
                    // The remaining-lots text is only decremented while above zero, so it never
                    // goes negative.
                    if (Integer.parseInt(tvResiduehand.getText().toString()) > 0) {
                        tvResiduehand.setText("" + (Integer.parseInt(tvResiduehand.getText().toString()) - 1));
                    }
                    this.amount = "" + pluesData_1;
                    // Same voucher rule as the minus stepper: with a voucher on, the total covers
                    // one lot fewer.
                    if (pluesData_1 > 1 && isUserVourcher) {
                        if (isSelectTen) {
                            tvMoney.setText("" + (select_money * (pluesData_1 - 1) + (pluesData_1 - 1) * one_handling_rate));
                        }
                        if (isSelectHundred) {
                            tvMoney.setText("" + (select_money * (pluesData_1 - 1) + (pluesData_1 - 1) * two_handling_rate));
                        }
                        if (isSelectThousand) {
                            tvMoney.setText("" + (select_money * (pluesData_1 - 1) + (pluesData_1 - 1) * three_handling_rate));
                        }
                    }
                }
                // Checked even when no step happened, so tapping plus at the cap keeps its icon
                // greyed.
                if (pluesData_1 == amount_max) {
                    imgPlues1.setBackgroundResource(R.mipmap.plus_non_btn);

                }

                if (pluesData_1 > 1) {
                    imgMinus1.setBackgroundResource(R.mipmap.minus_btn);

                }

                break;
            // Steps the stop-loss value down by 10. From 20 it shows "10"; from 10 it reaches 0,
            // shows the 不设 placeholder and hides the percent sign; at 0 the tap changes no value.
            case R.id.img_minus_2_zhisun:
                if (pluesData_2 > 0) {
                    pluesData_2 = pluesData_2 - 10;
                    if (pluesData_2 > 0) {
                        tvData2Zhisun.setText("" + pluesData_2);
                        tvPercent.setVisibility(View.VISIBLE);
                    } else {
                        tvData2Zhisun.setText("不设");
                        tvPercent.setVisibility(View.GONE);
                    }
                }
                // Icon states follow the shown text, so the placeholder greys the minus icon.
                if (tvData2Zhisun.getText().toString().equals("不设")) {
                    imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_non_btn);
                    imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_btn);
                } else {
                    imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_btn);
                }
                break;
            // Steps the stop-loss value up by 10, capped at 90; at 90 the sum reaches 100 and is
            // pulled back to 90, and the text stays "90".
            case R.id.img_plues_2_zhisun:
                int pluesData_zhisun = 0;
                pluesData_2 = pluesData_2 + 10;
                if (pluesData_2 <= 90) {
                    tvData2Zhisun.setText("" + pluesData_2);
                    stopLoss = "" + pluesData_2;
                    tvPercent.setVisibility(View.VISIBLE);
                } else {
                    pluesData_2 = 90;
                    stopLoss = "90";
                }
                // The icon decision parses the shown text, reading 0 while the placeholder is
                // shown; "90" greys plus and any value from 10 up activates minus.
                if (!tvData2Zhisun.getText().toString().equals("不设")) {
                    pluesData_zhisun = Integer.parseInt(tvData2Zhisun.getText().toString());
                }
                if (pluesData_zhisun == 90) {
                    imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_non_btn);
                }
                if (pluesData_zhisun >= 10) {
                    imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_btn);
                }
                break;
            // Take-profit counterpart of the stop-loss minus step, with the same placeholder
            // handling and its own percent sign.
            case R.id.img_minus_3_zhiyin:
                if (pluesData_3 > 0) {
                    pluesData_3 = pluesData_3 - 10;
                    if (pluesData_3 > 0) {
                        tvData3Zhiyin.setText("" + pluesData_3);
                        tvPercent_2.setVisibility(View.VISIBLE);
                    } else {
                        tvData3Zhiyin.setText("不设");
                        tvPercent_2.setVisibility(View.GONE);
                    }
                }
                if (tvData3Zhiyin.getText().toString().equals("不设")) {
                    imgMinus3Zhiyin.setBackgroundResource(R.mipmap.minus_non_btn);
                    imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_btn);
                } else {
                    imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_btn);
                }
                break;
            // Take-profit counterpart of the stop-loss plus step, capped at 200 instead of 90.
            case R.id.img_plues_3_zhiyin:
                int pluesData_zhiyin = 0;
                pluesData_3 = pluesData_3 + 10;

                if (pluesData_3 <= 200) {
                    tvData3Zhiyin.setText("" + pluesData_3);
                    targetProfit = "" + pluesData_3;
                    tvPercent_2.setVisibility(View.VISIBLE);
                } else {
                    pluesData_3 = 200;
                    targetProfit = "200";
                }
                if (!tvData3Zhiyin.getText().toString().equals("不设")) {
                    pluesData_zhiyin = Integer.parseInt(tvData3Zhiyin.getText().toString());
                }
                if (pluesData_zhiyin == 200) {
                    imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_non_btn);
                }
                if (pluesData_zhiyin >= 10) {
                    imgMinus3Zhiyin.setBackgroundResource(R.mipmap.minus_btn);
                }
                break;
            // Turns voucher use off: restores the full voucher count of the flagged tier and
            // recomputes the total for all lots at full price straight from prd_list; 3 lots at
            // 100.0 plus 8.0 give "324.0".
            case R.id.img_open:
                imgClose.setVisibility(View.VISIBLE);
                imgOpen.setVisibility(View.GONE);
                isUserVourcher = false;
                useTicket = "0";
                if (isHundred) {
                    // remainlist is set by this point, because imgOpen only becomes visible after
                    // img_close found num_voucher above zero.
                    tvTickers.setText("" + remainlist.getTwohundred());
                }
                if (isTen) {
                    tvTickers.setText("" + remainlist.getTen());
                }
                if (isThousand) {
                    tvTickers.setText("" + remainlist.getTwothousand());
                }
                if (isSelectTen) {
                    if (Integer.parseInt(tvData1.getText().toString()) > 0) {
                        tvMoney.setText("" + Double.valueOf(Double.parseDouble(tvData1.getText().toString()) * Double.parseDouble(prdList.getPrd_list().get(0).getPrice()) + prdList.getPrd_list().get(0).getTradeFee() * Integer.parseInt(tvData1.getText().toString())));
                    } else {
                        tvMoney.setText("0.0");
                    }
                }
                if (isSelectHundred) {
                    if (Integer.parseInt(tvData1.getText().toString()) > 0) {
                        int aa = Integer.parseInt(tvData1.getText().toString());
                        tvMoney.setText("" + Double.valueOf(Double.parseDouble(prdList.getPrd_list().get(1).getPrice()) * aa + prdList.getPrd_list().get(1).getTradeFee() * Integer.parseInt(tvData1.getText().toString())));
                    } else {
                        tvMoney.setText("0.0");
                    }
                }
                if (isSelectThousand) {
                    if (Integer.parseInt(tvData1.getText().toString()) > 0) {
                        int aa = Integer.parseInt(tvData1.getText().toString());
                        tvMoney.setText("" + Double.valueOf(Double.parseDouble(prdList.getPrd_list().get(2).getPrice()) * aa + prdList.getPrd_list().get(2).getTradeFee() * Integer.parseInt(tvData1.getText().toString())));
                    } else {
                        tvMoney.setText("0.0");
                    }
                }

                break;
            // Turns voucher use on only when the selected tier has a voucher; otherwise the tap
            // changes nothing. The shown count drops by one and the total covers one lot fewer, so
            // 1 lot shows "0.0" and 3 lots at 100.0 plus 8.0 show "216.0".
            case R.id.img_close:
                if (num_voucher > 0) {
                    isUserVourcher = true;
                    imgClose.setVisibility(View.GONE);
                    imgOpen.setVisibility(View.VISIBLE);
                    useTicket = "1";
                    if (isTen) {
                        tvTickers.setText("" + (remainlist.getTen() - 1));
                        if (Integer.parseInt(tvData1.getText().toString()) == 1) {
                            tvMoney.setText("0.0");
                        }
                    }
                    if (isHundred) {
                        tvTickers.setText("" + (remainlist.getTwohundred() - 1));
                        if (Integer.parseInt(tvData1.getText().toString()) == 1) {
                            tvMoney.setText("0.0");
                        }
                    }
                    if (isThousand) {
                        tvTickers.setText("" + (remainlist.getTwothousand() - 1));
                        if (Integer.parseInt(tvData1.getText().toString()) == 1) {
                            tvMoney.setText("0.0");
                        }
                    }
                    // The isTen group chose the count shown above; these isSelect checks choose
                    // the price and fee. Tier clicks and recoverSetting set both groups together.
                    if (isSelectTen && Integer.parseInt(tvData1.getText().toString()) > 1) {
                        tvMoney.setText("" + ((Integer.parseInt(tvData1.getText().toString()) - 1) * Double.parseDouble(prdList.getPrd_list().get(0).getPrice()) + prdList.getPrd_list().get(0).getTradeFee() * (Integer.parseInt(tvData1.getText().toString()) - 1)));

                    }
                    if (isSelectHundred && Integer.parseInt(tvData1.getText().toString()) > 1) {
                        tvMoney.setText("" + (Double.parseDouble(prdList.getPrd_list().get(1).getPrice()) * (Integer.parseInt(tvData1.getText().toString()) - 1) + prdList.getPrd_list().get(1).getTradeFee() * (Integer.parseInt(tvData1.getText().toString()) - 1)));

                    }
                    if (isSelectThousand && Integer.parseInt(tvData1.getText().toString()) > 1) {
                        tvMoney.setText("" + (Double.parseDouble(prdList.getPrd_list().get(2).getPrice()) * (Integer.parseInt(tvData1.getText().toString()) - 1) + prdList.getPrd_list().get(2).getTradeFee() * (Integer.parseInt(tvData1.getText().toString()) - 1)));
                    }
                }
                break;
            // Compares the usable balance with the total as shown. A balance of 100.0 against
            // "108.0" opens okPayment; 200.0 shows the loading dialog and sends the order, whose
            // response hides it again.
            case R.id.tv_rechager://开仓下单
                if (balance < Double.parseDouble(tvMoney.getText().toString())) {
                    okPayment();
                } else {
                    showDialog();
                    openPosition();
                }
                break;

        }
    }

    /**
     * 获取产品最新价格
     */
    private void getProList() {
        //产品实时价格
        VolleryUtils.get(PrefUtils.getString(Constans.PRICE, this), new Response.Listener<String>() {
            // Keeps the price refresh quiet on failure: no error listener is given.
            @Override
            public void onResponse(String response) {
                List<ProPrice> proPrices = JsonUtils.getInstance().fromJson(response, new TypeToken<List<ProPrice>>() {
                }.getType());

                // Looks for the entry whose productContract equals the product number; when
                // several match, the last one written wins.
                if (proPrices != null && proPrices.size() > 0) {
                    for (int i = 0; i < proPrices.size(); i++) {
                        if (proPrices.get(i).getProductContract().equals(prdList.getProductNo())) {
                            tvBuildPrice.setText(proPrices.get(i).getLatestPrice() + "元");
                        }
                    }
                }
            }
        }, null);
    }

    /**
     * Asks whether to top up. Cancel only closes the dialog; OK shows the loading dialog before
     * refreshToken runs, and refreshToken's response hides it.
     */
    private void okPayment() {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_okpayment, null);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
                dialog.dismiss();
                refreshToken();
            }
        });

        dialog.setContentView(v);
        dialog.show();

    }


    /**
     * 获取代金券的列表 和张数得方法
     */
    private void getVoucherList() {
        // selectType "1" is sent with the access token; the common parameters from
        // ApiUtils.commenMap are merged in as well.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("selectType", "1");
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_VOUCHER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Return code 10028 shows the server message as a toast, and the response is
                    // still passed on for parsing below.
                    if (object.has("return_code")) {
                        if (object.getString("return_code").equals("10028")) {
                            String msg = object.getString("return_msg");
                            MyToast.makeText(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Voucher>>() {
                }.getType(), new HttpCallback<Voucher>() {
                    @Override
                    public void success(Voucher data) {
                        // Shows the index 1 voucher count and sets num_voucher from it, because
                        // the form opens with the index 1 tier selected.
                        if (data != null && data.getRemainlist() != null) {
                            remainlist = data.getRemainlist();
                            tvTickers.setText("" + data.getRemainlist().getTwohundred());
                            if (data.getRemainlist().getTwohundred() > 0) {
                                isHundred = true;
                            }
                            one_vourcher_num = data.getRemainlist().getTen();
                            two_vourcher_num = data.getRemainlist().getTwohundred();
                            three_vourcher_num = data.getRemainlist().getTwothousand();
                            num_voucher = data.getRemainlist().getTwohundred();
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
     * Fetches the usable balance with the access token; the value arrives as text and is parsed
     * into balance.
     */
    private void getBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CAPATIAL_MSG), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Capital>>() {
                }.getType(), new HttpCallback<Capital>() {
                    @Override
                    public void success(Capital data) {
                        // A missing balance string leaves balance at its previous value, 0 before
                        // the first response.
                        if (data != null && data.getUseableBalance() != null) {
                            balance = Double.parseDouble(data.getUseableBalance());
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
     * Stop-loss step value in tens, from 0 to 90, where 0 goes with the placeholder text;
     * recoverSetting puts it back to 0.
     */
    int pluesData_2 = 0;//止损的百分 初始数据为0
    /**
     * Take-profit step value in tens, from 0 to 200, following the same placeholder convention.
     */
    int pluesData_3 = 0;//止盈的百分比

    /**
     * Builds the order from the form: the lot count comes from tvData1, and take-profit and
     * stop-loss come from their texts, with the placeholder mapped to "0". productId and useTicket
     * come from the fields set by tier clicks and the voucher switch.
     */
    private void openPosition() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("productId", productId);//商品Id
        map.put("tradeType", tradeType);//交易方式 1买入开仓  2 卖出开仓
        map.put("amount", "" + Integer.parseInt(tvData1.getText().toString()));//手数
        if (tvData3Zhiyin.getText().toString().equals("不设")) {
            map.put("targetProfit", "0");//止盈
        } else {
            map.put("targetProfit", tvData3Zhiyin.getText().toString());//止盈
        }
        if (tvData2Zhisun.getText().toString().equals("不设")) {
            map.put("stopLoss", "0");//止损
        } else {
            map.put("stopLoss", tvData2Zhisun.getText().toString());//止损
        }
        map.put("useTicket", useTicket);//是否使用代金券
        map.put("productNo", productNo);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.OPEN_POSITION), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The full response is logged with the tag AndyOn before any parsing.
                Log.d("AndyOn", "建仓成功response===" + response);
                // The loading dialog shown by the order tap is hidden before the response is
                // inspected, so it closes on success, rejection and parse failure alike.
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        // Code "200" stores true under Constans.POSITION and shows the result
                        // dialog. Any other code shows its return_msg in an alert that only its
                        // button can close; a response without return_code shows nothing.
                        if (object.getString("return_code").equals("200")) {
                            PrefUtils.putBoolean(Constans.POSITION, true, OpenPositionDropActivity.this);
                            positionSucess(response);
                        } else {
                            String msg = object.getString("return_msg");
                            AlertDialog.Builder builder = new AlertDialog.Builder(OpenPositionDropActivity.this);
                            builder.setTitle(msg);
                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();

                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * Requests the payment page prefix with only the common parameters and keeps it for
     * refreshToken.
     */
    private void getRechange() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.RECHARGE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Recharge>>() {
                }.getType(), new HttpCallback<Recharge>() {
                    @Override
                    public void success(Recharge data) {
                        pay_h5_url = data.getPay_h5_url();
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, null));
    }


    /**
     * Shows the accepted order: both buttons call recoverSetting, and the detail button opens
     * ThisBillDetailActivity only once id has been filled from the parsed response.
     */
    private void positionSucess(String response) {
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_position, null);
        TextView tvProName = (TextView) v.findViewById(R.id.tv_proName);
        TextView tvPrice = (TextView) v.findViewById(R.id.tv_price);
        TextView tvHandnum = (TextView) v.findViewById(R.id.tv_handnum);
        TextView tvDirection = (TextView) v.findViewById(R.id.tv_direction);
        TextView tvCash = (TextView) v.findViewById(R.id.tv_cash);
        TextView tvHandlingCharge = (TextView) v.findViewById(R.id.tv_handlingCharge);
        TextView tvType = (TextView) v.findViewById(R.id.tv_type);
        TextView tvOvernight = (TextView) v.findViewById(R.id.tv_overnight);
        TextView tvStop = (TextView) v.findViewById(R.id.tv_stop);
        TextView tvProfit = (TextView) v.findViewById(R.id.tv_profit);
        TextView tvDetail = (TextView) v.findViewById(R.id.tv_detail);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(OpenPositionDropActivity.this, ThisBillDetailActivity.class);
                if (id != null) {
                    intent.putExtra("orderId", id);
                    startActivity(intent);
                    dialog.dismiss();
                    recoverSetting();

                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
                recoverSetting();
            }
        });
        JsonDataUtils.getResult(response, new TypeToken<ResultTO<PositionSucess>>() {
        }.getType(), new HttpCallback<PositionSucess>() {
            @Override
            public void success(PositionSucess data) {
                if (data != null) {
                    tvProName.setText(data.getProductName() + data.getSpecifications());
                    // The entry price is shown with two decimals, so "12.3456" becomes "12.35".
                    tvPrice.setText(String.format("%.2f", Double.parseDouble(data.getBuildPositionPrice())) + "元");
                    tvHandnum.setText(data.getAmount() + "手");
                    // tradeType "1" is labelled 多 and any other value 空.
                    if (data.getTradeType().equals("1")) {
                        tvDirection.setText("多");
                    } else {
                        tvDirection.setText("空");
                    }
                    tvCash.setText(data.getTradeDeposit());
                    tvHandlingCharge.setText(String.format("%.2f", Double.parseDouble(data.getTradeFee())));
                    tvOvernight.setText(data.getOvernightTypeName());
                    // Ratios are scaled by 100 and cut to an int before the percent sign, so 0.5
                    // shows "50%".
                    tvStop.setText((int) (data.getStopLoss() * 100) + "%");
                    tvProfit.setText((int) (data.getTargetProfit() * 100) + "%");
                    if (data.getUseTicket().equals("1")) {
                        tvType.setText("代金券");
                    } else {
                        tvType.setText("账户类型");
                    }
                    id = data.getId();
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
     * Exchanges the stored refresh token for new tokens before opening the top-up page.
     */
    private void refreshToken() {
        Map<String, String> map = new HashMap();
        map.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hides the loading dialog shown by okPayment's OK button before the response is
                // examined.
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    String return_code = object.getString("return_code");
                    // After code 10027 clears the access token, no page is opened.
                    if (return_code.equals("10027")) {
                        //刷新token已过期，清空token
                        PrefUtils.putString(Constans.ACCESS_TOKEN, "", OpenPositionDropActivity.this);

                    } else {
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                        }.getType(), new HttpCallback<Login>() {
                            @Override
                            public void success(Login data) {
                                if (data != null) {
                                    PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), OpenPositionDropActivity.this);
                                    PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), OpenPositionDropActivity.this);
                                }
                                // A non-empty access token opens the web page; the address is
                                // pay_h5_url with the token appended, and an empty pay_h5_url
                                // starts the page with no extras. An empty token opens
                                // LoginActivity through the class-argument startActivity overload.
                                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, OpenPositionDropActivity.this))) {
                                    Intent intent_pay = new Intent(OpenPositionDropActivity.this, WebViewActivity.class);
                                    if (!TextUtils.isEmpty(pay_h5_url)) {
                                        intent_pay.putExtra("url", pay_h5_url + PrefUtils.getString(Constans.ACCESS_TOKEN, OpenPositionDropActivity.this));
                                        intent_pay.putExtra("article", "article");
                                        intent_pay.putExtra("isPay", "isPay");
                                    }
                                    startActivity(intent_pay);
                                } else {
                                    startActivity(LoginActivity.class);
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
        }, ApiUtils.commenMap(this, map));
    }


    /**
     * Resets the form to the middle tier after an order. The selection flags, voucher state,
     * pluesData counters, maxBuyNum and amount_max are reset as well.
     */
    private void recoverSetting() {
        // Both placeholders are written back, so the next openPosition sends 0 for take-profit and
        // stop-loss unless the steppers are used again.
        tvData1.setText("1");
        tvData2Zhisun.setText("不设");
        tvData3Zhiyin.setText("不设");
        lv1.setBackground(null);
        lv2.setBackground(getResources().getDrawable(R.drawable.bg_withdraw));
        lv3.setBackground(null);
        imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
        imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
        imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_non_btn);
        imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_btn);
        imgMinus3Zhiyin.setBackgroundResource(R.mipmap.minus_non_btn);
        imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_btn);
        tvFluctuate.setText("波动盈亏" + prdList.getPrd_list().get(1).getFloatProfit() + "元");
        tvOverdue.setText("交割滞纳金" + prdList.getPrd_list().get(1).getOvernightFee() + "元");
        tvPercent.setVisibility(View.GONE);
        tvPercent_2.setVisibility(View.GONE);
        // Same one-lot default total as initView, such as "108.0" for price 100.0 and fee 8.0.
        tvMoney.setText("" + (two_pro_price + two_handling_rate));
        productId = prdList.getPrd_list().get(1).getId();
        tvNumhand.setText("1");
        tvResiduehand.setText("" + (two_buy_num - 1));
        maxBuyNum = two_buy_num - 1;
        amount_max = two_buy_num;
        select_money = two_pro_price;
        handling_Charge = two_handling_rate;
        amount = "1";
        pluesData_2 = 0;
        pluesData_3 = 0;
        stopLoss = "0";
        targetProfit = "0";
        useTicket = "0";
        isUserVourcher = false;
        imgClose.setVisibility(View.VISIBLE);
        imgOpen.setVisibility(View.GONE);
        isSelectTen = false;
        isSelectHundred = true;
        isSelectThousand = false;
        isTen = false;
        isHundred = true;
        isThousand = false;
        // The voucher count and shown ticket number return to the index 1 values, matching the
        // isHundred flag set just above.
        num_voucher = two_vourcher_num;
        if (remainlist != null) {
            tvTickers.setText("" + remainlist.getTwohundred());
        }

    }


    /**
     * Cancelling the task stops the 2-second schedule from calling getProList again once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timerTask_refresh!=null){
            timerTask_refresh.cancel();
        }

    }
}
