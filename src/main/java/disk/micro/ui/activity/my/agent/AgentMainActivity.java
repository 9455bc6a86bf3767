/*
 * Shows an agent's dashboard: a profile header, earnings for the day, the week and overall, counts
 * of clients, trades and positions, and the balance. It also links to list screens, a withdrawal
 * web page and an invite-share dialog. getLayoutId supplies the layout, and initView fills the
 * header from intent extras and preferences, creates the share SDK handles and starts three
 * independent GET requests carrying the stored access token. Their listeners write either into
 * bound views or into the share and withdraw fields. Clicks read those fields later, so a click
 * that comes before a response finds them unset. showShareDialog rebuilds dialog_bus on each call,
 * and every share button dismisses it.
 */
package disk.micro.ui.activity.my.agent;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.ImagePicker;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import de.hdodenhof.circleimageview.CircleImageView;

import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.GlideImageLoader;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.AentData;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.ShareData;
import disk.micro.ui.entity.Withdraw;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.ShareUtils;
import disk.micro.utils.VolleryUtils;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgentMainActivity extends BaseActivity {
    static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA};
    /**
     * Replaced with a new Dialog each time dialog_Setting runs; the share-button listeners dismiss
     * whichever instance is current when they are clicked.
     */
    private Dialog dialog_bus;
    /**
     * The shared ImagePicker instance, given a Glide-based loader in initView.
     */
    private ImagePicker imagePicker;
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.profile_image)
    CircleImageView profileImage;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_daymoney)
    TextView tvDaymoney;
    @Bind(R.id.tv_weekmoney)
    TextView tvWeekmoney;
    @Bind(R.id.tv_allmoney)
    TextView tvAllmoney;
    @Bind(R.id.img_position)
    ImageView imgPosition;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.rl_client)
    RelativeLayout rlClient;
    @Bind(R.id.img_voucher)
    ImageView imgVoucher;
    @Bind(R.id.tv_numclosing)
    TextView tvNumclosing;
    @Bind(R.id.img_right_2)
    ImageView imgRight2;
    @Bind(R.id.tv_numVoucher)
    TextView tvNumVoucher;
    @Bind(R.id.rl_voucherNum)
    RelativeLayout rlVoucherNum;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.rl_closing)
    RelativeLayout rlClosing;
    @Bind(R.id.img_agent)
    ImageView imgAgent;
    @Bind(R.id.tv_numposition)
    TextView tvNumposition;
    @Bind(R.id.img_more)
    ImageView imgMore;
    @Bind(R.id.rl_position)
    RelativeLayout rlPosition;
    @Bind(R.id.tv_shareagent)
    TextView tvShareagent;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.textView8)
    TextView textView8;
    @Bind(R.id.tv_yuer)
    TextView tvYuer;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.textView9)
    TextView textView9;
    @Bind(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @Bind(R.id.tv_withdraw)
    TextView tvWithdraw;

    /**
     * Set from the share response's picture. It drives the dialog thumbnail, the emptiness checks
     * in the share buttons and the bitmap fetched for the Weibo share.
     */
    private String url;//分享图片地址
    private IWeiboShareAPI mWeiboShareAPI;
    //微信分享
    private IWXAPI api;
    private Context context;
    private String title;
    private String shareContent;
    private String icon;
    private String shareLink;
    private String pic;
    //qq分享
    private Tencent mTencent;//qq分享
    /**
     * Starts as an empty string so the isEmpty check in onClick works before any response. It
     * stays empty if the request fails or returns no data.
     */
    private String withdrawUrl="";

    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_agentmain;
    }

    @Override
    public void initView() {
        //新浪微博
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
        // Kept so that the anonymous listeners and share helpers can reach the activity as a
        // Context.
        context = this;
        //微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //QQ
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        //头部标题
        tvTitle.setText("经纪人主页");
        //名字
        tvName.setText(getIntent().getStringExtra("name"));
        //电话号
        tvPhone.setText(PrefUtils.getString(Constans.MOBILE, this));
        //头像
        GlideUtils.loadImg(this, getIntent().getStringExtra("userPhoto"), profileImage);

        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        // Shown until the agent-data response hides it.
        progress.setVisibility(View.VISIBLE);

        //联系电话
        textView8.setText(PrefUtils.getString(Constans.MOBILE, this));

        // The three requests are independent, and nothing orders their responses relative to each
        // other or to user clicks.
        getAentData();//获取经济人数据
        getShareData();//获取邀请好友的分享
        getWithdraw();
    }

    /**
     * 设置监听
     */
    @Override
    public void setListener() {
        // Only these seven views route to onClick; profile_image has no case in this class's
        // switch.
        super.setListener();
        lvBack.setOnClickListener(this);
        tvShareagent.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        rlClient.setOnClickListener(this);
        rlPosition.setOnClickListener(this);
        rlClosing.setOnClickListener(this);
        tvWithdraw.setOnClickListener(this);
    }


    //点击事件
    @Override
    public void onClick(View v) {
        // The base handler runs first, before this class's own cases.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_withdraw:
                Intent intent_pay = new Intent(this, WebViewActivity.class);
                // Before the withdrawal response arrives, WebViewActivity starts with no "url"
                // extra at all.
                if(!TextUtils.isEmpty(withdrawUrl))
                    intent_pay.putExtra("url", withdrawUrl);
                startActivity(intent_pay);
                break;
            case R.id.rl_client://我的客户
                startActivity(MyClientActivity.class);
                break;
            case R.id.rl_closing://成交查询
                startActivity(ClosingQueryActivity.class);
                break;
            case R.id.rl_position://持仓查询
                startActivity(PositionQueryActivity.class);
                break;
            case R.id.tv_shareagent://邀请好友分享
                showShareDialog();
                break;
            case R.id.lv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取经济人数据
     */
    private void getAentData() {
        // The token map goes through ApiUtils.commenMap, and the result is sent with the GET.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.AGENT_DATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取的经纪人的数据response＝＝＝" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // First pass: any return_code other than "200" shows return_msg in an error
                    // toast. A malformed body throws JSONException, which is printed, and the
                    // method carries on.
                    if (!object.getString("return_code").equals("200")) {
                        String msg = object.getString("return_msg");
                        Toasty.error(AgentMainActivity.this, msg, Toast.LENGTH_SHORT, true).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Hidden after the first parse whatever it found, so an error reply also ends the
                // loading state.
                progress.setVisibility(View.GONE);
                try {
                    // The body is parsed again; only a "200" reply reaches JsonDataUtils and the
                    // view updates.
                    if (new JSONObject(response).getString("return_code").equals("200"))
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<AentData>>() {
                        }.getType(), new HttpCallback<AentData>() {
                            @Override
                            public void success(AentData aentData) {
                                tvDaymoney.setText(aentData.getDay());
                                tvWeekmoney.setText(aentData.getWeek());
                                tvAllmoney.setText(aentData.getAll());
                                if (aentData.getImmediateCustomer() != null) {
                                    // Each count is shown only when it parses to more than zero:
                                    // "3" becomes "3人", while "0" leaves the layout's own text.
                                    // parseInt needs a plain decimal integer string.
                                    if (Integer.parseInt(aentData.getImmediateCustomer()) > 0)
                                        tvNum.setText(aentData.getImmediateCustomer() + "人");
                                }
                                if (aentData.getSellingCount() != null) {
                                    if (Integer.parseInt(aentData.getSellingCount()) > 0)
                                        tvNumclosing.setText("今日" + aentData.getSellingCount() + "笔");
                                }
                                if (aentData.getPositionCount() != null) {
                                    if (Integer.parseInt(aentData.getPositionCount()) > 0)
                                        tvNumposition.setText(aentData.getPositionCount() + "笔");
                                }
                                if (aentData.getUsed() != null)
                                    tvBalance.setText(aentData.getAvailable());
                            }

                            @Override
                            public void failed(int code) {

                            }
                        });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(this, map));
    }

    //获取邀请好友的分享
    private void getShareData() {
        // Unlike getAentData, this passes the reply straight to JsonDataUtils with no return_code
        // pre-check.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_AGNT_SHARE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("经纪人邀请好友＝＝＝" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<ShareData>>() {
                }.getType(), new HttpCallback<ShareData>() {
                    @Override
                    public void success(ShareData shareData) {
                        // A null payload leaves all six share fields unchanged, which is null if
                        // no earlier response set them.
                        if (shareData != null) {
                            // Both url and pic take getPic: url feeds the dialog thumbnail and the
                            // Weibo image, and pic is kept alongside it.
                            url = shareData.getPic();
                            title = shareData.getTitle();
                            shareLink = shareData.getUrl();
                            shareContent = shareData.getContent();
                            pic = shareData.getPic();
                            icon=shareData.getIcon();
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });

            }
        }, ApiUtils.commenMap(this, map));
    }

    //获取提现url
    private void getWithdraw() {
        // Same request pattern as getShareData, but the only result kept is the withdrawal page
        // address.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.WITHDRAW_DUIBA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("duiba提现＝＝＝" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Withdraw>>() {
                }.getType(), new HttpCallback<Withdraw>() {
                    @Override
                    public void success(Withdraw shareData) {
                        if (shareData != null) {
                           withdrawUrl=shareData.getUrl();
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });

            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * 显示弹框
     */
    public void showShareDialog() {
        // A fresh layout is inflated on every call, so listeners never carry over from an earlier
        // dialog.
        View layout_share = LayoutInflater.from(this).inflate(R.layout.dialog_historyshare, null);
        ImageView imgShare = (ImageView) layout_share.findViewById(R.id.img_share);
        LinearLayout lvWechatfrd = (LinearLayout) layout_share.findViewById(R.id.lv_wechatfrd);
        LinearLayout lvQq = (LinearLayout) layout_share.findViewById(R.id.lv_qq);
        LinearLayout lvWeibo = (LinearLayout) layout_share.findViewById(R.id.lv_weibo);
        LinearLayout lvWechatcicle = (LinearLayout) layout_share.findViewById(R.id.lv_wechatcicle);
        LinearLayout lvDelete = (LinearLayout) layout_share.findViewById(R.id.lv_delete);
        // url may still be null here if the share response has not arrived.
        GlideUtils.loadImg_bigAndSmall(context, url, imgShare);
        //微信分享链接
        lvWechatfrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no share image is loaded yet, showDialog is called; on the Weibo path it
                // pairs with the hideDialog at the end of shareToSina.
                if (TextUtils.isEmpty(url))
                    showDialog();
                // Differs from the button below only in passing false rather than true as the
                // third argument.
                ShareUtils.toWxOrWeiboShare(icon,api, false, shareLink, title, shareContent, context);
                dialog_bus.dismiss();
            }
        });
        lvWechatcicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url))
                    showDialog();
                ShareUtils.toWxOrWeiboShare(icon,api, true, shareLink, title, shareContent, context);
                dialog_bus.dismiss();
            }
        });
        lvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url))
                    showDialog();
                // The QQ share passes only the title and link, not the content text or icon.
                ShareUtils.onClickShare(title, shareLink, mTencent, AgentMainActivity.this);
                dialog_bus.dismiss();
            }
        });
        lvWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url))
                    showDialog();
                // The image fetch is asynchronous, so the dialog is dismissed on the next line
                // before the Weibo share is sent.
                shareToSina_link();
                dialog_bus.dismiss();
            }
        });
        lvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_bus.dismiss();
            }
        });
        // Creates the dialog, assigns it to dialog_bus and shows it, which is what the listeners
        // above dismiss.
        dialog_Setting(this, layout_share);
    }

    /**
     * 分享到新浪链接
     */
    public void shareToSina_link() {
        // Fetches url as a bitmap of at most 150 by 150, centre-cropped, then shares it with title
        // used for both the title and the summary. A null bitmap shows a toast, and the error
        // listener does nothing.
        VolleryUtils.getImage(url,
                new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        if (response != null) {
                            shareToSina(response, title, title, shareLink);
                        } else
                            MyToast.makeText("解析图片失败！");
                    }
                }, 150, 150, ImageView.ScaleType.CENTER_CROP, null,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * 分享到微博
     */
    public void shareToSina(Bitmap bitmap, String title, String summary, String shareUrl) {
        //retry:强制重试
        if (mWeiboShareAPI.checkEnvironment(true)) {
            // A request is sent only when the environment check and both app-support checks pass;
            // otherwise nothing is sent, but hideDialog still runs.
            if (mWeiboShareAPI.isWeiboAppSupportAPI() && mWeiboShareAPI.getWeiboAppSupportAPI() >= 10351) {
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
                weiboMessage.mediaObject = getWebpageObj(bitmap, title, summary, shareUrl);
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();//用transaction唯一标识一个请求
                // The current time in milliseconds becomes the transaction id that identifies this
                // request.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMessage;
                mWeiboShareAPI.sendRequest(request);
            }
        }
        // Runs on every path through this method, closing the progress dialog opened before the
        // image fetch.
        hideDialog();
    }

    /**
     * 创建多媒体（网页）消息对象
     */
    private WebpageObject getWebpageObj(Bitmap bitmap, String title, String summary, String shareUrl) {
        WebpageObject mediaObject = new WebpageObject();
        // A newly generated GUID gives each web-page object its own identity.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = summary;
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = shareUrl;
        return mediaObject;
    }

    /**
     * 设置弹出窗
     */
    public void dialog_Setting(final Context context, View layout_vip) {
        // Each call builds a new Dialog and overwrites the reference to the previous one.
        dialog_bus = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog_bus.setContentView(layout_vip, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window windows = dialog_bus.getWindow();
        windows.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wls = windows.getAttributes();
        // x and y are set to the display's width and height while the size fills the parent;
        // onWindowAttributesChanged applies these attributes before show.
        wls.x = getWindowManager().getDefaultDisplay().getWidth();
        wls.y = getWindowManager().getDefaultDisplay().getHeight();
        wls.width = WindowManager.LayoutParams.MATCH_PARENT;
        wls.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog_bus.onWindowAttributesChanged(wls);
        dialog_bus.show();
    }
}
