/*
 * Shows the state of an agent application. getLayoutId sets a black status bar and returns the
 * layout. initView adds the activity to the agent list kept by ExitApplication's single instance
 * and sets the title. Only when the "audit_status" extra is "-1" does it switch the image and
 * texts to the rejected state and show the share-agent link. That link opens AgentLoginActivity,
 * and the back bar finishes the activity.
 */
package disk.micro.ui.activity.my.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import disk.micro.ui.activity.login.AgentLoginActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ExitApplication;

public class AgentStatusActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_agent)
    ImageView imgAgent;
    @Bind(R.id.tv_text_1)
    TextView tvText1;
    @Bind(R.id.tv_text_2)
    TextView tvText2;
    @Bind(R.id.tv_text_3)
    TextView tvText3;
    @Bind(R.id.tv_shareagent)
    TextView tvShareagent;

    @Override
    public int getLayoutId() {
        // The status bar is styled inside getLayoutId, so it runs every time the layout id is
        // requested, not only once.
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_agentstatus;
    }

    @Override
    public void initView() {
        ExitApplication.getInstance().addAgentActivity(this);
        tvTitle.setText("经纪人");
        String audit_status = getIntent().getStringExtra("audit_status");
        // A missing extra, or any value other than "-1", keeps the layout's own default image,
        // texts and visibility. The null check comes first so that a missing extra never reaches
        // equals.
        if (audit_status != null && audit_status.equals("-1")) {
            imgAgent.setBackgroundResource(R.mipmap.agent_refuse);
            tvText3.setVisibility(View.VISIBLE);
            tvText1.setText("抱歉，你未能通过审核");
            tvText2.setText("有任何疑问，可以与客服联系");
            tvShareagent.setVisibility(View.VISIBLE);
        }

        // This listener is attached even while the link may still be hidden; it can only be
        // clicked once the rejected branch has made it visible.
        tvShareagent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(AgentLoginActivity.class);
            }
        });


        lvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
