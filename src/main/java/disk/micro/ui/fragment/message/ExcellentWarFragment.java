/*
 * Shows a paged list of Excellen entries fetched with Volley GET requests. Swipe-to-refresh asks
 * for page 1 again, and stopping a scroll at the end of the list asks for the next page. initView
 * shows an ExcellentWarAdapter wrapped in a BaseRecyclerViewAdapter that carries a footer view,
 * then requests the first page. getExcellen sends pageno and pagesize, and its callbacks either
 * append a page, pass page 1 to clearItem, or switch the footer to its no-data text. pageno and
 * isLoadMore are shared by the scroll listener, the refresh listener and the response callbacks:
 * the listener advances the page and sets the flag, and success or loadFailed clears it.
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

import disk.micro.ui.adapter.ExcellentWarAdapter;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Excellen;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MySwipeRefreshLayout;
import disk.micro.view.recycleview.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优秀战绩
 */
public class ExcellentWarFragment extends MyBaseFragment {
    /**
     * Receives the page data, but change notices go to adapterBase, because that is the adapter
     * the RecyclerView ends up showing.
     */
    private ExcellentWarAdapter adapter;
    /**
     * Wraps adapter and holds the footer view, so notifyDataSetChanged is called on it rather than
     * on adapter.
     */
    private BaseRecyclerViewAdapter adapterBase;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    MySwipeRefreshLayout refreshLayout;

    /**
     * Each call creates a new instance, so no fragment is shared between screens.
     */
    public static ExcellentWarFragment newInstance() {
        return new ExcellentWarFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_excellentwar;
    }

    @Override
    public void initView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExcellentWarAdapter(getActivity(), new ArrayList<Excellen>());
        recycleview.setAdapter(adapter);
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        //底部显示更多
        footerView = addBottomView();
        // The footer spans the list width and is a fixed 100 pixels tall.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        adapterBase.addFooter(footerView);
        // This replaces the adapter set a few lines above, so the list shows adapterBase together
        // with its footer.
        recycleview.setAdapter(adapterBase);
        recycleview.addOnScrollListener(new MyRecyclerOnScrollListener());
        // The first request runs with pageno 1 and isLoadMore false, so a successful reply takes
        // the page-1 branch.
        getExcellen();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 but leaves isLoadMore as it is, so the page-1 reply
                // is used only when no scroll load is pending.
                pageno=1;
                getExcellen();
            }
        });
        refreshLayout.setTouchSlop(1000);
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

    private void getExcellen() {
        // Both values are sent as strings; for example, page 2 sends pageno "2" and pagesize "10".
        // The map passes through ApiUtils.commenMap with the activity before the GET.
        Map params = new HashMap();
        params.put("pageno", "" + pageno);
        params.put("pagesize", "" + pagesize);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.EXCELLEN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("获取优秀战绩的列表response==" + response);
                // The spinner is stopped on every reply, before parsing, whether or not the page
                // is used.
                refreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when return_code is missing, which jumps to
                    // the catch block and then to loadFailed.
                    String result = jsonObject.getString("return_code");
                    // A response with return_code 10027 is ignored: the list is unchanged and
                    // loadFailed below clears isLoadMore.
                    if (!result.equals("10027")) {
                        JsonDataUtils.getResult(response, new TypeToken<ResultTO<List<Excellen>>>() {
                        }.getType(), new HttpCallback<List<Excellen>>() {
                            @Override
                            public void success(List<Excellen> data) {
                                if (refreshLayout != null) {
                                    refreshLayout.setRefreshing(false);
                                }
                                if (data != null) {
                                    // A scroll load of page 2 that returns 4 rows appends them. If
                                    // it returns an empty list, pageno stays at 2 and the footer's
                                    // progress view gives way to tv_datano, so a later scroll asks
                                    // for page 3.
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
                                // Page 1 is used only when it is not a scroll load, as on first
                                // display or refresh. The data goes to clearItem and the footer is
                                // left unchanged.
                                if (data != null && !isLoadMore && pageno == 1) {
                                    adapter.clearItem(data);
                                    adapterBase.notifyDataSetChanged();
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
                    }
                } catch (JSONException e) {
                    // After the trace is printed, control falls through to loadFailed below.
                    e.printStackTrace();
                }
                // success() has cleared isLoadMore; if it is still set, the page did not load (a
                // non-200 code, 10027 or bad JSON, for which getResult calls nothing).
                loadFailed();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // A network error rolls back a scroll load the same way a failed parse does; for
                // example, a failing page 3 sets pageno back to 2.
                loadFailed();
            }
        }, ApiUtils.commenMap(getActivity(), params));
    }

    /** A scroll load that failed gives its page number back and lets the next scroll load again. */
    private void loadFailed() {
        if (isLoadMore && pageno > 1) {
            pageno--;
        }
        isLoadMore = false;
    }

    /**
     * Assigned in initView and added to adapterBase as its footer. success reads it to show the
     * no-data text.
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
            // only when a new load starts.
            if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE) {
                // Without this check, repeated idle events at the bottom would start a second
                // request while the first is still in flight.
                if (!isLoadMore) {
                    pageno++;
                    isLoadMore = true;
                    getExcellen();
                }
            }
        }
    }
}
