/*
 * Builds the account ("My") screen: the user's avatar, name and phone, the available and frozen
 * balances, an unread-message badge and an unused-voucher count, with each row or button opening
 * its screen or the login screen. In onResume the screen first shows a cached user profile when a
 * preference flag asks for it, and then starts the user-data, balance and message-count requests,
 * which run independently. When a request reports a token problem, the code refreshes the token or
 * logs in again with the stored mobile and password, saves the new tokens and calls getUserMeg
 * again. The flags isRefesh and isCapitalRefresh limit these retries so that a failing request
 * does not keep triggering itself. A receiver for the "position.sucess" broadcast reloads the user
 * data and balances, then registers a fresh receiver in its own place.
 */
package zalravia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.my.AboutUsActivity;
import disk.micro.ui.activity.my.IncomeAndExpensesDetailActivity;
import disk.micro.ui.activity.my.MessageActivity;
import disk.micro.ui.activity.my.MyDataActivity;
import disk.micro.ui.activity.my.MyVoucherActivity;
import disk.micro.ui.activity.my.WebRedirectActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.callback.MyPositionCallback;
import disk.micro.ui.entity.Capital;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.UserDetail;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.UpdateNew;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.NumberAnimTextView;
import disk.micro.view.msgview.BadgeView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import branovik.zalravia.PicassoUtils;
import branovik.zalravia.activity.TakeDeliveryActivity;
import branovik.zalravia.activity.ZalraViaMyOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

import zalravia.activity.TransactionHisToryNewActivity;

/*
* 我的页面 改版
* */
public class MyZalraviaNewFragment extends MyBaseFragment {
    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_availableBalance)
    NumberAnimTextView tvAvailableBalance;
    @Bind(R.id.tv_whthdraw)
    TextView tvWhthdraw;
    @Bind(R.id.tv_rechager)
    TextView tvRechager;
    @Bind(R.id.card_rechager)
    LinearLayout cardRechager;
    @Bind(R.id.img_information)
    ImageView imgInformation;
    @Bind(R.id.lv_msg)
    LinearLayout lvMsg;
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
    @Bind(R.id.rl_myallasset)
    RelativeLayout rlMyallasset;
    @Bind(R.id.img_agent_2)
    ImageView imgAgent2;
    @Bind(R.id.rl_history)
    RelativeLayout rlHistory;
    @Bind(R.id.img_agent_4)
    ImageView imgAgent4;
    @Bind(R.id.rl_detailofincome)
    RelativeLayout rlDetailofincome;
    @Bind(R.id.rl_onlineservice)
    RelativeLayout rlOnlineservice;
    @Bind(R.id.img_agent_6)
    ImageView imgAgent6;
    @Bind(R.id.rl_newuser)
    RelativeLayout rlNewuser;
    @Bind(R.id.img_agent_5)
    ImageView imgAgent5;
    @Bind(R.id.rl_aboutOur)
    RelativeLayout rlAboutOur;
    @Bind(R.id.rl_voucherNum)
    RelativeLayout rlVoucherNum;
    @Bind(R.id.tv_numVoucher)
    TextView tvNumVoucher;

    /**
     * Set to true on the recharge path and to false on the withdraw path, each time after the
     * refresh-token check has passed.
     */
    private boolean isWithDraw;
    /**
     * onResume fills the photo, nickname and mobile from the cached profile; realName and
     * identityCard come only from a successful getUserMeg response. All five are passed as extras
     * when the avatar opens MyDataActivity.
     */
    private String userPhoto, nickname, mobile, realName, identityCard; //用户头像 昵称 手机号 真实名 身份证号码

    @Bind(R.id.view_view)
    View viewView;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;   //检查更新
    /**
     * Always points at the most recently registered receiver, because each onReceive unregisters
     * this instance and registerCloseReceiver then replaces it with a new one.
     */
    MyReceiver receiver = null;

    private boolean isLogin; // 是否已经登陆
    /**
     * Becomes true once profile data has been shown, either from the cached copy in onResume or
     * from a getUserMeg response with code "200". Together with a stored mobile it decides whether
     * tapping the avatar or the name goes to the profile screen or to login.
     */
    private boolean isMyData;
    private boolean isDialogShow;
    /**
     * No code in this class changes it, so every onResume calls getUserMeg.
     */
    private boolean isAgent = true;
    /**
     * Red round badge attached to the message row; hidden whenever the known unread count is zero
     * or less.
     */
    private BadgeView badgeView;
    public MyPositionCallback callback;
    /**
     * Loaded only when the first-registration animation plays.
     */
    Animation mAnimation = null;

    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    /**
     * Set only after refreshToken succeeds and never cleared here. Once set, getUserMeg stops
     * reacting to the two retry codes, so the fragment refreshes the token successfully from that
     * path at most once. A failed refresh leaves it false, so a later response can try again.
     */
    private boolean isRefesh; //是否refeshted
    /**
     * Cleared on each onResume. The first non-"200" balance response sets it before calling
     * refreshToken_getMsg, so a chain of failing balance requests triggers one refresh per resume
     * instead of looping.
     */
    private boolean isCapitalRefresh; //资金信息是否已刷新过token
    @Bind(R.id.img_first_voucher)
    ImageView imgFirst_voucher;

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_fragment_myyigounew;
    }

    /**
     * Attaches the badge to the message row, starts the user-data request, registers the broadcast
     * receiver and, after a first registration, plays the one-time voucher highlight animation.
     */
    @Override
    public void initView() {
        badgeView = new BadgeView(getActivity());
        // Count 0 and GONE at start; getUserMeg, onResume and getMsgNum show the badge once a
        // positive count arrives.
        badgeView.setTextColor(getActivity().getResources().getColor(R.color.color_white))
                .setWidthAndHeight(15, 15).setTextStyle()
                .setBadgeBackground(getActivity().getResources().getColor(R.color.color_red))
                .setTextSize(8)
                .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                .setBadgeCount(0).setShape(1/*圆*/).setMargin(0, -15, 0, 0).bind(lvMsg);
        badgeView.setVisibility(View.GONE);

        // Sends nothing unless an access token is already stored.
        getUserMeg();
        registerCloseReceiver(getActivity());

        // Shrinks from full size to nothing, with the pivot at the view's bottom-right corner (1.0
        // of its own width and height), over 2000 ms.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.0f, 1.0f, 0.0f, ScaleAnimation.RELATIVE_TO_SELF, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 1.0f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillBefore(true);

        // The REGISTER_FIRST flag is cleared right away, so the animation and the forced voucher
        // count of "1" appear only on the first initView after it was set.
        if (PrefUtils.getBoolean(Constans.REGISTER_FIRST, false, getActivity())) {
            mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_hight);
            imgFirst_voucher.setVisibility(View.VISIBLE);
            PrefUtils.putBoolean(Constans.REGISTER_FIRST, false, getActivity());
            rlVoucherNum.setVisibility(View.VISIBLE);
            tvNumVoucher.setText("1");

            mAnimation = AnimationUtils.loadAnimation(getActivity(),
                    R.anim.anim_hight);
            mAnimation.start();

            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(2000);
            alphaAnimation.setFillAfter(true);

            // The shared-interpolator set runs the shrink and the fade together for 2000 ms.
            // fillAfter on the fade keeps the image transparent, and the listener then sets it to
            // GONE so it no longer takes space.
            final AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(scaleAnimation);
            animationSet.addAnimation(alphaAnimation);

            imgFirst_voucher.startAnimation(animationSet);
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    imgFirst_voucher.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Shows the signed-out state, reloads the profile from the cache when one of the update flags
     * is set, and then starts the network refreshes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The reset runs only when both the mobile and the password are empty. If only one of them
        // is stored, the previous name and balances stay on screen until the requests below
        // replace them.
        if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity())) && TextUtils.isEmpty(PrefUtils.getString(Constans.PWSSWORD, getActivity()))) {
            tvName.setText("登录/注册");
            tvPhone.setText("");
            tvAvailableBalance.setText("0.00");
            tvAllmoney.setText("0.00");
            profileImage.setImageResource(R.mipmap.default_avatar);
            rlVoucherNum.setVisibility(View.GONE);
        }

        // Any one of four flags loads the cached profile. Three of them are cleared here so that
        // the block runs once per event; LOGIN_AGENT_SUCESS is not cleared, so while it stays true
        // the cached profile is reloaded on every resume.
        if (PrefUtils.getBoolean(Constans.UPDATE_DATA, false, getActivity()) || PrefUtils.getBoolean(Constans.LOGIN_SUCESS, false, getActivity()) ||
                PrefUtils.getBoolean(Constans.POSITION, false, getActivity()) || PrefUtils.getBoolean(Constans.LOGIN_AGENT_SUCESS, false, getActivity())) {
            PrefUtils.putBoolean(Constans.UPDATE_DATA, false, getActivity());
            PrefUtils.putBoolean(Constans.LOGIN_SUCESS, false, getActivity());
            PrefUtils.putBoolean(Constans.POSITION, false, getActivity());
            progress.setVisibility(View.VISIBLE);
            // If the cached JSON yields no object, the block is skipped and the progress bar just
            // made visible stays until a getUserMeg response or error hides it. If no access token
            // is stored, that request is not sent and the bar stays visible.
            UserDetail data = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.USER_MSG, getActivity()), UserDetail.class);
            if (data != null) {
                mobile = data.getMobile();
                nickname = data.getNickname();
                userPhoto = data.getUserPhoto();
                tvPhone.setText(data.getMobile());
                PrefUtils.putString(Constans.MOBILE, mobile, getActivity());
                // A nickname saved locally overrides the nickname from the profile.
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.NICK_NAME, getActivity()))) {
                    tvName.setText(data.getNickname());
                } else {
                    tvName.setText(PrefUtils.getString(Constans.NICK_NAME, getActivity()));
                }

                // Order of preference: the locally saved photo, then the server photo URL, then
                // the default avatar when both are empty.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.PHOTO, getActivity()))) {//本地头像
                    PicassoUtils.getInstance().picassoUrlImg(getActivity(), PrefUtils.getString(Constans.PHOTO, getActivity()), profileImage);
                } else {
                    if (TextUtils.isEmpty(userPhoto)) {//网络头像
                        profileImage.setImageResource(R.mipmap.default_avatar);
                    } else {
                        PicassoUtils.getInstance().picassoUrlImg(getActivity(), userPhoto, profileImage);
                    }
                }

                if (data.getUnread_msg_num() > 0) {
                    badgeView.setBadgeCount(data.getUnread_msg_num());
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.GONE);
                }
                // Example: an unused-ticket count of 3 shows the badge with "3"; a count of 0
                // hides it and resets the text to "0".
                if (data.getUnused_ticket_num() > 0) {
                    rlVoucherNum.setVisibility(View.VISIBLE);
                    tvNumVoucher.setText("" + data.getUnused_ticket_num());
                } else {
                    rlVoucherNum.setVisibility(View.GONE);
                    tvNumVoucher.setText("0");
                }

                isMyData = true;
                progress.setVisibility(View.GONE);
            }
        }

        // The three requests are asynchronous and their responses may arrive in any order. The
        // message count is written to the same badge by both getUserMeg and getMsgNum, so the
        // later response sets what is shown.
        if (isAgent) {
            getUserMeg();
        }
        // Reset before the balance request so that this resume may trigger one token refresh from
        // a failed balance response.
        isCapitalRefresh = false;
        getCapitalMes();
        getMsgNum();
    }

    @Override
    public void setListener() {
        super.setListener();
        tvWhthdraw.setOnClickListener(this);
        tvRechager.setOnClickListener(this);
        rlAboutOur.setOnClickListener(this);
        rlDetailofincome.setOnClickListener(this);
        rlHistory.setOnClickListener(this);
        rlMyallasset.setOnClickListener(this);
        rlMyposition.setOnClickListener(this);
        imgInformation.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        rlMyvoucher.setOnClickListener(this);//代金券
        lvMsg.setOnClickListener(this);
        tvName.setOnClickListener(this);
        rlNewuser.setOnClickListener(this);
        rlOnlineservice.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
    }


    /**
     * Routes each tap and logs an analytics event for most of them. Screens that need an account
     * fall back to LoginActivity when the relevant stored value (mobile, access token or refresh
     * token) is empty.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.profile_image://点击头像
                MobclickAgent.onEvent(getActivity(), "CLICK_PHOTO");

                // Both conditions are needed: isMyData alone could come from an earlier session,
                // and a mobile alone does not mean a profile was loaded.
                if (isMyData && !TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    Intent intent = new Intent(getActivity(), MyDataActivity.class);
                    intent.putExtra("userPhoto", userPhoto);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("realName", realName);
                    intent.putExtra("identityCard", identityCard);
                    startActivity(intent);//我的资料
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_name://姓名
                if (!isMyData || TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_rechager://充值
                MobclickAgent.onEvent(getActivity(), "my_recharge");
                // Recharge needs a refresh token and then an access token. Example: with base B
                // and token T the page is "B/?channels=android&access_token=T#/recharge/". If the
                // stored RECHARGE base is empty, nothing opens and no message is shown.
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    isWithDraw = true;
                    if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                        Intent intent_pay = new Intent(getActivity(), WebRedirectActivity.class);
                        String recharge = PrefUtils.getString(Constans.RECHARGE, getActivity()) + "/?channels=android&access_token=" + PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()) + "#/recharge/";
                        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.RECHARGE, getActivity()))) {
                            intent_pay.putExtra("url", recharge);
                            intent_pay.putExtra("isMyTitle", "充值");
                            startActivity(intent_pay);
                        }
                    } else {
                        startActivity(LoginActivity.class);
                    }
                }

                break;

            case R.id.rl_myposition://我的中奖 套餐中奖
                MobclickAgent.onEvent(getActivity(), "my_shoppingOrder");
                startActivity(ZalraViaMyOrderActivity.class);
                break;
            case R.id.rl_myvoucher://代金券
                MobclickAgent.onEvent(getActivity(), "my_voucher");
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MyVoucherActivity.class);
                }
                break;

            case R.id.tv_whthdraw://提现
                MobclickAgent.onEvent(getActivity(), "my_withdraw");
                // Posts a login with the stored mobile and password before any check below. Its
                // response arrives later and only saves new tokens and reloads the user data, so
                // the checks here use the tokens that are stored at the moment of the tap.
                getwithdraw();
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    isWithDraw = false;

                    Calendar calendar = Calendar.getInstance();
                    // Weekends are rejected with a toast before the hour check.
                    boolean weekend = TimestampUtils.isWeekend(calendar);
                    if (weekend) {
                        MyToast.makeText("非交易时间不能提现！");
                    } else {
                        // "HH" gives the 24-hour hour, so the window 9 ≤ hour ≤ 16 allows
                        // 09:00–16:59. For example, 16:45 gives 16 and is allowed, while 17:05
                        // gives 17 and shows the dialog with the 9:00-17:00 hours.
                        SimpleDateFormat df = new SimpleDateFormat("HH");//设置日期格式

                        if (Integer.parseInt(df.format(new Date())) <= 16 && Integer.parseInt(df.format(new Date())) >= 9) {
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {//有值
                                Intent intent_pay = new Intent(getActivity(), WebRedirectActivity.class);
                                // Example: base W and token T give
                                // "W/?access_token=T#/withdrawals". As with recharge, an empty
                                // WITHDRAW base opens nothing.
                                String payUrl = PrefUtils.getString(Constans.WITHDRAW, getActivity()) + "/?access_token=" + PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()) + "#/withdrawals";
                                AppLog.d("体现payUrl==" + PrefUtils.getString(Constans.WITHDRAW, getActivity()));
                                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.WITHDRAW, getActivity()))) {
                                    intent_pay.putExtra("url", payUrl);
                                    intent_pay.putExtra("isMyTitle", "提现");
                                    startActivity(intent_pay);
                                }
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        } else {
                            String msg = "提现时间：周一到周五（工作日）9:00-17:00";
                            // The dialog only informs; its single button just dismiss it.
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                            dialog.setTitle(msg);
                            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }
                    }
                }

                break;
            case R.id.lv_msg://消息
                MobclickAgent.onEvent(getActivity(), "MY_NEWS");
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(MessageActivity.class);
                }
                break;
            case R.id.rl_history://交易记录
                MobclickAgent.onEvent(getActivity(), "my_history");
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(TransactionHisToryNewActivity.class);
                }

                break;
            case R.id.rl_detailofincome://收支明细
                MobclickAgent.onEvent(getActivity(), "my_income");
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(IncomeAndExpensesDetailActivity.class);
                }

                break;

            case R.id.rl_update://检查更新
                UpdateNew.updateNew(getActivity());
                break;
            case R.id.rl_onlineservice:
                MobclickAgent.onEvent(getActivity(), "my_service");
                DialogUtils.dialogService(getActivity());

                break;
            case R.id.rl_newuser:
                // Opens the beginner guide URL from ApiUtils in the generic web view, with no
                // login check.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", ApiUtils.getUrl(ApiUtils.BEGINNER));
                startActivity(intent);
                break;
            case R.id.rl_aboutOur:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.rl_address:
                // The address screen checks the stored mobile, not a token, to decide whether the
                // user is signed in.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(TakeDeliveryActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

        }
    }

    /**
     * 用户资金信息
     */
    private void getCapitalMes() {
        // Sends the stored access token even when it is empty. A failure then comes back as a
        // non-"200" code and goes through the one-time refresh below.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CAPATIAL_MSG), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("用户资金信息====" + response);
                // Closes the dialog that MyReceiver opens before it reloads.
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // A non-"200" code hides the total-asset row and, once per resume, starts
                    // refreshToken_getMsg. The response is still passed to JsonDataUtils
                    // afterwards, and its success callback decides what is shown.
                    if (object.has("return_code") && !object.getString("return_code").equals("200")) {
                        if (!isCapitalRefresh) {
                            isCapitalRefresh = true;
                            refreshToken_getMsg();
                        }

                        if (rlMyallasset != null) {
                            rlMyallasset.setVisibility(View.GONE);
                            viewView.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Capital>>() {
                }.getType(), new HttpCallback<Capital>() {
                    @Override
                    public void success(Capital data) {
                        if (data != null) {
                            if (data.getUseableBalance() != null) {
                                if (tvAvailableBalance != null) {
                                    tvAvailableBalance.setText(data.getUseableBalance());
                                }
                                // The available balance is also saved to preferences under
                                // BALANCE_MONEY.
                                PrefUtils.putString(Constans.BALANCE_MONEY, data.getUseableBalance(), getActivity());
                            }
                            // A frozen balance that parses to zero (for example "0.00") is written
                            // to the text and the row is hidden. Any other value, or a missing
                            // one, shows the row, and the text is set only when a value exists.
                            // For example, "12.50" shows the row with "¥ 12.50".
                            if (data.getFrozenBalance() != null && Double.parseDouble(data.getFrozenBalance()) == 0) {

                                if (tvAllmoney != null) {
                                    tvAllmoney.setText("\u00A5 " + data.getFrozenBalance());
                                    if (rlMyallasset != null && viewView != null) {
                                        rlMyallasset.setVisibility(View.GONE);
                                        viewView.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (rlMyallasset != null && viewView != null) {
                                    rlMyallasset.setVisibility(View.VISIBLE);
                                    viewView.setVisibility(View.VISIBLE);
                                }
                                if (data.getFrozenBalance() != null) {
                                    tvAllmoney.setText("\u00A5 " + data.getFrozenBalance());
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * 用户个人信息
     */
    private void getUserMeg() {
        // Sends nothing when no access token is stored. In that case the progress bar is not
        // hidden from here either.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
            map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
            VolleryUtils.get(ApiUtils.getUrl(ApiUtils.USER_DATA), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AppLog.d("用户数据response===" + response);
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.has("return_code")) {
                            String code = object.getString("return_code");
                            // Code "200" marks the profile as loaded and requests the balances
                            // again. On resume this means a second balance request follows the one
                            // onResume already started.
                            if (code.equals("200")) {
                                isMyData = true;
                                getCapitalMes();
                            } else if ((code.equals("10028") || code.equals("10025")) && !isRefesh) {
                                refreshToken();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs for every response, including the ones handled above; the profile
                    // fields change only when JsonDataUtils reports success.
                    JsonDataUtils.getResult(response, new TypeToken<ResultTO<UserDetail>>() {
                    }.getType(), new HttpCallback<UserDetail>() {
                        @Override
                        public void success(UserDetail data) {
                            AppLog.d("用户资料data===" + JsonUtils.getInstance().toJson(data));
                            if (data != null) {
                                realName = data.getRealName();
                                identityCard = data.getIdentityCard();
                                mobile = data.getMobile();
                                nickname = data.getNickname();
                                userPhoto = data.getUserPhoto();
                                if (tvPhone != null && data.getMobile() != null) {
                                    tvPhone.setText(data.getMobile());
                                }
                                // Saving the mobile here is what marks the user as signed in for
                                // onResume and the address, avatar and name taps.
                                PrefUtils.putString(Constans.MOBILE, mobile, getActivity());
                                if (TextUtils.isEmpty(PrefUtils.getString(Constans.NICK_NAME, getActivity())) && tvName != null) {
                                    tvName.setText(data.getNickname());
                                } else if (tvName != null) {
                                    tvName.setText(PrefUtils.getString(Constans.NICK_NAME, getActivity()));
                                }
                                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.PHOTO, getActivity()))) {//本地头像
                                    PicassoUtils.getInstance().picassoUrlImg(getActivity(), PrefUtils.getString(Constans.PHOTO, getActivity()), profileImage);
                                } else {
                                    if (TextUtils.isEmpty(userPhoto)) {//网络头像
                                        profileImage.setImageResource(R.mipmap.default_avatar);
                                    } else if (profileImage != null && userPhoto != null) {
                                        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4,
                                        // which halves the decoded avatar's memory at the cost of
                                        // transparency.
                                        Picasso.with(getActivity())
                                                .load(userPhoto)
                                                .config(Bitmap.Config.RGB_565)
                                                .into(profileImage);
                                    }
                                }
                                if (data.getUnread_msg_num() > 0) {
                                    badgeView.setBadgeCount(data.getUnread_msg_num());
                                    badgeView.setVisibility(View.VISIBLE);
                                } else {
                                    badgeView.setVisibility(View.GONE);
                                }

                                if (data.getUnused_ticket_num() > 0) {
                                    if (rlVoucherNum != null && tvNumVoucher != null) {
                                        rlVoucherNum.setVisibility(View.VISIBLE);
                                        tvNumVoucher.setText("" + data.getUnused_ticket_num());
                                    }
                                } else {
                                    if (rlVoucherNum != null && tvNumVoucher != null) {
                                        rlVoucherNum.setVisibility(View.GONE);
                                        tvNumVoucher.setText("0");
                                    }
                                }
                            }
                        }

                        @Override
                        public void failed(int code) {

                        }
                    });
                    // The progress bar is hidden after any response, whatever its code, and also
                    // in the error listener below.
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                }
            }, ApiUtils.commenMap(getActivity(), map));

        }
    }

    /**
     * 如果获取信息刷新不成功，就重新请求一次
     */
    private void refreshToken_getMsg() {
        // Used only by the balance path. A non-"200" refresh falls back to a full login with the
        // stored credentials; a success saves both tokens and reloads the user data, which on
        // "200" requests the balances again.
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    JSONObject object_login = new JSONObject(response);
                    // A response without "return_code" throws here; the catch only prints it, and
                    // no retry follows.
                    String return_code = object_login.getString("return_code");
                    if (!return_code.equals("200")) {
                        loginGetToken();
                    } else {
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                        }.getType(), new HttpCallback<Login>() {
                            @Override
                            public void success(Login data) {
                                if (data != null) {
                                    PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), getActivity());
                                    PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), getActivity());
                                    getUserMeg();
                                }
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * 登陆获取refresh_token
     */
    private void loginGetToken() {
        // The chain this ends is a failed balance request, a failed token refresh, then this
        // login. A successful login calls getUserMeg, which requests the balances again.
        // isCapitalRefresh stays true until the next resume, so a further failure does not restart
        // the chain.
        isLogin = true;
        // Without both a stored mobile and a stored password no request is sent, and the chain
        // ends quietly.
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity())) && !TextUtils.isEmpty(PrefUtils.getString(Constans.PWSSWORD, getActivity()))) {//用户登录
            Map<String, String> map = new HashMap<>();
            map.put("mobile", PrefUtils.getString(Constans.MOBILE, getActivity()));
            map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, getActivity()));
            // Unlike the GET requests, the login parameters are sent as a request body built by
            // ApiUtils.commenString.
            VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AppLog.d("我的中获取信息失败，登陆response＝＝＝");
                    JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                    }.getType(), new HttpCallback<Login>() {
                        @Override
                        public void success(Login data) {
                            if (data != null) {
                                PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), getActivity());
                                PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), getActivity());
                                getUserMeg();
                            }
                        }

                        @Override
                        public void failed(int code) {

                        }
                    });
                }
            }, ApiUtils.commenString(getActivity(), map));
        }
    }

    /**
     * 提现之前，登陆获取refresh_token
     */
    private void getwithdraw() {
        // Sends the login even when the stored mobile or password is empty. On success both tokens
        // are replaced and the user data is reloaded.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", PrefUtils.getString(Constans.MOBILE, getActivity()));
        map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, getActivity()));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("我的中获取信息失败，登陆response＝＝＝");
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login data) {
                        if (data != null) {
                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), getActivity());
                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), getActivity());
                            getUserMeg();
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenString(getActivity(), map));
    }


    /**
     * 若刷新token不成功 需要重新刷新token
     */
    private void refreshToken() {
        // Used only by getUserMeg's retry codes. It does not read the code itself; only a success
        // reported by JsonDataUtils saves the tokens, sets isRefesh and calls getUserMeg again.
        // Setting isRefesh first is what stops getUserMeg from calling back here if the retry
        // codes come back again.
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login data) {
                        if (data != null) {
                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), getActivity());
                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), getActivity());
                            isRefesh = true;
                            getUserMeg();
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * 未读消息数
     */
    private void getMsgNum() {
        // Reads "return_data" as an integer count. When the key is missing the badge is left
        // unchanged; a value of 0 or less hides it.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.NUM), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("唯独消息数response==" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("return_data")) {
                        int return_data = jsonObject.getInt("return_data");
                        if (return_data > 0) {
                            badgeView.setBadgeCount(return_data);
                            badgeView.setVisibility(View.VISIBLE);
                        } else {
                            badgeView.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * Reloads the profile and balances only when the intent carries position=true. The dialog
     * shown first is closed by the balance response's hideDialog.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean position = intent.getBooleanExtra("position", false);
            if (position) {
                showDialog();
                getUserMeg();
                getCapitalMes();
            }
            // Unregisters through the context passed in and registers a new receiver for the same
            // action, which replaces the receiver field.
            context.unregisterReceiver(receiver);
            registerCloseReceiver(context);
        }
    }

    /** Listens for the close of a position ("position.sucess", the app's own broadcast) to refresh the balance. */
    private void registerCloseReceiver(Context context) {
        // Called once from initView and again from every onReceive, so only the newest instance is
        // kept in the receiver field.
        receiver = new MyReceiver();
        registerOwnReceiver(context, receiver, "position.sucess");
    }

}
