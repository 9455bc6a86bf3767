/*
 * Fills an info screen with a fixed title, the app version name from AndroidUtils and three rows
 * that each open a web page. The activity is the click listener for all four clickable rows, and
 * onClick dispatches on the view id. A long press on the logo shows a toast.
 */
package disk.micro.ui.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.ChannelUtil;
import disk.micro.utils.MyToast;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_aboutkujin)
    RelativeLayout rlAboutkujin;
    @Bind(R.id.rl_risk)
    RelativeLayout rlRisk;
    @Bind(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @Bind(R.id.tv_versionName)
    TextView tvVersionName;
    @Bind(R.id.img_logo)
    ImageView imgLogo;

    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_aboutus;
    }

    @Override
    public void initView() {
        tvTitle.setText("关于我们");
        // Only the back row is registered in initView; the three link rows get their listeners in
        // setListener, and all four clicks arrive at onClick.
        lvBack.setOnClickListener(this);
    }

    @Override
    public void setListener() {
        super.setListener();
        tvVersionName.setText(AndroidUtils.getVersionName(this));
        rlAboutkujin.setOnClickListener(this);
        rlRisk.setOnClickListener(this);
        rlFeedback.setOnClickListener(this);

        imgLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The toast shows the channel returned by ChannelUtil.freshChannel; returning
                // false reports the long press as not consumed.
                MyToast.makeText("渠道＝" + ChannelUtil.freshChannel(AboutUsActivity.this));
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Each of the three rows opens WebViewActivity with a "url" extra that ApiUtils.getUrl
            // builds from a different constant: ABOUT_BRANOVIK, RISKTIP or FEEDBACK.
            case R.id.rl_aboutkujin:
                Intent intent_aboutkujin = new Intent(this, WebViewActivity.class);
                intent_aboutkujin.putExtra("url", ApiUtils.getUrl(ApiUtils.ABOUT_BRANOVIK));
                startActivity(intent_aboutkujin);
                break;
            case R.id.rl_risk:
                Intent intent_risk = new Intent(this, WebViewActivity.class);
                intent_risk.putExtra("url", ApiUtils.getUrl(ApiUtils.RISKTIP));
                startActivity(intent_risk);
                break;
            case R.id.rl_feedback:
                Intent intent_back = new Intent(this, WebViewActivity.class);
                intent_back.putExtra("url", ApiUtils.getUrl(ApiUtils.FEEDBACK));
                startActivity(intent_back);
                break;
            case R.id.lv_back:
                // The back row closes this screen instead of starting another one.
                finish();
                break;
        }
    }
}
