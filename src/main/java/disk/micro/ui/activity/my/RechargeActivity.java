/*
 * Recharge screen where the user picks an amount and a payment method, then moves on to
 * WeixinPayActivity. The six preset amount buttons and the amount input all write the same money
 * string, and the last one used wins. Two rows toggle the payment method through isSelectCard and
 * isSelect, which are always flipped together. The confirm button forwards money to
 * WeixinPayActivity and adds an isAli flag when isSelect is not "weixin". On setup, the title is
 * set, a balance string is copied from the launching intent, and a GET request to the RECHARGE
 * endpoint is issued.
 */
package disk.micro.ui.activity.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import disk.micro.ui.entity.Recharge;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.VolleryUtils;

public class RechargeActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    /**
     * Preset amount buttons. onClick gives the tapped one the bg_login background with white text,
     * resets the other five to bg_ed with grey text, and stores the matching amount in money.
     */
    @Bind(R.id.tv_5000)
    TextView tv5000;
    @Bind(R.id.tv_3000)
    TextView tv3000;
    @Bind(R.id.tv_1000)
    TextView tv1000;
    @Bind(R.id.tv_500)
    TextView tv500;
    @Bind(R.id.tv_300)
    TextView tv300;
    @Bind(R.id.tv_100)
    TextView tv100;
    /**
     * Free-form amount input. Its text replaces money after every edit.
     */
    @Bind(R.id.ed_money)
    EditText edMoney;
    @Bind(R.id.img_alipay)
    ImageView imgAlipay;
    /**
     * Paired check and no-check icons for the two payment rows. onClick shows one icon of each
     * pair and hides the other.
     */
    @Bind(R.id.img_noselect)
    ImageView imgNoselect;
    @Bind(R.id.img_alicheck)
    ImageView imgAlicheck;
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.img_wechat)
    ImageView imgWechat;
    @Bind(R.id.img_nowecheck)
    ImageView imgNowecheck;
    @Bind(R.id.img_wecheck)
    ImageView imgWecheck;
    @Bind(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @Bind(R.id.tv_service)
    TextView tvService;
    @Bind(R.id.tv_okPay)
    TextView tvOkPay;
    /**
     * Payment method key. onClick sets it to "card" or "weixin", and only "weixin" avoids the
     * isAli extra when paying.
     */
    private String isSelect = "card";
    /**
     * Amount sent on confirm, kept as a string. It starts at "5000" and may hold arbitrary typed
     * text, including "".
     */
    private String money = "5000";


    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Reads the extra named "money" and shows it in tvMoney. A missing extra yields null, which
     * TextView displays as empty text.
     */
    @Override
    public void initView() {
        tvTitle.setText("充值");
        tvMoney.setText(getIntent().getStringExtra("money"));
        // Starts the network fetch from setup. The UI above does not wait on its result.
        getRechange();
    }


    /**
     * The activity itself handles every click, dispatched by view id in onClick. super.setListener
     * is called first so that any listeners set up by BaseActivity are kept.
     */
    @Override
    public void setListener() {
        super.setListener();
        tvOkPay.setOnClickListener(this);
        tvService.setOnClickListener(this);
        lvBack.setOnClickListener(this);
        imgWecheck.setOnClickListener(this);
        imgNowecheck.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        rlWechat.setOnClickListener(this);
        tv5000.setOnClickListener(this);
        tv3000.setOnClickListener(this);
        tv1000.setOnClickListener(this);
        tv500.setOnClickListener(this);
        tv300.setOnClickListener(this);
        tv100.setOnClickListener(this);
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every change to the input, including deletions, and clears all preset
            // highlights. For example, typing "250" leaves no preset lit and sets money to "250".
            // Clearing the field sets money to "", which makes the confirm button do nothing.
            @Override
            public void afterTextChanged(Editable editable) {
                tv5000.setBackgroundResource(R.drawable.bg_ed);
                tv5000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv3000.setBackgroundResource(R.drawable.bg_ed);
                tv3000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv1000.setBackgroundResource(R.drawable.bg_ed);
                tv1000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv500.setBackgroundResource(R.drawable.bg_ed);
                tv500.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv300.setBackgroundResource(R.drawable.bg_ed);
                tv300.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv100.setBackgroundResource(R.drawable.bg_ed);
                tv100.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                // Assigned last, so typed text overrides an earlier preset tap. A later preset tap
                // overrides it in turn, even though the field still shows the typed text.
                money = editable.toString();
            }
        });

    }


    /**
     * True while the WeChat row is selected and false (the default) while the Alipay row is,
     * matching isSelect being "weixin" or "card".
     */
    private boolean isSelectCard;

    /**
     * Dispatches by view id. Ids with no case here fall through the switch without any effect.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                finish();
                break;
            // Each preset case writes all six backgrounds and colours rather than only the
            // previous selection, so the highlight stays consistent whichever button was lit
            // before.
            case R.id.tv_5000:
                tv5000.setBackgroundResource(R.drawable.bg_login);
                tv5000.setTextColor(getResources().getColor(R.color.color_white));
                tv3000.setBackgroundResource(R.drawable.bg_ed);
                tv3000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv1000.setBackgroundResource(R.drawable.bg_ed);
                tv1000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv500.setBackgroundResource(R.drawable.bg_ed);
                tv500.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv300.setBackgroundResource(R.drawable.bg_ed);
                tv300.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv100.setBackgroundResource(R.drawable.bg_ed);
                tv100.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                money = "5000";
                break;
            case R.id.tv_3000:
                tv5000.setBackgroundResource(R.drawable.bg_ed);
                tv5000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv3000.setBackgroundResource(R.drawable.bg_login);
                tv3000.setTextColor(getResources().getColor(R.color.color_white));
                tv1000.setBackgroundResource(R.drawable.bg_ed);
                tv1000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv500.setBackgroundResource(R.drawable.bg_ed);
                tv500.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv300.setBackgroundResource(R.drawable.bg_ed);
                tv300.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv100.setBackgroundResource(R.drawable.bg_ed);
                tv100.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                money = "3000";
                break;
            case R.id.tv_1000:
                tv5000.setBackgroundResource(R.drawable.bg_ed);
                tv5000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv3000.setBackgroundResource(R.drawable.bg_ed);
                tv3000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv1000.setBackgroundResource(R.drawable.bg_login);
                tv1000.setTextColor(getResources().getColor(R.color.color_white));
                tv500.setBackgroundResource(R.drawable.bg_ed);
                tv500.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv300.setBackgroundResource(R.drawable.bg_ed);
                tv300.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv100.setBackgroundResource(R.drawable.bg_ed);
                tv100.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                money = "1000";
                break;
            case R.id.tv_500:
                tv5000.setBackgroundResource(R.drawable.bg_ed);
                tv5000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv3000.setBackgroundResource(R.drawable.bg_ed);
                tv3000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv1000.setBackgroundResource(R.drawable.bg_ed);
                tv1000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv500.setBackgroundResource(R.drawable.bg_login);
                tv500.setTextColor(getResources().getColor(R.color.color_white));
                tv300.setBackgroundResource(R.drawable.bg_ed);
                tv300.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv100.setBackgroundResource(R.drawable.bg_ed);
                tv100.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                money = "500";
                break;
            case R.id.tv_300:
                tv5000.setBackgroundResource(R.drawable.bg_ed);
                tv5000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv3000.setBackgroundResource(R.drawable.bg_ed);
                tv3000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv1000.setBackgroundResource(R.drawable.bg_ed);
                tv1000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv500.setBackgroundResource(R.drawable.bg_ed);
                tv500.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv300.setBackgroundResource(R.drawable.bg_login);
                tv300.setTextColor(getResources().getColor(R.color.color_white));
                tv100.setBackgroundResource(R.drawable.bg_ed);
                tv100.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                money = "300";
                break;
            case R.id.tv_100:
                tv5000.setBackgroundResource(R.drawable.bg_ed);
                tv5000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv3000.setBackgroundResource(R.drawable.bg_ed);
                tv3000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv1000.setBackgroundResource(R.drawable.bg_ed);
                tv1000.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv500.setBackgroundResource(R.drawable.bg_ed);
                tv500.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv300.setBackgroundResource(R.drawable.bg_ed);
                tv300.setTextColor(getResources().getColor(R.color.color_textgreyBlack));
                tv100.setBackgroundResource(R.drawable.bg_login);
                tv100.setTextColor(getResources().getColor(R.color.color_white));
                money = "100";
                break;
            // Acts only when WeChat is currently selected, so tapping the row that is already
            // selected changes nothing. It shows the Alipay check, hides its no-check icon, shows
            // WeChat's no-check icon, and sets isSelect back to "card".
            case R.id.rl_alipay:
                if (isSelectCard) {
                    imgAlicheck.setVisibility(View.VISIBLE);
                    imgNoselect.setVisibility(View.GONE);
                    imgWecheck.setVisibility(View.GONE);
                    imgNowecheck.setVisibility(View.VISIBLE);
                    isSelectCard = false;
                    isSelect = "card";
                }
                break;
            // Mirror of the Alipay case: it runs only while isSelectCard is false, then swaps the
            // icons and sets isSelect to "weixin".
            case R.id.rl_wechat:
                if (!isSelectCard) {
                    imgAlicheck.setVisibility(View.GONE);
                    imgNoselect.setVisibility(View.VISIBLE);
                    imgWecheck.setVisibility(View.VISIBLE);
                    imgNowecheck.setVisibility(View.GONE);
                    isSelectCard = true;
                    isSelect = "weixin";
                }
                break;
            case R.id.tv_service:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.CALL_BUTTON"); //调用系统拨号
                startActivity(intent);
                break;
            // Both branches open WeixinPayActivity with the money string. They differ only in the
            // boolean isAli extra, which is added when isSelect is anything other than "weixin".
            // Only emptiness of money is checked, so an empty amount opens nothing.
            case R.id.tv_okPay:
                if (isSelect.equals("weixin")) {
                    Intent in = new Intent(this, WeixinPayActivity.class);
                    if (!TextUtils.isEmpty(money)) {
                        in.putExtra("money", money);
                        startActivity(in);
                    }
                } else {
                    Intent in = new Intent(this, WeixinPayActivity.class);
                    if (!TextUtils.isEmpty(money)) {
                        in.putExtra("money", money);
                        in.putExtra("isAli", true);
                        startActivity(in);
                    }
                }
                break;
        }
    }

    /**
     * 获取充值数据
     */
    private void getRechange() {
        // GET request to the RECHARGE URL built by ApiUtils. Only a success listener is supplied,
        // and null is passed in the error-listener position.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.RECHARGE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The anonymous TypeToken subclass keeps the generic type ResultTO<Recharge>, so
                // JsonDataUtils can parse the JSON into that type before calling success or
                // failed.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Recharge>>() {
                }.getType(), new HttpCallback<Recharge>() {
                    // The parsed Recharge data is received here. Nothing in this activity reads
                    // it.
                    @Override
                    public void success(Recharge data) {

                    }

                    // Given the code passed on to HttpCallback. This activity takes no action on
                    // it.
                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, null);
    }


}
