/*
 * Screen for buying one product in one of three tiers, read from the "list" extra as a ProData
 * whose prd_list holds the tiers at indexes 0, 1 and 2. The user picks a tier, a lot count, two
 * levels in steps of 10 and whether to spend a voucher, and tvMoney shows the cost recomputed from
 * the tier's price and per-lot fee. The tier click handlers rewrite a shared set of fields (price,
 * fee, limits, voucher count and two sets of tier flags) that the stepper and voucher handlers
 * then read, and the texts of tvData1, tvData2Zhisun and tvData3Zhiyin are read back as state. The
 * buy button compares that cost with the balance from getBalance: if short it leads through
 * refreshToken to a top-up web page; otherwise openPosition places the order, a summary dialog
 * follows and recoverSetting returns the form to tier two. A Timer refreshes the latest price
 * every 2 seconds.
 */
package disk.micro.ui.activity.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
import disk.micro.utils.AppLog;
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

public class BuyupActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_up)
    ImageView imgUp;
    @Bind(R.id.rl_title_4)
    RelativeLayout rlTitle4;
    @Bind(R.id.tv_money_1)
    TextView tvMoney1;
    @Bind(R.id.tv_weight_1)
    TextView tvWeight1;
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
    TextView tvFluctuate;
    @Bind(R.id.tv_overdue)
    TextView tvOverdue;
    @Bind(R.id.jiage)
    TextView jiage;
    @Bind(R.id.tv_buildPrice)
    TextView tvBuildPrice;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.img_minus_1)
    ImageView imgMinus1;
    @Bind(R.id.tv_data_1)
    TextView tvData1;
    @Bind(R.id.img_plues_1)
    ImageView imgPlues1;
    @Bind(R.id.tv_numhand)
    TextView tvNumhand;
    @Bind(R.id.tv_residuehand)
    TextView tvResiduehand;
    @Bind(R.id.img_minus_2_zhisun)
    ImageView imgMinus2Zhisun;
    @Bind(R.id.tv_data_2_zhisun)
    TextView tvData2Zhisun;
    @Bind(R.id.img_plues_2_zhisun)
    ImageView imgPlues2Zhisun;
    @Bind(R.id.img_minus_3_zhiyin)
    ImageView imgMinus3Zhiyin;
    @Bind(R.id.tv_data_3_zhiyin)
    TextView tvData3Zhiyin;
    @Bind(R.id.img_plues_3_zhiyin)
    ImageView imgPlues3Zhiyin;
    @Bind(R.id.img_open)
    ImageView imgOpen;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.tv_tickers)
    TextView tvTickers;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_rechager)
    TextView tvRechager;
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_percent_2)
    TextView tvPercent_2;
    @Bind(R.id.lv_okpay)
    LinearLayout lvOkpay;
    /**
     * Product bundle from the "list" extra; every tier handler indexes its prd_list at 0, 1 or 2,
     * so it must carry three tiers.
     */
    private ProData prdList;
    /**
     * Sent unchanged as tradeType in openPosition; the summary dialog shows one direction label
     * when the server echoes "1" and the other otherwise.
     */
    private String tradeType = "1";
    private String amount = "1";
    private String targetProfit = "0";
    private String stopLoss = "0";
    /**
     * Usable balance parsed by getBalance; it stays 0.0 until that reply arrives, so a buy tapped
     * before then takes the top-up branch.
     */
    private double balance;
    /**
     * Sent to openPosition: "1" while a voucher is switched on, "0" otherwise; each tier tap and
     * the img_open handler set it back to "0".
     */
    private String useTicket = "0";
    /**
     * Per-tier voucher counts from getVoucherList, null until that reply arrives; the tier taps
     * check for null before reading it.
     */
    private Remainlist remainlist;

    /**
     * With isSelectTen and isSelectThousand, marks the selected tier for the voucher cost
     * formulas; each tier tap sets one of the three and clears the other two, so exactly one is
     * true at any time.
     */
    private boolean isSelectHundred = true;//默认选中第二档

    private boolean isSelectTen;
    private boolean isSelectThousand;
    /**
     * Top-up page address from getRechange; refreshToken appends the access token to it before
     * opening the web view.
     */
    private String pay_h5_url;
    private String productId;
    /**
     * Voucher switch state; it becomes true only through img_close with num_voucher above zero and
     * is cleared by img_open and by every tier tap.
     */
    private boolean isUserVourcher;
    /**
     * Per-lot fee of each tier, taken from PrdList.getTradeFee in initView.
     */
    private double one_handling_rate;
    private double two_handling_rate;
    private double three_handling_rate;
    /**
     * Per-lot price of the selected tier; the steppers multiply it by the lot count to get the
     * cost.
     */
    private double select_money;
    /**
     * Order id from the position reply; the summary dialog's detail button does nothing while it
     * is null.
     */
    private String id;
    /**
     * Per-tier voucher counts copied from remainlist; num_voucher holds the one for the selected
     * tier and starts at 0, so vouchers can't be switched on before getVoucherList succeeds.
     */
    private int one_vourcher_num = 0;
    private int two_vourcher_num = 0;
    private int three_vourcher_num = 0;
    /**
     * Second set of tier flags, used to choose which remainlist count tvTickers shows; isHundred
     * starts false and getVoucherList sets it only when the tier-two count is above zero.
     */
    private boolean isTen;
    private boolean isHundred;
    private boolean isThousand;
    private int num_voucher;
    private String productNo;
    /**
     * Per-lot fee of the selected tier, used by the lot steppers.
     */
    private double handling_Charge;
    /**
     * The selected tier's getMaxBuyAmout; the plus stepper never goes past it.
     */
    private int amount_max;
    private double one_pro_price;
    private double two_pro_price;
    private double three_pro_price;
    /**
     * Each tier's getMaxBuyAmout, copied into amount_max and maxBuyNum when that tier is chosen.
     */
    private int one_buy_num = 0;
    private int two_buy_num = 0;
    private int three_buy_num = 0;
    /**
     * Tier max minus the one lot already chosen, which is also the starting value of
     * tvResiduehand; maxBuyNum + 1 is the tier max itself.
     */
    private int maxBuyNum = 0;//最大可购买手数
    /**
     * The task only posts getProList to the UI thread; onDestroy cancels it.
     */
    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();

    /**
     * Also tints the status bar, so this call has a side effect beyond returning the layout id.
     */
    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_red);
        return R.layout.activity_buyup;
    }

    @Override
    public void initView() {
        rlTitle4.setBackgroundColor(getResources().getColor(R.color.color_red));
        tvBuy.setText("采购");
        imgUp.setBackground(getResources().getDrawable(R.mipmap.icon_up));
        // getExtras() must be non-null: the screen needs the "list" parcelable extra to be
        // present.
        prdList = getIntent().getExtras().getParcelable("list");
        // Inside this block all three tiers are read, so a non-empty list needs at least three
        // entries.
        if (prdList != null &&  prdList.getPrd_list().size() > 0) {
            one_handling_rate = ((PrdList) prdList.getPrd_list().get(0)).getTradeFee();
            two_handling_rate = ((PrdList) prdList.getPrd_list().get(1)).getTradeFee();
            three_handling_rate = ((PrdList) prdList.getPrd_list().get(2)).getTradeFee();
            // Prices arrive as strings; a non-numeric price throws NumberFormatException here.
            one_pro_price = Double.parseDouble(((PrdList) prdList.getPrd_list().get(0)).getPrice());
            two_pro_price = Double.parseDouble(((PrdList) prdList.getPrd_list().get(1)).getPrice());
            three_pro_price = Double.parseDouble(((PrdList) prdList.getPrd_list().get(2)).getPrice());
            one_buy_num = ((PrdList) prdList.getPrd_list().get(0)).getMaxBuyAmout();
            two_buy_num = ((PrdList) prdList.getPrd_list().get(1)).getMaxBuyAmout();
            three_buy_num  = ((PrdList) prdList.getPrd_list().get(2)).getMaxBuyAmout();
            tvMoney1.setText(one_pro_price + "元");
            tvWeight1.setText(((PrdList) prdList.getPrd_list().get(0)).getSize());
            tvMoney2.setText(two_pro_price + "元");
            tvWeight2.setText(((PrdList) prdList.getPrd_list().get(1)).getSize());
            tvMoney3.setText(three_pro_price + "元");
            tvWeight3.setText(((PrdList) prdList.getPrd_list().get(2)).getSize());
            // Opens on tier two, so the fee and overnight texts come from index 1, matching
            // isSelectHundred being true by default.
            tvFluctuate.setText("波动盈亏" + ((PrdList) prdList.getPrd_list().get(1)).getFloatProfit() + "元");
            tvOverdue.setText("交割滞纳金" + ((PrdList) prdList.getPrd_list().get(1)).getOvernightFee() + "元");
            tvBuildPrice.setText(prdList.getLatest_price() + "元");
            // Remaining lots start at the max minus the one lot shown. Example: getMaxBuyAmout 10
            // gives tvResiduehand "9" and maxBuyNum 9.
            tvResiduehand.setText((two_buy_num - 1) + "");
            maxBuyNum = two_buy_num - 1;
            select_money = two_pro_price;
            productId = ((PrdList) prdList.getPrd_list().get(1)).getId();
            // Opening cost is one tier-two lot, price plus fee: 100.0 and 2.0 show "102.0".
            tvMoney.setText((two_pro_price + two_handling_rate) + "");
            tvTitle.setText(prdList.getPrd_name());
            productNo = prdList.getProductNo();
            handling_Charge = two_handling_rate;
            amount_max = two_buy_num;
        }
        // The three requests run concurrently and their replies fill balance, pay_h5_url and the
        // voucher fields later, so the handlers may still see the defaults.
        getBalance();
        getRechange();
        getVoucherList();

        // TimerTask.run executes on the Timer's own thread, so the request is posted with
        // runOnUiThread before its reply touches views.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run () {
                runOnUiThread(new Runnable() {
                    public void run () {
                        getProList();
                    }
                });
            }
        };

        // First run at once, then every 2000 ms until the task is cancelled.
        timer_refresg.schedule(timerTask_refresh, 0, 2000);

        // Draws a soft shadow behind the lvOkpay row; software layering is set on it too.
        ShadowProperty sp = new ShadowProperty().setShadowColor(0x44000000).setShadowDy(AndroidUtils.dip2px(this, 0.1f)).setShadowRadius(AndroidUtils.dip2px(this, 2)).setShadowSide(16);
        ShadowViewDrawable sd = new ShadowViewDrawable(sp, Color.WHITE, 0, 0);
        ViewCompat.setBackground(lvOkpay, sd);
        ViewCompat.setLayerType(lvOkpay, ViewCompat.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * Registers this activity for each interactive view; onClick then routes the clicks by view
     * id.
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
     * Each tier case rewrites the whole selection together (limits, price, fee, product id,
     * voucher count and both flag sets) and resets the lot count to 1 and the voucher switch to
     * off, so the stepper and voucher cases always work on one tier's values. recoverSetting calls
     * this with lv2 to reapply tier two.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.lv_back://返回
                finish();
                break;
            case R.id.lv_1://第一档
                // Sets the plus stepper's ceiling for tier one before the count is reset below.
                amount_max = one_buy_num;
                // The count drops back to 1, so plus is enabled and minus greyed.
                imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                // Highlights the chosen row and greys the text of the other two.
                lv1.setBackground(getResources().getDrawable(R.drawable.bg_withdraw));
                lv2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                lv3.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                tvMoney1.setTextColor(getResources().getColor(R.color.color_textHome));
                tvMoney2.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvMoney3.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvWeight1.setTextColor(getResources().getColor(R.color.color_textHome));
                tvWeight2.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tvWeight3.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                // Parsed again from the tier's price string, the same value initView stored in
                // one_pro_price.
                select_money = Double.parseDouble(((PrdList) prdList.getPrd_list().get(0)).getPrice());
                //重置复购数量为1
                tvData1.setText("1");
                tvNumhand.setText("1");
                // Reads back the "1" just set, so the cost is one lot's price plus fee: 50.0 and
                // 1.5 show "51.5".
                int amount = Integer.parseInt(tvData1.getText().toString());
                tvMoney.setText((select_money * amount + ((PrdList) prdList.getPrd_list().get(0)).getTradeFee() * amount) + "");
                if (prdList != null &&  prdList.getPrd_list().size() > 0) {
                    tvFluctuate.setText("波动盈亏" + ((PrdList) prdList.getPrd_list().get(0)).getFloatProfit() + "元");
                    tvOverdue.setText("交割滞纳金" + ((PrdList) prdList.getPrd_list().get(0)).getOvernightFee() + "元");
                }
                // The id sent as productId when the order is placed.
                productId = ((PrdList) prdList.getPrd_list().get(0)).getId();

                if (remainlist != null) {
                    // Shows the tier-one count without subtracting a voucher, since the switch is
                    // being turned off.
                    tvTickers.setText(remainlist.getTen() + "");
                }
                imgClose.setVisibility(View.VISIBLE);
                imgOpen.setVisibility(View.GONE);
                // Picking a tier always drops voucher use and shows the "off" icon. useTicket is
                // reset to match.
                isUserVourcher = false;
                useTicket = "0";
                // The voucher cost formulas read the isSelect* flags, while img_open and img_close
                // read the is* flags, so both sets are updated.
                isSelectTen = true;
                isSelectThousand = false;
                isSelectHundred = false;

                isTen = true;
                isHundred = false;
                isThousand = false;

                // Remaining lots for tier one start at its max minus one, matching the count of 1.
                tvResiduehand.setText((one_buy_num - 1) + "");
                maxBuyNum = one_buy_num - 1;
                handling_Charge = one_handling_rate;
                // Decides whether img_close may switch a voucher on for this tier.
                num_voucher = one_vourcher_num;
                break;
            case R.id.lv_2://第二档
                // Same steps as tier one, using index 1 and the two_* values.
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
                select_money = Double.parseDouble(((PrdList) prdList.getPrd_list().get(1)).getPrice());
                //重置复购数量为1
                tvData1.setText("1");
                tvNumhand.setText("1");
                int amount_2 = Integer.parseInt(tvData1.getText().toString());
                tvMoney.setText((select_money * amount_2 + ((PrdList) prdList.getPrd_list().get(1)).getTradeFee() * amount_2) + "");

                if (prdList.getPrd_list() != null &&  prdList.getPrd_list().size() > 0) {
                    tvFluctuate.setText("波动盈亏" + ((PrdList) prdList.getPrd_list().get(1)).getFloatProfit() + "元");
                    tvOverdue.setText("交割滞纳金" + ((PrdList) prdList.getPrd_list().get(1)).getOvernightFee() + "元");
                }
                productId = ((PrdList) prdList.getPrd_list().get(1)).getId();
                if (remainlist != null) {
                    // Shows the tier-two count, the same one getVoucherList shows by default.
                    tvTickers.setText(remainlist.getTwohundred() + "");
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

                tvResiduehand.setText((two_buy_num - 1) + "");
                maxBuyNum = two_buy_num - 1;
                handling_Charge = two_handling_rate;
                num_voucher = two_vourcher_num;
                break;
            case R.id.lv_3://第三档
                // Same steps as tier one, using index 2 and the three_* values.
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
                select_money = Double.parseDouble(((PrdList) prdList.getPrd_list().get(2)).getPrice());
                //重置复购数量为1
                tvData1.setText("1");
                tvNumhand.setText("1");
                int amount_3 = Integer.parseInt(tvData1.getText().toString());
                tvMoney.setText((select_money * amount_3 + ((PrdList) prdList.getPrd_list().get(2)).getTradeFee() * amount_3) + "");
                if (prdList != null &&  prdList.getPrd_list().size() > 0) {
                    tvFluctuate.setText("波动盈亏" + ((PrdList) prdList.getPrd_list().get(2)).getFloatProfit() + "元");
                    tvOverdue.setText("交割滞纳金" + ((PrdList) prdList.getPrd_list().get(2)).getOvernightFee() + "元");
                }
                productId = ((PrdList) prdList.getPrd_list().get(2)).getId();

                if (remainlist != null) {
                    tvTickers.setText(remainlist.getTwothousand() + "");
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

                tvResiduehand.setText((three_buy_num - 1) + "");
                maxBuyNum = three_buy_num - 1;
                handling_Charge = three_handling_rate;
                num_voucher = three_vourcher_num;
                break;

            // Lowers the lot count to a floor of 1, recomputes the cost and adds one to the
            // remaining lots. With a voucher on, one lot is free: going from 3 to 2 at price 100.0
            // and fee 2.0 first writes 204.0, then the voucher block overwrites it with 102.0 for
            // the one paid lot.
            case R.id.img_minus_1://复购减
                int subtractionData_1 = Integer.parseInt(tvData1.getText().toString());
                if (subtractionData_1 > 1) {
                    subtractionData_1--;
                    if (subtractionData_1 > 0) {
                        tvData1.setText(subtractionData_1 + "");
                        tvMoney.setText((select_money * subtractionData_1 + subtractionData_1 * handling_Charge) + "");
                        // At one lot the voucher covers the whole cost, so "0.0" is shown; the
                        // voucher block below needs more than one lot, so it leaves this alone.
                        if (Integer.parseInt(tvData1.getText().toString()) == 1) {
                            if (isUserVourcher) {
                                tvMoney.setText("0.0");
                            } else {
                                tvMoney.setText((select_money * subtractionData_1 + subtractionData_1 * handling_Charge) + "");
                            }
                        }
                        tvNumhand.setText(subtractionData_1 + "");
                        // tvResiduehand is read back as a number, so it must always hold integer
                        // text.
                        tvResiduehand.setText((Integer.parseInt(tvResiduehand.getText().toString()) + 1) + "");
                        this.amount = subtractionData_1 + "";
                    }
                    if (isUserVourcher && subtractionData_1 > 1) {//使用券
                        if (isSelectTen) {
                            tvMoney.setText((select_money * (subtractionData_1 - 1) + (subtractionData_1 - 1) * one_handling_rate) + "");
                        }
                        if (isSelectHundred) {
                            tvMoney.setText((select_money * (subtractionData_1 - 1) + (subtractionData_1 - 1) * two_handling_rate) + "");
                        }
                        if (isSelectThousand) {
                            tvMoney.setText((select_money * (subtractionData_1 - 1) + (subtractionData_1 - 1) * three_handling_rate) + "");
                        }
                    }
                }
                // Minus greys out only at one lot; any decrement re-enables plus, since the count
                // is now below the max.
                if (subtractionData_1 == 1) {
                    imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                    imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                } else {
                    imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
                }
                break;
            // Raises the lot count toward amount_max. maxBuyNum + 1 equals the same tier max, so
            // the count and cost change together. Example: max 5 and count 4 becomes 5, cost 5 ×
            // price + 5 × fee, remaining lots go from 1 to 0 and the plus icon greys.
            case R.id.img_plues_1://复购加
                int pluesData_1 = Integer.parseInt(tvData1.getText().toString());
                if (pluesData_1 < amount_max) {
                    pluesData_1++;
                    if(pluesData_1 <= maxBuyNum + 1){
                        tvData1.setText(pluesData_1 + "");
                        tvMoney.setText((select_money * pluesData_1 + pluesData_1 * handling_Charge) + "");
                    }
                    if(pluesData_1 <= maxBuyNum + 1){
                        tvNumhand.setText(pluesData_1 + "");
                    }
                    // Remaining lots never drop below 0.
                    if (Integer.parseInt(tvResiduehand.getText().toString()) > 0) {
                        tvResiduehand.setText((Integer.parseInt(tvResiduehand.getText().toString()) - 1) + "");
                    }
                    this.amount = pluesData_1 + "";
                    // Voucher on: one lot is free, so the cost is for count - 1 lots of the
                    // selected tier.
                    if (isUserVourcher && pluesData_1 > 1) {//使用券
                        if (isSelectTen) {
                            tvMoney.setText((select_money * (pluesData_1 - 1) + (pluesData_1 - 1) * one_handling_rate) + "");
                        }
                        if (isSelectHundred) {
                            tvMoney.setText((select_money * (pluesData_1 - 1) + (pluesData_1 - 1) * two_handling_rate) + "");
                        }
                        if (isSelectThousand) {
                            tvMoney.setText((select_money * (pluesData_1 - 1) + (pluesData_1 - 1) * three_handling_rate) + "");
                        }
                    }
                }
                // Greys plus at the tier max and enables minus once more than one lot is chosen.
                if (pluesData_1 == amount_max) {
                    imgPlues1.setBackgroundResource(R.mipmap.plus_non_btn);
                }
                if (pluesData_1 > 1) {
                    imgMinus1.setBackgroundResource(R.mipmap.minus_btn);
                }
                break;

            // pluesData_2 holds the level as a whole number in steps of 10, and 0 is shown as the
            // "不设" text with tvPercent hidden. Example: 20 becomes 10 and shows "10"; 10 becomes 0
            // and shows "不设".
            case R.id.img_minus_2_zhisun://止损减
                if (pluesData_2 > 0) {
                    pluesData_2 = pluesData_2 - 10;
                    if (pluesData_2 > 0) {
                        tvData2Zhisun.setText(pluesData_2 + "");
                        tvPercent.setVisibility(View.VISIBLE);
                    } else {
                        tvData2Zhisun.setText("不设");
                        tvPercent.setVisibility(View.GONE);
                    }
                }
                // Button icons are chosen from the shown text, not from pluesData_2.
                if (tvData2Zhisun.getText().toString().equals("不设")) {
                    imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_non_btn);
                    imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_btn);
                } else {
                    imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_btn);
                }
                break;
            // Adds 10 up to a cap of 90. A press at 90 reaches 100, which is clamped back to 90
            // with the text left at "90".
            case R.id.img_plues_2_zhisun://止损加
                int pluesData_zhisun = 0;
                pluesData_2 = pluesData_2 + 10;
                if (pluesData_2 <= 90) {
                    tvData2Zhisun.setText(pluesData_2 + "");
                    stopLoss = pluesData_2 + "";
                    tvPercent.setVisibility(View.VISIBLE);
                } else {
                    pluesData_2 = 90;
                    stopLoss = 90 + "";
                }
                // The "不设" text can't be parsed, so it is skipped and treated as 0 for the icon
                // checks.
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
            // Same stepping as the level above, for pluesData_3 and tvData3Zhiyin.
            case R.id.img_minus_3_zhiyin://止盈减
                if (pluesData_3 > 0) {
                    pluesData_3 = pluesData_3 - 10;
                    if (pluesData_3 > 0) {
                        tvData3Zhiyin.setText(pluesData_3 + "");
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
            // Adds 10 up to a cap of 200: 190 becomes 200, which is shown and greys plus; the next
            // press clamps back to 200 with the text unchanged.
            case R.id.img_plues_3_zhiyin://止盈加
                int pluesData_zhiyin = 0;
                pluesData_3 = pluesData_3 + 10;
                if (pluesData_3 <= 200) {
                    tvData3Zhiyin.setText(pluesData_3 + "");
                    targetProfit = pluesData_3 + "";
                    tvPercent_2.setVisibility(View.VISIBLE);
                } else {
                    pluesData_3 = 200;
                    targetProfit = 200 + "";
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

            // Switches the voucher off, shows the full tier count again and recomputes the cost
            // for every lot from the tier's entry in prdList. Example: 3 lots at 100.0 with fee
            // 2.0 show 306.0.
            case R.id.img_open://取消使用券
                imgClose.setVisibility(View.VISIBLE);
                imgOpen.setVisibility(View.GONE);
                isUserVourcher = false;
                useTicket = "0";
                // remainlist is non-null here: this icon is only visible after img_close
                // succeeded, which needs num_voucher above zero, and num_voucher only becomes
                // nonzero once getVoucherList has stored remainlist.
                if (isHundred) {
                    tvTickers.setText(remainlist.getTwohundred() + "");
                }
                if (isTen) {
                    tvTickers.setText(remainlist.getTen() + "");
                }
                if (isThousand) {
                    tvTickers.setText(remainlist.getTwothousand() + "");
                }

                if (isSelectTen) {
                    if (Integer.parseInt(tvData1.getText().toString()) > 0) {
                        tvMoney.setText((Double.parseDouble(tvData1.getText().toString()) * Double.parseDouble(((PrdList) prdList.getPrd_list().get(0)).getPrice()) + ((PrdList) prdList.getPrd_list().get(0)).getTradeFee() * Integer.parseInt(tvData1.getText().toString())) + "");
                    } else {
                        tvMoney.setText("0.0");
                    }
                }
                if (isSelectHundred) {
                    if (Integer.parseInt(tvData1.getText().toString()) > 0) {
                        tvMoney.setText((Integer.parseInt(tvData1.getText().toString()) * Double.parseDouble(((PrdList) prdList.getPrd_list().get(1)).getPrice()) + ((PrdList) prdList.getPrd_list().get(1)).getTradeFee() * Integer.parseInt(tvData1.getText().toString())) + "");
                    } else {
                        tvMoney.setText("0.0");
                    }
                }
                if (isSelectThousand) {
                    if (Integer.parseInt(tvData1.getText().toString()) > 0) {
                        tvMoney.setText((Integer.parseInt(tvData1.getText().toString()) * Double.parseDouble(((PrdList) prdList.getPrd_list().get(2)).getPrice()) + ((PrdList) prdList.getPrd_list().get(2)).getTradeFee() * Integer.parseInt(tvData1.getText().toString())) + "");
                    } else {
                        tvMoney.setText("0.0");
                    }
                }
                break;
            // Switches a voucher on only when the selected tier has one (num_voucher > 0);
            // otherwise the tap does nothing. tvTickers then shows the count minus the one in use.
            case R.id.img_close://使用券
                if (num_voucher > 0) {
                    isUserVourcher = true;
                    imgClose.setVisibility(View.GONE);
                    imgOpen.setVisibility(View.VISIBLE);
                    useTicket = "1";

                    if (isTen) {
                        tvTickers.setText((remainlist.getTen() - 1) + "");
                        // With one lot the voucher pays for everything, so the cost shows "0.0".
                        if (Integer.parseInt(tvData1.getText().toString()) == 1) {
                            tvMoney.setText("0.0");
                        }
                    }
                    if (isHundred) {
                        tvTickers.setText((remainlist.getTwohundred() - 1) + "");
                        if (Integer.parseInt(tvData1.getText().toString()) == 1) {
                            tvMoney.setText("0.0");
                        }
                    }
                    if (isThousand) {
                        tvTickers.setText((remainlist.getTwothousand() - 1) + "");
                        if (Integer.parseInt(tvData1.getText().toString()) == 1) {
                            tvMoney.setText("0.0");
                        }
                    }
                    // With more than one lot, one is free: 2 lots at 100.0 with fee 2.0 show
                    // 102.0.
                    if (isSelectTen && Integer.parseInt(tvData1.getText().toString()) > 1) {
                        tvMoney.setText(((Integer.parseInt(tvData1.getText().toString()) - 1) * Double.parseDouble(((PrdList) prdList.getPrd_list().get(0)).getPrice()) + ((PrdList) prdList.getPrd_list().get(0)).getTradeFee() * (Integer.parseInt(tvData1.getText().toString()) - 1)) + "");
                    }
                    if (isSelectHundred && Integer.parseInt(tvData1.getText().toString()) > 1) {
                        // Even without outer parentheses the numbers sum first, because +
                        // evaluates left to right and the empty string comes last.
                        tvMoney.setText((Integer.parseInt(tvData1.getText().toString()) - 1) * Double.parseDouble(((PrdList) prdList.getPrd_list().get(1)).getPrice()) + ((PrdList) prdList.getPrd_list().get(1)).getTradeFee() * (Integer.parseInt(tvData1.getText().toString()) - 1) + "");
                    }
                    if (isSelectThousand && Integer.parseInt(tvData1.getText().toString()) > 1) {
                        tvMoney.setText((Integer.parseInt(tvData1.getText().toString()) - 1) * Double.parseDouble(((PrdList) prdList.getPrd_list().get(2)).getPrice()) + ((PrdList) prdList.getPrd_list().get(2)).getTradeFee() * (Integer.parseInt(tvData1.getText().toString()) - 1) + "");
                    }
                }
                break;

            // Buy button: compares the balance with the shown cost. If short, okPayment offers a
            // top-up; otherwise the progress dialog shows and the order is placed. The cost text
            // must parse as a double, which holds for every value this class writes there.
            case R.id.tv_rechager:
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
     * Fetches the price list from the URL stored in preferences under Constans.PRICE and updates
     * tvBuildPrice for the entry whose contract equals the product number. The timer runs this
     * every 2 seconds.
     */
    private void getProList() {
        VolleryUtils.get(PrefUtils.getString(Constans.PRICE,this), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                List<ProPrice> proPrices = JsonUtils.getInstance().fromJson(response, new TypeToken<List<ProPrice>>() {
                }.getType());
                if (proPrices != null &&  proPrices.size() > 0) {
                    for (int i = 0; i < proPrices.size(); i++) {
                        // Every matching entry is written in turn, so the last match wins.
                        if (proPrices.get(i).getProductContract().equals(prdList.getProductNo())) {
                            tvBuildPrice.setText(proPrices.get(i).getLatestPrice() + "元");
                        }
                    }
                }
            }
        }, null);
    }

    /**
     * Confirmation dialog shown when the balance is short. Cancel only dismisses it; OK shows the
     * progress dialog and calls refreshToken, whose reply hides it and opens the top-up page or
     * the login screen.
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
     * Current levels shown in tvData2Zhisun and tvData3Zhiyin, in steps of 10, where 0 stands for
     * the "不设" text; recoverSetting sets both back to 0.
     */
    int pluesData_2 = 0;
    int pluesData_3 = 0;

    /**
     * Requests voucher balances with selectType "1". A return_code of "10028" shows its message as
     * a toast, and the reply still goes through JsonDataUtils.getResult; on success it stores
     * remainlist and the per-tier counts, with tier two active to match the default selection.
     */
    private void getVoucherList() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("selectType", "1");
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_VOUCHER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("优惠券response===" + response);
                // A reply that isn't JSON is only logged here; the getResult step below still
                // runs.
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String code = object.getString("return_code");
                        if (code.equals("10028")) {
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
                        if (data != null && data.getRemainlist() != null) {
                            remainlist = data.getRemainlist();
                            tvTickers.setText(data.getRemainlist().getTwohundred() + "");//默认第二档券包余额
                            // isHundred is set only when the tier-two count is above zero, so with
                            // none left the tier-two count isn't used by img_open or img_close
                            // until a tier is tapped.
                            if (data.getRemainlist().getTwohundred() > 0) {
                                isHundred = true;
                            }
                            one_vourcher_num = data.getRemainlist().getTen();
                            two_vourcher_num = data.getRemainlist().getTwohundred();
                            three_vourcher_num = data.getRemainlist().getTwothousand();

                            num_voucher = data.getRemainlist().getTwohundred();//默认第二档券数量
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
     * Loads the usable balance into balance; a non-numeric getUseableBalance throws inside the
     * callback.
     */
    private void getBalance() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CAPATIAL_MSG), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取的资金信息response===" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Capital>>() {
                }.getType(), new HttpCallback<Capital>() {
                    @Override
                    public void success(Capital data) {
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
     * Builds the order from the texts on screen: the lot count is parsed from tvData1, both levels
     * come from their text with "不设" sent as "0", and productId and useTicket hold whatever the
     * last tier and voucher taps set.
     */
    private void openPosition() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("productId", productId);
        map.put("tradeType", tradeType);
        // Parsing and re-appending turns the text back into plain integer digits.
        map.put("amount", Integer.parseInt(tvData1.getText().toString()) + "");
        if (tvData3Zhiyin.getText().toString().equals("不设")) {
            map.put("targetProfit", "0");
        } else {
            map.put("targetProfit", tvData3Zhiyin.getText().toString());
        }


        if (tvData2Zhisun.getText().toString().equals("不设")) {
            map.put("stopLoss", "0");
        } else {

            map.put("stopLoss", tvData2Zhisun.getText().toString());
        }
        map.put("useTicket", useTicket);
        map.put("productNo", productNo);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.OPEN_POSITION), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Ends the progress dialog shown in onClick before the reply is parsed, whatever
                // the reply holds.
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String returnCode = object.getString("return_code");
                        // On "200" the POSITION flag is stored as true and the summary dialog is
                        // built from the same reply.
                        if (returnCode.equals("200")) {
                            //开仓成功之后，显示持仓按钮
                            PrefUtils.putBoolean(Constans.POSITION, true, BuyupActivity.this);
                            positionSucess(response);
                        } else {
                            // Any other code shows return_msg in a dialog that can only be closed
                            // with its single button.
                            String msg = object.getString("return_msg");
                            AlertDialog.Builder builder = new AlertDialog.Builder(BuyupActivity.this);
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
     * 充值
     */
    private void getRechange() {
        // Stores the top-up page address for refreshToken; the request sends no extra parameters
        // of its own.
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
     * Builds the summary dialog from the success reply and shows it. Both buttons dismiss it and
     * call recoverSetting; the detail button does so only when id is set, after opening
     * ThisBillDetailActivity with the order id.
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
                Intent intent = new Intent(BuyupActivity.this, ThisBillDetailActivity.class);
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
                    // The build price arrives as a string and is shown with two decimals in the
                    // default locale.
                    tvPrice.setText(String.format("%.2f", Double.parseDouble(data.getBuildPositionPrice())) + "");
                    tvHandnum.setText(data.getAmount() + "手");
                    if (data.getTradeType().equals("1")) {
                        tvDirection.setText("多");
                    } else {
                        tvDirection.setText("空");
                    }
                    tvCash.setText(data.getTradeDeposit());
                    tvHandlingCharge.setText(String.format("%.2f", Double.parseDouble(data.getTradeFee())));
                    tvOvernight.setText(data.getOvernightTypeName());
                    // Both levels come back as fractions and are shown as whole percents; the int
                    // cast truncates, so 0.3 shows "30%".
                    tvStop.setText((int) (data.getStopLoss() * 100) + "%");
                    tvProfit.setText((int) (data.getTargetProfit() * 100) + "%");
                    // useTicket "1" picks the voucher label and any other value the account label.
                    if (data.getUseTicket().equals("1")) {
                        tvType.setText("代金券");
                    } else {
                        tvType.setText("账户类型");
                    }
                    // Saved so the detail button can pass it as orderId.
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
     * 判断token是否过期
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
                    // A missing return_code throws JSONException, which is caught and logged; the
                    // progress dialog is already hidden by then.
                    String return_code = object.getString("return_code");
                    if (return_code.equals("10027")) {
                        PrefUtils.putString(Constans.ACCESS_TOKEN, "", BuyupActivity.this);
                    } else {
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                        }.getType(), new HttpCallback<Login>() {
                            @Override
                            public void success(Login data) {
                                if (data != null) {
                                    //存入access_token和refresh_token
                                    PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), BuyupActivity.this);
                                    PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), BuyupActivity.this);
                                }
                                // Read back from preferences, so when data is null the previously
                                // stored token decides where to go.
                                String access_token = PrefUtils.getString(Constans.ACCESS_TOKEN, BuyupActivity.this);
                                if (!TextUtils.isEmpty(access_token)) {
                                    Intent intent_pay = new Intent(BuyupActivity.this, WebViewActivity.class);
                                    // If getRechange hasn't answered yet, the web view starts
                                    // without the url and flag extras.
                                    if (!TextUtils.isEmpty(pay_h5_url)) {
                                        intent_pay.putExtra("url", pay_h5_url + PrefUtils.getString(Constans.ACCESS_TOKEN, BuyupActivity.this));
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
     * Restores the form to tier two with one lot, no stop-loss or take-profit, and no voucher in
     * use.
     */
    private void recoverSetting() {
        //重置复购数量为1
        tvData1.setText("1");
        // Shows the "不设" text for both levels; pluesData_2 and pluesData_3 are reset below to
        // match.
        tvData2Zhisun.setText("不设");
        tvData3Zhiyin.setText("不设");
        // These null backgrounds are replaced a few steps later, so the rows end with the tier-two
        // highlight.
        lv1.setBackground(null);
        lv2.setBackground(getResources().getDrawable(R.drawable.bg_withdraw));
        lv3.setBackground(null);
        imgPlues1.setBackgroundResource(R.mipmap.plus_btn);
        imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
        imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_non_btn);
        imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_btn);
        imgMinus3Zhiyin.setBackgroundResource(R.mipmap.minus_non_btn);
        imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_btn);

        lv1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
        lv2.setBackground(getResources().getDrawable(R.drawable.bg_withdraw));
        lv3.setBackground(getResources().getDrawable(R.drawable.bg_corner));//默认选择第二档
        tvFluctuate.setText("波动盈亏" + ((PrdList) prdList.getPrd_list().get(1)).getFloatProfit() + "元");
        tvOverdue.setText("交割滞纳金" + ((PrdList) prdList.getPrd_list().get(1)).getOvernightFee() + "元");
        tvPercent.setVisibility(View.GONE);
        tvPercent_2.setVisibility(View.GONE);
        // One tier-two lot: price plus fee, as in initView.
        tvMoney.setText((two_pro_price + two_handling_rate) + "");
        productId = ((PrdList) prdList.getPrd_list().get(1)).getId();
        // The tier-two tap sets that tier's price, fee, limits, colours and voucher state.
        onClick(lv2);
        // onClick(lv2) leaves these fields alone, so they are reset after it.
        amount = "1";
        pluesData_2 = 0;
        pluesData_3 = 0;
        stopLoss = "0";
        targetProfit = "0";
    }

    /**
     * TimerTask.cancel stops later runs of the refresh task; a run already underway finishes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerTask_refresh != null) {
            timerTask_refresh.cancel();
        }
    }
}
