/*
 * Agent registration screen: it shows the stored mobile number, requests an SMS code for the
 * current access token, and submits the entered name and code to register the user as an agent. A
 * shared Timer and the time field drive a 120-second resend countdown on the send button, and
 * sendCode refuses another request while that countdown runs. A successful registration stores a
 * flag in preferences and closes the agent flow through ExitApplication.
 */
package disk.micro.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.ExitApplication;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.CleaEditText;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 经纪人注册
 */
public class AgentLoginActivity extends BaseActivity {
    @Bind(R.id.rl_back)
    LinearLayout rlBack;
    @Bind(R.id.textView7)
    TextView textView7;
    /**
     * Holds the countdown task currently scheduled on timer; it is null until the first successful
     * code request and is checked together with time to block repeat sends.
     */
    private TimerTask timerTask = null;
    private Timer timer = new Timer();
    @Bind(R.id.ed_name)
    CleaEditText edName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.ed_code)
    CleaEditText edCode;
    @Bind(R.id.tv_sendCode)
    TextView tvSendCode;
    @Bind(R.id.tv_agentRegister)
    TextView tvAgentRegister;
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agentlogin;
    }

    @Override
    public void initView() {
        // Registers this activity with ExitApplication so the agent exit call made after a
        // successful registration can reach it.
        ExitApplication.getInstance().addAgentActivity(this);
        tvPhone.setText(PrefUtils.getString(Constans.MOBILE, this));
    }

    @Override
    public void setListener() {
        super.setListener();
        // Kept for the register response callback, where this refers to the anonymous listener
        // rather than the activity.
        context = this;
        rlBack.setOnClickListener(this);
        tvSendCode.setOnClickListener(this);
        tvAgentRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sendCode:
                sendCode();
                break;
            case R.id.tv_agentRegister:
                register();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }
  //发送验证码
    private void sendCode() {
        // A countdown is active while a task exists and time is 0 or more; the tick that shows 0
        // drops time to -1, and only then is a new request allowed.
        if (timerTask != null && time >= 0) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.AGENT_LOGIN_CODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppLog.d("经纪人注册获取验证码===" + s);
                try {
                    JSONObject jsonObject =new JSONObject(s);
                    if (jsonObject.has("return_msg")){
                        String  return_msg =  jsonObject.getString("return_msg");
                        MyToast.makeText("获取验证码成功");
                        // Only return_code 200 starts the resend countdown; any other code shows
                        // the server's return_msg.
                        if (jsonObject.getString("return_code").equals("200")){
                            startCountDown();
                        }else {
                            MyToast.makeText(return_msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, map));
    }
  private void startCountDown() {
        if (timerTask != null) {
            timerTask.cancel();
        }
        // A cancelled TimerTask cannot be scheduled again, so each countdown builds a new task;
        // the UI update goes through runOnUiThread because Timer ticks on its own thread.
        timerTask = new TimerTask() {
            @Override
            public void run() {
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
                        // Trace: the ticks show 120, 119, ... 1 with the resend text, restore the
                        // button label at 0, and the next tick sees -1 and cancels the task.
                        time--;
                    }
                });
            }
        };
        // Reset before scheduling so the first tick, run at once with delay 0, shows 120; ticks
        // then repeat every 1000 ms.
        time = 120;
        timer.schedule(timerTask, 0, 1000);
    }
    private int time = 120;
    //经纪人注册
   private void register() {
        String trim = edName.getText().toString().trim();
        // Name and code are checked in that order and only one toast is shown; the request is sent
        // only when both are non-empty after trimming.
        if (TextUtils.isEmpty(trim)){
            MyToast.makeText("请输入姓名！");
        }else{
            String trim1 = edCode.getText().toString().trim();
            if (TextUtils.isEmpty(trim1)){
                MyToast.makeText("请输入短信验证码");
            }else {
                showDialog();
                Map<String ,String > map =new HashMap<>();
                map.put("name",trim);
                map.put("verifycode",trim1);
                map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
                VolleryUtils.get(ApiUtils.getUrl(ApiUtils.AGENT_LOGIN), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        AppLog.d("经纪人注册==="+s);
                        hideDialog();
                        try {
                            JSONObject jsonObject =new JSONObject(s);
                            if (jsonObject.has("return_code")){
                                String return_msg = jsonObject.getString("return_msg");
                                // On 200 the agent-success flag is saved, this screen finishes and
                                // the agent exit is called; other codes show return_msg and leave
                                // the screen open for another try.
                                if (jsonObject.getString("return_code").equals("200")){
                                    PrefUtils.putBoolean(Constans.LOGIN_AGENT_SUCESS,true,context);
                                    hideDialog();
                                    finish();
                                    ExitApplication.getInstance().allActivityExitApp_Agent();
                                    MyToast.makeText("注册成功！");
                                }else {
                                    MyToast.makeText(return_msg);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },ApiUtils.commenMap(this,map));
            }
        }
    }

}
