/*
 * Shows one tab of the user's product orders as a paged list. The title given to newInstance picks
 * a status code, and initView sends the first request. Later requests come from pull-to-refresh,
 * scroll-to-end load-more and CancelOrder events, and each of them sets pageno before calling
 * getNetData with the remembered status. The reply then replaces or extends the list the adapter
 * shares. Replies arrive asynchronously, so pageno is read when a reply lands, not when it was
 * sent.
 */
package branovik.zalravia.fragment;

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

public class ZalraViaMyOrderFragment extends MyBaseFragment {


    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    private Context context;
    /**
     * The adapter is built on this same instance, so the list is changed in place and never
     * reassigned; notifyDataSetChanged then redraws it.
     */
    private List<ZalraViaMyOrder> list;
    private AdapterZalraViaMyOrder adapterZalraViaMyOrder;
    /**
     * The page to request; when a reply arrives, 1 means replace the rows and any higher value
     * means append.
     */
    private int pageno = 1;

    /**
     * Kept so that refresh, load-more and CancelOrder reloads repeat this tab's filter.
     */
    private int status;


    public static ZalraViaMyOrderFragment newInstance(String id) {
        Bundle b = new Bundle();
        b.putString("title", id);
        ZalraViaMyOrderFragment homeTabFragment = new ZalraViaMyOrderFragment();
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
        // The first request receives its code as an argument, so setting status just after it is
        // harmless. A title that matches no branch sends no request and leaves status at 0.
        if (title.equals("全部")) {
            getNetData("-1");
            status = -1;
        } else if (title.equals("待付款")) {
            getNetData("0");
            status = 0;
        } else if (title.equals("待发货")) {
            getNetData("1");
            status = 1;
        } else if (title.equals("待收货")) {
            getNetData("3");
            status = 3;
        } else if (title.equals("已完成")) {
            getNetData("7");
            status = 7;
        } else if (title.equals("已取消")) {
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
        if (event.isCancel_order()) {
            pageno = 1;
            // Reloads page 1 with this tab's own status, so the page-1 branch replaces this tab's
            // list with its refreshed orders.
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
                // For example, after page 1 has loaded, reaching the end sets pageno to 2 and that
                // reply is appended; a pull-to-refresh resets it to 1.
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
                // The spinner and the load-more footer stop before parsing, so they stop whatever
                // the reply holds. The null checks cover swipe being cleared by unbind, or a reply
                // arriving before the adapter exists.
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
                        // An empty or missing list is treated as the end of paging, including on
                        // page 1, where the old rows are cleared.
                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            // Replacing on page 1 keeps a reload from duplicating orders;
                            // appending on later pages means 10 rows plus a 10-row page 2 gives
                            // 20.
                            if (pageno == 1) {
                                list.clear();
                                list.addAll(data.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            } else {
                                list.addAll(data.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            }
                        } else {
                            if (pageno == 1) {
                                list.clear();
                                if (adapterZalraViaMyOrder != null)
                                    adapterZalraViaMyOrder.notifyDataSetChanged();
                            }
                            // loadMoreEnd(false) marks paging as finished in the adapter's
                            // load-more footer.
                            if (adapterZalraViaMyOrder != null)
                                adapterZalraViaMyOrder.loadMoreEnd(false);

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
