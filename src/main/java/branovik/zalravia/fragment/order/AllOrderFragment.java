/*
 * Shows a paged, pull-to-refresh list of orders requested with status -1. initView registers for
 * cancel notifications from both a local broadcast and EventBus, builds the list and adapter, and
 * requests page 1 when the title argument matches. setListener then wires swipe refresh to reload
 * page 1 and the adapter's load-more to fetch the next page. Every fetch goes through getNetData,
 * whose callback replaces the list on page 1 or appends to it on later pages, and switches between
 * the list and the no-data view. The pageno field is shared by all these paths and is read again
 * when each response arrives.
 */
package branovik.zalravia.fragment.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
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
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.adapter.AllOrderAdapter;
import branovik.zalravia.eventbus.CancelAllOrder;
import branovik.zalravia.model.ZalraViaMyOrder;
import branovik.zalravia.model.ZalraViaMyOrderList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全部订单
 */

public class AllOrderFragment extends MyBaseFragment {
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

    private AllOrderAdapter adapterZalraViaMyOrder;
    /**
     * The adapter is built over this list; page-1 responses clear and refill it, and later pages
     * append to it.
     */
    private List<ZalraViaMyOrder> list;
    /**
     * Set to -1 only when the title matches; otherwise it stays 0, and refresh and load-more then
     * send 0.
     */
    private int status;

    /**
     * The given string is stored as the "title" argument, which initView compares to decide
     * whether to load and which status to use.
     */
    public static AllOrderFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", id);
        AllOrderFragment homeTabFragment = new AllOrderFragment();
        homeTabFragment.setArguments(bundle);
        return homeTabFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zalravia_frgment_myorder;
    }

    /**
     * Created with the fragment so initView can register it; it stays registered with
     * LocalBroadcastManager until the fragment's view is destroyed.
     */
    private CancelOrderBroadcastReceiver cancelOrderBroadcastReceiver = new CancelOrderBroadcastReceiver();

    @Override
    public void initView() {
        context = getActivity();
        // The receiver reloads page 1 when a broadcast with this action carries cancelOrder=true.
        IntentFilter intentFilter = new IntentFilter("com.cancel.order");
        LocalBroadcastManager.getInstance(context).registerReceiver(cancelOrderBroadcastReceiver, intentFilter);

        EventBus.getDefault().register(this);
        list = new ArrayList<>();
        // Only a title equal to this literal starts the first request and sets status; any other
        // title leaves the list empty until the user refreshes.
        if (getArguments().getString("title").equals("全部")) {
            getNetData("-1");
            status = -1;
        }

        // The adapter holds the same list instance that the response callback mutates, so list
        // must not be reassigned after this.
        adapterZalraViaMyOrder = new AllOrderAdapter(R.layout.zalravia_layout_adapter_order_item, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapterZalraViaMyOrder);

    }

    @Override
    public void onDestroyView() {
        // context is set only in initView, so unregistering is skipped if initView never ran.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(cancelOrderBroadcastReceiver);
        }
        super.onDestroyView();
    }


    /**
     * 订单取消后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CancelAllOrder event) {
        // Resets to page 1 and always reloads with "-1", whatever the status field holds.
        if (event.isCancel_order()) {
            MyToast.makeText("更新了");
            pageno = 1;
            getNetData("-1");
        }
    }

    /**
     * Uses swipe and adapterZalraViaMyOrder, so it relies on initView having created the adapter
     * first.
     */
    @Override
    public void setListener() {
        super.setListener();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageno = 1;
                getNetData(status + "");
            }
        });

        // 上拉加载
        adapterZalraViaMyOrder.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before fetching: with pages 1 and 2 shown, this sends
                // pageno=3, and the response appends to the list.
                pageno++;
                getNetData(status + "");
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The status parameter, not the field, goes into the request, together with the stored access
     * token and the current pageno; the map passes through ApiUtils.commenMap before sending.
     */
    private void getNetData(String status) {
        final Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        map.put("pageno", pageno + "");
        map.put("status", status);
        AppLog.d("pageno==" + pageno);
        AppLog.d("status==" + status);

        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_ALL_PRO_ORDER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取商品订单==" + response);
                // Both the refresh spinner and the load-more state are stopped before the result
                // is parsed, so they stop whichever callback parsing reaches.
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
                            // pageno is read when the response arrives, not when the request was
                            // built, so a refresh that resets it to 1 makes any later-arriving
                            // page replace the list.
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
                                // An empty or missing page tells the adapter there is no more data
                                // to load, including on page 1.
                                adapterZalraViaMyOrder.loadMoreEnd(false);
                            }
                        }

                        //没有数据
                        if (null != data && (data.getList() == null || data.getList().size() == 0) && pageno == 1) {

                            if (tvNodata != null) {
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                            if (swipe != null) {
                                swipe.setVisibility(View.GONE);
                            }
                        } else {
                            if (tvNodata != null) {
                                tvNodata.setVisibility(View.GONE);
                            }

                            if (null != swipe) {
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

    /**
     * Declared as an inner class so it can reset pageno and call getNetData on the enclosing
     * fragment; an intent without the cancelOrder extra defaults to false and is ignored.
     */
    private class CancelOrderBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            boolean cancelOrder = intent.getBooleanExtra("cancelOrder", false);
            if (cancelOrder) {
                pageno = 1;
                getNetData("-1");
            }
        }
    }
}
