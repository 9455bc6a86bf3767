/*
 * Runs a withdrawal form: it shows the balance passed in the intent, loads bank names and a
 * province-to-city list into two pickers, requests a verification code with a 30-second resend
 * countdown, and posts the withdrawal after checking each field in turn. The pickers are created
 * in initView before their data arrives. The response handlers fill the lists opBank,
 * options1Items and options2Items, and the pick callbacks copy each choice into the text views and
 * into selectedProvince and selectedCity, which submit sends. initView and setListener read the
 * @Bind fields, so binding must have run first.
 */
package disk.micro.ui.activity.my;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;

import branovik.zalravia.ZalraviaUtils;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.City;
import disk.micro.ui.entity.Province;
import disk.micro.ui.entity.ProvinceAndCity;
import disk.micro.ui.entity.ProvinceDataList;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDepositActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.ed_money)
    EditText edMoney;
    @Bind(R.id.tv_avalableMoney)
    TextView tvAvalableMoney;
    @Bind(R.id.ed_name)
    EditText edName;
    @Bind(R.id.tv_selectBank)
    TextView tvSelectBank;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.rl_selectbank)
    RelativeLayout rlSelectbank;
    @Bind(R.id.ed_subbranch)
    EditText edSubbranch;
    @Bind(R.id.tv_selectCity)
    TextView tvSelectCity;
    @Bind(R.id.img_right_1)
    ImageView imgRight1;
    @Bind(R.id.rl_selectregion)
    RelativeLayout rlSelectregion;
    @Bind(R.id.ed_card)
    EditText edCard;
    @Bind(R.id.ed_pw)
    EditText edPw;
    @Bind(R.id.ed_code)
    EditText edCode;
    @Bind(R.id.tv_getCode)
    TextView tvGetCode;
    @Bind(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    private OptionsPickerView pvOptions;
    private OptionsPickerView optionsBank;
    private String phone;

    /**
     * Holds the current countdown task. Each run of startCountDown cancels and replaces it, and
     * the task cancels itself when done.
     */
    private TimerTask timerTask = null;
    /**
     * A single Timer runs every countdown task on its own background thread. Tasks are replaced,
     * but the Timer itself is kept.
     */
    private Timer timer = new Timer();
    /**
     * Seconds left on the resend button. It is reset to 30 at each countdown start and drops by
     * one per tick, down to -1.
     */
    private int time = 30;
    /**
     * Set only by the region picker callback and sent by submit as province and city, so both stay
     * empty strings until a region is picked.
     */
    private String selectedProvince = "";
    private String selectedCity = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawdeposit;
    }

    @Override
    public void initView() {
        tvTitle.setText("提现");
        tvRight.setText("出入金规则");
        // If the intent has no balance extra, getStringExtra returns null and the label ends in
        // the text null.
        tvAvalableMoney.setText("可用余额" + getIntent().getStringExtra("balance"));
        // Both requests are asynchronous, so their data reaches the lists only after the pickers
        // below have been created.
        getBank();
        getProvinceAndCity();

        optionsBank = new OptionsPickerView(this);
        // opBank is usually still empty here. getBank refills this same list object later and
        // never reassigns it.
        optionsBank.setPicker(opBank);

        optionsBank.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is a row index into opBank, whose order is the server's response order.
                tvSelectBank.setText(opBank.get(options1));
            }
        });

        pvOptions = new OptionsPickerView(this);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是各级别的选中位置
                selectedProvince = options1Items.get(options1).getPickerViewText();
                // This assumes options2Items at index options1 holds the city names of province
                // options1.
                selectedCity = options2Items.get(options1).get(option2);
                String tx = selectedProvince + selectedCity;
                tvSelectCity.setText(tx);
            }
        });

        // The response of this call is only logged. Nothing on the screen changes.
        getBingCard();
    }


    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
        rlSelectbank.setOnClickListener(this);
        rlSelectregion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_submit:
                submit();
                break;
            case R.id.lv_back:
                finish();
                break;
            case R.id.rl_selectbank:
                // If no bank names have arrived yet, the tap shows the loading dialog and fetches
                // again. getBank's response hides the dialog, and the picker opens only on a later
                // tap.
                if (opBank.size() > 0) {
                    optionsBank.show();
                } else {
                    showDialog();
                    getBank();
                }
                break;
            case R.id.rl_selectregion:
                pvOptions.show();
                break;
            case R.id.tv_getCode:
                sendCode();
                break;
        }
    }

    /**
     * Sends the code request as a GET. Any response, whatever its content, starts the countdown,
     * and another tap sends a new request and restarts the count from 30.
     */
    private void sendCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("msgType", "default");
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.WITHDRAW), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                startCountDown();
            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * Each tick runs at once and then every 1000 ms. The button reads 30秒后重发 down to 1秒后重发, then
     * 发送验证码 when time is 0. On the next tick time is -1 and the task cancels itself, which makes
     * 32 ticks in all.
     */
    private void startCountDown() {
        // Cancelling the previous task keeps two tasks from decrementing the same time field,
        // which would make the count run twice as fast.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's thread, but views may only be changed on the UI
                // thread. The body is posted there, so time is also read and changed only on that
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (time < 0) {
                            // Runnable has no cancel method, so this call resolves to the
                            // enclosing TimerTask's cancel and stops further runs.
                            cancel();
                        } else if (time > 0) {
                            tvGetCode.setText(time + "秒后重发");
                        } else if (time == 0) {
                            tvGetCode.setText("发送验证码");
                        }
                        time--;
                    }
                });
            }
        };
        // Resetting before schedule makes the first tick read 30 rather than whatever an earlier
        // countdown left behind.
        time = 30;
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * The stored access token is added only when it is non-empty, and the reply is only written to
     * the log.
     */
    private void getBingCard() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, this))) {
            map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        }
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.BING_CARD), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("WithdrawDeposit", "获取用户绑定的银行卡信息==" + response);
            }
        }, ApiUtils.commenString(this, map));
    }

    //省市地址数据
    private ArrayList<Province> options1Items = new ArrayList<>();
    /**
     * options1Items[i] is province i in response order, and options2Items[a] is meant to hold the
     * city names of options1Items[a]. Both lists only grow and are never cleared.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private void getProvinceAndCity() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.PROVINCE_CITY), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<ProvinceAndCity>>() {
                }.getType(), new HttpCallback<ProvinceAndCity>() {
                    @Override
                    public void success(ProvinceAndCity data) {
                        // A null result or an empty province list leaves the region picker without
                        // any data.
                        if (data != null && data.getProvince_list().size() > 0) {
                            for (int i = 0; i < data.getProvince_list().size(); i++) {
                                options1Items.add(new Province(i, data.getProvince_list().get(i).getId(), data.getProvince_list().get(i).getRegionName()));
                            }
                            // For each province, every city_list key is scanned for one equal to
                            // the province id, and each match appends one city list. Provinces
                            // with ids A and B against keys {A, B} therefore put city lists at
                            // indexes 0 and 1. The two lists stay aligned only while each id
                            // matches exactly one key.
                            for (int a = 0; a < options1Items.size(); a++) {
                                String id = options1Items.get(a).getId();

                                Set<String> city_list = data.getCity_list().keySet();
                                for (Object key : city_list) {
                                    if (key.equals(id)) {
                                        // Unchecked cast: each map value is taken to be a List of
                                        // City.
                                        List<City> listData = (List<City>) data.getCity_list().get(key);
                                        ArrayList<String> optionsCity = new ArrayList<>();
                                        for (int b = 0; b < listData.size(); b++) {
                                            optionsCity.add(listData.get(b).getRegionName());
                                        }
                                        options2Items.add(optionsCity);
                                    }
                                }
                            }

                            //添加地址联动
                            pvOptions.setPicker(options1Items, options2Items, true);
                            pvOptions.setCyclic(false);
                            // Preselects the second row at each level, the index being zero-based.
                            pvOptions.setSelectOptions(1, 1, 1);
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, null);
    }

    // 初始化银行
    private ArrayList<String> opBank = new ArrayList<>();

    /**
     * hideDialog runs on any response, closing the dialog opened by the bank row. The call from
     * initView has no dialog open, so there it does nothing visible.
     */
    private void getBank() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANK), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("WithdrawDeposit", "银行劣币啊==" + response);
                hideDialog();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<ProvinceDataList>>() {
                }.getType(), new HttpCallback<ProvinceDataList>() {
                    @Override
                    public void success(ProvinceDataList data) {
                        // A null result leaves opBank as it was. Otherwise the list is rebuilt in
                        // response order.
                        if (data != null) {
                            // Bank names are appended in response order. That order is also the
                            // picker's row order. A second request (a tap before the first list
                            // arrived) replaces the list instead of doubling it.
                            opBank.clear();
                            for (int i = 0; i < data.getData().size(); i++) {
                                opBank.add(data.getData().get(i).getBankName());
                            }
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, null);
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast, so the user
     * sees one message at a time. The dialog and the POST happen only when every check passes.
     */
    private void submit() {
        String data = edMoney.getText().toString();
        if (TextUtils.isEmpty(data)) {
            MyToast.makeText("请输入提现金额");
            return;
        }
        double amount = ZalraviaUtils.parse(data);
        // A NaN result from parse is handled the same way as an empty field.
        if (Double.isNaN(amount)) {
            MyToast.makeText("请输入提现金额");
            return;
        }
        // For example, 1.99 is rejected and 2 passes. The amount sent is the typed text, not the
        // parsed number, so an entry of 2.0 goes out as 2.0.
        if (amount < 2) {
            MyToast.makeText("提现金额不能小于2元钱");
            return;
        }

        String name = edName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            MyToast.makeText("请你输入持卡人姓名");
            return;
        }

        String bank = tvSelectBank.getText().toString();
        // Text equal to 请选择 counts as no bank chosen. Any other text passes this check.
        if (bank.equals("请选择")) {
            MyToast.makeText("请选择银行");
            return;
        }

        String subbranch = edSubbranch.getText().toString().trim();
        if (TextUtils.isEmpty(subbranch)) {
            MyToast.makeText("请输入支行名称");
            return;
        }

        String city = tvSelectCity.getText().toString();
        // Only the label text is checked here. The values actually sent come from selectedProvince
        // and selectedCity.
        if (TextUtils.isEmpty(city)) {
            MyToast.makeText("请选择地区");
            return;
        }

        String cardNum = edCard.getText().toString().trim();
        if (TextUtils.isEmpty(cardNum)) {
            MyToast.makeText("请输入银行卡号");
            return;
        }

        String pwd = edPw.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            MyToast.makeText("输入交易密码");
            return;
        }

        String code = edCode.getText().toString().toString();
        if (TextUtils.isEmpty(code)) {
            MyToast.makeText("请输入验证码");
            return;
        }

        // The dialog is hidden in the response listener, before the reply is parsed.
        showDialog();

        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("pwd", pwd);
        map.put("cardno", cardNum);
        map.put("cardusername", name);
        map.put("amount", data);
        map.put("bankname", bank);
        map.put("branchname", subbranch);
        map.put("verifyCode", code);
        map.put("province", selectedProvince);
        map.put("city", selectedCity);

        // Shows return_msg as a toast. The screen closes only when return_code is the string 200;
        // otherwise it stays open with the fields filled in. A reply missing either key ends in
        // the JSONException branch, which only prints the trace.
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.GET_MONEY), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    MyToast.makeText(object.getString("return_msg"));
                    if (object.getString("return_code").equals("200")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenString(this, map));
    }
}
