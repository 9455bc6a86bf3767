/*
 * Lists cancelled product orders page by page, using the same request, refresh, load-more and
 * CancelOrder reload paths as the order tabs. initView sends the first page-1 request, and each
 * later trigger sets pageno before calling getNetData. Each reply replaces or extends the list the
 * adapter shares. It then sets whether the list or the no-data text is visible, and it ends paging
 * on an empty or missing result.
 */
package branovik.zalravia.fragment.order;

import android.content.Context;
import android.os.Bundle;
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

import branovik.zalravia.adapter.AdapterZalraViaMyOrder;
import branovik.zalravia.eventbus.CancelOrder;
import branovik.zalravia.model.ZalraViaMyOrder;
import branovik.zalravia.model.ZalraViaMyOrderList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab for cancelled orders; unlike ZalraViaMyOrderFragment it shows a no-data message when the first
 * page comes back empty.
 */
public class AleardCancelFragment extends MyBaseFragment {


    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Shown instead of the swipe area when page 1 comes back with no orders.
     */
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    private Context context;
    private List<ZalraViaMyOrder> list;
    private AdapterZalraViaMyOrder adapterZalraViaMyOrder;
    /**
     * Read when a reply arrives: 1 replaces the rows and any higher value appends them.
     */
    private int pageno = 1;

    /**
     * Reused by every reload so that each request asks for the same status.
     */
    private int status;


    public static AleardCancelFragment newInstance(String id) {
        Bundle b = new Bundle();
        b.putString("title", id);
        AleardCancelFragment homeTabFragment = new AleardCancelFragment();
        homeTabFragment.setArguments(b);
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
        String title = getArguments().getString("title");
        // This is the only title it recognizes; any other title sends no request and leaves status
        // at 0.
        if (title.equals("已取消")) {
            getNetData("2");
            status = 2;
        }


        adapterZalraViaMyOrder = new AdapterZalraViaMyOrder(R.layout.zalravia_layout_adapter_order_item, list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapterZalraViaMyOrder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CancelOrder event) {
        // A set cancel flag reloads page 1, and the reply replaces the rows with the server's
        // current list.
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
                pageno = 1;
                getNetData(status + "");
            }
        });
        adapterZalraViaMyOrder.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with page 1 shown, reaching the end requests page 2; a refresh
                // resets pageno to 1 first.
                pageno++;
                getNetData(status + "");
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The parameter hides the status field. The query carries the stored access token, the current
     * pageno and the status, and the map goes through ApiUtils.commenMap before the GET.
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
            public void onResponse(String response) {
                AppLog.d("获取商品订单==" + response);
                // Both indicators stop before parsing, so they stop whatever the reply contains.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                if (adapterZalraViaMyOrder != null) {
                    adapterZalraViaMyOrder.loadMoreComplete();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<ZalraViaMyOrderList>>() {
                }.getType(), new HttpCallback<ZalraViaMyOrderList>() {
                    @Override
                    public void success(ZalraViaMyOrderList data) {
                        AppLog.d("获取商品详情打订单——解析==" + JsonUtils.getInstance().toJson(data));
                        // An empty but non-null list still counts as data, so an empty page 1
                        // clears the old rows. Only null data or a null list takes the else
                        // branch, and then the rows and visibility stay as they were.
                        if (data != null && data.getList() != null) {

                            if (pageno == 1) {
                                list.clear();
                                list.addAll(data.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            } else {
                                list.addAll(data.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            }
                        } else {
                            if (adapterZalraViaMyOrder != null)
                                adapterZalraViaMyOrder.loadMoreEnd(false);
                        }

                        // An empty page 1 hides the list and shows the no-data text; any other
                        // page keeps the list visible.
                        if (data != null && data.getList() != null) {
                            // For example, a refresh that returns 0 orders has pageno 1 and size
                            // 0, so the text is shown and swipe is hidden. Swipe becomes visible
                            // again only after a later reply that is not an empty page 1.
                            if (pageno == 1 && data.getList().size() == 0) {
                                if (tvNodata != null)
                                    tvNodata.setVisibility(View.VISIBLE);
                                if (swipe != null)
                                    swipe.setVisibility(View.GONE);
                            } else {
                                if (tvNodata != null)
                                    tvNodata.setVisibility(View.GONE);
                                if (swipe != null)
                                    swipe.setVisibility(View.VISIBLE);
                            }
                        }

                        // An empty list ends paging on any page. Page 3 returning 0 rows keeps the
                        // rows from pages 1 and 2 and marks the footer as finished.
                        if (data != null && data.getList() != null && data.getList().size() == 0) {
                            adapterZalraViaMyOrder.loadMoreEnd(false);
                        }
                    }

                    // A failed reply changes nothing beyond the indicators already stopped above.
                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(context, map));
    }
}
