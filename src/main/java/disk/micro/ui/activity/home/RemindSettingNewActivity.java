/*
 * Shows the latest quote for one currency and lets the user set an upper and a lower price
 * reminder for it. initView maps the "index" extra to a display name and a contract code in kind.
 * It then fetches a quote at once and again every 2 seconds on a Timer. Each quote response stores
 * latestPrice in newPrice and repaints the price and the daily change, and onClick reads newPrice
 * to accept or reject a reminder target. A reminder's on/off state exists only as which icon, and
 * which of the edit box or label, is visible.
 */
package disk.micro.ui.activity.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import branovik.zalravia.ZalraviaUtils;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalravia.model.JiJiaoSuoPosition;

/**
 * Field names must match those the binder assigns. Going by the checks in onClick, row 1 (ed1,
 * tvEd1, imgOpen1, imgClose1) is the upper reminder and row 2 is the lower one.
 */
public class RemindSettingNewActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_numhand)
    TextView tvNumhand;
    @Bind(R.id.tv_newPrice)
    TextView tvNewPrice;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.lv_all)
    LinearLayout lvAll;
    @Bind(R.id.ed_1)
    EditText ed1;
    @Bind(R.id.tv_ed_1)
    TextView tvEd1;
    @Bind(R.id.tv_money_1)
    TextView tvMoney1;
    @Bind(R.id.lv_ed_1)
    LinearLayout lvEd1;
    @Bind(R.id.img_open_1)
    ImageView imgOpen1;
    @Bind(R.id.img_close_1)
    ImageView imgClose1;
    @Bind(R.id.switch_btn_1)
    LinearLayout switchBtn1;
    @Bind(R.id.ed_2)
    EditText ed2;
    @Bind(R.id.tv_ed_2)
    TextView tvEd2;
    @Bind(R.id.tv_money_2)
    TextView tvMoney2;
    @Bind(R.id.lv_ed_2)
    LinearLayout lvEd2;
    @Bind(R.id.img_open_2)
    ImageView imgOpen2;
    @Bind(R.id.img_close_2)
    ImageView imgClose2;
    @Bind(R.id.switch_btn_2)
    LinearLayout switchBtn2;
    /**
     * Fetched from the edit box's context each time the keyboard is needed.
     */
    private InputMethodManager inputManager = null;
    /**
     * Holds the trimmed text of whichever edit box was checked last. Both reminder rows share it,
     * and every check overwrites it.
     */
    private String edString;

    /**
     * One timer per activity instance. It is cancelled in onDestroy.
     */
    private Timer timer_refresg = new Timer();
    //积交所持仓记录存储数组对象
    List<JiJiaoSuoPosition> data = new ArrayList<>();

    /**
     * Created in initView and scheduled once, because a TimerTask cannot be scheduled a second
     * time.
     */
    private TimerTask timerTask_refresh;
    /**
     * This is the latest price of kind, written only by the quote response. It stays 0.0 until the
     * first matching quote arrives, so before then any upper target parsed above 0 passes and any
     * lower target parsed at 0 or above fails.
     */
    private double newPrice;
    /**
     * Contract code matched against productContract in each quote. It stays null when the index is
     * not 1 to 5, so no quote ever matches and the price views are never filled.
     */
    private String kind;

    @Override
    public int getLayoutId() {
        // Sets the status bar color as a side effect of supplying the layout id.
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_remindsettingnew;
    }

    @Override
    public void initView() {
        // A missing extra gives 0, which falls to the default branch and leaves both tvName and
        // kind unset.
        int index = getIntent().getIntExtra("index", 0);
        tvTitle.setText("提醒设置");
        switch (index) {
            case 1:
                tvName.setText("日元");
                kind = "JPY";
                break;
            case 2:
                tvName.setText("纽元");
                kind = "NZD";
                break;
            case 3:
                tvName.setText("澳元");
                kind = "AUD";
                break;
            case 4:
                tvName.setText("英镑");
                kind = "GBP";
                break;
            case 5:
                tvName.setText("欧元");
                kind = "EUR";
                break;
            default:
                break;
        }

        getBranoVikPosition();

        // The task runs on the Timer's own thread, so it hops to the UI thread before calling
        // getBranoVikPosition, which touches views and newPrice.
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

        // With a delay of 0 and a period of 2000 ms, the first tick fires at once, and after that
        // one request goes out every 2 seconds until the timer is cancelled.
        timer_refresg.schedule(timerTask_refresh, 0, 2000);
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks. A tick already posted to the UI thread, or a request already in
        // flight, can still complete after this.
        timer_refresg.cancel();
        super.onDestroy();
    }

    @Override
    public void setListener() {
        super.setListener();
        // The activity itself is the listener, so each of these clicks lands in onClick.
        imgOpen1.setOnClickListener(this);
        imgClose1.setOnClickListener(this);
        imgOpen2.setOnClickListener(this);
        imgClose2.setOnClickListener(this);
        lvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            // Tapping the open icon turns the upper reminder off. The close icon shows, the edit
            // box returns in grey and the label hides, and the typed value is kept for a later
            // retry.
            case R.id.img_open_1:
                imgClose1.setVisibility(View.VISIBLE);
                imgOpen1.setVisibility(View.GONE);
                ed1.setTextColor(getResources().getColor(R.color.color_textGrey));
                tvEd1.setVisibility(View.GONE);
                ed1.setVisibility(View.VISIBLE);
                MyToast.makeText("关闭提醒成功！");
                break;
            case R.id.img_close_1:
                // Tapping the close icon tries to turn the reminder on. With an empty box, it only
                // focuses the box and opens the keyboard, and the reminder stays off.
                edString = ed1.getText().toString().trim();
                if (TextUtils.isEmpty(edString)) {
                    // The box is made focusable first, so requestFocus can take effect and
                    // showSoftInput has a focused view to target.
                    ed1.setFocusable(true);
                    ed1.setFocusableInTouchMode(true);
                    ed1.requestFocus();
                    inputManager = (InputMethodManager) ed1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed1, 0);
                } else {
                    // Upper reminder: the target must be strictly above newPrice. Equal is
                    // rejected. Non-numeric text is rejected the same way.
                    if (!(ZalraviaUtils.parse(edString) > newPrice)) {
                        MyToast.makeText("价格要高于最新价!");
                        break;
                    }
                    imgClose1.setVisibility(View.GONE);
                    imgOpen1.setVisibility(View.VISIBLE);
                    ed1.setTextColor(getResources().getColor(R.color.color_textBlack));
                    tvEd1.setVisibility(View.VISIBLE);
                    ed1.setVisibility(View.GONE);
                    // The label copies the untrimmed text, while the check above used the trimmed
                    // edString.
                    tvEd1.setText(ed1.getText().toString());
                    MyToast.makeText("开启提醒成功！");
                }

                break;
            case R.id.img_open_2:
                imgClose2.setVisibility(View.VISIBLE);
                imgOpen2.setVisibility(View.GONE);
                ed2.setTextColor(getResources().getColor(R.color.color_textGrey));
                tvEd2.setVisibility(View.GONE);
                ed2.setVisibility(View.VISIBLE);
                MyToast.makeText("关闭提醒成功！");
                break;
            case R.id.img_close_2:
                edString = ed2.getText().toString().trim();
                if (TextUtils.isEmpty(edString)) {
                    ed2.setFocusable(true);
                    ed2.setFocusableInTouchMode(true);
                    ed2.requestFocus();
                    inputManager = (InputMethodManager) ed2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed2, 0);
                } else {
                    // Lower reminder: the target must be strictly below newPrice. For example,
                    // with newPrice 0.7000, an entry of 0.7000 is rejected and 0.6999 is accepted.
                    // Non-numeric text is rejected the same way.
                    if (!(ZalraviaUtils.parse(edString) < newPrice)) {
                        MyToast.makeText("必须小于最新报价！");
                        break;
                    }
                    imgClose2.setVisibility(View.GONE);
                    imgOpen2.setVisibility(View.VISIBLE);
                    ed2.setTextColor(getResources().getColor(R.color.color_textBlack));
                    tvEd2.setVisibility(View.VISIBLE);
                    ed2.setVisibility(View.GONE);
                    tvEd2.setText(ed2.getText().toString());
                    MyToast.makeText("开启提醒成功！");

                }

                break;
            default:
                break;
        }
    }


    /**
     * Requests the quote list for all contracts and uses only the entry whose productContract
     * equals kind. The access token is read from preferences under Constans.PRICE_CENTER.
     */
    private void getBranoVikPosition() {
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote?access_token=" + PrefUtils.getString(Constans.PRICE_CENTER, RemindSettingNewActivity.this);
        // the access token is left out of the log
        AppLog.d("别人的接口url==" + ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote");
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("通过别人的接口刷新数据==" + response);
                try {
                    // A body that is not a JSON array throws here, and a missing key or a
                    // non-object element throws inside the loop. Both are caught below, and the
                    // previous display stays in place.
                    JSONArray jsonArray = new JSONArray(response);
                    data.clear();
                    if ((jsonArray != null)) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                            String productContract = jsonObject.getString("productContract");

                            // If several entries share the code, the last one wins, since each
                            // match overwrites newPrice and the views.
                            if (productContract.equals(kind)) {
                                double nowPrice = jsonObject.getDouble("latestPrice");
                                newPrice = nowPrice;
                                double lastPrice = jsonObject.getDouble("priceAtEndLastday");
                                // Computes the daily change and its ratio. For example, a latest
                                // price of 0.7000 and a last close of 0.6900 give a change of
                                // 0.0100 and a ratio of about 0.01449, shown in red as "+0.7000"
                                // and "(+1.45%)".
                                double nowPriceAndlastprice_1 = nowPrice - lastPrice;
                                double nowPriceAndlastprice_rate_1 = nowPriceAndlastprice_1 / lastPrice;

                                // Only a strictly negative change is green; a change of exactly
                                // zero takes the red branch and gets a plus sign. With a latest
                                // price of 0.6800 and a close of 0.6900, the ratio is about
                                // -0.01449, so the rate reads "(-1.45%)" because the format
                                // supplies the minus sign.
                                if (nowPriceAndlastprice_1 < 0) {
                                    //绿色
                                    if (tvNewPrice != null) {
                                        tvNewPrice.setText(String.format("%.4f", nowPrice));
                                        tvNewPrice.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                    if (tvRate != null) {
                                        tvRate.setText("(" + String.format("%.2f", nowPriceAndlastprice_rate_1 * 100) + "%)");
                                        tvRate.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                } else {
                                    //红色
                                    if (tvNewPrice != null) {
                                        tvNewPrice.setText("+" + String.format("%.4f", nowPrice));
                                        tvNewPrice.setTextColor(getResources().getColor(R.color.color_red));
                                    }
                                    if (tvRate != null) {
                                        tvRate.setText("(+" + String.format("%.2f", nowPriceAndlastprice_rate_1 * 100) + "%)");
                                        tvRate.setTextColor(getResources().getColor(R.color.color_red));
                                    }
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // Failures are ignored, so the display keeps its last values and the next tick simply
            // tries again.
            @Override
            public void onErrorResponse(VolleyError response) {
            }
        }, null);
    }
}
