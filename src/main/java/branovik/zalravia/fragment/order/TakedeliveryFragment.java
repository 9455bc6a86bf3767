/*
 * Shows the paged list of orders requested with status "3", with a no-data text that takes the
 * list's place when the first page is empty. initView registers for CancelOrder events, creates
 * the list and adapter, and fetches the first page; a swipe refresh and the event restart at page
 * 1, and load-more asks for the next page. The reply handler in getNetData resets the indicators,
 * replaces or appends orders according to pageno, ends paging on a null or empty list, and
 * switches between the list and the no-data text.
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
 * 订单:待收货
 */
public class TakedeliveryFragment extends MyBaseFragment {
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe)
    SwipeRefreshLayout swipe;
    @Bind(R.id.tv_nodata)
    TextView tvNodata;
    private Context context;
    private AdapterZalraViaMyOrder adapterZalraViaMyOrder;
    private List<ZalraViaMyOrder> list;
    /**
     * Set to 3 in initView for the 待收货 title and otherwise left at 0; refresh, load-more and the
     * event all send it.
     */
    private int status;
    /**
     * Shared page counter; the reply handler reads its value when the reply arrives to choose
     * between replacing and appending.
     */
    private int pageno = 1;

    public static TakedeliveryFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", id);
        TakedeliveryFragment homeTabFragment = new TakedeliveryFragment();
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
        // The title comes from newInstance; a missing title makes equals throw, and any other
        // title skips the first fetch.
        if (getArguments().getString("title").equals("待收货")) {
            getNetData("3");
            status = 3;
        }
        adapterZalraViaMyOrder = new AdapterZalraViaMyOrder(R.layout.zalravia_layout_adapter_order_item, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.setAdapter(adapterZalraViaMyOrder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(CancelOrder event) {
        // Reloads from page 1 with the current status; no broadcast follows.
        if (event.isCancel_order()) {
            pageno = 1;
            getNetData(status + "");
        }
    }

    @Override
    public void setListener() {
        // Uses the adapter built in initView, so this must run after initView.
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
                // Example: after page 1 this sends pageno "2", and the reply's orders are
                // appended.
                pageno = pageno + 1;
                getNetData(status + "");
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The status parameter is sent as given; pageno is sent as text and read again when the reply
     * comes.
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
                // Indicators are reset on every reply, before the body is parsed; the null checks
                // cover views cleared by unbind.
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
                        // Only non-empty lists are added. On page 1 they replace the list, so 6
                        // orders become the whole list; later pages append.
                        if (zalraViaMyOrderList != null && zalraViaMyOrderList.getList() != null && zalraViaMyOrderList.getList().size() > 0) {
                            if (pageno == 1) {
                                list.clear();
                                list.addAll(zalraViaMyOrderList.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            } else {
                                list.addAll(zalraViaMyOrderList.getList());
                                adapterZalraViaMyOrder.notifyDataSetChanged();
                            }
                        } else {
                            // A null reply, a null list or an empty list ends paging, and the list
                            // itself is left as it was.
                            if (adapterZalraViaMyOrder != null) {
                                adapterZalraViaMyOrder.loadMoreEnd(false);
                            }
                        }
                        // Only an empty list on page 1 shows the no-data text and hides the swipe
                        // layout; a null list or an empty later page takes the else branch. While
                        // the swipe layout is gone, pull-to-refresh and load-more are out of
                        // reach, and a CancelOrder reload that returns orders brings the list
                        // back.
                        if (zalraViaMyOrderList != null && zalraViaMyOrderList.getList() != null && zalraViaMyOrderList.getList().size() == 0 && pageno == 1) {
                            // Both views must be bound for either to change, so their visibility
                            // always switches together.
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
