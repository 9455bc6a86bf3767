/*
 * Shows a paged list of orders requested with status "0", refreshed by a swipe, extended by
 * load-more, and reloaded from page 1 when a CancelOrderObligation event reports a cancel.
 * initView registers for events, builds the list and adapter, and fetches the first page;
 * setListener wires refresh and load-more, and both set pageno before calling getNetData. The
 * reply handler in getNetData resets the refresh and load-more indicators, replaces the list on
 * page 1 or appends on later pages, ends paging on an empty or missing list, and toggles the
 * no-data text. After a cancel-triggered reload it also sends CANCELORDER_ACTION as a local
 * broadcast.
 */
package branovik.zalravia.fragment.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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

import branovik.zalravia.adapter.order.ObligationAdapter;
import branovik.zalravia.eventbus.CancelOrderObligation;
import branovik.zalravia.model.ZalraViaMyOrder;
import branovik.zalravia.model.ZalraViaMyOrderList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单:待付款
 */
public class ObligationFragment extends MyBaseFragment {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    private Context context;
    private ObligationAdapter adapterZalraViaMyOrder;
    /**
     * Shared by the adapter and the reply handler; the handler changes it in place and then calls
     * notifyDataSetChanged, so it must stay the instance the adapter was built with.
     */
    private List<ZalraViaMyOrder> list;
    /**
     * Set to 0 in initView for the 待付款 title; refresh and load-more send it as text, so 0 becomes
     * "0".
     */
    private int status;
    /**
     * Page of the latest request: 1 after a refresh or cancel, plus one for each load-more. The
     * reply handler reads the current value, not the value that was sent, to choose between
     * replacing and appending.
     */
    private int pageno = 1;
    private boolean isCancel;//收到取消订单事件后为true,用于在刷新完成时发出广播
    /**
     * Action of the local broadcast sent once a cancel-triggered reload gets a reply; it carries
     * the boolean extra "cancelOrder" set to true.
     */
    public static final String CANCELORDER_ACTION = "com.cancel.order";

    /**
     * Stores id under "title", which initView compares against 待付款.
     */
    public static ObligationFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", id);
        ObligationFragment homeTabFragment = new ObligationFragment();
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
        // Created before the first request so the reply handler has a list to fill; the adapter
        // below wraps this same instance.
        list = new ArrayList<>();
        // Only the 待付款 title triggers the first fetch and sets status; any other title leaves
        // status at 0 and fetches nothing, and a missing title makes equals throw.
        if (getArguments().getString("title").equals("待付款")) {
            getNetData("0");
            status = 0;
        }
        adapterZalraViaMyOrder = new ObligationAdapter(R.layout.zalravia_layout_adapter_obligation, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapterZalraViaMyOrder);
    }

    /**
     * 接收取消订单后的结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CancelOrderObligation event) {
        // Reloads page 1 with status "0"; setting isCancel first makes the next reply send
        // CANCELORDER_ACTION.
        if (event.isCancel_order()) {
            isCancel = true;
            pageno = 1;
            getNetData("0");
        }
    }

    @Override
    public void setListener() {
        // Uses the adapter created in initView, so this must run after initView.
        super.setListener();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts paging: with pageno at 1, the reply replaces the list instead
                // of appending to it.
                pageno = 1;
                getNetData(status + "");
            }
        });
        adapterZalraViaMyOrder.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageno is raised before the request, so after page 1 the request sends pageno
                // "2" and its orders are appended.
                pageno = pageno + 1;
                getNetData(status + "");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The status parameter, not the field, is what gets sent. The access token, pageno as text and
     * status go into the query map, which passes through ApiUtils.commenMap before the GET is
     * sent.
     */
    private void getNetData(String status) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, getActivity()));
        map.put("pageno", pageno + "");
        map.put("status", status);
        AppLog.d("pageno＝＝" + pageno);
        AppLog.d("status＝＝" + status);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_ALL_PRO_ORDER), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                AppLog.d("获取商品订单==" + s);
                // The flag is checked before parsing, so the broadcast goes out on the next reply
                // whatever its content, and clearing the flag limits it to one broadcast per
                // cancel.
                if (isCancel) {
                    isCancel = false;
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(CANCELORDER_ACTION).putExtra("cancelOrder", true));
                }
                // Indicators are reset for every reply, before parsing; the views may already be
                // null if the fragment was unbound.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                if (adapterZalraViaMyOrder != null) {
                    adapterZalraViaMyOrder.loadMoreComplete();
                }
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<ZalraViaMyOrderList>>() {
                }.getType(), new HttpCallback<ZalraViaMyOrderList>() {
                    @Override
                    public void success(ZalraViaMyOrderList zalraViaMyOrderList) {
                        AppLog.d("获取商品详情打订单——解析==" + JsonUtils.getInstance().toJson(zalraViaMyOrderList));
                        // Example: a refresh returns 5 orders and the list becomes exactly those
                        // 5; a load-more reply of 3 then makes it 8.
                        if (zalraViaMyOrderList != null && zalraViaMyOrderList.getList() != null) {
                            if (pageno == 1) {
                                list.clear();
                                list.addAll(zalraViaMyOrderList.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            } else {
                                list.addAll(zalraViaMyOrderList.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            }
                        } else {
                            // A null reply or a null list also ends paging.
                            if (adapterZalraViaMyOrder != null) {
                                adapterZalraViaMyOrder.loadMoreEnd(false);
                            }
                        }
                        // Paging is marked ended when a parsed reply brings no orders.
                        if (adapterZalraViaMyOrder != null && zalraViaMyOrderList != null && zalraViaMyOrderList.getList() != null && zalraViaMyOrderList.getList().isEmpty()) {
                            adapterZalraViaMyOrder.loadMoreEnd(false);
                        }
                        // The no-data text shows only for an empty list on page 1; a null list or
                        // an empty later page takes the else branch and hides it. The swipe layout
                        // stays visible in both branches.
                        if (zalraViaMyOrderList != null && zalraViaMyOrderList.getList() != null && zalraViaMyOrderList.getList().size() == 0 && pageno == 1) {
                            if (tvNodata != null) {
                                tvNodata.setVisibility(View.VISIBLE);
                            }
                            if (swipe != null) {
                                swipe.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (tvNodata != null) {
                                tvNodata.setVisibility(View.GONE);
                            }
                            if (swipe != null) {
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
