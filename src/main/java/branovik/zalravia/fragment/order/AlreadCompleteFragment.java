/*
 * Shows a paged, pull-to-refresh list of orders requested with status 7, using the same request
 * and paging flow as the all-orders list but with AdapterZalraViaMyOrder and no local broadcast
 * receiver. initView registers with EventBus, builds the list and adapter, and loads page 1 when
 * the title argument matches; setListener adds refresh and load-more. getNetData sends the token,
 * pageno and status, then replaces or appends list items and toggles the no-data view. pageno is
 * shared state, read both when a request is built and when its response is handled.
 */
package branovik.zalravia.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.adapter.AdapterZalraViaMyOrder;
import branovik.zalravia.eventbus.CancelOrder;
import branovik.zalravia.model.ZalraViaMyOrder;
import branovik.zalravia.model.ZalraViaMyOrderList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已完成订单
 */

public class AlreadCompleteFragment extends MyBaseFragment {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    private Context context;
    /**
     * 分页
     */
    private int pageno = 1;

    /**
     * Built in initView over list; setListener's load-more hook needs it to exist before it runs.
     */
    private AdapterZalraViaMyOrder adapterZalraViaMyOrder;
    private List<ZalraViaMyOrder> list;
    /**
     * Set to 7 only when the title matches; refresh, load-more and cancel events all send this
     * field, so with another title they send 0.
     */
    private int status;

    /**
     * Stores the given string as "title", which initView compares to decide whether to load.
     */
    public static AlreadCompleteFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", id);
        AlreadCompleteFragment homeTabFragment = new AlreadCompleteFragment();
        homeTabFragment.setArguments(bundle);
        return homeTabFragment;

    }

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_frgment_myorder;
    }

    @Override
    public void initView() {
        context = getActivity();

        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        // Only this literal title starts the first load; other titles leave the list empty until a
        // refresh.
        if (getArguments().getString("title").equals("已完成")) {
            getNetData("7");
            status = 7;
        }

        adapterZalraViaMyOrder = new AdapterZalraViaMyOrder(R.layout.zalravia_layout_adapter_order_item, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapterZalraViaMyOrder);

    }


    /**
     * 订单取消后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CancelOrder event) {
        // The reload uses the status field, so a cancel event requests status 7 from page 1.
        if (event.isCancel_order()) {
            pageno = 1;
            getNetData(status + "");
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1, so the response replaces the list instead of
                // appending to it.
                pageno = 1;
                getNetData(status + "");
            }
        });

        // 上拉加载
        adapterZalraViaMyOrder.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before fetching: after pages 1 and 2, this requests pageno=3, and the
                // result is appended.
                pageno++;
                getNetData(status + "");
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The parameter shadows the status field and is the value sent; pageno is read from the field
     * at call time.
     */
    private void getNetData(String status) {
        final Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        map.put("pageno", pageno + "");
        map.put("status", status);
        AppLog.d("pageno＝＝" + pageno);
        AppLog.d("status＝＝" + status);

        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_ALL_PRO_ORDER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取商品订单==" + response);
                // The spinner and the load-more state are cleared before parsing, so they stop
                // even when the result goes to failed.
                if (null != swipe) {
                    swipe.setRefreshing(false);
                }

                if (null != adapterZalraViaMyOrder) {
                    adapterZalraViaMyOrder.loadMoreComplete();
                }

                JsonDataUtils.getResult(response, new TypeToken<ResultTO<ZalraViaMyOrderList>>() {
                }.getType(), new HttpCallback<ZalraViaMyOrderList>() {
                    @Override
                    public void success(ZalraViaMyOrderList data) {
                        AppLog.d("获取商品详情打订单——解析==" + JsonUtils.getInstance().toJson(data));
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            // pageno is read at response time, so the branch follows whatever the
                            // field holds when the reply arrives.
                            if (pageno == 1) {
                                list.clear();
                                list.addAll(data.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            } else {
                                list.addAll(data.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            }
                        } else {
                            if (adapterZalraViaMyOrder != null) {
                                // An empty or missing page marks load-more as finished, including
                                // on page 1.
                                adapterZalraViaMyOrder.loadMoreEnd(false);
                            }
                        }

                        //没有数据
                        if (null != data && (data.getList() == null || data.getList().size() == 0) && pageno == 1) {

                            // Both views must be bound for either visibility change to happen;
                            // with page 1 empty, tvNodata shows and swipe hides.
                            if (tvNodata != null && swipe != null) {
                                tvNodata.setVisibility(View.VISIBLE);
                                swipe.setVisibility(View.GONE);
                            }
                        } else {
                            if (tvNodata != null && swipe != null) {
                                tvNodata.setVisibility(View.GONE);
                                swipe.setVisibility(View.VISIBLE);
                            }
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
