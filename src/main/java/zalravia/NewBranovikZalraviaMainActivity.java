/*
 * Acts as the app's main screen: a five-tab bottom bar (home, purchase order, message, shop cart,
 * my) where each entry swaps one fragment into the content frame. On start it either requests
 * permissions or runs the update check, then selects the initial tab and caches the WeChat code
 * and QR code in preferences. Every tab press runs clickMenu, which restyles all five buttons,
 * hides every fragment created so far and adds or shows the chosen one in a single transaction.
 * Fragments are created lazily and kept in fields, so each tab keeps its state while hidden. A
 * separate path downloads a Tinker patch named by its version id into external storage and hands
 * it to TinkerInstaller.
 */
package zalravia;

import android.content.Context;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.TinkPluns;
import disk.micro.ui.entity.WeChatShareTwoCode;
import disk.micro.ui.fragment.message.MessageFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.ExitApplication;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.utils.update.Update;

import java.io.File;
import java.lang.reflect.Type;

import branovik.zalravia.fragment.MainFragment;

import okhttp3.Call;

import zalravia.fragment.MyZalraviaNewFragment;
import zalravia.fragment.PurchaseOrderFragment;
import zalravia.fragment.ZalraviaHomeFragment;

public class NewBranovikZalraviaMainActivity extends BaseActivity {
    /**
     * These views are filled in by the generated ViewBinder from the layout returned by
     * getLayoutId. Each tab has an icon, a label and the clickable row that holds them.
     */
    @Bind(R.id.content)
    FrameLayout content;

    @Bind(R.id.img_main)
    ImageView imgMain;
    @Bind(R.id.tv_main)
    TextView tvMain;
    @Bind(R.id.lv_main)
    LinearLayout lvMain;

    @Bind(R.id.img_purchaseOrder)
    ImageView imgPurchaseOrder;
    @Bind(R.id.tv_purchaseOrder)
    TextView tvPurchaseOrder;
    @Bind(R.id.lv_purchaseOrder)
    LinearLayout lvPurchaseOrder;

    @Bind(R.id.img_message)
    ImageView imgMessage;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.lv_message)
    LinearLayout lvMessage;

    @Bind(R.id.img_shopcart)
    ImageView imgShopcart;
    @Bind(R.id.tv_shopcart)
    TextView tvShopcart;
    @Bind(R.id.lv_shopcart)
    LinearLayout lvShopcart;

    @Bind(R.id.img_my)
    ImageView imgMy;
    @Bind(R.id.tv_my)
    TextView tvMy;
    @Bind(R.id.lv_my)
    LinearLayout lvMy;
    @Bind(R.id.tv_hasVourcher)
    TextView tvHasVourcher;

    /**
     * Holds one cached instance per tab, null until that tab is first selected. hideFrament and
     * setFragment rely on null meaning "not yet added". The shop cart tab holds a MainFragment,
     * while the home tab's instance is kept in mainFragment.
     */
    private MainFragment zalraviaShoppingFragment;
    private PurchaseOrderFragment purchaseOrderFragment;//采购订单
    private ZalraviaHomeFragment mainFragment;
    private MessageFragment messageFragment;
    private MyZalraviaNewFragment myZalraviaFragment;


    /**
     * Assigned in initView before the first clickMenu call, which begins its transactions on it.
     */
    private FragmentManager fManager;
    private Context context;

    /**
     * All three are requested together, with request code 0, when write access to external storage
     * is not yet granted.
     */
    static final String[] PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA"};

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_newkujinyigoumain;
    }

    @Override
    public void initView() {
        // Kept so the anonymous network callbacks below can pass the activity to PrefUtils and
        // TinkerInstaller.
        context = this;

        // Stored in the static mWeiboShareAPI field, so it is shared by every instance and
        // replaced each time initView runs.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");

        // -1 is PackageManager.PERMISSION_DENIED. Only the write permission is checked, yet all
        // three in PERMISSIONS are requested. Update.updateNew runs only when write access is
        // already held.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 0);
        } else {
            Update.updateNew(this);
        }


        // Must be assigned before clickMenu below, which calls beginTransaction on it.
        fManager = getSupportFragmentManager();

        //从操作指南进入的跳转我的
        if (getIntent().getBooleanExtra("guide_come", false)) {
            // Exactly one tab is selected at start, so the bar always shows a highlighted item and
            // the content frame always holds a fragment.
            clickMenu(lvMy);
        } else {
            clickMenu(lvMain);
        }
        // Fired after the tab is chosen. The response arrives asynchronously and only updates
        // preferences, so the screen does not wait for it.
        getWeChatShareTwoCode();
    }

    /** The service WeChat code and QR code that the online-service dialog shows, fetched as home.MainActivity does. */
    private void getWeChatShareTwoCode() {
        // ApiUtils.commenMap supplies the request parameters. The raw JSON string is parsed by
        // JsonDataUtils into a ResultTO wrapping WeChatShareTwoCode before the callback runs.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_WECHAT_TWOCODE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<WeChatShareTwoCode>>() {
                }.getType(), new HttpCallback<WeChatShareTwoCode>() {
                    @Override
                    public void success(WeChatShareTwoCode data) {
                        // A null payload, or a failed call, leaves any QRCODE and WECHAT_CODE
                        // values stored earlier in place.
                        if (data != null) {
                            PrefUtils.putString(Constans.QRCODE, data.getQrcode(), context);
                            PrefUtils.putString(Constans.WECHAT_CODE, data.getWechat_code(), context);
                        }
                    }

                    @Override
                    public void failed(int code) {
                    }
                });
            }
        }, ApiUtils.commenMap(this, null));
    }

    @Override
    public void setListener() {
        // The base setListener runs first so any listeners it installs stay in place. Each tab row
        // then routes its clicks to onClick below.
        super.setListener();
        lvMain.setOnClickListener(this);
        lvPurchaseOrder.setOnClickListener(this);
        lvMessage.setOnClickListener(this);
        lvShopcart.setOnClickListener(this);
        lvMy.setOnClickListener(this);
        lvMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Dispatches by view id. Ids that are not tab rows fall through with no effect once the
        // base class has handled the click.
        switch (view.getId()) {
            case R.id.lv_message:
                clickMenu(lvMessage);
                break;
            case R.id.lv_my:
                clickMenu(lvMy);
                break;
            case R.id.lv_main:
                clickMenu(lvMain);
                break;
            case R.id.lv_shopcart:
                clickMenu(lvShopcart);
                break;
            case R.id.lv_purchaseOrder:
                clickMenu(lvPurchaseOrder);
                break;
        }
    }

    /**
     * Order matters: styles are updated, then every existing fragment is queued for hiding, then
     * the chosen one is added or shown, all inside one transaction. Because show is queued after
     * hide, an already visible fragment stays visible. For example, pressing home twice queues
     * hide(mainFragment) and then show(mainFragment).
     */
    public void clickMenu(View v) {
        FragmentTransaction trans = fManager.beginTransaction();
        int vID = v.getId();
        setMenuStyle(vID);
        hideFrament(trans);
        setFragment(vID, trans);
        // commitAllowingStateLoss does not throw if the activity state has already been saved. In
        // that case the tab switch may be lost when the activity is restored.
        trans.commitAllowingStateLoss();
    }

    /**
     * 改变点击按钮的样式
     */
    private void setMenuStyle(int vID) {
        //home
        if (vID == R.id.lv_main) {
            // Each of the five blocks compares its own id. The matching tab gets the selected icon
            // and a color_tag label, and the other four get their normal icon and color_white. An
            // id matching no tab leaves all five unselected.
            imgMain.setBackground(getResources().getDrawable(R.mipmap.icon_home_page_new_select));
            tvMain.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgMain.setBackground(getResources().getDrawable(R.mipmap.icon_homeno));
            tvMain.setTextColor(getResources().getColor(R.color.color_white));
        }
        //order
        if (vID == R.id.lv_purchaseOrder) {
            imgPurchaseOrder.setBackground(getResources().getDrawable(R.mipmap.icon_order_select));
            tvPurchaseOrder.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgPurchaseOrder.setBackground(getResources().getDrawable(R.mipmap.icon_order));
            tvPurchaseOrder.setTextColor(getResources().getColor(R.color.color_white));
        }

        //shop cart
        if (vID == R.id.lv_shopcart) {
            imgShopcart.setBackground(getResources().getDrawable(R.mipmap.icon_shop_select));
            tvShopcart.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgShopcart.setBackground(getResources().getDrawable(R.mipmap.icon_shop_no));
            tvShopcart.setTextColor(getResources().getColor(R.color.color_white));
        }

        //message
        if (vID == R.id.lv_message) {
            imgMessage.setBackground(getResources().getDrawable(R.mipmap.inform_press));
            tvMessage.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgMessage.setBackground(getResources().getDrawable(R.mipmap.inform_normal));
            tvMessage.setTextColor(getResources().getColor(R.color.color_white));
        }

        //my
        if (vID == R.id.lv_my) {
            imgMy.setBackground(getResources().getDrawable(R.mipmap.personal_press));
            tvMy.setTextColor(getResources().getColor(R.color.color_tag));
        } else {
            imgMy.setBackground(getResources().getDrawable(R.mipmap.personal_normal));
            tvMy.setTextColor(getResources().getColor(R.color.color_white));
        }


    }

    //隐藏全部的fragment
    private void hideFrament(FragmentTransaction trans) {
        // Only fragments already created are hidden. Those never selected are still null and were
        // never added, so there is nothing to hide.
        if (mainFragment != null) trans.hide(mainFragment);
        if (purchaseOrderFragment != null) trans.hide(purchaseOrderFragment);
        if (messageFragment != null) trans.hide(messageFragment);
        if (zalraviaShoppingFragment != null) trans.hide(zalraviaShoppingFragment);
        if (myZalraviaFragment != null) trans.hide(myZalraviaFragment);
    }

    /**
     * Creates the tab's fragment on first selection and adds it to the content frame; later
     * selections only show the existing instance, so each fragment is added at most once. Example:
     * the first press on my after start queues hide(mainFragment) and add(myZalraviaFragment). A
     * later press on home queues hide for both and show(mainFragment).
     */
    private void setFragment(int vID, FragmentTransaction trans) {
        switch (vID) {
            case R.id.lv_main:
                if (mainFragment == null) {
                    mainFragment = new ZalraviaHomeFragment();
                    trans.add(R.id.content, mainFragment);

                } else {
                    trans.show(mainFragment);
                }
                break;
            case R.id.lv_shopcart:
                // The tab_shopping analytics event is sent on every selection of the shop cart
                // tab, not only when its fragment is created.
                MobclickAgent.onEvent(context, "tab_shopping");
                if (zalraviaShoppingFragment == null) {
                    zalraviaShoppingFragment = new MainFragment();
                    trans.add(R.id.content, zalraviaShoppingFragment);
                } else {
                    trans.show(zalraviaShoppingFragment);
                }

                break;
            case R.id.lv_purchaseOrder:
                if (purchaseOrderFragment == null) {
                    purchaseOrderFragment = new PurchaseOrderFragment();
                    trans.add(R.id.content, purchaseOrderFragment);
                } else {
                    trans.show(purchaseOrderFragment);
                }

                break;
            case R.id.lv_message:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    trans.add(R.id.content, messageFragment);
                } else {
                    trans.show(messageFragment);
                }
                break;
            case R.id.lv_my:
                if (myZalraviaFragment == null) {
                    myZalraviaFragment = new MyZalraviaNewFragment();
                    trans.add(R.id.content, myZalraviaFragment);
                } else {
                    trans.show(myZalraviaFragment);
                }
                break;
        }

    }


    /**
     * 检测插件
     */
    private void checkTinkPatch() {

        // Asks the server for the current patch. The response is parsed into ResultTO<TinkPluns>,
        // whose list entry carries a download url and a version id.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PLUNS), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取插件的接口====" + response);
                Type type = new TypeToken<ResultTO<TinkPluns>>() {
                }.getType();
                JsonDataUtils.getResult(response, type, new HttpCallback<TinkPluns>() {
                    @Override
                    public void success(TinkPluns data) {

                        // Stops when there is no payload, no list entry or no url, so the steps
                        // below can call getList().getUrl() and getVerid() without checking the
                        // entry for null.
                        if (data == null || data.getList() == null || data.getList().getUrl() == null) {
                            return;
                        }

                        //插件是否有更新
                        if (!data.getList().getVerid().equals(PrefUtils.getString(Constans.TINCK_PITCH, context))) {//版本号不一致
                            // The new version id is recorded as soon as it differs from the stored
                            // TINCK_PITCH value. The download then starts only if the url is
                            // non-empty.
                            PrefUtils.putString(Constans.TINCK_PITCH, data.getList().getVerid(), context);

                            if (!TextUtils.isEmpty(data.getList().getUrl())) {
                                updatePlus(data.getList().getUrl(), data.getList().getVerid());
                            }
                        }

                        // When TINCK_PITCH_SUCESS is false or unset, the file for the current
                        // version id is handed to TinkerInstaller from the same path updatePlus
                        // writes to.
                        if (!PrefUtils.getBoolean(Constans.TINCK_PITCH_SUCESS, false, context)) {
                            if ((Environment.getExternalStorageDirectory().getAbsolutePath() + "/patch_signed_7zip_" + data.getList().getVerid()) != null) {

                                TinkerInstaller.onReceiveUpgradePatch(context, Environment.getExternalStorageDirectory().getAbsolutePath() + "/patch_signed_7zip_" + data.getList().getVerid());

                            }

                        }
                        if ((Environment.getExternalStorageDirectory().getAbsolutePath() + "/patch_signed_7zip_" + data.getList().getVerid()) != null) {

                            updatePlus(data.getList().getUrl(), data.getList().getVerid());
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
     * Downloads url into the external storage root under the name patch_signed_7zip_ plus verId.
     * For example, verId 12 gives <root>/patch_signed_7zip_12. On success that path is passed to
     * TinkerInstaller to apply. The request is tagged with this activity, so OkGo can cancel it by
     * that tag.
     */
    private void updatePlus(String url, final String verId) {
        final String fileName = Environment.getExternalStorageDirectory().getAbsolutePath();
        ((GetRequest) OkGo.get(url)//
                .tag(this))//
                .execute(new FileCallback(fileName, "patch_signed_7zip_" + verId) {
                    @Override
                    public void onSuccess(File file, Call call, okhttp3.Response response) {
                        String verId1 = verId;
                        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/patch_signed_7zip_" + verId;
                        AppLog.d("verId==" + verId);


                        AppLog.d("地址＝＝＝", Environment.getExternalStorageDirectory().getAbsolutePath() + "/patch_signed_7zip_" + verId);
                        // The path is rebuilt from verId rather than taken from the file argument,
                        // so it must match the directory and name given to FileCallback above.
                        TinkerInstaller.onReceiveUpgradePatch(context, Environment.getExternalStorageDirectory().getAbsolutePath() + "/patch_signed_7zip_" + verId);
                    }
                });
    }

    /**
     * Static, so it outlives this activity and is reachable from other classes. It is assigned in
     * initView.
     */
    public static IWeiboShareAPI mWeiboShareAPI;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // twoBackExitApp sees every key press first. The back key then returns true, so the
        // default finish never runs and leaving the app is up to twoBackExitApp. Other keys go on
        // to the base class.
        ExitApplication.getInstance().twoBackExitApp(keyCode, this);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
