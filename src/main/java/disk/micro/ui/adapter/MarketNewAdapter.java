/*
 * Fills a list of product rows, each with a quote, a chart page in a WebView and buttons to trade
 * up or down. Two lists feed it: proData, set through addItem, gives the rows and their count;
 * proPrices, set through refresh, can override each row's price by position. getView recycles rows
 * through ViewHolder, attaches the click handlers again, renders either the quote or the product's
 * own figures, then switches the row between its open and closed-market look. The click handlers
 * read proData when tapped, not when bound.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.activity.home.BuyupActivity;
import disk.micro.ui.activity.home.OpenPositionDropActivity;
import disk.micro.ui.activity.login.LoginActivity;
import disk.micro.ui.activity.market.MarketDetailActivity;
import disk.micro.ui.entity.ProData;
import disk.micro.ui.entity.ProPrice;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsSetting;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class MarketNewAdapter extends BaseAdapter{
    /**
     * Product rows in display order. The list passed to the constructor is kept as is and later
     * changed in place by addItem.
     */
    private List<ProData> proData;
    private Context context;
    /**
     * Quote snapshot matched to proData by index only. It starts empty, so rows show proData
     * figures until refresh is called.
     */
    private List<ProPrice> proPrices;
    private LayoutInflater inflater;
    public MarketNewAdapter(Context context, List<ProData> proData) {
        this.context = context;
        this.proData = proData;
        proPrices = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * Empties the kept list, then fills it with the given rows and redraws; an empty argument
     * leaves no rows.
     */
    public void addItem(List<ProData> proData) {
        this.proData.clear();
        this.proData.addAll(proData);
        notifyDataSetChanged();
    }

    /**
     * Replaces the quote snapshot in place and redraws; entry k of the new list prices row k of
     * proData.
     */
    public void refresh(List<ProPrice> proPrices) {
        this.proPrices.clear();
        this.proPrices.addAll(proPrices);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return proData.size();
    }

    @Override
    public Object getItem(int position) {
        return proData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change meaning whenever addItem reorders or replaces
        // rows.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A row is inflated and a ViewHolder built only when there is no view to recycle; that is
        // the moment the holder records the default look used later for open-market rows.
        if (view == null) {
            view = inflater.inflate(R.layout.layout_prodata,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The WebView settings are passed to JsSetting on every bind, whether the row is new or
        // recycled.
        WebSettings ws = viewHolder.tvProVewView.getSettings();
        JsSetting.getJs(ws, viewHolder.tvProVewView);
        // Buy-up flow: without a stored access token the user goes to login. With a token and
        // trading time "true", BuyupActivity opens with this product as the "list" extra;
        // otherwise only a toast is shown. Products XAG1, OIL and CU also log an analytics event
        // after the activity starts.
        viewHolder.tvBuyUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN,context))){
                    if (proData.get(i).getDuringTradingTime().equals("true")){
                        Intent intent = new Intent(context, BuyupActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("list", proData.get(i));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        if (proData.get(i).getProductNo().equals("XAG1")) {
                            MobclickAgent.onEvent(context, "XAG1_BUYUP");
                        }
                        if (proData.get(i).getProductNo().equals("OIL")) {
                            MobclickAgent.onEvent(context, "OIL_BUYUP");
                        }
                        if (proData.get(i).getProductNo().equals("CU")) {
                            MobclickAgent.onEvent(context, "CU_BUYUP");
                        }
                    }else {
                        MyToast.makeText("当前为非交易时间，无法完成交易");
                    }

                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // Same checks as the buy-up button, but it opens OpenPositionDropActivity and logs the
        // _BUYDOWN events.
        viewHolder.tvBuydown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN,context))){
                    if (proData.get(i).getDuringTradingTime().equals("true")){
                        Intent intent = new Intent(context, OpenPositionDropActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("list", proData.get(i));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        if (proData.get(i).getProductNo().equals("XAG1")) {
                            MobclickAgent.onEvent(context, "XAG1_BUYDOWN");
                        }
                        if (proData.get(i).getProductNo().equals("OIL")) {
                            MobclickAgent.onEvent(context, "OIL_BUYDOWN");
                        }
                        if (proData.get(i).getProductNo().equals("CU")) {
                            MobclickAgent.onEvent(context, "CU_BUYDOWN");
                        }
                    }else {
                        MyToast.makeText("当前为非交易时间，无法完成交易");
                    }

                }else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        // Tapping the row body opens the detail screen with the whole product list plus this row's
        // index, rather than a single product.
        viewHolder.lvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MarketDetailActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs proData to be an ArrayList at runtime; the constructor keeps the
                // caller's list unchanged, so the caller decides this.
                bundle.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>)proData);
                bundle.putInt("position",i);
                intent.putExtras(bundle);
                if (proData.get(i).getProductNo().equals("XAG1")) {
                    MobclickAgent.onEvent(context, "XAG1");
                }
                if (proData.get(i).getProductNo().equals("OIL")) {
                    MobclickAgent.onEvent(context, "OIL");
                }
                if (proData.get(i).getProductNo().equals("CU")) {
                    MobclickAgent.onEvent(context, "CU");
                }
                context.startActivity(intent);
            }
        });
        // tvWebsss repeats the row-body action exactly, including the analytics events.
        viewHolder.tvWebsss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MarketDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("proName", (ArrayList<? extends Parcelable>)proData);
                bundle.putInt("position",i);
                intent.putExtras(bundle);
                if (proData.get(i).getProductNo().equals("XAG1")) {
                    MobclickAgent.onEvent(context, "XAG1");
                }
                if (proData.get(i).getProductNo().equals("OIL")) {
                    MobclickAgent.onEvent(context, "OIL");
                }
                if (proData.get(i).getProductNo().equals("CU")) {
                    MobclickAgent.onEvent(context, "CU");
                }
                context.startActivity(intent);
            }
        });
        // Quote branch, for rows that have an entry in proPrices; rows past a shorter snapshot show
        // the product data below. Both prices must parse as doubles.
        if (proPrices != null&& proPrices.size()> i){
            // Example: priceAtEndLastday "100" and latestPrice "103.5" give probability 0.035. The
            // price shows as 103 because the int cast truncates, and the change reads
            // "+3.50(+3.50%)" in red. A drop to 98 gives "-2.00(-2.00%)" in green, with the minus
            // sign coming from format. No change also lands in green, as "0.00(0.00%)".
            Double beginPrice = Double.parseDouble(proPrices.get(i).getPriceAtEndLastday());
            Double lastPrice = Double.parseDouble(proPrices.get(i).getLatestPrice());
            Double probability = (lastPrice - beginPrice) / beginPrice;
            viewHolder.tvBuildPrice.setText(""+(int) (Double.parseDouble(proPrices.get(i).getLatestPrice())));
            double priceDifference = lastPrice - beginPrice;
            if (priceDifference > 0){
                viewHolder.tvBuildrise.setTextColor(context.getResources().getColor(R.color.color_red));
                viewHolder.tvBuildPrice.setTextColor(context.getResources().getColor(R.color.color_red));
                viewHolder.tvBuildrise.setText("+" + String.format("%.2f", priceDifference) + "(+" + String.format("%.2f", probability * 100)+"%)");
            }else {
                viewHolder.tvBuildrise.setTextColor(context.getResources().getColor(R.color.color_green));
                viewHolder.tvBuildPrice.setTextColor(context.getResources().getColor(R.color.color_green));
                viewHolder.tvBuildrise.setText(String.format("%.2f", priceDifference) + "(" + String.format("%.2f", probability * 100)+"%)");
            }
            // Every row sets its name; the page only reloads when this holder last showed a
            // different URL.
            AppLog.d("proData.get(i).getMarket_url()=="+proData.get(i).getMarket_url());
            viewHolder.tvProName.setText(proData.get(i).getPrd_name());
            String url = proData.get(i).getMarket_url();
            // The WebView's tag holds the last URL loaded into it, so a holder that still shows
            // this product is not reloaded on every redraw. The cast relies on the tag only ever
            // holding a String or null.
            if (!TextUtils.equals(url, (String) viewHolder.tvProVewView.getTag())){
                viewHolder.tvProVewView.setTag(url);
                viewHolder.tvProVewView.loadUrl(url);
            }
        }else {
            // The trade buttons' labels are set only in this branch, so in the quote branch they
            // keep the text the row last had.
            viewHolder.tvBuyUp.setText(proData.get(i).getBuy_up());
            viewHolder.tvBuydown.setText(proData.get(i).getBuy_down());
            viewHolder.tvBuildPrice.setText(proData.get(i).getLatest_price());
            viewHolder.tvProName.setText(proData.get(i).getPrd_name());
            viewHolder.tvBuildrise.setText(proData.get(i).getDifference() + "(" + proData.get(i).getDifference_percent() + ")");
            // Color follows the sign of getDifference, with zero counting as a fall, just as in
            // the quote branch.
            if (proData.get(i).getDifference()> 0){
                viewHolder.tvBuildrise.setTextColor(context.getResources().getColor(R.color.color_red));
                viewHolder.tvBuildPrice.setTextColor(context.getResources().getColor(R.color.color_red));
            }else {
                viewHolder.tvBuildrise.setTextColor(context.getResources().getColor(R.color.color_green));
                viewHolder.tvBuildPrice.setTextColor(context.getResources().getColor(R.color.color_green));
            }
            // This branch always reloads the page and records its URL in the tag, so a later quote
            // bind for the same product skips the reload.
            viewHolder.tvProVewView.setTag(proData.get(i).getMarket_url());
            viewHolder.tvProVewView.loadUrl(proData.get(i).getMarket_url());
            // Stores in preferences that a chart load was started; the flag is written on every
            // fallback bind.
            PrefUtils.putBoolean(Constans.IS_LOAD,true,context);
        }
        // A closed market switches these views to the closed state. An open one restores the
        // defaults the holder saved when it was inflated.
        if(proData.get(i).getDuringTradingTime().equals("false")){
            viewHolder.tvBuildPrice.setVisibility(View.GONE);
            viewHolder.tvBuildrise.setVisibility(View.GONE);
            viewHolder.tvStop.setVisibility(View.VISIBLE);
            viewHolder.tvStop.setText("休市中");
            viewHolder.tvBuydown.setBackground(context.getResources().getDrawable(R.drawable.bg_buyup));
            viewHolder.tvBuyUp.setBackground(context.getResources().getDrawable(R.drawable.bg_buydown));
            // Turning off clickability works only because the listeners above are attached first.
            // setOnClickListener makes a view clickable again on each bind, so a recycled row
            // whose market has opened becomes tappable without a call to setClickable(true).
            viewHolder.tvBuydown.setClickable(false);
            viewHolder.tvBuyUp.setClickable(false);
            viewHolder.tvWeb.setVisibility(View.VISIBLE);
            viewHolder.lvAll.setBackground(context.getResources().getDrawable(R.drawable.bg_stopbusiness));
            viewHolder.tvProName.setTextColor(context.getResources().getColor(R.color.color_textGrey));
        }else {
            // Restores the values the holder captured at inflation and undoes the closed-state
            // changes a recycled row may carry. Price and change are forced visible here rather
            // than restored.
            viewHolder.tvBuildPrice.setVisibility(View.VISIBLE);
            viewHolder.tvBuildrise.setVisibility(View.VISIBLE);
            viewHolder.tvStop.setVisibility(viewHolder.stopVisibility);
            viewHolder.tvBuydown.setBackground(viewHolder.buydownBg);
            viewHolder.tvBuyUp.setBackground(viewHolder.buyUpBg);
            viewHolder.tvWeb.setVisibility(viewHolder.webVisibility);
            viewHolder.lvAll.setBackground(viewHolder.allBg);
            viewHolder.tvProName.setTextColor(viewHolder.nameColors);
        }
        // A new WebViewClient is attached on every bind; with a client set, the WebView loads
        // pages itself, and its onPageFinished only calls the default.
        viewHolder.tvProVewView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_proName)
        TextView tvProName;
        @Bind(R.id.tv_buildPrice)
        TextView tvBuildPrice;
        @Bind(R.id.tv_buildrise)
        TextView tvBuildrise;
        @Bind(R.id.img_more)
        ImageView imgMore;
        @Bind(R.id.tv_proVewView)
        WebView tvProVewView;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_buyUp)
        TextView tvBuyUp;
        @Bind(R.id.lv_all)
        LinearLayout lvAll;
        @Bind(R.id.rl_topTitle)
        RelativeLayout rlTopTitle;
        @Bind(R.id.tv_buydown)
        TextView tvBuydown;
        @Bind(R.id.tv_stop)
        TextView tvStop;
        @Bind(R.id.tv_web)
        TextView tvWeb;
        @Bind(R.id.fl_detail)
        FrameLayout flDetail;
        @Bind(R.id.tv_websss)
        TextView tvWebsss;

        /**
         * These defaults are read right after binding, before any closed-state change, so the open
         * branch of getView can put them back on recycled rows.
         */
        Drawable buyUpBg;
        Drawable buydownBg;
        Drawable allBg;
        ColorStateList nameColors;
        int stopVisibility;
        int webVisibility;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            buyUpBg = tvBuyUp.getBackground();
            buydownBg = tvBuydown.getBackground();
            allBg = lvAll.getBackground();
            nameColors = tvProName.getTextColors();
            stopVisibility = tvStop.getVisibility();
            webVisibility = tvWeb.getVisibility();
        }

    }

}
