/*
 * Exposes giveKLinerData to JavaScript in a WebView through @JavascriptInterface. Each call
 * requests 100 price points for the stored product from the price server and only logs the reply
 * text.
 */
package zalravia.eventbus;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.VolleryUtils;

import java.util.HashMap;
import java.util.Map;

public class ZalraviaJavaScriptinterface {

    private Context context;
    /**
     * Product code placed into the request's product parameter; it is set once by the constructor.
     */
    private String productNo = "";

    public ZalraviaJavaScriptinterface(Context context, String productNo) {
        super();
        this.context = context;
        this.productNo = productNo;
    }

    //获取分时图数据
    @JavascriptInterface
    public void giveKLinerData() {
        // An empty map is passed together with the context to ApiUtils.commenMap, and the result
        // is the last argument of the GET.
        Map<String, String> map = new HashMap<>();
        // type=1 and number=100 are fixed, so every call asks for the same series for productNo.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=1&product=" + productNo + "&number=100";
        AppLog.d("获取分时图的url＝＝" + url);
        // WebView calls methods like this one on its own bridge thread, so nothing here touches
        // views.
        VolleryUtils.get(url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLog.d("获取分时图报价==" + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                },
                ApiUtils.commenMap(context, map));
    }

}
