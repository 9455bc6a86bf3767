/*
 * Runs a checkout screen that either totals a list of cart items or shows a single physical item
 * for an existing order, then pays for it. initView picks the mode from the orderId intent extra:
 * getNetData sums the item rows into the summary views, while getRealPro fills the single-item
 * panel and reuses those summary views for other amounts. In both modes getDefaultAddress fills in
 * the recipient, and onResume replaces it with an address chosen in TakeDeliveryActivity and
 * handed back through preferences. The province, city, county, street and identity-card fields
 * written by both address sources are what payOrder later sends. The pay button goes straight to
 * payOrder, which needs a recipient name and, once the server replies, broadcasts CLOSE_PRO and
 * usually moves on to the order list.
 */
package zalravia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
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
import disk.micro.view.shadowviewhelper.ShadowProperty;
import disk.micro.view.shadowviewhelper.ShadowViewDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.PicassoUtils;
import branovik.zalravia.ZalraviaUtils;
import branovik.zalravia.activity.TakeDeliveryActivity;
import branovik.zalravia.activity.ZalraViaMyOrderActivity;
import branovik.zalravia.adapter.CloseAnAccountAdapter;
import branovik.zalravia.model.CloseAnAccount;
import branovik.zalravia.model.DefaultAddress;
import branovik.zalravia.model.TakeDelivery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zalravia.model.CloseAnAccountItem;

public class CloseBillDetailActivity extends BaseActivity{

	@Bind(R.id.lv_back)
	LinearLayout lvBack;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_consigneename)//收件人姓名
	TextView tvConsigneename;
	@Bind(R.id.tv_address)
	TextView tvAddress;
	@Bind(R.id.tv_totalmoney)
	TextView tvTotalmoney;
	@Bind(R.id.tv_expressmoney)
	TextView tvExpressmoney;
	@Bind(R.id.tv_taxmoney)
	TextView tvTaxmoney;//税费
	@Bind(R.id.tv_allmoney)
	TextView tvAllmoney;//合计
	@Bind(R.id.tv_shifu)
	TextView tvShifu;//实付
	@Bind(R.id.tv_okmoney)
	TextView tvOkmoney;//实付钱数
	@Bind(R.id.tv_okpay)
	TextView tvOkpay;
	@Bind(R.id.rl_pay)
	RelativeLayout rlPay;
	//代表底部的监听,不处理
	@Bind(R.id.lv_expressaddress)
	LinearLayout lvExpressaddress;
	
	@Bind(R.id.tv_phone)
	TextView tvPhone;
	/**
	 * Only checked for null in initView to choose the single-item mode; the requests themselves
	 * are sent with id.
	 */
	private String orderId;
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
	
	//产品一项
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
	
	private CloseAnAccountAdapter adapter;
	private List<CloseAnAccount>shopCarts;
	/**
	 * Taken from the "id" extra. It is sent as "ids" to the cart request, as "orderId" to the
	 * single-item request and as "id" to the payment request.
	 */
	private String id;
	/**
	 * Action of the local broadcast that payOrder sends with the extra "closePro" set to true
	 * after any payment reply.
	 */
	public static final String CLOSE_PRO = "close";
	private Context context;
	/**
	 * Address parts kept for the payment request; addressidentityCard holds the street address and
	 * is sent under "address". Each is set by getDefaultAddress or onResume, whichever wrote last,
	 * and stays null if neither did.
	 */
	private String province,city,county,addressidentityCard,identityCard;
	
	
	@Override
	public int getLayoutId() {
		return R.layout.zalravia_activity_closebilldetail;
	}

	
	@Override
	public void initView() {
		context = this;
		// The single-item panel starts hidden and is shown only in the order mode below.
		lvProdetail_item.setVisibility(View.GONE);
		
		shopCarts = new ArrayList<CloseAnAccount>();
		
		ShadowProperty shadowProperty = new ShadowProperty()
                .setShadowColor(0x55000000)
                .setShadowDy(AndroidUtils.dip2px(this,0.1f))
                .setShadowRadius(AndroidUtils.dip2px(this,2))
                .setShadowSide(16);
		
        ShadowViewDrawable shadowDrawable = new ShadowViewDrawable(shadowProperty, Color.WHITE, 0, 0);
        ViewCompat.setBackground(rlPay, shadowDrawable);
        ViewCompat.setLayerType(rlPay, ViewCompat.LAYER_TYPE_SOFTWARE, null);
		tvTitle.setText("结算");
		List<String>arrayList = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, context), List.class);
		id = getIntent().getStringExtra("id");
		orderId = getIntent().getStringExtra("orderId");
		// Both branches pass the id extra; orderId only decides which request is made.
		if(orderId!=null){
			lvProdetail_item.setVisibility(View.VISIBLE);
			getRealPro(id);
		}else{
			// The cart branch shows the progress dialog that getNetData hides when its reply
			// arrives; the single-item branch shows none.
			showDialog();
			getNetData(id);
		}
		//默认获取地址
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
	
	@Override
	protected void onResume() {
		super.onResume();
		//修改选择地址后，重新获取更新
		TakeDelivery takeDelivery = JsonUtils.getInstance().fromJson(
				PrefUtils.getString(Constans.SELECT_ADDRESS_CONTENT, context),
				TakeDelivery.class);
		// Preference value written by the address picker; applied whenever this screen comes back
		// to the front.
		if (takeDelivery != null) {
			if(takeDelivery.getName()!=null)
				tvConsigneename.setText(takeDelivery.getName());
			if(takeDelivery.getMobile()!=null)
				tvPhone.setText(takeDelivery.getMobile());
			// Only province is checked, so a null city, county or address is appended as the text
			// "null", and the fields below are copied even when they are null.
			if(takeDelivery.getProvince()!=null)
			tvAddress.setText(takeDelivery.getProvince() + takeDelivery.getCity()
					+ takeDelivery.getCounty() + takeDelivery.getAddress());
			province = takeDelivery.getProvince();
			city = takeDelivery.getCity();
			county = takeDelivery.getCounty();
			addressidentityCard = takeDelivery.getAddress();
			identityCard = takeDelivery.getIdentityCard();
			// Emptying the stored address means one choice is applied once; the null check above
			// is what skips it on later resumes.
			PrefUtils.putString(Constans.SELECT_ADDRESS_CONTENT, "", context);
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.lv_back:
			finish();
			break;
		case R.id.tv_okpay:
			// The dialog shown here is hidden by payOrder, either at once when no recipient is set
			// or when the server replies. The id extra is used directly as the order id.
			showDialog();
			payOrder(id);
			break;
		case R.id.lv_address:
			// Flag set before opening the address list; the chosen address comes back through
			// onResume.
			PrefUtils.putBoolean(Constans.SELECT_ADDRESS, true, context);
			startActivity(TakeDeliveryActivity.class);
			break;
		case R.id.rl_contactService:
			DialogUtils.dialogService(context);
			break;

		default:
			break;
		}
	}

	
	/**
	 * 通过id获取数据
	 * 
	 * @param ids
	 */
	private void getNetData(String ids) {
		// Requests the item rows for the given ids and totals them. Every view update happens
		// inside the success callback; on failure nothing is shown beyond hiding the dialog.
		Map<String, String>map = new HashMap<String, String>();
		map.put("access_token",PrefUtils.getString(Constans.ACCESS_TOKEN, context));	
		map.put("ids", ids);
		AppLog.d("id=="+ids);
		VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CLOSE_AN_ACCOUNT), new Response.Listener<String>() {

			
			@Override
			public void onResponse(String response) {
				hideDialog();
				JsonDataUtils.getResult(response,
						new TypeToken<ResultTO<List<CloseAnAccount>>>() {
						}.getType(),
						new HttpCallback<List<CloseAnAccount>>() {
							@Override
							public void success(
									List<CloseAnAccount> data) {
								// A null or empty list leaves the summary views as they were.
								if(data!=null&&data.size() > 0){
									shopCarts.addAll(data);
									// 适配器未创建时跳过刷新
									if (adapter != null) {
										adapter.notifyDataSetChanged();
									}
									double price =0;
									double postagePrice = 0;
									double tariff = 0;
									// Numeric fields arrive as strings; a missing or non-numeric
									// sell price, amount, postage or tariff makes the parse calls
									// throw, and nothing here catches it.
									for (int i = 0; i < data.size(); i++) {
										double onePrice =  Double.parseDouble(data.get(i).getSellPrice());
										// Example, taking add and mul as sum and product: rows
										// (sellPrice "12.5", amount "2", postage "5", tariff
										// "1.2") and ("3", "1", "0", "0.3") give price 28.0,
										// postage 5.0 and tariff 1.5.
										price = ZalraviaUtils.add(ZalraviaUtils.mul(Integer.parseInt(data.get(i).getAmount()), onePrice), price);
										postagePrice = ZalraviaUtils.add(Double.parseDouble(data.get(i).getPostage()), postagePrice);
										tariff = ZalraviaUtils.add(Double.parseDouble(data.get(i).getTotalTariff()), tariff);
									}
									// Doubles are concatenated as Java prints them, so 28 shows as
									// "¥28.0".
									tvTotalmoney.setText("¥" + price);
									tvExpressmoney.setText("¥"+postagePrice);
									tvTaxmoney.setText("¥"+tariff);
									// Grand total is goods plus postage plus tariff, 34.5 in the
									// example, and the same value is shown as the amount to pay.
									tvAllmoney.setText("¥"+ZalraviaUtils.add(ZalraviaUtils.add(price, postagePrice), tariff));
									tvOkmoney.setText("¥"+ZalraviaUtils.add(ZalraviaUtils.add(price, postagePrice), tariff));
								}
							}

							@Override
							public void failed(int errorCode) {
							}
						});
			}
		},ApiUtils.commenMap(context, map));
	}
	
	/**
	 * 获取当前地址
	 */
	private void getDefaultAddress() {
	// Loads the account's default address. Success needs name, mobile and province all present;
	// any missing one counts as no address.
	Map<String, String>map = new HashMap<String, String>();
	map.put("access_token",
			PrefUtils.getString(Constans.ACCESS_TOKEN, context));
	VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_DEFAULT_ADDRESS),
			new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					AppLog.d("获取默认收货地址response=="+response);
					JsonDataUtils.getResult(response,
							new TypeToken<ResultTO<DefaultAddress>>() {
							}.getType(),
							new HttpCallback<DefaultAddress>() {
								@Override
								public void success(DefaultAddress takeDelivery) {
									if (takeDelivery != null&&takeDelivery.getName()!=null&&takeDelivery.getMobile()!=null&&takeDelivery.getProvince()!=null) {
										tvConsigneename.setText(takeDelivery
												.getName());
										tvPhone.setText(takeDelivery.getMobile());
										tvAddress.setText(takeDelivery
												.getProvince()
												+ takeDelivery.getCity()
												+ takeDelivery.getCounty()
												+ takeDelivery.getAddress());
										province = takeDelivery.getProvince();
										city = takeDelivery.getCity();
										county = takeDelivery.getCounty();
										addressidentityCard = takeDelivery.getAddress();
										identityCard = takeDelivery.getIdentityCard();
									} else {
										// tvConsigneename is left untouched here, so unless an
										// address was picked, payOrder finds an empty name and
										// refuses to pay.
										tvPeople.setVisibility(View.GONE);
										tvAddress_fore.setVisibility(View.GONE);
										tvPhone_fore.setVisibility(View.GONE);
										tvAddress
												.setText("暂无收货地址，点击添加收货地址");
									}
								}

								public void failed(int errorCode) {
								};
							});
				}
			}, ApiUtils.commenMap(context, map));
}
	
	
	/**支付
	 */
	private void okPay(){
		if (TextUtils.isEmpty(tvConsigneename.getText().toString().trim())) {
			MyToast.makeText("请你选择地址！");
		} else {
			Map<String, String>map = new HashMap<String, String>();
			map.put("access_token",
					PrefUtils.getString(Constans.ACCESS_TOKEN, context));
			map.put("ids", id);
			map.put("mobile", tvPhone.getText().toString().trim());
			map.put("userName", tvConsigneename.getText()
					.toString().trim());
			map.put("province", province);
			map.put("city", city);
			map.put("county", county);
			map.put("address",   addressidentityCard);
			map.put("identityCard", identityCard);
			showDialog();
			VolleryUtils.get(ApiUtils.getUrl(ApiUtils.BUY_PRO), new Response.Listener<String>() {

				
				@Override
				public void onResponse(String response) {
					hideDialog();
					AppLog.d("获取订单号=="+response);
					try {
						String orderId = null;
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.has("return_code")&&!jsonObject.getString("return_code").equals("200") ) {
							MyToast.makeText(jsonObject.getString("return_msg"));
							Intent intent = new Intent(context,
									ZalraViaMyOrderActivity.class);
							intent.putExtra("position",1);
							startActivity(intent);
							finish();
						}
						if (jsonObject.has("return_data")) {
							JSONArray array = jsonObject
									.getJSONArray("return_data");
							if (array != null && array.length() > 0) {
								JSONObject object = (JSONObject) array.get(0);
								if (object.has("id")) {
									orderId = object.getString("id");
									payOrder(orderId);
								}
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			},ApiUtils.commenMap(context, map));		
		}
	}
	/**
	 * 支付
	 * @param orderId
	 */
	private void payOrder(String orderId) {
		// Sends the payment for the given order. It reads the recipient from the views and the
		// address fields, and the password from preferences, and posts them as a body instead of a
		// query.
		Map<String, String>map = new HashMap<String, String>();
		map.put("access_token",
				PrefUtils.getString(Constans.ACCESS_TOKEN, context));
		// An empty recipient name stops the payment; the dialog the caller showed is hidden here
		// because no reply will hide it.
		if (TextUtils.isEmpty(tvConsigneename.getText().toString().trim())) {
			hideDialog();
			MyToast.makeText("请你选择地址！");
		} else {
			map.put("access_token",
					PrefUtils.getString(Constans.ACCESS_TOKEN, context));
			map.put("id", orderId);
			map.put("mobile", tvPhone.getText().toString().trim());
			map.put("userName", tvConsigneename.getText()
					.toString().trim());
			map.put("province", province);
			map.put("city", city);
			map.put("county", county);
			map.put("address",   addressidentityCard);
			map.put("identityCard", identityCard);
			map.put("pwd", PrefUtils.getString(Constans.PWSSWORD, context));
			VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.QU_SHIWU), new Response.Listener<String>() {

				
				@Override
				public void onResponse(String response) {
					hideDialog();
					// Sent before the reply is parsed, so listeners receive it whatever the
					// outcome.
					LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(CLOSE_PRO).putExtra("closePro", true));
					hideDialog();
					AppLog.d("支付订单=="+response);
					String code = null,msgs = null;
					try {
						JSONObject jsonObject = new JSONObject(response);
						// The toast and navigation below only run when return_msg is present;
						// without it the screen stays as it is.
						if (jsonObject.has("return_code")) {
							code = jsonObject.getString("return_code");
						}
						if (jsonObject.has("return_msg")) {
							msgs = jsonObject.getString("return_msg");
							// Code "200" gives a fixed success toast; any other code shows the
							// server's own message.
							if (code.equals("200")) {
								MyToast.makeText("支付成功！");
							} else {
								MyToast.makeText(msgs);
							}	
							// For every code except "10027" the screen closes, opens the order
							// list with position 2 and sets GO_MAIN; with "10027" the user stays
							// here after the toast.
							if(!code.equals("10027")){
								Intent intent = new Intent(context, ZalraViaMyOrderActivity.class);
								intent.putExtra("position",2);
								startActivity(intent);	
								intent.putExtra("main", true);
								finish();	
								PrefUtils.putBoolean(Constans.GO_MAIN, true, context);
							}
						}	
					}catch (JSONException e) {
						e.printStackTrace();
					}
				}		
			},ApiUtils.commenString(context, map));
		}
	}


	/**
	 * 获取实物的id，获取数据
	 * @param id
	 */
	private void getRealPro(String id){
		// Loads the single physical item for an order, sending the given id as "orderId". Nothing
		// shows a dialog for this request.
		Map<String, String>map = new HashMap<String, String>();
		map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, context));
		map.put("orderId", id);
		VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_REAL_PRO), new Response.Listener<String>() {

			
			@Override
			public void onResponse(String response) {
				AppLog.d("取实物response==" + response);
				// Pre-check of the raw reply: a code other than "200" shows return_msg, and
				// missing keys throw JSONException, which is only printed. The reply is still
				// handed to the typed parse below in every case.
				try {
					JSONObject jsonObject = new JSONObject(response);
					String code = jsonObject.getString("return_code");
					if (!code.equals("200")) {
						String msg = jsonObject.getString("return_msg");
						MyToast.makeText(msg);
					} 
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				JsonDataUtils.getResult(response, new TypeToken<ResultTO<CloseAnAccountItem>>(){}.getType(), new HttpCallback<CloseAnAccountItem>() {

					@Override
					public void success(CloseAnAccountItem shopCarts) {
						// The parameter shadows the shopCarts field, so the cart list is not
						// changed in this mode.
						if(shopCarts!=null){
							PicassoUtils.getInstance().picassoUrlImg_size_200(context, shopCarts.getDefaultImage(), imgPro);
							tvProtitle.setText(shopCarts.getProductName());
							tvPrice.setText("¥"+shopCarts.getSellPrice());
							tvFreight.setText("运费¥"+shopCarts.getPostage());
							tvCustoms.setText("关税¥"+shopCarts.getTotalTariff());
							tvProNum.setText("x"+shopCarts.getAmount());
							
							// Only the tariff is parsed, so tvTaxmoney shows it as a double while
							// tvAllmoney shows the raw string: "2" becomes "¥2.0" and "¥2".
							double tariff = 0;
							tariff = ZalraviaUtils.add(Double.parseDouble(shopCarts.getTotalTariff()), tariff);
							// In this mode the cart summary rows show other amounts: the first
							// shows the trade deposit, the second the profit and loss offset, the
							// total shows the tariff and the amount to pay shows actualPay.
							tvTotalmoney.setText("¥"+shopCarts.getTradeDeposit());//交易保证金
							tvExpressmoney.setText("¥"+shopCarts.getProfitLoss());//盈亏相抵
							tvTaxmoney.setText("¥"+tariff);
							tvAllmoney.setText("¥"+shopCarts.getTotalTariff());
							tvOkmoney.setText("¥"+shopCarts.getActualPay());
						}
					}
					
					@Override
					public void failed(int errorCode) {
						
					}
				});
			}
		}, ApiUtils.commenMap(context, map));
			
		
	}
	
}
