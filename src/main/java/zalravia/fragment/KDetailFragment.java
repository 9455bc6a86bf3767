/*
 * Shows a chart page in a WebView and keeps pushing fresh price data into it every 2000 ms while
 * the view exists. newInstance stores the page URL and chart type as arguments. initView loads the
 * URL and starts a Timer whose task moves to the UI thread and calls getTimeShare_1 for type "1"
 * or getTimeShare_K_1 otherwise. Each reply is parsed into a model, wrapped with the type,
 * serialized back to JSON and handed to the page's giveKLinerData function. onDestroyView cancels
 * the Timer.
 */
package zalravia.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MyWebView;

import java.util.Timer;
import java.util.TimerTask;

import branovik.zalravia.model.JiJiaoKLineData_K;
import branovik.zalravia.model.JijiaoTest;
import branovik.zalravia.model.JijiaoTest_K;

import zalravia.model.JiJiaoKLineData;

public class KDetailFragment extends MyBaseFragment {

    /**
     * Filled in by KDetailFragment$$ViewBinder; the response callbacks check it for null before
     * use.
     */
    @Bind(R.id.mywebview)
    MyWebView mywebview;

    /**
     * Overwritten in initView from the "type" argument. It picks the fetch method and is also sent
     * as the type query parameter.
     */
    private String type = "1";

    private TimerTask timerTask_refresh = null;

    /**
     * Replaced in initView, because a Timer that has been cancelled cannot schedule tasks.
     */
    private Timer timer_refresg = new Timer();

    /**
     * id is stored under "url" and is the page initView loads; type chooses which fetch method the
     * timer calls.
     */
    public static KDetailFragment newInstance(String id, String abbretive, String priceToken, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("url", id);
        bundle.putString("abbretive", abbretive);
        bundle.putString("priceToken", priceToken);
        bundle.putString("type", type);
        KDetailFragment homeTabFragment = new KDetailFragment();
        homeTabFragment.setArguments(bundle);
        return homeTabFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_fragment_kdetail;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        String url = bundle.getString("url");
        type = bundle.getString("type");
        mywebview.loadUrl(url);
        // TimerTask runs on the Timer's own thread, so the work moves to the UI thread where the
        // WebView may be touched. Ticks are skipped once the fragment has no Activity.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (type.equals("1")) {
                                getTimeShare_1();
                            } else {
                                getTimeShare_K_1();
                            }
                        }
                    });
                }
            }
        };
        // Runs at once and then every 2000 ms; the timer is cancelled when the view is destroyed.
        timer_refresg.cancel();
        // Timer.schedule throws on a cancelled Timer, so a new one replaces the one just
        // cancelled; this also stops any task left from an earlier initView.
        timer_refresg = new Timer();
        timer_refresg.schedule(timerTask_refresh, 0, 2000);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroyView() {
        // Stops future ticks only; requests already sent can still answer, which is why the
        // callbacks check getActivity and mywebview.
        timer_refresg.cancel();
        super.onDestroyView();
    }

    //①分时线及日线信息获取
    private void getTimeShare_1() {
        if (type.equals("1")) {
            // The product comes from the SELECT_ABBRECITE preference, not from the arguments,
            // giving for example ...?type=1&product=<saved value>&number=100.
            String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + type + "&product=" + PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()) + "&number=100"; //分时图的url
            AppLog.d("urlurlurl===" + url);
            VolleryUtils.get(url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (getActivity() != null) {
                                // Hides the host Activity's progress view on each reply, so it
                                // disappears after the first successful fetch.
                                getActivity().findViewById(R.id.progress).setVisibility(View.GONE);
                            }
                            JijiaoTest jijiaoTest = (JijiaoTest) JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                            // The model pairs the chart type with the parsed reply, so the page
                            // receives both in one JSON object.
                            JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type, jijiaoTest);
                            String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                            if (mywebview != null) {
                                // A javascript: URL runs giveKLinerData in the loaded page, with
                                // the JSON text as a single-quoted string argument.
                                mywebview.loadUrl("javascript:giveKLinerData('" + response_data + "')");
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    },
                    null);
        }
    }

    /**
     * Same request as getTimeShare_1 but sent with the current non-"1" type. The reply is parsed
     * as JijiaoTest_K and wrapped in JiJiaoKLineData_K before it reaches the page.
     */
    private void getTimeShare_K_1() {
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + type + "&product=" + PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()) + "&number=100";
        VolleryUtils.get(url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JijiaoTest_K jijiaoTest = (JijiaoTest_K) JsonUtils.getInstance().fromJson(response, JijiaoTest_K.class);
                        JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(type, jijiaoTest);
                        String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                        if (mywebview != null) {
                            mywebview.loadUrl("javascript:giveKLinerData('" + response_data + "')");
                        }
                        if (getActivity() != null) {
                            getActivity().findViewById(R.id.progress).setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                },
                null);
    }

}
