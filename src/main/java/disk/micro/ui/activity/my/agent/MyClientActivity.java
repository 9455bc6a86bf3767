/*
 * Shows an agent's client list as a paged, pull-to-refresh list that can be narrowed to one
 * 11-character phone number. Startup fetches page 1 with no number. A search, a pull or a scroll
 * to the footer calls getMyAgent with the shared pageno and mobile fields. The Volley response
 * then fills the adapter, appends a page or shows the empty view. isLoadMore is set by the scroll
 * listener before its request. It decides whether a response appends or replaces, and it blocks a
 * second page request until success or stopLoading clears it; stopLoading also undoes the page
 * bump after a failure.
 */
package disk.micro.ui.activity.my.agent;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.adapter.MyClientAdapter;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.MyAgentList;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.MySwipeRefreshLayout;
import disk.micro.view.recycleview.BaseRecyclerViewAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyClientActivity extends BaseActivity {

    /**
     * The bound fields are package-private so that the generated binder in the same package can
     * assign them directly.
     */
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_numpeople)
    TextView tvNumpeople;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.ed_query)
    EditText edQuery;
    @Bind(R.id.tv_query)
    TextView tvQuery;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.rl_client)
    RelativeLayout rlClient;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.progress)
    ProgressBar progress;
    @Bind(R.id.swipe)
    MySwipeRefreshLayout swipe;
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;
    private String mobile;//查询的手机号
    private int pageno = 1;//搜索的页码

    @Override
    public int getLayoutId() {
        // Sets the status bar color as a side effect of being asked for the layout id.
        ActivityUtils.initStatusBar(this, R.color.color_black);

        return R.layout.activity_myclient;
    }

    private Context context;
    @Override
    public void initView() {
        context = MyClientActivity.this;
        tvTitle.setText("我的客户");
        // The scroll listener casts the layout manager to LinearLayoutManager, so setting a
        // different manager here would break paging.
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyClientAdapter(context, new ArrayList<>());
        // Rows live in adapter, and adapterBase wraps it to add the footer. The RecyclerView
        // observes adapterBase, so that is the adapter that gets notified of changes.
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        footerView = addBottomView();
        // The footer is full width and 100 pixels high. Its view_progress and tv_datano children
        // are toggled later to show loading or the end of the list.
        ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,100);
        footerView.setLayoutParams(params);
        adapterBase.addFooter(footerView);
        recycleview.setAdapter(adapterBase);
        recycleview.addOnScrollListener(new MyRecyclerOnScrollListener());
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 but keeps the last searched number, so after
                // a search it reloads only that client instead of the whole list.
                pageno = 1;
                isRefresh = true;
                getMyAgent(mobile);
            }
        });
        swipe.setTouchSlop(700);
    }

    @Override
    public void setListener() {
        super.setListener();
        tvQuery.setOnClickListener(this);
        lvBack.setOnClickListener(this);
        // The first load passes null, so no mobile parameter is sent. The mobile field also stays
        // null until a valid search.
        getMyAgent(null);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.tv_query:
                // Only the trimmed length is checked, so any 11 characters are accepted. Eleven
                // digits with spaces around them pass, while ten characters get the second toast.
                String query = edQuery.getText().toString().trim();
                if (TextUtils.isEmpty(query)) {
                    MyToast.makeText("请你输入查询的手机号！");
                } else if (query.toString().trim().length() != 11) {
                    MyToast.makeText("请输入正确的手机号！");
                } else {
                    mobile = query;
                    showDialog();
                    // Resets to page 1 so that, with no page load running, the response replaces
                    // the list instead of appending to it.
                    pageno = 1;
                    getMyAgent(mobile);
                }
                break;
        }
    }

    /**
     * 获取经纪人的客户列表
     */
    private void getMyAgent(String mobile ) {
        // The mobile parameter shadows the field; callers pass either the field or null. pageno is
        // read from the field and sent as text, for example "2" for the second page.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("pageno", "" + pageno);
        map.put("desc", "3");
        // A null number leaves the key out of the request entirely, which is how the unfiltered
        // list is requested.
        if (mobile!=null) {
            map.put("mobile", mobile);
        }
        AppLog.d("pageno="+pageno);
        AppLog.d("mobile="+mobile);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.AGENT_CUSTROM), new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // Runs for every response, so the dialog opened by a search is hidden whatever the
                // outcome.
                hideDialog();
                isRefresh=false;
                JSONObject object = null;
                try {
                    object = new JSONObject(response);
                    // getString throws JSONException when return_code is absent, which lands in
                    // the catch below. It also coerces a numeric 200 to the text "200", so both
                    // forms match.
                    String resultCode = object.getString("return_code");
                    if (!resultCode.equals("200")) {
                        stopLoading();
                        String errormsg = object.getString("return_msg");
                        MyToast.makeText(errormsg);
                    } else {

                        // The TypeToken keeps the generic ResultTO<MyAgentList> type, which a
                        // plain class literal would lose to erasure.
                        Type type = new TypeToken<ResultTO<MyAgentList>>() {
                        }.getType();
                        JsonDataUtils.getResult(response, type, new HttpCallback<MyAgentList>() {
                            @Override
                            public void success(MyAgentList myAgentReceives) {
                                AppLog.d("获取的经纪人的数据data==" + JsonUtils.getInstance().toJson(myAgentReceives));
                                if (swipe != null) {
                                    swipe.setRefreshing(false);
                                }
                                if (myAgentReceives != null && myAgentReceives.getList() != null) {
                                    // Appending happens only for a page load past page 1. An empty
                                    // later page instead swaps the footer spinner for the
                                    // no-more-data text. For example, pageno 2 with 4 rows appends
                                    // them, while pageno 2 with 0 rows shows the end text.
                                    if (myAgentReceives.getList().size() > 0 && isLoadMore && pageno > 1) {
                                        adapter.addItem(myAgentReceives.getList());
                                        adapterBase.notifyDataSetChanged();
                                    } else if (isLoadMore && pageno > 1) {
                                        footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                        footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                                    }
                                }
                                if (myAgentReceives != null && myAgentReceives.getList() != null){
                                    // The total text changes only when the page object and its
                                    // record count are both present; otherwise the previous total
                                    // stays on screen.
                                    if (myAgentReceives.getPage()!=null&&myAgentReceives.getPage().getRecordcount()!=null){
                                        tvNumpeople.setText("总计"+myAgentReceives.getPage().getRecordcount()+"人");
                                    }
                                    // A first page that a page load did not start hands its rows
                                    // to clearItem; this is the path for startup, search and
                                    // pull-to-refresh.
                                    if (!isLoadMore && pageno == 1) {
                                        adapter.clearItem(myAgentReceives.getList());
                                        adapterBase.notifyDataSetChanged();
                                    }
                                    // Fewer than 5 rows marks the end of the list, so a first page
                                    // of 3 rows shows the end text at once. The same check also
                                    // runs for appended pages.
                                    if (myAgentReceives.getList().size() < 5) {
                                        footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                        footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                                    }
                                }
                                // A non-empty page brings the list and footer back in case an
                                // earlier empty result hid them.
                                if (myAgentReceives != null && myAgentReceives.getList() != null && myAgentReceives.getList().size() > 0) {
                                    lvNovourcher.setVisibility(View.GONE);
                                    swipe.setVisibility(View.VISIBLE);
                                    footerView.setVisibility(View.VISIBLE);
                                }

                                // The empty view is shown only for page 1, so an empty later page
                                // keeps the existing rows on screen.
                                if (myAgentReceives != null && myAgentReceives.getList() != null && myAgentReceives.getList().size() == 0 && pageno == 1) {
                                    lvNovourcher.setVisibility(View.VISIBLE);
                                    swipe.setVisibility(View.GONE);
                                    footerView.setVisibility(View.GONE);
                                }

                                // Cleared here on a parsed success. A non-200 code, a JSON error
                                // or data that could not be read clear it through stopLoading.
                                isLoadMore = false;
                            }

                            @Override
                            public void failed(int errorcode) {

                            }
                        });
                        // getResult calls no failed(): data it cannot read as an object is
                        // handled here.
                        if (object.optJSONObject("return_data") == null) {
                            stopLoading();
                            MyToast.makeText("网络异常，请稍后重试");
                        }

                    }
                } catch (JSONException e) {
                    // A malformed body or a missing return_code or return_msg ends up here.
                    // stopLoading rolls back a page load so that it can be retried.
                    e.printStackTrace();
                    stopLoading();
                    MyToast.makeText("网络异常，请稍后重试");
                }
            }
        }, ApiUtils.commenMap(this, map));

    }

    private class MyRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast relies on the LinearLayoutManager set in initView.
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = manager.findLastVisibleItemPosition();// 最后一个item位置
            // getChildCount counts the child views currently laid out, not adapter items, so a
            // list of 5 or fewer rows never triggers paging.
            int firstVisibleItem = manager.getChildCount();// 可见的item个数
            int allItemCount = manager.getItemCount();//获取总个数
            int state = recyclerView.getScrollState();//判断滑动时的状态
            // Loads the next page only when more than 5 rows are attached, the last adapter
            // position (the footer included) is showing and scrolling has stopped. pageno is
            // raised only when a new load starts, so pages are requested in order.
            if (firstVisibleItem > 5 && lastVisibleItem == (allItemCount - 1) && state == RecyclerView.SCROLL_STATE_IDLE) {
                // The flag stops a second idle event from raising pageno again while a page is in
                // flight. For example, pageno goes from 1 to 2 once and stays at 2 until the
                // response clears the flag.
                if (!isLoadMore) {//判断是否在分页加载
                    pageno++;
                    isLoadMore = true;
                    getMyAgent(mobile);
                }

            }
        }

    }

    /**
     * Undoes the pageno bump of a failed page load so the next scroll asks for the same page
     * again. A failed request for page 3 puts pageno back to 2, and the next load asks for 3. A
     * failed non-paging load leaves pageno unchanged but still stops the refresh spinner.
     */
    private void stopLoading() {
        if (isLoadMore) {
            pageno--;
        }
        isLoadMore = false;
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    private MyClientAdapter adapter;
    /**
     * Wraps adapter with the footer. Each change is notified here because this is the adapter
     * attached to the RecyclerView.
     */
    private BaseRecyclerViewAdapter adapterBase;
    /**
     * A single footer shared by every response path, which toggles its spinner and its end text.
     */
    private View footerView;
    /**
     * Set by the scroll listener just before a page request and cleared by a successful parse or
     * by stopLoading. It decides between append and replace and whether pageno is rolled back.
     */
    private boolean isLoadMore;  //判断是否在分页加载
    /**
     * Set when a pull-to-refresh starts and reset at the start of every response.
     */
    private boolean isRefresh;  //判断是否在刷新列表的操作
}
