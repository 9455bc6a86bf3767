/*
 * Logs a user in from a phone number and password and then loads that user's data, with three
 * requests chained through Volley callbacks. login() checks the fields and posts the credentials.
 * On success it stores the returned tokens in PrefUtils and calls getUserMeg(). That call stores
 * the profile and, when the server returns code 200, calls loadUmengToken(), which leaves this
 * screen and broadcasts the login. Each later request reads the access token from preferences, so
 * it must be stored before the next call starts, and the progress dialog stays open across the
 * chain until a failure or the final step hides it.
 */
package disk.micro.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.obvovik.sdk.MD5;
import com.obvovik.sdk.Utils;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.UserDetail;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.ChannelUtil;
import disk.micro.utils.Constans;
import disk.micro.utils.ExitApplication;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.CleaEditText;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zalravia.NewBranovikZalraviaMainActivity;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.img_phone)
    ImageView imgPhone;

    @Bind(R.id.img_clear)
    ImageView imgClear;

    @Bind(R.id.img_pw)
    ImageView imgPw;

    @Bind(R.id.rl_forgetpw)
    RelativeLayout rlForgetpw;

    @Bind(R.id.img_clear_pw)
    ImageView imgClearPw;

    @Bind(R.id.ed_pwd)
    CleaEditText edPwd;

    @Bind(R.id.ed_phone)
    CleaEditText edPhone;

    @Bind(R.id.tv_login)
    TextView tvLogin;

    @Bind(R.id.lv_nocount)
    LinearLayout lvNocount;

    @Bind(R.id.rl_back)
    LinearLayout rlBack;


    private Context context;

    /**
     * Read from the launching intent in setListener; in loadUmengToken it decides between opening
     * the main screen and just finishing.
     */
    private boolean isGuide;//从引导界面进入的标识

    public final static String LOGIN_ACTION = "com.imooc.action.LOGIN_ACTION";


    /**
     * True when launched right after registration. It triggers an automatic login and is passed on
     * as the "guide_come" extra.
     */
    private boolean registerSucess;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        context = this;
    }

    @Override
    public void setListener() {
        super.setListener();
        rlBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        lvNocount.setOnClickListener(this);
        rlForgetpw.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        imgClearPw.setOnClickListener(this);
        // The intent extras are read here, after the listeners are set, so both flags are ready
        // before the automatic login below can run.
        isGuide = getIntent().getBooleanExtra("isGuide", false);
        registerSucess = getIntent().getBooleanExtra("registerSucess", false);
        // After registration the saved mobile and password fill the fields and login() runs
        // without a tap, with REGISTER_FIRST set to true first.
        if (registerSucess) {
            //注册成功用账号密码自动登陆
            edPhone.setText(PrefUtils.getString(Constans.MOBILE, context));
            edPwd.setText(PrefUtils.getString(Constans.PWSSWORD, context));
            PrefUtils.putBoolean(Constans.REGISTER_FIRST, true, context);
            showDialog();
            login();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Without a network only a warning toast is shown and no request is made.
                if (AndroidUtils.isNetWork(LoginActivity.this))
                    login();
                else
                    Toasty.warning(LoginActivity.this, "网络异常！", Toast.LENGTH_SHORT, true).show();

                break;
            case R.id.lv_nocount:
                //注册，跳到注册界面
                ExitApplication.getInstance().addLoginActivity(this);
                startActivity(RegisterActivity.class);
                break;
            case R.id.img_clear_pw:
                //清除密码
                edPwd.setText("");
                break;
            case R.id.rl_forgetpw:
                //忘记密码，跳到忘记密码的界面
                ExitApplication.getInstance().addLoginActivity(this);
                startActivity(ChangePwActivity.class);
                break;
            case R.id.rl_back:
                finish();
                break;
            default:

                break;
        }
    }


    /**
     * 登陆的网络请求
     */
    private void login() {

        final String userPhone = edPhone.getText().toString();
        final String userPwd = edPwd.getText().toString();

        // Checks run in order and stop at the first failure. The phone must be at least 11
        // characters after trimming, so "1380013800" (10 digits) is refused. The password is
        // refused only above 12 trimmed characters. The untrimmed text is what gets sent and
        // stored.
        if (TextUtils.isEmpty(userPhone)) {
            MyToast.makeText("请输入手机号！");
            return;
        }
        if (userPhone != null && userPhone.trim().length() < 11) {
            MyToast.makeText("请输入正确的手机号！");
            return;
        }

        if (TextUtils.isEmpty(userPwd)) {
            MyToast.makeText("请输入密码！");
            return;
        }

        if (userPwd.trim().length() > 12) {
            MyToast.makeText("请输入6-12位密码！");
            return;
        }

        // The dialog opened here stays up until an error path or the final step calls hideDialog.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", userPhone);
        map.put("tradePassword", userPwd);
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // 响应中含有令牌，不写入日志
                AppLog.d("登陆成功response");

                // A first, hand-made parse of return_code. "10027" and other codes hide the dialog
                // and show a message; "200" saves the credentials for later automatic login. A
                // response without return_code, or one that fails to parse, falls through
                // silently.
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String return_code = object.getString("return_code");
                        if (return_code.equals("10027")) {
                            hideDialog();
                            Toasty.error(LoginActivity.this, "失败，请检查帐号密码是否正确或者稍后再试！", Toast.LENGTH_LONG, true).show();
                        } else if (return_code.equals("200")) {
                            PrefUtils.putString(Constans.MOBILE, userPhone, LoginActivity.this);
                            PrefUtils.putString(Constans.PWSSWORD, userPwd, LoginActivity.this);
                        } else {
                            hideDialog();
                            String return_msg = object.getString("return_msg");
                            MyToast.makeText(return_msg);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The same response is parsed a second time, whatever the first parse found. Only
                // this callback's success path stores the tokens and continues to getUserMeg.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {

                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login data) {
                        if (data != null) {
                            // The tokens must be in preferences before getUserMeg and
                            // loadUmengToken, which read ACCESS_TOKEN back from there. The
                            // nickname and photo are set to empty strings, and the channel is
                            // saved.
                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), context);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), context);
                            PrefUtils.putString(Constans.NICK_NAME, "", LoginActivity.this);
                            PrefUtils.putString(Constans.PHOTO, "", LoginActivity.this);
                            PrefUtils.putString(Constans.GET_CHANNER, ChannelUtil.getChannel(context), LoginActivity.this);
                        }

                        // Set even when data is null, before the profile request has run.
                        PrefUtils.putBoolean(Constans.LOGIN_SUCESS, true, context);

                        getUserMeg();
                    }

                    @Override
                    public void failed(int errorCode) {
                        hideDialog();
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                MyToast.makeText("请求失败，请重新登录！");
            }
        }, ApiUtils.commenString(this, map));

    }


    private void getUserMeg() {

        Map<String, String> msgMap = new HashMap<>();
        msgMap.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.USER_DATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The raw response is saved before its code is checked, so a failed reply is
                // stored too.
                PrefUtils.putString(Constans.USERDATA, response, context);

                AppLog.d("用户数据response===" + response);

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String return_code = object.getString("return_code");
                        // Only code 200 moves on to registering the device token. Any other code
                        // ends the flow with the dialog hidden.
                        if (return_code.equals("200")) {
                            MyToast.makeText("登录成功！");
                            loadUmengToken();
                        } else {
                            MyToast.makeText("登录失败，请重新登录！");
                            hideDialog();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Also runs on every response; a parsed UserDetail is saved in USER_MSG as JSON.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<UserDetail>>() {
                }.getType(), new HttpCallback<UserDetail>() {
                    @Override
                    public void success(UserDetail data) {

                        if (data != null) {
                            PrefUtils.putString(Constans.USER_MSG, JsonUtils.getInstance().toJson(data), context);
                        }
                    }

                    @Override
                    public void failed(int errorCode) {
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideDialog();
                MyToast.makeText("登录失败，请重新登录！");
            }
        }, ApiUtils.commenMap(this, msgMap));
    }


    /**
     * Last step of the chain. It sends the access token and the stored device token, and acts only
     * on a successful reply.
     */
    private void loadUmengToken() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("device_token", PrefUtils.getString(Constans.UMENG_TOKEN, this));

        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.LOAD_UMENG_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // From the guide, the main screen is started and this activity stays open with its
                // dialog. Otherwise the activities ExitApplication tracks are closed, the dialog
                // is hidden and this screen finishes.
                if (isGuide) {
                    Intent intent = new Intent(LoginActivity.this, NewBranovikZalraviaMainActivity.class);
                    intent.putExtra("guide_come", registerSucess);
                    startActivity(intent);
                } else {
                    ExitApplication.getInstance().allActivityExitApp_Login();
                    hideDialog();
                    finish();
                }

                // Sent in both cases, with "loginsucess" set to true.
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.all.broadcast.LOGIN_ACTION").
                        putExtra("loginsucess", true));


            }
        }, ApiUtils.commenMap(this, map));
    }


    private String secret = "SECRET_PLACEHOLDER";

    /**
     * Builds a signed activation request from the stored uid and task id, the package name, event
     * code 3 and device identifiers. The signature is computed over the map as it stands, so
     * "sign" itself is not part of the signed data.
     */
    private void xiaoyuzhuanqian() {

        //小余赚钱的一次激活接口
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefUtils.getString(Constans.XIAOYU_UID, context));
        map.put("task_id", PrefUtils.getString(Constans.TASK_ID, context));
        map.put("pkg", "disk.micro.com.microdisk");// [提交应用包名]该字段为应用包名;
        map.put("event", "3");//  3、开启   4、关闭   5、安装   6、卸载
        map.put("imei", AndroidUtils.getEmi(context));// [设备imei号码]长度最多15位的数字字符串类型, 使用IMEI注册的任务该字段必填
        map.put("mac", AndroidUtils.getWiFiMac(context));// [设备MAC地址]长度最多的12位字符串类型 使用MAC注册的任务该字段必填
        map.put("sign", secret(secret, map));


        Log.d("AndyOn", "uid==" + PrefUtils.getString(Constans.XIAOYU_UID, context));
        Log.d("AndyOn", "task_id==" + PrefUtils.getString(Constans.TASK_ID, context));

        VolleryUtils.get("http://yu.allfree.cc/index/index/xyAndroid/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("AndyOn", "打开激活response===" + response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, map);
    }


    /**
     * Builds an MD5 signature. The first character's byte sum mod 10 gives a split index qumo, and
     * the sorted parameter string is placed between secret[0, qumo) and the rest. For example, if
     * the secret starts with 'A' (65), qumo is 5, so the first five characters go before the
     * parameters and the remainder after. The secret must be at least qumo characters long or
     * substring throws. A null or empty secret returns a fixed message string instead of a digest.
     */
    public static String secret(String secret, Map<String, String> map) {

        if (secret == null || TextUtils.isEmpty(secret)) {

            return "secret不能为空！";
        } else {
            String s = secret.substring(0, 1);
            int ascii = stringToAscii(s);
            int qumo = ascii % 10;
            String jiequ_jiami = secret.substring(0, qumo);
            String jiequ_jiami_2 = secret.substring(qumo, secret.length());

            //系统时间（必须）
            map.put("timestamp", (System.currentTimeMillis() / 1000) + "");

            //排序
            String pinjieData = Utils.sortString_key(map);
            String secretPinJin = jiequ_jiami + pinjieData + jiequ_jiami_2;

            String hexdigest = MD5.hexdigest(secretPinJin);
            return hexdigest;
        }
    }


    //将字符串各字节的数值相加 A=65
    public static int stringToAscii(String value) {
        int sum = 0;
        // Java bytes are signed, so any byte above 127 in the default-charset encoding adds a
        // negative amount to the sum.
        byte[] bytestr = value.getBytes();// 得到一个系统默认的字节数组
        for (int i = 0; i < bytestr.length; i++) {
            sum += bytestr[i];
        }
        return sum;
    }
}
