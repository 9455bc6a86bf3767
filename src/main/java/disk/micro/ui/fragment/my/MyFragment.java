/*
 * Shows the user's account screen: profile name, phone and avatar, usable and frozen balances, the
 * unread-message badge, the voucher count and the broker review status. It also sends each tap to
 * a feature screen, or to LoginActivity when the needed stored token is missing. onResume resets
 * the views to a logged-out look when no mobile and password are stored. It then fills them from
 * the cached profile JSON when one of four preference flags is set, and on every resume it
 * requests capital and unread-count data. The network replies drive each other: a failing code
 * starts a token refresh or a login with the stored credentials, success stores new tokens and
 * re-requests the profile, and a 200 profile reply requests capital again. The callbacks share the
 * cached URLs, audit_status and the isMyData, isAgent, isRefesh and isCapitalRetry flags, and a
 * broadcast receiver registered in initView reloads profile and capital when its position extra is
 * true.
 */
package disk.micro.ui.fragment.my;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import disk.micro.ui.activity.login.AgentLoginActivity;
import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.my.AboutUsActivity;
import disk.micro.ui.activity.my.IncomeAndExpensesDetailActivity;
import disk.micro.ui.activity.my.MessageActivity;
import disk.micro.ui.activity.my.MyDataActivity;
import disk.micro.ui.activity.my.MyVoucherActivity;
import disk.micro.ui.activity.my.TransactionHisToryActivity;
import disk.micro.ui.activity.my.agent.AgentMainActivity;
import disk.micro.ui.activity.my.agent.AgentStatusActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.callback.MyPositionCallback;
import disk.micro.ui.entity.Capital;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.UserDetail;
import disk.micro.ui.entity.eventbus.MyPosition;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的Fragment
 */

public class MyFragment extends MyBaseFragment {
    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Receives the usable balance string from the capital reply, and is reset to "0.00" when
     * onResume finds no stored mobile and password.
     */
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

    @Bind(R.id.img_agent)
    ImageView imgAgent;
    @Bind(R.id.tv_getcommission)
    TextView tvGetcommission;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.rl_myagent)
    RelativeLayout rlMyagent;
    @Bind(R.id.img_agent_3)
    ImageView imgAgent3;
    /**
     * Shows the frozen balance with a "¥ " prefix. Its row rlMyallasset is hidden when that
     * balance parses to exactly zero or when the capital reply has a non-200 code.
     */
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
    /**
     * Visible only while the latest profile reports an unused voucher count above zero; the count
     * itself goes into tvNumVoucher.
     */
    @Bind(R.id.rl_voucherNum)
    RelativeLayout rlVoucherNum;
    @Bind(R.id.tv_numVoucher)
    TextView tvNumVoucher;
    /**
     * Divider toggled together with rlMyallasset, so the total-asset row and its separator always
     * appear or vanish as a pair in the shown code.
     */
    @Bind(R.id.view_view)
    View viewView;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;
    /**
     * Shown while the cached profile is being applied in onResume. It is hidden when that cache
     * parses, or later by any profile reply or network error in getUserMeg.
     */
    @Bind(R.id.progress)
    ProgressBar progress;
    /**
     * Broker status label, chosen from audit_status: commission, pending review, rejected, or the
     * apply-to-earn-commission text for any other value.
     */
    @Bind(R.id.tv_wenzi)
    TextView tvWenzi;
    /**
     * Created and bound to lvMsg in initView. Its count comes either from the profile's
     * unread_msg_num or from getMsgNum's return_data, and any count of zero or less hides it.
     */
    private BadgeView badgeView;
    /**
     * These three fields are copied from the most recent profile, cached or live, and passed on to
     * MyDataActivity; userPhoto also goes to AgentMainActivity.
     */
    private String mobile;
    private String nickname;
    private String userPhoto;
    private boolean isDialogShow;
    /**
     * Becomes true once a profile has been applied, from the cache or from a 200 profile reply.
     * While it is false, taps on the avatar or the name open LoginActivity.
     */
    private boolean isMyData;
    /**
     * Base web-page addresses taken from the profile. The access token is concatenated directly
     * onto them, with no separator added here, before WebViewActivity is opened.
     */
    private String payUrl;
    private String withdrawUrl;
    private boolean isWithDraw;
    private boolean isLogin;
    /**
     * Set only after refreshToken succeeds, and never reset in the shown code. Once true, later
     * token-expiry codes from the profile request no longer start another refresh, which keeps
     * refresh and profile from calling each other endlessly.
     */
    private boolean isRefesh;
    /**
     * Allows refreshToken_getMsg to be tried once per failing capital sequence. onResume clears it
     * before each capital request, and a 200 capital reply clears it as well.
     */
    private boolean isCapitalRetry;

    public MyPositionCallback callback;
    /**
     * Broker review status string from the profile. It stays null until a profile carrying the
     * field arrives, and a later profile without the field keeps the earlier value. The agent-row
     * click routes on "1", "0", "-1" or anything else.
     */
    private String audit_status;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }


    /**
     * Sets up the badge, then starts the first profile request and the position broadcast
     * receiver; getUserMeg sends nothing unless an access token is stored.
     */
    @Override
    public void initView() {
        badgeView = new BadgeView(getActivity());
        // Styles a small round badge with white text on red and a top-right gravity, starting at
        // count zero, and binds it to the message row lvMsg.
        badgeView.setTextColor(getActivity().getResources().getColor(R.color.color_white))
                .setWidthAndHeight(15, 15)
                .setTextStyle()
                .setBadgeBackground(getActivity().getResources().getColor(R.color.color_red))
                .setTextSize(8).setBadgeGravity(Gravity.TOP | Gravity.RIGHT).setBadgeCount(0)
                .setShape(1).setMargin(0, -15, 0, 0).bind(lvMsg);
        // Kept hidden until a positive unread count arrives from the profile or from getMsgNum.
        badgeView.setVisibility(View.GONE);
        getUserMeg();
        registerCloseReceiver(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Treats the user as logged out only when both the stored mobile and the stored password
        // are empty; if either one exists, the previously shown values stay. The placeholders are
        // the login/register prompt, zero balances, the default avatar and the apply-now broker
        // text.
        if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity())) && TextUtils.isEmpty(PrefUtils.getString(Constans.PWSSWORD, getActivity()))) {
            tvName.setText("登录/注册");
            tvPhone.setText("");
            tvAvailableBalance.setText("0.00");
            tvAllmoney.setText("0.00");
            profileImage.setImageResource(R.mipmap.default_avatar);
            rlVoucherNum.setVisibility(View.GONE);
            tvWenzi.setVisibility(View.VISIBLE);
            tvWenzi.setText("立即申请，赚佣金");
            tvGetcommission.setText("");
        }
        // Any of four one-shot flags set elsewhere means the cached USER_MSG profile should be
        // re-applied. Each flag is cleared right away, so the next resume does not repeat the work
        // unless it is set again.
        if (PrefUtils.getBoolean(Constans.UPDATE_DATA, false, getActivity()) || PrefUtils.getBoolean(Constans.LOGIN_SUCESS, false, getActivity()) || PrefUtils.getBoolean(Constans.POSITION, false, getActivity()) || PrefUtils.getBoolean(Constans.LOGIN_AGENT_SUCESS, false, getActivity())) {
            PrefUtils.putBoolean(Constans.UPDATE_DATA, false, getActivity());
            PrefUtils.putBoolean(Constans.LOGIN_SUCESS, false, getActivity());
            PrefUtils.putBoolean(Constans.POSITION, false, getActivity());
            isAgent |= PrefUtils.getBoolean(Constans.LOGIN_AGENT_SUCESS, false, getActivity());
            PrefUtils.putBoolean(Constans.LOGIN_AGENT_SUCESS, false, getActivity());
            // The spinner is hidden at the end of this block only when the cached JSON parses;
            // otherwise only a later profile reply or error in getUserMeg hides it.
            progress.setVisibility(View.VISIBLE);
            // Parses the cached profile JSON that other screens stored under USER_MSG; a null
            // result skips every view update below.
            UserDetail data = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.USER_MSG, getActivity()), UserDetail.class);
            if (data != null) {
                mobile = data.getMobile();
                nickname = data.getNickname();
                userPhoto = data.getUserPhoto();
                tvPhone.setText(data.getMobile());
                // Writes the mobile back to preferences, because the avatar and name clicks check
                // MOBILE to decide between the data screen and login.
                PrefUtils.putString(Constans.MOBILE, mobile, getActivity());
                // A locally stored NICK_NAME takes precedence over the server nickname; the server
                // value shows only while the local one is empty.
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.NICK_NAME, getActivity()))) {
                    tvName.setText(data.getNickname());
                } else {
                    tvName.setText(PrefUtils.getString(Constans.NICK_NAME, getActivity()));
                }
                // Avatar order: the stored PHOTO preference first, then the profile's userPhoto,
                // then the default image. For example, PHOTO empty and userPhoto empty gives the
                // default avatar, while PHOTO empty and userPhoto set loads userPhoto.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.PHOTO, getActivity()))) {
                    PicassoUtils.getInstance().picassoUrlImg(getActivity(), PrefUtils.getString(Constans.PHOTO, getActivity()), profileImage);
                } else if (TextUtils.isEmpty(userPhoto)) {
                    profileImage.setImageResource(R.mipmap.default_avatar);
                } else {
                    PicassoUtils.getInstance().picassoUrlImg(getActivity(), userPhoto, profileImage);
                }
                if (data.getUnread_msg_num() > 0) {
                    badgeView.setBadgeCount(data.getUnread_msg_num());
                    badgeView.setVisibility(View.VISIBLE);
                } else {
                    badgeView.setVisibility(View.GONE);
                }
                payUrl = data.getPay_h5_url();
                withdrawUrl = data.getWithdraw_h5_url();
                // For example, a count of 3 shows the row with "3"; a count of 0 hides the row and
                // resets the text to "0".
                if (data.getUnused_ticket_num() > 0) {
                    rlVoucherNum.setVisibility(View.VISIBLE);
                    tvNumVoucher.setText("" + data.getUnused_ticket_num());
                } else {
                    rlVoucherNum.setVisibility(View.GONE);
                    tvNumVoucher.setText("0");
                }
                // Status "1" shows the commission label plus "¥" and the broker income, "0" shows
                // pending review, "-1" shows rejected, and any other non-null value shows the
                // apply text. Unlike the same branch in getUserMeg, this path does not clear
                // isAgent.
                if (data.getBroker_audit_status() != null) {
                    audit_status = data.getBroker_audit_status();
                    if (audit_status.equals("1")) {
                        tvWenzi.setVisibility(View.VISIBLE);
                        tvWenzi.setText("经济提成");
                        tvGetcommission.setText("¥" + data.getBroker_income());
                    } else if (audit_status.equals("0")) {
                        tvWenzi.setVisibility(View.VISIBLE);
                        tvWenzi.setText("待审核");
                    } else if (audit_status.equals("-1")) {
                        tvWenzi.setVisibility(View.VISIBLE);
                        tvWenzi.setText("拒绝");
                    } else {
                        tvWenzi.setVisibility(View.VISIBLE);
                        tvWenzi.setText("立即申请，赚佣金");
                    }
                }
                isMyData = true;
                progress.setVisibility(View.GONE);
            }
        }
        // isAgent starts true, so the first resume always requests the profile. After getUserMeg
        // clears it for a status outside 1/0/-1, later resumes skip the request until
        // LOGIN_AGENT_SUCESS sets it again.
        if (isAgent) {
            getUserMeg();
        }
        // Clearing the retry flag here lets this resume's capital request start at most one token
        // refresh if its reply is not 200.
        isCapitalRetry = false;
        // Capital and unread-count requests go out on every resume, whether or not the logged-out
        // reset above ran.
        getCapitalMes();
        getMsgNum();
    }

    @Override
    public void setListener() {
        // Each view registered below ends up in onClick; a view missing from this list never
        // reaches its case there.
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
        rlMyvoucher.setOnClickListener(this);
        lvMsg.setOnClickListener(this);
        tvName.setOnClickListener(this);
        rlNewuser.setOnClickListener(this);
        rlOnlineservice.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        rlMyagent.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Most cases check for a stored access token and fall back to LoginActivity when it is
        // empty; the update, online service, beginner and about-us rows need no login.
        switch (v.getId()) {
            case R.id.profile_image://头像
                // Records an analytics event before routing.
                MobclickAgent.onEvent(getActivity(), "CLICK_PHOTO");
                // Opens the profile-data screen with the current profile fields only when a
                // profile has been applied and a mobile is stored; otherwise opens login.
                if (isMyData && !TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    Intent intent = new Intent(getActivity(), MyDataActivity.class);
                    intent.putExtra("userPhoto", userPhoto);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("mobile", mobile);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_name:
                // When the user is logged in and a profile is shown, tapping the name does
                // nothing.
                if (!isMyData || TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity()))) {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_rechager://充值
                // Recharge needs both a refresh token and an access token. If payUrl is empty,
                // WebViewActivity is still started, but without a url extra.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()))) {
                    isWithDraw = true;
                    if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                        Intent intent_pay = new Intent(getActivity(), WebViewActivity.class);
                        if (!TextUtils.isEmpty(payUrl)) {
                            // The access token string is appended straight onto payUrl, so the
                            // stored URL has to end where the token belongs.
                            intent_pay.putExtra("url", payUrl + PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
                            intent_pay.putExtra("article", "article");
                            intent_pay.putExtra("isPay", "isPay");
                        }
                        startActivity(intent_pay);
                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_myposition://我的持仓
                MobclickAgent.onEvent(getActivity(), "MY_POSITION");
                // Posts a MyPosition(true) event on the default EventBus for any subscriber to
                // handle; no screen is opened from here.
                EventBus.getDefault().post(new MyPosition(true));
                break;
            case R.id.rl_myvoucher://我的代金卷
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(MyVoucherActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_whthdraw://提现
                // Posts the stored mobile and password to the login endpoint before any of the
                // checks below. Because the reply arrives asynchronously, a withdrawUrl refreshed
                // by it only affects later taps, not this one.
                getwithdraw();
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()))) {
                    isWithDraw = false;
                    Calendar calendar = Calendar.getInstance();
                    // Weekends are rejected with a toast; the weekend rule lives in
                    // TimestampUtils.isWeekend.
                    boolean weekend = TimestampUtils.isWeekend(calendar);
                    if (weekend) {
                        MyToast.makeText("非交易时间不能提现！");
                    } else {
                        // "HH" gives the 24-hour hour, so weekday withdrawals are allowed from
                        // 9:00 to 16:59. For example, 16:59 gives 16 and is allowed, 17:00 gives
                        // 17 and shows the dialog, and 8:30 gives 8 and also shows it.
                        SimpleDateFormat df = new SimpleDateFormat("HH");//设置日期格式
                        if (Integer.parseInt(df.format(new Date())) > 16 || Integer.parseInt(df.format(new Date())) < 9) {
                            String msg = "提现时间：周一到周五（工作日）9:00-17:00";
                            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                            dialog.setTitle(msg);
                            // The dialog only states the withdrawal hours; its single button just
                            // dismisses it.
                            dialog.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        } else {
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                                Intent intent_pay = new Intent(getActivity(), WebViewActivity.class);
                                // As with recharge, the access token is concatenated onto
                                // withdrawUrl, and an empty URL still opens the web view without a
                                // url extra.
                                if (!TextUtils.isEmpty(withdrawUrl)) {
                                    intent_pay.putExtra("url", withdrawUrl + PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
                                }
                                startActivity(intent_pay);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        }
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lv_msg://消息
                MobclickAgent.onEvent(getActivity(), "MY_NEWS");
                // Opens the message list only with a stored access token.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(MessageActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_myagent: //我是经济人
                // A null audit_status, meaning no profile with that field has arrived yet, sends
                // the user to login even when a token is stored.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity())) && audit_status != null) {
                    // Status "1" opens the broker main screen with the name as currently
                    // displayed, which may be the local NICK_NAME, and the photo. "0" opens the
                    // status screen, "-1" opens it with audit_status "-1", and any other value
                    // opens broker sign-up.
                    if (audit_status.equals("1")) {
                        Intent intent1 = new Intent(getActivity(), AgentMainActivity.class);
                        intent1.putExtra("name", tvName.getText().toString());
                        intent1.putExtra("userPhoto", userPhoto);
                        startActivity(intent1);
                    } else if (audit_status.equals("0")) {
                        startActivity(AgentStatusActivity.class);
                    } else if (audit_status.equals("-1")) {
                        Intent intent1 = new Intent(getActivity(), AgentStatusActivity.class);
                        intent1.putExtra("audit_status", "-1");
                        startActivity(intent1);
                    } else {
                        startActivity(AgentLoginActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_history:
                MobclickAgent.onEvent(getActivity(), "my_history");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(TransactionHisToryActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_detailofincome:
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(IncomeAndExpensesDetailActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.rl_update:
                // Hands the update check to UpdateNew, and the next case shows the service dialog
                // from DialogUtils.
                UpdateNew.updateNew(getActivity());
                break;
            case R.id.rl_onlineservice:
                DialogUtils.dialogService(getActivity());
                break;
            case R.id.rl_newuser:
                // Opens the beginner guide page built from ApiUtils.BEGINNER; no token is
                // appended.
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("url", ApiUtils.getUrl(ApiUtils.BEGINNER));
                startActivity(intent1);
                break;
            case R.id.rl_aboutOur:
                startActivity(AboutUsActivity.class);
                break;
        }
    }

    private void getCapitalMes() {
        // Requests capital data with the stored access token, merged with the common parameters
        // from ApiUtils.commenMap. The reply closes any dialog opened by the receiver, and a
        // non-200 code starts one token refresh and hides the total-asset row.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CAPATIAL_MSG), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("用户资金信息====" + response);
                hideDialog();
                // Stops when the fragment has no activity or the balance view is null, so none of
                // the view updates below run on a detached screen.
                if (getActivity() == null || tvAvailableBalance == null) {
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String string = object.getString("return_code");
                        // Any return_code other than "200" starts refreshToken_getMsg once per
                        // retry window. That path ends by requesting the profile again, and a 200
                        // profile reply calls this method again.
                        if (!string.equals("200")) {
                            if (!isCapitalRetry) {
                                isCapitalRetry = true;
                                refreshToken_getMsg();
                            }
                            if (rlMyallasset != null) {
                                rlMyallasset.setVisibility(View.GONE);
                                viewView.setVisibility(View.GONE);
                            }
                        } else {
                            isCapitalRetry = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Typed parsing runs even after the non-200 branch; whether success is invoked
                // then depends on JsonDataUtils.getResult. failed is left empty, so the views keep
                // their old values.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Capital>>() {
                }.getType(), new HttpCallback<Capital>() {

                    @Override
                    public void success(Capital data) {
                        if (data != null) {
                            // The usable balance is also saved under BALANCE_MONEY for later reads
                            // from preferences.
                            if (data.getUseableBalance() != null) {
                                tvAvailableBalance.setText(data.getUseableBalance());
                                PrefUtils.putString(Constans.BALANCE_MONEY, data.getUseableBalance(), getActivity());
                            }
                            // The frozen balance is parsed as a double, and exactly zero hides the
                            // row. For example, "0.00" hides it, while "12.50" shows it with "¥
                            // 12.50". A non-numeric string throws NumberFormatException, which is
                            // not caught here.
                            if (data.getFrozenBalance() != null && Double.parseDouble(data.getFrozenBalance()) == 0) {
                                tvAllmoney.setText("¥ " + data.getFrozenBalance());
                                if (rlMyallasset != null) {
                                    rlMyallasset.setVisibility(View.GONE);
                                    viewView.setVisibility(View.GONE);
                                }
                            } else {
                                // A null frozen balance also lands here: the row becomes visible,
                                // but tvAllmoney keeps its previous text.
                                if (rlMyallasset != null && viewView != null) {
                                    rlMyallasset.setVisibility(View.VISIBLE);
                                    viewView.setVisibility(View.VISIBLE);
                                }
                                if (data.getFrozenBalance() != null) {
                                    tvAllmoney.setText("¥ " + data.getFrozenBalance());
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the dialog is closed; balances stay as they were.
                hideDialog();
            }
        }, ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * 获取用户资料
     */
    private void getUserMeg() {
        // Sends nothing when no access token is stored, so logged-out users keep the placeholders.
        // A 200 reply marks the profile as applied and requests capital, and codes 10028 or 10025
        // start refreshToken unless a refresh already succeeded.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
            map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
            VolleryUtils.get(ApiUtils.getUrl(ApiUtils.USER_DATA), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AppLog.d("用户数据response===" + response);
                    // Skips every view update when the reply arrives after the fragment lost its
                    // activity or its bound views.
                    if (getActivity() == null || tvPhone == null) {
                        return;
                    }
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.has("return_code")) {
                            String code = object.getString("return_code");
                            // Other return codes have no special handling; the typed parsing below
                            // still runs for every reply.
                            if (code.equals("200")) {
                                isMyData = true;
                                getCapitalMes();
                            } else if (code.equals("10028") || code.equals("10025")) {
                                if (!isRefesh) {
                                    refreshToken();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Fills the same views as the cached path in onResume, with the same nickname,
                    // avatar, badge, voucher and status rules, but from live server data.
                    JsonDataUtils.getResult(response, new TypeToken<ResultTO<UserDetail>>() {
                    }.getType(), new HttpCallback<UserDetail>() {
                        @Override
                        public void success(UserDetail data) {
                            AppLog.d("用户资料data===" + JsonUtils.getInstance().toJson(data));
                            if (data != null) {
                                mobile = data.getMobile();
                                nickname = data.getNickname();
                                userPhoto = data.getUserPhoto();
                                tvPhone.setText(data.getMobile());
                                // Stores the live mobile so the click handlers' MOBILE checks
                                // pass.
                                PrefUtils.putString(Constans.MOBILE, mobile, getActivity());
                                if (TextUtils.isEmpty(PrefUtils.getString(Constans.NICK_NAME, getActivity()))) {
                                    tvName.setText(data.getNickname());
                                } else {
                                    tvName.setText(PrefUtils.getString(Constans.NICK_NAME, getActivity()));
                                }
                                AppLog.d("PHOTO＝＝＝" + PrefUtils.getString(Constans.PHOTO, getActivity()));
                                AppLog.d("userPhoto＝＝＝" + userPhoto);
                                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.PHOTO, getActivity()))) {
                                    PicassoUtils.getInstance().picassoUrlImg(getActivity(), PrefUtils.getString(Constans.PHOTO, getActivity()), profileImage);
                                } else if (TextUtils.isEmpty(userPhoto)) {
                                    profileImage.setImageResource(R.mipmap.default_avatar);
                                } else {
                                    PicassoUtils.getInstance().picassoUrlImg(getActivity(), userPhoto, profileImage);
                                }
                                if (data.getUnread_msg_num() > 0) {
                                    badgeView.setBadgeCount(data.getUnread_msg_num());
                                    badgeView.setVisibility(View.VISIBLE);
                                } else {
                                    badgeView.setVisibility(View.GONE);
                                }
                                payUrl = data.getPay_h5_url();
                                withdrawUrl = data.getWithdraw_h5_url();
                                if (data.getUnused_ticket_num() > 0) {
                                    rlVoucherNum.setVisibility(View.VISIBLE);
                                    tvNumVoucher.setText("" + data.getUnused_ticket_num());
                                } else {
                                    rlVoucherNum.setVisibility(View.GONE);
                                    tvNumVoucher.setText("0");
                                }
                                if (data.getBroker_audit_status() != null) {
                                    audit_status = data.getBroker_audit_status();
                                    if (audit_status.equals("1")) {
                                        tvWenzi.setVisibility(View.VISIBLE);
                                        tvWenzi.setText("经济提成");
                                        tvGetcommission.setText("¥" + data.getBroker_income());
                                    } else if (audit_status.equals("0")) {
                                        tvWenzi.setVisibility(View.VISIBLE);
                                        tvWenzi.setText("待审核");
                                    } else if (audit_status.equals("-1")) {
                                        tvWenzi.setVisibility(View.VISIBLE);
                                        tvWenzi.setText("拒绝");
                                    } else {
                                        // A status outside "1", "0" and "-1" clears isAgent, so
                                        // later resumes stop requesting the profile until the
                                        // agent-login flag sets it again.
                                        isAgent=false;
                                        tvWenzi.setVisibility(View.VISIBLE);
                                        tvWenzi.setText("立即申请，赚佣金");
                                    }
                                }
                            }
                        }

                        @Override
                        public void failed(int code) {

                        }
                    });
                    // The spinner is hidden after every profile reply, including replies with
                    // error codes, and also on network error below.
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

    private void refreshToken_getMsg() {
        // Runs after a failed capital reply. It sends the refresh token; a non-200 answer falls
        // back to loginGetToken, and a 200 answer stores both new tokens and re-requests the
        // profile, which in turn reloads capital.
        Map<String, String> map = new HashMap<>();
        map.put("refresh_token", PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.REFRESH_TOKEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    // A reply without return_code throws JSONException here; it is caught and
                    // printed, and neither the login fallback nor the parsing runs.
                    String return_code = object.getString("return_code");
                    if (!return_code.equals("200")) {
                        loginGetToken();
                    } else {
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                        }.getType(), new HttpCallback<Login>() {
                            @Override
                            public void success(Login data) {
                                if (data != null) {
                                    // Both tokens are replaced together, so later requests on this
                                    // screen read the new access token from preferences.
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
     * Holds the receiver currently registered, so onReceive can unregister that exact instance;
     * each registerCloseReceiver call replaces it.
     */
    MyReceiver receiver = null;

    private void loginGetToken() {
        // isLogin is set before the credential check, so it becomes true even when no login
        // request is sent.
        isLogin = true;
        // A login is attempted only when both the mobile and the password are stored; otherwise
        // the failed refresh ends here with no further request.
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity())) && !TextUtils.isEmpty(PrefUtils.getString(Constans.PWSSWORD, getActivity()))) {
            Map<String, String> map = new HashMap<>();
            map.put("mobile", PrefUtils.getString(Constans.MOBILE, getActivity()));
            map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, getActivity()));
            // Posts the credentials as a request body built by ApiUtils.commenString. On success
            // both tokens are stored and the profile is requested again; failed does nothing.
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
                        public void failed(int i) {

                        }
                    });
                }
            }, ApiUtils.commenString(getActivity(), map));
        }
    }

    private void getwithdraw() {
        // Sends the same login request as loginGetToken but without checking that the credentials
        // exist or setting isLogin. On success it stores new tokens and refreshes the profile,
        // which also updates payUrl and withdrawUrl.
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
                    public void failed(int i) {

                    }
                });
            }
        }, ApiUtils.commenString(getActivity(), map));
    }

    /**
     * 刷新token重新获取资料
     */
    private void refreshToken() {
        // Runs when the profile request returns an expiry code. On success it stores both tokens,
        // sets isRefesh so further expiry codes do not start another refresh, and requests the
        // profile again. Unlike refreshToken_getMsg there is no login fallback, and failed does
        // nothing.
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
                    public void failed(int i) {

                    }
                });
            }
        }, ApiUtils.commenMap(getActivity(), map));
    }

    /**
     * 获取未读消息数
     */
    private void getMsgNum() {
        // Reads "return_data" as an int: a value above zero shows the badge with that count, and
        // zero or less hides it. A missing key leaves the badge unchanged, and a non-integer value
        // throws JSONException, which is caught.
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
     * Starts true so the first onResume requests the profile. getUserMeg clears it for an unknown
     * broker status, and the LOGIN_AGENT_SUCESS flag in onResume sets it again.
     */
    private boolean isAgent = true;

    /**
     * Handles the position broadcast. Only a true "position" extra, defaulting to false when
     * absent, shows the dialog and reloads profile and capital; every delivery then unregisters
     * this receiver and registers a fresh one.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean position = intent.getBooleanExtra("position", false);
            if (position) {
                // The dialog opened here is closed by hideDialog when the capital reply or its
                // error arrives.
                showDialog();
                getUserMeg();
                getCapitalMes();
            }
            // Unregisters through the field, which still points at this instance, and then
            // registerCloseReceiver replaces the field with a new receiver.
            context.unregisterReceiver(receiver);
            registerCloseReceiver(context);
        }
    }

    /** Listens for the close of a position ("position.sucess", the app's own broadcast) to refresh the balance. */
    private void registerCloseReceiver(Context context) {
        // The field is assigned before registering, so a later onReceive unregisters the same
        // object that registerOwnReceiver registered for the "position.sucess" action.
        receiver = new MyReceiver();
        registerOwnReceiver(context, receiver, "position.sucess");
    }
}
