/*
 * Shows a paged list of past orders for a date range, with totals, and lets the user share an
 * image for one order to WeChat, QQ or Weibo. initView puts yesterday and today in the two date
 * labels, copies their year, month and day into the year_1 and year_2 groups of fields, and loads
 * page 1. The date pickers update both the labels and those fields. The query button checks the
 * range, turns the label texts into startTime and endTime, and reloads page 1.
 * getTransactionHistroy reads pageno, pagesize, startTime and endTime as shared state, so paging
 * and queries work by changing these fields before calling it. Tapping an order's voucher stores
 * its id and calls getShowData, whose result sets url and title and opens the share dialog.
 */
package zalravia.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.callback.ShowBillCallback;
import disk.micro.ui.entity.PositionShare;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.TransactionHistroy;
import disk.micro.ui.entity.TransactionHistroyList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ActivityUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.ShareUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalravia.adapter.TransactionHisToryNewAdapter;

public class TransactionHisToryNewActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;//返回键
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_allprofit)
    TextView tvAllprofit;//总盈亏

    @Bind(R.id.all_Singular)
    TextView allSingular;//总单数
    @Bind(R.id.all_handNum)
    TextView allHandNum;//总手数
    @Bind(R.id.tv_leftCalendar)
    TextView tvLeftCalendar;
    @Bind(R.id.tv_rightCalendar)
    TextView tvRightCalendar;
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;
    @Bind(R.id.pulllistview)
    PullToRefreshListView pulllistview;
    @Bind(R.id.lv_query)
    LinearLayout lvQuery;

    private Context context;
    /**
     * Backing list shared with the adapter; every change to it is followed by notifyDataSetChanged
     * so the list view redraws.
     */
    private List<TransactionHistroyList> listData;
    private TransactionHisToryNewAdapter adapter;
    /**
     * Rows asked for per request; sent as pagesize with every history request.
     */
    private int pagesize = 10;
    /**
     * Page sent to the server, starting at 1. Pull-up adds one and a query resets it to 1; page 1
     * responses replace the rows, while later pages append to them.
     */
    private int pageno = 1;
    private boolean isLoadMore;
    int dayMis;

    /**
     * Latest share dialog; every share button dismisses it, and a new one replaces it each time
     * showShareDialog runs.
     */
    private Dialog dialog_bus;
    private String url;//分享pic
    private String title;//分享title
    private IWeiboShareAPI mWeiboShareAPI;//新浪微博分享
    private IWXAPI api;
    private Tencent mTencent;//qq分享

    /**
     * Order id of the last voucher opened; the share buttons reuse it to fetch the share data
     * again when url is still empty.
     */
    private String id;

    @Override
    public int getLayoutId() {
        // Sets the status bar colour before handing back the layout id.
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_transactionhistory_new;
    }

    @Override
    public void initView() {
        // 1000*60*60*24-1 = 86,399,999 ms, one day less a millisecond. getTransactionHistroy adds
        // it to endTime so the range reaches the end of the right-hand day.
        dayMis = 1000*60*60*24-1;
        context = this;
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "WEIBO_APP_KEY");//新浪微博分享
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");//微信分享
        mTencent = Tencent.createInstance("QQ_APP_ID", context);//qq分享
        listData = new ArrayList<TransactionHistroyList>();
        adapter = new TransactionHisToryNewAdapter(context, listData);
        pulllistview.setAdapter(adapter);
        tvTitle.setText("定购历史");

        //点击返回
        lvBack.setOnClickListener(this);

        //设置左边日历默认为昨天
        tvLeftCalendar.setText(TimestampUtils.getYestoryDate());
        //设置今天的日期
        tvRightCalendar.setText(TimestampUtils.getTodayCalendar());

        //设置当前时间年月日
        year = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(0,4));
        // The substrings 0-4, 5-7 and 8-10 rely on the date text being in yyyy-MM-dd form. The
        // month stays 1-based here: text Y-03-05 gives month 3 and day 5.
        month = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(5,7));
        day = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(8,10));

        //点击查看凭证
        adapter.showBill(new ShowBillCallback() {
            @Override
            public void showBill(boolean isShow, String id) {
                // Only isShow true starts a fetch. The id is stored before the request, so the
                // share buttons can fetch again for the same order.
                if (isShow){
                    TransactionHisToryNewActivity.this.id = id;
                    showDialog();
                    getShowData(id);
                }
            }
        });

        // The parsed result is thrown away. Only the fields cut from the string below are used.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            format.parse(TimestampUtils.getYestoryDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获取左边日历的年月日
        year_1 = Integer.parseInt(TimestampUtils.getYestoryDate().substring(0,4));
        month_1 = Integer.parseInt(TimestampUtils.getYestoryDate().substring(5,7));
        // The left calendar takes its year, month and day from yesterday's date text, so they
        // match the date shown.
        day_1 = Integer.parseInt(TimestampUtils.getYestoryDate().substring(8,10));

        //获取右边日历的年月日
        year_2 = year;
        // The right calendar starts at today's date.
        month_2 = month;
        day_2 = day;
        // The first load runs with startTime and endTime still 0, so it sends no time filter.
        getTransactionHistroy();
    }

    @Override
    public void setListener() {
        super.setListener();
        tvLeftCalendar.setOnClickListener(this);
        tvRightCalendar.setOnClickListener(this);
        lvQuery.setOnClickListener(this);
        // PULL_FROM_END allows only the pull-up gesture, so onPullUpToRefresh drives paging and
        // the pull-down handler is left empty.
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pulllistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page reuses the startTime and endTime of the last query.
                pageno += 1;
                getTransactionHistroy();
            }
        });
    }
    /**
     * Today's date with a 1-based month, parsed in initView and only used there to seed the right
     * calendar.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Left (start) date picked by the user, month 1-based; compared with the right date before a
     * query.
     */
    int year_1;
    int month_1;
    int day_1;
    /**
     * Right (end) date picked by the user, month 1-based.
     */
    int year_2;
    int month_2;
    int day_2;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_back://返回
                finish();
                break;
            case R.id.tv_leftCalendar://点击左键日历
                // DatePickerDialog takes and returns a 0-based month, so the dialog is opened with
                // month_1 - 1 and the listener stores monthOfYear + 1.
                new DatePickerDialog(TransactionHisToryNewActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        year_1 = year;
                        month_1 = monthOfYear+1;
                        day_1 = dayOfMonth;
                        // The four branches zero-pad month and day to two digits, keeping the
                        // label in the yyyy-MM-dd form that queryCalendar parses. monthOfYear 2
                        // with dayOfMonth 5 gives Y-03-05; monthOfYear 10 with dayOfMonth 12 gives
                        // Y-11-12.
                        if (month_1<10 && day_1<10) {
                            tvLeftCalendar.setText(""+year+"-0"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }else if(month_1<10 && day_1>=10){
                            tvLeftCalendar.setText(""+year+"-0"+(monthOfYear+1)+"-"+dayOfMonth);
                        }else if(month_1>=10 && day_1<10){
                            tvLeftCalendar.setText(""+year+"-"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }else {
                            tvLeftCalendar.setText(""+year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
                        }
                    }
                }, year_1, month_1 - 1, day_1).show();
                break;
            case R.id.tv_rightCalendar:
                new DatePickerDialog(TransactionHisToryNewActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        year_2 = year;
                        month_2 = monthOfYear+1;
                        day_2 = dayOfMonth;
                        // Same zero-padding as the left label, for the end date.
                        if (month_2<10 && day_2<10) {
                            tvRightCalendar.setText(""+year+"-"+"0"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }else if(month_2<10 && day_2>=10){
                            tvRightCalendar.setText(""+year+"-"+"0"+(monthOfYear+1) + "-" + dayOfMonth);
                        }else if(month_2>=10 && day_2<10){
                            tvRightCalendar.setText(""+year+"-"+(monthOfYear+1)+"-0"+dayOfMonth);
                        }else {
                            tvRightCalendar.setText(""+year+"-"+(monthOfYear+1) + "-" + dayOfMonth);
                        }
                    }
                }, year_2, month_2 - 1, day_2).show();
                break;
            case R.id.lv_query://点击查询
                // The page goes back to 1 even when the range is rejected below.
                pageno = 1;
                // Compares year, then month, then day, and allows a start equal to the end. In the
                // same year, month_1 4 with month_2 3 shows the error toast; in the same year and
                // month, day_1 equal to day_2 runs the query.
                if (year_1<=year_2){
                    if (year_1==year_2){
			if (month_1>month_2){
			    MyToast.makeText("请选择正确的日期查询范围！");
			}else if (month_1==month_2){
			    if (day_1>day_2){
				MyToast.makeText("请选择正确的日期查询范围！");
			    }else {
				// The progress dialog opened here is hidden when the history response arrives.
				showDialog();
				queryCalendar();
			    }
                        }else {
			    showDialog();
			    queryCalendar();
			}
                    }else {
			showDialog();
			queryCalendar();
		    }
                }else{
		    MyToast.makeText("请选择正确的日期查询范围！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Epoch milliseconds of the left label's date; 0 until the first query, and
     * getTransactionHistroy sends it only when above 0.
     */
    long startTime;//查询时传递的开始时间
    /**
     * Epoch milliseconds of the right label's date; it has the same 0 rule as startTime.
     */
    long endTime;//查询时传递的结束时间
    boolean isSelectCalendar;
    /***
     * 查询日历处理
     */
    private void queryCalendar() {
        isSelectCalendar = true;
        String leftDate = tvLeftCalendar.getText().toString();
        String rigthDate = tvRightCalendar.getText().toString();
        // SimpleDateFormat parses in the default time zone, so each value is local midnight of the
        // label's date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date_left = null;
        Date date_right = null;
        try {
            date_left = format.parse(leftDate);
            date_right = format.parse(rigthDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获取左边日历时间
        startTime = date_left.getTime();
        //获取右边日历时间
        endTime = date_right.getTime();
        pageno = 1;
        getTransactionHistroy();
    }

    /***
     * 获取交易历史记录数据
     */
    public void getTransactionHistroy() {
        // Request parameters: the stored access token, page and page size, plus the time range
        // once a query has set it.
        Map<String, String> map = new HashMap<String, String>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("pageno", "" + pageno);
        map.put("pagesize", "" + pagesize);
        // Times are sent as seconds, the millisecond values divided by 1000.
        if (startTime>0){
	    map.put("startTime", "" + startTime / 1000);
	    AppLog.d("startTime=="+startTime/1000);
        }
        if (endTime>0){
                // For example, with endTime at local midnight of the right date, adding 86,399,999
                // ms and dividing by 1000 with integer division gives the last whole second of
                // that day.
                map.put("endTime", "" + (endTime+dayMis) / 1000);
                AppLog.d("endTimess=="+(endTime+dayMis) / 1000);
	}
        AppLog.d("pageno=="+pageno);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.TRANSACTIONHISTROY), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("交易历史response==" + response);
                // A null check, because the response may arrive after unbind has cleared the view
                // fields.
                if (pulllistview != null) {
                    pulllistview.onRefreshComplete();
                }
                // Hides the progress dialog for queries and voucher requests alike; paging never
                // showed it.
                hideDialog();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<TransactionHistroy>>() {
                }.getType(), new HttpCallback<TransactionHistroy>() {
                    @Override
                    public void success(TransactionHistroy data) {
                        // A non-empty page shows the list and hides the empty view. Page 1
                        // replaces the rows, and later pages append theirs.
                        if (data != null && data.getList()!=null && data.getList().size() > 0) {//有数据
                            lvNovourcher.setVisibility(View.GONE);//无数据
                            pulllistview.setVisibility(View.VISIBLE);//有数据
                            if (pageno == 1) {//刷新
                                listData.clear();
                                listData.addAll(data.getList());
                                adapter.notifyDataSetChanged();
                            } else {//加载更多
                                listData.addAll(data.getList());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page 1 clears the rows and shows the empty view. An empty
                            // later page leaves the list unchanged.
                            if (pageno == 1) {//刷新
                                listData.clear();
                                adapter.notifyDataSetChanged();
                                lvNovourcher.setVisibility(View.VISIBLE);//无数据
                                pulllistview.setVisibility(View.GONE);//有数据
                            }
                        }
                        // Totals are taken only from page 1, so loading more rows does not set
                        // them again. A positive profit gets a + prefix: 12.5 shows +12.5, while
                        // -3.0 and 0.0 show as they are.
                        if (data != null && !isLoadMore) {
                            if (pageno == 1) {
                                if (data.getTotal().getTotalprofitLoss() > 0.0) {
                                    tvAllprofit.setText("+" + data.getTotal().getTotalprofitLoss());
                                } else {
                                    tvAllprofit.setText("" + data.getTotal().getTotalprofitLoss());
                                }
                                allSingular.setText(data.getTotal().getCount());
                                allHandNum.setText(data.getTotal().getAmount());
                            }
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, map));
    }

    /***
     * 分享弹窗
     */
    public void showShareDialog() {
        // The layout is inflated without a parent; dialog_Setting gives it full-screen layout
        // parameters.
        View layout_vip = LayoutInflater.from(this).inflate(R.layout.dialog_historyshare, null);
        // 分享的图片
        ImageView img_share = (ImageView) layout_vip.findViewById(R.id.img_share);
        //微信好友分享
        LinearLayout lv_wechatfrd = (LinearLayout) layout_vip.findViewById(R.id.lv_wechatfrd);
        //qq好友分享
        LinearLayout lv_qq = (LinearLayout) layout_vip.findViewById(R.id.lv_qq);
        //微博分享
        LinearLayout lv_weibo = (LinearLayout) layout_vip.findViewById(R.id.lv_weibo);
        //微信朋友圈分享
        LinearLayout lv_wechatcicle = (LinearLayout) layout_vip.findViewById(R.id.lv_wechatcicle);
        //删除、取消
        LinearLayout lv_delete = (LinearLayout) layout_vip.findViewById(R.id.lv_delete);

        //设置分享的图片
        GlideUtils.loadImg_bigAndSmall(context, url, img_share);
        //微信好友
        lv_wechatfrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When url is still empty, this starts another fetch for the stored id. The share
                // call below still uses the current url, and if the fetch succeeds it opens a new
                // share dialog.
                if (TextUtils.isEmpty(url)){
                    showDialog();
                    getShowData(id);
                }
                ShareUtils.toWxOrWeixinShare(context, url, false, api);
                dialog_bus.dismiss();
            }
        });
        //微信朋友圈
        lv_wechatcicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url)){
                    showDialog();
                    getShowData(id);
                }
                // Same flow as the friends button, but passes true instead of false to ShareUtils.
                ShareUtils.toWxOrWeixinShare(context, url, true, api);
                dialog_bus.dismiss();
            }
        });
        //qq好友、空间
        lv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url)){
                    showDialog();
                    getShowData(id);
                }
                // Passes the fetched title and image url to the QQ share.
                ShareUtils.shareToQQZone(title, url, mTencent, TransactionHisToryNewActivity.this);
                dialog_bus.dismiss();
            }
        });
        //微博分享
        lv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(url)){
                    showDialog();
                    getShowData(id);
                }
                // The Weibo share first downloads the image, so it completes after this dialog has
                // been dismissed.
                shareToSina_link();
                dialog_bus.dismiss();
            }
        });
        lv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_bus.dismiss();
            }
        });
        // Builds and shows the dialog, keeping it in dialog_bus so the buttons above can dismiss
        // it.
        dialog_Setting(this, layout_vip);
    }

    /***
     * 微博分享
     */
    public void shareToSina_link() {
        // Downloads url with size 150, 150 and CENTER_CROP, then shares the bitmap. A null bitmap
        // shows a toast, and a request error is ignored.
        VolleryUtils.getImage(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                if (response != null) {
                    // title serves as both the text and the description, and url serves as the
                    // link.
                    shareToSina(response, title, title, url);
                } else {
                    MyToast.makeText("解析图片失败！");
                }
            }
        }, 150, 150, ImageView.ScaleType.CENTER_CROP, null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /***
     * 微博分享
     */
    public void shareToSina(Bitmap thumbBmp, String text, String description, String uLink) {
        // Sends only if the environment check passes, the Weibo app reports API support, and its
        // support level is at least 10351; otherwise it returns without any message.
        if (mWeiboShareAPI.checkEnvironment(true)) {//检测环境
            if (mWeiboShareAPI.isWeiboAppSupportAPI()) {// 检查是否支持微博客户端
                int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
                if (supportApi >= 10351 ) {
                    WeiboMultiMessage weiboMessage = new WeiboMultiMessage();// 初始化微博的分享消息
                    weiboMessage.mediaObject = getWebpageObj(thumbBmp, text, description, uLink);
                    SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();// 初始化微博的分享请求
                    // Tags the request with the current time in milliseconds.
                    request.transaction = String.valueOf(System.currentTimeMillis());
                    request.multiMessage = weiboMessage;
                    mWeiboShareAPI.sendRequest(request);// 发送请求消息到微博，唤起微博分享界面
                }
            }
        }
    }

    /***
     * 微博分享Object
     */
    private ImageObject getWebpageObj(Bitmap thumbBmp, String text, String description, String uLink) {
        // Returns only the ImageObject, carrying the bitmap when it is not null and uLink as
        // actionUrl. The message and text object built here stay local to this method.
        WeiboMultiMessage multmess = new WeiboMultiMessage();
        ImageObject imageobj = new ImageObject();
        if (thumbBmp != null) {
            imageobj.setImageObject(thumbBmp);
        }
        imageobj.actionUrl = uLink;
        TextObject textobj = new TextObject();
        textobj.text = text + "123";
        multmess.textObject = textobj;
        multmess.imageObject = imageobj;

        return imageobj;
    }

    /***
     * 分享dialog
     */
    public void dialog_Setting(Context context, View layout_vip) {
        // Uses a transparent frame style and a transparent window background so only the inflated
        // layout is visible.
        dialog_bus = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog_bus.setContentView(layout_vip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window windows = dialog_bus.getWindow();
        windows.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wls = windows.getAttributes();
        // x and y are set to the display's width and height, and width and height to MATCH_PARENT;
        // onWindowAttributesChanged applies them before show.
        wls.x = this.getWindowManager().getDefaultDisplay().getWidth();
        wls.y = this.getWindowManager().getDefaultDisplay().getHeight();
        wls.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wls.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog_bus.onWindowAttributesChanged(wls);
        dialog_bus.show();
    }


    /**
     * 获取分享的图片
     */
    private void getShowData(String id) {
        // Asks for the share data of one order, identified by the order id and the stored access
        // token.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("orderId", id);
        AppLog.d("orderId==" + id);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.POSITION_SHARE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hides the progress dialog on any response, before the result is parsed.
                hideDialog();
                AppLog.d("获取分享的数据response===" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<PositionShare>>() {
                }.getType(), new HttpCallback<PositionShare>() {
                    @Override
                    public void success(PositionShare data) {
                        // Only a result with a non-null pic stores url and title and opens the
                        // share dialog. Otherwise url and title keep their earlier values and
                        // nothing is shown.
                        if (data != null && data.getPic()!=null) {
                            url = "" + data.getPic();
                            title = "" + data.getTitle();
                            showShareDialog();
                        }
                    }

                    @Override
                    public void failed(int code) {

                    }
                });
            }
        }, ApiUtils.commenMap(this, map));
    }
}
