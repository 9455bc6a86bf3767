/*
 * Shows the signed-in user's shopping cart as a pull-to-refresh list and offers a selection mode,
 * in which a bottom bar totals the prices of checked items and leads on to checkout. initView
 * registers for EventBus events and local broadcasts, then loads the cart if an access token is
 * stored, and onResume resets the selection state and loads again. getShopCartData fetches the
 * cart and switches between the empty view and the content. When the reply code is not "200" it
 * calls login once; login stores fresh tokens, sets isRelogin and fetches again. Selected cart ids
 * live as a JSON list in preferences under CART_ID, while the running total lives only in the text
 * of tvMoney.
 */
package zalravia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Login;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.ZalraviaUtils;
import branovik.zalravia.activity.CloseAnAccountActivity;
import branovik.zalravia.adapter.AdapterShopCartNew;
import branovik.zalravia.eventbus.ShopCartSelect_EventBus;
import branovik.zalravia.model.ShopCart;
import branovik.zalravia.model.ShopCartList;
import branovik.zalravia.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */

public class ShopCartActivity extends BaseActivity {

    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.lv_left)
    LinearLayout lvLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_titleAll)
    RelativeLayout rlTitleAll;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.scb)
    SmoothCheckBox scb;
    @Bind(R.id.tv_allSelect)
    TextView tvAllSelect;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_noexpress)
    TextView tvNoexpress;
    @Bind(R.id.tv_placeAnOrder)
    TextView tvPlaceAnOrder;
    @Bind(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @Bind(R.id.lv_bottom)
    LinearLayout lvBottom;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;
    @Bind(R.id.lv_progress)
    LinearLayout lvProgress;
    @Bind(R.id.img_back)
    ImageView imgBack;

    private Context context;
    /**
     * Backing list handed to the adapter by reference, so the adapter sees it after clear/addAll
     * followed by notifyDataSetChanged; reassigning the field would detach the adapter from it.
     */
    private List<ShopCart> shopCarts;
    private AdapterShopCartNew adapterShopCart;
    private boolean isLoadFinish;
    /**
     * Page number of the cart request; the shown code only ever sets it to 1, and the response
     * callback compares it with 1 to choose between replacing and appending rows.
     */
    private int pageno = 1;
    private boolean isRefresh;
    private boolean isAll;
    private int i;
    private boolean isNoSelectAll;
    private boolean isCanelAndOk;
    /**
     * Set by login just before it refetches the cart; getShopCartData reads and clears it so that
     * a failed reply to that refetch does not start another login.
     */
    private boolean isRelogin;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcart;
    }

    @Override
    public void initView() {

        // Must stay paired with the unregister call in onDestroy, since the default bus keeps a
        // reference to this activity while it is registered.
        EventBus.getDefault().register(this);

        shopCarts = new ArrayList<>();
        context = this;

        recycleview.setLayoutManager(new LinearLayoutManager(context));

        // The adapter gets the same shopCarts instance, so every later change to the list must be
        // followed by a notify call to show up.
        adapterShopCart = new AdapterShopCartNew(R.layout.zalravia_adaptershopcart_new, shopCarts);
        recycleview.setAdapter(adapterShopCart);

        adapterShopCart.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, recycleview);

        tvTitle.setText("购物车");

        //注册广播登录意图
        IntentFilter filter = new IntentFilter("com.imooc.action.LOGIN_ACTION");
        // The same receiver instance is registered for each of the three actions; onReceive tells
        // the cases apart only by the boolean extras, not by the action string.
        LocalBroadcastManager.getInstance(context).registerReceiver(loginBroadcastReceiver, filter);

        //注册广播添加购物车成功
        IntentFilter filter_shopcart = new IntentFilter("com.add.shopcart.sucess");
        LocalBroadcastManager.getInstance(context).registerReceiver(loginBroadcastReceiver, filter_shopcart);
        //关闭提交订单页面
        IntentFilter filter_closepro = new IntentFilter("close");
        LocalBroadcastManager.getInstance(context).registerReceiver(loginBroadcastReceiver, filter_closepro);

        // A stored, non-empty access token counts as signed in: the cart is loaded and the "选择"
        // (select) toggle is shown; otherwise only the empty-cart view is visible and the loading
        // indicator is hidden.
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
            getShopCartData();

            lvNovourcher.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);

            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("选择");
        } else {
            lvNovourcher.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            lvProgress.setVisibility(View.GONE);

            tvLeft.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen; the signed-in branch leaves selection mode, clears
        // the adapter's select-all state and the total, re-enables pull-to-refresh and reloads
        // from page 1.
        if (TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
            tvLeft.setVisibility(View.GONE);
            lvNovourcher.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        } else {
            pageno = 1;
            tvLeft.setVisibility(View.VISIBLE);
            tvLeft.setText("选择");
            lvBottom.setVisibility(View.GONE);
            adapterShopCart.showCheckbox(false);

            adapterShopCart.selectAll(false);
            adapterShopCart.selectNoAll(true);

            scb.setChecked(false);
            tvMoney.setText("0");
            refreshLayout.setEnabled(true);
            getShopCartData();
        }
    }


    @Override
    public void setListener() {
        super.setListener();

        tvPlaceAnOrder.setOnClickListener(this);
        lvLeft.setOnClickListener(this);

        //全选
        scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                // Checking select-all writes every cart id to CART_ID as a JSON list and sums each
                // item's getAllPrice; for example, items priced "12.5" and "3" give a total of
                // 15.5. Unchecking clears both the total and CART_ID.
                if (isChecked) {
                    if (shopCarts != null) {
                        List<String> ids = new ArrayList<>();
                        ids.clear();
                        for (int i = 0; i < shopCarts.size(); i++) {
                            ids.add(shopCarts.get(i).getId());
                        }

                        PrefUtils.putString(Constans.CART_ID, "", context);
                        PrefUtils.putString(Constans.CART_ID, JsonUtils.getInstance().toJson(ids), context);

                        AppLog.d("ids全选＝＝" + PrefUtils.getString(Constans.CART_ID, context));
                    }

                    double totalPrice = 0;
                    for (int i = 0; i < shopCarts.size(); i++) {
                        // getAllPrice must be a numeric string; Double.parseDouble throws
                        // NumberFormatException otherwise, and nothing here catches it.
                        totalPrice = ZalraviaUtils.add(Double.parseDouble(shopCarts.get(i)
                                .getAllPrice()), totalPrice);
                    }
                    tvMoney.setText(totalPrice + "");
                    adapterShopCart.selectAll(true);
                    adapterShopCart.selectNoAll(false);
                    adapterShopCart.refreshImg(false);
                    adapterShopCart.notifyDataSetChanged();
                } else {
                    tvMoney.setText("0.0");
                    adapterShopCart.notifyDataSetChanged();
                    tvMoney.setText("0");
                    adapterShopCart.selectNoAll(true);
                    adapterShopCart.selectAll(false);

                    //清空选中的ids
                    PrefUtils.putString(Constans.CART_ID, "", context);
                    adapterShopCart.refreshImg(false);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads from page 1 and unchecks select-all, so the rows that
                // come back start unselected.
                pageno = 1;
                scb.setChecked(false);
                getShopCartData();
            }
        });

        imgBack.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
    }

    //用户购物车选中＋金额统计
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ShopCartSelect_EventBus event) {
        // A clear event swaps to the empty-cart view and hides the select toggle and the bottom
        // bar; the money handling below still runs for the same event.
        if (event.isClear()) {
            tvLeft.setVisibility(View.GONE);
            lvBottom.setVisibility(View.GONE);
            lvNovourcher.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }
        // The total is kept only as the text of tvMoney, so each event re-parses it; selecting
        // adds the event's amount, e.g. "15.5" plus 3 gives 18.5.
        if (event != null && event.isSelect()) {
            String money = tvMoney.getText().toString().trim();
            tvMoney.setText("" + ZalraviaUtils.add(Double.parseDouble(money), event.getMoney()));
        } else {
            String money = tvMoney.getText().toString().trim();
            // Deselecting subtracts only while the shown total is positive and not "0.0"; e.g.
            // "18.5" minus 3 gives 15.5, while a total already at "0.0" stays there instead of
            // going negative.
            if (!money.equals("0.0") && Double.parseDouble(money) > 0)
                tvMoney.setText("" + ZalraviaUtils.sub(Double.parseDouble(money), event.getMoney()));
            else tvMoney.setText("0.0");
            if (isNoSelectAll) {
                tvMoney.setText("0");
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_placeAnOrder) {
            //购物车ids
            List<String> ids = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, context), List.class);
            if (ids != null && ids.size() > 0) {
                tvLeft.setVisibility(View.VISIBLE);
                tvLeft.setText("选择");
                startActivity(CloseAnAccountActivity.class);
            }
        } else if (view.getId() == R.id.tv_left) {
            //选择　完成
            if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
                // The label text is the mode flag: "选择" (select) enters selection mode, showing
                // checkboxes and the bottom bar with a zero total and turning pull-to-refresh off;
                // "完成" (done) undoes all of it and unchecks select-all.
                if (tvLeft.getText().toString().trim().equals("选择")) {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("完成");

                    adapterShopCart.showCheckbox(true);
                    lvBottom.setVisibility(View.VISIBLE);
                    tvMoney.setText("0");

                    refreshLayout.setEnabled(false);
                } else {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("选择");

                    lvBottom.setVisibility(View.GONE);
                    adapterShopCart.showCheckbox(false);

                    adapterShopCart.selectAll(false);
                    adapterShopCart.selectNoAll(true);

                    scb.setChecked(false);
                    tvMoney.setText("0");
                    refreshLayout.setEnabled(true);
                }
            }
        } else if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    //获取购物车数据
    private void getShopCartData() {
        // Requests the whole cart with the stored access token; the reply is read twice, first as
        // raw JSON to pick the visible views and decide on re-login, then through JsonDataUtils to
        // fill shopCarts.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_SHOPCART_DATA), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                isLoadFinish = true;
                // Snapshot then clear: if the first fetch returns a non-200 code, login runs and
                // sets isRelogin, and if the refetch also fails, afterLogin is true, so no second
                // login starts and the requests cannot loop.
                boolean afterLogin = isRelogin;
                isRelogin = false;
                if (lvProgress != null)
                    lvProgress.setVisibility(View.GONE);
                AppLog.d("购物车数据response==" + response);
                AppLog.d("pageno==" + pageno);
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    if (object.has("return_code")) {
                        String code = object.getString("return_code");
                        if (!code.equals("200") && !afterLogin)
                            login();
                        if (code.equals("200")) {
                            // return_data may be a JSON array or an object; optJSONArray returns
                            // null for an object, which sends control to the object branch below.
                            JSONArray array = object.optJSONArray("return_data");
                            JSONObject return_dataObject = object.optJSONObject("return_data");
                            if (array != null) {
                                if (array.length() > 0) {
                                    lvNovourcher.setVisibility(View.GONE);
                                    rlContent.setVisibility(View.VISIBLE);
                                    tvLeft.setVisibility(View.VISIBLE);
                                } else {
                                    // Only a first page that comes back empty clears the list and
                                    // shows the empty-cart view; an empty later page leaves the
                                    // rows already loaded.
                                    if (pageno == 1 && array.length() == 0) {
                                        shopCarts.clear();
                                        adapterShopCart.notifyDataSetChanged();
                                        lvNovourcher.setVisibility(View.VISIBLE);
                                        rlContent.setVisibility(View.GONE);
                                        tvLeft.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (return_dataObject != null) {
                                    lvNovourcher.setVisibility(View.GONE);
                                    rlContent.setVisibility(View.VISIBLE);
                                    tvLeft.setVisibility(View.VISIBLE);
                                } else {
                                    // no return_data at all: treat as an empty cart
                                    if (pageno == 1) {
                                        lvNovourcher.setVisibility(View.VISIBLE);
                                        rlContent.setVisibility(View.GONE);
                                        tvLeft.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Stops the refresh spinner and marks the adapter's load-more as ended on every
                // successful HTTP reply, whatever the return code or parse outcome.
                if (refreshLayout != null && adapterShopCart != null) {
                    refreshLayout.setRefreshing(false);
                    adapterShopCart.loadMoreEnd(false);
                }

                // Runs even after the raw parse above hit a JSONException; a first page replaces
                // the rows, later pages are appended, and an empty first page clears the list.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<ShopCartList>>() {
                }.getType(), new HttpCallback<ShopCartList>() {
                    @Override
                    public void success(ShopCartList data) {
                        AppLog.d("购物车data==" + JsonUtils.getInstance().toJson(data));
                        if (data != null && data.getList().size() > 0) {
                            if (pageno == 1) {
                                shopCarts.clear();
                                shopCarts.addAll(data.getList());
                                adapterShopCart.notifyDataSetChanged();
                            } else {
                                shopCarts.addAll(data.getList());
                                adapterShopCart.notifyDataSetChanged();
                            }
                        } else if (pageno == 1) {
                            shopCarts.clear();
                            adapterShopCart.notifyDataSetChanged();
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
                // A network error also clears isRelogin, so a later non-200 reply can start a
                // fresh login attempt.
                isRelogin = false;
                if (lvProgress != null)
                    lvProgress.setVisibility(View.GONE);
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
            }
        }, ApiUtils.commenMap(context, map));
    }

    private class LoginBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast is read through three independent extras, and more than one of them
            // can be true in the same intent, each triggering its own branch.
            boolean isLogin = intent.getBooleanExtra("loginsucess", false);
            boolean isAddShopcart = intent.getBooleanExtra("addshopcart", false);
            boolean closepro = intent.getBooleanExtra("closePro", false);
            // Any broadcast received, whatever its extras, shows the cart content and hides the
            // empty view before the branches below run.
            if (lvNovourcher != null && rlContent != null) {
                lvNovourcher.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
            }
            if (isLogin)
                getShopCartData();

            //关闭提交订单页面清空数据
            if (closepro) {
                if (tvLeft != null) {
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("选择");
                }
                lvBottom.setVisibility(View.GONE);
                tvMoney.setText("0");
                adapterShopCart.refreshImg(true);
                adapterShopCart.selectNoAll(true);
                adapterShopCart.selectAll(true);
                adapterShopCart.showCheckbox(false);
                pageno = 1;
                getShopCartData();
            }

            // A successful add-to-cart elsewhere triggers a reload from the first page so the new
            // item shows up.
            if (isAddShopcart) {
                pageno = 1;
                getShopCartData();
            }
        }
    }

    /**
     * Created together with the activity, so it already exists when initView registers it for the
     * three actions.
     */
    private LoginBroadcastReceiver loginBroadcastReceiver = new LoginBroadcastReceiver();

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // A single unregister call drops this receiver from all three filters registered in
        // initView.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(loginBroadcastReceiver);
        super.onDestroy();
    }

    //用户登录显示购物车数据
    private void login() {
        // Signs in again with the mobile number and trade password stored in preferences; on
        // success it saves the new access and refresh tokens, then refetches the cart with
        // isRelogin set.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", PrefUtils.getString(Constans.MOBILE, context));
        map.put("tradePassword", PrefUtils.getString(Constans.PWSSWORD, context));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.LOGIN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<Login>>() {
                }.getType(), new HttpCallback<Login>() {
                    @Override
                    public void success(Login data) {
                        if (data != null) {
                            PrefUtils.putString(Constans.ACCESS_TOKEN, data.getAccess_token(), context);
                            PrefUtils.putString(Constans.REFRESH_TOKEN, data.getRefresh_token(), context);

                            // Must be set before getShopCartData runs so its reply handler treats
                            // that response as the post-login retry.
                            isRelogin = true;
                            getShopCartData();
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
                // A failed login request hides the dialog and shows a toast asking the user to
                // sign in again; it leaves the tokens and cart state untouched.
                hideDialog();
                MyToast.makeText("请求失败，请重新登录！");
            }
        }, ApiUtils.commenString(this, map));
    }
}
