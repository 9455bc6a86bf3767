/*
 * Shows and edits the signed-in user's profile: avatar, nickname, phone, bank-card status,
 * real-name status and logout. initView fills the fields from SharedPreferences first and from
 * Intent extras second. onResume asks the server again for real-name data and bank-card status
 * each time the screen comes back. A new avatar goes through a permission check, the image picker,
 * onActivityResult and then loadHeard, which also saves nickname edits. A successful change is
 * stored locally and then loginGetToken refreshes the stored tokens. The network callbacks write
 * isBind, realNames and realName, and onClick reads them to choose which screen or dialog to open.
 */
package disk.micro.ui.activity.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import disk.micro.ui.activity.login.ChangePwActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.DialogCallback;
import disk.micro.ui.callback.GlideImageLoader;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.Photo;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Base64;
import disk.micro.utils.Constans;
import disk.micro.utils.ContainsEmojiEditText;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import branovik.zalravia.PicassoUtils;

import org.json.JSONException;
import org.json.JSONObject;

import zalravia.activity.RealNameActivity;
import zalravia.activity.RealNameAuthenticationActivity;
import zalravia.model.RealName;

public class MyDataActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.img_right_1)
    ImageView imgRight1;
    @Bind(R.id.tv_card)
    TextView tvCard;
    @Bind(R.id.img_right_2)
    ImageView imgRight2;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_update)
    TextView tvUpdate;
    @Bind(R.id.img_right_3)
    ImageView imgRight3;
    @Bind(R.id.rl_quite)
    RelativeLayout rlQuite;
    @Bind(R.id.rl_unbind)
    RelativeLayout rlUnbind;
    @Bind(R.id.rl_forgetpw)
    RelativeLayout rlForgetpw;
    /**
     * Starts true and is rewritten by getBingCard: false when the server answers return_code
     * "200", true for any other code. onClick shows the unbind dialog while it is true and opens
     * UnbindCardActivity while it is false, so a tap before the first response takes the dialog
     * path.
     */
    private boolean isBind = true;
    @Bind(R.id.ed_nickname)
    ContainsEmojiEditText edNickname;
    @Bind(R.id.rl_realNameAuthentication)
    RelativeLayout rlRealNameAuthentication;
    /**
     * Seeded from the realName extra in initView and overwritten by getRealNameMsg when the server
     * returns data. A non-empty value sends the real-name row to RealNameActivity instead of the
     * authentication screen.
     */
    private String realNames;
    private String identityCard;
    private ImagePicker imagePicker;
    private Context context;
    /**
     * Stays null until getRealNameMsg succeeds; onClick passes it as the "realname" extra, so a
     * tap before that response sends a null extra.
     */
    private RealName realName;
 //权限
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
  //授权申请
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Result code set by the quit button of the missing-permission dialog; the activity does not
     * finish there.
     */
    public static final int PERMISSIONS_DENIED = 1;
    /**
     * Prefix for the URI that points the system app-details settings screen at this package.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";
    @Override
    public int getLayoutId() {
        // The status bar colour is applied as a side step of returning the layout id.
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_mymessage;
    }
  //初始化界面：先从Sp获取用户信息（昵称、头像），无值时使用Intent传入的值。
  //设置手机号、真实姓名和身份证、图片选择器以及点击事件
    @Override
    public void initView() {
        // Kept so the logout callback, an anonymous DialogCallback, can reach the
        // LocalBroadcastManager.
        context = this;
        //获取头像
        if (TextUtils.isEmpty(PrefUtils.getString(Constans.PHOTO, MyDataActivity.this))) {
            if (profileImage != null) {
                PicassoUtils.getInstance().picassoUrlImg(this, getIntent().getStringExtra("userPhoto"), profileImage);
            }
        } else {
            if (profileImage != null) {
                PicassoUtils.getInstance().picassoUrlImg(this, PrefUtils.getString(Constans.PHOTO, MyDataActivity.this), profileImage);
            }
        }
        //获取昵称
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.NICK_NAME, MyDataActivity.this))) {
            edNickname.setText(PrefUtils.getString(Constans.NICK_NAME, MyDataActivity.this));
        } else {
            edNickname.setText(getIntent().getStringExtra("nickname"));
        }
        //获取手机号
        tvPhone.setText(getIntent().getStringExtra("mobile"));
        realNames = getIntent().getStringExtra("realName");
        identityCard = getIntent().getStringExtra("identityCard");
        // A GlideImageLoader is set here and again before each pick in onClick.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        tvTitle.setText("个人资料");
        lvBack.setOnClickListener(this);
        rlQuite.setOnClickListener(this);
        rlUnbind.setOnClickListener(this);
        rlForgetpw.setOnClickListener(this);
        rlRealNameAuthentication.setOnClickListener(this);
        // Only the IME send action saves. Returning false leaves the event unconsumed, so the
        // keyboard keeps its default handling. An empty nickname is rejected locally; otherwise
        // loadHeard runs with only the nickname, so no photo or ext_name goes to the server.
        edNickname.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEND) {
                    String nickName = edNickname.getText().toString();
                    if (TextUtils.isEmpty(nickName)){
                        MyToast.makeText("昵称不能为空！");
                    } else {
                        showDialog();
                        loadHeard(null, null, nickName);
                    }
                }
                return false;
            }
        });
        // The grey background marks the field as being edited; loadHeard's success path clears it
        // again with setBackground(null).
        edNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if (hasfocus) {
                    edNickname.setBackground(getResources().getDrawable(R.drawable.bg_grey));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Both queries run on every resume, not only the first, so changes made in
        // RealNameAuthenticationActivity or UnbindCardActivity show up when the user returns here.
        super.onResume();
        //获取用户实名信息
        getRealNameMsg();
        getBingCard();
    }
    @Override
    public void setListener() {
        super.setListener();
        profileImage.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.profile_image:
                //判断是否需要申请权限
                if (ContextCompat.checkSelfPermission(
                        this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(
                            this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                    return;
                }
                //配置图片加载器
                imagePicker.setImageLoader(new GlideImageLoader());
                //是否多选
                imagePicker.setMultiMode(false);
                //设置裁剪的样式
                imagePicker.setStyle(CropImageView.Style.CIRCLE);
                //选框宽高
                imagePicker.setFocusWidth(AndroidUtils.dip2px(this, 150));
                imagePicker.setFocusHeight(AndroidUtils.dip2px(this, 150));
                //裁剪输出长宽
                imagePicker.setOutPutX(AndroidUtils.dip2px(this, 150));
                imagePicker.setOutPutY(AndroidUtils.dip2px(this, 150));
                //打开图片选择界面
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 100 must match the check in onActivityResult, or the picked image
                // is ignored.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_forgetpw:
                startActivity(ChangePwActivity.class);
                break;
            case R.id.lv_back:
                finish();
                break;
            case R.id.rl_unbind:
                // isBind is true until getBingCard sees return_code "200", so an unbound or
                // unknown state shows the dialog.
                if (isBind) {
                    dialog();
                } else {
                    // The label is set before UnbindCardActivity opens; getBingCard rewrites it
                    // when this screen resumes.
                    tvCard.setText("解绑");
                    startActivity(UnbindCardActivity.class);
                }
                break;
            case R.id.rl_realNameAuthentication:
                // realNames may come from the intent or from the latest getRealNameMsg response.
                if (!TextUtils.isEmpty(realNames)) {
                    //已经实名认证
                    Intent intent2 = new Intent(this, RealNameActivity.class);
                    intent2.putExtra("realname", realName);
                    startActivity(intent2);
                } else {
                    //未实名认证
                    startActivity(RealNameAuthenticationActivity.class);
                }
                break;
            case R.id.rl_quite:
                DialogUtils.dialogHelper(this, "温馨提示", "确认退出当前登录", "确认", "取消", new DialogCallback() {
                    @Override
                    public void ok() {

                            // Clears tokens, stored avatar, username, password and mobile, and
                            // raises both logout flags. Blanking MOBILE and PWSSWORD also makes
                            // any later loginGetToken call skip its re-login.
                            PrefUtils.putString(Constans.ACCESS_TOKEN, "", MyDataActivity.this);
                            PrefUtils.putString(Constans.REFRESH_TOKEN,"", MyDataActivity.this);
                            PrefUtils.putBoolean(Constans.LOGOUT, true, MyDataActivity.this);
                            PrefUtils.putString(Constans.PHOTO, "", MyDataActivity.this);
                            PrefUtils.putString(Constans.USERNAME,"", MyDataActivity.this);
                            PrefUtils.putString(Constans.PWSSWORD,"", MyDataActivity.this);
                            PrefUtils.putString(Constans.MOBILE,"", MyDataActivity.this);
                            PrefUtils.putBoolean(Constans.LOGOUT_NEW, true, MyDataActivity. this);
                        finish();
                        // Sent through LocalBroadcastManager, so only receivers in this app
                        // process registered for that action see the loginsucess flag.
                        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.all.broadcast.LOGIN_ACTION").putExtra("loginsucess", true));
                    }

                    @Override
                    public void dismiss() {

                    }
                });

                break;
        }
    }
    /**
     * activity的返回方法（页面设置在对onActivityResult事件的数据进行处理）
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's item result code is handled; any other result, such as a cancelled
        // pick, is dropped silently. Within it, a null Intent or another request code shows the
        // no-data toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {          //选择图片返回

            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Single-selection mode makes the first item the chosen image; the decoded bitmap
                // is shown right away, before the upload.
                String imagePath = images.get(0).path;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                profileImage.setImageBitmap(bitmap);
                String fix = null;

                // (?i) makes only the extension case-insensitive, and matches() needs the whole
                // path to fit. "/sdcard/a.JPG" gives "jpg". A ".gif" path leaves fix null, so the
                // bitmap is compressed as JPEG and ext_name is left out of the request.
                if (images.get(0).path.matches(".*\\.(?i)jpg")) {
                    fix = "jpg";

                } else if (images.get(0).path.matches(".*\\.(?i)png")) {
                    fix = "png";

                } else if (images.get(0).path.matches(".*\\.(?i)jpeg")) {
                    fix = "jpeg";
                }
                //将bitmap转成二进制；  先定义一个二进制输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                //利用bitmap中compress()方法，将其转换成二进制
                if ("png".equals(fix)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 10, baos);
                } else {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);
                }
                //定义一个字节数组存放数据
                byte[] img = baos.toByteArray();
                // Swapping '+' and '/' for '-' and '_' and dropping '=' padding gives the URL-safe
                // Base64 form. That matters because the string is appended raw to the request body
                // in loadHeard.
                String base64_string = new Base64().encodeToString(img).replace("+", "-").replace("/", "_").replace("=", "");
                showDialog();
                // Photo upload: image data and extension are passed, with a null nickname.
                loadHeard(base64_string, fix, null);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 上传头像或修改昵称
     *
     * @param base64_string
     */
    private void loadHeard(final String base64_string, final String format, final String nickName) {

        // A photo upload passes base64 and format with a null nickname; a rename passes only the
        // nickname. ext_name and nickname go into the map only when non-empty, and access_token is
        // always included.
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        if (!TextUtils.isEmpty(format) && format != null) {
            map.put("ext_name", format);
        }
        if (!TextUtils.isEmpty(nickName) && nickName != null) {
            map.put("nickname", nickName);
        }
        String data = ApiUtils.commenString(this, map);
        // The image is appended outside the map, after ApiUtils.commenString has built the body
        // string.
        if (base64_string != null) {
            data += "&userPhoto=" + base64_string;
        }
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOAD_DATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("修改的昵称response===" + response);
                try {
                    // A non-200 return_code shows return_msg, and the response is still handed to
                    // JsonDataUtils afterwards, whose callback decides success on its own. The
                    // progress dialog shown by the caller is hidden only here, inside the response
                    // listener.
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        if (!object.getString("return_code").equals("200")) {
                            String msg = object.getString("return_msg");
                            MyToast.makeText(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideDialog();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Photo>>() {
                }.getType(), new HttpCallback<Photo>() {
                    @Override
                    public void success(Photo data) {
                        if (data != null) {
                            // The branch is chosen by the arguments, not by the response: a format
                            // means a photo upload and a nickname means a rename. Each branch
                            // stores its value and then calls loginGetToken.
                            if (!TextUtils.isEmpty(format) && format != null) {
                                //显示新头像并保存头像地址到本地
                                if (profileImage != null) {
                                    PicassoUtils.getInstance().picassoUrlImg(MyDataActivity.this, data.getUserPhoto(), profileImage);
                                }
                                PrefUtils.putString(Constans.PHOTO, data.getUserPhoto(), MyDataActivity.this);
                                AppLog.d("修改头像成功==" + data.getUserPhoto());
                                MyToast.makeText("修改头像成功！");
                                loginGetToken();
                            }
                            if (!TextUtils.isEmpty(nickName)) {
                                PrefUtils.putString(Constans.NICK_NAME, nickName, MyDataActivity.this);
                                MyToast.makeText("修改昵称成功！");
                                loginGetToken();
                            }
                            // Success undoes the grey editing background set by the focus
                            // listener.
                            edNickname.setBackground(null);
                            // Set after any successful change that returned non-null data.
                            PrefUtils.putBoolean(Constans.UPDATE_DATA, true, MyDataActivity.this);
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, data);
    }

    /**
     * Logs in again with the mobile and trade password stored in preferences and replaces
     * ACCESS_TOKEN and REFRESH_TOKEN with the returned pair. It does nothing when either stored
     * value is empty, for example after logout.
     */
    private void loginGetToken() {
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.MOBILE, MyDataActivity.this)) && !TextUtils.isEmpty(PrefUtils.getString(Constans.PWSSWORD, MyDataActivity.this))) {
            Map map = new HashMap();
            map.put("mobile", PrefUtils.getString(Constans.MOBILE, MyDataActivity.this));
            map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, MyDataActivity.this));
            VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    AppLog.d("我的中获取信息失败，登陆response＝＝＝");
                    JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                    }.getType(), new HttpCallback<Login>() {
                        @Override
                        public void success(Login data) {
                            if (data != null) {
                                PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), MyDataActivity.this);
                                PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), MyDataActivity.this);
                            }
                        }

                        @Override
                        public void failed(int code) {

                        }
                    });
                }
            }, ApiUtils.commenString(MyDataActivity.this, map));
        }
    }


    /**
     * 解绑的提示dialog
     */
    private void dialog() {
        // A custom-layout dialog whose OK button only dismisses it; nothing is sent to the server
        // from here.
        final Dialog dialog = new Dialog(this, R.style.DialogTheme);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_unbundle, null);
        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(v);
        dialog.show();
    }


    /**
     * 接入银行卡解绑
     */
    private void unBind() {
        // Sends a GET with the access token through ApiUtils.commenMap. It hides the progress
        // dialog on response and shows return_msg only when return_code is not "200".
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, MyDataActivity.this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.UNBIND_CARD), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String code = object.getString("return_code");
                        String msg = object.getString("return_msg");
                        if (!code.equals("200")) {
                            MyToast.makeText(msg);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * 获取银行卡绑定状态
     */
    private void getBingCard() {
        Map map = new HashMap();
        // The token is added only when non-empty; otherwise the request goes out without it.
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, MyDataActivity.this))) {
            map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, MyDataActivity.this));
        }
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.BING_CARD), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取绑定的银行卡信息response===" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String code = object.getString("return_code");
                        // "200" sets the unbind label and isBind false, and any other code sets
                        // the not-bound label and isBind true. A response without return_code, or
                        // one that fails to parse, leaves both unchanged.
                        if (code.equals("200")) {
                            tvCard.setText("解绑");
                            isBind = false;
                        } else {
                            isBind = true;
                            tvCard.setText("未绑定");

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenString(this, map));
    }

    /**
     * 获取实名认证信息
     */
    private void getRealNameMsg() {
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, MyDataActivity.this));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.GET_MAG_REALNAME), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // On success both realName and realNames are replaced. A failure or null data
                // keeps the earlier values, including the intent-supplied name.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<RealName>>() {
                }.getType(), new HttpCallback<RealName>() {
                    @Override
                    public void success(RealName data) {
                        if (data != null) {
                            realName = data;
                            realNames = data.getRealName();
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenString(this, map));
    }

    //检测用户对权限的赋权结果

    /**
     * 整合用户授权的回调结果GrantResults,请求码返回Request
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any other request code, or any denied entry, shows the settings dialog. For example,
        // grantResults {GRANTED, DENIED} makes hasAllPermissionsGranted return false.
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {

        } else {
            showMissingPermissionDialog();
        }
    }

    // 权限提示框
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyDataActivity.this);
        builder.setTitle(R.string.help);
        builder.setMessage(R.string.string_help_text);

        // 拒绝
        builder.setNegativeButton(R.string.quit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the result code is set; the dialog closes and the activity stays open.
                setResult(PERMISSIONS_DENIED);
            }
        });

        // 设置Button点击事件，打开权限设置页面
        builder.setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings, where the user can grant the
                // permissions by hand.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.parse(PACKAGE_URL_SCHEME + getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });

        // Not cancelable, so back presses and outside taps cannot dismiss it; one of the two
        // buttons must be chosen.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 遍历数组内的结果，判断是否赋权成功
     *
     * @param grantResults
     * @return
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // Returns false at the first denied entry, so an empty array returns true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }


}
