/*
 * Runs an order screen for one of three product contracts. It reads the product list, direction,
 * currency and quote token from the launching Intent, fetches order parameters for the selected
 * contract, lets the user set a hand count, stop-loss and take-profit percentages and a voucher,
 * and then submits the order. initView registers for EventBus and calls setIntentData, which draws
 * the three products and then calls getNetData; setListener wires the clicks and starts a
 * two-second quote poll. getNetData fills the shared fee, deposit, maximum-hand and ticket fields,
 * which onClick, the hand-count watcher and onDataSynEvent read to recompute the shown totals. An
 * expired-session code sends control through login(), which repeats either getNetData or okPay
 * according to isOkPay.
 */
package zalravia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import disk.micro.utils.ActivityUtils;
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
import zalravia.model.Navbar;
import zalravia.model.OrderProduct;
import zalravia.model.Tickets;
import zalravia.model.home.Products;

/**
 * 类描述：现价定货
 */

public class CurrentPriceOrderActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_service)
    LinearLayout lvService;
    @Bind(R.id.rl_title_4)
    RelativeLayout rlTitle4;
    @Bind(R.id.img_minus_1)
    ImageView imgMinus1;
    @Bind(R.id.ed_data_1)
    EditText edData_1;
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
    @Bind(R.id.tv_percent)
    TextView tvPercent;
    @Bind(R.id.tv_percentFuhao)
    TextView tvPercentFuhao;
    @Bind(R.id.img_plues_2_zhisun)
    ImageView imgPlues2Zhisun;
    @Bind(R.id.img_minus_3_zhiyin)
    ImageView imgMinus3Zhiyin;
    @Bind(R.id.tv_data_3_zhiyin)
    TextView tvData3Zhiyin;
    @Bind(R.id.tv_percent_text)
    TextView tvPercentText;
    @Bind(R.id.tv_percent_2)
    TextView tvPercent2;
    @Bind(R.id.img_plues_3_zhiyin)
    ImageView imgPlues3Zhiyin;
    @Bind(R.id.tv_vourcheruser)
    TextView tvVourcheruser;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.rl_useVourcher)
    RelativeLayout rlUseVourcher;
    @Bind(R.id.tv_tradFree)
    TextView tvTradFree;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_validity)
    TextView tvValidity;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_rechager)
    TextView tvRechager;
    @Bind(R.id.lv_okpay)
    LinearLayout lvOkpay;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.lv_topdata)
    LinearLayout lvTopdata;
    @Bind(R.id.img_pro_1)
    ImageView imgPro_1;
    @Bind(R.id.img_pro_2)
    ImageView imgPro_2;
    @Bind(R.id.img_pro_3)
    ImageView imgPro_3;
    @Bind(R.id.lv_pro_1)
    LinearLayout lvPro_1;
    @Bind(R.id.lv_pro_2)
    LinearLayout lvPro_2;
    @Bind(R.id.lv_pro_3)
    LinearLayout lvPro_3;
    @Bind(R.id.tv_pro_money_1)
    TextView tvPro_money_1;
    @Bind(R.id.tv_pro_money_2)
    TextView tvPro_money_2;
    @Bind(R.id.tv_pro_money_3)
    TextView tvPro_money_3;
    @Bind(R.id.tv_pro_name_1)
    TextView tvPro_name_1;
    @Bind(R.id.tv_pro_name_2)
    TextView tvPro_name_2;
    @Bind(R.id.tv_pro_name_3)
    TextView tvPro_name_3;
    @Bind(R.id.tv_pro_price_1)
    TextView tvPro_price_1;
    @Bind(R.id.tv_pro_price_2)
    TextView tvPro_price_2;
    @Bind(R.id.tv_pro_price_3)
    TextView tvPro_price_3;
    @Bind(R.id.tv_proRate)
    TextView tvProRate;
    @Bind(R.id.tv_scale)
    TextView tvScale;

    private Context context;
    private String currency;
    private double exchangeRate, sellPrice;
    /**
     * Read from the "buyUp" extra. It picks the red or the green theme, and every product tap
     * derives tradeType from it (1 when true, 2 when false).
     */
    private boolean isBuyUp;
    /**
     * Set once, after the first re-login that repeats getNetData, and never cleared. Later
     * re-logins triggered from getNetData therefore do not reload the data again.
     */
    private boolean refresh_Token;
    /**
     * 选中的代金券id
     */
    private String ticket_id;
    /**
     * Parcelable list from the "pro_list" extra. setIntentData and the three product taps read
     * indexes 0, 1 and 2, so the list must hold at least three products.
     */
    private List<Products> proList;

    /**
     * Start from the "Select_ProId" and "Select_SkuId" extras and are replaced when a product tile
     * is tapped. Both getNetData and okPay send them.
     */
    private String productId, productSkuId;
    //交易类型 1 即时单 2 锁定单,交割单
    private int tradeType = 1;
    /**
     * Parsed from the server's allowBuy value. It caps the hand count in the watcher, the plus
     * button and the submit check; a value below 1 makes the screen non-buyable.
     */
    private int maxhand;
    private String canUseVoucherTicket = "1";
    /**
     * Voucher groups from the last getNetData. Their ids arrays are summed into number, and the
     * whole list is handed to the voucher screen.
     */
    private List<Tickets> tickets;
    /**
     * downPayment and tradFree are per-hand amounts. Every total on screen is built from them,
     * e.g. 3 hands at deposit 100 and fee 8 give 300 + 24 = 324.
     */
    private double originPrice, downPayment, tradFree;
    /**
     * abbreviates is compared with each quote's productContract to find the row that updates the
     * rate labels.
     */
    private String direction, abbreviates;
    /**
     * "1" after a type "0" voucher event and null otherwise. okPay adds it to the request only
     * when it is non-null.
     */
    private String useTicket;
    /**
     * Order id taken from the success response. The detail button in the summary dialog does
     * nothing while it is null.
     */
    private String id;
    /**
     * Sent as the access_token query parameter of the quote URL.
     */
    private String priceToken;
    /**
     * True when maxhand is below 1. It stops the voucher row from opening the voucher screen.
     */
    private boolean isCanNotBuy;
    /**
     * Set when okPay hits an expired session. A successful re-login then resubmits the order
     * instead of reloading the data.
     */
    private boolean isOkPay;
    //可用优惠券张数
    int number = 0;


    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_currentpriceorder;
    }

    @Override
    public void initView() {
        // EventBus registration comes before anything else so that SelectVoucher events can reach
        // onDataSynEvent for as long as the screen lives. onDestroy undoes it.
        context = this;
        EventBus.getDefault().register(this);
        // The shadow colour 0x55000000 is ARGB black with alpha 0x55. It is offset 0.1dp downward
        // with a 2dp radius and drawn on the top side only, so the pay bar sits visually above the
        // content.
        ShadowProperty sps = new ShadowProperty().setShadowColor(0x55000000).setShadowDy(AndroidUtils.dip2px(this, 0.1f))
                .setShadowRadius(AndroidUtils.dip2px(this, 2.0f)).setShadowSide(ShadowProperty.TOP);
        ShadowViewDrawable sds = new ShadowViewDrawable(sps, Color.WHITE, 0, 0);
        ViewCompat.setBackground(lvOkpay, sds);
        ViewCompat.setLayerType(lvOkpay, ViewCompat.LAYER_TYPE_SOFTWARE, null);

        // Runs after the views are bound and the shadow is set, because it writes into the bound
        // views and ends by starting the first getNetData.
        setIntentData();
    }

    private void setIntentData() {
        // The three Intent values read here decide the theme, the request parameters and which
        // tile is highlighted.
        isBuyUp = getIntent().getBooleanExtra("buyUp", false);
        productSkuId = getIntent().getStringExtra("Select_SkuId");//产品合约id
        productId = getIntent().getStringExtra("Select_ProId");

        // Red for buy-up and green otherwise, applied to the status bar, the title bar, the submit
        // button and the middle tile.
        if (isBuyUp) {
            ActivityUtils.initStatusBar(this, R.color.color_red);
            rlTitle4.setBackgroundColor(getResources().getColor(R.color.color_red));
            tvRechager.setBackgroundColor(getResources().getColor(R.color.color_red));
            lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_red_buyuo));
        } else {
            ActivityUtils.initStatusBar(this, R.color.color_green);
            rlTitle4.setBackgroundColor(getResources().getColor(R.color.color_green));
            tvRechager.setBackgroundColor(getResources().getColor(R.color.color_green));
            lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_blue_buyuo));
        }
        proList = getIntent().getParcelableArrayListExtra("pro_list");
        Navbar navbar = getIntent().getParcelableExtra("abbreviate");//缩略语
        // Images, deposits, names and original prices are filled by fixed index. A list with fewer
        // than three products throws IndexOutOfBoundsException here.
        PicassoUtils.getInstance().picassoUrlImg_self_size(context, proList.get(0).getPostImage(),
                imgPro_1, 200, 200);
        PicassoUtils.getInstance().picassoUrlImg_self_size(context, proList.get(1).getPostImage(),
                imgPro_2, 200, 200);
        PicassoUtils.getInstance().picassoUrlImg_self_size(context, proList.get(2).getPostImage(),
                imgPro_3, 200, 200);
        tvPro_money_1.setText(proList.get(0).getSecurityDeposit() + "元");
        tvPro_money_2.setText(proList.get(1).getSecurityDeposit() + "元");
        tvPro_money_3.setText(proList.get(2).getSecurityDeposit() + "元");
        tvPro_name_1.setText(proList.get(0).getName());
        tvPro_name_2.setText(proList.get(1).getName());
        tvPro_name_3.setText(proList.get(2).getName());
        tvPro_price_1.setText("原价：" + proList.get(0).getPrice() + "元");
        tvPro_price_2.setText("原价：" + proList.get(1).getPrice() + "元");
        tvPro_price_3.setText("原价：" + proList.get(2).getPrice() + "元");
        currency = getIntent().getStringExtra("currency");
        priceToken = getIntent().getStringExtra("priceToken");
        abbreviates = getIntent().getStringExtra("abbreviate");
        // Buy-up selects tradeType 1 with a current-price title; otherwise tradeType 2 with a
        // settlement-price title. A currency outside the five listed leaves the title as the
        // layout set it. A null currency skips the block, and tradeType keeps its default of 1.
        if (null != currency) {
            if (isBuyUp) {
                tradeType = 1;
                if (currency.equals("EUR")) {
                    tvTitle.setText("欧元－现价订购");
                } else if (currency.equals("GBP")) {
                    tvTitle.setText("英镑－现价订购");
                } else if (currency.equals("AUD")) {
                    tvTitle.setText("澳元－现价订购");
                } else if (currency.equals("NZD")) {
                    tvTitle.setText("纽元－现价订购");
                } else if (currency.equals("JPY")) {
                    tvTitle.setText("日元－现价订购");
                }
            } else {
                tradeType = 2;
                if (currency.equals("EUR")) {
                    tvTitle.setText("欧元－结算价订购");
                } else if (currency.equals("GBP")) {
                    tvTitle.setText("英镑－结算价订购");
                } else if (currency.equals("AUD")) {
                    tvTitle.setText("澳元－结算价订购");
                } else if (currency.equals("NZD")) {
                    tvTitle.setText("纽元－结算价订购");
                } else if (currency.equals("JPY")) {
                    tvTitle.setText("日元－结算价订购");
                }
            }
        }
        // These are the starting values only; each successful quote poll overwrites both labels.
        tvProRate.setText(getIntent().getStringExtra("rate"));
        tvScale.setText(getIntent().getStringExtra("scale"));

        // The tile whose productId equals the selected one gets bg_red_buyuo and the other two get
        // bg_corner. When no product matches, the tiles keep the backgrounds set above.
        for (int i = 0; i < proList.size(); i++) {
            if (proList.get(i).getProductId().equals(productId)) {
                if (i == 0) {
                    lvPro_1.setBackgroundResource(R.drawable.bg_red_buyuo);
                    lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_3.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                }
                if (i == 1) {
                    lvPro_2.setBackgroundResource(R.drawable.bg_red_buyuo);
                    lvPro_1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_3.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                }
                if (i == 2) {
                    lvPro_3.setBackgroundResource(R.drawable.bg_red_buyuo);
                    lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                }
            }
        }
        // Called last, so the request carries the productId, productSkuId and tradeType that were
        // settled above.
        getNetData();
    }

    /**
     * EventBus delivers this on the main thread, so it may touch views directly. Every non-null
     * event records its id as ticket_id for okPay; only the types "0" and "1" change the totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onDataSynEvent(SelectVoucher id) {//SelectVoucher数据类型
        if (null != id) {
            ticket_id = id.getId();
        }
        // Type "0" zeroes the fee and the amount due. It also stores a selection flag and the
        // current per-hand fee in preferences, and sets useTicket to "1" so that okPay sends it.
        if (null != id && id.getType().equals("0")) {
            PrefUtils.putBoolean(Constans.SELECT_VOUCHER, true, context);
            PrefUtils.putString(Constans.PAYMENT, tradFree + "", context);
            tvVourcheruser.setText("已选1张" + id.getTypeName());

            useTicket = "1";
            tvMoney.setText("0");
            tvTradFree.setText("0.00");
        }
        // Type "1" applies a discount in tenths. For example, fee 8, 3 hands and discount "5" give
        // 8*3*5/10 = 12 as the fee, and deposit 100 gives a total of 300 + 12 = 312. The
        // preference flag is cleared afterwards.
        if (null != id && id.getType().equals("1")) {
            useTicket = null;
            if (PrefUtils.getBoolean(Constans.SELECT_VOUCHER, false, context)) {
                tvTradFree.setText(PrefUtils.getString(Constans.PAYMENT, context) + "");
            }

            // An empty hand field counts as 0, which makes both the discounted fee and the total
            // 0.
            int hand = TextUtils.isEmpty(edData_1.getText().toString().trim()) ? 0
                    : Integer.parseInt(edData_1.getText().toString().trim());
            tvTradFree.setText((tradFree * hand * Double.parseDouble(id.getDiscount())) / 10 + "");//手续费乘手数
            tvVourcheruser.setText("已选" + edData_1.getText().toString().trim() + "张" + id.getTypeName());
            tvMoney.setText((downPayment * hand) + (tradFree * Double.parseDouble(id.getDiscount()) / 10 * hand)+ "");//同步价格
            PrefUtils.putBoolean(Constans.SELECT_VOUCHER, false, context);
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Each clickable view routes to onClick, which dispatches on the view id.
        lvBack.setOnClickListener(this);
        lvService.setOnClickListener(this);
        rlUseVourcher.setOnClickListener(this);

        tvRechager.setOnClickListener(this);
        rlUseVourcher.setOnClickListener(this);
        imgMinus1.setOnClickListener(this);
        imgPlues1.setOnClickListener(this);
        imgMinus2Zhisun.setOnClickListener(this);
        imgPlues2Zhisun.setOnClickListener(this);
        imgMinus3Zhiyin.setOnClickListener(this);
        imgPlues3Zhiyin.setOnClickListener(this);
        lvPro_1.setOnClickListener(this);
        lvPro_2.setOnClickListener(this);
        lvPro_3.setOnClickListener(this);
        // Starts the two-second quote poll here, so polling begins once the listeners are in place
        // and goes on until onDestroy cancels it.
        task_refresh();

        // Keeps the count and remaining-hands labels in step with the hand field. The watcher also
        // fires when the buttons and getNetData change the field through setText.
        edData_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three cases. A value within the limit updates both labels, e.g. maxhand 5 and
                // input 3 give 3 and 2. A value above it only shows a toast and leaves the labels
                // as they were. An empty field shows 0 and the full maxhand.
                if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) <= maxhand) {
                    tvNumhand.setText(s.toString());//同步手数
                    tvResiduehand.setText(maxhand - Integer.parseInt(s.toString()) + "");
                    // Moves the cursor to the end so that text set by code does not leave the
                    // caret at the start.
                    edData_1.setSelection(s.length());
                } else if (!TextUtils.isEmpty(s.toString()) && Integer.parseInt(s.toString()) > maxhand) {
                    MyToast.makeText("购买的手数超过最大购买手数！");
                } else {
                    tvNumhand.setText("0");
                    tvResiduehand.setText(maxhand + "");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_minus_1://商品手数 -
                // Any change to the hand count drops the chosen voucher, both in ticket_id and in
                // the saved selection preferences, because the voucher choice depends on the
                // count. The label goes back to the available count.
                ticket_id = null;
                PrefUtils.putString(Constans.VOUCHER_SELECT, "", context);
                PrefUtils.putString(Constans.VOUCHER_SELECT_POSITION, "", context);
                if (number > 0) {
                    tvVourcheruser.setText("有" + number + "张可用");//切换后的状态
                }
                int minusHand = TextUtils.isEmpty(edData_1.getText().toString()) ? 0
                        : Integer.parseInt(edData_1.getText().toString());
                // The count never goes below 1. For example, 3 becomes 2, which with fee 8 and
                // deposit 100 shows a fee of 16 and a total of 216. The minus icon greys out on
                // reaching 1.
                if (minusHand > 1) {
                    minusHand--;
                    if (minusHand == 1) {
                        imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);//减号不可动
                    }
                    tvTradFree.setText(tradFree * minusHand + "");
                    imgPlues1.setBackgroundResource(R.mipmap.plus_btn);//加号可动
                    tvNumhand.setText(minusHand + "");
                    tvResiduehand.setText(maxhand - minusHand + "");
                    // This setText fires the watcher, and the next line reads the new value back
                    // to compute the total.
                    edData_1.setText(minusHand + "");
                    tvMoney.setText((tradFree + downPayment) * Integer.parseInt(edData_1.getText().toString()) + "");
                }
                break;
            case R.id.img_plues_1://商品手数 +
                ticket_id = null;
                PrefUtils.putString(Constans.VOUCHER_SELECT, "", context);
                PrefUtils.putString(Constans.VOUCHER_SELECT_POSITION, "", context);
                if (number > 0) {
                    tvVourcheruser.setText("有" + number + "张可用");//切换后的状态
                }

                // An empty field is only set to "1" and the watcher fills in the labels. Otherwise
                // the count goes up by one while it is below maxhand, and the plus icon greys out
                // on reaching it, e.g. 4 to 5 with maxhand 5.
                if (!TextUtils.isEmpty(edData_1.getText().toString().trim())) {
                    int plusHand = Integer.parseInt(edData_1.getText().toString());
                    if (plusHand < maxhand) {
                        plusHand++;
                        tvNumhand.setText(plusHand + "");
                        tvResiduehand.setText(maxhand - plusHand + "");
                        if (plusHand == maxhand) {
                            imgPlues1.setBackgroundResource(R.mipmap.plus_non_btn);//买到最大手数
                        }

                        edData_1.setText(plusHand + "");
                        tvTradFree.setText(tradFree * plusHand + "");
                        if (maxhand > 1) {
                            imgMinus1.setBackgroundResource(R.mipmap.minus_btn);//最大手数大于1时，减号可用
                        }

                        tvMoney.setText((downPayment * plusHand + tradFree * plusHand) + "");//同步价格
                    } else {
                        MyToast.makeText("已达到最大购买手数");
                    }
                } else {
                    edData_1.setText("1");
                }

                break;
            case R.id.img_minus_2_zhisun://止损 －
                // Stepping down works only while the percentage is visible. It goes down in steps
                // of 10; reaching 0 hides the number and the percent sign and shows the "not set"
                // text instead.
                if (tvData2Zhisun.getVisibility() == View.GONE) {
                    int percent_minus = Integer.parseInt(tvPercent.getText().toString());
                    if (percent_minus >= 10) {
                        percent_minus -= 10;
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
            case R.id.img_plues_2_zhisun://止损 +
                // Always shows the percentage first and then adds 10 up to 90. From the hidden
                // state with text "0" the first tap gives 10, and the plus icon greys out at 90.
                tvPercent.setVisibility(View.VISIBLE);
                tvPercentFuhao.setVisibility(View.VISIBLE);
                tvData2Zhisun.setVisibility(View.GONE);
                int percent = Integer.parseInt(tvPercent.getText().toString());
                if (percent < 90) {
                    percent += 10;
                    if (percent == 90) {
                        imgPlues2Zhisun.setBackgroundResource(R.mipmap.plus_non_btn);
                    }
                    tvPercent.setText(percent + "");
                    imgMinus2Zhisun.setBackgroundResource(R.mipmap.minus_btn);
                }
                break;
            case R.id.img_minus_3_zhiyin://止盈 －
                // Same stepping as the stop-loss minus, applied to the take-profit fields.
                if (tvData3Zhiyin.getVisibility() == View.GONE) {
                    int percent_minus_zhiying = Integer.parseInt(tvPercentText.getText().toString());
                    if (percent_minus_zhiying >= 10) {
                        percent_minus_zhiying -= 10;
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
            case R.id.img_plues_3_zhiyin://止盈 +
                // Take-profit goes up in steps of 10 to at most 200, e.g. 190 becomes 200 and the
                // plus icon greys out.
                tvPercent2.setVisibility(View.VISIBLE);
                tvPercentText.setVisibility(View.VISIBLE);
                tvData3Zhiyin.setVisibility(View.GONE);
                int percent_zhiying = Integer.parseInt(tvPercentText.getText().toString());
                if (percent_zhiying < 200) {
                    percent_zhiying += 10;
                    if (percent_zhiying == 200) {
                        imgPlues3Zhiyin.setBackgroundResource(R.mipmap.plus_non_btn);
                    }
                    tvPercentText.setText(percent_zhiying + "");
                    imgMinus3Zhiyin.setBackgroundResource(R.mipmap.minus_btn);
                }
                break;
            case R.id.tv_rechager://确认建仓
                // An order is sent only for a non-empty count that is not "0" and not above
                // maxhand. The loading dialog stays up until okPay's response or error handler
                // hides it. An empty field or "0" shows the cannot-be-zero toast.
                if (!TextUtils.isEmpty(edData_1.getText().toString()) && !edData_1.getText().toString().trim().equals("0") && Integer.parseInt(edData_1.getText().toString().trim()) <= maxhand) {
                    showDialog();
                    okPay();
                } else if (!TextUtils.isEmpty(edData_1.getText().toString()) && Integer.parseInt(edData_1.getText().toString().trim()) > maxhand) {
                    MyToast.makeText("购买手数不能大于最大购买手数！");
                } else {
                    MyToast.makeText("购买手数不能为0！");
                }
                break;
            case R.id.lv_back:
                finish();
                break;
            case R.id.lv_service://客服
                DialogUtils.dialogService(context);
                break;

            case R.id.lv_pro_1://点击子合约1
                // The minus icon is reset because getNetData puts the hand count back to 1.
                if (imgMinus1 != null) {
                    imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                }

                // The theme and tradeType follow isBuyUp just as in setIntentData, and only the
                // tapped tile is highlighted.
                if (isBuyUp) {
                    lvPro_1.setBackground(getResources().getDrawable(R.drawable.bg_red_buyuo));
                    lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_3.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    tradeType = 1;
                } else {
                    lvPro_1.setBackground(getResources().getDrawable(R.drawable.bg_blue_buyuo));
                    lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_3.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    tradeType = 2;
                }
                // Switches the contract ids and reloads its parameters. getNetData's response
                // hides the dialog shown here.
                productId = proList.get(0).getProductId();//切换成对应的合约id
                productSkuId = proList.get(0).getProductSkuId();
                showDialog();
                getNetData();
                break;
            case R.id.lv_pro_2://点击子合约2
                if (imgMinus1 != null) {
                    imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                }

                if (isBuyUp) {
                    lvPro_1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_red_buyuo));
                    lvPro_3.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    tradeType = 1;
                } else {
                    lvPro_1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_blue_buyuo));
                    lvPro_3.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    tradeType = 2;
                }

                productId = proList.get(1).getProductId();
                productSkuId = proList.get(1).getProductSkuId();
                showDialog();
                getNetData();
                break;
            case R.id.lv_pro_3://点击子合约3
                if (imgMinus1 != null) {
                    imgMinus1.setBackgroundResource(R.mipmap.minus_non_btn);
                }

                if (isBuyUp) {
                    lvPro_1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_3.setBackground(getResources().getDrawable(R.drawable.bg_red_buyuo));
                    tradeType = 1;
                } else {
                    lvPro_1.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_2.setBackground(getResources().getDrawable(R.drawable.bg_corner));
                    lvPro_3.setBackground(getResources().getDrawable(R.drawable.bg_blue_buyuo));
                    tradeType = 2;
                }

                productId = proList.get(2).getProductId();
                productSkuId = proList.get(2).getProductSkuId();
                showDialog();
                getNetData();
                break;
            case R.id.rl_useVourcher://使用代金券,不可用时点击无反应
                // Opens the voucher screen only when buying is possible and the label does not
                // read the zero-available text. It passes the ticket groups and the current hand
                // count.
                if (!isCanNotBuy && !tvVourcheruser.getText().toString().trim().equals("0张可用")) {
                    Intent intent = new Intent(this, ZalraviaVoucherActivity.class);
                    intent.putParcelableArrayListExtra("tickets", (ArrayList<? extends Parcelable>) tickets);
                    intent.putExtra("voucher_number", edData_1.getText().toString().trim());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 获取建仓数据
     */
    private void getNetData() {
        // Clears the saved voucher selection before every reload, because the fetched parameters
        // and tickets replace the previous state.
        PrefUtils.putString(Constans.VOUCHER_SELECT, "", context);//重置优惠券记录
        PrefUtils.putString(Constans.VOUCHER_SELECT_POSITION, "", context);
        // The request carries the stored access token, the selected contract ids and tradeType.
        Map<String, String> map = new HashMap<String, String>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        map.put("productId", productId);
        map.put("productSkuId", productSkuId);
        map.put("tradeType", tradeType + "");
        AppLog.d("productIdproductId===" + productId);
        AppLog.d("productIdproductId===" + productSkuId);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BUILD), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Whatever the outcome, the response first hides the loading dialog and the
                // progress bar.
                hideDialog();
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
                AppLog.d("获取建仓数据response==" + s);
                // Checks the raw return_code first: 10028 or 10025 starts login(), which may
                // repeat this request. Parsing into OrderProduct still goes ahead on the same
                // response.
                try {
                    JSONObject job = new JSONObject(s);
                    if (job.has("return_code")) {
                        String code = job.getString("return_code");
                        if (code.equals("10028") || code.equals("10025")) {
                            login();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JsonDataUtils.getResult(s, new TypeToken<ResultTO<OrderProduct>>() {
                }.getType(), new HttpCallback<OrderProduct>() {
                    @Override
                    public void success(OrderProduct data) {
                        number = 0;//优惠券张数
                        if (data != null) {
                            direction = data.getDirection();

                            sellPrice = data.getSellPrice();
                            exchangeRate = data.getExchangeRate();

                            tickets = data.getTickets();
                            // Adds up the ids arrays of all groups. For example, groups with 2 and
                            // 3 ids give 5, and the label reads "5 available" on a highlighted
                            // background.
                            for (int i = 0; i < data.getTickets().size(); i++) {
                                number = number + data.getTickets().get(i).getIds().length;//获取优惠券张数
                            }
                            if (number > 0) {
                                tvVourcheruser.setText("有" + number + "张可用");
                                tvVourcheruser.setBackgroundColor(getResources().getColor(R.color.color_textHome));
                                tvVourcheruser.setTextColor(getResources().getColor(R.color.color_white));
                            } else {
                                tvVourcheruser.setText("0张可用");
                                tvVourcheruser.setBackgroundColor(getResources().getColor(R.color.color_white));
                                tvVourcheruser.setTextColor(getResources().getColor(R.color.color_textBlack));
                            }
                            canUseVoucherTicket = data.getCanUseVoucherTicket();//0 不可用   1可用

                            // Overnight type "0" means same day, "-1" long term and "-2" one week.
                            // Any other value leaves the validity text unchanged.
                            if (data.getOvernightType().equals("0")) {//隔夜类型
                                tvValidity.setText("当天有效");
                            }
                            if (data.getOvernightType().equals("-1")) {
                                tvValidity.setText("长期有效");
                            }
                            if (data.getOvernightType().equals("-2")) {
                                tvValidity.setText("一周有效");
                            }

                            maxhand = Integer.parseInt(data.getAllowBuy());//当前可购买的最大手数
                            // A buyable contract resets the count to 1, and the watcher then
                            // updates the labels. With maxhand below 1 the count shows 0, the
                            // submit button is greyed and isCanNotBuy blocks the voucher screen.
                            if (maxhand >= 1) {//可购买
                                edData_1.setText("1");
                                isCanNotBuy = false;
                                if (isBuyUp) {//红色
                                    tvRechager.setBackgroundColor(getResources().getColor(R.color.color_red));
                                } else {//绿色
                                    tvRechager.setBackgroundColor(getResources().getColor(R.color.color_green));
                                }
                                imgPlues1.setBackgroundResource(R.mipmap.plus_btn);//加号可用
                            } else {//不可购买--不可点击
                                tvNumhand.setText("0");
                                tvRechager.setBackgroundColor(getResources().getColor(R.color.color_voucher_calendar));
                                imgPlues1.setBackgroundResource(R.mipmap.plus_non_btn);
                                edData_1.setText("0");
                                tvResiduehand.setText(maxhand + "");
                                isCanNotBuy = true;
                            }
                            tradFree = Double.parseDouble(data.getTradeFee());
                            // The fee is shown truncated to a whole number, e.g. 8.5 shows as "8",
                            // while the full double is kept for later totals.
                            tvTradFree.setText((int) tradFree + "");//手续费
                            originPrice = Double.parseDouble(data.getOriginalPrice());//原始价格
                            downPayment = Double.parseDouble(data.getSecurityDeposit());//保证金
                            // The first total is for one hand: deposit 100 plus fee 8 shows
                            // "108.0".
                            tvMoney.setText(Double.parseDouble(data.getSecurityDeposit()) + tradFree + "");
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

    private void login() {
        // Logs in again with the mobile number and trade password held in preferences.
        Map<String, String> map = new HashMap<String, String>();
        map.put("mobile", PrefUtils.getString(Constans.MOBILE, context));
        map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, context));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject job = new JSONObject(s);
                    if (job.has("return_code")) {
                        String return_code = job.getString("return_code");
                        // Any code other than 200 shows a toast asking the user to log in again.
                        // The response is still handed to the parser, so success runs only when
                        // data is returned.
                        if (!return_code.equals("200")) {
                            MyToast.makeText("登陆信息过期，请你重新登陆！");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login data) {
                        if (data != null) {
                            // New tokens are saved before the retry, so the repeated request reads
                            // the fresh access token.
                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), context);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), context);
                            // This check must come before isOkPay is cleared below. Otherwise an
                            // order retry would also trigger a data reload.
                            if (!refresh_Token && !isOkPay) {
                                refresh_Token = true;
                                getNetData();
                            }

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
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, ApiUtils.commenString(this, map));
    }

    private void okPay() {
        Map<String, String> map = new HashMap<String, String>();
        // Sends the contract, tradeType, hand count and the stop-loss and take-profit percentages
        // as their whole-number texts, e.g. "30". A hidden field sends whatever text it still
        // holds, "0" after stepping down to zero or after recoverSetting.
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        map.put("productId", productId);
        map.put("productSkuId", productSkuId);
        map.put("tradeType", tradeType + "");
        map.put("amount", edData_1.getText().toString().trim());
        map.put("stopLoss", tvPercent.getText().toString().trim());
        map.put("targetProfit", tvPercentText.getText().toString().trim());
        if (null != useTicket) {
            map.put("useTicket", useTicket);
        }

        map.put("ticketId", ticket_id);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.BUILD), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                hideDialog();
                AppLog.d("建仓response==" + s);
                try {
                    JSONObject job = new JSONObject(s);
                    if (job.has("return_code")) {
                        String return_code = job.getString("return_code");
                        // On success the form is reset first, then a local broadcast is sent, then
                        // the summary dialog is shown.
                        if (return_code.equals("200")) {
                            recoverSetting();
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.all.broadcast.LOGIN_ACTION").putExtra("loginsucess", true));
                            positionSucess(s);
                        } else if (return_code.equals("10028")) {
                            showDialog();
                            isOkPay = true;
                            login();
                        } else {
                            // Any other code shows the server's return_msg as a toast.
                            String return_msg = job.getString("return_msg");
                            MyToast.makeText(return_msg);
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
            public void onErrorResponse(VolleyError volleyError) {
                // A network error hides the loading dialog and shows a network-error toast.
                hideDialog();
                MyToast.makeText("网络异常！");
            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * Holds the current summary dialog so that both of its buttons can dismiss it.
     */
    Dialog dialog = null;

    /**
     * Builds the order summary from dialog_position and fills it from the response parsed as
     * BuildPositionSucess. It also saves the order id that the detail button needs.
     */
    private void positionSucess(final String s) {
        AppLog.d("建仓成功response＝＝＝" + s);
        dialog = new Dialog(this, R.style.DialogTheme);
        final View v = LayoutInflater.from(this).inflate(R.layout.dialog_position, null);
        final TextView tv_proName = (TextView) v.findViewById(R.id.tv_proName);
        final TextView tv_price = (TextView) v.findViewById(R.id.tv_price);
        final TextView tv_handnum = (TextView) v.findViewById(R.id.tv_handnum);
        final TextView tv_direction = (TextView) v.findViewById(R.id.tv_direction);
        final TextView tv_cash = (TextView) v.findViewById(R.id.tv_cash);
        final TextView tv_handlingCharge = (TextView) v.findViewById(R.id.tv_handlingCharge);
        final TextView tv_type = (TextView) v.findViewById(R.id.tv_type);
        final TextView tv_overnight = (TextView) v.findViewById(R.id.tv_overnight);
        final TextView tv_stop = (TextView) v.findViewById(R.id.tv_stop);
        final TextView tv_profit = (TextView) v.findViewById(R.id.tv_profit);
        final TextView tv_detail = (TextView) v.findViewById(R.id.tv_detail);
        final TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);

        // Opens the order detail only once an order id has been parsed; before that the tap does
        // nothing.
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CurrentPriceOrderActivity.this, ThisBillDetailActivity.class);
                if (null != id) {
                    intent.putExtra("orderId", id);
                    startActivity(intent);
                    dialog.dismiss();
                    if (useTicket != "1") {
                        recoverSetting();//恢复默认设置
                    }
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (useTicket != "1") {
                    recoverSetting();//恢复默认设置
                }
            }
        });

        JsonDataUtils.getResult(s, new TypeToken<ResultTO<BuildPositionSucess>>() {
        }.getType(), new HttpCallback<BuildPositionSucess>() {
            @Override
            public void success(BuildPositionSucess data) {
                if (data != null) {
                    // The order price is shown with two decimals, e.g. "1.2345" becomes "1.23元".
                    tv_price.setText(String.format("%.2f", Double.parseDouble(data.getBuildPositionPrice())) + "元");//建仓价格
                    tv_handnum.setText(data.getAmount() + "手");
                    // Required deposit = unit deposit × hands in integers, e.g. 100 × 3 = 300.
                    // Both fields must parse as ints.
                    tv_cash.setText((Integer.parseInt(data.getUnitTradeDeposit()) * Integer.parseInt(data.getAmount())) + "");//所需保证金
                    tv_handlingCharge.setText(String.format("%.2f", Double.parseDouble(data.getTotalTradeFee())));//手续费
                    tv_overnight.setText(data.getOvernightTypeName());
                    // The server gives the ratio as a fraction, so 0.5 shows as "50%". A value of
                    // 0 or below shows "not set". Take-profit below is handled the same way.
                    if (data.getStopLoss() > 0) {
                        tv_stop.setText((int) (data.getStopLoss() * 100) + "%");//止损比
                    } else {
                        tv_stop.setText("不设");
                    }
                    if (data.getTargetProfit() > 0) {
                        tv_profit.setText((int) (data.getTargetProfit() * 100) + "%");//止盈比
                    } else {
                        tv_profit.setText("不设");
                    }
                    // tradeType "1" is labelled current-price order; anything else is labelled
                    // settlement-price order.
                    if (data.getTradeType().equals("1")) {//1.即时价定货 2.结算价定货
                        tv_direction.setText("现价定购");//方向
                    } else {
                        tv_direction.setText("结算价定购");//方向
                    }
                    tv_proName.setText(data.getCurrency());
                    tv_type.setText(data.getTicketTypeName());
                    tv_overnight.setText(data.getOvernightTypeName());
                    id = data.getId();//订单id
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
     * Returns the form to its defaults: 1 hand, both stop fields showing the not-set text with
     * percentages "0", buttons in their starting enabled states and voucher state cleared. The
     * one-hand total, e.g. 8 + 100 = "108.0", is shown until getNetData refreshes everything.
     */
    private void recoverSetting() {
        edData_1.setText("1");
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
        tvMoney.setText((tradFree + downPayment) + "");
        tvTradFree.setText(tradFree + "");
        useTicket = null;
        ticket_id = null;
        getNetData();
    }

    /**
     * One Timer serves the whole activity; onDestroy cancels its task.
     */
    private Timer timer_refresg = new Timer();
    private TimerTask timerTask_refresh = null;

    /**
     * 每2秒刷新一次行情
     */
    private void task_refresh() {
        // The task runs on the Timer's own thread, so each tick is posted to the UI thread before
        // the quote request starts.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBranoVikPosition();
                    }
                });
            }
        };
        // First run with no delay, then every 2000 ms.
        timer_refresg.schedule(timerTask_refresh, 0, 2000);
    }

    List<JiJiaoSuoPosition> data = new ArrayList<>();

    /**
     * 从库金获取行情数据
     */
    private void getBranoVikPosition() {
        // Quote endpoint with priceToken as its access_token query parameter. The logged URL
        // leaves the token out.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote?access_token=" + priceToken;
        AppLog.d("url===" + ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote");
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {//格式为jsonarray
                try {
                    AppLog.d("刷新数据阿萨response==" + s);
                    double latestPrice;//最新价格
                    String productContract;//商品合约
                    double priceAtEndLastday;//昨天收盘价格
                    // Expects a JSON array. Each element whose productContract equals abbreviates
                    // updates the price and change labels.
                    JSONArray jsonArray = new JSONArray(s);
                    data.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jo = (JSONObject) jsonArray.get(i);
                        productContract = jo.getString("productContract");
                        if (abbreviates.equals(productContract)) {
                            latestPrice = jo.getDouble("latestPrice");
                            priceAtEndLastday = jo.getDouble("priceAtEndLastday");
                            tvProRate.setText(latestPrice + "");

                            // Change = (latest − previous close) / previous close, shown as a
                            // percent. For example, 1.1050 against 1.1000 gives 0.004545…, shown
                            // as "0.45%". A previous close of 0 makes the ratio Infinity or NaN,
                            // and the label shows that text.
                            double nowPriceAndlastprice_1 = latestPrice - priceAtEndLastday;
                            double nowPriceAndlastprice_rate_1 = nowPriceAndlastprice_1 / priceAtEndLastday;
                            tvScale.setText(String.format("%.2f", nowPriceAndlastprice_rate_1 * 100) + "%");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Failed polls leave the labels as they were, and the next tick tries again.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView. Cancelling the task stops further quote ticks
        // after the screen is gone.
        EventBus.getDefault().unregister(this);
        if (timerTask_refresh != null) {
            timerTask_refresh.cancel();
        }
    }
}
