package zalravia.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import disk.micro.ui.activity.webview.WebViewDetailActivity;
import disk.micro.ui.base.MyBaseFragment;
import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.AlertPic;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.entity.TopicList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.CircleCornerForm;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import zalravia.model.JiJiaoSuoPosition;
import zalravia.model.home.Rate;

/**
 * Home screen for five quoted products: each row shows the latest, opening, previous-close, high
 * and low price, coloured red or green against the previous close.
 */
public class ZalraviaHomeNewFragment extends MyBaseFragment {
    @Bind(R.id.tv_zalravia_home_item_nowrate_1)
    TextView tvZalraviaHomeItemNowrate1;
    @Bind(R.id.tv_zalravia_home_item_today_price_1)
    TextView tvZalraviaHomeItemTodayPrice1;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_1)
    TextView tvZalraviaHomeItemYestodayPrice1;
    @Bind(R.id.tv_zalravia_home_item_hight_price_1)
    TextView tvZalraviaHomeItemHightPrice1;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_1)
    TextView tvZalraviaHomeItemLowestPrice1;
    @Bind(R.id.tv_zalravia_home_item_nowrate_2)
    TextView tvZalraviaHomeItemNowrate2;
    @Bind(R.id.tv_zalravia_home_item_today_price_2)
    TextView tvZalraviaHomeItemTodayPrice2;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_2)
    TextView tvZalraviaHomeItemYestodayPrice2;
    @Bind(R.id.tv_zalravia_home_item_hight_price_2)
    TextView tvZalraviaHomeItemHightPrice2;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_2)
    TextView tvZalraviaHomeItemLowestPrice2;
    @Bind(R.id.tv_zalravia_home_item_nowrate_3)
    TextView tvZalraviaHomeItemNowrate3;
    @Bind(R.id.tv_zalravia_home_item_today_price_3)
    TextView tvZalraviaHomeItemTodayPrice3;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_3)
    TextView tvZalraviaHomeItemYestodayPrice3;
    @Bind(R.id.tv_zalravia_home_item_hight_price_3)
    TextView tvZalraviaHomeItemHightPrice3;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_3)
    TextView tvZalraviaHomeItemLowestPrice3;
    @Bind(R.id.tv_zalravia_home_item_nowrate_4)
    TextView tvZalraviaHomeItemNowrate4;
    @Bind(R.id.tv_zalravia_home_item_today_price_4)
    TextView tvZalraviaHomeItemTodayPrice4;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_4)
    TextView tvZalraviaHomeItemYestodayPrice4;
    @Bind(R.id.tv_zalravia_home_item_hight_price_4)
    TextView tvZalraviaHomeItemHightPrice4;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_4)
    TextView tvZalraviaHomeItemLowestPrice4;
    @Bind(R.id.tv_zalravia_home_item_nowrate_5)
    TextView tvZalraviaHomeItemNowrate5;
    @Bind(R.id.tv_zalravia_home_item_today_price_5)
    TextView tvZalraviaHomeItemTodayPrice5;
    @Bind(R.id.tv_zalravia_home_item_yestoday_price_5)
    TextView tvZalraviaHomeItemYestodayPrice5;
    @Bind(R.id.tv_zalravia_home_item_hight_price_5)
    TextView tvZalraviaHomeItemHightPrice5;
    @Bind(R.id.tv_zalravia_home_item_lowest_price_5)
    TextView tvZalraviaHomeItemLowestPrice5;
    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.tv_4)
    TextView tv_4;
    @Bind(R.id.tv_5)
    TextView tv_5;
    /**
     * Access token appended as a query parameter to the quote request; it is concatenated as is,
     * so a null value becomes the text "null" in the URL.
     */
    private String priceToken;

    private Context context;
    /**
     * Rebuilt on every quote response: cleared first, then filled in the order of `list` index 0
     * to 4, not in the order of the response array.
     */
    List<JiJiaoSuoPosition> data = new ArrayList<>();
    /**
     * Product list whose `getAbbreviate()` values select rows from the quote response. The quote
     * handler reads indexes 0 to 4, so it needs at least five entries once it is non-empty; with
     * one to four entries `get` throws IndexOutOfBoundsException.
     */
    private List<Rate> list;

    /**
     * 请求图片
     */
    private void getBanner() {

        // The advert dialog is shown at most once per calendar day: this callback opens it only
        // when the stored date differs from today, and `guide_Ad` then stores today's date.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.GET_BANNER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("\u75f0\u5598\u5e7f\u544a====" + response);
                JsonDataUtils.getResult(response, new TypeToken<ResultTO<TopicList>>() {
                }.getType(), new HttpCallback<TopicList>() {

                    @Override
                    public void success(final TopicList data) {
                        // A null payload or null picture list ends here without touching the
                        // stored date, so the check runs again on the next call.
                        if (data != null && data.getAlert_pic() != null) {
                            // The stored value is compared as a string with
                            // `TimestampUtils.getTodayCalendar()`, so both must use the same
                            // format for the once-a-day rule to hold.
                            if (!PrefUtils.getString(Constans.TODAY_CALENDAR, context).equals(TimestampUtils.getTodayCalendar())) {
                                if (data.getAlert_pic() != null && data.getAlert_pic().size() > 0) {
                                    guide_Ad(data.getAlert_pic());
                                }
                            }
                        }
                    }

                    // Failures are ignored; no dialog is shown and the stored date stays
                    // unchanged, so the next call tries again.
                    @Override
                    public void failed(int code) {
                    }
                });


            }
        }, ApiUtils.commenMap(context,null));

    }

    /**
     * 展示弹框广告
     *
     * @param alert_pic
     */
    private void guide_Ad(final List<AlertPic> alert_pic) {
        // Builds and shows the advert dialog for the first entry only; later entries in
        // `alert_pic` are never displayed.
        final Dialog dialog_Ad = new Dialog(context,R.style.DialogTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_ad, null);
        ImageView imgClose = (ImageView) v.findViewById(R.id.img_close);
        ImageView imgAd = (ImageView) v.findViewById(R.id.img_ad);
        // If the first entry has no picture the dialog still opens, with an empty image view, and
        // the date is still stored.
        if (alert_pic != null && alert_pic.size() > 0 && alert_pic.get(0).getPic() != null) {
            Picasso.with(context).load(alert_pic.get(0).getPic()).transform(new CircleCornerForm()).into(imgAd);
        }
        imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewDetailActivity.class);
                // Reads the link when the image is tapped, not when the dialog is built, so it
                // reflects the list contents at that moment.
                intent.putExtra("url", alert_pic.get(0).getLink());
                startActivity(intent);

            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_Ad.dismiss();
            }
        });
        dialog_Ad.setContentView(v);
        dialog_Ad.show();
        // Stored only after `show()`, so a date is recorded only once the dialog has actually been
        // displayed.
        PrefUtils.putString(Constans.TODAY_CALENDAR, TimestampUtils.getTodayCalendar(), context);
    }

    /**
     * 刷新数据
     */
    private void getBranoVikPosition() {
        // Quote request for all products; rows are matched to `list` by the `productContract`
        // field.
        String url = ApiUtils.BRANOVIK_TEST + "/gain-price-server/price/tradeShop/sdk/quote?access_token=" + priceToken;
        AppLog.d("刷新url-==" + url);
        VolleryUtils.get(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The response must be a bare JSON array; any other shape throws
                    // JSONException, and the catch below leaves every view unchanged.
                    JSONArray array = new JSONArray(response);
                    data.clear();
                    // With a null or empty product list nothing is rendered and `data` stays empty
                    // after the clear above.
                    if (list != null && list.size() > 0) {
                        // Each of the five loops scans the whole array for one product. Every
                        // element whose contract matches adds its own entry to `data`, so
                        // duplicate contracts produce duplicate entries, and the last match
                        // decides what is shown.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            //品种
                            String productContract = object.getString("productContract");
                            // If any field below is missing, `getDouble` or `getString` throws
                            // JSONException. Processing then stops mid-way: rows handled earlier
                            // keep their new values and `data` is left partly filled.
                            if (list.get(0).getAbbreviate().equals(productContract)) {
                                //最新价
                                double latestPrice = object.getDouble("latestPrice");
                                //当日开盘价
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                //昨日收盘价
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                //最高
                                double highestPrice = object.getDouble("highestPrice");
                                //最低价
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                //交收时间
                                String dealStartTime = object.getString("dealStartTime");
                                //查询最新时间
                                String latestTime = object.getString("latestTime");
                                if (tv_1 != null) {
                                    // The comparison base is the text currently shown in the
                                    // previous-close view, i.e. the value written by the previous
                                    // response or the layout's initial text. That text must parse
                                    // as a number, or NumberFormatException is thrown.
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice1.getText().toString().trim());
                                    // Strictly greater is red here, so an unchanged price shows
                                    // green. Rows 3 and 4 use `>=`, which shows an unchanged price
                                    // in red.
                                    if (res > 0) {
                                        tv_1.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_1.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                    // This repeats the outer null check, so it always holds here.
                                    // The new price is written after the colour is chosen, so the
                                    // colour compares against the old base.
                                    if (tv_1 != null) {
                                        tv_1.setText(latestPrice + "");
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);
                                // Row 1 is rendered only when all five views are still bound;
                                // otherwise only `data` is updated.
                                if (tvZalraviaHomeItemNowrate1 != null && tvZalraviaHomeItemTodayPrice1 != null && tvZalraviaHomeItemYestodayPrice1 != null && tvZalraviaHomeItemLowestPrice1 != null && tvZalraviaHomeItemHightPrice1 != null) {
                                    // The difference is computed before the previous-close view is
                                    // overwritten at the end of this block. Reordering would
                                    // compare against the new previous close instead. Example:
                                    // shown close 100.0, latest 101.5, difference 1.5, so the row
                                    // turns red.
                                    double providerPrice = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice1.getText().toString().trim());
                                    // Here zero counts as red, unlike `tv_1` above; with latest
                                    // equal to the shown close, `tv_1` is green and this row is
                                    // red.
                                    if (providerPrice >= 0) {
                                        tvZalraviaHomeItemNowrate1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice1.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice1.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice1.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice1.setTextColor(getResources().getColor(R.color.color_green));
                                    }

                                    // `double + ""` uses Java's default formatting, so 101.0 shows
                                    // as "101.0" and very large or small values may appear in
                                    // exponent form.
                                    tvZalraviaHomeItemNowrate1.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice1.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice1.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice1.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice1.setText(highestPrice + "");
                                }

                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            // Same handling as row 1 for `list.get(1)`. Here the text is set
                            // before the colour, but the colour still compares against the
                            // previous-close view before it is updated below.
                            if (list.get(1).getAbbreviate().equals(productContract)) {
                                double latestPrice = object.getDouble("latestPrice");
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                double highestPrice = object.getDouble("highestPrice");
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                String dealStartTime = object.getString("dealStartTime");
                                String latestTime = object.getString("latestTime");
                                if (tv_2 != null) {

                                    tv_2.setText(latestPrice + "");
                                    // Strictly greater is red for `tv_2`, while the detail row
                                    // below uses `>=`.
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice2.getText().toString().trim());
                                    if (res > 0) {
                                        tv_2.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_2.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);

                                if (tvZalraviaHomeItemNowrate2 != null && tvZalraviaHomeItemTodayPrice2 != null && tvZalraviaHomeItemYestodayPrice2 != null && tvZalraviaHomeItemLowestPrice2 != null && tvZalraviaHomeItemHightPrice2 != null) {
                                    // The detail row compares against the still-unchanged
                                    // previous-close text, which is updated a few lines later.
                                    double providerPrice = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice2.getText().toString().trim());
                                    if (providerPrice >= 0) {
                                        tvZalraviaHomeItemNowrate2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice2.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice2.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice2.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice2.setTextColor(getResources().getColor(R.color.color_green));
                                    }

                                    tvZalraviaHomeItemNowrate2.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice2.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice2.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice2.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice2.setText(highestPrice + "");

                                }
                            }
                        }

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            // Row 3 for `list.get(2)`; both `tv_3` and the detail row treat an
                            // unchanged price as red.
                            if (list.get(2).getAbbreviate().equals(productContract)) {
                                //最新价
                                double latestPrice = object.getDouble("latestPrice");
                                //当日开
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                //昨日收盘价
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                //最高
                                double highestPrice = object.getDouble("highestPrice");
                                //最低价
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                //交收时间
                                String dealStartTime = object.getString("dealStartTime");
                                //查询最新时间
                                String latestTime = object.getString("latestTime");
                                if (tv_3 != null) {
                                    tv_3.setText(latestPrice + "");
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice3.getText().toString().trim());
                                    if (res >= 0) {
                                        tv_3.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_3.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);

                                if (tvZalraviaHomeItemNowrate3 != null && tvZalraviaHomeItemTodayPrice3 != null && tvZalraviaHomeItemYestodayPrice3 != null && tvZalraviaHomeItemLowestPrice3 != null && tvZalraviaHomeItemHightPrice3 != null) {
                                    // Must run before line 344 overwrites the previous-close text
                                    // it parses.
                                    double pcs = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice3.getText().toString().trim());
                                    if (pcs >= 0) {
                                        tvZalraviaHomeItemNowrate3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice3.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice3.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice3.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice3.setTextColor(getResources().getColor(R.color.color_green));
                                    }

                                    tvZalraviaHomeItemNowrate3.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice3.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice3.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice3.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice3.setText(highestPrice + "");
                                }

                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            // Row 4 for `list.get(3)`; the same `>=` rule as row 3 applies to both
                            // views.
                            if (list.get(3).getAbbreviate().equals(productContract)) {
                                //最新价
                                double latestPrice = object.getDouble("latestPrice");
                                //当日开
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                //昨日收盘价
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                //最高
                                double highestPrice = object.getDouble("highestPrice");
                                //最低价
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                //交收时间
                                String dealStartTime = object.getString("dealStartTime");
                                //查询最新时间
                                String latestTime = object.getString("latestTime");

                                if (tv_4 != null) {
                                    tv_4.setText(latestPrice + "");
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice4.getText().toString().trim());
                                    if (res >= 0) {
                                        tv_4.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_4.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);
                                if (tvZalraviaHomeItemNowrate4 != null && tvZalraviaHomeItemTodayPrice4 != null && tvZalraviaHomeItemYestodayPrice4 != null && tvZalraviaHomeItemLowestPrice4 != null && tvZalraviaHomeItemHightPrice4 != null) {
                                    // Must run before line 398 overwrites the previous-close text
                                    // it parses.
                                    double ps = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice4.getText().toString().trim());
                                    if (ps >= 0) {
                                        tvZalraviaHomeItemNowrate4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice4.setTextColor(getResources().getColor(R.color.color_red));
                                        // The high and low views are coloured in a different order
                                        // than in the other rows; all five views still get the
                                        // same colour.
                                        tvZalraviaHomeItemHightPrice4.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice4.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice4.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice4.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                    tvZalraviaHomeItemNowrate4.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice4.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice4.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice4.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice4.setText(highestPrice + "");
                                }

                            }
                        }
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = (JSONObject) array.get(i);
                            String productContract = object.getString("productContract");
                            // Row 5 for `list.get(4)`. `tv_5` treats zero as red, while the detail
                            // row below treats zero as green.
                            if (list.get(4).getAbbreviate().equals(productContract)) {
                                //最新价
                                double latestPrice = object.getDouble("latestPrice");
                                //当日开
                                double priceAtBeginning = object.getDouble("priceAtBeginning");
                                //昨日收盘价
                                double priceAtEndLastday = object.getDouble("priceAtEndLastday");
                                //最高
                                double highestPrice = object.getDouble("highestPrice");
                                //最低价
                                double lowwestPrice = object.getDouble("lowwestPrice");
                                //交收时间
                                String dealStartTime = object.getString("dealStartTime");
                                //查询最新时间
                                String latestTime = object.getString("latestTime");

                                if (tv_5 != null) {
                                    tv_5.setText(latestPrice + "");
                                    double res = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice5.getText().toString().trim());
                                    if (res >= 0) {
                                        tv_5.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tv_5.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                }
                                JiJiaoSuoPosition scoreData = new JiJiaoSuoPosition(latestPrice, priceAtBeginning, priceAtEndLastday, highestPrice, lowwestPrice, productContract, dealStartTime, latestTime);
                                data.add(scoreData);

                                if (tvZalraviaHomeItemNowrate5 != null && tvZalraviaHomeItemTodayPrice5 != null && tvZalraviaHomeItemYestodayPrice5 != null && tvZalraviaHomeItemLowestPrice5 != null && tvZalraviaHomeItemHightPrice5 != null) {

                                    // Computed from the previous-close text before line 455
                                    // replaces it.
                                    double pc = latestPrice - Double.parseDouble(tvZalraviaHomeItemYestodayPrice5.getText().toString().trim());

                                    // Strictly greater is red, so an unchanged price shows green
                                    // in this detail row.
                                    if (pc > 0) {
                                        tvZalraviaHomeItemNowrate5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemTodayPrice5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemYestodayPrice5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemLowestPrice5.setTextColor(getResources().getColor(R.color.color_red));
                                        tvZalraviaHomeItemHightPrice5.setTextColor(getResources().getColor(R.color.color_red));
                                    } else {
                                        tvZalraviaHomeItemNowrate5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemTodayPrice5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemYestodayPrice5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemLowestPrice5.setTextColor(getResources().getColor(R.color.color_green));
                                        tvZalraviaHomeItemHightPrice5.setTextColor(getResources().getColor(R.color.color_green));
                                    }
                                    tvZalraviaHomeItemNowrate5.setText(latestPrice + "");
                                    tvZalraviaHomeItemTodayPrice5.setText(priceAtBeginning + "");
                                    tvZalraviaHomeItemYestodayPrice5.setText(priceAtEndLastday + "");
                                    tvZalraviaHomeItemLowestPrice5.setText(lowwestPrice + "");
                                    tvZalraviaHomeItemHightPrice5.setText(highestPrice + "");
                                }

                            }
                        }
                    }
                } catch (JSONException e) {
                    // The exception is only printed. There is no retry and no user feedback, and
                    // views updated before the failure keep their new values.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored; the screen keeps the last rendered prices and `data`
            // keeps its previous contents, because it is cleared only after a successful response
            // arrives.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }, null);
    }


}
