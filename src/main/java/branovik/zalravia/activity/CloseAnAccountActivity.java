/*
 * Checkout screen that loads the goods being settled, shows their totals and a delivery address,
 * then creates and pays the order. It runs in one of two modes. With an "orderId" extra it loads a
 * single physical item from GET_REAL_PRO. Otherwise it joins the intent id and the stored cart ids
 * into a comma list and loads those items from CLOSE_AN_ACCOUNT into the list adapter. Paying is
 * two chained requests: okPay creates orders via BUY_PRO and passes the returned ids to payOrder.
 * The address fields shared by getDefaultAddress, onResume and okPay carry the chosen address into
 * that request.
 */
package branovik.zalravia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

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
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MyNoScrollListView;
import disk.micro.view.shadowviewhelper.ShadowProperty;
import disk.micro.view.shadowviewhelper.ShadowViewDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.PicassoUtils;
import branovik.zalravia.ZalraviaUtils;
import branovik.zalravia.adapter.CloseAnAccountAdapter;
import branovik.zalravia.model.CloseAnAccount;
import branovik.zalravia.model.CloseCount;
import branovik.zalravia.model.DefaultAddress;
import branovik.zalravia.model.TakeDelivery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalravia.model.CloseAnAccountItem;

/**
 * 结算
 */
public class CloseAnAccountActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_consigneename)
    TextView tvConsigneename;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.listview_noscroll)
    MyNoScrollListView listviewNoscroll;
    @Bind(R.id.tv_totalmoney)
    TextView tvTotalmoney;
    @Bind(R.id.tv_expressmoney)
    TextView tvExpressmoney;
    @Bind(R.id.tv_taxmoney)
    TextView tvTaxmoney;
    @Bind(R.id.tv_allmoney)
    TextView tvAllmoney;
    @Bind(R.id.tv_shifu)
    TextView tvShifu;
    @Bind(R.id.tv_okmoney)
    TextView tvOkmoney;
    @Bind(R.id.tv_okpay)
    TextView tvOkpay;
    /**
     * Set to the activity itself in initView, and used for preferences, the adapter, intents and
     * requests.
     */
    private Context context;
    @Bind(R.id.rl_pay)
    RelativeLayout rlPay;
    private CloseAnAccountAdapter adapter;
    /**
     * Backing list for the adapter; getNetData appends the server's items to it and then refreshes
     * the list view.
     */
    private List<CloseAnAccount> shopCarts;

    /**
     * Comma-separated item ids sent as "ids" to CLOSE_AN_ACCOUNT and, when no orderId was passed,
     * to BUY_PRO.
     */
    private String id;
    @Bind(R.id.lv_expressaddress)
    LinearLayout lvExpressaddress;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rl_contactService)
    RelativeLayout rlContactService;
    @Bind(R.id.lv_address)
    LinearLayout lvAddress;
    @Bind(R.id.tv_people)
    TextView tvPeople;
    @Bind(R.id.tv_phone_fore)
    TextView tvPhone_fore;
    @Bind(R.id.tv_address_fore)
    TextView tvAddress_fore;
    @Bind(R.id.lv_prodetail_item)
    LinearLayout lvProdetail_item;
    @Bind(R.id.img_pro)
    ImageView imgPro;
    @Bind(R.id.tv_protitle)
    TextView tvProtitle;
    @Bind(R.id.tv_proNum)
    TextView tvProNum;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_customs)
    TextView tvCustoms;
    @Bind(R.id.lv_itemDetail)
    LinearLayout lvItemDetail;
    @Bind(R.id.tv_sell)
    TextView tvSell;


    /**
     * Non-null only when the caller passed an "orderId" extra; this selects the single-item mode
     * in initView and okPay.
     */
    private String orderId;
    /**
     * Item id returned by getRealPro; okPay sends it as "ids" in single-item mode, so it stays
     * null until that response arrives.
     */
    private String closeId;
    /**
     * Address parts filled by getDefaultAddress or onResume and sent as-is by okPay; they stay
     * null if neither set them.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Holds the street address part, which okPay sends under the "address" key.
     */
    private String addressidentityCard;
    private String identityCard;
    /**
     * Broadcast action that payOrder sends, with extra "closePro" set to true, once the pay
     * request answers.
     */
    public static final String CLOSE_PRO = "close";


    @Override
    public int getLayoutId() {
        return R.layout.zalravia_closeanaccount;
    }

    /**
     * Builds the screen and starts the requests for the chosen mode; the default address is
     * requested in every mode.
     */
    @Override
    public void initView() {
        context = this;
        //隐藏实物详情
        lvProdetail_item.setVisibility(View.GONE);
        //边框阴影
        shopCarts = new ArrayList<>();
        // Pay bar styling: a translucent black shadow whose offset and radius are converted from
        // dp to pixels for this screen's density.
        ShadowProperty sp = new ShadowProperty()
                .setShadowColor(0x55000000).setShadowDy(AndroidUtils.dip2px(this, 0.1f))
                .setShadowRadius(AndroidUtils.dip2px(this, 2f))
                .setShadowSide(16);
        ShadowViewDrawable sd = new ShadowViewDrawable(sp, Color.WHITE,
                0, 0);
        // The shadow drawable becomes rlPay's background, and the view is drawn on a software
        // layer.
        ViewCompat.setBackground(rlPay, sd);
        ViewCompat.setLayerType(rlPay, View.LAYER_TYPE_SOFTWARE, null);
        tvTitle.setText("结算");
        adapter = new CloseAnAccountAdapter(context, shopCarts);
        listviewNoscroll.setAdapter(adapter);
        // The stored cart ids are read as a raw List from the JSON kept under CART_ID; each
        // element is appended as a string below.
        List<String> ids = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, context), List.class);

        //传入的商品id与购物车id拼接
        id = getIntent().getStringExtra("id");
        // Starting from an empty string lets the cart ids be appended even when no "id" extra was
        // given.
        if (id == null) {
            id = "";
        }
        // Each cart id is followed by a comma, so ["5","7"] with no "id" extra gives "5,7," with a
        // trailing comma.
        if (ids != null && ids.size() > 0) {
            for (int i = 0; i < ids.size(); i++) {
                id += ids.get(i) + ",";
            }
        }
        //传入订单id时显示实物详情
        orderId = getIntent().getStringExtra("orderId");
        // Single-item mode shows the item detail block hidden above and fills it from getRealPro
        // instead of the list.
        if (orderId != null) {
            lvProdetail_item.setVisibility(View.VISIBLE);
            getRealPro(orderId);
        } else {
            // The loading dialog opened here is closed by getNetData's response listener.
            showDialog();
            //获取要计算的商品
            getNetData(id);

        }
        //获取本单详情
        boolean one = getIntent().getBooleanExtra("one", false);
        // Only requested when the caller set "one"; it reuses orderId, which may be null here.
        if (one) {
            getCloseCount(orderId);
        }
        //获取默认地址
        getDefaultAddress();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvExpressaddress.setOnClickListener(this);
        lvBack.setOnClickListener(this);
        tvOkpay.setOnClickListener(this);
        rlContactService.setOnClickListener(this);
        lvAddress.setOnClickListener(this);
    }

    /**
     * Picks up an address chosen on TakeDeliveryActivity, which arrives as JSON under
     * SELECT_ADDRESS_CONTENT.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TakeDelivery data = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.SELECT_ADDRESS_CONTENT, context), TakeDelivery.class);

        // Each field is copied only when present, so a partial selection keeps the earlier name or
        // phone on screen.
        if (data != null) {
            if (data.getName() != null) {
                tvConsigneename.setText(data.getName());
            }
            if (data.getMobile() != null) {

                tvPhone.setText(data.getMobile());
            }
            if (data.getProvince() != null) {

                // The shown address is province, city, county and street joined with no separator;
                // the same parts are kept for okPay.
                tvAddress.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddress());
                province = data.getProvince();
                city = data.getCity();
                county = data.getCounty();
                addressidentityCard = data.getAddress();
                identityCard = data.getIdentityCard();
            }
            // Clearing the stored selection makes it apply once, so later resumes keep the current
            // address rather than reapplying it.
            PrefUtils.putString(Constans.SELECT_ADDRESS_CONTENT, "", context);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on views registered in setListener arrive here and are dispatched by view id.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.tv_okpay:
                //去支付
                okPay();
                break;
            // The SELECT_ADDRESS flag is set before the address screen opens; the pick comes back
            // through onResume.
            case R.id.lv_address:
                //选择地址
                PrefUtils.putBoolean(Constans.SELECT_ADDRESS, true, context);
                startActivity(TakeDeliveryActivity.class);
                break;
            case R.id.rl_contactService:
                DialogUtils.dialogService(context);
                break;
        }
    }

    /**
     * Requests ORDER_DETAIL for the given order with the access token, and closes the loading
     * dialog when the response arrives.
     */
    private void getCloseCount(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));

        map.put("orderId", orderId);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ORDER_DETAIL),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("AndyOn", "本单详情response===" + response);
                        hideDialog();
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<CloseCount>>() {
                                }.getType(),
                                new HttpCallback<CloseCount>() {
                                    @Override
                                    public void success(CloseCount data) {


                                    }

                                    @Override
                                    public void failed(int code) {

                                    }
                                });
                    }
                }, ApiUtils.commenMap(this, map));
    }


    /**
     * Loads the items for the comma list in id, appends them to the adapter and fills every total
     * from them.
     */
    private void getNetData(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        map.put("ids", id);
        AppLog.d("id==" + id);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CLOSE_AN_ACCOUNT),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Closes the dialog opened in initView before parsing, so it is dismissed
                        // whether or not parsing succeeds.
                        hideDialog();
                        AppLog.d("获取被计算的商品response==" + response);
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<List<CloseAnAccount>>>() {
                                }.getType(),
                                new HttpCallback<List<CloseAnAccount>>() {
                                    @Override
                                    public void success(List<CloseAnAccount> data) {
                                        AppLog.d("data===" + JsonUtils.getInstance().toJson(data));
                                        // A null or empty result leaves the list and the totals
                                        // untouched.
                                        if (data != null && data.size() > 0) {
                                            shopCarts.addAll(data);
                                            adapter.notifyDataSetChanged();

                                            //总额
                                            double allElemoney = 0;
                                            //邮费
                                            double allEmoney = 0;
                                            //关税
                                            double allTmoney = 0;
                                            // All values arrive as strings and are parsed here; a
                                            // non-numeric value throws NumberFormatException out
                                            // of the callback. For example, item A (price "10.5",
                                            // amount "2", postage "6", tariff "1.2") and item B
                                            // (price "3", amount "1", postage "0", tariff "0")
                                            // give goods 24.0, postage 6.0, tariff 1.2 and total
                                            // 31.2.
                                            for (int i = 0; i < data.size(); i++) {
                                                double sellPrice = Double.parseDouble(data.get(i).getSellPrice());
                                                allElemoney = ZalraviaUtils.add(ZalraviaUtils.mul(sellPrice, Integer.parseInt(data.get(i).getAmount())), allElemoney);
                                                allEmoney = ZalraviaUtils.add(Double.parseDouble(data.get(i).getPostage()), allEmoney);
                                                allTmoney = ZalraviaUtils.add(Double.parseDouble(data.get(i).getTotalTariff()), allTmoney);
                                            }
                                            // Each total is shown as "¥" followed by Java's
                                            // default double text, so 24 shows as "¥24.0".
                                            tvTotalmoney.setText("¥" + allElemoney);
                                            tvExpressmoney.setText("¥" + allEmoney);
                                            tvTaxmoney.setText("¥" + allTmoney);
                                            // The grand total is goods plus postage plus tariff;
                                            // it is shown both in the summary and next to the pay
                                            // button.
                                            tvAllmoney.setText("¥" + ZalraviaUtils.add(ZalraviaUtils.add(allElemoney, allEmoney), allTmoney));
                                            tvOkmoney.setText("¥" + ZalraviaUtils.add(ZalraviaUtils.add(allElemoney, allEmoney), allTmoney));


                                        }

                                    }

                                    @Override
                                    public void failed(int code) {

                                    }
                                });
                    }
                }, ApiUtils.commenMap(context, map));

    }

    /**
     * Fills the address area from the server's default address, but only when name, mobile and
     * province are all present.
     */
    private void getDefaultAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_DEFAULT_ADDRESS),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("获取默认收货地址response==" + response);
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<DefaultAddress>>() {
                                }.getType(),
                                new HttpCallback<DefaultAddress>() {
                                    @Override
                                    public void success(DefaultAddress data) {
                                        if (data != null &&
                                                data.getName() != null &&
                                                data.getMobile() != null &&
                                                data.getProvince() != null) {
                                            tvConsigneename.setText(data.getName());
                                            tvPhone.setText(data.getMobile());

                                            tvAddress.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddress());

                                            province = data.getProvince();
                                            city = data.getCity();
                                            county = data.getCounty();
                                            addressidentityCard = data.getAddress();
                                            identityCard = data.getIdentityCard();
                                        } else {
                                            // Without a usable default, the labels are hidden and
                                            // a prompt asking the user to add an address goes in
                                            // the address text. The consignee name stays as it
                                            // was, and okPay's empty-name check keeps blocking
                                            // payment until an address is picked.
                                            tvPeople.setVisibility(View.GONE);
                                            tvAddress_fore.setVisibility(View.GONE);
                                            tvPhone_fore.setVisibility(View.GONE);
                                            tvAddress.setText("暂无收货地址，点击添加收货地址");
                                        }

                                    }

                                    @Override
                                    public void failed(int code) {

                                    }
                                });
                    }


                }, ApiUtils.commenMap(context, map));
    }


    /**
     * Creates the order for the current items and, if the server returns order ids, pays them
     * through payOrder.
     */
    private void okPay() {
        // A blank consignee name means no address has been applied yet, so a toast asks the user
        // to pick one and nothing is sent.
        if (TextUtils.isEmpty(tvConsigneename.getText().toString().trim())) {
            MyToast.makeText("请你选择地址！");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
            // Single-item mode orders closeId from getRealPro; list mode orders the joined id
            // string built in initView.
            if (orderId != null) {
                map.put("ids", closeId);
            } else {
                map.put("ids", id);
            }
            map.put("mobile", tvPhone.getText().toString().trim());
            map.put("userName", tvConsigneename.getText().toString().trim());
            map.put("province", province);
            map.put("city", city);
            map.put("county", county);
            map.put("address", addressidentityCard);
            map.put("identityCard", identityCard);
            AppLog.d("id===" + id);
            // The dialog stays open through payOrder, whose response closes it again.
            showDialog();
            VolleryUtils.get(ApiUtils.getUrl(ApiUtils.BUY_PRO),
                    response -> {
                        hideDialog();
                        AppLog.d("获取订单号==" + response);

                        try {
                            JSONObject ojb = new JSONObject(response);
                            if (ojb.has("return_code")) {
                                // A code other than "200" shows the server message, opens the
                                // order list at position 1 and finishes. The return_data check
                                // below still runs after this.
                                if (!ojb.getString("return_code").equals("200")) {
                                    MyToast.makeText(ojb.getString("return_msg"));
                                    Intent mybuyintent = new Intent(context, ZalraViaMyOrderActivity.class);
                                    mybuyintent.putExtra("position", 1);
                                    startActivity(mybuyintent);
                                    finish();
                                }
                            }

                            // The returned order ids are joined with commas, for example
                            // [{"id":"a"},{"id":"b"}] gives "a,b". getJSONArray throws
                            // JSONException if return_data is not an array, which the catch below
                            // logs.
                            if (ojb.has("return_data")) {
                                JSONArray array = ojb.getJSONArray("return_data");
                                if (array != null && array.length() > 0) {
                                    // Only the first element's "id" decides whether payment
                                    // starts; the later elements are read by getJSONObject and
                                    // getString inside the loop.
                                    JSONObject obj = (JSONObject) array.get(0);
                                    if (obj.has("id")) {
                                        String id = obj.getString("id");
                                        for (int i = 1; i < array.length(); i++) id += "," + array.getJSONObject(i).getString("id");
                                        payOrder(id);
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }, ApiUtils.commenMap(context, map));
        }


    }

    /**
     * Posts the order ids with the access token and the password stored under PWSSWORD, using
     * commenString to build the body.
     */
    private void payOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        map.put("ids", id);
        map.put("pwd", PrefUtils.getString(Constans.PWSSWORD, context));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.PAY_ORDER_PAY),
                response -> {
                    // The CLOSE_PRO broadcast goes out before the response is parsed, so it is
                    // sent whether payment succeeded or not.
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(CLOSE_PRO).putExtra("closePro", true));

                    hideDialog();
                    AppLog.d("支付订单==" + response);
                    try {
                        JSONObject obj = new JSONObject(response);
                        String return_code = null;
                        if (obj.has("return_code")) {
                            return_code = obj.getString("return_code");
                        }
                        if (obj.has("return_msg")) {
                            String return_msg = obj.getString("return_msg");

                            // "200" shows a success toast; any other code shows the server's
                            // return_msg.
                            if (return_code.equals("200")) {
                                MyToast.makeText("支付成功！");

                            } else {
                                MyToast.makeText(return_msg);
                            }
                            // Code "10027" opens the order list at position 1 and any other code
                            // opens it at position 2. Both paths finish this screen and set
                            // GO_MAIN to true.
                            if (return_code.equals("10027")) {
                                Intent intent = new Intent(context, ZalraViaMyOrderActivity.class);
                                intent.putExtra("position", 1);
                                startActivity(intent);
                                finish();
                                PrefUtils.putBoolean(Constans.GO_MAIN, true, context);
                            } else {
                                Intent intent = new Intent(context, ZalraViaMyOrderActivity.class);
                                intent.putExtra("position", 2);
                                startActivity(intent);
                                intent.putExtra("main", true);
                                finish();
                                PrefUtils.putBoolean(Constans.GO_MAIN, true, context);


                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, ApiUtils.commenString(context, map));

    }


    //获取实物详情
    private void getRealPro(String orderId) {
        // Loads the single physical item for orderId, shows it in the detail block and stores its
        // id in closeId for okPay.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        map.put("orderId", orderId);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_REAL_PRO),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("取实物response==" + response);
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<CloseAnAccountItem>>() {
                                }.getType(),
                                new HttpCallback<CloseAnAccountItem>() {
                                    @Override
                                    public void success(CloseAnAccountItem data) {
                                        if (data != null) {
                                            closeId = data.getId();
                                            PicassoUtils.getInstance().picassoUrlImg(context, data.getDefaultImage(), imgPro);
                                            tvProtitle.setText(data.getProductName());
                                            tvPrice.setText("¥" + data.getSellPrice());
                                            tvFreight.setText("运费¥" + data.getPostage());
                                            tvCustoms.setText("关税¥" + data.getTotalTariff());
                                            tvProNum.setText("x" + data.getAmount());

                                            //总额
                                            double allElemoney = 0;
                                            //邮费
                                            double allEmoney = 0;
                                            //关税
                                            double allTmoney = 0;
                                            // Same totals as getNetData, worked for one item.
                                            // Price "20", amount "3", postage "5" and tariff "2"
                                            // give goods 60.0, postage 5.0, tariff 2.0 and total
                                            // 67.0.
                                            double sellPrice = Double.parseDouble(data.getSellPrice());
                                            allElemoney = ZalraviaUtils.add(ZalraviaUtils.mul(sellPrice, Integer.parseInt(data.getAmount())), allElemoney);
                                            allEmoney = ZalraviaUtils.add(Double.parseDouble(data.getPostage()), allEmoney);
                                            allTmoney = ZalraviaUtils.add(Double.parseDouble(data.getTotalTariff()), allTmoney);

                                            tvTotalmoney.setText("¥" + allElemoney);
                                            tvExpressmoney.setText("¥" + allEmoney);
                                            tvTaxmoney.setText("¥" + allTmoney);
                                            tvAllmoney.setText("¥" + ZalraviaUtils.add(ZalraviaUtils.add(allElemoney, allEmoney), allTmoney));
                                            tvOkmoney.setText("¥" + ZalraviaUtils.add(ZalraviaUtils.add(allElemoney, allEmoney), allTmoney));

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
