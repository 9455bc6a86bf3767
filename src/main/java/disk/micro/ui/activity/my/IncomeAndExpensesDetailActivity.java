/*
 * Shows a paged list of entries fetched with Volley from ApiUtils.INCOME_DETAIL. initView wraps an
 * IncomeAndExpensesDetailAdapter in a BaseRecyclerViewAdapter with a footer view and requests page
 * 1. When scrolling stops with the last position visible, the scroll listener raises pageno and
 * sets isLoadMore, then calls getDetail again. The response callbacks append rows, replace them or
 * end the list, and then either clear isLoadMore or step pageno back. pageno and isLoadMore are
 * shared by the listener and both callbacks, which Volley delivers on the main thread.
 */
package disk.micro.ui.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.adapter.IncomeAndExpensesDetailAdapter;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.IncomeAndExpensesDetail;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.recycleview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 收支明细
 *
 */
public class IncomeAndExpensesDetailActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;
    private IncomeAndExpensesDetailAdapter adapter;
    /**
     * This wrapper is the adapter set on the RecyclerView, so changes made through adapter are
     * announced with adapterBase.notifyDataSetChanged.
     */
    private BaseRecyclerViewAdapter adapterBase;
    private View footerView;
    /**
     * True while a scroll-triggered request for a page above 1 is pending; it keeps the listener
     * from starting another request and tells success to append rather than replace.
     */
    private boolean isLoadMore;
    private int pageno = 1;
    private String type = "0";

    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_incomeandexpensesdetail;
    }

    @Override
    public void initView() {
        tvTitle.setText("收支明细");
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeAndExpensesDetailAdapter(new ArrayList<>(), this);
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        footerView = addBottomView();
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the footer spans the list's width at a
        // fixed height of 100 pixels.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, 100));
        adapterBase.addFooter(footerView);
        recycleview.setAdapter(adapterBase);
        recycleview.addOnScrollListener(new MyRecyclerOnScrollListener());
        // The first request runs with pageno 1 and isLoadMore false, so its result goes through
        // the page-1 branches of success.
        getDetail();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
        }
    }

    private void getDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        // pageno is sent as text, for example "3" on the second scroll-triggered load.
        map.put("pageno", "" + pageno);
        map.put("type", type);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.INCOME_DETAIL), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("AndyOn", "收支明细数据====" + response);
                // The anonymous TypeToken subclass keeps the full generic type
                // ResultTO<IncomeAndExpensesDetail>, which a plain class literal would lose to
                // erasure.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<IncomeAndExpensesDetail>>() {
                }.getType(), new HttpCallback<IncomeAndExpensesDetail>() {
                    @Override
                    public void success(IncomeAndExpensesDetail data) {
                        if (data != null && data.getList() != null) {
                            // Example: the second load-more has pageno 3 and isLoadMore true. A
                            // reply with 5 rows is appended, while an empty list keeps the
                            // existing rows and switches the footer from its progress view to
                            // tv_datano.
                            if (data.getList().size() > 0 && isLoadMore && pageno > 1) {
                                adapter.addItem(data.getList());
                                adapterBase.notifyDataSetChanged();
                            } else if (isLoadMore && pageno > 1) {
                                footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                            }
                        }
                        // A page-1 reply that no load-more asked for, as the one from initView, is
                        // passed to clearItem with the new list instead of being appended.
                        if (data != null && data.getList() != null && !isLoadMore && pageno == 1) {
                            adapter.clearItem(data.getList());
                            adapterBase.notifyDataSetChanged();
                        }
                        // A first page with fewer than 7 rows ends the list at once. With 4 rows
                        // the footer shows tv_datano; with 0 rows the list is hidden and
                        // lvNovourcher is shown instead.
                        if (data != null && data.getList() != null && pageno == 1 && data.getList().size() < 7) {
                            if (data.getList().size() > 0) {
                                footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                            } else {
                                lvNovourcher.setVisibility(View.VISIBLE);
                                recycleview.setVisibility(View.GONE);
                            }
                        }
                        isLoadMore = false;
                    }

                    // getResult never calls failed(); a failed page is handled after it.
                    @Override
                    public void failed(int code) {
                    }
                });
                // A load-more that no success cleared got an error code or no data: the page
                // steps back, so the next scroll to the end requests the same page again.
                if (isLoadMore) {
                    pageno--;
                    isLoadMore = false;
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The same for a network error.
                if (isLoadMore) {
                    pageno--;
                    isLoadMore = false;
                }
            }
        }, ApiUtils.commenMap(this, map));
    }

    private class MyRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the LinearLayoutManager set in initView.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int state = recyclerView.getScrollState();
            // Positions count the items of adapterBase. With 12 items, a load starts once position
            // 11 is visible and scrolling has stopped. visibleItemCount > 0 keeps an empty list
            // from starting one.
            if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE) {
                // While a load-more is pending, further stops at the end start no new request.
                if (!isLoadMore) {
                    // advance the page only when a new load actually starts
                    pageno++;
                    isLoadMore = true;
                    getDetail();
                }
            }
        }
    }
}
