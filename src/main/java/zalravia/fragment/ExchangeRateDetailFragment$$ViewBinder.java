/*
 * Connects the exchange-rate detail fragment's fields to the views of its inflated layout, and
 * later releases them. bind looks up each resource id under source through the finder, casts the
 * view to the field's declared type and stores it on the target. unbind sets the same fields back
 * to null. bind must run after the layout exists and before the fragment touches any field. After
 * unbind, the fragment's late network and timer callbacks see null fields, which is why they test
 * each view before using it.
 */
package zalravia.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.MyWebView;

// Generated code from Butter Knife. Do not modify!
public class ExchangeRateDetailFragment$$ViewBinder<T extends ExchangeRateDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout, with source as the root the finder searches, so every id listed
   * here must exist in that layout. The quoted description is only used in the error Butter Knife
   * raises when a required view is absent. A missing id therefore fails the whole binding at that
   * view instead of leaving the field null.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each findRequiredView call must stay directly
    // paired with the assignment that follows it.
    View view;
    view = finder.findRequiredView(source, R.id.mywebview, "field 'mywebview'");
    // castView checks the found view against the field's type, here MyWebView, and throws with the
    // same description if the layout declares another class. Changing a widget's class in the
    // layout therefore means changing the field type as well.
    target.mywebview = finder.castView(view, R.id.mywebview, "field 'mywebview'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_calender, "field 'tvCalender'");
    target.tvCalender = finder.castView(view, R.id.tv_calender, "field 'tvCalender'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_timeShare, "field 'tvTimeShare'");
    target.tvTimeShare = finder.castView(view, R.id.tv_timeShare, "field 'tvTimeShare'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    // The tab underlines are held as plain View, so no cast is made and any widget class in the
    // layout fits these fields.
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
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.view_6, "field 'view6'");
    target.view6 = view;
    view = finder.findRequiredView(source, R.id.lv_day, "field 'lvDay'");
    target.lvDay = finder.castView(view, R.id.lv_day, "field 'lvDay'");
    view = finder.findRequiredView(source, R.id.img_remind, "field 'imgRemind'");
    target.imgRemind = finder.castView(view, R.id.img_remind, "field 'imgRemind'");
    view = finder.findRequiredView(source, R.id.tv_buyUp, "field 'tvBuyUp'");
    target.tvBuyUp = finder.castView(view, R.id.tv_buyUp, "field 'tvBuyUp'");
    view = finder.findRequiredView(source, R.id.tv_buyOut, "field 'tvBuyOut'");
    target.tvBuyOut = finder.castView(view, R.id.tv_buyOut, "field 'tvBuyOut'");
    view = finder.findRequiredView(source, R.id.tv_lastPrice, "field 'tvLastPrice'");
    target.tvLastPrice = finder.castView(view, R.id.tv_lastPrice, "field 'tvLastPrice'");
    view = finder.findRequiredView(source, R.id.tv_todayPrice, "field 'tvTodayPrice'");
    target.tvTodayPrice = finder.castView(view, R.id.tv_todayPrice, "field 'tvTodayPrice'");
    view = finder.findRequiredView(source, R.id.tv_hightPrice, "field 'tvHightPrice'");
    target.tvHightPrice = finder.castView(view, R.id.tv_hightPrice, "field 'tvHightPrice'");
    view = finder.findRequiredView(source, R.id.tv_lowerPrice, "field 'tvLowerPrice'");
    target.tvLowerPrice = finder.castView(view, R.id.tv_lowerPrice, "field 'tvLowerPrice'");
    // lvHeader is the header whose background the fragment recolours by price direction, and
    // lvRemind is the clickable row that opens the reminder screen.
    view = finder.findRequiredView(source, R.id.lv_header, "field 'lvHeader'");
    target.lvHeader = finder.castView(view, R.id.lv_header, "field 'lvHeader'");
    view = finder.findRequiredView(source, R.id.lv_remind, "field 'lvRemind'");
    target.lvRemind = finder.castView(view, R.id.lv_remind, "field 'lvRemind'");
    view = finder.findRequiredView(source, R.id.tv_upsAndDowns, "field 'tvUpsAndDowns'");
    target.tvUpsAndDowns = finder.castView(view, R.id.tv_upsAndDowns, "field 'tvUpsAndDowns'");
    view = finder.findRequiredView(source, R.id.tv_upsAndDowns_rate, "field 'tvUpsAndDowns_rate'");
    target.tvUpsAndDowns_rate = finder.castView(view, R.id.tv_upsAndDowns_rate, "field 'tvUpsAndDowns_rate'");
    // The placeholder text view is bound last; the fragment hides it once the chart page finishes
    // loading.
    view = finder.findRequiredView(source, R.id.tv_view_default, "field 'tvView_default'");
    target.tvView_default = finder.castView(view, R.id.tv_view_default, "field 'tvView_default'");
  }

  /**
   * Releases every bound view so the fragment stops holding the old view tree. Any field cleared
   * here must be null-checked by code that can still run afterwards, such as network responses and
   * timer ticks in the fragment.
   */
  @Override
  public void unbind(T target) {
    target.mywebview = null;
    target.tvPrice = null;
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
    target.tvDay = null;
    target.view6 = null;
    target.lvDay = null;
    target.imgRemind = null;
    target.tvBuyUp = null;
    target.tvBuyOut = null;
    target.tvLastPrice = null;
    target.tvTodayPrice = null;
    target.tvHightPrice = null;
    target.tvLowerPrice = null;
    target.lvHeader = null;
    target.lvRemind = null;
    target.tvUpsAndDowns = null;
    target.tvUpsAndDowns_rate = null;
    target.tvView_default = null;
  }
}
