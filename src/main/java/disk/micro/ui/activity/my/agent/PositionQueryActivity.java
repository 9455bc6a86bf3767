/*
 * Shows a paged list of position records. initView wires a RecyclerView through a wrapper adapter
 * that adds a footer, then fetches page one. Pull-to-refresh resets to page one, and scrolling to
 * the bottom asks for the next page. getPosition sends the access token and page number in a GET
 * request. Its response handler fills the count and total-fee labels, then replaces or appends
 * list items depending on pageno and isLoadMore. Those two fields are state shared by the scroll
 * listener, the refresh listener and the response handler. The date fields record a chosen range
 * that the query click only validates.
 */
package disk.micro.ui.activity.my.agent;

import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.adapter.ClosingQueryAdapter;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.PositionQuery;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.recycleview.BaseRecyclerViewAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionQueryActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.textView6)
    TextView textView6;
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * adapter holds the items and adapterBase wraps it to add the footer. Item changes go to
     * adapter, while change notifications go through adapterBase, which is what the RecyclerView
     * shows.
     */
    private ClosingQueryAdapter adapter;
    private Context context;
    private BaseRecyclerViewAdapter adapterBase;
    /**
     * Footer row whose view_progress spinner and tv_datano text are toggled to show either loading
     * or no more data.
     */
    private View footerView;
    /**
     * 1-based page number sent to the server. The scroll listener raises it before a load-more,
     * and pull-to-refresh resets it to 1.
     */
    private int pageno = 1;
    /**
     * Set when a load-more request starts and cleared when a response is handled. While it is
     * true, the scroll listener starts no new request.
     */
    private boolean isLoadMore;
    private int year, month, day;
    @Bind(R.id.textView7)
    TextView textView7;

    /**
     * Sets the status bar colour before returning the layout id, so the colour is applied each
     * time the id is requested.
     */
    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_closingquery;
    }

    @Override
    public void initView() {
        this.context = this;
        tvTitle.setText("持仓单查询");
        // Reads today's date by fixed offsets: characters 0-3 are the year, 5-6 the month and 8-9
        // the day. parseInt throws NumberFormatException if those spans are not digits.
        year = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(0, 4));
        month = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(5, 7));
        day = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(8, 10));
        // Both ends of the range start at today, overwriting the field initializers, which ran
        // while year, month and day were still 0. The months subtract one because DatePickerDialog
        // uses 0-based months; for example, month 3 gives month_1 = 2.
        year_1 = year_2 = year;
        month_1 = month_2 = month - 1;
        day_1 = day_2 = day;
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; the first successful response fills it.
        adapter = new ClosingQueryAdapter(context, new ArrayList<>());
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        footerView = addBottomView();
        // Full width and a fixed height of 100 pixels.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        adapterBase.addFooter(footerView);
        recycleview.setAdapter(adapterBase);
        recycleview.addOnScrollListener(new MyRecyclerOnScrollListener());
        // Pull-to-refresh fetches page one again, which the response handler treats as a
        // first-page load when isLoadMore is false.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageno = 1;
                getPosition();
            }
        });
        // Initial load of page one.
        getPosition();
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
            // The picker opens on today, using month - 1 to get the 0-based month, and stores the
            // picked date as the range start. The listener's year parameter shadows the field, so
            // the fields are written through PositionQueryActivity.this.
            case R.id.tv_leftCalendar:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        PositionQueryActivity.this.year_1 = year;
                        PositionQueryActivity.this.month_1 = monthOfYear;
                        PositionQueryActivity.this.day_1 = dayOfMonth;
                    }
                }, year, month - 1, day).show();
                break;

            // Same as the left picker, but stores the range end.
            case R.id.tv_rightCalendar:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        PositionQueryActivity.this.year_2 = year;
                        PositionQueryActivity.this.month_2 = monthOfYear;
                        PositionQueryActivity.this.day_2 = dayOfMonth;
                    }
                }, year, month - 1, day).show();
                break;
            case R.id.lv_query:

                // Compares start and end field by field, year then month then day, and shows a
                // toast when the start is later than the end; an equal or earlier start shows
                // nothing. For example, start month 4 and end month 3 in the same year shows the
                // toast at the month step, without checking the day.
                if (year_1 > year_2) {
                    MyToast.makeText("请选择正确的日期查询范围！");
                } else if (year_1 == year_2) {
                    if (month_1 > month_2) {
                        MyToast.makeText("请选择正确的日期查询范围！");
                    } else if (month_1 == month_2) {
                        if (day_1 > day_2) {
                            MyToast.makeText("请选择正确的日期查询范围！");
                        }
                    }
                }

                break;
        }
    }

    //查询开始时间
    int year_1 = year, month_1 = month, day_1 = day;
    //查询结束时间
    int year_2 = year, month_2 = month, day_2 = day;


    /**
     * Requests one page. The map carries the stored access token and pageno as a string, plus
     * whatever ApiUtils.commenMap adds. The response is read twice: first its return_code, with
     * return_msg shown as an error toast for anything but "200"; then JsonDataUtils.getResult
     * parses it into a PositionQuery for success.
     */
    private void getPosition() {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("pageno", pageno + "");
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.AGNT_POSITION_QUERY), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("经纪人持仓单查询＝＝＝"+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when the key is missing. The exception is
                    // caught and printed, and the parsing below still runs.
                    String return_code = jsonObject.getString("return_code");
                    if (!return_code.equals("200")) {
                        String return_msg = jsonObject.getString("return_msg");
                        Toasty.error(PositionQueryActivity.this, return_msg, Toast.LENGTH_SHORT, true).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<PositionQuery>>() {
                }.getType(), new HttpCallback<PositionQuery>() {
                    @Override
                    public void success(PositionQuery data) {
                        // When data is null, nothing here runs, including the reset of isLoadMore.
                        if (data != null) {
                            if (data.getRecordcount() != null)
                                tvNumber.setText("笔数：" + data.getRecordcount() + "笔");
                            if (data.getTotalFee() != null)
                                textView7.setText("+" + data.getTotalFee() + "元");
                            // Stops the refresh spinner for both refresh and load-more responses.
                            if (refreshLayout != null)
                                refreshLayout.setRefreshing(false);
                            if (data.getList() != null) {
                                // Load-more case: a non-empty later page is appended. An empty one
                                // swaps the footer spinner for the no-more-data text.
                                if (data.getList().size() > 0 && isLoadMore && pageno > 1) {
                                    adapter.addItem(data.getList());
                                    adapterBase.notifyDataSetChanged();
                                } else if (isLoadMore && pageno > 1) {
                                    footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                    footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                                }
                            }

                            if (data.getList() != null) {
                                // First-page case, when not loading more. An empty list hides the
                                // footer and the refresh area and shows the empty-state view. A
                                // non-empty list is handed to adapter.clearItem, and the footer is
                                // shown again.
                                if (!isLoadMore && pageno == 1 && data.getList().size() == 0) {
                                    lvNovourcher.setVisibility(View.VISIBLE);
                                    footerView.setVisibility(View.GONE);
                                    refreshLayout.setVisibility(View.GONE);
                                }
                                if (!isLoadMore && pageno == 1 && data.getList().size() > 0) {
                                    adapter.clearItem(data.getList());
                                    adapterBase.notifyDataSetChanged();
                                    lvNovourcher.setVisibility(View.GONE);
                                    footerView.setVisibility(View.VISIBLE);
                                }
                                // Any page with 1 to 7 items is taken as the last one, so the
                                // footer shows the no-more-data text instead of the spinner. For
                                // example, 5 items on page 1 or on page 3 both do this.
                                if (data.getList().size() < 8 && data.getList().size() > 0) {
                                    footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                    footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                                }
                            }


                            // Clears the flag so the scroll listener may start the next page.
                            isLoadMore = false;

                        }
                    }

                    @Override
                    public void failed(int error) {

                    }
                });
                // getResult calls no failed(): a refresh or load-more that no success ended got a
                // failure, so the spinner stops and the page steps back for the next scroll.
                if (refreshLayout != null)
                    refreshLayout.setRefreshing(false);
                if (isLoadMore) {
                    pageno -= 1;
                    isLoadMore = false;
                }
            }
        }, ApiUtils.commenMap(this, map));
    }

    /*RecyclerView的setScrollListenner*/
    private class MyRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

        /**
         * Runs on each scroll-state change. It asks for the next page only when all of these hold:
         * at least one child is laid out, the last position of adapterBase is visible, scrolling
         * has stopped, and no load-more is pending.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int RecyclerView_status = recyclerView.getScrollState();

            if (visibleItemCount > 0 && (lastVisibleItemPosition == totalItemCount - 1) && RecyclerView_status == RecyclerView.SCROLL_STATE_IDLE && !isLoadMore) {
                // Needs more than 19 positions in adapterBase before paging. For example, 20
                // positions moves pageno from 1 to 2 and sets isLoadMore before the request is
                // sent.
                if (totalItemCount > 19) {
                    pageno += 1;
                    isLoadMore = true;
                    getPosition();
                }
            }
        }
    }


}
