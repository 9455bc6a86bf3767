/*
 * Shows the user's bound bank card and lets them remove it only while the usable balance is below
 * 2. On start, initView fires two independent requests: getCapitalMes stores the balance in
 * balenceMoney and labels tvOkbind, and getCardMsg shows the card's last four characters. Tapping
 * tv_unbind checks balenceMoney, shows a dialog and calls unBindCard. If the server answers 10028,
 * refreshToken saves a new token pair and calls unBindCard again, and the screen finishes once a
 * 200 arrives.
 */
package disk.micro.ui.activity.my;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Capital;
import disk.micro.ui.entity.CardMsg;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UnbindCardActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_cardNum)
    TextView tvCardNum;
    @Bind(R.id.tv_unbind)
    TextView tvUnbind;
    @Bind(R.id.tv_okbind)
    TextView tvOkbind;
    private Context context;
    /**
     * Usable balance as text. Only getCapitalMes's success callback fills it, so it stays null
     * until that response arrives, or if the response carried no balance.
     */
    private String balenceMoney;


    @Override
    public int getLayoutId() {
        //初始化状态栏
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_unbindcard;
    }

    @Override
    public void initView() {
        // Kept for refreshToken, whose anonymous callbacks read and write preferences through this
        // Context.
        context = this;
        tvUnbind.setOnClickListener(this);
        tvTitle.setText("解绑银行卡");
        lvBack.setOnClickListener(this);
        // Both requests run asynchronously and in no fixed order, and neither depends on the
        // other's result.
        getCapitalMes();
        getCardMsg();


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.tv_unbind:
                // A null balance also lets the request through, so a tap before getCapitalMes has
                // answered still unbinds. For example, "1.50" parses to 1.5, which is below 2.0,
                // so the request proceeds; "2.00" gives 2.0, which is not below 2.0, so it falls
                // through to the toast.
                if (null == balenceMoney || (Double.parseDouble(balenceMoney) < 2.0)) {
                    // The dialog stays up until the response of unBindCard or refreshToken calls
                    // hideDialog.
                    showDialog();
                    unBindCard();
                    // Returns so the toast below is shown only when the balance check fails.
                    return;
                }
                MyToast.makeText("余额2元以下才能解绑！");
                break;
        }
    }

    private void getCardMsg() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.BINGCARD), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("AndyOn", "response===" + response);
                try {
                    // The raw JSON is read first only to toast return_msg for any return_code
                    // other than 200. The typed parse below runs regardless.
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String return_code = object.getString("return_code");
                        if (!return_code.equals("200")) {
                            String returnMsg = object.getString("return_msg");
                            MyToast.makeText(returnMsg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<CardMsg>>() {
                }.getType(), new HttpCallback<CardMsg>() {
                    @Override
                    public void success(CardMsg data) {
                        if (null != data) {
                            // Shows only the last four characters of the bank number, so
                            // "12345678" becomes "5678".
                            tvCardNum.setText(data.getBankNo().substring(data.getBankNo().length() - 4, data.getBankNo().length()));

                        }

                    }

                    @Override
                    public void failed(int status) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, params));
    }

    private void unBindCard() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.UNBIND_CARD), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hides the dialog opened in onClick before the outcome is handled, even on the
                // 10028 path that starts a refresh.
                hideDialog();
                Log.d("AndyOn", "response===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_code")) {
                        String return_code = jsonObject.getString("return_code");
                        if (return_code.equals("200")) {
                            MyToast.makeText("解除绑定成功！");
                            finish();
                        } else if (return_code.equals("10028")) {
                            // Code 10028 leads to a token refresh, whose success calls unBindCard
                            // again. A response without return_code does nothing here.
                            refreshToken();
                        } else {
                            String returnMsg = jsonObject.getString("return_msg");
                            MyToast.makeText(returnMsg);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, ApiUtils.commenMap(this, params));
    }

    private void refreshToken() {
        Map<String, String> params = new HashMap<String, String>();
        // Reads the stored refresh token from preferences. Its response carries a fresh access and
        // refresh token pair.
        params.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, context));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("刷新Token====" + response);
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    String return_code = object.getString("return_code");

                    if (return_code.equals("10027")) {
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login loginInfo) {
                        if (null != loginInfo) {
                            // Both tokens are saved before the retry so that unBindCard reads the
                            // new access token from preferences.
                            PrefUtils.putString(Constans.ACCESS_TOKEN, loginInfo.getAccess_token(), context);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, loginInfo.getRefresh_token(), context);

                            // Retries the unbind once per successful refresh. Another 10028 starts
                            // the refresh cycle again.
                            unBindCard();
                        }
                    }

                    @Override
                    public void failed(int status) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, params));
    }

    /**
     * 获取账户金额
     */
    private void getCapitalMes() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CAPATIAL_MSG), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取用户的资金信息response＝＝＝" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_code")) {
                        String return_code = jsonObject.getString("return_code");
                        if (return_code.equals("200")) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The balance and its label come only from this typed parse. The raw return_code
                // check above does not affect them.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Capital>>() {
                }.getType(), new HttpCallback<Capital>() {
                    @Override
                    public void success(Capital capital) {
                        // Leaves balenceMoney and tvOkbind untouched when there is no capital data
                        // or no balance.
                        if (null == capital || null == capital.getUseableBalance()) return;
                        balenceMoney = capital.getUseableBalance();
                        // Uses the same 2.0 threshold as onClick, so the label and the tap check
                        // agree: a balance of 1.99 reads "可解绑" and 2.00 reads "不可解绑".
                        if (Double.parseDouble(capital.getUseableBalance()) < 2.0) {
                            tvOkbind.setText("可解绑");
                        } else {
                            tvOkbind.setText("不可解绑");
                        }
                    }

                    @Override
                    public void failed(int status) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, params));
    }
}
