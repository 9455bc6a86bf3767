/*
 * Displays the real name and identity card number from a RealName parcelable passed as the
 * "realname" intent extra, under a fixed title. The back row closes the screen.
 */
package zalravia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;

import zalravia.model.RealName;

/**
 * 实名认证的界面
 */

public class RealNameActivity extends BaseActivity{
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_realname)
    TextView tvRealname;
    @Bind(R.id.tv_realnameCode)
    TextView tvRealnameCode;
    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_realname;
    }

    @Override
    public void initView() {
        tvTitle.setText("实名认证");
        RealName realName=getIntent().getParcelableExtra("realname");
        // Without the extra, both text views keep whatever text the layout gives them.
        if(realName!=null){
            tvRealname.setText(realName.getRealName());
            tvRealnameCode.setText(realName.getIdentityCard());

        }
        lvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
