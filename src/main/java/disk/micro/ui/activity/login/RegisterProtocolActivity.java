/*
 * Shows the registration agreement and only lets the user move on to RegisterActivity after
 * ticking it. The tick state lives in isCheck. The lv_login row flips it and swaps the two tick
 * images, and tv_register reads it before opening the next screen.
 */
package disk.micro.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ExitApplication;
import disk.micro.utils.MyToast;

/**
 * 注册协议
 */
public class RegisterProtocolActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_goHome)
    TextView tvGoHome;
    @Bind(R.id.img_check)
    ImageView imgCheck;
    @Bind(R.id.img_nocheck)
    ImageView imgNocheck;
    @Bind(R.id.lv_login)
    LinearLayout lvLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_protocal)
    TextView tvProtocal;
    private boolean isCheck;

    @Override
    public int getLayoutId() {
        return R.layout.activity_registerprotocol;
    }

    @Override
    public void initView() {
        // Joins ExitApplication's login-activity list, the same list RegisterActivity adds itself
        // to.
        ExitApplication.getInstance().addLoginActivity(this);

    }

    @Override
    public void setListener() {
        super.setListener();
        tvRegister.setOnClickListener(this);
        lvBack.setOnClickListener(this);
        lvLogin.setOnClickListener(this);
        tvGoHome.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.lv_login:
                // Both images change on each tap, so exactly one of them is visible afterwards.
                // The colour of the register text follows the tick state.
                if (!isCheck) {
                    isCheck = true;
                    imgNocheck.setVisibility(View.GONE);
                    imgCheck.setVisibility(View.VISIBLE);
                    tvRegister.setTextColor(getResources().getColor(R.color.color_white));
                } else {
                    isCheck = false;
                    imgNocheck.setVisibility(View.VISIBLE);
                    imgCheck.setVisibility(View.GONE);
                    tvRegister.setTextColor(getResources().getColor(R.color.color_reagister));
                }
                break;
            case R.id.tv_register:
                // Without the tick, a toast asks the user to read the risk notice and this screen
                // stays open.
                if (isCheck) {
                    startActivity(RegisterActivity.class);
                } else {
                    MyToast.makeText("请阅读风险提示");
                }
                break;
            case R.id.tv_goHome:
                // Opens LoginActivity without finishing this screen.
                startActivity(LoginActivity.class);
                break;
        }
    }
}
