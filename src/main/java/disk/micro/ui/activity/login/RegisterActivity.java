/*
 * Runs the phone-number registration screen: it shows an image captcha, requests an SMS code with
 * a resend countdown, asks the server to check that code, and then posts the registration. Taps go
 * through onClick. tv_sendCode leads to sendCode and, on success, to startCountDown. tv_register
 * leads to verifyCode, which calls register only after the server accepts the SMS code. Each
 * server reply is read as JSON with return_code and return_msg, and the string "200" counts as
 * success. The timerTask and time fields together block repeat sends while a countdown runs, and
 * isGuide, read from the launching intent, changes where back, login and a successful registration
 * lead.
 */
package disk.micro.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ImgCode;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.ExitApplication;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import zalravia.NewBranovikZalraviaMainActivity;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    //手机号码
    @Bind(R.id.ed_phone)
    EditText edPhone;
    //图形验证码
    @Bind(R.id.ed_graph)
    EditText edGraph;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.ed_code)
    EditText edCode;
    @Bind(R.id.tv_sendCode)
    TextView tvSendCode;
    //密码
    @Bind(R.id.ed_pw)
    EditText edPw;
    @Bind(R.id.ed_pwOK)
    EditText edPwOK;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.lv_login)
    LinearLayout lvLogin;
    @Bind(R.id.img_refresh)
    ImageView imgRefresh;
    /**
     * Spin animation for the captcha refresh icon; it repeats forever, so it only stops when
     * getImgCode's response clears it.
     */
    private Animation mRotateAnimation;
    static final int ROTATION_ANIMATION_DURATION = 1200;
    static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();
    @Bind(R.id.img_closepwd)
    ImageView imgClosepwd;
    @Bind(R.id.lv_closepwd)
    LinearLayout lvClosepwd;
    /**
     * isSlectClose is true while the password field shows plain text; isGuide is the "guide_view"
     * intent extra and is fixed for the activity's life.
     */
    private boolean isSlectClose, isGuide;
    private Context context;
    /**
     * Non-null once a countdown has started; together with time it decides whether sendCode may
     * send again.
     */
    private TimerTask timerTask = null;
    private Timer timer = new Timer();
    /**
     * Seconds left on the resend countdown; it ends at -1 when a countdown finishes on its own,
     * which lets sendCode send again.
     */
    private int time = 120;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        context = this;
        //图形验证码
        mRotateAnimation = new RotateAnimation(0, 720,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // Two full turns (0 to 720 degrees) about the icon's centre every 1200 ms at constant
        // speed, restarting from 0 on each repeat.
        mRotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
        mRotateAnimation.setDuration(ROTATION_ANIMATION_DURATION);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        isGuide = getIntent().getBooleanExtra("guide_view",false);
        //设置推公告
        if (isGuide) {
            // Arriving from the guide flow records the GUIDE_PUNLISH flag in preferences before
            // anything else happens.
            PrefUtils.putBoolean(Constans.GUIDE_PUNLISH,true,context);
        }

        // Registers this screen with ExitApplication's login-activity list, then loads the first
        // captcha image straight away.
        ExitApplication.getInstance().addLoginActivity(this);
        getImgCode();
    }

    @Override
    public void setListener() {
        super.setListener();
        rlBack.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        lvLogin.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        imgRefresh.setOnClickListener(this);
        lvClosepwd.setOnClickListener(this);
    }

    /**
     * 获取图形验证码
     */
    private void getImgCode() {
        // The params map is empty; ApiUtils.commenMap builds the request parameters around it.
        Map params = new HashMap<>();
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.IMG_CODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取图形验证码response===" + response);
                // Stops the refresh spin as soon as any response arrives, before the body is
                // parsed, so the icon stops even if no image follows.
                if (imgRefresh != null) imgRefresh.clearAnimation();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<ImgCode>>() {
                }.getType(), new HttpCallback<ImgCode>() {
                    @Override
                    public void success(ImgCode data) {
                        // Loads the image only when the server sent a non-empty codeimg value;
                        // otherwise the old captcha stays on screen.
                        if (data != null && !TextUtils.isEmpty(data.getCodeimg())) {
                            AppLog.d("url===" + data.getCodeimg());
                            GlideUtils.loadImg_code(RegisterActivity.this, data.getCodeimg(), imgCode);
                        }
                    }

                    @Override
                    public void failed(int statusCode) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, params));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sendCode://发送验证码
                sendCode();
                break;
            case R.id.rl_back:
                // In the guide flow, going back opens NewBranovikZalraviaMainActivity instead of
                // just closing this screen.
                if (isGuide){
                    startActivity(NewBranovikZalraviaMainActivity.class);
                }else {
                    finish();
                }
                break;
            case R.id.lv_login://已有账户
                // The "isGuide" extra is passed on so that LoginActivity knows it sits in the
                // guide flow.
                if (isGuide){
                    Intent mIntent = new Intent(this,LoginActivity.class);
                    mIntent.putExtra("isGuide",true);
                    startActivity(mIntent);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lv_closepwd:
                // Toggles between hidden and visible password input and swaps the eye icon to
                // match; only edPw changes, not edPwOK.
                if (isSlectClose) {
                    imgClosepwd.setBackgroundResource(R.mipmap.login_icon_close);
                    isSlectClose = false;
                    edPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    isSlectClose = true;
                    imgClosepwd.setBackgroundResource(R.mipmap.login_icon_open);
                    edPw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
            case R.id.tv_register:
                verifyCode();
                break;
            case R.id.img_refresh:
                getImgCode();
                // Starts the spin after the request is sent; the response handler in getImgCode
                // clears it.
                imgRefresh.startAnimation(mRotateAnimation);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void sendCode() {
        // Blocks a new request while a countdown runs. For example, just after a send, time is
        // between 120 and 0 and the tap is ignored; after the task stops itself, time is below 0
        // and a send is allowed again.
        if (timerTask != null && time >= 0) {
            return;
        }
        String mobile = edPhone.getText().toString().trim();
        String resultCode = edGraph.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            MyToast.makeText("请输入手机号！");
            return;
        }
        // Only the length is checked, so any 11-character input passes; the captcha text must also
        // be non-empty.
        if (mobile.length() != 11) {
            MyToast.makeText("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(resultCode)) {
            MyToast.makeText("请输入图形验证码！");
            return;
        }
        Map params = new HashMap<>();
        params.put("resultCode", resultCode);
        params.put("msgType", ApiUtils.DEFAULT);
        params.put("mobile", mobile);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REGISTER_CODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_msg")) {
                        String return_msg = jsonObject.getString("return_msg");
                        String return_code = jsonObject.getString("return_code");
                        // On "200" the countdown starts and the captcha is reloaded, since the
                        // server expects a fresh one for the next request. On "10027" the server
                        // message is shown and the captcha is reloaded. Any other code, or a reply
                        // without return_msg, has no visible effect.
                        if (return_code.equals("200")) {
                            MyToast.makeText("获取验证码成功");
                            startCountDown();
                            getImgCode();
                        } else if (return_code.equals("10027")) {
                            MyToast.makeText(return_msg);
                            getImgCode();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, params));
    }

    private void startCountDown() {
        // Cancels any earlier task so two tasks never decrement time at once.
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the text view is updated on
                // the UI thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Trace from 120: the first tick shows "120秒后重发", and ticks down to 1 show
                        // the seconds left. At 0 the button reads "发送验证码" again. At -1 the task
                        // cancels itself, and the decrement leaves time at -2.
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
        // Reset before scheduling, because the first run happens at once with a delay of 0 and
        // then every 1000 ms.
        time = 120;
        timer.schedule(timerTask, 0, 1000);// 每隔一秒执行一次
    }

    /**
     * 验证验证码是否正确
     */
    private void verifyCode() {
        // Repeats sendCode's phone and captcha checks, then checks the password and the SMS code.
        // Only non-empty fields are sent to the server.
        final String mobile = edPhone.getText().toString().trim();
        String resultCode = edGraph.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            MyToast.makeText("请输入手机号！");
            return;
        }
        if (mobile.length() != 11) {
            MyToast.makeText("请输入正确的手机号！");
            return;
        }
        if (TextUtils.isEmpty(resultCode)) {
            MyToast.makeText("请输入图形验证码！");
            return;
        }
        final String tradePassword = edPw.getText().toString().trim();
        if (TextUtils.isEmpty(tradePassword)) {
            MyToast.makeText("密码不能为空！");
            return;
        }
        // Rejects passwords longer than 12 characters after trimming; the message mentions 6 to
        // 12, but only the upper limit is enforced here.
        if (tradePassword.trim().length() > 12) {
            MyToast.makeText("请输入6-12位密码！");
            return;
        }
        final String verifyCode = edCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            MyToast.makeText("请输入短信验证码");
            return;
        }
        Map params = new HashMap<>();
        params.put("code", verifyCode);
        params.put("mobile", mobile);
        // The dialog is not hidden when the code is accepted, so it stays visible during the
        // chained register request; register or this handler's failure branch hides it.
        showDialog();
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.MSG_CODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("验证短信验证吗是否正确response===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_code")) {
                        String return_msg = jsonObject.getString("return_msg");
                        String return_code = jsonObject.getString("return_code");
                        if (return_code.equals("200")) {
                            // Registration runs only after the server confirms the SMS code;
                            // mobile, tradePassword and verifyCode are final so this listener can
                            // capture them.
                            register(mobile, tradePassword, verifyCode);
                        } else {
                            MyToast.makeText(return_msg);
                            hideDialog();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, params));
    }

    /**
     * 注册
     *
     * @param mobile
     * @param tradePassword
     * @param verifyCode
     */
    private void register(final String mobile, final String tradePassword, String verifyCode) {
        Map params = new HashMap<>();
        // 选填的经纪人手机号
        String brokermobile = edPwOK.getText().toString().trim();
        // The optional broker mobile is read from edPwOK. It is sent only when it is non-empty,
        // and it must then be at least 10 characters, otherwise the dialog left open by verifyCode
        // is closed and the request is dropped.
        if (!TextUtils.isEmpty(brokermobile)) {
            if (brokermobile.trim().length() < 10) {
                MyToast.makeText("请输入正确的手机号！");
                hideDialog();
                return;
            }
            params.put("brokermobile", brokermobile);
        }
        params.put("mobile", mobile);
        params.put("tradePassword", tradePassword);
        params.put("verifyCode", verifyCode);
        // Unlike the GET calls, this is a POST whose body is built by ApiUtils.commenString from
        // the same map.
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.REGISTER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("注册response===" + response);
                // Hides the dialog whatever the result, including replies that turn out not to be
                // valid JSON.
                hideDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_code")) {
                        String return_msg = jsonObject.getString("return_msg");
                        String return_code = jsonObject.getString("return_code");
                        // On success the screen closes first. In the guide flow the mobile and
                        // password are saved to preferences and LoginActivity opens with
                        // "registerSucess" set; outside it the user simply returns to the previous
                        // screen.
                        if (return_code.equals("200")) {
                            hideDialog();
                            finish();
                            if (isGuide){
                                PrefUtils.putString(Constans.MOBILE, mobile, context);
                                PrefUtils.putString(Constans.PWSSWORD, tradePassword, context);
                                Intent mIntent = new Intent(RegisterActivity.this,LoginActivity.class);
                                mIntent.putExtra("registerSucess",true);
                                startActivity(mIntent);
                            }
                             MyToast.makeText("注册成功！");
                        } else {
                            MyToast.makeText(return_msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenString(this, params));
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is handled here; other keys go to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (isGuide){
            startActivity(NewBranovikZalraviaMainActivity.class);
        }else {
            finish();
        }
        // Returning true consumes the back press, so the default back handling does not also run
        // after the custom navigation.
        return true;
    }
}
