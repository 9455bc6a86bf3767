/*
 * Shows the signed-in user's account page, with profile, available balance and order-status
 * badges, and sends taps to the login, recharge, withdrawal, order, address, message and help
 * screens. On view setup it registers a local broadcast receiver for the login action and fetches
 * the user profile. A profile reply with code 200 leads to the capital request, while code 10028
 * or 10025 leads to one silent re-login with the stored mobile and password; that login saves new
 * tokens and fetches the profile again. Most actions check the stored access or refresh token
 * first and open the login screen when it is empty.
 */
package branovik.zalravia.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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

import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.my.AboutUsActivity;
import disk.micro.ui.activity.my.MessageActivity;
import disk.micro.ui.activity.my.MyDataActivity;
import disk.micro.ui.activity.my.WebRedirectActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Capital;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.UserDetail;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.NumberAnimTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import branovik.zalravia.activity.TakeDeliveryActivity;
import branovik.zalravia.activity.ZalraViaMyOrderActivity;
import branovik.zalravia.model.UserData;

import org.json.JSONException;
import org.json.JSONObject;

public class MyZalraviaFragment extends MyBaseFragment {

    /**
     * Views are bound by ButterKnife from the layout named in getLayoutResId. The network
     * callbacks null-check several of them before writing, so a reply that arrives while a view is
     * null skips that view.
     */
    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    /**
     * Holds the available balance: getCapitalMes fills it, and onResume resets it to 0.00 when no
     * mobile or password is stored.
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
    FrameLayout lvMsg;
    @Bind(R.id.lv_payment)
    LinearLayout lvPayment;
    @Bind(R.id.lv_deliver)
    LinearLayout lvDeliver;
    @Bind(R.id.lv_take_delivery)
    LinearLayout lvTakeDelivery;
    @Bind(R.id.img_voucher)
    ImageView imgVoucher;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @Bind(R.id.img_agent)
    ImageView imgAgent;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.rl_myagent)
    RelativeLayout rlMyagent;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.img_deleve)
    ImageView imgDeleve;
    /**
     * Order-count badges. getUserMeg puts the pending-delivery count here, the pending-receipt
     * count in tvHoldfa and the pending-payment count in tvHoldfukuan, and hides each one when its
     * count is zero or less.
     */
    @Bind(R.id.tv_holdon)
    TextView tvHoldon;
    @Bind(R.id.tv_holdfa)
    TextView tvHoldfa;
    @Bind(R.id.tv_holdfukuan)
    TextView tvHoldfukuan;

    /**
     * Created with the fragment, registered in initView and unregistered in onDestroyView, so
     * register and unregister always act on the same instance.
     */
    private LoginBroadcastReceiver loginBroadcastReceiver = new LoginBroadcastReceiver();
    /**
     * Set from getActivity in initView. onDestroyView treats null as "never registered".
     */
    private Context context;
    /**
     * Set to true by the first reply to login and never cleared in this class, so getUserMeg
     * starts at most one automatic login per fragment instance.
     */
    private boolean isLogin;
    private boolean isWithDraw;

    /**
     * Cached profile values from the latest profile reply or login broadcast, passed as extras to
     * the profile screen. They stay null until one of those arrives.
     */
    private String mobile;
    private String nickname;
    private String userPhoto;
    private String withdrawUrl;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_yigoumy;
    }

    @Override
    public void initView() {
        context = getActivity();
        // The action string must match the one the login screen broadcasts, or the receiver never
        // fires.
        IntentFilter intentFilter = new IntentFilter("com.all.broadcast.LOGIN_ACTION");
        LocalBroadcastManager.getInstance(context).registerReceiver(loginBroadcastReceiver, intentFilter);

        // getUserMeg returns without a request when no access token is stored, so a signed-out
        // user sees only the defaults.
        getUserMeg();
        // Requests page 1 of orders with status "1". The reply is only logged.
        getNetData("1");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Signed-out state means both the stored mobile and the stored password are empty. The
        // page is reset to placeholder text, a zero balance and the default avatar. INVISIBLE
        // keeps the badges' layout space so the row does not shift when they reappear.
        if (TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, getActivity())) && TextUtils.isEmpty(PrefUtils.getString(Constans.PWSSWORD, getActivity()))) {
            tvName.setText("登录/注册");
            tvPhone.setText("");
            tvAvailableBalance.setText("0.00");
            profileImage.setImageResource(R.mipmap.default_avatar);

            tvHoldfukuan.setVisibility(View.INVISIBLE);
            tvHoldfa.setVisibility(View.INVISIBLE);
            tvHoldon.setVisibility(View.INVISIBLE);
        }
       // Runs on every resume, so profile edits or logins made on other screens show up when the
       // user returns here.
       getUserMeg();
    }

    @Override
    public void onDestroyView() {
        // context is null only if initView never ran, and then there is no receiver to unregister.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loginBroadcastReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void setListener() {
        super.setListener();

        // The fragment itself handles every one of these clicks in onClick, which switches on the
        // view id.
        profileImage.setOnClickListener(this);
        tvName.setOnClickListener(this);
        tvWhthdraw.setOnClickListener(this);
        tvRechager.setOnClickListener(this);
        lvPayment.setOnClickListener(this);
        lvDeliver.setOnClickListener(this);
        lvTakeDelivery.setOnClickListener(this);
        rlAddress.setOnClickListener(this);
        lvPayment.setOnClickListener(this);
        lvDeliver.setOnClickListener(this);
        lvTakeDelivery.setOnClickListener(this);
        rlMyagent.setOnClickListener(this);
        rlAnswer.setOnClickListener(this);
        lvMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // An empty access token opens login. Otherwise the profile screen opens with the
            // cached nickname, mobile and photo, which are still null if no profile reply has
            // arrived yet.
            case R.id.profile_image:
                if (TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN,context)) ) {
                    startActivity(LoginActivity.class);
                }else {
                    Intent intent = new Intent(getActivity(), MyDataActivity.class);
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("mobile", mobile);
                    intent.putExtra("userPhoto", userPhoto);
                    startActivity(intent);
                }
                break;

            case R.id.tv_rechager:
                // Recharge needs a refresh token and then an access token; if either is missing,
                // login opens. The URL is the stored RECHARGE base followed by
                // "/?channels=android&access_token=<token>#/recharge/", so the web page gets the
                // token in its query string and the route after the hash.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()))) {
                    String recharge = PrefUtils.getString(Constans.RECHARGE, context) + "/?channels=android&access_token=" + PrefUtils.getString(Constans.ACCESS_TOKEN, context) + "#/recharge/";
                    AppLog.d("recharge==" + PrefUtils.getString(Constans.RECHARGE, context));
                    if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                        // The title extra is passed next to the url for the redirect screen's
                        // header.
                        Intent intent_pay = new Intent(getActivity(), WebRedirectActivity.class);
                        if (!TextUtils.isEmpty(recharge)) {
                            intent_pay.putExtra("url", recharge);
                            intent_pay.putExtra("isMyTitle", "充值");
                            startActivity(intent_pay);
                        }

                    } else {
                        startActivity(LoginActivity.class);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            case R.id.tv_whthdraw:
                // Withdrawal passes three gates in order: a stored refresh token, a day that
                // TimestampUtils.isWeekend does not report as weekend, and a local hour from 9 to
                // 16 inclusive.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()))) {
                    Calendar c = Calendar.getInstance();
                    if (!TimestampUtils.isWeekend(c)) {
                        SimpleDateFormat df = new SimpleDateFormat("HH");
                        // The hour comes from formatting the current time with the "HH" pattern in
                        // the default time zone. For example, 16:59 formats to 16 and passes,
                        // while 17:00 formats to 17 and shows the dialog below. 8:30 formats to
                        // 08, parses to 8 and fails.
                        if (Integer.parseInt(df.format(new Date())) <= 16 && Integer.parseInt(df.format(new Date())) >= 9) {
                            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.REFRESH_TOKEN, getActivity()))) {
                                // The withdrawal URL is the stored WITHDRAW base followed by
                                // "/?access_token=<token>#/withdrawals". Unlike recharge, it
                                // carries no channels parameter.
                                String payUrl = PrefUtils.getString(Constans.WITHDRAW, context) + "/?access_token=" + PrefUtils.getString(Constans.ACCESS_TOKEN, context) + "#/withdrawals";
                                AppLog.d("提现的地址payUrl==" + PrefUtils.getString(Constans.WITHDRAW, context));
                                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                                    // The web view gets the url and two marker extras, keyed
                                    // "widthrow" and "isPay", whose values repeat their keys.
                                    final Intent intent_pay = new Intent(getActivity(), WebViewActivity.class);
                                    if (!TextUtils.isEmpty(payUrl)) {
                                        intent_pay.putExtra("url", payUrl);
                                        intent_pay.putExtra("widthrow", "widthrow");
                                        intent_pay.putExtra("isPay", "isPay");
                                    }
                                    startActivity(intent_pay);
                                } else {
                                    startActivity(LoginActivity.class);
                                }
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        } else {
                            // Outside the allowed hours on a weekday, a dialog shows the
                            // withdrawal window with a single button that only dismisses it.
                            String msg = "提现时间：周一到周五（工作日）9:00-17:00";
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
                    } else {
                        // On a weekend a toast is shown instead of the dialog.
                        MyToast.makeText("非交易时间不能提现！");
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            case R.id.lv_msg:
                // The analytics event is recorded on every tap, before the token check, so
                // signed-out taps are counted too.
                MobclickAgent.onEvent(getActivity(), "MY_NEWS");
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
                    startActivity(MessageActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            case R.id.rl_myagent:
                // This entry opens without any login check.
                startActivity(AboutUsActivity.class);
                break;

            case R.id.lv_payment:
                // The three order entries open the same order screen and differ only in the
                // position extra: 1 for payment, 2 for deliver, 3 for take-delivery.
                if ( !TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN,context)) ) {
                    Intent intent1 =new Intent(context, ZalraViaMyOrderActivity.class);
                    intent1.putExtra("position",1);
                    startActivity(intent1);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lv_deliver:
                if ( !TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN,context)) ) {
                    Intent intent_2 =new Intent(context, ZalraViaMyOrderActivity.class);
                    intent_2.putExtra("position",2);
                    startActivity(intent_2);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.lv_take_delivery:
                if ( !TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN,context)) ) {
                    Intent intent_3 =new Intent(context, ZalraViaMyOrderActivity.class);
                    intent_3.putExtra("position",3);
                    startActivity(intent_3);
                }else {
                    startActivity(LoginActivity.class);
                }
                break;

            case R.id.rl_address:
                // The address entry needs an access token, like the order entries.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN,context))) {
                    startActivity(TakeDeliveryActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;

            case R.id.rl_answer:
                // The beginner help page opens in the web view without any login check, using a
                // URL built by ApiUtils.
                Intent intents = new Intent(getActivity(), WebViewActivity.class);
                intents.putExtra("url", ApiUtils.getUrl(ApiUtils.BEGINNER));
                startActivity(intents);
                break;
        }
    }

    // 获取个人用户信息
    private void getUserMeg() {
        Map<String, String> map = new HashMap<>();
        // With no stored access token nothing is sent, and the progress bar keeps its current
        // visibility.
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()))) {
            map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
            VolleryUtils.get(ApiUtils.getUrl(ApiUtils.USER_DATA), new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    AppLog.d("用户数据response===" + s);
                    try {
                        JSONObject object = new JSONObject(s);
                        // The return_code is read from the raw JSON before the typed parse. "200"
                        // chains into the capital request. "10028" or "10025" start an automatic
                        // login, but only while isLogin is still false; that login then calls this
                        // method again.
                        if (object.has("return_code")) {
                            String code = object.getString("return_code");
                            if (code.equals("200")) {
                                getCapitalMes();
                            } else if ((code.equals("10028") || (code.equals("10025")))) {
                                if (!isLogin) {
                                    login();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The same body is parsed again into a UserDetail through JsonDataUtils,
                    // whatever return_code was, and the success callback fills the page.
                    JsonDataUtils.getResult(s, new TypeToken<ResultTO<UserDetail>>() {
                    }.getType(), new HttpCallback<UserDetail>() {
                        @Override
                        public void success(UserDetail data) {
                            AppLog.d("用户资料data===" + JsonUtils.getInstance().toJson(data));
                            if (data != null) {
                                mobile = data.getMobile();
                                nickname = data.getNickname();
                                userPhoto = data.getUserPhoto();

                                if (tvPhone != null) {
                                    tvPhone.setText(data.getMobile());
                                }

                                // Saving the mobile here feeds both the signed-out check in
                                // onResume and the credentials that login sends.
                                PrefUtils.putString(Constans.MOBILE, mobile, getActivity());

                                // 待付款
                                if (Integer.parseInt(data.getPending_payment_num()) > 0) {
                                    // This branch runs only when the count parses to a positive
                                    // int. Integer.parseInt throws NumberFormatException on a null
                                    // or non-numeric count, which ends the success callback before
                                    // the remaining badges, name and photo are set.
                                    if (tvHoldfukuan != null) {
                                        tvHoldfukuan.setVisibility(View.VISIBLE);
                                        tvHoldfukuan.setText(data.getPending_payment_num());
                                    }
                                } else {
                                    if (tvHoldfukuan != null) {
                                        tvHoldfukuan.setVisibility(View.INVISIBLE);
                                    }
                                }

                                // 待发货
                                if (Integer.parseInt(data.getPending_delivered_num()) > 0) {
                                    if (tvHoldon != null) {
                                        tvHoldon.setVisibility(View.VISIBLE);
                                        tvHoldon.setText(data.getPending_delivered_num());
                                    }
                                } else {
                                    if (tvHoldon != null) {
                                        tvHoldon.setVisibility(View.INVISIBLE);
                                    }
                                }

                                // 待收货
                                if (Integer.parseInt(data.getPending_received_num()) > 0) {
                                    if (tvHoldfa != null) {
                                        tvHoldfa.setVisibility(View.VISIBLE);
                                        tvHoldfa.setText(data.getPending_received_num());
                                    }
                                } else {
                                    if (tvHoldfa != null) {
                                        tvHoldfa.setVisibility(View.INVISIBLE);
                                    }
                                }

                                // 用户姓名
                                if (TextUtils.isEmpty(PrefUtils.getString(Constans.NICK_NAME, getActivity()))) {
                                    // A nickname stored under NICK_NAME takes priority over the
                                    // server's nickname. The server value is shown only when that
                                    // preference is empty.
                                    tvName.setText(data.getNickname());

                                } else {
                                    tvName.setText(PrefUtils.getString(Constans.NICK_NAME, getActivity()));
                                }

                                // 用户头像
                                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.PHOTO, getActivity()))) {
                                    // Photo priority: the stored PHOTO preference first, then the
                                    // server's photo URL, then the default avatar when both are
                                    // empty.
                                    GlideUtils.loadImg(getActivity(), PrefUtils.getString(Constans.PHOTO, getActivity()), profileImage);
                                } else {
                                    if (TextUtils.isEmpty(userPhoto)) {
                                        profileImage.setImageResource(R.mipmap.default_avatar);
                                    } else {
                                        GlideUtils.loadImg(getActivity(), userPhoto, profileImage);
                                    }
                                }

                            }

                        }

                        @Override
                        public void failed(int code) {

                        }
                    });

                    // The progress bar is hidden after any reply, whether it parsed or not.
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // On a network error the progress bar is hidden. The rest of the page keeps
                    // whatever it showed before.
                    if (progress != null) {
                        progress.setVisibility(View.GONE);
                    }
                }
            }, ApiUtils.commenMap(getActivity(), map));
        }
    }

    // 获取个人资金信息
    private void getCapitalMes() {
        // Called only from the profile reply with code 200, so a valid access token is already
        // known to be stored.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CAPATIAL_MSG), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppLog.d("用户资金信息====" + s);
                // hideDialog runs before any parsing, so the dialog closes even if the body cannot
                // be read.
                hideDialog();
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.has("return_code")) {
                        String code = object.getString("return_code");
                        if (code.equals("200")) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A non-null usable balance is written to the balance view and cached under
                // BALANCE_MONEY. A null balance or null data leaves both the view and the cache
                // unchanged.
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<Capital>>() {
                }.getType(), new HttpCallback<Capital>() {
                    @Override
                    public void success(Capital data) {
                        if (data != null) {
                            if (data.getUseableBalance() != null) {
                                if (tvAvailableBalance != null) {
                                    tvAvailableBalance.setText(data.getUseableBalance());
                                }
                                PrefUtils.putString(Constans.BALANCE_MONEY, data.getUseableBalance(), getActivity());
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

    // 用户登录
    private void login() {
        // Sends the stored mobile and tradePassword as the request body. These are the credentials
        // onResume checks to decide between the signed-in and signed-out display.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", PrefUtils.getString(Constans.MOBILE, context));
        map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, context));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // isLogin is set on any reply, including a failed one, so getUserMeg will not
                // start another automatic login in this fragment.
                isLogin = true;
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {

                    @Override
                    public void success(Login data) {
                        if (data != null) {
                            // The new tokens are stored before getUserMeg runs again, so that
                            // request uses the new access token. If it still gets an expiry code,
                            // isLogin is now true and no further login is started, which prevents
                            // a loop.
                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), context);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), context);
                            getUserMeg();
                        }
                    }

                    @Override
                    public void failed(int code) {
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, ApiUtils.commenString(context, map));

    }


    // 获取全部订单(根据status分状态)
    private void getNetData(String status) {
        // Requests page 1 of orders for the given status, using the access token and the common
        // parameters from ApiUtils.commenMap. The reply is only logged.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        map.put("pageno", "1");
        map.put("status", status);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_ALL_PRO_ORDER), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppLog.d("收货response==" + s);
            }
        }, ApiUtils.commenMap(context, map));
    }



    /**
     * Listens for the login broadcast registered in initView and refreshes the page when a login
     * succeeds.
     */
    private class LoginBroadcastReceiver extends BroadcastReceiver {
        public LoginBroadcastReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // This local variable shadows the isLogin field, so the broadcast never changes the
            // field. A missing "loginsucess" extra counts as false and nothing happens.
            boolean isLogin = intent.getBooleanExtra("loginsucess", false);
            if (isLogin) {
                // A fresh profile request is started, and the user data stored under USERDATA is
                // applied at once, so the name and phone appear before the network reply arrives.
                getUserMeg();
                String userData = PrefUtils.getString(Constans.USERDATA, context);
                if (userData != null) {
                    JsonDataUtils.getResult(userData, new TypeToken<ResultTO<UserData>>() {

                    }.getType(), new HttpCallback<UserData>() {
                        @Override
                        public void success(UserData data) {
                            if (data != null) {
                                // Nickname and mobile are cached in the fields only when their
                                // views are still bound, so an unbound view leaves the previously
                                // cached value in place.
                                if (data.getNickname() != null) {
                                    if (tvName != null) {
                                        tvName.setText(data.getNickname());
                                        nickname = data.getNickname();
                                    }
                                }
                                if (data.getMobile() != null) {
                                    if (tvPhone != null) {
                                        tvPhone.setText(data.getMobile());
                                        mobile = data.getMobile();
                                    }
                                }
                                if (data.getUserPhoto() != null) {
                                    // The photo from the stored user data is loaded with no
                                    // fallback. A null photo leaves the current image unchanged.
                                    GlideUtils.loadImg(getActivity(), data.getUserPhoto(), profileImage);
                                }
                            }
                        }

                        @Override
                        public void failed(int code) {

                        }
                    });
                }
            }

        }
    }



}
