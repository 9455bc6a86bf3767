/*
 * Shows reminder settings for one traded product and lets the user switch an above-price reminder
 * (row 1, type 1) and a below-price reminder (row 2, type 2) on or off. initView reads the product
 * code and starting quote from the intent, then asks the server for saved reminders; getRemindList
 * uses the reply to restore each row. setListener wires the toggle images and starts a two-second
 * timer whose ticks call getBranoVikPosition on the UI thread. Each matching quote updates
 * newPrice, which onClick checks before it turns a reminder on. Each toggle is sent through
 * setUserRemindList, and onDestroy cancels the timer.
 */
package zalravia.activity;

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
import com.google.gson.reflect.TypeToken;

import branovik.zalravia.ZalraviaUtils;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Remind;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面描述：  提醒设置界面
 */
public class ZalraviaRemindSettingActivity extends BaseActivity {

    /**
     * These fields are assigned by the generated ViewBinder, so they must keep package access.
     */
    @Bind(R.id.lv_back)
    LinearLayout lvBack;//返回按钮
    @Bind(R.id.tv_title)
    TextView tvTitle;//标题
    @Bind(R.id.tv_name)
    TextView tvName;//产品名
    @Bind(R.id.tv_numhand)
    TextView tvNumhand;//手数
    @Bind(R.id.tv_newPrice)
    TextView tvNewPrice;//当前值
    @Bind(R.id.tv_rate)
    TextView tvRate;//比率
    @Bind(R.id.lv_all)
    LinearLayout lvAll;
    /**
     * Row 1 input for the above-price threshold; while that reminder is on it is hidden and tvEd1
     * shows the fixed value instead.
     */
    @Bind(R.id.ed_1)
    EditText ed1;
    @Bind(R.id.tv_ed_1)
    TextView tvEd1;
    @Bind(R.id.tv_money_1)
    TextView tvMoney1;
    @Bind(R.id.lv_ed_1)
    LinearLayout lvEd1;
    /**
     * In each row only one of the open/close images is visible: open means the reminder is on and
     * a tap turns it off, while close means off and a tap tries to turn it on.
     */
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
     * Product code from the intent, sent as productNo and matched against productContract in the
     * quote feed.
     */
    private String abbretive;//产品编号
    /**
     * These three hold the values of the last toggle; setUserRemindList takes them as parameters
     * of the same names, which shadow these fields.
     */
    private String remind_state;//提醒的状态
    private String remind_price;//提醒的价格
    private int remind_type;//提醒的类型（1：高于 2 ：低于）
    /**
     * Latest price from the previous poll, starting at 0.0, used only to pick the up or down
     * colour for the next quote.
     */
    private double rate_1;
    private Context context;
    /**
     * Starts from the intent's quote and is replaced on each poll; both on-toggles compare the
     * typed price against it.
     */
    private double newPrice;

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_remindsetting;
    }

    @Override
    public void initView() {
        // Kept so the network callbacks can pass a Context to ApiUtils.commenMap.
        context = this;
        lvBack.setOnClickListener(this);
        tvTitle.setText("提醒设置");
        abbretive = getIntent().getStringExtra("abbretive");
        // The intent must carry "abbretive", since equals is called on it. Codes other than these
        // five leave tvName as the layout set it.
        if (abbretive.equals("EUR")) {
            tvName.setText("欧元");
        } else if (abbretive.equals("GBP")) {
            tvName.setText("英镑");
        } else if (abbretive.equals("AUD")) {
            tvName.setText("澳元");
        } else if (abbretive.equals("NZD")) {
            tvName.setText("纽元");
        } else if (abbretive.equals("JPY")) {
            tvName.setText("日元");
        }
        tvNewPrice.setText(getIntent().getStringExtra("newPrice"));
        // The same extra is shown as text and parsed; a missing or non-numeric value makes
        // parseDouble throw here.
        newPrice = Double.parseDouble(getIntent().getStringExtra("newPrice"));
        tvRate.setText(getIntent().getStringExtra("newPrice_rate"));

        // Restores both rows from saved reminders; the reply arrives later, so the rows first show
        // the layout's defaults.
        getRemindList();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
        // The four toggle images route to onClick, which this activity implements through
        // BaseActivity.
        imgClose1.setOnClickListener(this);
        imgClose2.setOnClickListener(this);
        imgOpen1.setOnClickListener(this);
        imgOpen2.setOnClickListener(this);

        // TimerTask runs on the Timer's own thread, so the work is posted to the UI thread, where
        // the views and newPrice are touched.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                // 每两秒在主线程刷新一次行情
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getBranoVikPosition();
                    }
                });

            }
        };
        // Delay 0 and period 2000 ms: the first poll starts at once, then repeats until the timer
        // is cancelled.
        timer_refresg.schedule(timerTask_refresh, 0, 2000);
    }

    private TimerTask timerTask_refresh = null;
    private Timer timer_refresg = new Timer();

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_back://返回
                this.finish();
                break;
            // Turning the reminder off does no price check and sends whatever ed1 holds, even
            // empty text, with state "0".
            case R.id.img_open_1://关闭 提醒
                remind_state = "0";
                remind_type = 1;
                remind_price = ed1.getText().toString().trim();
                imgOpen1.setVisibility(View.GONE);
                imgClose1.setVisibility(View.VISIBLE);
                remind_price = ed1.getText().toString().trim();
                setUserRemindList(remind_type, remind_price, remind_state);
                tvEd1.setVisibility(View.GONE);
                ed1.setVisibility(View.VISIBLE);
                MyToast.makeText("关闭提醒成功！");
                break;
            case R.id.img_close_1://开启提醒
                // The outer test uses raw text and the inner one uses trimmed text. So "   "
                // passes the outer test, trims to empty, and only focuses the field and opens the
                // keyboard without a toast.
                if (!TextUtils.isEmpty(ed1.getText().toString())) {
                    edString = ed1.getText().toString().trim();
                    if (TextUtils.isEmpty(edString)) {
                        ed1.setFocusable(true);
                        ed1.setFocusableInTouchMode(true);
                        ed1.requestFocus();
                        inputManager = (InputMethodManager) ed1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(ed1, 0);
                    } else {
                        // The comparison is strict, so a price equal to the latest quote is
                        // rejected. Non-numeric text is rejected as well.
                        if (ZalraviaUtils.parse(edString) > newPrice) {
                            // On success the row switches to its on look before any server reply;
                            // a refusal is handled in setUserRemindList's callback.
                            imgClose1.setVisibility(View.GONE);
                            imgOpen1.setVisibility(View.VISIBLE);
                            ed1.setTextColor(getResources().getColor(R.color.color_textBlack));
                            remind_type = 1;
                            remind_price = ed1.getText().toString().trim();
                            remind_state = "1";
                            tvEd1.setVisibility(View.VISIBLE);
                            ed1.setVisibility(View.GONE);
                            tvEd1.setText(ed1.getText().toString());
                            setUserRemindList(remind_type, remind_price, remind_state);
                            MyToast.makeText("开启提醒成功！");
                        } else {
                            MyToast.makeText("价格要高于最新价!");
                        }
                    }
                } else {
                    // Empty input: the field gets focus and the keyboard, and a toast states the
                    // rule.
                    ed1.setFocusable(true);
                    ed1.setFocusableInTouchMode(true);
                    ed1.requestFocus();
                    inputManager = (InputMethodManager) ed1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed1, 0);
                    MyToast.makeText("价格必须大于最新价格");
                }
                break;
            case R.id.img_open_2://关闭提醒
                remind_state = "0";
                remind_type = 2;
                remind_price = ed2.getText().toString().trim();
                imgOpen2.setVisibility(View.GONE);
                imgClose2.setVisibility(View.VISIBLE);
                // Unlike row 1's off branch, this one also greys the input text.
                ed2.setTextColor(getResources().getColor(R.color.color_textGrey));
                remind_type = 2;
                remind_price = ed2.getText().toString().trim();
                remind_state = "0";
                setUserRemindList(remind_type, remind_price, remind_state);
                tvEd2.setVisibility(View.GONE);
                ed2.setVisibility(View.VISIBLE);
                MyToast.makeText("关闭提醒成功！");
                break;
            // Mirrors row 1 with the opposite comparison, except that the request is sent before
            // the fixed text view is filled.
            case R.id.img_close_2://开启提醒
                if (!TextUtils.isEmpty(ed2.getText().toString())) {
                    edString = ed2.getText().toString().trim();
                    if (TextUtils.isEmpty(edString)) {
                        ed2.setFocusable(true);
                        ed2.setFocusableInTouchMode(true);
                        ed2.requestFocus();
                        inputManager = (InputMethodManager) ed2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(ed2, 0);
                    } else {
                        // This must be strictly below the latest quote. Equal or higher is
                        // rejected, as is non-numeric text.
                        if (ZalraviaUtils.parse(edString) < newPrice) {
                            imgClose2.setVisibility(View.GONE);
                            imgOpen2.setVisibility(View.VISIBLE);
                            ed2.setTextColor(getResources().getColor(R.color.color_textBlack));
                            remind_type = 2;
                            remind_price = ed2.getText().toString().trim();
                            remind_state = "1";
                            setUserRemindList(remind_type, remind_price, remind_state);
                            tvEd2.setVisibility(View.VISIBLE);
                            ed2.setVisibility(View.GONE);
                            tvEd2.setText(ed2.getText().toString());
                            MyToast.makeText("开启提醒成功！");
                        } else {
                            MyToast.makeText("必须小于最新报价！");
                        }
                    }
                } else {
                    ed2.setFocusable(true);
                    ed2.setFocusableInTouchMode(true);
                    ed2.requestFocus();
                    inputManager = (InputMethodManager) ed2.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed2, 0);
                    MyToast.makeText("价格必须小于最新价格");
                }
                break;
        }
    }

    /**
     * 获取库金实时行情数据
     */
    private void getBranoVikPosition() {
        // The quote request carries only the priceToken extra from the intent as its access token.
        String url = ApiUtils.BRANOVIK_TEST
                + "/gain-price-server/price/tradeShop/sdk/quote"
                + "?access_token=" + getIntent().getStringExtra("priceToken");
        AppLog.d("url===" + url);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                hideDialog();
                AppLog.d("通过别人的接口刷新数据==" + s);
                try {

                    // The reply must be a JSON array of quote objects. A JSONException on any
                    // entry, such as a missing field, stops the loop at that entry and is only
                    // printed.
                    JSONArray jsonArray1 = new JSONArray(s);
                    for (int i = 0; i < jsonArray1.length(); i++) {// 遍历jsonarray数组，把每一个对象转成json对象
                        JSONObject job = (JSONObject) jsonArray1.get(i);
                        String productContract = job.getString("productContract");
                        // Only the entry whose productContract equals this product updates state;
                        // others are skipped.
                        if (abbretive != null) {
                            if (abbretive.equals(productContract)) {
                                double latestPrice = job.getDouble("latestPrice");
                                double priceAtBeginning = job.getDouble("priceAtBeginning");
                                // Updating newPrice here makes later on-toggles validate against
                                // the freshest quote, not the intent value.
                                newPrice = latestPrice;
                                if (tvNewPrice != null) {
                                    tvNewPrice.setText(latestPrice + "");
                                }
                                if (tvRate != null) {
                                    // Change since the opening price, as a percentage to four
                                    // places. Example: latest 1.0900 and opening 1.0800 give 0.01
                                    // / 1.08 × 100 = 0.9259%. An opening price of 0 yields
                                    // Infinity or NaN from double division rather than an
                                    // exception.
                                    String str = String.format("%.4f", ((latestPrice - priceAtBeginning) / priceAtBeginning) * 100) + "%";
                                    tvRate.setText(str);
                                }
                                // A quote equal to the previous one leaves the colour unchanged.
                                // Because rate_1 starts at 0.0, the first positive quote always
                                // turns red.
                                if (tvNewPrice != null && latestPrice < rate_1) {//跌 绿色
                                    AppLog.d("hahahhahah===绿色");
                                    tvNewPrice.setTextColor(getResources().getColor(R.color.color_green));
                                }
                                if (tvNewPrice != null && latestPrice > rate_1) {//涨 红色
                                    AppLog.d("hahahhahah===红色");
                                    tvNewPrice.setTextColor(getResources().getColor(R.color.color_red));
                                }
                                // Stored after colouring, so the next tick compares against this
                                // one.
                                rate_1 = latestPrice;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored; the next timer tick simply tries again.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, null);

    }

    /**
     * 设置用户的提醒列表
     */
    private void setUserRemindList(int remind_type, String remind_price, String remind_state) {
        // The token comes from saved preferences, unlike the quote request, which uses the
        // intent's token.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        params.put("productNo", abbretive);//商品编号
        params.put("remind_type", remind_type + "");//提醒的类型（1：高于 2 ：低于）
        params.put("remind_price", remind_price);//提醒的价格
        params.put("remind_state", remind_state);//提醒的状态
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REMIND_SET), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppLog.d("设置用户提醒的列表＝＝＝" + s);
                // A refused setting says why, and the rows are read back from the server.
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A "200" reply needs nothing more, since the UI already shows the new state.
                    // A missing return_code or return_msg throws JSONException, which is printed
                    // and skips the re-sync.
                    if (!jsonObject.getString("return_code").equals("200")) {
                        MyToast.makeText(jsonObject.getString("return_msg"));
                        getRemindList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(context, params));
    }

    /**
     * edString holds the trimmed input of the last on-toggle; inputManager is fetched again on
     * each use.
     */
    String edString = null;
    InputMethodManager inputManager = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further polling ticks; without this the timer thread would keep scheduling quote
        // requests after the activity is gone.
        timer_refresg.cancel();
    }

    /**
     * 获取用户的提醒列表，有的话初始化已设置的提醒
     */
    private void getRemindList() {
        // Sends only the token and product code; the reply is expected to list this user's
        // reminders for the product.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        params.put("productNo", abbretive);//商品编号
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REMIND_DATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppLog.d("获取用户的提醒列表＝＝＝" + s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("return_code");
                    // A non-"200" code only shows a toast; the reply is still handed to
                    // JsonDataUtils below, as is one that failed to parse here.
                    if (!code.equals("200")) {
                        MyToast.makeText("获取提醒列表失败！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<List<Remind>>>() {
                        }.getType(), new HttpCallback<List<Remind>>() {
                        @Override
                        public void success(List<Remind> listResultTO) {
                            AppLog.d("获取用户的提醒列表＝＝＝" + JsonUtils.getInstance().toJson(listResultTO));
                            // A null or empty list leaves both rows as they are.
                            if (listResultTO == null || listResultTO.size() <= 0) {
                            } else {
                                for (int i = 0; i < listResultTO.size(); i++) {
                                    // Type "1" drives row 1 and "2" drives row 2; other types are
                                    // ignored. If several entries share a type, the last one in
                                    // the list wins, because each overwrites the row.
                                    if (listResultTO.get(i).getType().equals("1")) {//高于
                                        // Only state "1" counts as on; any other state, including
                                        // null, shows the row as off.
                                        if ("1".equals(listResultTO.get(i).getState())) {//开启
                                            imgOpen1.setVisibility(View.VISIBLE);
                                            imgClose1.setVisibility(View.GONE);
                                            ed1.setTextColor(getResources().getColor(R.color.color_textBlack));
                                            tvEd1.setVisibility(View.VISIBLE);
                                            ed1.setVisibility(View.GONE);
                                            tvEd1.setText(listResultTO.get(i).getPrice());
                                            // ed1 is filled as well, so a later off-toggle sends
                                            // the saved price and reopening the field starts from
                                            // it.
                                            ed1.setText(listResultTO.get(i).getPrice());
                                        } else {//关闭
                                            imgOpen1.setVisibility(View.GONE);
                                            imgClose1.setVisibility(View.VISIBLE);
                                            ed1.setTextColor(getResources().getColor(R.color.color_textGrey));
                                            tvEd1.setVisibility(View.GONE);
                                            ed1.setVisibility(View.VISIBLE);
                                            ed1.setText(listResultTO.get(i).getPrice());
                                        }
                                    }
                                    if (listResultTO.get(i).getType().equals("2")) {//低于
                                        if ("1".equals(listResultTO.get(i).getState())) {//开启
                                            imgOpen2.setVisibility(View.VISIBLE);
                                            imgClose2.setVisibility(View.GONE);
                                            ed2.setTextColor(getResources().getColor(R.color.color_textBlack));
                                            tvEd2.setVisibility(View.VISIBLE);
                                            ed2.setVisibility(View.GONE);
                                            tvEd2.setText(listResultTO.get(i).getPrice());
                                            ed2.setText(listResultTO.get(i).getPrice());
                                        } else {//关闭
                                            imgOpen2.setVisibility(View.GONE);
                                            imgClose2.setVisibility(View.VISIBLE);
                                            ed2.setTextColor(getResources().getColor(R.color.color_textGrey));
                                            tvEd2.setVisibility(View.GONE);
                                            ed2.setVisibility(View.VISIBLE);
                                            ed2.setText(listResultTO.get(i).getPrice());
                                        }
                                    }
                                }
                            }
                        }

                        // Failures are ignored, so the rows keep their current look.
                        @Override
                        public void failed(int errorCode) {

                        }
                    });
            }
        }, ApiUtils.commenMap(context, params));
    }

}
