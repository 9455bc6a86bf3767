/*
 * Runs a forgot-password screen. On start it loads a picture captcha, then the user enters a phone
 * number and the captcha answer to request an SMS code, and finally submits a new password with
 * that code. Clicks on the back area, the send-code text, the refresh icon and the submit text all
 * go through onClick to finish, sendCode, getImgCode or sumitPwd. Each server reply is parsed as
 * JSON, and a return_code of "200" counts as success; any other code shows return_msg and reloads
 * the captcha. The fields timerTask and time are shared by sendCode and startCountDown, so a new
 * SMS request is refused while the 120-second countdown runs.
 */
package disk.micro.ui.activity.login;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ImgCode;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.ExitApplication;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.CleaEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import branovik.zalravia.PicassoUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码页面
 */
public class ChangePwActivity extends BaseActivity {
    @Bind(R.id.ed_code)
    CleaEditText edCode;
    @Bind(R.id.tv_sendCode)
    TextView tvSendCode;
    @Bind(R.id.ed_pw)
    CleaEditText edPw;
    @Bind(R.id.ed_pwOK)
    CleaEditText edPwOK;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.lv_imgBack)
    LinearLayout lvImgBack;
    @Bind(R.id.ed_phone)
    CleaEditText edPhone;
    @Bind(R.id.ed_graph)
    EditText edGraph;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.img_refresh)
    ImageView imgRefresh;
    /**
     * One animation cycle turns the refresh icon 720 degrees in 1200 ms at a constant rate, which
     * is 600 ms per full turn.
     */
    static final int ROTATION_ANIMATION_DURATION = 1200;
    static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();
    /**
     * Built once in initView and started by a refresh click. getImgCode's response clears it, so
     * the icon spins until the captcha request answers.
     */
    private Animation mRotateAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_changepw;
    }

    @Override
    public void initView() {
        // Pivots of 0.5 relative to self spin the icon around its own centre. INFINITE with
        // RESTART repeats until clearAnimation is called.
        mRotateAnimation = new RotateAnimation(0.0f, 720.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
        mRotateAnimation.setDuration(ROTATION_ANIMATION_DURATION);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        // The first captcha is requested here, so an image can be shown before the user asks for
        // an SMS code.
        getImgCode();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvImgBack.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
        // The activity itself is the listener for all four views, and onClick tells them apart by
        // view id.
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendCode:
                sendCode();
                break;
            case R.id.lv_imgBack:
                finish();
                break;
            case R.id.tv_submit:
                sumitPwd();
                break;
            case R.id.img_refresh:
                imgRefresh.startAnimation(mRotateAnimation);
                getImgCode();
                break;
        }
    }
 //获取图形验证码
    private void getImgCode() {
        // No parameters of its own are added; the empty map is handed to ApiUtils.commenMap
        // together with this activity.
        Map<String, String> map = new HashMap<>();
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.IMG_CODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The bound views are null-checked because the response can arrive when the fields
                // are no longer set.
                if (imgRefresh != null) {
                    imgRefresh.clearAnimation();
                }
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<ImgCode>>() {
                }.getType(), new HttpCallback<ImgCode>() {
                    @Override
                    public void success(ImgCode img) {
                        if (imgCode != null) {
                            imgCode.setVisibility(View.VISIBLE);
                        }
                        // A missing payload or an empty codeimg leaves the previous picture in
                        // place. Otherwise the codeimg string is loaded into imgCode through
                        // PicassoUtils.
                        if (img == null || TextUtils.isEmpty(img.getCodeimg())) {
                            return;
                        }
                        PicassoUtils.getInstance().picassoUrlImg(ChangePwActivity.this, img.getCodeimg(), imgCode);
                    }

                    // Nothing is done on failure, so the old picture stays and the spin has
                    // already been stopped above.
                    @Override
                    public void failed(int code) {

                    }
                });

            }
        }, ApiUtils.commenMap(this, map));

    }
 //刷新AccessToken
    private void refreshAccessToken() {
        // Sends the stored refresh token to the OAuth token endpoint with
        // grant_type=refresh_token. Only access_token is written back, under
        // Constans.ACCESS_TOKEN, and the stored refresh token is left as it was.
        String refreshToken = PrefUtils.getString(Constans.REFRESH_TOKEN, this);
        String url = ApiUtils.UAT + "/api/oauth/token?client_id=YOUR_CLIENT_ID&" +
                "client_secret=YOUR_CLIENT_SECRET&grant_type=refresh_token&" +
                "refresh_token=" + refreshToken;
        VolleryUtils.postBody(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A reply without access_token, or one that fails to parse, leaves the saved
                    // access token unchanged. Errors from the request are ignored.
                    if (jsonObject != null && jsonObject.has("access_token")) {
                        String access_token = jsonObject.getString("access_token");
                        PrefUtils.putString(Constans.ACCESS_TOKEN, access_token, ChangePwActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, null);
    }
  //发送验证码
    private void sendCode() {
        // timerTask stays non-null after the first countdown, so time decides the outcome. While
        // time >= 0 a countdown is running and the click is ignored. After the tick at 0 and the
        // cancelling tick, time is -2, and a new request goes through.
        if (timerTask != null && time >= 0) {
            return;
        }
        String trim = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            MyToast.makeText("请输入手机号！");
        } else {
            // Only the length is checked, so any 11-character input passes as a phone number.
            if (trim.length() != 11) {
                MyToast.makeText("请输入正确的手机号！");
            } else {
                String trim1 = edGraph.getText().toString().trim();
                if (TextUtils.isEmpty(trim1)) {
                    MyToast.makeText("请输入图形验证码");
                } else {
                    showDialog();
                    Map<String, String> map = new HashMap<>();
                    // The captcha answer is sent as resultCode and the phone as mobile, and both
                    // go through commenMap.
                    map.put("resultCode", trim1);
                    map.put("mobile", trim);
                    VolleryUtils.get(ApiUtils.getUrl(ApiUtils.FORGET_PWD), new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            hideDialog();
                            Log.d("LoginDebug", "验证短信验证吗是否正确response===" + s);
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A reply without return_code does nothing more, because the
                                // dialog is already hidden. JSON errors are only printed.
                                if (jsonObject.has("return_code")) {
                                    String return_msg = jsonObject.getString("return_msg");
                                    if (jsonObject.getString("return_code").equals("200")) {
                                        // The countdown starts only on "200". On any other code
                                        // the captcha field is cleared and a new picture is
                                        // fetched, so the next attempt needs a fresh answer.
                                        startCountDown();
                                        MyToast.makeText("发送成功！");
                                    } else {
                                        MyToast.makeText(return_msg);
                                        hideDialog();
                                        edGraph.setText("");
                                        getImgCode();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, ApiUtils.commenMap(this, map));

                }
            }
        }
    }
    /**
     * Countdown state: time holds the seconds left and timerTask is the current ticking task. One
     * Timer instance is reused for every countdown.
     */
    private TimerTask timerTask = null;
    private Timer timer = new Timer();
    private int time = 120;
    /**
     * Cancels any earlier task, resets time to 120, and schedules a tick every 1000 ms starting at
     * once. The ticks show "120秒后重发" down to "1秒后重发", then "发送验证码" at 0, and the next tick (time
     * -1) cancels the task.
     */
    private void startCountDown() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on a background thread, so the label change and the decrement of
                // time are posted to the UI thread. That is also where sendCode reads time.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (time < 0) {
                            timerTask.cancel();
                        } else {
                            if (time > 0) {
                                tvSendCode.setText(time + "秒后重发");
                            } else if (time == 0) {
                                tvSendCode.setText("发送验证码");
                            }
                        }
                        time--;
                    }
                });
            }
        };
        // time is reset before scheduling, so the first posted tick already reads 120.
        time = 120;
        timer.schedule(timerTask, 0, 1000);
    }
    //点击提交,修改密码
    private void sumitPwd() {
        // The checks run in order: phone, captcha, SMS code, password length 6 to 12,
        // confirmation, equality. The first failing check shows a toast and stops. For example, a
        // password "abc12" (5 characters) gets "请输入6-12位密码".
        String number = edPhone.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            MyToast.makeText("请输入手机号！");
        } else {
            if (number.length() != 11) {
                MyToast.makeText("请输入正确的手机号！");
            } else {
                // The captcha input must be non-empty here, though only newPassword, mobile and
                // verifyCode go into the request.
                String trim1 = edGraph.getText().toString().trim();
                if (TextUtils.isEmpty(trim1)) {
                    MyToast.makeText("请输入图形验证码");
                } else {
                    // The SMS code is not trimmed, unlike the other inputs, so it is sent exactly
                    // as typed.
                    String code = edCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        MyToast.makeText("请输入短信验证码");
                    } else {
                        String pw = edPw.getText().toString().trim();
                        if (TextUtils.isEmpty(pw)) {
                            MyToast.makeText("请输入密码");
                        } else {
                            if (pw.trim().length()<6||pw.trim().length()>12){
                                MyToast.makeText("请输入6-12位密码");
                            }else {
                                String  pwOk1= edPwOK.getText().toString().trim();
                                if (TextUtils.isEmpty(pwOk1)){
                                    MyToast.makeText("请输入确认密码");
                                }else {
                                    if (pwOk1.length()<6||pwOk1.trim().length()>12){
                                        MyToast.makeText("请输入6-12位密码");
                                    }else {
                                        // Both values were trimmed before this comparison, so
                                        // surrounding spaces do not cause a mismatch.
                                        if (pw.equals(pwOk1)){
                                            showDialog();
                                            Map<String, String> map = new HashMap<>();
                                            map.put("newPassword", pwOk1);
                                            map.put("mobile", number);
                                            map.put("verifyCode", code);
                                            // Posts a body built by ApiUtils.commenString, while
                                            // the captcha and SMS requests use commenMap with GET.
                                            VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.UPDATE_PW), new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String s) {
                                                    Log.d("LoginDebug", "验证短信验证吗是否正确response===" + s);
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(s);
                                                        if (jsonObject.has("return_code")) {
                                                            String return_msg = jsonObject.getString("return_msg");
                                                            if (jsonObject.getString("return_code").equals("200")) {
                                                                // The saved password is replaced only when this
                                                                // phone matches the saved mobile, so remembered
                                                                // credentials for another number stay as they were.
                                                                if (number.equals(PrefUtils.getString(Constans.MOBILE, ChangePwActivity.this))) {
                                                                    PrefUtils.putString(Constans.PWSSWORD, pwOk1, ChangePwActivity.this);
                                                                }
                                                                hideDialog();
                                                                // The activity is passed to
                                                                // ExitApplication.addLoginActivity before
                                                                // LoginActivity is opened; it is not finished here.
                                                                ExitApplication.getInstance().addLoginActivity(ChangePwActivity.this);
                                                                startActivity(LoginActivity.class);
                                                                MyToast.makeText("成功！");
                                                            } else {
                                                                // On failure a new captcha picture is fetched but
                                                                // the captcha field keeps its text, unlike the
                                                                // failure path in sendCode.
                                                                hideDialog();
                                                                getImgCode();
                                                                MyToast.makeText(return_msg);
                                                            }
                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }, ApiUtils.commenString(this, map));
                                        }else {
                                            MyToast.makeText("密码不一致");
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    //更新UI图形验证码
    Handler myHandler=new Handler(){
        @Override  
        public void handleMessage(Message msg) {  
            // A message with what == 1 carries a Bitmap in obj, which is shown in imgCode and made
            // visible. Other values only reach super. The Handler is created during field
            // initialisation, so it is bound to the thread that constructs the activity.
            switch (msg.what) {  
                  
                case 1:  
                	imgCode.setImageBitmap((Bitmap)msg.obj);
                	imgCode.setVisibility(View.VISIBLE);
                    break;
            }  
            super.handleMessage(msg);  
        }  
    };
}
