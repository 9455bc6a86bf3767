/*
 * Shows one product's latest price and lets the user switch five price reminders on or off for it.
 * initView reads the product from the intent, fills the header and asks the server for the saved
 * reminders. getRemindList applies those reminders to five rows, each made of an edit field, a
 * text view and an open/close image pair. A Timer started in onCreate calls getNetProList every
 * 4000 ms on the UI thread; that refreshes the header and newPrice, which onClick uses to check
 * the prices for rows 1 and 2. Each toggle sends the row's type, price and state through
 * setUserRemindList, which reloads the list if the server refuses.
 */
package disk.micro.ui.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import branovik.zalravia.ZalraviaUtils;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ProData;
import disk.micro.ui.entity.ProPrice;
import disk.micro.ui.entity.ProPriceHome;
import disk.micro.ui.entity.Remind;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置提醒页面
 */
public class RemindSettingActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_newPrice)
    TextView tvNewPrice;
    @Bind(R.id.tv_rate)
    TextView tvRate;
    @Bind(R.id.ed_1)
    EditText ed1;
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
    @Bind(R.id.ed_3)
    EditText ed3;
    @Bind(R.id.tv_money_3)
    TextView tvMoney3;
    @Bind(R.id.lv_ed_3)
    LinearLayout lvEd3;
    @Bind(R.id.img_open_3)
    ImageView imgOpen3;
    @Bind(R.id.img_close_3)
    ImageView imgClose3;
    @Bind(R.id.switch_btn_3)
    LinearLayout switchBtn3;
    @Bind(R.id.ed_4)
    EditText ed4;
    @Bind(R.id.tv_money_4)
    TextView tvMoney4;
    @Bind(R.id.lv_ed_4)
    LinearLayout lvEd4;
    @Bind(R.id.img_open_4)
    ImageView imgOpen4;
    @Bind(R.id.img_close_4)
    ImageView imgClose4;
    @Bind(R.id.switch_btn_4)
    LinearLayout switchBtn4;
    @Bind(R.id.ed_5)
    EditText ed5;
    @Bind(R.id.tv_money_5)
    TextView tvMoney5;
    @Bind(R.id.lv_ed_5)
    LinearLayout lvEd5;
    @Bind(R.id.img_open_5)
    ImageView imgOpen5;
    @Bind(R.id.img_close_5)
    ImageView imgClose5;
    @Bind(R.id.switch_btn_5)
    LinearLayout switchBtn5;
    @Bind(R.id.tv_ed_1)
    TextView tvEd1;
    @Bind(R.id.tv_ed_2)
    TextView tvEd2;
    @Bind(R.id.tv_ed_3)
    TextView tvEd3;
    @Bind(R.id.tv_ed_4)
    TextView tvEd4;
    @Bind(R.id.tv_ed_5)
    TextView tvEd5;

    @Bind(R.id.tv_numhand)
    TextView tvNumhand;
    @Bind(R.id.lv_all)
    LinearLayout lvAll;

    /**
     * remind_type, remind_price and remind_state are scratch values that onClick fills just before
     * each setUserRemindList call. That method's parameters share these names and shadow the
     * fields, so only the values passed in are sent.
     */
    private int remind_type;

    private String remind_price;
    private String remind_state;

    /**
     * The product arrives in the intent extras under the key "list". proName holds its product
     * number, which keys both requests and the poll's match, so it must be set before
     * getRemindList or getNetProList runs.
     */
    private ProData prdList;
    private String proName;
    /**
     * Polls the latest price every 4000 ms. It is cancelled in onStop and rescheduled in
     * onRestart.
     */
    private TimerTask timerTask_refresh = null;
    /**
     * One Timer serves the activity's whole life. Each startPolling call schedules a fresh task on
     * it, because a TimerTask that has been cancelled cannot be scheduled again.
     */
    private Timer timer_refresg = new Timer();
    /**
     * Holds the last parsed poll response. Only getNetProList writes or reads it.
     */
    ProPriceHome proPriceHome;
    /**
     * inputManager and edString are shared scratch slots that the close-image cases in onClick
     * overwrite on every tap. No value is kept between taps.
     */
    InputMethodManager inputManager = null;
    String edString = null;
    /**
     * Latest price as a double, used as the bound for rows 1 and 2 in onClick. It stays 0.0 until
     * initView finds a latest price in prdList or a poll matches the product. Each matching poll
     * then overwrites it.
     */
    private double newPrice;

    /**
     * Set to this in initView. getNetProList and both request helpers read it, so none of them may
     * run before initView.
     */
    private Context context;

    /**
     * Besides returning the layout id, this paints the status bar black. Whatever calls
     * getLayoutId therefore also applies that styling.
     */
    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_remindsetting;
    }

    /**
     * The header price is the latest price cut to an integer: "1234.56" shows as 1234. It is green
     * with a leading "-" when getDifference is below zero, and red with "+" otherwise, zero
     * included.
     */
    @Override
    public void initView() {
        context = this;

        lvBack.setOnClickListener(this);
        tvTitle.setText("提醒设置");

        // The intent must carry an extras bundle. A missing "list" parcelable only leaves prdList
        // null, and the header then keeps its layout text apart from the extras set further down.
        prdList = getIntent().getExtras().getParcelable("list");
        if (prdList != null) {
            proName = prdList.getProductNo();
            tvName.setText(prdList.getPrd_name());
            if (prdList.getDifference() < 0) {
                tvNewPrice.setTextColor(context.getResources().getColor(R.color.color_green));
                tvRate.setTextColor(context.getResources().getColor(R.color.color_green));
                tvNewPrice.setText("" + ((int) Double.parseDouble(prdList.getLatest_price())));
                tvRate.setText("-" + prdList.getDifference_percent() + "%");
            } else {
                tvNewPrice.setTextColor(context.getResources().getColor(R.color.color_red));
                tvRate.setTextColor(context.getResources().getColor(R.color.color_red));
                tvNewPrice.setText("" + ((int) Double.parseDouble(prdList.getLatest_price())));
                tvRate.setText("+" + prdList.getDifference_percent() + "%");
            }
            AppLog.d("prdList.getDifference_percent()==" + prdList.getDifference_percent());
            // Seeds newPrice from the intent's product, so rows 1 and 2 have a bound before the
            // first poll replies.
            if (prdList != null && prdList.getLatest_price() != null) {
                newPrice = Double.parseDouble(prdList.getLatest_price());
            }
        }

        // Unknown codes keep the product name set above.
        String abbretive = proName;
        // Five currency codes get a fixed Chinese label in place of the product name; the
        // comparison is case-sensitive.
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

        // These extras replace the price and rate text set from prdList, but the green or red
        // colour chosen above stays. The poll later overwrites both again.
        tvNewPrice.setText(getIntent().getStringExtra("newPrice"));
        tvRate.setText(getIntent().getStringExtra("newPrice_rate"));

        // Runs last, after proName is set, because the request sends proName as productNo.
        getRemindList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Polling starts right after super.onCreate. The first run is scheduled with no delay and
        // reaches getNetProList through the UI thread.
        startPolling();
    }

    /**
     * The TimerTask runs on the Timer's own thread, so it only posts getNetProList to the UI
     * thread, where views may be touched. With delay 0 and period 4000, runs fall at 0, 4000, 8000
     * ms and so on until the task is cancelled.
     */
    private void startPolling() {
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getNetProList();
                    }
                });
            }
        };
        timer_refresg.schedule(timerTask_refresh, 0, 4000);
    }

    /**
     * Registers the ten open and close images with onClick; lvBack was already registered in
     * initView.
     */
    @Override
    public void setListener() {
        super.setListener();
        imgOpen1.setOnClickListener(this);
        imgClose1.setOnClickListener(this);

        imgOpen2.setOnClickListener(this);
        imgClose2.setOnClickListener(this);

        imgOpen3.setOnClickListener(this);
        imgClose3.setOnClickListener(this);

        imgOpen4.setOnClickListener(this);
        imgClose4.setOnClickListener(this);

        imgOpen5.setOnClickListener(this);
        imgClose5.setOnClickListener(this);
    }

    /**
     * Each row has an open image, visible while its reminder is on, and a close image, visible
     * while it is off. Tapping open switches the reminder off at once and sends state "0" with
     * whatever the field holds. Tapping close switches it on only after the row's check passes,
     * sends state "1", shows the price in tvEd and hides the field.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.img_open_1:
                imgClose1.setVisibility(View.VISIBLE);
                imgOpen1.setVisibility(View.GONE);
                ed1.setTextColor(getResources().getColor(R.color.color_textGrey));

                // The toast reports success before the server replies; setUserRemindList tells of
                // a refusal when it comes.
                remind_type = 1;
                // The price sent on switching off is the field text. getRemindList or the earlier
                // switch-on left that text equal to the saved price.
                remind_price = ed1.getText().toString().trim();
                remind_state = "0";
                setUserRemindList(remind_type, remind_price, remind_state);

                tvEd1.setVisibility(View.GONE);//关闭提醒，显示输入框
                ed1.setVisibility(View.VISIBLE);
                MyToast.makeText("关闭提醒成功！");

                break;
            case R.id.img_close_1:
                edString = ed1.getText().toString().trim();
                // Empty text enables nothing: the field takes focus and the soft keyboard opens
                // with flags 0. The icons stay as they were and no request goes out.
                if (TextUtils.isEmpty(edString)) {
                    ed1.setFocusable(true);
                    ed1.setFocusableInTouchMode(true);
                    ed1.requestFocus();
                    inputManager = (InputMethodManager) ed1.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed1, 0);
                    break;
                } else if (!(ZalraviaUtils.parse(edString) > newPrice)) {
                    MyToast.makeText("价格要高于最新价!");
                    break;
                } else {
                    imgClose1.setVisibility(View.GONE);
                    imgOpen1.setVisibility(View.VISIBLE);
                    ed1.setTextColor(getResources().getColor(R.color.color_textBlack));

                    remind_type = 1;
                    remind_price = ed1.getText().toString().trim();
                    remind_state = "1";

                    tvEd1.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                    ed1.setVisibility(View.GONE);
                    // tvEd1 copies the field text before the field is hidden, so the price shown
                    // matches what setUserRemindList sends.
                    tvEd1.setText(ed1.getText().toString());

                    setUserRemindList(remind_type, remind_price, remind_state);
                    MyToast.makeText("开启提醒成功！");
                }
                break;
            case R.id.img_open_2:
                imgClose2.setVisibility(View.VISIBLE);
                imgOpen2.setVisibility(View.GONE);
                ed2.setTextColor(getResources().getColor(R.color.color_textGrey));

                remind_type = 2;
                remind_price = ed2.getText().toString().trim();
                remind_state = "0";
                setUserRemindList(remind_type, remind_price, remind_state);

                tvEd2.setVisibility(View.GONE);//关闭提醒，显示输入框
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
                    break;
                } else if (!(ZalraviaUtils.parse(edString) < newPrice)) {
                    MyToast.makeText("必须小于最新报价！");
                    break;
                } else {
                    imgClose2.setVisibility(View.GONE);
                    imgOpen2.setVisibility(View.VISIBLE);
                    ed2.setTextColor(getResources().getColor(R.color.color_textBlack));

                    remind_type = 2;
                    remind_price = ed2.getText().toString().trim();
                    remind_state = "1";
                    setUserRemindList(remind_type, remind_price, remind_state);

                    tvEd2.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                    ed2.setVisibility(View.GONE);
                    tvEd2.setText(ed2.getText().toString());
                    MyToast.makeText("开启提醒成功！");
                }
                break;
            case R.id.img_open_3:
                imgClose3.setVisibility(View.VISIBLE);
                imgOpen3.setVisibility(View.GONE);
                ed3.setTextColor(getResources().getColor(R.color.color_textGrey));

                remind_type = 3;
                remind_price = ed3.getText().toString().trim();
                remind_state = "0";
                setUserRemindList(remind_type, remind_price, remind_state);

                tvEd3.setVisibility(View.GONE);//关闭提醒，显示输入框
                ed3.setVisibility(View.VISIBLE);
                MyToast.makeText("关闭提醒成功！");
                break;
            case R.id.img_close_3:
                edString = ed3.getText().toString().trim();
                if (TextUtils.isEmpty(edString)) {
                    ed3.setFocusable(true);
                    ed3.setFocusableInTouchMode(true);
                    ed3.requestFocus();
                    inputManager = (InputMethodManager) ed3.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed3, 0);
                    break;
                } else {
                    imgClose3.setVisibility(View.GONE);
                    imgOpen3.setVisibility(View.VISIBLE);
                    ed3.setTextColor(getResources().getColor(R.color.color_textBlack));

                    remind_type = 3;
                    remind_price = ed3.getText().toString().trim();
                    remind_state = "1";
                    setUserRemindList(remind_type, remind_price, remind_state);

                    tvEd3.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                    ed3.setVisibility(View.GONE);
                    tvEd3.setText(ed3.getText().toString());
                    MyToast.makeText("开启提醒成功！");
                }
                break;
            case R.id.img_open_4:
                imgClose4.setVisibility(View.VISIBLE);
                imgOpen4.setVisibility(View.GONE);
                ed4.setTextColor(getResources().getColor(R.color.color_textGrey));

                remind_type = 4;
                remind_price = ed4.getText().toString().trim();
                remind_state = "0";

                // Row 4 switches its views before sending, where the other open cases send first.
                // The request is asynchronous either way, so the screen ends in the same state.
                tvEd4.setVisibility(View.GONE);//关闭提醒，显示输入框
                ed4.setVisibility(View.VISIBLE);
                setUserRemindList(remind_type, remind_price, remind_state);
                MyToast.makeText("关闭提醒成功！");
                break;
            case R.id.img_close_4:
                edString = ed4.getText().toString().trim();
                if (TextUtils.isEmpty(edString)) {
                    ed4.setFocusable(true);
                    ed4.setFocusableInTouchMode(true);
                    ed4.requestFocus();
                    inputManager = (InputMethodManager) ed4.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed4, 0);
                    break;
                } else if (ZalraviaUtils.parse(edString) <= 100) {
                    imgClose4.setVisibility(View.GONE);
                    imgOpen4.setVisibility(View.VISIBLE);
                    ed4.setTextColor(getResources().getColor(R.color.color_textBlack));

                    remind_type = 4;
                    remind_price = ed4.getText().toString().trim();
                    remind_state = "1";
                    setUserRemindList(remind_type, remind_price, remind_state);

                    tvEd4.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                    ed4.setVisibility(View.GONE);
                    tvEd4.setText(ed4.getText().toString());
                    MyToast.makeText("开启提醒成功！");
                } else {
                    MyToast.makeText("跌幅不能超过100！");
                    break;
                }
                break;
            case R.id.img_open_5:
                imgClose5.setVisibility(View.VISIBLE);
                imgOpen5.setVisibility(View.GONE);
                ed5.setTextColor(getResources().getColor(R.color.color_textGrey));

                remind_type = 5;
                remind_price = ed5.getText().toString().trim();
                remind_state = "0";
                setUserRemindList(remind_type, remind_price, remind_state);

                tvEd5.setVisibility(View.GONE);//关闭提醒，显示输入框
                ed5.setVisibility(View.VISIBLE);
                MyToast.makeText("关闭提醒成功！");
                break;
            case R.id.img_close_5:
                edString = ed5.getText().toString().trim();
                if (TextUtils.isEmpty(edString)) {
                    ed5.setFocusable(true);
                    ed5.setFocusableInTouchMode(true);
                    ed5.requestFocus();
                    inputManager = (InputMethodManager) ed5.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(ed5, 0);
                    break;
                } else {
                    imgClose5.setVisibility(View.GONE);
                    imgOpen5.setVisibility(View.VISIBLE);
                    ed5.setTextColor(getResources().getColor(R.color.color_textBlack));

                    remind_type = 5;
                    remind_price = ed5.getText().toString().trim();
                    remind_state = "1";
                    setUserRemindList(remind_type, remind_price, remind_state);

                    tvEd5.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                    ed5.setVisibility(View.GONE);
                    tvEd5.setText(ed5.getText().toString());
                    MyToast.makeText("开启提醒成功！");
                }
                break;

            default:
                break;
        }
    }

    /**
     * 获取用户设置的提醒列表
     */
    private void getRemindList() {
        // The access token from preferences and proName go into the map, which passes through
        // ApiUtils.commenMap with the context before the GET is sent.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("productNo", proName);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REMIND_DATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                AppLog.d("获取用户的提醒列表＝＝＝" + json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String return_code = jsonObject.getString("return_code");
                    // A non-200 code only shows a toast. The body still goes to
                    // JsonDataUtils.getResult below, and that decides whether the rows change.
                    if (!return_code.equals("200")) {
                        MyToast.makeText("获取提醒列表失败！");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                JsonDataUtils.getResult(json, new TypeToken<ResultTO<List<Remind>>>() {
                }.getType(), new HttpCallback<List<Remind>>() {
                    @Override
                    public void success(List<Remind> list) {
                        AppLog.d("获取用户的提醒列表＝＝＝" + JsonUtils.getInstance().toJson(list));

                        // A null or empty list, or a row with no entry in it, keeps its current
                        // state. When two entries share a type, the later one wins, because each
                        // match overwrites the row.
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                // type picks the row, "1" to "5". state "1" means on; any other
                                // state, null included, shows the row as off. Either way the saved
                                // price goes into the edit field, so a later switch reuses it.
                                if (list.get(i).getType().equals("1")) {
                                    if ("1".equals(list.get(i).getState())) {// 1为开启
                                        imgOpen1.setVisibility(View.VISIBLE);
                                        imgClose1.setVisibility(View.GONE);
                                        ed1.setTextColor(getResources().getColor(R.color.color_textBlack));

                                        tvEd1.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                                        ed1.setVisibility(View.GONE);
                                        tvEd1.setText(list.get(i).getPrice());
                                        ed1.setText(list.get(i).getPrice());
                                    } else {//0为关闭
                                        imgOpen1.setVisibility(View.GONE);
                                        imgClose1.setVisibility(View.VISIBLE);
                                        ed1.setTextColor(getResources().getColor(R.color.color_textGrey));

                                        tvEd1.setVisibility(View.GONE);//关闭提醒，显示输入框
                                        ed1.setVisibility(View.VISIBLE);
                                        ed1.setText(list.get(i).getPrice());
                                    }
                                }

                                if (list.get(i).getType().equals("2")) {
                                    if ("1".equals(list.get(i).getState())) {// 1为开启
                                        imgOpen2.setVisibility(View.VISIBLE);
                                        imgClose2.setVisibility(View.GONE);
                                        ed2.setTextColor(getResources().getColor(R.color.color_textBlack));

                                        tvEd2.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                                        ed2.setVisibility(View.GONE);
                                        tvEd2.setText(list.get(i).getPrice());
                                        ed2.setText(list.get(i).getPrice());
                                    } else {//0为关闭
                                        imgOpen2.setVisibility(View.GONE);
                                        imgClose2.setVisibility(View.VISIBLE);
                                        ed2.setTextColor(getResources().getColor(R.color.color_textGrey));

                                        tvEd2.setVisibility(View.GONE);//关闭提醒，显示输入框
                                        ed2.setVisibility(View.VISIBLE);
                                        ed2.setText(list.get(i).getPrice());
                                    }
                                }

                                // Rows 3 to 5 also write the price before branching. The branches
                                // write it again, so the result matches rows 1 and 2.
                                if (list.get(i).getType().equals("3")) {
                                    ed3.setText(list.get(i).getPrice());

                                    if ("1".equals(list.get(i).getState())) {// 1为开启
                                        imgOpen3.setVisibility(View.VISIBLE);
                                        imgClose3.setVisibility(View.GONE);
                                        ed3.setTextColor(getResources().getColor(R.color.color_textBlack));

                                        tvEd3.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                                        ed3.setVisibility(View.GONE);
                                        tvEd3.setText(list.get(i).getPrice());
                                        ed3.setText(list.get(i).getPrice());
                                    } else {//0为关闭
                                        imgOpen3.setVisibility(View.GONE);
                                        imgClose3.setVisibility(View.VISIBLE);
                                        ed3.setTextColor(getResources().getColor(R.color.color_textGrey));

                                        tvEd3.setVisibility(View.GONE);//关闭提醒，显示输入框
                                        ed3.setVisibility(View.VISIBLE);
                                        ed3.setText(list.get(i).getPrice());
                                    }
                                }

                                if (list.get(i).getType().equals("4")) {
                                    ed4.setText(list.get(i).getPrice());

                                    if ("1".equals(list.get(i).getState())) {// 1为开启
                                        imgOpen4.setVisibility(View.VISIBLE);
                                        imgClose4.setVisibility(View.GONE);
                                        ed4.setTextColor(getResources().getColor(R.color.color_textBlack));

                                        tvEd4.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                                        ed4.setVisibility(View.GONE);
                                        tvEd4.setText(list.get(i).getPrice());
                                        ed4.setText(list.get(i).getPrice());
                                    } else {//0为关闭
                                        imgOpen4.setVisibility(View.GONE);
                                        imgClose4.setVisibility(View.VISIBLE);
                                        ed4.setTextColor(getResources().getColor(R.color.color_textGrey));

                                        tvEd4.setVisibility(View.GONE);//关闭提醒，显示输入框
                                        ed4.setVisibility(View.VISIBLE);
                                        ed4.setText(list.get(i).getPrice());
                                    }
                                }

                                if (list.get(i).getType().equals("5")) {
                                    ed5.setText(list.get(i).getPrice());

                                    if ("1".equals(list.get(i).getState())) {// 1为开启
                                        imgOpen5.setVisibility(View.VISIBLE);
                                        imgClose5.setVisibility(View.GONE);
                                        ed5.setTextColor(getResources().getColor(R.color.color_textBlack));

                                        tvEd5.setVisibility(View.VISIBLE);//显示提醒，隐藏输入框
                                        ed5.setVisibility(View.GONE);
                                        tvEd5.setText(list.get(i).getPrice());
                                        ed5.setText(list.get(i).getPrice());
                                    } else {//0为关闭
                                        imgOpen5.setVisibility(View.GONE);
                                        imgClose5.setVisibility(View.VISIBLE);
                                        ed5.setTextColor(getResources().getColor(R.color.color_textGrey));

                                        tvEd5.setVisibility(View.GONE);//关闭提醒，显示输入框
                                        ed5.setVisibility(View.VISIBLE);
                                        ed5.setText(list.get(i).getPrice());
                                    }
                                }
                            }
                        }
                    }

                    // Failure codes are ignored, and the rows stay as they were.
                    @Override
                    public void failed(int code) {
                    }

                });
            }
        }, ApiUtils.commenMap(context, map));
    }

    /**
     * Fetches the price feed from the URL stored in preferences under Constans.PRICE, and updates
     * the header for the entry whose getProductContract equals proName. The change is (latest −
     * getPriceAtEndLastday) / getPriceAtEndLastday. With 100 and 98 that is −0.02, shown green as
     * "-2.00%", because the format writes the sign itself. With 100 and 103 it is red "+3.00%".
     * The third argument is null where the other requests pass their parameter map.
     */
    private void getNetProList() {
        VolleryUtils.get(PrefUtils.getString(Constans.PRICE, context), new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                proPriceHome = new ProPriceHome(json);
                if (proPriceHome != null && proPriceHome.getProPrices() != null && proPriceHome.getProPrices().size() > 0) {
                    for (int i = 0; i < proPriceHome.getProPrices().size(); i++) {
                        if (proName.equals(((ProPrice) proPriceHome.getProPrices().get(i)).getProductContract())) {
                            Double beginPrice = Double.parseDouble(((ProPrice) proPriceHome.getProPrices().get(i)).getPriceAtEndLastday());
                            Double lastPrice = Double.parseDouble(((ProPrice) proPriceHome.getProPrices().get(i)).getLatestPrice());
                            Double probability = (lastPrice - beginPrice) / beginPrice;
                            // A change of exactly zero falls into the red branch and shows
                            // "+0.00%". The price text is cut to an integer, while newPrice keeps
                            // the full value.
                            if (lastPrice - beginPrice < 0) {
                                tvNewPrice.setText("" + ((int) Double.parseDouble(((ProPrice) proPriceHome.getProPrices().get(i)).getLatestPrice())));
                                tvNewPrice.setTextColor(context.getResources().getColor(R.color.color_green));
                                tvRate.setText(String.format("%.2f", probability * 100) + "%");
                                newPrice = Double.parseDouble(((ProPrice) proPriceHome.getProPrices().get(i)).getLatestPrice());
                            } else {
                                tvNewPrice.setText("" + ((int) Double.parseDouble(((ProPrice) proPriceHome.getProPrices().get(i)).getLatestPrice())));
                                tvNewPrice.setTextColor(context.getResources().getColor(R.color.color_red));
                                tvRate.setText("+" + String.format("%.2f", probability * 100) + "%");
                                newPrice = Double.parseDouble(((ProPrice) proPriceHome.getProPrices().get(i)).getLatestPrice());
                            }
                        }
                    }
                }
            }
        }, null);
    }


    /**
     * 设置用户提醒列表
     */
    private void setUserRemindList(int remind_type, String remind_price, String remind_state) {
        // remind_type goes out as its decimal string, so 3 becomes "3". remind_price is the
        // trimmed field text, and remind_state is "0" or "1" as chosen in onClick.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("productNo", proName);
        map.put("remind_type", "" + remind_type);
        map.put("remind_price", remind_price);
        map.put("remind_state", remind_state);
        AppLog.d("productNo==" + proName);
        AppLog.d("remind_type==" + remind_type);
        AppLog.d("remind_price==" + remind_price);
        AppLog.d("remind_state==" + remind_state);

        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REMIND_SET), new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                AppLog.d("设置用户提醒的列表＝＝＝" + json);
                // A refused setting says why, and the rows are read back from the server.
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (!jsonObject.getString("return_code").equals("200")) {
                        MyToast.makeText(jsonObject.getString("return_msg"));
                        // Reloading puts the icons and fields that the click already changed back
                        // to the saved state, provided the reload itself succeeds.
                        getRemindList();
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks return_code, is only logged. The
                    // local switch then stays as the click left it.
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(context, map));
    }

    /**
     * Pairs with onStop. Each return to the activity schedules a new task on the same timer, and
     * timerTask_refresh then points to it instead of the cancelled one.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        startPolling();
    }

    /**
     * Cancelling the task stops the polling. The Timer thread itself stays alive, and returning to
     * the screen restarts the polling in onRestart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timerTask_refresh != null) {
            timerTask_refresh.cancel();
        }
    }
}
