/*
 * Shows the paged list of orders requested with status "1", using the same request and paging
 * scheme as the other order tabs but without a no-data text. initView registers for CancelOrder
 * events, builds the list and adapter, and fetches the first page; a swipe refresh and a
 * CancelOrder event both restart at page 1, and load-more asks for the next page. getNetData sends
 * the token, page and status, and its reply handler resets the refresh and load-more indicators,
 * then replaces the list on page 1 or appends on later pages.
 */
package branovik.zalravia.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
 * 订单:待发货
 */
public class SendCargoFragment extends MyBaseFragment {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private Context context;
    private AdapterZalraViaMyOrder adapterZalraViaMyOrder;
    private List<ZalraViaMyOrder> list;
    /**
     * Becomes 1 in initView only for the 待发货 title; otherwise it stays 0 and later reloads send
     * "0".
     */
    private int status;
    /**
     * Reset to 1 by refresh and cancel and raised by one for each load-more; the reply handler
     * reads its current value to choose between replacing and appending.
     */
    private int pageno = 1;

    public static SendCargoFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", id);
        SendCargoFragment homeTabFragment = new SendCargoFragment();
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
        // Must exist before getNetData runs, because the reply handler adds to it; the adapter
        // shares this instance.
        list = new ArrayList<>();
        if (getArguments().getString("title").equals("待发货")) {
            getNetData("1");
            status = 1;
        }
        adapterZalraViaMyOrder = new AdapterZalraViaMyOrder(R.layout.zalravia_layout_adapter_order_item, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapterZalraViaMyOrder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CancelOrder event) {
        // Unlike ObligationFragment, this reloads with the current status field and sends no
        // broadcast afterwards.
        if (event.isCancel_order()) {
            pageno = 1;
            getNetData(status + "");
        }
    }

    @Override
    public void setListener() {
        // Needs the adapter from initView, so it must run after initView.
        super.setListener();
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageno = 1;
                getNetData(status + "");
            }
        });
        adapterZalraViaMyOrder.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: from page 2 this requests page 3, and that page's orders are appended.
                pageno = pageno + 1;
                getNetData(status + "");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the query from the stored access token, pageno as text and the passed status, and
     * sends a GET whose listener handles the reply.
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
                // Reset for every reply, before parsing; the null checks cover a reply that
                // arrives after unbind has cleared the views.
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
                        // Unlike the other tabs, an empty list takes the else branch, so an empty
                        // first page clears the old items and ends paging.
                        if (zalraViaMyOrderList != null && zalraViaMyOrderList.getList() != null && zalraViaMyOrderList.getList().size() > 0) {
                            // Page 1 replaces the list: a refresh that returns 4 orders leaves
                            // exactly 4 rows. Later pages append.
                            if (pageno == 1) {
                                list.clear();
                                list.addAll(zalraViaMyOrderList.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            } else {
                                list.addAll(zalraViaMyOrderList.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            }
                        } else {
                            if (pageno == 1) {
                                list.clear();
                            }
                            // Notifying is what removes the cleared rows from the screen; on a
                            // later page the list is unchanged, but paging still ends.
                            if (adapterZalraViaMyOrder != null) {
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                                adapterZalraViaMyOrder.loadMoreEnd(false);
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
