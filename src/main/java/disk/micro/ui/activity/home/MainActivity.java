/*
 * Hosts the app's home screen, where a bottom bar of four tabs (market, position, message, my)
 * switches between fragments inside the content frame. Startup work is started from initView: a
 * permission request or update check, a hot-patch check, a broadcast receiver and an EventBus
 * subscriber that can both jump to the position tab, a background service, a push callback that
 * opens a link or market detail, and a QR-code fetch. Each resume refreshes an unused-voucher
 * badge, and one expired-token reply triggers a single re-login and refetch. The product list from
 * the launch intent lives in return_data, which feeds the market and position fragments and the
 * detail screen. fManager must be set before any call to clickMenu.
 */
package disk.micro.ui.activity.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.bumptech.glide.util.Util;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import disk.micro.tinker.app.SampleApplicationLike;
import disk.micro.ui.activity.market.MarketDetailActivity;
import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.callback.UmengPushCallBack;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ProData;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.TinkPluns;
import disk.micro.ui.entity.VourcherNumber;
import disk.micro.ui.entity.WeChatShareTwoCode;
import disk.micro.ui.entity.eventbus.MyPosition;
import disk.micro.ui.fragment.market.MarketNewFragment;
import disk.micro.ui.fragment.message.MessageFragment;
import disk.micro.ui.fragment.my.MyFragment;
import disk.micro.ui.fragment.position.PositionFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.ui.service.MyService;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.ExitApplication;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.utils.update.Update;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Weibo response interface so that onNewIntent can pass this activity as the
 * handler and receive share results in onResponse.
 */
public class MainActivity extends BaseActivity implements IWeiboHandler.Response{

    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.img_market)
    ImageView imgMarket;
    @Bind(R.id.tv_market)
    TextView tvMarket;
    @Bind(R.id.img_position)
    ImageView imgPosition;
    @Bind(R.id.tv_position)
    TextView tvPosition;
    @Bind(R.id.img_message)
    ImageView imgMessage;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.img_my)
    ImageView imgMy;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.lv_market)
    LinearLayout lvMarket;
    @Bind(R.id.lv_position)
    LinearLayout lvPosition;
    @Bind(R.id.lv_message)
    LinearLayout lvMessage;
    @Bind(R.id.lv_my)
    LinearLayout lvMy;
    /**
     * Badge showing the number of unused vouchers, made visible only when getVourcherNumber
     * reports a count above zero.
     */
    @Bind(R.id.tv_hasVourcher)
    TextView tvHasVourcher;
    /**
     * Static, so it is shared by every instance; initView replaces it on each creation and
     * onNewIntent reads it.
     */
    public static IWeiboShareAPI mWeiboShareAPI;
    /**
     * Result code set when the user taps the quit button in the missing-permission dialog.
     */
    public static final int PERMISSIONS_DENIED = 1;
    /**
     * The four tab fragments are created on first selection in setFragment, so each stays null
     * until its tab is first chosen; hideFrament skips the null ones.
     */
    private MarketNewFragment marketFragment;
    private PositionFragment positionFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;
    private FragmentManager fManager;
    /**
     * Product list read from the launch intent's "jsonHome" extra on every tab switch, passed to
     * new market and position fragments and to MarketDetailActivity, and kept across recreation
     * under the "returns" key.
     */
    private List<ProData> return_data;
    /**
     * Set to true just before the re-login in getVourcherNumber; nothing in this class sets it
     * back to false, so a later expired-token reply does not start another login.
     */
    private boolean isGetNum;
    /**
     * Prefix for the settings URI, giving "package:" followed by this app's package name.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    /**
     * Holds this activity so the anonymous network and push callbacks can pass it as a Context.
     */
    private Context context;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Recreated on every initView, overwriting the static reference left by any earlier
        // instance.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        context = this;
        // Registers with ExitApplication, the same helper onKeyDown hands the back key to.
        ExitApplication.getInstance().addActivity(this);
        // Needed for onDataSynEvent to receive MyPosition events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        //如果没有权限就申请，有权限就不管
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
            // 注意：ActivityCompat类，而不要用ContextCompat类
            ActivityCompat.requestPermissions(MainActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            //如果已经获取到该权限，执行该方法后的操作

            Update.updateNew(MainActivity.this);
        }
        // Runs asynchronously; the patch, if any, is downloaded and applied later from the network
        // callback.
        checkTinkPatch();
        // Must come before clickMenu, which begins its transaction on fManager.
        fManager = getSupportFragmentManager();
        // The market tab is the one shown on start.
        clickMenu(lvMarket);
        receiver = new MyReceiver();
        // The receiver listens for the "go.my.position" action and is unregistered in onDestroy.
        MyBaseFragment.registerOwnReceiver(this, receiver, "go.my.position");
        startService(new Intent(this, MyService.class));

        // When push setup succeeds, the stored KEY preference chooses the action: "link" opens the
        // stored VALUE as a URL in WebViewActivity, and "market" treats VALUE as a product code or
        // a tab name.
        SampleApplicationLike.getInstance().setUmengPushSucess(new UmengPushCallBack() {
            @Override
            public void umengSucess(boolean isSucess) {
                if (isSucess) {
                    if (!TextUtils.isEmpty(PrefUtils.getString(Constans.KEY, MainActivity.this))) {
                        if (PrefUtils.getString(Constans.KEY, MainActivity.this).equals("link")) {
                            Intent linkIntent = new Intent(MainActivity.this, WebViewActivity.class);
                            linkIntent.putExtra("url", PrefUtils.getString(Constans.VALUE, MainActivity.this));
                            // A new task flag lets the web page start as its own task.
                            linkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启一个新的任务栈
                            startActivity(linkIntent);
                        } else if (PrefUtils.getString(Constans.KEY, MainActivity.this).equals("market")) {
                        // The code chooses the index passed to MarketDetailActivity: XAG1 gives 0,
                        // OIL gives 1 and CU gives 2, each an index into return_data; "position"
                        // switches tabs instead, and any other value does nothing.
                        String classify = PrefUtils.getString(Constans.VALUE, MainActivity.this);
                        //有色金属
                        if (classify.equals("XAG1")) {
                            Intent intent = new Intent(context, MarketDetailActivity.class);
                            Bundle bundle = new Bundle();
                            // return_data here is whatever setFragment last read from the launch
                            // intent; the detail screen receives the whole list plus the position
                            // index.
                            bundle.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                            bundle.putInt("position", 0);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            //铜
                        } else if (classify.equals("CU")) {
                            Intent intent = new Intent(context, MarketDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                            bundle.putInt("position", 2);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            //原油
                        } else if (classify.equals("OIL")) {
                            Intent intent = new Intent(context, MarketDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>) return_data);
                            bundle.putInt("position", 1);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (classify.equals("position")) {
                            // Runs from the push callback, so the transaction relies on clickMenu
                            // committing with state loss allowed.
                            clickMenu(lvPosition);
                        }
                        }
                    }

                }

            }
        });

        // Started last; the result goes to preferences only and does not touch the UI.
        getWeChatShareTwoCode();
    }

    /**
     * Request code checked in onRequestPermissionsResult to recognise the answer to the request in
     * initView.
     */
    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限管理页面的参数
    // 所需的全部权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA
    };

    /**
     * Delivered on the main thread because clickMenu changes views and commits a fragment
     * transaction; an event whose isMyposition is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MyPosition myPosition) {
        if (myPosition.isMyposition()) {
            clickMenu(lvPosition);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the list only when it is non-empty, so onRestoreInstanceState reads null for
        // "returns" otherwise.
        if (return_data != null && return_data.size() > 0) {
            outState.putParcelableArrayList("returns", (ArrayList<? extends Parcelable>) return_data);
            AppLog.d("onSaveInstanceState===" + JsonUtils.getInstance().toJson(return_data));
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Bundle.getBoolean gives false when "isGetNum" is absent.
            return_data = savedInstanceState.getParcelableArrayList("returns");
            isGetNum = savedInstanceState.getBoolean("isGetNum");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
        }
        // Runs on every resume, so the voucher badge is refreshed each time the screen returns to
        // the front.
        getVourcherNumber();
    }


    MyReceiver receiver;

    @Override
    public void setListener() {
        super.setListener();
        // All four tab containers send clicks to onClick, which maps them to clickMenu.
        lvMy.setOnClickListener(this);
        lvPosition.setOnClickListener(this);
        lvMessage.setOnClickListener(this);
        lvMarket.setOnClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 接收微客户端博请求的数据。
        // 当微博客户端唤起当前应用并进行分享时，该方法被调用。
        mWeiboShareAPI.handleWeiboResponse(intent, this);
    }

    // 当应用框架接收到分享以后，重写该回调将直接获得请求的数据。
    @Override
    public void onResponse(BaseResponse baseResp) {
        // errCode 0, 1 and 2 show the success, failure and cancel toasts; any other code shows
        // nothing.
        switch (baseResp.errCode) {
            case 0:
                MyToast.makeText("分享成功");
                break;
            case 1:
                MyToast.makeText("分享失败");
                break;
            case 2:
                MyToast.makeText("取消分享");
                break;
        }
    }

    /**
     * 在这里处理点击事件
     *
     * @param v
     */
    public void clickMenu(View v) {
        // Steps run in order inside one transaction: highlight the chosen tab, hide every
        // fragment, then add or show the chosen one. For example, the first tap on the message tab
        // while market is shown hides market and adds a new MessageFragment.
        FragmentTransaction trans = fManager.beginTransaction();
        int vID = v.getId();
        setMenuStyle(vID);
        hideFrament(trans);
        setFragment(vID, trans);
        // Commit with state loss allowed means no exception when this runs after
        // onSaveInstanceState, as it can from the receiver, EventBus or push callbacks.
        trans.commitAllowingStateLoss();
    }

    /**
     * 隐藏fragment
     *
     * @param trans
     */
    private void hideFrament(FragmentTransaction trans) {
        // A null fragment was never added to the transaction history, so there is nothing to hide.
        if (marketFragment != null)
            trans.hide(marketFragment);
        if (positionFragment != null)
            trans.hide(positionFragment);

        if (messageFragment != null)
            trans.hide(messageFragment);
        if (myFragment != null)
            trans.hide(myFragment);
    }

    /**
     * 设置底部的菜单menu的样式
     *
     * @param vID
     */
    private void setMenuStyle(int vID) {
        // Each tab is set on its own: the matching id gets the pressed icon and color_tag text,
        // and every other tab gets the normal icon and white text; an unknown id leaves all four
        // normal.
        if (vID == R.id.lv_market) {
            imgMarket.setBackground(getResources().getDrawable(R.mipmap.market_press));
            tvMarket.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgMarket.setBackground(getResources().getDrawable(R.mipmap.market_normal));
            tvMarket.setTextColor(getResources().getColor(R.color.color_white));
        }
        if (vID == R.id.lv_position) {
            imgPosition.setBackground(getResources().getDrawable(R.mipmap.position_press));
            tvPosition.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgPosition.setBackground(getResources().getDrawable(R.mipmap.position_normal));
            tvPosition.setTextColor(getResources().getColor(R.color.color_white));
        }
        if (vID == R.id.lv_message) {
            imgMessage.setBackground(getResources().getDrawable(R.mipmap.inform_press));
            tvMessage.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgMessage.setBackground(getResources().getDrawable(R.mipmap.inform_normal));
            tvMessage.setTextColor(getResources().getColor(R.color.color_white));
        }
        if (vID == R.id.lv_my) {
            imgMy.setBackground(getResources().getDrawable(R.mipmap.personal_press));
            tvMy.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgMy.setBackground(getResources().getDrawable(R.mipmap.personal_normal));
            tvMy.setTextColor(getResources().getColor(R.color.color_white));
        }
    }

    /**
     * 设置相应的fragment
     *
     * @param vID
     * @param trans
     */
    private void setFragment(int vID, FragmentTransaction trans) {
        //从Intent中传递过来的数据
        return_data = getIntent().getParcelableArrayListExtra("jsonHome");
        // getParcelableArrayListExtra returns null when the extra is missing, and that null is
        // then what the new fragments receive. The list reaches the market and position fragments
        // only when they are created; later switches only show them again.
        switch (vID) {
            // 行情
            case R.id.lv_market: {
                // Created and added once, then only shown; the bundle is set before the add so the
                // fragment can read its arguments when attached.
                if (marketFragment == null) {
                    marketFragment = new MarketNewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("jsonHome", (ArrayList<? extends Parcelable>) return_data);
                    marketFragment.setArguments(bundle);
                    trans.add(R.id.content, marketFragment);
                } else
                    trans.show(marketFragment);
                break;
            }
            //持仓
            case R.id.lv_position: {
                if (positionFragment == null) {
                    positionFragment = new PositionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("jsonHome", (ArrayList<? extends Parcelable>) return_data);
                    positionFragment.setArguments(bundle);
                    trans.add(R.id.content, positionFragment);
                } else
                    trans.show(positionFragment);
                break;
            }
            //消息
            case R.id.lv_message:
                // The message and my fragments take no arguments.
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    trans.add(R.id.content, messageFragment);
                } else
                    trans.show(messageFragment);
                break;
            //我的
            case R.id.lv_my:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    trans.add(R.id.content, myFragment);
                } else
                    trans.show(myFragment);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int vID = view.getId();
        switch (vID) {
            // 行情
            case R.id.lv_market:
                clickMenu(lvMarket);
                break;
            //持仓
            case R.id.lv_position:
                clickMenu(lvPosition);
                // Runs the transaction queued by clickMenu at once, so the position fragment is
                // added and shown before the refresh call.
                fManager.executePendingTransactions();
                // clickMenu has just created positionFragment if it was null, so the field is set
                // here; true asks the fragment to reload its data.
                positionFragment.myPositionCallback(true);//刷新持仓页面的数据
                break;
            //消息
            case R.id.lv_message:
                clickMenu(lvMessage);

                break;
            //我的
            case R.id.lv_my:
                clickMenu(lvMy);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Nothing happens when the code is 0 and every permission is granted; any denial, or
        // another request code, shows the help dialog. For example, results {0, -1, 0} contain one
        // denial, so the dialog appears.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {

        } else {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置里面授权。
            showMissingPermissionDialog();
        }
    }

    private void checkTinkPatch() {
        // GETs the plugin endpoint and parses it as ResultTO<TinkPluns>; only the success path
        // acts, and a failure is ignored.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PLUNS),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        AppLog.d("获取插件的接口====" + response);

                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<TinkPluns>>() {
                        }.getType(), new HttpCallback<TinkPluns>() {
                            @Override
                            public void success(TinkPluns data) {
                                // Without a list or a URL there is nothing to download or compare,
                                // so the stored version stays unchanged.
                                if (data == null || data.getList() == null || data.getList().getUrl() == null) {
                                    return;
                                }
                                // A different verid from the one stored means a new patch. The new
                                // verid is saved before the download starts, so a later launch
                                // with the same verid skips the download even if this one did not
                                // finish.
                                if (!data.getList().getVerid().equals(PrefUtils.getString(Constans.TINCK_PITCH, MainActivity.this))) {
                                    //保存补丁版本号

                                    PrefUtils.putString(Constans.TINCK_PITCH, data.getList().getVerid(), MainActivity.this);
                                    if (!TextUtils.isEmpty(data.getList().getUrl())) {
                                        updatePlus(data.getList().getUrl());
                                    }
                                }
                                // getPatchPath always returns a path string, so this reduces to
                                // the success flag: while TINCK_PITCH_SUCESS is false, the file at
                                // that path is handed to Tinker on each check.
                                if (!PrefUtils.getBoolean(Constans.TINCK_PITCH_SUCESS, false, MainActivity.this) && getPatchPath() != null) {
                                    TinkerInstaller.onReceiveUpgradePatch(MainActivity.this, getPatchPath());
                                }
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });

                    }
                }, ApiUtils.commenMap(this, null));
    }

    /**
     * 下载补丁
     *
     * @param urlPath
     */
    private void updatePlus(String urlPath) {
        // The patch is written into the app's private files directory under the same name that
        // getPatchPath builds; the two must match for Tinker to find the file.
        String path = getFilesDir().getAbsolutePath();

        ((GetRequest) OkGo.get(urlPath).tag(this)).execute(new FileCallback(path, "patch_signed_7zip") {

            @Override
            public void onSuccess(File file, Call call, okhttp3.Response response) {

                //加载补丁
                TinkerInstaller.onReceiveUpgradePatch(MainActivity.this, getPatchPath());
            }

        });

    }

    private String getPatchPath() {
        // Builds the path without checking that the file exists.
        return new File(getFilesDir(), "patch_signed_7zip").getAbsolutePath();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code is passed to ExitApplication first; the back key is then always consumed
        // here, and other keys go to the default handling.
        ExitApplication.getInstance().twoBackExitApp(keyCode, this);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // Returns false at the first denied entry. An empty array, as given when the request is
        // interrupted, returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must pick
     * quit or settings.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);

        // 拒绝
        builder.setNegativeButton(R.string.quit,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only sets the result code; the activity is not finished here.
                        setResult(PERMISSIONS_DENIED);
                    }
                });

        builder.setPositiveButton(R.string.settings,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Opens this app's system settings page through the "package:" URI so the
                        // user can grant permissions there.
                        Intent intent = new Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse(PACKAGE_URL_SCHEME
                                + getPackageName()));
                        startActivity(intent);
                    }
                });

        builder.setCancelable(false);
        builder.show();
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "tag" extra reads as false, so only broadcasts carrying tag=true switch to
            // the position tab.
            boolean hasTag = intent.getBooleanExtra("tag", false);
            if (hasTag) {
                clickMenu(lvPosition);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; the EventBus and ButterKnife bindings made for
        // this activity are released next.
        unregisterReceiver(receiver);
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

        if (Util.isOnMainThread()) {
        }
    }

    /**
     * 获取朋友圈分享的二维码和微信分享的二维码
     */
    private void getWeChatShareTwoCode() {
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_WECHAT_TWOCODE),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismisses any dialog before parsing, whether or not the reply succeeds.
                        hideDialog();
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<WeChatShareTwoCode>>() {
                        }.getType(), new HttpCallback<WeChatShareTwoCode>() {
                            @Override
                            public void success(WeChatShareTwoCode data) {

                                // Both codes are stored for later share screens; on failure or
                                // null data the previously stored values remain.
                                if (data != null) {
                                    PrefUtils.putString(Constans.QRCODE,data.getQrcode(),context);
                                    PrefUtils.putString(Constans.WECHAT_CODE,data.getWechat_code(),context);
                                }
                            }

                            @Override
                            public void failed(int code) {
                            }
                        });

                    }
                }, ApiUtils.commenMap(this, null));

    }
    //第一次登陆没有accoss_token参数时或accoss_token参数过期时候
    private void loginGetToken() {
        // The map is always built, but the request below is sent only when both the stored mobile
        // and the trade password are non-empty, since the if has no braces and covers just the
        // post.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", PrefUtils.getString(Constans.MOBILE, MainActivity.this));
        map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, MainActivity.this));
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, MainActivity.this)) && !TextUtils.isEmpty(PrefUtils.getString(Constans.PWSSWORD, MainActivity.this)))
            VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AppLog.d("登陆成功response＝＝＝");
                    try {
                        JSONObject json = new JSONObject(response);
                        // 登陆失败时清空token
                        if (!json.getString("return_code").equals("200")) {
                            PrefUtils.putString(Constans.ACCESS_TOKEN, "", MainActivity.this);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, "", MainActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                    }.getType(), new HttpCallback<Login>() {
                        @Override
                        public void success(Login data) {
                            // Saves the new token pair, then calls getVourcherNumber again. That
                            // method called this login, and isGetNum keeps the pair from looping.
                            if (data != null) {
                                //保存登陆成功返回的accesstoken和refreshtoken
                                PrefUtils.putString(Constans.ACCESS_TOKEN, data
                                        .getAccess_token(), context);
                                PrefUtils.putString(Constans.REFRESH_TOKEN, data
                                        .getRefresh_token(), context);
                                getVourcherNumber();
                            }
                        }

                        @Override
                        public void failed(int code) {

                        }
                    });
                }
            }, ApiUtils.commenString(context, map));
    }


    /**
     * 获取未使用的优惠券的数量
     */
    private void getVourcherNumber() {
        Map<String, String> map = new HashMap<>();
        // Sends the stored access token, which can be empty after a failed login cleared it.
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.VOURCHER_NUMBER),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("获取未使用的优惠券的数量＝＝＝" + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // The raw JSON is checked before typed parsing: any code other than
                            // "200" hides the badge, and "10028" starts the one-time re-login.
                            if (json.has("return_code")) {
                                String code = json.getString("return_code");
                                if (!code.equals("200")) {
                                    tvHasVourcher.setVisibility(View.GONE);

                                }
                                //token失效后从新获取token
                                if (code.equals("10028") && !isGetNum) {
                                    // Set before the login call so that the retry made after login
                                    // cannot trigger another login.
                                    isGetNum = true;
                                    loginGetToken();
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<VourcherNumber>>() {
                        }.getType(), new HttpCallback<VourcherNumber>() {
                            @Override
                            public void success(VourcherNumber data) {
                                // The count arrives as a string and is parsed to an int: "3" shows
                                // the badge with text 3, while "0" or a null value hides it. The
                                // null checks cover a reply that arrives after the views are
                                // unbound.
                                if (data != null && data.getNew_tickets_num() != null && Integer.parseInt(data.getNew_tickets_num()) > 0) {
                                    if (tvHasVourcher != null) {
                                        tvHasVourcher.setVisibility(View.VISIBLE);
                                        tvHasVourcher.setText(data.getNew_tickets_num());
                                    }
                                } else {
                                    if (tvHasVourcher != null)
                                        tvHasVourcher.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });
                    }
                }, ApiUtils.commenMap(context, map));

    }
}
