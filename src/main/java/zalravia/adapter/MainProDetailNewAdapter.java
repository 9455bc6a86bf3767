/*
 * Shows each Rate as one list row: a price summary, up to three product cards that open
 * OrderProductActivity when tapped, a five-tab period selector and a WebView chart. getView
 * inflates a new row or reuses a recycled one through ViewHolder, fills text and images from the
 * Rate at that position, and then sets the listeners, WebView settings and JavaScript bridges
 * again on every call. The adapter-wide response_data string is written by getTimeShare's success
 * callback and read by the M5 tab's click handler. Because of this, that tab always pushes the
 * most recently fetched chart data, whichever row it came from.
 */
package zalravia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import disk.micro.ui.activity.webview.ImageClickInterface;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.List;

import branovik.zalravia.PicassoUtils;
import branovik.zalravia.model.JijiaoTest;

import zalravia.activity.OrderProductActivity;
import zalravia.eventbus.ZalraviaJavaScriptinterface;
import zalravia.model.JiJiaoKLineData;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.model.home.Rate;

public class MainProDetailNewAdapter extends BaseAdapter {

    private Context context;
    /**
     * The caller's list, stored by reference rather than copied. It must not be null, because
     * getCount calls size() on it without a check.
     */
    private List<Rate> data;
    private LayoutInflater inflater;

    /**
     * The Volley queue is created once per adapter from the constructor's context.
     */
    RequestQueue mQueue = null;
    /**
     * The last chart payload as JSON, set only by getTimeShare's success callback. Until a request
     * succeeds it is null, and the M5 handler then passes the text null into the page as
     * giveKLinerData('null').
     */
    private String response_data;
    /**
     * The chart type tag that getTimeShare wraps around each response in JiJiaoKLineData. The
     * shown code never changes it from "1", which matches the type=1 sent in the request URL.
     */
    private String type = "1";
    ImageRequest imageRequest = null;

    /**
     * The inflater and the request queue both come from this context. The same context is later
     * used to read colors and to start OrderProductActivity.
     */
    public MainProDetailNewAdapter(Context context, List<Rate> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        mQueue = Volley.newRequestQueue(context);
    }

    @Override
    public int getCount() {
        // Each Rate becomes exactly one row.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row is inflated and bound by ButterKnife. Its holder is stored in the view's
        // tag so a recycled row can skip both steps.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_mainprodetail, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // The cards are filled according to how many products the row has. Card 0 needs at least
        // one product, card 1 needs more than one, and card 2 needs more than two. For example, a
        // row with two products fills cards 0 and 1 and leaves card 2's views untouched.
        if (data != null && data.size() > 0) {
            if (data.get(position) != null && data.get(position).getProducts() != null) {
                if (data.get(position).getProducts().size() > 0) {
                    PicassoUtils.getInstance().picassoUrlImg_size(context, data.get(position).getProducts().get(0).getPostImage(), viewHolder.imgPro);
                    viewHolder.tvProName.setText(data.get(position).getProducts().get(0).getName());
                    // Prices get a label in front and the deposit gets a yuan suffix. For example,
                    // a security deposit of 50 is shown as 定金：50元.
                    viewHolder.tvProPrice.setText("原价：" + data.get(position).getProducts().get(0).getPrice());
                    if (viewHolder.tvNowPrice != null && data.get(position).getProducts() != null) {
                        viewHolder.tvNowPrice.setText("定金：" + data.get(position).getProducts().get(0).getSecurityDeposit() + "元");
                    }

                    if (data.get(position).getProducts().size() > 1) {
                    PicassoUtils.getInstance().picassoUrlImg_size(context, data.get(position).getProducts().get(1).getPostImage(), viewHolder.imgPro1);
                    viewHolder.tvProName1.setText(data.get(position).getProducts().get(1).getName());
                    viewHolder.tvProPrice1.setText("原价：" + data.get(position).getProducts().get(1).getPrice());
                    viewHolder.tvNowPrice1.setText("定金：" + data.get(position).getProducts().get(1).getSecurityDeposit() + "元");
                    }

                    if (data.get(position).getProducts().size() > 2) {
                    PicassoUtils.getInstance().picassoUrlImg_size(context, data.get(position).getProducts().get(2).getPostImage(), viewHolder.imgPro2);
                    AppLog.d("tupian===" + data.get(position).getProducts().get(2).getPostImage());
                    viewHolder.tvProName2.setText(data.get(position).getProducts().get(2).getName());
                    viewHolder.tvProPrice2.setText("原价：" + data.get(position).getProducts().get(2).getPrice());
                    viewHolder.tvNowPrice2.setText("定金：" + data.get(position).getProducts().get(2).getSecurityDeposit() + "元");
                    }
                }
            }
        }

        // Each card passes its product's id, SKU id and image URL to OrderProductActivity. Card 1
        // uses index 0, card 2 uses index 1 and card 3 uses index 2. The lookup runs at click
        // time, so it reads the list as it is when the user taps, not as it was when the row was
        // bound.
        viewHolder.lvMain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderProductActivity.class);
                intent.putExtra("productId", data.get(position).getProducts().get(0).getProductId());
                intent.putExtra("productSkuId", data.get(position).getProducts().get(0).getProductSkuId());
                intent.putExtra("img_pro_url", data.get(position).getProducts().get(0).getPostImage());
                context.startActivity(intent);
            }
        });

        // Same as the first card, but reads the product at index 1.
        viewHolder.lvMain2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderProductActivity.class);
                intent.putExtra("productId", data.get(position).getProducts().get(1).getProductId());
                intent.putExtra("productSkuId", data.get(position).getProducts().get(1).getProductSkuId());
                intent.putExtra("img_pro_url", data.get(position).getProducts().get(1).getPostImage());
                context.startActivity(intent);
            }
        });

        // Same as the first card, but reads the product at index 2.
        viewHolder.lvMain3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderProductActivity.class);
                intent.putExtra("productId", data.get(position).getProducts().get(2).getProductId());
                intent.putExtra("productSkuId", data.get(position).getProducts().get(2).getProductSkuId());
                intent.putExtra("img_pro_url", data.get(position).getProducts().get(2).getPostImage());
                context.startActivity(intent);
            }
        });

        // The five tabs work as a single-choice group. A click colors its own label with color_tag
        // and the other four black, shows its own indicator view and hides the other four. The
        // order is time share 0, M5 1, M15 2, H1 3, D1 4. The selection exists only in these
        // views, and getView never resets it.
        viewHolder.lvTimeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tv0.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv2.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv3.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv4.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.view0.setVisibility(View.VISIBLE);
                viewHolder.view1.setVisibility(View.INVISIBLE);
                viewHolder.view2.setVisibility(View.INVISIBLE);
                viewHolder.view3.setVisibility(View.INVISIBLE);
                viewHolder.view4.setVisibility(View.INVISIBLE);
            }
        });

        viewHolder.lvM5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tv0.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewHolder.tv2.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv3.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv4.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.view0.setVisibility(View.INVISIBLE);
                viewHolder.view1.setVisibility(View.VISIBLE);
                viewHolder.view2.setVisibility(View.INVISIBLE);
                viewHolder.view3.setVisibility(View.INVISIBLE);
                viewHolder.view4.setVisibility(View.INVISIBLE);
                // Of the five tabs, only M5 sends data to the chart. It calls the page's
                // giveKLinerData with response_data wrapped in single quotes, so the page must
                // already define that function.
                viewHolder.webview.loadUrl("javascript:giveKLinerData('" + response_data + "')");
            }
        });

        viewHolder.lvM15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tv0.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv2.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewHolder.tv3.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv4.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.view0.setVisibility(View.INVISIBLE);
                viewHolder.view1.setVisibility(View.INVISIBLE);
                viewHolder.view2.setVisibility(View.VISIBLE);
                viewHolder.view3.setVisibility(View.INVISIBLE);
                viewHolder.view4.setVisibility(View.INVISIBLE);
            }
        });

        viewHolder.lvH1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tv0.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv2.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv3.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewHolder.tv4.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.view0.setVisibility(View.INVISIBLE);
                viewHolder.view1.setVisibility(View.INVISIBLE);
                viewHolder.view2.setVisibility(View.INVISIBLE);
                viewHolder.view3.setVisibility(View.VISIBLE);
                viewHolder.view4.setVisibility(View.INVISIBLE);
            }
        });

        viewHolder.lvD1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.tv0.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv1.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv2.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv3.setTextColor(context.getResources().getColor(R.color.color_black));
                viewHolder.tv4.setTextColor(context.getResources().getColor(R.color.color_tag));
                viewHolder.view0.setVisibility(View.INVISIBLE);
                viewHolder.view1.setVisibility(View.INVISIBLE);
                viewHolder.view2.setVisibility(View.INVISIBLE);
                viewHolder.view3.setVisibility(View.INVISIBLE);
                viewHolder.view4.setVisibility(View.VISIBLE);
            }
        });

        // The summary texts are copied directly from the Rate getters, with no formatting.
        viewHolder.tvMoneykind.setText(data.get(position).getTitle());
        viewHolder.tvMoneyexchange.setText(data.get(position).getLatestPrice());
        viewHolder.tvToday.setText(data.get(position).getPriceAtBeginning());
        viewHolder.tvLast.setText(data.get(position).getLatestPrice());
        viewHolder.tvHight.setText(data.get(position).getHighestPrice());
        viewHolder.tvLower.setText(data.get(position).getLatestPrice());


        // The settings are applied again on every getView, so a recycled row's WebView ends up
        // with the same configuration as a new one.
        WebSettings ws = viewHolder.webview.getSettings();
        ws.setLoadWithOverviewMode(false);
        ws.setSaveFormData(true);
        ws.setSupportZoom(true);
        // Pinch zoom stays on (setBuiltInZoomControls), while the next line hides the on-screen
        // zoom buttons.
        ws.setBuiltInZoomControls(true); // 显示放大缩小 controler
        ws.setDisplayZoomControls(false); // 隐藏原生的缩放控件
        ws.setAppCacheEnabled(false);// 关闭Application Caches缓存

        ws.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);

        ws.setUseWideViewPort(true);
        // JavaScript has to be enabled for the giveKLinerData calls and the two injected bridges
        // below to work.
        ws.setJavaScriptEnabled(true);
        ws.setBlockNetworkImage(false);
        ws.setDomStorageEnabled(true);
        ws.setLayoutAlgorithm(android.webkit.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportMultipleWindows(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);

        //不保存表单数据
        ws.setSaveFormData(false);
        //禁用密码保存
        ws.setSavePassword(false);

        // These setters exist from API 16 onward. They stop pages loaded from file URLs from
        // reading other file or cross-origin content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }

        // This setter exists from API 21 onward. ALWAYS_ALLOW lets an https page load http
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Text zoom is fixed at 100 percent, so the system font-size setting does not rescale the
        // page text.
        ws.setTextZoom(100);
        // Exposes ZalraviaJavaScriptinterface to page scripts under the name WPNative, built with
        // this row's abbreviate value. It is added again on every getView, so a recycled WebView
        // gets the current row's value.
        viewHolder.webview.addJavascriptInterface(new ZalraviaJavaScriptinterface(context, data.get(position).getAbbreviate()), "WPNative");
        // The initial scale is given in percent, and 1 requests the smallest start scale.
        viewHolder.webview.setInitialScale(1);
        // A second bridge, reachable from page scripts as injectedObject.
        viewHolder.webview.addJavascriptInterface(new ImageClickInterface(context), "injectedObject");
        // Links the page follows are loaded into this same WebView instead of being handed to
        // another app.
        viewHolder.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }

        });

        // On ACTION_DOWN, checks the K_LINE preference. If it reads "true", the WebView asks its
        // parents not to intercept the gesture, so drags move the chart instead of scrolling the
        // list. Otherwise the list may take the gesture. Returning false still lets the WebView
        // handle the event itself.
        viewHolder.webview.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The check compares text, so only the exact value "true" locks the
                        // gesture to the chart.
                        if (PrefUtils.getString(Constans.K_LINE, context).equals("true")) {
                            viewHolder.webview.requestDisallowInterceptTouchEvent(true);

                        } else {
                            viewHolder.webview.requestDisallowInterceptTouchEvent(false);
                        }

                        break;
                }
                return false;
            }
        });

        return convertView;
    }

    /**
     * Requests 100 kliner points of type 1 for the product code in data from the BRANOVIK_TEST
     * base. For example, the code ABC gives base +
     * /gain-price-server/price/kliner?type=1&product=ABC&number=100. On success, the response is
     * parsed into JijiaoTest, wrapped with type in JiJiaoKLineData, serialized and stored in
     * response_data. If jiJiaoSuoPosition is not null, the JSON is also saved there and pushed
     * into webView. With a null jiJiaoSuoPosition, the data is only stored and waits for an M5
     * click. The position argument is only logged.
     */
    private void getTimeShare(String data, final int position, final WebView webView, JiJiaoSuoPosition jiJiaoSuoPosition) {
        String base = ApiUtils.BRANOVIK_TEST;
        String url = base + "/gain-price-server/price/kliner?type=1&product=" + data + "&number=100";

        AppLog.d("下面的position==" + position);
        AppLog.d("下面的data==" + data);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JijiaoTest payOrderDetail = JsonUtils.getInstance().fromJson(response, JijiaoTest.class);

                // Wrapping the response with the type tag means the page receives both pieces as
                // one JSON object.
                JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type, payOrderDetail);
                response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);

                AppLog.d("response_data==" + response_data);
                // Whatever jiJiaoSuoPosition is, response_data has already been overwritten by
                // this point, so later M5 clicks in any row use this payload.
                if (jiJiaoSuoPosition != null) {
                    jiJiaoSuoPosition.setResponse(response_data);
                    AppLog.d("获取的分时图数据dataJijiao==" + jiJiaoSuoPosition.getResponse());

                    webView.loadUrl("javascript:giveKLinerData('" + response_data + "')");
                }
            }
        }, new Response.ErrorListener() {
            // On failure nothing is changed, so response_data keeps its previous value.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, null);


    }

    /**
     * ButterKnife binds every annotated field by view id when the holder is built. The row layout
     * must therefore contain each of these ids, or binding fails.
     */
    static class ViewHolder {
        @Bind(R.id.tv_moneykind)
        TextView tvMoneykind;
        @Bind(R.id.tv_moneyexchange)
        TextView tvMoneyexchange;
        @Bind(R.id.tv_today)
        TextView tvToday;
        @Bind(R.id.tv_last)
        TextView tvLast;
        @Bind(R.id.tv_hight)
        TextView tvHight;
        @Bind(R.id.tv_lower)
        TextView tvLower;
        /**
         * The tv_N label and view_N indicator share tab index N with the layout that follows them:
         * lvTimeShare for 0, lvM5 for 1, lvM15 for 2, lvH1 for 3 and lvD1 for 4.
         */
        @Bind(R.id.tv_0)
        TextView tv0;
        @Bind(R.id.view_0)
        View view0;
        @Bind(R.id.lv_time_share)
        LinearLayout lvTimeShare;
        @Bind(R.id.tv_1)
        TextView tv1;
        @Bind(R.id.view_1)
        View view1;
        @Bind(R.id.lv_M5)
        LinearLayout lvM5;
        @Bind(R.id.tv_2)
        TextView tv2;
        @Bind(R.id.view_2)
        View view2;
        @Bind(R.id.lv_M15)
        LinearLayout lvM15;
        @Bind(R.id.tv_3)
        TextView tv3;
        @Bind(R.id.view_3)
        View view3;
        @Bind(R.id.lv_h1)
        LinearLayout lvH1;
        @Bind(R.id.tv_4)
        TextView tv4;
        @Bind(R.id.view_4)
        View view4;
        @Bind(R.id.lv_d1)
        LinearLayout lvD1;
        @Bind(R.id.webview)
        WebView webview;
        /**
         * These are the views for the first card, and lvMain1 is its clickable container. The _1
         * and _2 views belong to the second and third cards, whose containers are lvMain2 and
         * lvMain3.
         */
        @Bind(R.id.img_pro)
        ImageView imgPro;
        @Bind(R.id.tv_proName)
        TextView tvProName;
        @Bind(R.id.tv_proPrice)
        TextView tvProPrice;
        @Bind(R.id.tv_nowPrice)
        TextView tvNowPrice;
        @Bind(R.id.lv_main_1)
        LinearLayout lvMain1;
        @Bind(R.id.img_pro_1)
        ImageView imgPro1;
        @Bind(R.id.tv_proName_1)
        TextView tvProName1;
        @Bind(R.id.tv_proPrice_1)
        TextView tvProPrice1;
        @Bind(R.id.tv_nowPrice_1)
        TextView tvNowPrice1;
        @Bind(R.id.lv_main_2)
        LinearLayout lvMain2;
        @Bind(R.id.img_pro_2)
        ImageView imgPro2;
        @Bind(R.id.tv_proName_2)
        TextView tvProName2;
        @Bind(R.id.tv_proPrice_2)
        TextView tvProPrice2;
        @Bind(R.id.tv_nowPrice_2)
        TextView tvNowPrice2;
        @Bind(R.id.lv_main_3)
        LinearLayout lvMain3;
        @Bind(R.id.lv_view)
        LinearLayout lvView;

        /**
         * Binding runs once per inflated row. Recycled rows reuse the holder from the view's tag
         * instead.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
