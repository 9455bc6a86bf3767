/*
 * Runs a tap-through guide drawn as stacked layers over one root layout. initView starts a pulsing
 * animation on the highlight images and gives each highlight a click listener that hides the
 * current layer, shows the next one and swaps the background of rlGuide_main. The main path runs
 * from imgHight to the market layer, then through imgHight_three, imgHight_buy and imgHight_ok to
 * imgPositionOrder, which reveals imgGetVoucher. The old flag from the launching intent, together
 * with the stored mobile number, decides where imgGetVoucher and imgeSkip send the user.
 */
package disk.micro.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import de.hdodenhof.circleimageview.CircleImageView;

import disk.micro.ui.activity.login.RegisterActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.Constans;
import disk.micro.utils.PrefUtils;

import zalravia.NewBranovikZalraviaMainActivity;

public class GuideActivity extends BaseActivity {

    @Bind(R.id.img_selectmoney)
    ImageView imgSelectmoney;
    @Bind(R.id.img_rate_1)
    CircleImageView imgRate1;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.img_1)
    ImageView img1;
    @Bind(R.id.lv_1)
    LinearLayout lv1;
    @Bind(R.id.img_rate_2)
    CircleImageView imgRate2;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.img_2)
    ImageView img2;
    @Bind(R.id.lv_2)
    LinearLayout lv2;
    @Bind(R.id.img_rate_3)
    CircleImageView imgRate3;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.img_3)
    ImageView img3;
    @Bind(R.id.lv_3)
    LinearLayout lv3;
    @Bind(R.id.img_rate_4)
    CircleImageView imgRate4;
    @Bind(R.id.img_hight)
    ImageView imgHight;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.img_4)
    ImageView img4;
    @Bind(R.id.lv_4)
    LinearLayout lv4;
    @Bind(R.id.img_rate_5)
    CircleImageView imgRate5;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.img_5)
    ImageView img5;
    @Bind(R.id.lv_5)
    LinearLayout lv5;
    @Bind(R.id.id_stickynavlayout_indicator)
    LinearLayout idStickynavlayoutIndicator;
    @Bind(R.id.img_tengdency)
    ImageView imgTengdency;
    @Bind(R.id.rl_market)
    RelativeLayout rlMarket;
    @Bind(R.id.rl_guide_main)
    RelativeLayout rlGuide_main;
    @Bind(R.id.img_hight_3)
    ImageView imgHight3;
    @Bind(R.id.rl_guide_main_3)
    RelativeLayout rlGuideMain3;
    @Bind(R.id.img_hight_4)
    ImageView imgHight4;
    @Bind(R.id.rl_voucher)
    RelativeLayout rlVoucher;
    @Bind(R.id.img_hight_5)
    ImageView imgHight5;
    @Bind(R.id.rl_guide_main_4)
    RelativeLayout rlGuideMain4;
    @Bind(R.id.img_positionOrder)
    ImageView imgPositionOrder;
    @Bind(R.id.rl_guide_main_5)
    RelativeLayout rlGuideMain5;
    @Bind(R.id.img_getVoucher)
    ImageView imgGetVoucher;
    @Bind(R.id.img_hight_6)
    ImageView imgHight_6;
    @Bind(R.id.imge_skip)
    ImageView imgeSkip;
    @Bind(R.id.img_hight_three)
    ImageView imgHight_three;
    @Bind(R.id.lv_bottom_buy)
    RelativeLayout lvBottom_buy;
    @Bind(R.id.img_hight_buy)
    ImageView imgHight_buy;
    @Bind(R.id.img_buy_down)
    ImageView imgBuy_down;
    @Bind(R.id.img_buy_title)
    ImageView imgBuy_title;
    @Bind(R.id.img_hight_ok)
    ImageView imgHight_ok;
    @Bind(R.id.rl_okbuy)
    RelativeLayout rlKkbuy;
    @Bind(R.id.img_buy_title_guide)
    ImageView imgBuy_title_guide;


    /**
     * Set at the start of initView so the anonymous listeners can pass this activity to PrefUtils.
     */
    private Context context;
    /**
     * Read once from the "old" intent extra and defaults to false when the launcher omits it. It
     * picks the branch in both the voucher listener and the skip listener.
     */
    private boolean old;//是否等于true 为就用户 否则为新用户
    /**
     * Becomes true only after the position-order step. From then on pressing Back opens the main
     * activity.
     */
    private boolean isMain;//引导页面是否返回上一界面


    /**
     * The layout must contain every id bound through the Bind annotations, or binding fails before
     * the guide shows.
     */
    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_guide;
    }

    /**
     * Only starts animations and wires listeners, so no layer changes until the user taps. The
     * starting visibility of each layer comes from the layout file.
     */
    @Override
    public void initView() {
        context = this;
        old = getIntent().getBooleanExtra("old", false);

        // anim_hight is loaded anew for each view rather than shared, so each highlight runs its
        // own instance.
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_hight);
        imgHight.setAnimation(mAnimation);
        mAnimation.start();

        // First step: hides the money picker and the indicator, shows the market layer, and starts
        // the pulse on the later highlights. imgHight_ok already got an animation in initView, and
        // a fresh one replaces it here.
        imgHight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                imgSelectmoney.setVisibility(View.GONE);
                idStickynavlayoutIndicator.setVisibility(View.GONE);
                rlMarket.setVisibility(View.VISIBLE);

                ScaleAnimation scaleAnimation
                        = new ScaleAnimation(0, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 0);
                scaleAnimation.setDuration(2000);
                scaleAnimation.setFillBefore(true);

                AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                alphaAnimation.setDuration(2000);
                alphaAnimation.setFillAfter(true);

                AnimationSet animationSet = new AnimationSet(true);
                animationSet.addAnimation(scaleAnimation);
                animationSet.addAnimation(alphaAnimation);


                mAnimation = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.anim_hight);
                imgHight_6.setAnimation(mAnimation);
                mAnimation.start();

                mAnimation = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.anim_hight);
                imgHight_three.setAnimation(mAnimation);
                mAnimation.start();

                mAnimation = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.anim_hight);
                imgHight_buy.setAnimation(mAnimation);
                mAnimation.start();

                mAnimation = AnimationUtils.loadAnimation(GuideActivity.this, R.anim.anim_hight);
                imgHight_ok.setAnimation(mAnimation);
                mAnimation.start();
            }
        });


        // imgHight3, imgHight5 and imgHight_ok pulse from the start, not only after the first
        // step.
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_hight);
        imgHight3.setAnimation(mAnimation);
        mAnimation.start();


        mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_hight);
        imgHight5.setAnimation(mAnimation);
        mAnimation.start();


        mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_hight);
        imgHight_ok.setAnimation(mAnimation);
        mAnimation.start();

        //点击钱包
        imgHight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlGuideMain3.setVisibility(View.GONE);
                // Net effect: rlGuideMain3 is hidden, the background becomes buy_down, and the
                // voucher layer and rlGuideMain4 are shown.
                rlGuide_main.setBackgroundResource(R.mipmap.zalravia_buy_down);
                rlVoucher.setVisibility(View.VISIBLE);
                rlGuideMain3.setVisibility(View.GONE);
                rlGuideMain4.setVisibility(View.VISIBLE);
            }
        });

        //我的下单
        imgHight4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaches the same rlGuideMain4 step as imgHight3, but leaves the background and
                // the voucher layer unchanged.
                rlGuideMain3.setVisibility(View.GONE);
                rlGuideMain4.setVisibility(View.VISIBLE);
            }
        });
        //我的代金卷
        rlGuideMain4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends in the same layer state as the ok listener below, apart from the buy layers
                // that listener also hides.
                rlVoucher.setVisibility(View.GONE);
                rlGuideMain4.setVisibility(View.GONE);
                rlGuide_main.setBackgroundResource(R.mipmap.zalravia_guide_position);
                rlGuideMain5.setVisibility(View.VISIBLE);

            }
        });
        //持仓订单
        imgPositionOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this step, only imgGetVoucher and imgeSkip lead anywhere.
                rlGuideMain5.setVisibility(View.GONE);
                imgGetVoucher.setVisibility(View.VISIBLE);
                isMain = true;
            }
        });

        //免费领取


        imgGetVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There are three outcomes. An old user who is logged in goes to the main
                // activity. An old user with no stored mobile number, and every new user, go to
                // RegisterActivity with guide_view set, and this activity then finishes.
                if (old) {//老用户
                    String mobile = PrefUtils.getString(Constans.MOBILE, context);
                    // A stored mobile number counts as logged in. TextUtils.isEmpty treats null
                    // and an empty value alike, so a missing key counts as logged out.
                    if (!TextUtils.isEmpty(mobile)) {//已经登陆
                        // Recorded only for a logged-in old user before opening the main activity
                        // with "guide_come" set. This activity is not finished, so it stays on the
                        // back stack.
                        PrefUtils.putBoolean(Constans.GUIDE_TO_HOME,true,context);
                        Intent intent = new Intent(GuideActivity.this, NewBranovikZalraviaMainActivity.class);
                        intent.putExtra("guide_come", true);
                        startActivity(intent);
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    } else {//没有登陆
                        // finish() removes the guide from the back stack, so pressing Back in
                        // registration does not return here, unlike the logged-in branch above.
                        Intent intent = new Intent(GuideActivity.this, RegisterActivity.class);
                        intent.putExtra("guide_view", true);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    //新用户
                    Intent intent = new Intent(GuideActivity.this, RegisterActivity.class);
                    intent.putExtra("guide_view", true);
                    startActivity(intent);
                    finish();
                }
            }
        });


        //跳过
        imgeSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before the branch, so it is set for both old and new users
                // who skip.
                PrefUtils.putBoolean(Constans.GUIDE_PUNLISH, true, context);
                if (old) {//老用户
                    // An old user is simply returned to the screen that launched the guide.
                    finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                } else {
                    //新用户
                    startActivity(NewBranovikZalraviaMainActivity.class);
                    // Unlike the old-user branch, this branch makes no finish() call here.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            }
        });

        //点击市场下方
        imgHight_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves from the market step to the buy step: the k_line background is shown with
                // the bottom buy bar, its highlight and imgBuy_down, and the market layer is
                // hidden.
                rlGuide_main.setBackgroundResource(R.mipmap.k_line);
                lvBottom_buy.setVisibility(View.VISIBLE);
                imgHight_buy.setVisibility(View.VISIBLE);
                rlMarket.setVisibility(View.GONE);
                imgBuy_down.setVisibility(View.VISIBLE);
            }
        });

        //点击买入
        imgHight_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the buy-bar layers with the buy title, the voucher layer and the okbuy
                // layer. imgHight_buy hides itself, so it cannot be tapped twice.
                rlGuide_main.setBackgroundResource(R.mipmap.img_buy);
                imgBuy_title.setVisibility(View.VISIBLE);
                lvBottom_buy.setVisibility(View.GONE);
                imgBuy_down.setVisibility(View.GONE);
                imgHight_buy.setVisibility(View.GONE);

                rlVoucher.setVisibility(View.VISIBLE);
                rlKkbuy.setVisibility(View.VISIBLE);
                imgBuy_title_guide.setVisibility(View.VISIBLE);

            }
        });

        //点击我知道了
        imgHight_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the position step and hides every layer the buy step showed,
                // so imgPositionOrder becomes reachable without passing through rlGuideMain4.
                rlVoucher.setVisibility(View.GONE);
                rlGuideMain4.setVisibility(View.GONE);
                rlGuide_main.setBackgroundResource(R.mipmap.zalravia_guide_position);
                rlGuideMain5.setVisibility(View.VISIBLE);

                rlKkbuy.setVisibility(View.GONE);
                imgBuy_title.setVisibility(View.GONE);
                imgBuy_title_guide.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Holds only the most recently loaded animation. Each view keeps its own reference, so
     * overwriting this field stops nothing.
     */
    Animation mAnimation = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the user holds Back down, the first event has repeat count 0 and opens the main
        // activity. Later repeats have counts of 1, 2 and so on, so they do not open it again.
        if (isMain && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            startActivity(NewBranovikZalraviaMainActivity.class);
        }
        // The key event still goes on to default handling, such as Back closing this activity.
        // When isMain is set, the main activity is started before that happens.
        return super.onKeyDown(keyCode, event);
    }
}
