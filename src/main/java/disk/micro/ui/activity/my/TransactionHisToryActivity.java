/*
 * Shows the signed-in user's trade history as a paged list with totals, filtered by a start and
 * end date, and lets the user share a single order. initView sets up the list, its footer and the
 * share SDK handles, then loads page 1 with no date range. The query button checks the two picked
 * dates, turns them into epoch milliseconds and reloads page 1. Scrolling to the end of the list
 * increments pageno and fetches the next page, and isLoadMore stops overlapping requests. Tapping
 * a bill in the adapter fetches share data for that order, then opens a dialog whose buttons share
 * the returned image link.
 */
package disk.micro.ui.activity.my;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import disk.micro.ui.adapter.TransactionHisToryAdapter;
import disk.micro.ui.base.BaseActivity;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.callback.ShowBillCallback;
import disk.micro.ui.entity.PositionShare;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.TransactionHistroy;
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
import disk.micro.view.recycleview.BaseRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 交易历史
 */
public class TransactionHisToryActivity extends BaseActivity {
    @Bind(R.id.lv_back)
    LinearLayout lvBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_allprofit)
    TextView tvAllprofit;// 全部盈亏
    @Bind(R.id.all_Singular)
    TextView allSingular;// 全部单量
    @Bind(R.id.all_handNum)
    TextView allHandNum;//    全部总手数
    @Bind(R.id.tv_leftCalendar)
    TextView tvLeftCalendar;
    @Bind(R.id.tv_rightCalendar)
    TextView tvRightCalendar;
    @Bind(R.id.lv_novourcher)
    LinearLayout lvNovourcher;// 无凭证

    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.lv_query)
    LinearLayout lvQuery;//查询
    /**
     * pagesize and pageno go out as strings with every history request. pageno is reset to 1 by a
     * query, raised by the scroll listener and stepped back after a load-more whose result is not
     * parsed.
     */
    private int pagesize = 10;//全部参数本地没有，做接口参数用
    private int pageno = 1;//全部参数本地没有，做接口参数用
    private TransactionHisToryAdapter adapter;
    private BaseRecyclerViewAdapter adapterBase;
    private View footerView;
    /**
     * True from the moment the scroll listener asks for a further page until that response is
     * handled. While it is set, no other page request starts, and the page-1 branch that rewrites
     * the totals is skipped.
     */
    private boolean isLoadMore;
    /**
     * Share dialog built by dialog_Setting. The share buttons dismiss it, so it is set only once
     * showShareDialog has run.
     */
    private Dialog dialog_bus;
    /**
     * url and title come from the share data of the order whose id is stored in id. url is both
     * the image shown in the dialog and the link that is shared.
     */
    private String url,id,title;
    private Context context;
    private IWeiboShareAPI mWeiboShareAPI;//    新浪
    private IWXAPI api;//微信
    private Tencent mTencent;// qq
    /**
     * Today's year, month (1-12) and day. The _1 fields hold the picked start date and the _2
     * fields the end date in the same form. They seed each date picker and are what the query
     * button compares.
     */
    private int year,month,day;
    int year_1,month_1,day_1,year_2,month_2,day_2;

    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this sets the status bar colour for the screen.
        ActivityUtils.initStatusBar(this, R.color.color_black);
        return R.layout.activity_transactionhistory;
    }

    /**
     * 86399999 ms is one day minus 1 ms. It is added to the end date's midnight so the range
     * reaches the last millisecond of that day.
     */
    int dayMis;//用来保存一天的时间戳
    @Override
    public void initView() {
        dayMis=86399999;
        context = this;
//      新浪分享
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "WEIBO_APP_KEY");
//      微信分享
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");// 第二个参数是微信应用的appid
//       qq分享
        mTencent = Tencent.createInstance("QQ_APP_ID", context);
        tvTitle.setText("交易历史");
        // Only the back button is registered here; setListener registers the date labels and the
        // query button.
        lvBack.setOnClickListener(this);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        // The inner adapter holds the rows, and BaseRecyclerViewAdapter wraps it so a footer can
        // be added. The response handler changes the inner adapter's data, then notifies the
        // wrapper.
        adapter = new TransactionHisToryAdapter(new ArrayList<>(), this);
        adapterBase = new BaseRecyclerViewAdapter(adapter);
        // The footer holds view_progress and tv_datano. The response handler hides the first and
        // shows the second once no further rows exist.
        footerView = addBottomView();
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        adapterBase.addFooter(footerView);
        recycleview.setAdapter(adapterBase);
        recycleview.addOnScrollListener(new MyRecyclerOnScrollListener());
        // When a row asks for its bill, the order id is kept so the share buttons can request it
        // again, and that order's share data is fetched.
        adapter.showBill(new ShowBillCallback() {
            @Override
            public void showBill(boolean show,String orderId) {
                if (show) {
                    id=orderId;
                    showDialog();
                    getShowData( orderId);
                }
            }
        });

        // The default range is yesterday to today. The int fields are read from fixed positions of
        // the yyyy-MM-dd strings: 0-4 year, 5-7 month, 8-10 day. For example, "yyyy-03-05" gives
        // month 3 and day 5.
        tvLeftCalendar.setText(TimestampUtils.getYestoryDate());
        tvRightCalendar.setText(TimestampUtils.getTodayCalendar());
        year = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(0, 4));
        month = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(5, 7));
        day = Integer.parseInt(TimestampUtils.getTodayCalendar().substring(8, 10));
        String str = TimestampUtils.getYestoryDate();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        year_1 = Integer.parseInt(str.substring(0, 4));
        month_1 = Integer.parseInt(str.substring(5, 7));
        // The start date takes yesterday's year, month and day, matching the label text.
        day_1 = Integer.parseInt(TimestampUtils.getYestoryDate().substring(8, 10));
        // The end date starts as today, matching the right-hand label.
        year_2 = year;
        month_2 = month;
        day_2 = day;

        // startTime and endTime are still 0 here, so this first request goes out without a date
        // range.
        getTransactionHistroy();
    }

    @Override
    public void setListener() {
        super.setListener();
        tvLeftCalendar.setOnClickListener(this);
        tvRightCalendar.setOnClickListener(this);
        lvQuery.setOnClickListener(this);
    }

    /**
     * Local midnight of the picked start and end dates in epoch ms. Both stay 0 until the first
     * query.
     */
    long startTime,endTime;
    boolean  isSelectCalendar;// 是不是选择过了日历 ，没有选择，为false
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lv_back:
                finish();
                break;
            case R.id.tv_leftCalendar:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // 将用户操作后的用户选择的年月日显示到TextView上
                        year_1 = year;
                        // DatePickerDialog months are 0-based, so one is added for storage and
                        // display and taken off again when the picker is reopened. Each branch
                        // pads a month or day below 10 with a 0: March 5 arrives as monthOfYear 2
                        // and dayOfMonth 5 and is shown as yyyy-03-05, which queryCalendar later
                        // parses.
                        month_1 = monthOfYear + 1;
                        day_1 = dayOfMonth;
                        if (month_1 < 10 && day_1 < 10) {
                            tvLeftCalendar.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (month_1 < 10 && day_1 >= 10) {
                            tvLeftCalendar.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else if (month_1 >= 10 && day_1 < 10) {
                            tvLeftCalendar.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else {
                            tvLeftCalendar.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
                }, year_1, month_1 - 1, day_1).show();
                break;
            case R.id.tv_rightCalendar:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // 将用户操作后的用户选择的年月日显示到TextView上
                        year_2 = year;
                        // The end picker follows the same rules, storing the end date in the _2
                        // fields and the right-hand label.
                        month_2 = monthOfYear + 1;
                        day_2 = dayOfMonth;
                        if (month_2 < 10 && day_2 < 10) {
                            tvRightCalendar.setText(year + "-0" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else if (month_2 < 10 && day_2 >= 10) {
                            tvRightCalendar.setText(year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth);
                        } else if (month_2 >= 10 && day_2 < 10) {
                            tvRightCalendar.setText(year + "-" + (monthOfYear + 1) + "-0" + dayOfMonth);
                        } else {
                            tvRightCalendar.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        }
                    }
                }, year_2, month_2 - 1, day_2).show();
                break;
            case R.id.lv_query:
                // A query always restarts at page 1. Dates are compared by year, then month, then
                // day, and an equal start and end is accepted. For example, a start of March 10
                // and an end of March 9 in the same year reach day_1 > day_2 and only show a
                // toast.
                pageno = 1;
                if (year_1 <= year_2) {
                    if (year_1 == year_2) {
                        if (month_1 > month_2) {
                            MyToast.makeText("请选择正确的日期查询范围！");
                        } else if (month_1 == month_2) {
                            if (day_1 > day_2) {
                                MyToast.makeText("请选择正确的日期查询范围！");
                            } else {
                                showDialog();
                                queryCalendar();
                            }
                        } else {
                            showDialog();
                            queryCalendar();
                        }
                    } else {
                        showDialog();
                        queryCalendar();
                    }
                } else {
                    MyToast.makeText("请选择正确的日期查询范围！");
                }

                break;
        }
    }

    private void queryCalendar() {
        isSelectCalendar = true;
        // The labels are parsed rather than the int fields, so the request uses exactly the text
        // shown. SimpleDateFormat yields local midnight of each date.
        String leftTime = tvLeftCalendar.getText().toString();// yyyy-MM-dd
        String rigthTime = tvRightCalendar.getText().toString();// yyyy-MM-dd
        Date date_left = null;
        Date date_right = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date_left = format.parse(leftTime);
            date_right = format.parse(rigthTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startTime = date_left.getTime();
        endTime = date_right.getTime();
        getTransactionHistroy();
    }

// 交易历史
    public void getTransactionHistroy() {
        // Builds the request from the stored token, the page, the page size and the optional date
        // range. The response handler below decides whether the page replaces or extends the list.
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("pageno", pageno + "");
        map.put("pagesize", pagesize + "");
        if (startTime > 0) {
            // The server gets seconds, so milliseconds are divided by 1000. The end first gets
            // dayMis: an end midnight of T ms becomes (T + 86399999) / 1000, the last second of
            // that day.
            map.put("startTime", startTime / 1000+"");
            AppLog.d("startTime=="+startTime/1000);
        }
        if (endTime > 0) {
            map.put("endTime", (endTime + dayMis) / 1000+"");
            AppLog.d("endTimess=="+(endTime + dayMis)/1000);
        }
        AppLog.d("pageno=="+pageno);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.TRANSACTIONHISTROY), new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                AppLog.d("交易历史response==" + response);
                // The progress dialog is hidden before parsing, so it also closes when the result
                // fails.
                hideDialog();
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<TransactionHistroy>>() {
                }.getType(), new HttpCallback<TransactionHistroy>() {
                    @Override
                    public void success(TransactionHistroy data) {
                        // On page 1 a total amount of "0" empties the list before the branches
                        // below run.
                        if (data!=null && data.getTotal()!=null && pageno==1){
                            if ( data.getTotal().getAmount().equals("0")){
                                adapter.clear();
                            }
                        }
                        if (data!=null && data.getList() != null) {

                            AppLog.d("交易历史data==="+data.getList().size());
                            // Later pages are appended. The else branch shows the "no more data"
                            // footer when a later page comes back empty.
                            if (data.getList().size() > 0 && isLoadMore && pageno > 1) {
                                adapter.addItem(data.getList());
                                adapterBase.notifyDataSetChanged();
                            } else if (isLoadMore && pageno > 1) {
                                footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                            }
                        }
                        //  .Total(总单量，总利润，总手数）
                        if (data!=null && data.getList() != null && !isLoadMore && pageno == 1) {
                          // Only a positive total gets a "+" prefix. Zero and negative values are
                          // shown as their plain text.
                          if (data.getTotal().getTotalprofitLoss()>0){
                              tvAllprofit.setText("+"+data.getTotal().getTotalprofitLoss()+"");
                          }else {
                              tvAllprofit.setText(""+data.getTotal().getTotalprofitLoss()+"");
                          }
                            allSingular.setText(data.getTotal().getCount());
                            allHandNum.setText(data.getTotal().getAmount());

                            // Page 1 of a first load or a query hides the empty view and hands its
                            // rows to clearItem. Totals are read from getTotal here, so this
                            // branch needs it to be present whenever a list is returned.
                            lvNovourcher.setVisibility(View.GONE);
                            recycleview.setVisibility(View.VISIBLE);
                            adapter.clearItem(data.getList());
                            adapterBase.notifyDataSetChanged();
                        }
                        // A first page with fewer than 7 rows shows the "no more" footer at once.
                        // An empty first page shows lvNovourcher in place of the list.
                        if (data!=null && data.getList() != null&&pageno==1 && data.getList().size() < 7) {
                            if (data.getList().size() > 0) {
                                footerView.findViewById(R.id.view_progress).setVisibility(View.GONE);
                                footerView.findViewById(R.id.tv_datano).setVisibility(View.VISIBLE);
                            } else {
                                lvNovourcher.setVisibility(View.VISIBLE);
                                recycleview.setVisibility(View.GONE);
                            }
                        }

                        // isLoadMore is cleared once a response has been parsed. The scroll
                        // listener sends no new page request until then.
                        isLoadMore = false;
                    }

                    @Override
                    public void failed(int code) {
                    }
                });
                // getResult calls no failed(): a load-more that no success cleared got an error
                // result, so the page steps back and the next scroll requests it again.
                if (isLoadMore && pageno > 1) {
                    pageno--;
                }
                isLoadMore = false;
            }
        }, ApiUtils.commenMap(this, map));
    }

    /**
     * Builds the share dialog for the current url and title. It loads the share image into the
     * preview, and each target button starts its own share and then closes the dialog.
     */
    public void showShareDialog() {
        View layout_share = LayoutInflater.from(this).inflate(R.layout.dialog_historyshare, null);
        ImageView imgShare = (ImageView) layout_share.findViewById(R.id.img_share);
        LinearLayout lvWechatfrd = (LinearLayout) layout_share.findViewById(R.id.lv_wechatfrd);//微信好友
        LinearLayout lvQq = (LinearLayout) layout_share.findViewById(R.id.lv_qq);
        LinearLayout lvWeibo = (LinearLayout) layout_share.findViewById(R.id.lv_weibo);
        LinearLayout lvWechatcicle = (LinearLayout) layout_share.findViewById(R.id.lv_wechatcicle);
        LinearLayout lvDelete = (LinearLayout) layout_share.findViewById(R.id.lv_delete);
        GlideUtils.loadImg_bigAndSmall(context, url, imgShare);
        lvWechatfrd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While url is still empty, a fresh getShowData request starts, whose success
                // opens a new share dialog. The share call below still runs with the current url.
                if (TextUtils.isEmpty(url)) {
                    showDialog();
                    getShowData( id);
                }
                // The boolean picks the target: false here for a single friend, true in the next
                // listener for the moments feed.
                ShareUtils.toWxOrWeixinShare(context, url, false, api);
                dialog_bus.dismiss();
            }
        });
        lvWechatcicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(url)) {
                    showDialog();
                    getShowData( id);
                }
                ShareUtils.toWxOrWeixinShare(context, url, true, api);
                dialog_bus.dismiss();
            }
        });
        lvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(url)) {
                    showDialog();
                    getShowData( id);
                }
                // QQ gets the title and link and this activity as its context.
                ShareUtils.shareToQQZone(title, url, mTencent, TransactionHisToryActivity.this);
                dialog_bus.dismiss();
            }
        });
        lvWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(url)) {
                    showDialog();
                    getShowData( id);
                }
                shareToSina_link();
                dialog_bus.dismiss();
            }
        });
        lvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_bus.dismiss();
            }
        });
        // The dialog is shown last, so dialog_bus exists before any button can be tapped.
        dialog_Setting(this, layout_share);
    }

    // 新浪分享
    public void shareToSina_link() {
        // Downloads the share image at 150x150, centre-cropped, and passes it on with title as
        // both title and summary. A null bitmap gives a toast, and a network error does nothing.
        VolleryUtils.getImage(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                if (response != null) {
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

    /**
     * 新浪网页分享
     */
    public void shareToSina(Bitmap bitmap, String title, String summary, String shareUrl) {
        // The request is sent only when the Weibo client is present and reports an API level of at
        // least 10351. Otherwise the method returns without feedback.
        boolean isSi = mWeiboShareAPI.checkEnvironment(true);
        if (isSi && mWeiboShareAPI.isWeiboAppSupportAPI()) {
            int supportApi = mWeiboShareAPI.getWeiboAppSupportAPI();
            if (supportApi >= 10351) {
                WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
                weiboMessage.mediaObject = getWebpageObj(bitmap, title, summary, shareUrl);
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                // The current time in ms serves as the request's transaction id.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = weiboMessage;
                mWeiboShareAPI.sendRequest(request);
            }
        }
    }

    /**
     * 新浪创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    private ImageObject getWebpageObj(Bitmap bitmap, String title, String summary, String shareUrl) {
        // The ImageObject returned carries the bitmap, when it is not null, and shareUrl as its
        // actionUrl. shareToSina sets it as the message's mediaObject.
        WeiboMultiMessage multmess = new WeiboMultiMessage();
        ImageObject imageobj = new ImageObject();
        if (bitmap != null) {
            imageobj.setImageObject(bitmap);
        }
        imageobj.actionUrl = shareUrl;
        TextObject textobj = new TextObject();
        textobj.text = title+"123";
        multmess.textObject = textobj;
        multmess.imageObject = imageobj;
        return imageobj;
    }

    public void dialog_Setting(Context context, View layout_vip) {
        // Replaces dialog_bus with a transparent full-screen dialog holding the given layout. The
        // window offsets are set to the display's width and height, and its size to match parent.
        dialog_bus = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog_bus.setContentView(layout_vip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window windows = dialog_bus.getWindow();
        windows.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams wls = windows.getAttributes();
        wls.x = (int) getWindowManager().getDefaultDisplay().getWidth();
        wls.y = (int) getWindowManager().getDefaultDisplay().getHeight();
        wls.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wls.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog_bus.onWindowAttributesChanged(wls);
        dialog_bus.show();
    }

    /**
     * Requests the share data for one order. The progress dialog opened by the caller is hidden as
     * soon as any response arrives, and a share dialog opens only when the result has a picture.
     */
    private void getShowData(  String orderId) {
        HashMap map = new HashMap();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, this));
        map.put("orderId", orderId);
        AppLog.d("orderId=="+orderId);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.POSITION_SHARE), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                hideDialog();
                AppLog.d("获取分享的数据response===" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<PositionShare>>() {
                }.getType(), new HttpCallback<PositionShare>() {
                    @Override
                    public void success(PositionShare data) {
                        if (data != null && data.getPic() != null) {
                            // The + "" turns the picture and title into strings, so a null title
                            // is stored as the text "null".
                            url = data.getPic() + "";
                            title=data.getTitle()+"";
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

    /**
     * Checks only when scrolling comes to rest. If items are visible and the adapter's last
     * position is on screen, the next page is requested.
     */
    private class MyRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The cast holds because initView gives the list a LinearLayoutManager.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int state = recyclerView.getScrollState();
            if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1
                    && state == RecyclerView.SCROLL_STATE_IDLE) {
                // pageno is incremented only when a new request is sent. isLoadMore stops a second
                // request and the counter while one is still in flight.
                if (!isLoadMore) {
                    pageno++;
                    isLoadMore = true;
                    getTransactionHistroy();
                }
            }
        }
    }
}
