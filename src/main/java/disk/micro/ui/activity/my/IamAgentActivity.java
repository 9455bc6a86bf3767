/*
 * Declares the views of the activity_iamagent layout as ButterKnife-bound fields and returns that
 * layout from getLayoutId; the fourteen fields are filled when IamAgentActivity$$ViewBinder.bind
 * runs.
 */
package disk.micro.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import de.hdodenhof.circleimageview.CircleImageView;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;

/**
 * 我是代理
 *
 */
public class IamAgentActivity extends BaseActivity {
    /**
     * The fields stay package-private because IamAgentActivity$$ViewBinder, in the same package,
     * assigns them directly; making one private would break that assignment.
     */
    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.tv_agentname)
    TextView tvAgentname;
    @Bind(R.id.tv_allprofit)
    TextView tvAllprofit;
    @Bind(R.id.tv_thisweek)
    TextView tvThisweek;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.img_position)
    ImageView imgPosition;
    @Bind(R.id.rl_myposition)
    RelativeLayout rlMyposition;
    @Bind(R.id.img_voucher)
    ImageView imgVoucher;
    @Bind(R.id.rl_myvoucher)
    RelativeLayout rlMyvoucher;
    @Bind(R.id.img_agent_3)
    ImageView imgAgent3;
    @Bind(R.id.tv_allmoney)
    TextView tvAllmoney;
    @Bind(R.id.img_more_1)
    ImageView imgMore1;
    @Bind(R.id.rl_myallasset)
    RelativeLayout rlMyallasset;
    @Bind(R.id.tv_login)
    TextView tvLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_iamagent;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {

    }
}
