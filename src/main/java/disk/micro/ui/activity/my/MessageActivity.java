/*
 * Shows the messages fetched with the stored access token in a paged list that loads more when
 * scrolled to the end. initView builds the list with a footer and asks for page 1. The scroll
 * listener bumps pageno, sets isLoadMore and asks for the next page. Each response first rolls
 * pageno back on a non-200 return_code, then getResult hands the list to success, which appends a
 * later page or fills page 1. pageno and isLoadMore are shared by the listener and the response
 * handler.
 */
package disk.micro.ui.activity.my;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.adapter.MessageAadapter;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Msg;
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
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的消息
 */
public class MessageActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    /**
     * Holds the message rows; adapterBase wraps it to add the footer, so item changes are reported
     * through adapterBase.
     */
    private MessageAadapter adapter;
    private BaseRecyclerViewAdapter adapterBase;
    /**
     * pageno starts at 1, grows with each load-more request and steps back when a request fails;
     * page 1 fills the list, any higher page is a load-more request.
     */
    private int pagesize = 20, pageno = 1;
    /**
     * Footer with a progress indicator (view_progress) and a no-more-data text (tv_datano);
     * success switches from the first to the second.
     */
    private View footerView;
    /**
     * Guards against firing several load-more requests: set before a page fetch, cleared when a
     * result reaches success or brings a failure code.
     */
    private boolean isLoadMore;

    @Override
    public int getLayoutId() {
        // The status bar colour is set here as a side step of supplying the layout.
        ActivityUtils.initStatusBar(MessageActivity.this, R.color.color_black);
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的消息");
        tvRight.setVisibility(View.GONE);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAadapter(MessageActivity.this, new ArrayList<Msg>());
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        footerView = addBottomView();
        // Width -1 is MATCH_PARENT; the height is a fixed 100 pixels.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, 100));
        // The footer is counted in the wrapped adapter's item count, which the scroll listener
        // compares against.
        adapterBase.addFooter(footerView);
        recycleview.setAdapter(adapterBase);
        recycleview.addOnScrollListener(new MyRecyclerOnScrollListener());
        // First request, with pageno 1 and isLoadMore false, so success takes the page-1 branch.
        getMsg();
    }

    @Override
    public void setListener() {
        super.setListener();
        lvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
        }
    }


    /**
     * Requests page pageno of pagesize messages; the caller sets pageno and isLoadMore beforehand,
     * and the response handler undoes the increment on a failure code.
     */
    private void getMsg() {
        Map<String, String> params = new HashMap<>();
        params.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, MessageActivity.this));
        params.put("pageno", "" + pageno);
        params.put("pagesize", "" + pagesize);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.MESSAGE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without return_code, or one that fails to parse, skips the
                    // rollback and goes straight to getResult.
                    if (jsonObject.has("return_code")) {
                        String return_code = jsonObject.getString("return_code");
                        if (return_code.equals("10026")) {
                        }
                        // getResult calls no failed() on a failure code, so it is handled here.
                        if (!return_code.equals("200")) {
                            // Example: a load-more raised pageno from 1 to 2; a non-200 code
                            // brings it back to 1, so the next scroll asks for page 2 again.
                            pageno -= 1;
                            isLoadMore = false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                hideDialog();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<List<Msg>>>() {
                }.getType(), new HttpCallback<List<Msg>>() {
                    @Override
                    public void success(List<Msg> users) {

                        if (users != null) {
                            // A non-empty page fetched by scrolling is appended; pageno > 1 keeps
                            // the first page out of this branch.
                            if (users.size() > 0 && isLoadMore && pageno > 1) {
                                adapter.addItem(users);
                                adapterBase.notifyDataSetChanged();
                            } else if (isLoadMore && pageno > 1) {
                                footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                            }
                        }
                        if (users != null) {
                            if (users != null) {
                                // Page 1 is passed to clearItem, and the footer shows the
                                // no-more-data text.
                                if (pageno == 1) {
                                    adapter.clearItem(users);
                                    adapterBase.notifyDataSetChanged();
                                    footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                    footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                                }

                            }
                        }
                        // Cleared here and on a failure code, so scrolling to the end can fetch
                        // again.
                        isLoadMore = false;
                    }

                    @Override
                    public void failed(int errCode) {

                    }
                });

            }
        }, ApiUtils.commenMap(MessageActivity.this, params));
    }

    /**
     * Starts the next page when scrolling stops with the last adapter item, the footer, in view.
     */
    private class MyRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int childCount = layoutManager.getChildCount();
            int itemCount = layoutManager.getItemCount();
            int state = recyclerView.getScrollState();

            // Example: 20 messages plus the footer give itemCount 21, so the request fires when
            // lastVisibleItem is 20 and the list is idle; childCount > 0 requires laid-out
            // children.
            if (childCount > 0 && lastVisibleItem == (itemCount - 1) && state == RecyclerView.SCROLL_STATE_IDLE) {
                // isLoadMore blocks further requests until the pending one is answered.
                if (!isLoadMore) {
                    pageno += 1;
                    isLoadMore = true;
                    getMsg();
                }
            }
        }
    }
}
