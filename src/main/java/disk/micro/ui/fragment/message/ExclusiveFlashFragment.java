/*
 * Shows a paged list of ExclusiveFlash entries loaded by Volley GET requests. getMessage runs on
 * every onResume, swipe-to-refresh asks for page 1 again, and stopping a scroll at the end of the
 * list asks for the next page. initView shows a BaseRecyclerViewAdapter that wraps an
 * ExclusiveFlashAdapter and carries a footer view. pageno and isLoadMore are shared by the scroll
 * listener, which advances the page and sets the flag, and the response callbacks, which clear the
 * flag. Through loadFailed, those callbacks also stop the spinner and roll pageno back when a
 * scroll load fails.
 */
package disk.micro.ui.fragment.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.adapter.ExclusiveFlashAdapter;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.ExclusiveFlash;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MySwipeRefreshLayout;
import disk.micro.view.recycleview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 独家快讯
 */
public class ExclusiveFlashFragment extends MyBaseFragment {
    /**
     * Receives the rows, but change notices go to adapterBase, because that is the adapter the
     * RecyclerView shows.
     */
    private ExclusiveFlashAdapter adapter;
    private BaseRecyclerViewAdapter adapterBase;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.swipe_exclusive)
    MySwipeRefreshLayout swipe;

    /**
     * Each call creates a new instance, so no fragment is shared between screens.
     */
    public static ExclusiveFlashFragment newInstance() {
        return new ExclusiveFlashFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_exclusiveflash;
    }

    @Override
    public void initView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExclusiveFlashAdapter(getActivity(), new ArrayList<ExclusiveFlash>());
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        //底部显示更多
        footerView = addBottomView();
        // The footer spans the list width and is a fixed 100 pixels tall.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        adapterBase.addFooter(footerView);
        // Only adapterBase is set on the list, so the footer view shows along with the rows.
        recycleview.setAdapter(adapterBase);
        recycleview.addOnScrollListener(new MyRecyclerOnScrollListener());
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 but leaves isLoadMore unchanged, so its reply is used
                // only when no scroll load is pending.
                pageno = 1;
                getMessage();
            }
        });
        swipe.setTouchSlop(700);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * pagesize is fixed at 10 rows per request. pageno is the 1-based page being requested.
     * isLoadMore is true from when the scroll listener starts a page until success or loadFailed
     * clears it.
     */
    private int pagesize = 10;
    private int pageno = 1;
    private boolean isLoadMore;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume with whatever pageno holds. If no scroll load is pending, the reply
        // is used only when pageno is 1; for example, a resume at page 3 requests page 3 and its
        // reply leaves the list unchanged.
        getMessage();
    }

    private void getMessage() {
        Map params = new HashMap();
        // Both values are sent as strings; for example, page 2 sends pageno "2" and pagesize "10".
        // The map passes through ApiUtils.commenMap with the activity.
        params.put("pageno", "" + pageno);
        params.put("pagesize", "" + pagesize);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_MESSAGE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // No return_code is checked here; getResult alone decides between success and
                // failed.
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<List<ExclusiveFlash>>>() {
                }.getType(), new HttpCallback<List<ExclusiveFlash>>() {
                    @Override
                    public void success(List<ExclusiveFlash> data) {
                        if (swipe != null) {
                            swipe.setRefreshing(false);
                        }
                        if (data != null) {
                            // A scroll load of page 2 with 4 rows appends them. If it returns an
                            // empty list, the footer switches to tv_datano and pageno stays 2, so
                            // the next scroll asks for page 3.
                            if (data.size() > 0 && isLoadMore && pageno > 1) {
                                //加载更多的数据：把获取的数据加载在最后面即可
                                adapter.addItem(data);
                                adapterBase.notifyDataSetChanged();
                            } else if (isLoadMore && pageno > 1) {
                                //没有数据了，出现提示
                                footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                            }
                        }
                        // A page-1 load that is not a scroll load goes to clearItem. The footer
                        // then shows tv_datano in place of its progress view, even when the page
                        // is full with 10 rows.
                        if (data != null && !isLoadMore && pageno == 1) {
                            adapter.clearItem(data);
                            adapterBase.notifyDataSetChanged();
                            footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                            footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                        }
                        // Resets the flag so the next scroll to the bottom can load again.
                        // failed() resets it too.
                        isLoadMore = false;
                    }

                    @Override
                    public void failed(int code) {
                        loadFailed();
                    }
                });
                // success() has cleared isLoadMore and stopped the spinner; getResult calls nothing
                // for a non-200 code, so this stops them then.
                loadFailed();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only loadFailed runs on a network error, and it also stops the spinner.
                loadFailed();
            }
        }, ApiUtils.commenMap(getActivity(), params));
    }

    /** A failed load stops the spinner, gives a scroll load's page number back and allows the next load. */
    private void loadFailed() {
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
        if (isLoadMore && pageno > 1) {
            pageno--;
        }
        isLoadMore = false;
    }

    /**
     * Assigned in initView and added to adapterBase as its footer. success toggles its progress
     * view and its tv_datano view.
     */
    private View footerView;

    /**
     * 滚动监听
     */
    private class MyRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because initView installs a LinearLayoutManager.
            LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            // This reads the view's current state, not newState, so a load starts only once a drag
            // or fling has come to rest.
            int state = recyclerView.getScrollState();
            // Fires when scrolling stops with the last row, the footer, in view. pageno advances
            // only when no load is running.
            if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE) {
                // Without this check, repeated idle events at the bottom would start a second
                // request while the first is still in flight.
                if (!isLoadMore) {
                    pageno++;
                    isLoadMore = true;
                    getMessage();
                }
            }
        }
    }
}
