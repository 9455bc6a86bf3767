package zalravia.fragment;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.List;

import branovik.zalravia.PicassoUtils;
import zalravia.model.home.HomeRate;
import zalravia.model.home.Rate;

public class ZalraviaHomeNewFragment extends MyBaseFragment {

	private String	country_1;
	private String	country_2;
	private String	country_3;
	private String	country_4;
	private String	country_5;

	/**
	 * 汇率图资源显示的国旗
	 */
	@Bind(R.id.img_rate_1)
	ImageView				imgRate_1;
	@Bind(R.id.img_rate_2)
	ImageView				imgRate_2;
	@Bind(R.id.img_rate_3)
	ImageView				imgRate_3;
	@Bind(R.id.img_rate_4)
	ImageView				imgRate_4;
	@Bind(R.id.img_rate_5)
	ImageView				imgRate_5;

	/**
	 * 商品图片
	 */
	@Bind(R.id.img_zalravia_home_pro_1_1)
	ImageView				imgZalraviaHomePro11;
	@Bind(R.id.img_zalravia_home_pro_1_2)
	ImageView				imgZalraviaHomePro12;
	@Bind(R.id.img_zalravia_home_pro_1_3)
	ImageView				imgZalraviaHomePro13;
	@Bind(R.id.img_zalravia_home_pro_2_1)
	ImageView				imgZalraviaHomePro21;
	@Bind(R.id.img_zalravia_home_pro_2_2)
	ImageView				imgZalraviaHomePro22;
	@Bind(R.id.img_zalravia_home_pro_2_3)
	ImageView				imgZalraviaHomePro23;
	@Bind(R.id.img_zalravia_home_pro_3_1)
	ImageView				imgZalraviaHomePro31;
	@Bind(R.id.img_zalravia_home_pro_3_2)
	ImageView				imgZalraviaHomePro32;
	@Bind(R.id.img_zalravia_home_pro_3_3)
	ImageView				imgZalraviaHomePro33;
	@Bind(R.id.img_zalravia_home_pro_4_1)
	ImageView				imgZalraviaHomePro41;
	@Bind(R.id.img_zalravia_home_pro_4_2)
	ImageView				imgZalraviaHomePro42;
	@Bind(R.id.img_zalravia_home_pro_4_3)
	ImageView				imgZalraviaHomePro43;
	@Bind(R.id.img_zalravia_home_pro_5_1)
	ImageView				imgZalraviaHomePro51;
	@Bind(R.id.img_zalravia_home_pro_5_2)
	ImageView				imgZalraviaHomePro52;
	@Bind(R.id.img_zalravia_home_pro_5_3)
	ImageView				imgZalraviaHomePro53;

	/**
	 * 产品名称
	 */
	@Bind(R.id.img_zalravia_home_proName_1_1)
	TextView				imgZalraviaHomeProName11;
	@Bind(R.id.img_zalravia_home_proName_1_2)
	TextView				imgZalraviaHomeProName12;
	@Bind(R.id.img_zalravia_home_proName_1_3)
	TextView				imgZalraviaHomeProName13;
	@Bind(R.id.img_zalravia_home_proName_2_1)
	TextView				imgZalraviaHomeProName21;
	@Bind(R.id.img_zalravia_home_proName_2_2)
	TextView				imgZalraviaHomeProName22;
	@Bind(R.id.img_zalravia_home_proName_2_3)
	TextView				imgZalraviaHomeProName23;
	@Bind(R.id.img_zalravia_home_proName_3_1)
	TextView				imgZalraviaHomeProName31;
	@Bind(R.id.img_zalravia_home_proName_3_2)
	TextView				imgZalraviaHomeProName32;
	@Bind(R.id.img_zalravia_home_proName_3_3)
	TextView				imgZalraviaHomeProName33;
	@Bind(R.id.img_zalravia_home_proName_4_1)
	TextView				imgZalraviaHomeProName41;
	@Bind(R.id.img_zalravia_home_proName_4_2)
	TextView				imgZalraviaHomeProName42;
	
	
	/**
	 * 产品定金
	 */
	@Bind(R.id.img_zalravia_home_payment_1_1)
	TextView				imgZalraviaHomePayment11;
	@Bind(R.id.img_zalravia_home_payment_1_2)
	TextView				imgZalraviaHomePayment12;
	@Bind(R.id.img_zalravia_home_payment_1_3)
	TextView				imgZalraviaHomePayment13;
	@Bind(R.id.img_zalravia_home_payment_2_1)
	TextView				imgZalraviaHomePayment21;
	@Bind(R.id.img_zalravia_home_payment_2_2)
	TextView				imgZalraviaHomePayment22;
	@Bind(R.id.img_zalravia_home_payment_2_3)
	TextView				imgZalraviaHomePayment23;
	@Bind(R.id.img_zalravia_home_payment_3_1)
	TextView				imgZalraviaHomePayment31;
	@Bind(R.id.img_zalravia_home_payment_3_2)
	TextView				imgZalraviaHomePayment32;
	@Bind(R.id.img_zalravia_home_payment_3_3)
	TextView				imgZalraviaHomePayment33;
	@Bind(R.id.img_zalravia_home_payment_4_1)
	TextView				imgZalraviaHomePayment41;
	@Bind(R.id.img_zalravia_home_payment_4_2)
	TextView				imgZalraviaHomePayment42;
	@Bind(R.id.img_zalravia_home_payment_4_3)
	TextView				imgZalraviaHomePayment43;
	@Bind(R.id.img_zalravia_home_payment_5_1)
	TextView				imgZalraviaHomePayment51;
	@Bind(R.id.img_zalravia_home_payment_5_2)
	TextView				imgZalraviaHomePayment52;
	@Bind(R.id.img_zalravia_home_payment_5_3)
	TextView				imgZalraviaHomePayment53;
	
	

	private ArrayList<String> proUrl;//各汇率的链接
	private List<Rate>		list;
	private Context			context;
	/**
	 * Requests the home-page rate data and fills five fixed rate slots and a 5x3 product grid from
	 * it; each slot index maps one-to-one to a position in the response.
	 */
	private void getRate(){
		VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_RATE), new Response.Listener<String>() {
			@Override public void onResponse(String result) {
				AppLog.d("获取首页的五个汇率=="+result);
				JsonDataUtils.getResult(result, new TypeToken<ResultTO<HomeRate>>() {
                }.getType(), new HttpCallback<HomeRate>() {
                    @Override public void success(HomeRate datas) {
                    	
                    	// The guard only checks that navbar is non-empty, yet indexes 0 through 4
                    	// below, so the code relies on the response carrying at least five navbar
                    	// entries; fewer than five throws IndexOutOfBoundsException inside this
                    	// callback.
                    	if(datas != null && datas.getNavbar() != null && datas.getNavbar().size()>0){
                    		// The list is kept in a field so getPriceToken can read it after this
                    		// callback returns; it is assigned before any size check on the list
                    		// itself.
                    		list = datas.getList();
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(0).getFlag(), imgRate_1);
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(1).getFlag(), imgRate_2);
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(2).getFlag(), imgRate_3);
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(3).getFlag(), imgRate_4);
                    		PicassoUtils.getInstance()
            						.picassoUrlImg_size(context, datas.getNavbar().get(4).getFlag(), imgRate_5);
                    		tv_1.setText(datas.getNavbar().get(0).getLatestPrice());
                    		tv_2.setText(datas.getNavbar().get(1).getLatestPrice());
                    		tv_3.setText(datas.getNavbar().get(2).getLatestPrice());
                    		tv_4.setText(datas.getNavbar().get(3).getLatestPrice());
                    		tv_5.setText(datas.getNavbar().get(4).getLatestPrice());

        					// proUrl is only appended to, so every successful response adds its
        					// URLs after those of earlier responses; after two loads of five items
        					// the list holds ten entries, and index i matches item i only for the
        					// first load.
        					for(int i = 0;i<datas.getList().size();i++){
        						proUrl.add(datas.getList().get(i).getUrl());
        					}
                    		//汇率对应的名称
                    		tvZalraviaHomeName1.setText(datas.getList().get(0).getTitle());
                    		tvZalraviaHomeName2.setText(datas.getList().get(1).getTitle());
                    		tvZalraviaHomeName3.setText(datas.getList().get(2).getTitle());
                    		tvZalraviaHomeName4.setText(datas.getList().get(3).getTitle());
                    		tvZalraviaHomeName5.setText(datas.getList().get(4).getTitle());
                    		//最新汇率
                    		tvZalraviaHomeItemNowrate1.setText(datas.getList().get(0).getLatestPrice());
                    		tvZalraviaHomeItemNowrate2.setText(datas.getList().get(1).getLatestPrice());
                    		tvZalraviaHomeItemNowrate3.setText(datas.getList().get(2).getLatestPrice());
                    		tvZalraviaHomeItemNowrate4.setText(datas.getList().get(3).getLatestPrice());
                    		tvZalraviaHomeItemNowrate5.setText(datas.getList().get(4).getLatestPrice());
                    		//今日开盘
                    		tvZalraviaHomeItemTodayPrice1.setText(datas.getList().get(0).getPriceAtBeginning());
                    		tvZalraviaHomeItemTodayPrice2.setText(datas.getList().get(1).getPriceAtBeginning());
                    		tvZalraviaHomeItemTodayPrice3.setText(datas.getList().get(2).getPriceAtBeginning());
                    		tvZalraviaHomeItemTodayPrice4.setText(datas.getList().get(3).getPriceAtBeginning());
                    		tvZalraviaHomeItemTodayPrice5.setText(datas.getList().get(4).getPriceAtBeginning());
                    		//昨日收盘
                    		tvZalraviaHomeItemYestodayPrice1.setText(datas.getList().get(0).getPriceAtEndLastday());
                    		tvZalraviaHomeItemYestodayPrice2.setText(datas.getList().get(1).getPriceAtEndLastday());
                    		tvZalraviaHomeItemYestodayPrice3.setText(datas.getList().get(2).getPriceAtEndLastday());
                    		tvZalraviaHomeItemYestodayPrice4.setText(datas.getList().get(3).getPriceAtEndLastday());
                    		tvZalraviaHomeItemYestodayPrice5.setText(datas.getList().get(4).getPriceAtEndLastday());
                    		//最高
                    		tvZalraviaHomeItemHightPrice1.setText(datas.getList().get(0).getHighestPrice());
                    		tvZalraviaHomeItemHightPrice2.setText(datas.getList().get(1).getHighestPrice());
                    		tvZalraviaHomeItemHightPrice3.setText(datas.getList().get(2).getHighestPrice());
                    		tvZalraviaHomeItemHightPrice4.setText(datas.getList().get(3).getHighestPrice());
                    		tvZalraviaHomeItemHightPrice5.setText(datas.getList().get(4).getHighestPrice());
                    		//最低
                    		tvZalraviaHomeItemLowestPrice1.setText(datas.getList().get(0).getLatestPrice());
                    		tvZalraviaHomeItemLowestPrice2.setText(datas.getList().get(1).getLatestPrice());
                    		tvZalraviaHomeItemLowestPrice3.setText(datas.getList().get(2).getLatestPrice());
                    		tvZalraviaHomeItemLowestPrice4.setText(datas.getList().get(3).getLatestPrice());
                    		tvZalraviaHomeItemLowestPrice5.setText(datas.getList().get(4).getLatestPrice());
                    		
                    		// Each web view loads the URL of the item at the same index, so slot n
                    		// of the page shows item n's page.
                    		webviewZalraviaHome1.loadUrl(datas.getList().get(0).getUrl());
                    		webviewZalraviaHome2.loadUrl(datas.getList().get(1).getUrl());
                    		webviewZalraviaHome3.loadUrl(datas.getList().get(2).getUrl());
                    		webviewZalraviaHome4.loadUrl(datas.getList().get(3).getUrl());
                    		webviewZalraviaHome5.loadUrl(datas.getList().get(4).getUrl());
                    		
                    		// This check comes after list items 0 through 4 have already been read
                    		// above, so an empty or null list fails before reaching it; past this
                    		// point it adds no protection.
                    		if(datas.getList() != null && datas.getList().size() > 0){
                    			
                    			//商品
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(0).getProducts().get(0).getPostImage(), imgZalraviaHomePro11);
                    			// Each product row n uses products 0, 1 and 2 of list item n-1, so
                    			// every one of the first five items must carry at least three
                    			// products.
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(0).getProducts().get(1).getPostImage(), imgZalraviaHomePro12);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(0).getProducts().get(2).getPostImage(), imgZalraviaHomePro13);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(1).getProducts().get(0).getPostImage(), imgZalraviaHomePro21);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(1).getProducts().get(1).getPostImage(), imgZalraviaHomePro22);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(1).getProducts().get(2).getPostImage(), imgZalraviaHomePro23);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(2).getProducts().get(0).getPostImage(), imgZalraviaHomePro31);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(2).getProducts().get(1).getPostImage(), imgZalraviaHomePro32);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(2).getProducts().get(2).getPostImage(), imgZalraviaHomePro33);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(3).getProducts().get(0).getPostImage(), imgZalraviaHomePro41);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(3).getProducts().get(1).getPostImage(), imgZalraviaHomePro42);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(3).getProducts().get(2).getPostImage(), imgZalraviaHomePro43);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(4).getProducts().get(0).getPostImage(), imgZalraviaHomePro51);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(4).getProducts().get(1).getPostImage(), imgZalraviaHomePro52);
                    			PicassoUtils.getInstance()
        								.picassoUrlImg_size(context, datas.getList().get(4).getProducts().get(2).getPostImage(), imgZalraviaHomePro53);
                    			//商品名称
                    			imgZalraviaHomeProName11.setText(datas.getList().get(0).getProducts().get(0).getName());
                    			imgZalraviaHomeProName12.setText(datas.getList().get(0).getProducts().get(1).getName());
                    			imgZalraviaHomeProName13.setText(datas.getList().get(0).getProducts().get(2).getName());
                    			// Prices are shown with a "¥：" prefix joined by plain string
                    			// concatenation, so a null price shows as "¥：null".
                    			imgZalraviaHomeProPrice11.setText("¥："+datas.getList().get(0).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice12.setText("¥："+datas.getList().get(0).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice13.setText("¥："+datas.getList().get(0).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment11.setText("定金："+datas.getList().get(0).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment12.setText("定金："+datas.getList().get(0).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment13.setText("定金："+datas.getList().get(0).getProducts().get(2).getSecurityDeposit());
                    			
                    			imgZalraviaHomeProName21.setText(datas.getList().get(1).getProducts().get(0).getName());
                    			imgZalraviaHomeProName22.setText(datas.getList().get(1).getProducts().get(1).getName());
                    			imgZalraviaHomeProName23.setText(datas.getList().get(1).getProducts().get(2).getName());
                    			imgZalraviaHomeProPrice21.setText("¥："+datas.getList().get(1).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice22.setText("¥："+datas.getList().get(1).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice23.setText("¥："+datas.getList().get(1).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment21.setText("定金："+datas.getList().get(1).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment22.setText("定金："+datas.getList().get(1).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment23.setText("定金："+datas.getList().get(1).getProducts().get(2).getSecurityDeposit());
                    			
                    			imgZalraviaHomeProName31.setText(datas.getList().get(2).getProducts().get(0).getName());
                    			imgZalraviaHomeProName32.setText(datas.getList().get(2).getProducts().get(1).getName());
                    			imgZalraviaHomeProName33.setText(datas.getList().get(2).getProducts().get(2).getName());
                    			imgZalraviaHomeProPrice31.setText("¥："+datas.getList().get(2).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice32.setText("¥："+datas.getList().get(2).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice33.setText("¥："+datas.getList().get(2).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment31.setText("定金："+datas.getList().get(2).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment32.setText("定金："+datas.getList().get(2).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment33.setText("定金："+datas.getList().get(2).getProducts().get(2).getSecurityDeposit());
                    			
                    			imgZalraviaHomeProName41.setText(datas.getList().get(3).getProducts().get(0).getName());
                    			imgZalraviaHomeProName42.setText(datas.getList().get(3).getProducts().get(1).getName());
                    			imgZalraviaHomeProName43.setText(datas.getList().get(3).getProducts().get(2).getName());
                    			imgZalraviaHomeProPrice41.setText("¥："+datas.getList().get(3).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice42.setText("¥："+datas.getList().get(3).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice43.setText("¥："+datas.getList().get(3).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment41.setText("定金："+datas.getList().get(3).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment42.setText("定金："+datas.getList().get(3).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment43.setText("定金："+datas.getList().get(3).getProducts().get(2).getSecurityDeposit());

                    			imgZalraviaHomeProName51.setText(datas.getList().get(4).getProducts().get(0).getName());
                    			imgZalraviaHomeProName52.setText(datas.getList().get(4).getProducts().get(1).getName());
                    			imgZalraviaHomeProName53.setText(datas.getList().get(4).getProducts().get(2).getName());
                    			imgZalraviaHomeProPrice51.setText("¥："+datas.getList().get(4).getProducts().get(0).getPrice());
                    			imgZalraviaHomeProPrice52.setText("¥："+datas.getList().get(4).getProducts().get(1).getPrice());
                    			imgZalraviaHomeProPrice53.setText("¥："+datas.getList().get(4).getProducts().get(2).getPrice());
                    			
                    			//定金
                    			imgZalraviaHomePayment51.setText("定金："+datas.getList().get(4).getProducts().get(0).getSecurityDeposit());
                    			imgZalraviaHomePayment52.setText("定金："+datas.getList().get(4).getProducts().get(1).getSecurityDeposit());
                    			imgZalraviaHomePayment53.setText("定金："+datas.getList().get(4).getProducts().get(2).getSecurityDeposit());
                    			
                    			// getPriceToken runs only when the stored list is non-empty, and
                    			// it runs before the five time-share requests below are started.
                    			if(list != null && list.size() > 0){
                    				getPriceToken();
                    			}
                    				// Each country_n field takes the product contract of list item
                    				// n-1 and is set right before its matching getTimeShare_n
                    				// call, which reads that field; changing the order would send
                    				// the earlier contract.
                    				country_1 = datas.getList().get(0).getProductContract();
                    				getTimeShare_1();
                    			
                    			
                    				country_2 = datas.getList().get(1).getProductContract();
                    				getTimeShare_2();
                    			
                    				country_3 = datas.getList().get(2).getProductContract();
                    				getTimeShare_3();
                    			
                    				country_4 = datas.getList().get(3).getProductContract();
                    				getTimeShare_4();
                    				
                    				country_5 = datas.getList().get(4).getProductContract();
                    				getTimeShare_5();
                    			
                    			
                    		}
                	
                    		
                    	}	
                    }

					// Failures are ignored, so on any error code the views keep whatever they
					// showed before and proUrl is not changed.
					@Override public void failed(int code) {
					}
                });
			}
		}, ApiUtils.commenMap(context,null));
	}
}
