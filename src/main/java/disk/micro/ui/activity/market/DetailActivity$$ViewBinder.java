/*
 * Copies view references from an inflated layout into the matching fields of a DetailActivity and
 * clears them again. bind looks up each id through the ButterKnife Finder, casts the result to the
 * field's declared type and stores it on the target. unbind nulls the same thirty-two fields.
 * Every field assigned in bind is nulled in unbind, so adding a view to one method means adding it
 * to the other.
 */
package disk.micro.ui.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.line.MyLineChart;

/**
 * The type parameter lets one binder serve DetailActivity or any subclass of it, since every field
 * is reached through target.
 */
public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: if source has no view with the id, findRequiredView throws, and the
   * message includes the field description passed as the last argument. castView throws the same
   * way when the view is not of the field's type. Lookups run in this order, so the first missing
   * or mistyped id stops binding and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_refresh, "field 'lvRefresh'");
    target.lvRefresh = finder.castView(view, R.id.lv_refresh, "field 'lvRefresh'");
    view = finder.findRequiredView(source, R.id.lv_big, "field 'lvBig'");
    target.lvBig = finder.castView(view, R.id.lv_big, "field 'lvBig'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.tv_pricenow, "field 'tvPricenow'");
    target.tvPricenow = finder.castView(view, R.id.tv_pricenow, "field 'tvPricenow'");
    view = finder.findRequiredView(source, R.id.tv_highprice, "field 'tvHighprice'");
    target.tvHighprice = finder.castView(view, R.id.tv_highprice, "field 'tvHighprice'");
    // tv_buyout here and tv_buyOut further down are two separate ids bound to two separate fields,
    // tvBuyout and tvBuyOut, which differ only in letter case.
    view = finder.findRequiredView(source, R.id.tv_buyout, "field 'tvBuyout'");
    target.tvBuyout = finder.castView(view, R.id.tv_buyout, "field 'tvBuyout'");
    view = finder.findRequiredView(source, R.id.tv_yestodayPrice, "field 'tvYestodayPrice'");
    target.tvYestodayPrice = finder.castView(view, R.id.tv_yestodayPrice, "field 'tvYestodayPrice'");
    view = finder.findRequiredView(source, R.id.tv_low, "field 'tvLow'");
    target.tvLow = finder.castView(view, R.id.tv_low, "field 'tvLow'");
    view = finder.findRequiredView(source, R.id.tv_calender, "field 'tvCalender'");
    target.tvCalender = finder.castView(view, R.id.tv_calender, "field 'tvCalender'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_timeShare, "field 'tvTimeShare'");
    target.tvTimeShare = finder.castView(view, R.id.tv_timeShare, "field 'tvTimeShare'");
    // view_1 through view_5 are stored without castView because their fields are declared as plain
    // View, so any view type under these ids is accepted.
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.lv_timeShare, "field 'lvTimeShare'");
    target.lvTimeShare = finder.castView(view, R.id.lv_timeShare, "field 'lvTimeShare'");
    view = finder.findRequiredView(source, R.id.tv_fineShare, "field 'tvFineShare'");
    target.tvFineShare = finder.castView(view, R.id.tv_fineShare, "field 'tvFineShare'");
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.lv_fineShare, "field 'lvFineShare'");
    target.lvFineShare = finder.castView(view, R.id.lv_fineShare, "field 'lvFineShare'");
    view = finder.findRequiredView(source, R.id.tv_fiftyShare, "field 'tvFiftyShare'");
    target.tvFiftyShare = finder.castView(view, R.id.tv_fiftyShare, "field 'tvFiftyShare'");
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.lv_fiftyShare, "field 'lvFiftyShare'");
    target.lvFiftyShare = finder.castView(view, R.id.lv_fiftyShare, "field 'lvFiftyShare'");
    view = finder.findRequiredView(source, R.id.tv_thirtyShare, "field 'tvThirtyShare'");
    target.tvThirtyShare = finder.castView(view, R.id.tv_thirtyShare, "field 'tvThirtyShare'");
    view = finder.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.lv_thirtyShare, "field 'lvThirtyShare'");
    target.lvThirtyShare = finder.castView(view, R.id.lv_thirtyShare, "field 'lvThirtyShare'");
    view = finder.findRequiredView(source, R.id.tv_hourShare, "field 'tvHourShare'");
    target.tvHourShare = finder.castView(view, R.id.tv_hourShare, "field 'tvHourShare'");
    view = finder.findRequiredView(source, R.id.view_5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.lv_hourShare, "field 'lvHourShare'");
    target.lvHourShare = finder.castView(view, R.id.lv_hourShare, "field 'lvHourShare'");
    // The chart field has the project's MyLineChart type, so castView fails if the layout puts any
    // other view class under line_chart.
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.img_remind, "field 'imgRemind'");
    target.imgRemind = finder.castView(view, R.id.img_remind, "field 'imgRemind'");
    view = finder.findRequiredView(source, R.id.tv_buyUp, "field 'tvBuyUp'");
    target.tvBuyUp = finder.castView(view, R.id.tv_buyUp, "field 'tvBuyUp'");
    view = finder.findRequiredView(source, R.id.tv_buyOut, "field 'tvBuyOut'");
    target.tvBuyOut = finder.castView(view, R.id.tv_buyOut, "field 'tvBuyOut'");
  }

  /**
   * Only drops the references that bind set, so the target no longer holds the views. Nothing is
   * looked up here, so every field is cleared even if bind stopped partway.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.lvRefresh = null;
    target.lvBig = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.tvPricenow = null;
    target.tvHighprice = null;
    target.tvBuyout = null;
    target.tvYestodayPrice = null;
    target.tvLow = null;
    target.tvCalender = null;
    target.tvTime = null;
    target.tvTimeShare = null;
    target.view1 = null;
    target.lvTimeShare = null;
    target.tvFineShare = null;
    target.view2 = null;
    target.lvFineShare = null;
    target.tvFiftyShare = null;
    target.view3 = null;
    target.lvFiftyShare = null;
    target.tvThirtyShare = null;
    target.view4 = null;
    target.lvThirtyShare = null;
    target.tvHourShare = null;
    target.view5 = null;
    target.lvHourShare = null;
    target.lineChart = null;
    target.imgRemind = null;
    target.tvBuyUp = null;
    target.tvBuyOut = null;
  }
}
