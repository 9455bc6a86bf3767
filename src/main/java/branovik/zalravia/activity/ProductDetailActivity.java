/*
 * Shows one product, whose id arrives as the "id" intent extra, and lets a logged-in user add it
 * to the shopping cart. initView fetches the detail record. Its callback fills the text views,
 * loads the description page into the web view and feeds the gallery urls to the banner. It also
 * keeps productSkuId, which addProToShopCart later sends along with the quantity string num. A
 * bottom dialog edits that quantity, and a successful add is announced through a local broadcast.
 * onResume counts visits in preferences and, once the count is reached, sends a signed task
 * report.
 */
package branovik.zalravia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.reflect.TypeToken;
import com.obvovik.sdk.MD5;
import com.obvovik.sdk.Utils;

import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.NetworkImageHolderView;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.model.ProImages;
import branovik.zalravia.model.ProductDetail;

import org.json.JSONException;
import org.json.JSONObject;

import zalravia.activity.ShopCartActivity;

public class ProductDetailActivity extends BaseActivity {

    @Bind(R.id.tv_proName)
    TextView tvProName;
    @Bind(R.id.tv_proPrice)
    TextView tvProPrice;
    @Bind(R.id.tv_repertory)
    TextView tvRepertory;
    @Bind(R.id.tv_describe)
    TextView tvDescribe;
    @Bind(R.id.tv_numSelect)
    TextView tvNumSelect;
    @Bind(R.id.lv_service)
    LinearLayout lvService;
    @Bind(R.id.tv_addshopcart)
    TextView tvAddshopcart;
    @Bind(R.id.img_detail)
    ImageView imgDetail;
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.lv_right)
    LinearLayout lvRight;
    @Bind(R.id.rl_titleAll)
    RelativeLayout rlTitleAll;
    @Bind(R.id.rl_proNum)
    RelativeLayout rlProNum;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    private List<String> networkImages;
    private String proId;
    private Dialog dialog_bus;
    /**
     * Quantity sent with the add-to-cart request, kept as text. It starts at "1" and changes only
     * when the quantity dialog's confirm button is pressed.
     */
    private String num = "1";
    private String productSkuId;
    private Context context;

    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_productdetail;
    }

    @Override
    public void initView() {
        // context must be set before getNetData runs, because that method reads the access token
        // through it. The loading dialog opened here is closed by hideDialog in the response
        // listener.
        context = this;
        networkImages = new ArrayList<>();
        tvTitle.setText("商品详情");
        imgRight.setBackgroundResource(R.mipmap.icon_shopping);
        proId = getIntent().getStringExtra("id");
        showDialog();
        getNetData(proId);
    }

    @Override
    public void setListener() {
        super.setListener();
        lvRight.setOnClickListener(this);
        tvAddshopcart.setOnClickListener(this);
        lvService.setOnClickListener(this);
        lvBack.setOnClickListener(this);
        rlProNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddNumDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The TASK_DETAIL counter counts resumes. Stored values 0, 1 and 2 are incremented and
        // saved, so the first three resumes only raise it to 3. From the fourth resume on, the
        // stored value is 3, so xiaoyuzhuanqian runs on every resume and the counter is no longer
        // written.
        int clickNum = PrefUtils.getInt(Constans.TASK_DETAIL, 0,context);
        if(clickNum>=3){//点击商品详情三次 进行小鱼转钱
            xiaoyuzhuanqian();
        }else{
            clickNum++;
            PrefUtils.putInt(Constans.TASK_DETAIL, clickNum, context);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back, service, cart and add buttons arrive here because setListener registered the
        // activity as their listener. rlProNum has its own listener instead.
        switch (view.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.lv_service:
                DialogUtils.dialogService(this);
                break;
            case R.id.lv_right:
                // A non-empty stored access token is the only login check, here and in the add
                // case below. In the add case, the loading dialog is shown first so that the add
                // request's listener can hide it.
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                    Intent intent = new Intent(this, ShopCartActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_addshopcart:
                if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                    showDialog();
                    addProToShopCart();
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Requests the product detail with the access token and product id, then parses the reply as a
     * ResultTO that wraps a ProductDetail. success receives the inner object. failed is empty, so
     * on failure the views keep their layout defaults.
     */
    private void getNetData(String proId) {
        // 设置网络参数
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        map.put("id", proId);
        String url = ApiUtils.getUrl(ApiUtils.PRODUCT_DETAIL_ID);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                hideDialog();
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<ProductDetail>>() {
                }.getType(), new HttpCallback<ProductDetail>() {
                    @Override
                    public void success(ProductDetail data) {
                        if (data != null) {
                            // origin goes to the name view and name goes to the description view.
                            // The price gets a yuan sign in front, so a price of 12.5 shows as
                            // ¥12.5.
                            tvProName.setText(data.getOrigin());
                            tvDescribe.setText(data.getName());
                            productSkuId = data.getProductSkuId();
                            tvProPrice.setText("¥" + data.getPrice());
                            if (data.getDescriptionImage() != null) {
                                if (data.getDescriptionImage() != null) {
                                    AppLog.d("data.getDescriptionImage()=="+data.getDescriptionImage());
                                    // The description is loaded as a page from its url. The
                                    // settings that follow make the page fit the screen width.
                                    webview.loadUrl(data.getDescriptionImage());
                                    webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                                    webview.getSettings().setUseWideViewPort(true);
                                    webview.getSettings().setLoadWithOverviewMode(true);
                                }
                            }
                        }
                        if (data != null && data.getImages() != null) {
                            if (data.getImages().size() > 0) {
                                // Each pass appends one url and then resets the banner with the
                                // whole list so far. With three images, setPages runs three times
                                // and the last call shows all three. The cast shows the image list
                                // holds ProImages entries.
                                for (int j = 0; j < data.getImages().size(); j++) {
                                    networkImages.add(((ProImages) data.getImages().get(j)).getUrl());
                                    convenientBanner.stopTurning();
                                    convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                                        @Override
                                        public NetworkImageHolderView createHolder() {
                                            return new NetworkImageHolderView();
                                        }
                                    }, networkImages)
                                            //设置指示器图标及对齐方式
                                            .setPageIndicator(new int[]{R.mipmap.zalravia_prodetail_no, R.mipmap.zalravia_pro_detail})
                                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                                }
                            }
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(ProductDetailActivity.this, map));
    }

    @Bind(R.id.webview)
    WebView webview;
    /**
     * 添加商品到购物车
     */
    private void addProToShopCart() {
        // Sends the token, quantity, product id and sku to the add-cart endpoint. It reads the raw
        // JSON itself rather than going through JsonDataUtils.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, ProductDetailActivity.this));
        map.put("num", num);
        map.put("productId", proId);
        map.put("productSkuId", productSkuId);
        String url = ApiUtils.getUrl(ApiUtils.ADD_SHOP_CART);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                hideDialog();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Success means a return_code string equal to "200". Any other code or a
                    // missing key shows nothing to the user, and a parse error is only printed.
                    if (jsonObject.has("return_code")) {
                        if (jsonObject.getString("return_code").equals("200")) {
                            // Receivers registered with LocalBroadcastManager for
                            // ADDSHOPCART_ACTION get the addshopcart extra set to true.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ADDSHOPCART_ACTION).putExtra("addshopcart", true));
                            MyToast.makeText("商品添加购物车成功！");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(ProductDetailActivity.this, map));
    }

    /**
     * Builds the quantity picker from its own layout each time it opens, starting from the number
     * shown in tvNumSelect. Plus and minus change only the dialog's text. The value is copied to
     * tvNumSelect and num only when tv_ok is pressed, so closing the dialog any other way keeps
     * the old quantity.
     */
    private void showAddNumDialog() {
        View layout_share = LayoutInflater.from(ProductDetailActivity.this).inflate(R.layout.zalravia_layout_dialog_addnum, null);
        final ImageView imgPlus, imgDelete;
        final TextView tvOk, tvNum;
        imgPlus = (ImageView) layout_share.findViewById(R.id.img_plus);
        tvNum = (TextView) layout_share.findViewById(R.id.tv_num);
        imgDelete = (ImageView) layout_share.findViewById(R.id.img_delete);
        tvOk = (TextView) layout_share.findViewById(R.id.tv_ok);
        tvNum.setText(tvNumSelect.getText().toString().trim());
        imgPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgDelete.setBackgroundResource(R.mipmap.icon_btn_delete);
                // Plus has no upper bound: for example, 4 becomes 5. It also switches the minus
                // icon back to its enabled look.
                int num = Integer.parseInt(tvNum.getText().toString().trim());
                num = num + 1;
                tvNum.setText(num + "");
            }
        });
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus never goes below 1. At 1 it only shows the disabled icon. At 2 it drops to
                // 1 and shows the disabled icon; at 5 it drops to 4 and keeps the enabled one.
                int num = Integer.parseInt(tvNum.getText().toString().trim());
                if (num == 1) {
                    imgDelete.setBackgroundResource(R.mipmap.icon_btn_delete_no);
                } else {
                    imgDelete.setBackgroundResource(R.mipmap.icon_btn_delete);
                    num = num - 1;
                    tvNum.setText(num + "");
                    if (num == 1) {
                        imgDelete.setBackgroundResource(R.mipmap.icon_btn_delete_no);
                    }
                }

            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvNumSelect.setText(tvNum.getText().toString().trim());
                num = tvNum.getText().toString().trim();
                dialog_bus.dismiss();
            }
        });
        dialog_Setting(ProductDetailActivity.this, layout_share);
    }

    /**
     * Creates the dialog in the dialog_bus field that the picker's OK handler dismisses. It shows
     * the view at full width and content height, applies the animation style, and sets the
     * window's y offset to the display height.
     */
    public void dialog_Setting(Context context, View layout_vip) {
        dialog_bus = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog_bus.setContentView(layout_vip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window windows = dialog_bus.getWindow();
        windows.setWindowAnimations(R.style.sharedialogAnim);
        WindowManager.LayoutParams wls = windows.getAttributes();
        wls.x = 0;
        wls.y = getWindowManager().getDefaultDisplay().getHeight();
        wls.width = ViewGroup.LayoutParams.MATCH_PARENT;// 设置宽度
        wls.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 设置高度
        dialog_bus.onWindowAttributesChanged(wls);
        dialog_bus.show();
    }

    public final static  String ADDSHOPCART_ACTION = "com.add.shopcart.sucess";

    /**
     * Recycles the bitmap behind an ImageView, but only when the drawable is a BitmapDrawable
     * whose bitmap is not already recycled. A null view, a non-bitmap drawable or a recycled
     * bitmap is left alone. After the call, the view must not draw that bitmap again.
     */
    public static void releaseImageViewResouce(ImageView imageView) {

        if (imageView == null) return;

        Drawable drawable = imageView.getDrawable();

        if (drawable != null && drawable instanceof BitmapDrawable) {

            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            Bitmap bitmap = bitmapDrawable.getBitmap();

            if (bitmap != null && !bitmap.isRecycled()) {

                bitmap.recycle();

            }

        }

    }
    /**
     * 查看商品详情达到三次后 上报小鱼赚钱任务
     */
    private void xiaoyuzhuanqian() {
        // The report carries the stored uid and task id, a fixed package name, event 5, and the
        // device imei and mac. Both listeners only log or ignore the reply, so nothing is retried.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefUtils.getString(Constans.XIAOYU_UID,context));
        map.put("task_id", PrefUtils.getString(Constans.TASK_ID,context));
        map.put("pkg", "disk.micro.com.microdisk");
        map.put("event", 5+"");
        map.put("imei", AndroidUtils.getEmi(context));
        map.put("mac", AndroidUtils.getWiFiMac(context));
        // sign must be added last, because the signature covers the map's contents. secret also
        // puts timestamp into this same map, so the request carries the timestamp as well.
        map.put("sign", secret(secret, map));
        String url = "http://yu.allfree.cc/index/index/xyAndroid/";
        Log.d("AndyOn","uid=="+PrefUtils.getString(Constans.XIAOYU_UID,context));
        Log.d("AndyOn","task_id=="+PrefUtils.getString(Constans.TASK_ID,context));
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.d("AndyOn", "点击三次任务详情===" + s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, map);
    }
    private String secret = "YOUR_XIAOYU_SECRET";
    /**
     * Takes the sum of the first character's bytes modulo 10 as a split index. For a key starting
     * with 'A' (65), the index is 5. The first five characters go before the string that
     * Utils.sortString_key builds from the map, and the rest of the key goes after it. The result
     * is then hashed with MD5. The timestamp is added in whole seconds before building that
     * string. A null or empty key returns a fixed message text instead of a digest.
     */
    public static String secret(String secret, Map<String, String> map) {
        String s ;
        if (secret != null && !TextUtils.isEmpty(secret)) {
            String first = secret.substring(0, 1);
            int assic = stringToAscii(first);
            int qumo = assic % 10;
            String jiequ_jiami = secret.substring(0, qumo);
            String jiequ_jiami_2 = secret.substring(qumo, secret.length());
            map.put("timestamp", "" + System.currentTimeMillis() / 1000);
            String pinjieData = Utils.sortString_key(map);
            String secretPinJin = jiequ_jiami + pinjieData + jiequ_jiami_2;
            s = MD5.hexdigest(secretPinJin);
        } else {
            s = "secret不能为空！";
        }
        return s;
    }
    /**
     * Adds up the string's bytes in the platform's default charset. Bytes are signed, so bytes
     * above 127 count as negative numbers. For "A" the sum is 65.
     */
    public static int stringToAscii(String str) {
        byte[] bytestr = str.getBytes();
        int sum = 0;
        for (int i = 0; i < bytestr.length; i++) {
            sum += bytestr[i];
        }
        return sum;
    }

}
