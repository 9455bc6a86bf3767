/*
 * Shows the tracking history for one shipment in a list that can be pulled to refresh. initView
 * reads the order number and shipper code from the launching intent, starts a request and attaches
 * an adapter to a shared list of traces. setListener makes pull-to-refresh repeat the same request
 * and makes the back row close the screen. getNetData sends the stored access token and both codes
 * to the logistics endpoint. On a successful parse it replaces the list contents and tells the
 * adapter to redraw.
 */
package branovik.zalravia.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.adapter.LogisticsDetailAdapter;
import branovik.zalravia.model.LogisticsDetail;
import branovik.zalravia.model.Traces;

public class LogisticsDetailActivity extends BaseActivity {

    @Bind(R.id.tv_nameExpress)
    TextView tvNameExpress;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * One list instance is shared with the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<Traces> traces;
    private Context context;
    private LogisticsDetailAdapter adapter;
    /**
     * Both codes are kept in fields so that a refresh can send exactly the same query again.
     */
    private String orderNo;
    private String shipperCode;


    @Override
    public int getLayoutId() {
        return R.layout.zalravia_activity_logisticsdetail;
    }

    @Override
    public void initView() {
        context = this;
        traces = new ArrayList<>();
        tvTitle.setText("物流详情");
        orderNo = getIntent().getStringExtra("orderNo");
        shipperCode = getIntent().getStringExtra("shipperCode");
        getNetData(orderNo, shipperCode);
        // The adapter holds the same list object that getNetData fills, so later updates only need
        // notifyDataSetChanged.
        adapter = new LogisticsDetailAdapter(R.layout.zalravia_adapter_logisticsdetail, traces);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapter.openLoadAnimation(3);
        recycleview.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        // Calling super keeps any listeners that the base activity sets up.
        super.setListener();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNetData(orderNo, shipperCode);
            }
        });

        lvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsDetailActivity.this.finish();
            }
        });

    }

    private void getNetData(String orderNo, String shipperCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, LogisticsDetailActivity.this));
        params.put("shipperCode", shipperCode);
        // The order number is sent to the server under the key logisticsCode.
        params.put("logisticsCode", orderNo);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.SEE_WULIU), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The spinner is stopped as soon as any response arrives, before parsing, so it
                // ends whether the parse succeeds or not.
                swipe.setRefreshing(false);
                AppLog.d("获取物流信息==" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<LogisticsDetail>>() {
                }.getType(), new HttpCallback<LogisticsDetail>() {
                    @Override
                    public void success(LogisticsDetail data) {
                        // If data is null or has no traces, the list keeps its earlier contents;
                        // for example, a refresh that returns zero traces leaves the old rows on
                        // screen.
                        if (data != null && data.getTraces().size() > 0) {
                            // a refresh replaces the list instead of appending to it
                            traces.clear();
                            traces.addAll(data.getTraces());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(context, params));
    }
}
