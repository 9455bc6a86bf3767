/*
 * Lists an agent's closed-position records page by page for a chosen date range. initView sets the
 * default range to yesterday through today, builds a RecyclerView whose adapter is wrapped with a
 * footer, and loads page 1. Pull-to-refresh, the query button and the scroll listener all call
 * getClosingPosition, which sends the shared pageno, plus date bounds once a query has been made.
 * The response handler updates the count and fee labels, appends or resets rows, and toggles the
 * empty panel and the footer. isLoadMore links scrolling and responses so that scrolling starts no
 * second next-page request while one is pending.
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
import android.widget.ImageView;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClosingQueryActivity extends BaseActivity {

    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_leftCalendar)
    TextView tvLeftCalendar;
    @Bind(R.id.img_select)
    ImageView imgSelect;
    @Bind(R.id.tv_rightCalendar)
    TextView tvRightCalendar;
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
    @Bind(R.id.lv_query)
    LinearLayout lvQuery;

    /**
     * Suffix 1 is the start date and suffix 2 is the end date. Months here are 1-based. These
     * values seed the date pickers and drive the range check; the request itself uses the label
     * text instead.
     */
    int year_1,month_1, day_1, year_2,month_2, day_2;//查询开始时间和结束时间
    /**
     * Set by the scroll listener before it requests the next page. It is cleared when a response
     * arrives, and while it is true, scrolling requests nothing more.
     */
    private boolean isLoadMore;
    /**
     * The 1-based page that the next request asks for. Refresh and query reset it to 1, and
     * scrolling raises it by one.
     */
    private int pageno = 1;
    private ClosingQueryAdapter adapter;
    private View footerView;
    BaseRecyclerViewAdapter adapterBase;
    private Context context;
    /**
     * Stays false until the query button is pressed. Until then, requests carry no startTime or
     * endTime. After that, every request, including refreshes and load-more, carries the last
     * range.
     */
    private boolean isFirst;
    private int year, month, day;
    /**
     * 24*60*60*1000 - 1 = 86,399,999 ms, one millisecond short of a day. It is added to the end
     * date's midnight so the range covers the whole end day.
     */
    int dayMis;
    private long endTime;
    /**
     * startTime and endTime are in milliseconds at midnight of the start and end dates, parsed in
     * the device's default time zone.
     */
    private long startTime;
    boolean isSelectCalendar;
    @Override
    public int getLayoutId() {
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_positionquery;
    }

    @Override
    public void initView() {
        dayMis = 24 * 60 * 60 * 1000 - 1;
        context = this;
        tvTitle.setText("平仓单查询");
        tvLeftCalendar.setText(TimestampUtils.getYestoryDate());
        tvRightCalendar.setText(TimestampUtils.getTodayCalendar());
        // The today and yesterday strings are read by fixed positions, which assumes the
        // yyyy-MM-dd shape: characters 0-4 are the year, 5-7 the month (1-based) and 8-10 the day.
        year = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(0, 4));
        month = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(5, 7));
        day = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(8, 10));
        year_1 = Integer.parseInt(TimestampUtils.getYestoryDate().substring(0, 4));
        month_1 = Integer.parseInt(TimestampUtils.getYestoryDate().substring(5, 7));
        day_1 = Integer.parseInt(TimestampUtils.getYestoryDate().substring(8, 10));
        year_2 = year;
        month_2 = month;
        day_2 = day;

        recycleview.setLayoutManager(new LinearLayoutManager(context));
        // Rows live in ClosingQueryAdapter, but the RecyclerView shows the wrapping adapter, which
        // adds the footer. That is why change notices go to adapterBase.
        adapter = new ClosingQueryAdapter(context, new ArrayList<>());
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        footerView = addBottomView();
        // The footer is given a fixed height of 100 px at full width. Its view_progress and
        // tv_datano children are toggled later to show loading or no more data.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        adapterBase.addFooter(footerView);
        recycleview.setAdapter(adapterBase);
        recycleview.addOnScrollListener(new MyRecyclerOnScrollListener());
        Date date_left = null;
        Date date_right = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date_left = format.parse(TimestampUtils.getYestoryDate());
            date_right=format.parse(TimestampUtils.getTodayCalendar());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startTime = date_left.getTime();
        endTime = date_right.getTime();
        // This first load runs with isFirst still false, so it sends only the token and page 1,
        // with no date bounds.
        getClosingPosition();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 but keeps isFirst and both times. After a query, a
                // refresh therefore repeats the same range.
                pageno = 1;
                getClosingPosition();
            }
        });


    }

    @Override
    public void setListener() {
        super.setListener();
        tvLeftCalendar.setOnClickListener(this);
        tvRightCalendar.setOnClickListener(this);
        lvQuery.setOnClickListener(this);
        lvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.tv_leftCalendar:
                        // The picker opens on the stored start date. The month is passed as
                        // month_1 - 1 because DatePickerDialog months are 0-based. Choosing a date
                        // only updates the fields and the label; nothing is fetched until the
                        // query button is pressed.
                        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                year_1 = year;
                                month_1 = monthOfYear+1;
                                day_1 = dayOfMonth;
                                // The four branches zero-pad the month and the day independently
                                // so the label keeps the yyyy-MM-dd shape. For example, month
                                // index 2 and day 5 store month_1 = 3 and day_1 = 5, and the label
                                // becomes year + "-03-05", which queryCalendar can parse.
                                if(month_1 < 10 && day_1 < 10) {
                                    tvLeftCalendar.setText(year + "-0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                }else if(month_1 < 10 && day_1 >= 10){
                                    tvLeftCalendar.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }else if(month_1 >= 10 && day_1 < 10){
                                    tvLeftCalendar.setText(year + "-" + (monthOfYear + 1) + "-" + "0"+dayOfMonth);
                                }else{
                                    tvLeftCalendar.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }

                            }
                        }, year_1, month_1 - 1, day_1).show();

                break;
            case R.id.tv_rightCalendar:
                        // This mirrors the start picker for the end date: fields with suffix 2,
                        // the same padding, and again no fetch until a query.
                        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                year_2 = year;
                                month_2 = monthOfYear+1;
                                day_2 = dayOfMonth;
                                if(month_2 < 10 && day_2 < 10) {
                                    tvRightCalendar.setText(year + "-0" + (monthOfYear + 1) + "-" + "0" + dayOfMonth);
                                }else if(month_2 < 10 && day_2 >= 10){
                                    tvRightCalendar.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }else if(month_2 >= 10 && day_2 < 10){
                                    tvRightCalendar.setText(year + "-" + (monthOfYear + 1) + "-" + "0"+dayOfMonth);
                                }else{
                                    tvRightCalendar.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                                }
                            }
                        }, year_2, month_2 - 1, day_2).show();

                break;
            case R.id.lv_query:
                // isFirst is set before the range is checked. A rejected range therefore still
                // makes later refreshes send the previous bounds.
                isFirst = true;
                // The dates are compared year, then month, then day, and the first difference
                // decides. For example, in the same year and month, a start day of 10 and an end
                // day of 9 are rejected, while equal dates are accepted. A start year after the
                // end year is rejected without looking further.
                if(year_1 <= year_2){
                    if(year_1 == year_2){
                        if(month_1 > month_2){
                            MyToast.makeText("请选择正确的日期查询范围！");
                            return;
                        }else if(month_1 == month_2){
                            if(day_1 > day_2){
                                MyToast.makeText("请选择正确的日期查询范围！");
                                return;
                            }else {
                                showDialog();
                                queryCalendar();
                            }

                        }else{
                            showDialog();
                            queryCalendar();
                        }
                    }else{
                        showDialog();
                        queryCalendar();
                    }
                }else{
                    MyToast.makeText("请选择正确的日期查询范围！");
                }
                break;
        }
    }

    /**
     * The bounds are parsed from the label text, not from the int fields. This works because
     * onDateSet always updates the label and the fields together. Resetting to page 1 makes the
     * response replace the rows rather than append to them.
     */
    private void queryCalendar() {
        isSelectCalendar = true;
        String left = tvLeftCalendar.getText().toString();
        String right = tvRightCalendar.getText().toString();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date_left = null;
        Date date_right = null;
        try {
            date_left = format.parse(left);
            date_right = format.parse(right);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startTime = date_left.getTime();
        endTime = date_right.getTime();
        pageno = 1;
        getClosingPosition();
    }

    /**
     * The bounds are sent in seconds. For example, endTime at midnight plus 86,399,999 ms, divided
     * by 1000 with integer division, gives 86,399 s past midnight, the last second of the end day.
     * The parameters also pass through ApiUtils.commenMap before the GET.
     */
    private void getClosingPosition() {
        Map<String, String> map = new HashMap<>();
        String token = PrefUtils.getString(Constans.ACCESS_TOKEN, this);
        map.put("access_token", token);
        map.put("pageno", pageno + "");
        if (isFirst) {
            map.put("startTime", startTime / 1000 + "");
            map.put("endTime", (endTime + dayMis) / 1000 + "");
        }
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.AGENT_CLOSING_QUERY), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The spinner and the loading dialog are stopped before any parsing, so both end
                // even when the body is not valid JSON.
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                hideDialog();
                try {
                    JSONObject object = new JSONObject(s);
                    String code = object.getString("return_code");
                    // A non-200 return_code only shows return_msg as an error toast. A
                    // JSONException is printed and ignored. In both cases the body still goes on
                    // to getResult below.
                    if (!code.equals("200")) {
                        String msg = object.getString("return_msg");
                        Toasty.error(ClosingQueryActivity.this, msg, Toast.LENGTH_SHORT, true).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonDataUtils.getResult(s, new TypeToken<ResultTO<PositionQuery>>() {
                }.getType(), new HttpCallback<PositionQuery>() {
                    @Override
                    public void success(PositionQuery data) {

                        AppLog.d("pageno==" + pageno);
                        // Logs the list size, or "null" when data or its list is missing.
                        AppLog.d("data==" + (data != null && data.getList() != null ? data.getList().size() : "null"));
                        if (data != null) {
                            // The count label changes only when the list, the page and the record
                            // count are all present. Otherwise it keeps its last text.
                            if (data.getList() != null && data.getPage() != null && data.getPage().getRecordcount() != null) {
                                tvNumber.setText("笔数：" + data.getPage().getRecordcount() + "笔");
                            }
                            if (data.getTotalFee() != null) {
                                textView6.setText("手续费：" + data.getTotalFee() + "元");
                            }
                            if (data.getList() != null) {
                                // This branch applies only to load-more responses. A non-empty
                                // page is appended, and an empty page swaps the footer's progress
                                // view for the no-more text.
                                if (data.getList().size() > 0 && isLoadMore && pageno > 1) {
                                    adapter.addItem(data.getList());
                                    adapterBase.notifyDataSetChanged();
                                } else if (isLoadMore && pageno > 1) {
                                    footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                    footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                                }

                            }
                            if (data.getList() != null) {
                                // This branch handles a fresh page 1. The new list is handed to
                                // clearItem. An empty result also shows the empty panel and hides
                                // the footer, while a non-empty one hides the panel.
                                if(!isLoadMore && pageno == 1 && data.getList().size() == 0){
                                    lvNovourcher.setVisibility(View.VISIBLE);
                                    footerView.setVisibility(View.GONE);
                                    adapter.clearItem(data.getList());
                                    adapterBase.notifyDataSetChanged();
                                }
                                if (!isLoadMore && pageno == 1 && data.getList().size() > 0) {
                                    adapter.clearItem(data.getList());
                                    adapterBase.notifyDataSetChanged();
                                    lvNovourcher.setVisibility(View.GONE);
                                }
                                // A page with fewer than 21 rows is taken as the last one. For
                                // example, 15 rows hide the footer's progress view and show the
                                // no-more text.
                                if (data.getList().size() < 21) {
                                    footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                    footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                                }
                            }
                            // isLoadMore is cleared only when data is non-null. A null result
                            // leaves it to the step after getResult.
                            isLoadMore = false;
                        }
                    }

                    @Override
                    public void failed(int code) {
                    }
                });
                // getResult calls no failed(): a load-more that no success ended got a failure,
                // so the page steps back for the next scroll.
                if (isLoadMore) {
                    pageno -= 1;
                    isLoadMore = false;
                }

            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * Checks for paging only when the scroll state changes, not on every scroll offset.
     */
    private class MyRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            //获取最后一个可见的ItemPosition
            int lastVisibleItem = manager.findLastVisibleItemPosition();
            int visibleItemCount = manager.getChildCount();
            int totalItemCount = manager.getItemCount();
            int recyclerState = recyclerView.getScrollState();
            // Requires that views are visible, that the last visible position is the last adapter
            // position (which is the footer), that the scroll state is 0 (idle), and that no
            // load-more is pending.
            if (visibleItemCount > 0 && lastVisibleItem == (totalItemCount - 1) && recyclerState == 0 && !isLoadMore) {
                //判断是否是最后一页，且不是重复请求
                if (totalItemCount > 19) {
                    // pageno is raised before the request, so getClosingPosition sends the new
                    // page. isLoadMore is set first so that the response handler treats the result
                    // as an append.
                    pageno++;
                    isLoadMore = true;
                    getClosingPosition();
                }
            }

        }
    }

}
