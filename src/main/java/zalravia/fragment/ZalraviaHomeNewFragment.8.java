package zalravia.fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.activity.home.GuideActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.NewHandData;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import branovik.zalravia.model.JiJiaoKLineData_K;
import branovik.zalravia.model.JijiaoTest;
import branovik.zalravia.model.JijiaoTest_K;
import org.json.JSONException;
import org.json.JSONObject;
import zalravia.model.JiJiaoKLineData;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.model.PriceCenter;

/**
 * Fragment that fills five WebViews with price chart data. Each pane N pairs the WebView
 * webviewZalraviaHomeN with the fields country_N, type_N and type_time_N. An update for pane N must
 * change all four together, or one pane will show another pane's product.
 */
public class ZalraviaHomeNewFragment extends MyBaseFragment {
	private Context context;

	@Bind(R.id.webview_zalravia_home_1)
	WebView webviewZalraviaHome1;
	@Bind(R.id.webview_zalravia_home_2)
	WebView webviewZalraviaHome2;
	@Bind(R.id.webview_zalravia_home_3)
	WebView webviewZalraviaHome3;
	@Bind(R.id.webview_zalravia_home_4)
	WebView webviewZalraviaHome4;
	@Bind(R.id.webview_zalravia_home_5)
	WebView webviewZalraviaHome5;

	/**
	 * Set only from a successful price-centre reply that is not null. It stays null if that
	 * request fails.
	 */
	private String priceToken;

	// 报价中心的token请求成功后置为true
	private boolean isRefresh;

	// K线请求中的type参数
	private String type_time_1 = "2", type_time_2 = "2", type_time_3 = "2",
			type_time_4 = "2", type_time_5 = "2";
	
	// 物品的标识，作为请求中的product参数
	private String country_1, country_2, country_3, country_4, country_5;

	// 传给K线数据对象的类型标识
	private String type_1 = "1", type_2 = "1", type_3 = "1", type_4 = "1",
			type_5 = "1";

	/**
	 * Positions list kept for this screen. Nothing in the requests below reads or writes it.
	 */
	List<JiJiaoSuoPosition> data = new ArrayList<JiJiaoSuoPosition>();


	/**
	 * 获取报价中心的token
	 */
	private void getPriceToken() {
		// The map is empty on purpose. ApiUtils.commenMap adds the shared request parameters to
		// it.
		Map<String, String> map = new HashMap<String, String>();
		VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_PRICE_CENTENT),
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						AppLog.d("获取报价中心的token==" + response);
						JsonDataUtils
								.getResult(
										response,
										new TypeToken<ResultTO<PriceCenter>>() {
										}.getType(),
										new HttpCallback<PriceCenter>() {
											@Override
											public void success(PriceCenter data) {
												// A null payload leaves both priceToken and
												// isRefresh unchanged. isRefresh therefore turns
												// true only after a token has really been stored.
												if (data != null) {
													priceToken = data
															.getAccess_token();

													isRefresh = true;
												}
											}

											// Failure codes and network errors are ignored. The
											// token stays at its previous value.
											@Override
											public void failed(int code) {
											}
										});
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				}, ApiUtils.commenMap(context, map));

	}

	/**
	 * Time-share request for pane 1. The URL always uses type=1, unlike the K variant, which sends
	 * type_time_1. number=100 asks for 100 points, and the product is whatever country_1 holds
	 * when the call is made.
	 */
	private void getTimeShare_1() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_1
				+ "&number=100";
		// The last argument is null, so this request carries no shared parameters from commenMap,
		// unlike the token and guide requests.
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Parses the reply as a JijiaoTest. It is then wrapped with type_1 and turned back
				// into JSON for the page.
				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_1,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				// The reply arrives asynchronously and the bound view may already be gone. Without
				// this check, a late reply would throw on a null WebView.
				if (webviewZalraviaHome1 != null) {
					// Passes the JSON text as one single-quoted string argument. The page loaded
					// in this WebView must define giveKLinerData, or the call does nothing.
					webviewZalraviaHome1
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			// Errors are dropped, so the chart keeps whatever it showed before.
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, null);

	}

	/**
	 * Same as pane 1, but uses country_2, type_2 and webviewZalraviaHome2.
	 */
	private void getTimeShare_2() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_2
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_2,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome2 != null) {
					webviewZalraviaHome2
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		}, null);
	}

	/**
	 * Same as pane 1, but uses country_3, type_3 and webviewZalraviaHome3.
	 */
	private void getTimeShare_3() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_3
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_3,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome3 != null) {
					webviewZalraviaHome3
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * Same as pane 1, but uses country_4, type_4 and webviewZalraviaHome4.
	 */
	private void getTimeShare_4() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_4
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_4,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome4 != null) {
					webviewZalraviaHome4
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * Same as pane 1, but uses country_5, type_5 and webviewZalraviaHome5.
	 */
	private void getTimeShare_5() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=1&product=" + country_5
				+ "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {

				JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest.class);
				JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type_5,
						jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome5 != null) {
					webviewZalraviaHome5
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K-line request for pane 1. The type comes from type_time_1, which defaults to "2"; for
	 * example, the URL ends "?type=2&product=<country_1>&number=100". It is parsed into the _K
	 * model classes but goes to the same giveKLinerData page function.
	 */
	private void getTimeShare_K_1() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_1
				+ "&product=" + country_1 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_1, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome1 != null) {
					webviewZalraviaHome1
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K-line version for pane 2, using type_time_2 and country_2.
	 */
	private void getTimeShare_K_2() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_2
				+ "&product=" + country_2 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_2, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome2 != null) {
					webviewZalraviaHome2
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K-line version for pane 3, using type_time_3 and country_3.
	 */
	private void getTimeShare_K_3() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_3
				+ "&product=" + country_3 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_3, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome3 != null) {
					webviewZalraviaHome3
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K-line version for pane 4, using type_time_4 and country_4.
	 */
	private void getTimeShare_K_4() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_4
				+ "&product=" + country_4 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_4, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome4 != null) {
					webviewZalraviaHome4
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}

	/**
	 * K-line version for pane 5, using type_time_5 and country_5.
	 */
	private void getTimeShare_K_5() {
		String url = ApiUtils.BRANOVIK_TEST
				+ "/gain-price-server/price/kliner?type=" + type_time_5
				+ "&product=" + country_5 + "&number=100";
		VolleryUtils.get(url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(
						response, JijiaoTest_K.class);
				JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(
						type_5, jijiaoTest);
				String response_data = JsonUtils.getInstance().toJson(
						jiJiaoKLineData);
				if (webviewZalraviaHome5 != null) {
					webviewZalraviaHome5
							.loadUrl("javascript:giveKLinerData('"
									+ response_data + "')");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {

			}
		}, null);

	}
	
	
	/**
	 * Fetches guide data and opens the guide screen when the data is present.
	 */
	private void getNewHandData() {
		VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_GUIDE_IMG), new Response.Listener<String>() {
			
			@Override
			public void onResponse(String response) {
				AppLog.d("获取新手引导的数据response==" + response);
				
				try {
					JSONObject  jsonObject = new JSONObject(response);  
					// getString throws JSONException if return_code is missing. The catch below
					// then swallows it, and no guide is shown.
					String return_code = jsonObject.getString("return_code");
					
					// When the reply has this code, the screen returns early and shows no guide.
					if (return_code.equals("10027")) {
						return;
					}
					
					JsonDataUtils.getResult(response, new TypeToken<ResultTO<NewHandData>>() {
						
					}.getType(), new HttpCallback<NewHandData>() {
						
						@Override
						public void success(NewHandData data) {
							if (data != null){
								
								// This is the market GuideActivity, written with its full name.
								// The imported GuideActivity from the home package is a different
								// class.
								Intent intent = new Intent(getActivity(), disk.micro.ui.activity.market.GuideActivity.class);
								Bundle bundle = new Bundle();
								// The guide screen reads the data under the key "imgdata". Both
								// sides must use the same key.
								bundle.putParcelable("imgdata", data);
								intent.putExtras(bundle);
								startActivity(intent);
								
							}
						}
						
						@Override
						public void failed(int code) {
							
						}
					});
				} catch (JSONException e) {
					// A reply that is not valid JSON is only printed. Nothing is shown to the
					// user.
					e.printStackTrace();
				}
				
			}
		}, ApiUtils.commenMap(getActivity(), null));
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}


}
