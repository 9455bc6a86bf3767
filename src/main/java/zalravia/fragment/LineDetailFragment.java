/*
 * Loads a chart page into a WebView and, every 2000 ms, fetches time-share data and passes it to
 * the page's giveKLinerData function. Only type "1" fetches anything; for other types the timer
 * still ticks, but getTimeShare_1 returns without sending a request. The task is cancelled and the
 * queue purged in onDestroyView, and the Timer itself is cancelled in onDestroy.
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

import branovik.zalravia.model.JijiaoTest;

import zalravia.model.JiJiaoKLineData;

public class LineDetailFragment extends MyBaseFragment {

    /**
     * Filled in by LineDetailFragment$$ViewBinder from R.id.mywebview_line; the response callback
     * checks it for null.
     */
    @Bind(R.id.mywebview_line)
    MyWebView mywebview;

    private String type = "1";

    private TimerTask timerTask_refresh = null;

    /**
     * One Timer per fragment instance, kept across view rebuilds; each initView adds a new task to
     * it.
     */
    private Timer timer_refresg = new Timer();

    public static LineDetailFragment newInstance(String id, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("url", id);
        bundle.putString("type", type);
        LineDetailFragment homeTabFragment = new LineDetailFragment();
        homeTabFragment.setArguments(bundle);
        return homeTabFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_fragment_line;
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        String url = bundle.getString("url");
        type = bundle.getString("type");
        mywebview.loadUrl(url);
        // Runs on the Timer's thread, so the fetch is moved to the UI thread, and it is skipped
        // while the fragment has no Activity.
        timerTask_refresh = new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getTimeShare_1();
                        }
                    });
                }
            }
        };
        // Polls every 2000 ms until the view is destroyed.
        timer_refresg.schedule(timerTask_refresh, 0, 2000);
    }

    @Override
    public void onDestroyView() {
        // Cancelling only the task leaves the Timer usable, so a rebuilt view can schedule a new
        // task on it.
        if (timerTask_refresh != null) {
            timerTask_refresh.cancel();
            timerTask_refresh = null;
        }
        // Removes the cancelled task from the Timer's queue.
        timer_refresg.purge();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // A cancelled Timer cannot be reused, and this fragment never creates another one, so this
        // runs only at final teardown.
        timer_refresg.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }

    private void getTimeShare_1() { //分时图
        // Any type other than "1" sends no request.
        if (type.equals("1")) {
            // The product comes from the SELECT_ABBRECITE preference, for example
            // ...?type=1&product=<saved value>&number=100.
            String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=" + type + "&product=" + PrefUtils.getString(Constans.SELECT_ABBRECITE, getActivity()) + "&number=100"; //分时图的url
            AppLog.d("urlurlurl===" + url);
            VolleryUtils.get(url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (getActivity() != null) {
                                getActivity().findViewById(R.id.progress).setVisibility(View.GONE);
                            }
                            JijiaoTest jijiaoTest = (JijiaoTest) JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                            JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type, jijiaoTest);
                            String response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                            if (mywebview != null) {
                                // A javascript: URL runs giveKLinerData in the loaded page, with
                                // the type-tagged JSON as a single-quoted string argument.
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
}
