/*
 * Fills a RecyclerView where each row shows one quote entry from a HomeRate list: up to three
 * product cards, a block of price figures, and a WebView page that draws a chart through its
 * giveKLinerData JavaScript function. The adapter starts with the HomeRate list and can later
 * receive exchange position data through getRefresh. When that list is non-empty, binding
 * overwrites the price texts with its figures and starts two Volley requests per row, and each
 * JSON reply is pushed into the row's WebView. Five tab buttons per row set the adapter-wide type
 * field, which goes into every reply built after the click.
 */
package branovik.zalravia.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import branovik.zalravia.model.JiJiaoKLineData_K;
import branovik.zalravia.model.JijiaoTest;
import branovik.zalravia.model.JijiaoTest_K;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zalravia.activity.OrderProductActivity;
import zalravia.eventbus.HomeTimeData;
import zalravia.eventbus.ZalraviaJavaScriptinterface;
import zalravia.model.JiJiaoKLineData;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.model.home.HomeRate;
import zalravia.model.home.Products;
import zalravia.model.home.Rate;

public class MainProDetailAdapter extends RecyclerView.Adapter<MainProDetailAdapter.ViewHolder> {

    /**
     * Source of the rows: getItemCount reads its list size, so this must be non-null with a
     * non-null list before the RecyclerView asks for items.
     */
    private HomeRate data;
    private Context context;
    /**
     * One Volley queue for the whole adapter, built in the constructor and used only for the third
     * product image of each row.
     */
    RequestQueue mQueue = null;
    /**
     * Holds only the latest image request; each bind that has a third product replaces it before
     * adding it to mQueue.
     */
    ImageRequest imageRequest = null;
    /**
     * Chart period chosen by the tab buttons, "1" to "5", starting at "1". There is one value for
     * the whole adapter, so a tap in any row changes the type sent with later replies for every
     * row.
     */
    private String type = "1";//K线类型
    /**
     * Exchange positions read by row index, so entry i belongs to row i. It stays null until
     * getRefresh receives a non-null list.
     */
    private List<JiJiaoSuoPosition> dataJijiao;
    /**
     * Last JSON string built by either request callback. onDataSynEvent also writes it, and
     * whichever write comes last wins.
     */
    private String response_data;

    /**
     * Registering with EventBus here is what lets onDataSynEvent receive HomeTimeData posts for as
     * long as the adapter stays registered.
     */
    public MainProDetailAdapter(HomeRate data, Context context) {
        this.data = data;
        this.context = context;
        mQueue = Volley.newRequestQueue(context);
        EventBus.getDefault().register(this);
    }

    /**
     * A null argument keeps the previous exchange list and only redraws. A non-null list replaces
     * it, and every visible row rebinds so its prices and chart requests use the new data.
     */
    public void getRefresh(List<JiJiaoSuoPosition> dataJijiao) {
        if (dataJijiao == null) {
            notifyDataSetChanged();
        } else {
            this.dataJijiao = dataJijiao;
            notifyDataSetChanged();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the row layout's own layout params are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mainprodetail, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // tet is this row's exchange position, or null when no exchange data has arrived yet. A
        // null tet skips both chart requests further down.
        JiJiaoSuoPosition tet = null;
        if (dataJijiao != null && dataJijiao.size() > 0) {
            tet = new JiJiaoSuoPosition();
            tet = dataJijiao.get(position);
        }

        if (data != null && data.getList() != null && data.getList().size() > 0) {
            // The lv_view footer is made visible only on the last row, and only while no exchange
            // data is present.
            if (position == data.getList().size() - 1) {
                if (dataJijiao == null || dataJijiao.size() <= 0) {
                    holder.lvView.setVisibility(View.VISIBLE);
                }
            }

            // A row may hold from zero to many products, and at most the first three are drawn.
            // Each later slot is filled only when the list is long enough, so a row with 2
            // products fills slots 0 and 1 and leaves slot 2 as bound before.
            if (data.getList().get(position) != null && data.getList().get(position).getProducts() != null && data.getList().get
                    (position).getProducts().size() > 0) {
                PicassoUtils.getInstance().picassoUrlImg_size(context, data.getList().get(position).getProducts().get(0)
                        .getPostImage(), holder
                        .imgPro);
                holder.tvProName.setText(data.getList().get(position).getProducts().get(0).getName());
                holder.tvProPrice.setText("原价：" + data.getList().get(position).getProducts().get(0).getPrice());
                if(holder.tvNowPrice != null && data.getList().get(position).getProducts() != null ){
                    holder.tvNowPrice.setText("定金：" + data.getList().get(position).getProducts().get(0).getSecurityDeposit() + "元");
                }
                //第二个Item
                if (data.getList().get(position).getProducts().size() > 1) {
                PicassoUtils.getInstance().picassoUrlImg_size(context, data.getList().get(position).getProducts().get(1)
                        .getPostImage(), holder
                        .imgPro_1);
                holder.tvProName_1.setText(data.getList().get(position).getProducts().get(1).getName());
                holder.tvProPrice_1.setText("原价：" + data.getList().get(position).getProducts().get(1).getPrice());
                holder.tvNowPrice_1.setText("定金：" + data.getList().get(position).getProducts().get(1).getSecurityDeposit() + "元");
                }

                //第三个Item
                if (data.getList().get(position).getProducts().size() > 2) {
                // The third image goes through Volley instead of the Picasso helper. With max
                // width and height of 0 the bitmap is not scaled down, and RGB_565 uses 2 bytes
                // per pixel instead of 4 for ARGB_8888. The empty error listener leaves the
                // ImageView unchanged when loading fails.
                imageRequest = new ImageRequest(data.getList().get(position).getProducts().get(2).getPostImage(), new Response
                        .Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap response) {
                        holder.imgPro_2.setImageBitmap(response);
                    }
                }, 0, 0, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                // 将请求加入队列中
                mQueue.add(imageRequest);

                holder.tvProName_2.setText(data.getList().get(position).getProducts().get(2).getName());
                holder.tvProPrice_2.setText("原价：" + data.getList().get(position).getProducts().get(2).getPrice());
                holder.tvNowPrice_2.setText("定金：" + data.getList().get(position).getProducts().get(2).getSecurityDeposit() + "元");
                }
            }

        }

        // Each card reads its product at click time from the position captured at bind: card 1
        // uses index 0, card 2 index 1 and card 3 index 2. It opens OrderProductActivity with that
        // product's id, SKU id and poster URL as extras.
        holder.lvMain_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderProductActivity.class);
                intent.putExtra("productId", data.getList().get(position).getProducts().get(0).getProductId());
                intent.putExtra("productSkuId", data.getList().get(position).getProducts().get(0).getProductSkuId());
                intent.putExtra("img_pro_url", data.getList().get(position).getProducts().get(0).getPostImage());
                context.startActivity(intent);
            }
        });
        holder.lvMain_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderProductActivity.class);
                intent.putExtra("productId", data.getList().get(position).getProducts().get(1).getProductId());
                intent.putExtra("productSkuId", data.getList().get(position).getProducts().get(1).getProductSkuId());
                intent.putExtra("img_pro_url", data.getList().get(position).getProducts().get(1).getPostImage());
                context.startActivity(intent);
            }
        });
        holder.lvMain_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderProductActivity.class);
                intent.putExtra("productId", data.getList().get(position).getProducts().get(2).getProductId());
                intent.putExtra("productSkuId", data.getList().get(position).getProducts().get(2).getProductSkuId());
                intent.putExtra("img_pro_url", data.getList().get(position).getProducts().get(2).getPostImage());
                context.startActivity(intent);
            }
        });


        // The five tab handlers follow one pattern. Each colours its own label with color_tag and
        // the other four black, shows only its own indicator view, and stores its code in type.
        // Only this row's holder changes, but type is shared by all rows.
        holder.lv_time_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_0.setTextColor(context.getResources().getColor(R.color.color_tag));
                holder.tv_1.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_2.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_3.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_4.setTextColor(context.getResources().getColor(R.color.color_black));

                holder.view_0.setVisibility(View.VISIBLE);
                holder.view_1.setVisibility(View.INVISIBLE);
                holder.view_2.setVisibility(View.INVISIBLE);
                holder.view_3.setVisibility(View.INVISIBLE);
                holder.view_4.setVisibility(View.INVISIBLE);
                type = "1";
            }
        });
        holder.lv_M5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_0.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_1.setTextColor(context.getResources().getColor(R.color.color_tag));
                holder.tv_2.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_3.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_4.setTextColor(context.getResources().getColor(R.color.color_black));

                holder.view_0.setVisibility(View.INVISIBLE);
                holder.view_1.setVisibility(View.VISIBLE);
                holder.view_2.setVisibility(View.INVISIBLE);
                holder.view_3.setVisibility(View.INVISIBLE);
                holder.view_4.setVisibility(View.INVISIBLE);
                // Concatenating null into the string produces the text null, so the page runs
                // giveKLinerData('null') at once, before any new data is fetched.
                holder.webview.loadUrl("javascript:giveKLinerData('" + null + "')");
                type = "2";
            }
        });
        holder.lv_M15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_0.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_1.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_2.setTextColor(context.getResources().getColor(R.color.color_tag));
                holder.tv_3.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_4.setTextColor(context.getResources().getColor(R.color.color_black));

                holder.view_0.setVisibility(View.INVISIBLE);
                holder.view_1.setVisibility(View.INVISIBLE);
                holder.view_2.setVisibility(View.VISIBLE);
                holder.view_3.setVisibility(View.INVISIBLE);
                holder.view_4.setVisibility(View.INVISIBLE);

                type = "3";
            }
        });
        holder.lv_h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_0.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_1.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_2.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_3.setTextColor(context.getResources().getColor(R.color.color_tag));
                holder.tv_4.setTextColor(context.getResources().getColor(R.color.color_black));

                holder.view_0.setVisibility(View.INVISIBLE);
                holder.view_1.setVisibility(View.INVISIBLE);
                holder.view_2.setVisibility(View.INVISIBLE);
                holder.view_3.setVisibility(View.VISIBLE);
                holder.view_4.setVisibility(View.INVISIBLE);
                type = "4";

            }
        });
        holder.lv_d1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tv_0.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_1.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_2.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_3.setTextColor(context.getResources().getColor(R.color.color_black));
                holder.tv_4.setTextColor(context.getResources().getColor(R.color.color_tag));

                holder.view_0.setVisibility(View.INVISIBLE);
                holder.view_1.setVisibility(View.INVISIBLE);
                holder.view_2.setVisibility(View.INVISIBLE);
                holder.view_3.setVisibility(View.INVISIBLE);
                holder.view_4.setVisibility(View.VISIBLE);
                type = "5";
            }
        });


        // These base texts come from the HomeRate entry. tv_lower shows the latest price here, not
        // a lowest price.
        holder.tv_moneykind.setText(data.getList().get(position).getTitle());
        holder.tv_moneyexchange.setText(data.getList().get(position).getLatestPrice());
        holder.tv_today.setText(data.getList().get(position).getPriceAtBeginning());
        holder.tv_last.setText(data.getList().get(position).getLatestPrice());
        holder.tv_hight.setText(data.getList().get(position).getHighestPrice());
        holder.tv_lower.setText(data.getList().get(position).getLatestPrice());

        // When exchange data exists, its figures replace the five price texts set just above,
        // tv_lower included. Appending "" turns each getter's value into a String for setText.
        if (dataJijiao != null && dataJijiao.size() > 0) {


            holder.tv_moneyexchange.setText(dataJijiao.get(position).getLatestPrice() + "");
            holder.tv_today.setText(dataJijiao.get(position).getPriceAtBeginning() + "");
            holder.tv_last.setText(dataJijiao.get(position).getLatestPrice() + "");
            holder.tv_hight.setText(dataJijiao.get(position).getHighestPrice() + "");
            holder.tv_lower.setText(dataJijiao.get(position).getLowwestPrice() + "");
        }


        // Both requests run asynchronously and both replies call giveKLinerData on the same
        // WebView, so the chart ends up showing whichever reply arrives last.
        if (tet != null) {
            getTimeShare(tet.getProductContract(), position, holder.webview, tet);
            //K线
            getTimeShare_K(tet.getProductContract(), position, holder.webview);
        }

        // The same settings are applied again on every bind. That is harmless, since each call
        // only sets a value.
        WebSettings ws = holder.webview.getSettings();

        // 网页内容的宽度是否可大于WebView控件的宽度
        ws.setLoadWithOverviewMode(false);

        // 保存表单数据
        ws.setSaveFormData(true);

        // 是否应该支持使用其屏幕缩放控件和手势缩放
        ws.setSupportZoom(true);
        // Pinch and double-tap zoom stay active while the on-screen zoom buttons are hidden.
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);


        // 启用或禁用使用应用程序缓存
        ws.setAppCacheEnabled(false);
        // 覆盖默认的使用缓存
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        //自适应屏幕
        ws.setUseWideViewPort(true);

        // 启用或禁用JavaScript运行
        ws.setJavaScriptEnabled(true);

        // 启用或禁用网络图片加载（一般设置为false，当前页面图片加载完成后再设置为true）
        ws.setBlockNetworkImage(false);
        // DOM storage lets the chart page keep data in localStorage.
        ws.setDomStorageEnabled(true);
        // NARROW_COLUMNS lets the WebView narrow text columns to fit the screen width.
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 多窗口，是否支持JavaScript新窗口
        ws.setSupportMultipleWindows(true);
        // File and content URLs are allowed for the page itself. The version check below still
        // blocks file-URL pages from reading other files or origins.
        ws.setAllowFileAccess(true);
        // 设置是否允许WebView使用内容URL访问
        ws.setAllowContentAccess(true);
        // This later call sets form saving to false, which replaces the true set a few lines
        // earlier.
        ws.setSaveFormData(false); //是否保存表单数据
        ws.setSavePassword(false);
        // These two settings exist only from API 16, so older devices skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            ws.setAllowFileAccessFromFileURLs(false);
            ws.setAllowUniversalAccessFromFileURLs(false);
        }
        // Mixed content mode exists from API 21. ALWAYS_ALLOW lets an https page load http
        // resources.
        if (Build.VERSION.SDK_INT >= 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //在一个webView里面，设置缩放
        ws.setTextZoom(100);
        // The page reaches native code through two JavaScript objects. WPNative is built with this
        // row's abbreviation, and injectedObject handles image clicks. Adding an object under the
        // same name on a rebind replaces the earlier one.
        holder.webview.addJavascriptInterface(new ZalraviaJavaScriptinterface(context, data.getList().get(position).getAbbreviate()), "WPNative");
        // This requests the smallest initial zoom. Together with the wide viewport, the page
        // starts zoomed out as far as the viewport allows.
        holder.webview.setInitialScale(1);
        holder.webview.addJavascriptInterface(new ImageClickInterface(context), "injectedObject");
        // Returning false keeps every clicked link inside this WebView instead of handing it to
        // another app.
        holder.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // The WebView's tag holds the URL it last loaded, so a rebind with the same URL keeps the
        // current page and chart and does not reload them. getUrl must not return null, because
        // equals is called on it.
        if (!data.getList().get(position).getUrl().equals(holder.webview.getTag())) {
            holder.webview.setTag(data.getList().get(position).getUrl());
            holder.webview.loadUrl(data.getList().get(position).getUrl());
        }


        if (dataJijiao != null && dataJijiao.size() > 0) {
            AppLog.d("我上面的position==" + position);

        }

        // On each finger-down the K_LINE preference is read. When it is "true", the parent list is
        // told not to intercept, so drags move the chart instead of scrolling the list. Returning
        // false still lets the WebView handle the touch itself.
        holder.webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (PrefUtils.getString(Constans.K_LINE, context).equals("true")) {
                        holder.webview.requestDisallowInterceptTouchEvent(true);
                    } else {
                        holder.webview.requestDisallowInterceptTouchEvent(false);
                    }
                        break;
                }

                return false;
            }
        });


    }

    /**
     * Runs on the main thread for every HomeTimeData post. It only overwrites response_data, which
     * the next request reply replaces again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(HomeTimeData response) {
        this.response_data = response.isMyposition();
    }

    /**
     * Fetches 100 points with type=1 for one product contract. The reply is parsed as JijiaoTest,
     * wrapped with the current adapter-wide type and turned back into JSON. That JSON is then
     * stored on the position object captured at bind and passed to the page.
     */
    private void getTimeShare(final String data, final int position, final WebView webView, final JiJiaoSuoPosition
            tet) {
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=1&product=" + data + "&number=100";

        AppLog.d("下面的position==" + position);
        AppLog.d("下面的data==" + data);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // The JSON is rebuilt so the page receives the type field together with the server
                // data. The type is read when the reply arrives, not when the request was sent.
                JijiaoTest jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest.class);
                JiJiaoKLineData jiJiaoKLineData = new JiJiaoKLineData(type, jijiaoTest);
                response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);
                AppLog.d("response_data==" + response_data);
                if (tet != null) {
                    tet.setResponse(response_data);

                }

                if (tet != null) {
                    AppLog.d("获取的分时图数据dataJijiao==" + tet.getResponse());
                    // The JSON goes inside a single-quoted JavaScript string in a javascript: URL,
                    // so the page receives it as text and must parse it itself.
                    webView.loadUrl("javascript:giveKLinerData('" + tet.getResponse() + "')");
                }
            }
        }, new Response.ErrorListener() {
            // A failed request is ignored, and the chart keeps whatever it showed before.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);     //      request请求参数
    }

    /**
     * This does the same as getTimeShare but with type=-1, and it parses the reply as
     * JijiaoTest_K. The result is stored through dataJijiao at the bound position, not through an
     * object captured at bind. If getRefresh swapped the list meanwhile, the result lands in the
     * new list's entry at that index.
     */
    private void getTimeShare_K(final String data, final int position, final WebView webView) {

        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/kliner?type=-1&product=" + data + "&number=100";

        AppLog.d("position===" + position);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                JijiaoTest_K jijiaoTest = JsonUtils.getInstance().fromJson(response, JijiaoTest_K.class);
                JiJiaoKLineData_K jiJiaoKLineData = new JiJiaoKLineData_K(type, jijiaoTest);


                response_data = JsonUtils.getInstance().toJson(jiJiaoKLineData);

                // Rows bound with no exchange data never start this request, so the null check
                // only matters when the list field is read at reply time.
                if (dataJijiao != null) {
                    dataJijiao.get(position).setResponse(response_data);
                    webView.loadUrl("javascript:giveKLinerData('" + dataJijiao.get(position).getResponse() + "')");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, null);     //      request请求参数

    }

    /**
     * The row count follows the HomeRate list only, so dataJijiao must hold at least as many
     * entries as that list whenever it is non-empty.
     */
    @Override
    public int getItemCount() {
        return data.getList().size();
    }

    /**
     * Looks up every view of one inflated row once. Five tabs pair one label (tv_0 to tv_4) with
     * one indicator view (view_0 to view_4), and three cards each have an image, name, original
     * price and deposit text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPro;
        ImageView imgPro_1;
        ImageView imgPro_2;
        TextView tvProName;
        TextView tvProName_1;
        TextView tvProName_2;
        TextView tvNowPrice;
        TextView tvNowPrice_1;
        TextView tvNowPrice_2;
        TextView tvProPrice;
        TextView tvProPrice_1;
        TextView tvProPrice_2;
        LinearLayout lvView;
        LinearLayout lvMain_1;
        LinearLayout lvMain_2;
        LinearLayout lvMain_3;

        //背景view
        View view_0;
        View view_1;
        View view_2;
        View view_3;
        View view_4;
        View view_5;
        View view;
        WebView webview;
        TextView tv_0;
        TextView tv_1;
        TextView tv_2;
        TextView tv_3;
        TextView tv_4;
        TextView tv_moneykind;
        TextView tv_moneyexchange;
        TextView tv_today;
        TextView tv_last;
        TextView tv_hight;
        TextView tv_lower;
        LinearLayout lv_time_share;
        LinearLayout lv_M5;
        LinearLayout lv_M15;
        LinearLayout lv_h1;
        LinearLayout lv_d1;


        /**
         * Every lookup assumes the adapter_mainprodetail layout contains these ids. A missing id
         * leaves its field null, and the bind code dereferences all of them except tvNowPrice.
         */
        public ViewHolder(View v) {
            super(v);
            webview = (WebView) v.findViewById(R.id.webview);
            view_0 = v.findViewById(R.id.view_0);
            view_1 = v.findViewById(R.id.view_1);
            view_2 = v.findViewById(R.id.view_2);
            view_3 = v.findViewById(R.id.view_3);
            view_4 = v.findViewById(R.id.view_4);
            view_5 = v.findViewById(R.id.view_5);
            imgPro = (ImageView) v.findViewById(R.id.img_pro);
            imgPro_1 = (ImageView) v.findViewById(R.id.img_pro_1);
            imgPro_2 = (ImageView) v.findViewById(R.id.img_pro_2);
            tvProName = (TextView) v.findViewById(R.id.tv_proName);
            tvProName_1 = (TextView) v.findViewById(R.id.tv_proName_1);
            tvProName_2 = (TextView) v.findViewById(R.id.tv_proName_2);
            tvProPrice = (TextView) v.findViewById(R.id.tv_proPrice);
            tvProPrice_1 = (TextView) v.findViewById(R.id.tv_proPrice_1);
            tvProPrice_2 = (TextView) v.findViewById(R.id.tv_proPrice_2);
            tv_moneykind = (TextView) v.findViewById(R.id.tv_moneykind);
            tv_moneyexchange = (TextView) v.findViewById(R.id.tv_moneyexchange);
            tv_today = (TextView) v.findViewById(R.id.tv_today);
            tv_last = (TextView) v.findViewById(R.id.tv_last);
            tv_lower = (TextView) v.findViewById(R.id.tv_lower);
            tv_hight = (TextView) v.findViewById(R.id.tv_hight);
            tv_0 = (TextView) v.findViewById(R.id.tv_0);
            tv_1 = (TextView) v.findViewById(R.id.tv_1);
            tv_2 = (TextView) v.findViewById(R.id.tv_2);
            tv_3 = (TextView) v.findViewById(R.id.tv_3);
            tv_4 = (TextView) v.findViewById(R.id.tv_4);
            tvNowPrice_2 = (TextView) v.findViewById(R.id.tv_nowPrice_2);
            tvNowPrice = (TextView) v.findViewById(R.id.tv_nowPrice);
            tvNowPrice_1 = (TextView) v.findViewById(R.id.tv_nowPrice_1);

            lvMain_1 = (LinearLayout) v.findViewById(R.id.lv_main_1);
            lvMain_2 = (LinearLayout) v.findViewById(R.id.lv_main_2);
            lvMain_3 = (LinearLayout) v.findViewById(R.id.lv_main_3);

            lv_time_share = (LinearLayout) v.findViewById(R.id.lv_time_share);
            lv_M5 = (LinearLayout) v.findViewById(R.id.lv_M5);
            lv_M15 = (LinearLayout) v.findViewById(R.id.lv_M15);
            lv_h1 = (LinearLayout) v.findViewById(R.id.lv_h1);
            lv_d1 = (LinearLayout) v.findViewById(R.id.lv_d1);
            lvView = (LinearLayout) v.findViewById(R.id.lv_view);


        }
    }
}
