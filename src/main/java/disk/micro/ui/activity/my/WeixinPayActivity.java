/*
 * Shows a payment code image for topping up, in an Alipay or a WeChat variant chosen by the
 * "isAli" Intent extra. initView sets the texts for the chosen variant and calls getRechargeImg.
 * That method posts the stored access token and the "money" extra as the amount. On success it
 * loads the returned payUrl into imgTwocode through GlideUtils.
 */
package disk.micro.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.RechargePay;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.HashMap;
import java.util.Map;

public class WeixinPayActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_step)
    TextView tvStep;
    @Bind(R.id.img_recharge)
    ImageView imgRecharge;
    @Bind(R.id.img_twocode)
    ImageView imgTwocode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_weixinpay;
    }

    @Override
    public void initView() {
        // A missing extra defaults to false, which gives the WeChat variant.
        boolean isAli = getIntent().getBooleanExtra("isAli", false);
        if (isAli) {
            lvBack.setOnClickListener(this);
            tvTitle.setText("支付宝充值");
            tvStep.setText("打开支付宝－扫一扫，点击右上角相册按钮（如下图所示）");
            // Only the Alipay variant replaces the step text and instruction image; the WeChat
            // branch keeps the layout's own.
            imgRecharge.setBackground(getResources().getDrawable(R.mipmap.alipay_step));
            getRechargeImg();
        } else {
            lvBack.setOnClickListener(this);
            tvTitle.setText("微信充值");
            getRechargeImg();
        }
        tvRight.setText("返回首页");

        // This listener replaces the one set in either branch, so the back container always just
        // finishes the screen.
        lvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getRechargeImg() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        // Sends the "money" extra unchanged as the amount string; it is null when the extra is
        // absent.
        params.put("amount", getIntent().getStringExtra("money"));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.GET_RECHARGE_IMG), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                JsonDataUtils.getResult(response, new TypeToken<ResultTO<RechargePay>>() {
                }.getType(), new HttpCallback<RechargePay>() {
                    @Override
                    public void success(RechargePay data) {
                        // Nothing is shown when the response has no data or no payUrl, and
                        // failures are ignored.
                        if (data != null && data.getPayUrl() != null) {
                            GlideUtils.loadImg(WeixinPayActivity.this, data.getPayUrl(), imgTwocode);
                        }
                    }

                    @Override
                    public void failed(int status) {

                    }
                });
            }
        }, ApiUtils.commenString(this, params));
    }
}
