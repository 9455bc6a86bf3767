/*
 * Shows the details of one closed order. initView sets the title and click handlers, then starts
 * two independent GET requests. One loads the product list into jsonHome. The other fetches the
 * history of the order whose id came in the "orderId" extra and, when it parses into a
 * PositionList, fills the text views with name, prices, profit, direction, fees, times and pay
 * type. Because the two replies can arrive in either order, a card click opens
 * MarketDetailActivity only once jsonHome is set, choosing a position from the product name shown.
 */
package disk.micro.ui.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import disk.micro.ui.entity.PositionList;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.WeChatShareTwoCode;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 历史仓单详情
 */
public class ThisBillDetailHistoryActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.lv_right)
    LinearLayout lvRight;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.cardview)
    RelativeLayout cardview;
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
    @Bind(R.id.tv_buildTime)
    TextView tvBuildTime;
    @Bind(R.id.tv_closeoutTime)
    TextView tvCloseoutTime;
    private String proName;
    /**
     * Product list built from the GET_PRODATA reply; it is null until that reply arrives, which
     * the card click checks before using it.
     */
    private JsonHome jsonHome;
    /**
     * The activity itself, set in initView, used to build intents inside the anonymous listeners.
     */
    private Context context;
    private boolean isGetWechatCode;
    private WeChatShareTwoCode dataWechatCode;
    /**
     * Detail page address taken from the history reply.
     */
    private String detailUrl;
    private boolean isShowService;


    /**
     * Besides returning the layout, this colours the status bar with color_black each time it is
     * called.
     */
    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_thisbilldetailhistory;
    }

    @Override
    public void initView() {
        this.context = this;
        // Runs alongside the history request below; jsonHome stays null until this reply comes
        // back.
        getNetProData();
        tvTitle.setText("本单详情");
        imgRight.setImageResource(R.mipmap.service);
        cardview.setOnClickListener(this);
        lvRight.setOnClickListener(this);
        lvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Replaces the listener set a few lines up; a view keeps only one click listener, so this
        // one handles every card click.
        cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 产品数据尚未加载
                if (jsonHome == null) {
                    return;
                }
                // Maps the shown product name to the position passed on: "银制品" gives 0, "混合油脂"
                // gives 1, and any other text, including an empty view before the history reply,
                // gives 2.
                if (tvName.getText().toString().equals("银制品")) {
                    Intent intent = new Intent(context, MarketDetailActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The whole product list goes along under the key "proName"; the cast requires
                    // getReturn_data to return an ArrayList at runtime.
                    bundle1.putParcelableArrayList("proName", (ArrayList) jsonHome.getReturn_data());
                    bundle1.putInt("position", 0);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else if (tvName.getText().toString().equals("混合油脂")) {
                    Intent intent = new Intent(context, MarketDetailActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelableArrayList("proName", (ArrayList) jsonHome.getReturn_data());
                    bundle1.putInt("position", 1);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MarketDetailActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelableArrayList("proName", (ArrayList) jsonHome.getReturn_data());
                    bundle1.putInt("position", 2);
                    intent.putExtras(bundle1);
                    startActivity(intent);
                }
            }
        });
        lvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the service dialog from DialogUtils with this activity as its context.
                DialogUtils.dialogService(ThisBillDetailHistoryActivity.this);
            }
        });
        // The order id arrives as the "orderId" string extra from whoever started this activity.
        String orderId = getIntent().getStringExtra("orderId");
        getHistoryData(orderId);
    }

    /**
     * 历史单详情
     */
    private void getHistoryData(String orderId) {
        // Query parameters are the stored access token and the order id; ApiUtils.commenMap
        // receives this map before the request is sent.
        Map map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("orderId", orderId);
        // The raw reply is handed to JsonDataUtils.getResult, which parses it as
        // ResultTO<PositionList> and reports through success or failed.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ORDER_HISTORY), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<PositionList>>() {
                }.getType(), new HttpCallback<PositionList>() {
                    @Override
                    public void success(PositionList data) {
                        // A null payload leaves every view unchanged.
                        if (data != null) {
                            proName = data.getProductName();
                            tvName.setText(data.getProductName());
                            tvWeight.setText(data.getSpecifications());
                            tvOrderNum.setText(data.getOrderNo());
                            // Casting to int drops the fraction toward zero, so a close price of
                            // "3456.78" shows as 3456. The build price on the next line is cast
                            // the same way, but it arrives as a number rather than a string.
                            tvPositionmoney.setText((int) Double.parseDouble(data.getLiquidatePositionPrice()) + "");//平仓价格
                            tvNowmoney.setText((int) (data.getBuildPositionPrice()) + "");//建仓价格
                            // The sign of profitOrLoss picks the format: below zero it prints in
                            // green with its own minus sign, exactly zero prints "0元" in red, and
                            // above zero prints a leading "+" in red. The percentage is profit
                            // divided by trade deposit times 100, so profit "-12.5" and deposit
                            // "50" give "-12.50元(-25.00%)".
                            if (Double.parseDouble(data.getProfitOrLoss()) < 0) {
                                double bili = (Double.parseDouble(data.getProfitOrLoss()) / Double.parseDouble(data.getTradeDeposit())) * 100;
                                tvProfit.setText(String.format("%.2f", Double.parseDouble(data.getProfitOrLoss()))
                                        + "元(" + String.format("%.2f", bili) + "%)");
                                tvProfit.setTextColor(getResources().getColor(R.color.color_green));
                            } else if (Double.parseDouble(data.getProfitOrLoss()) == 0) {
                                double bili = (Double.parseDouble(data.getProfitOrLoss()) / Double.parseDouble(data.getTradeDeposit())) * 100;
                                // With zero profit and a positive deposit the ratio is 0, so this
                                // reads "0元(0.00%)".
                                tvProfit.setText("0元(" + String.format("%.2f", bili) + "%)");
                                tvProfit.setTextColor(getResources().getColor(R.color.color_red));
                            } else {
                                double bili = (Double.parseDouble(data.getProfitOrLoss()) / Double.parseDouble(data.getTradeDeposit())) * 100;
                                tvProfit.setText("+" + String.format("%.2f", Double.parseDouble(data.getProfitOrLoss()))
                                        + "元(" + String.format("%.2f", bili) + "%)");
                                tvProfit.setTextColor(getResources().getColor(R.color.color_red));
                            }
                            tvNumhand.setText(data.getAmount() + "");
                            // Trade type "1" shows "多"; every other value shows "空".
                            if (data.getTradeType().equals("1")) {
                                tvRisedrop.setText("多");
                            } else {
                                tvRisedrop.setText("空");
                            }
                            tvCash.setText(data.getTradeDeposit() + "元");
                            tvHandlingCharge.setText(data.getTradeFee() + "元");
                            detailUrl = data.getDetail_url();//详情页面
                            // The build time is divided by 1000 before formatting (12345678
                            // becomes 12345), and the date and time parts are joined by two
                            // spaces; the close time below follows the same steps.
                            tvBuildTime.setText(TimestampUtils.timestamp2Date(Long.parseLong(data.getBuildPositionTime()) / 1000)
                                    + "  " + TimestampUtils.timestamp2Date_time(Long.parseLong(data.getBuildPositionTime()) / 1000));//建仓时间
                            tvCloseoutTime.setText(TimestampUtils.timestamp2Date(Long.parseLong(data.getLiquidatePositionTime()) / 1000)
                                    + "  " + TimestampUtils.timestamp2Date_time(Long.parseLong(data.getLiquidatePositionTime()) / 1000));//平仓时间
                            // useTicket "1" shows "优惠券"; any other value shows "账户类型".
                            if (data.getUseTicket().equals("1")) {
                                tvPaytype.setText("优惠券");
                            } else {
                                tvPaytype.setText("账户类型");
                            }
                        }
                    }

                    @Override
                    public void failed(int retcode) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, map));
    }


    /**
     * Requests the product list, passing null as the extra map to commenMap so only its common
     * parameters are sent.
     */
    private void getNetProData() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRODATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("LaunchActivity" + "产品" + "===" + response);
                // Each reply replaces jsonHome with a JsonHome built from the raw string, which
                // the card click then reads; an error response leaves it as it was.
                jsonHome = new JsonHome(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, ApiUtils.commenMap(this, null));
    }
}
