/*
 * Looks up each view the detail screen uses by its resource id in the given source and stores it
 * in the matching field of the activity, then clears those same fields on unbind. bind and unbind
 * must stay paired. The activity's network callbacks test fields such as tvPrice and mywebview for
 * null to tell whether the views are still attached, and only unbind makes them null. Both methods
 * cover the same 34 fields.
 */
package zalravia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.MyWebView;

/**
 * The type bound limits the target to UsDetailActivity or a subclass, so these writes go straight
 * to the activity's package-visible fields. ButterKnife calls bind with a Finder that knows how to
 * search the source, which is an activity or a view.
 */
public class UsDetailActivity$$ViewBinder<T extends UsDetailActivity> implements ButterKnife.ViewBinder<T>{
@Override
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
// view is scratch space reused for every lookup; only the assignments to target are kept.
View view;
view = (View) finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
target.lvBack = (LinearLayout) finder.castView(view, R.id.lv_back, "field 'lvBack'");
view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
view = (View) finder.findRequiredView(source, R.id.tv_upsAndDowns, "field 'tvUpsAndDowns'");
target.tvUpsAndDowns = (TextView) finder.castView(view, R.id.tv_upsAndDowns, "field 'tvUpsAndDowns'");
view = (View) finder.findRequiredView(source, R.id.tv_upsAndDowns_rate, "field 'tvUpsAndDownsRate'");
target.tvUpsAndDownsRate = (TextView) finder.castView(view, R.id.tv_upsAndDowns_rate, "field 'tvUpsAndDownsRate'");
view = (View) finder.findRequiredView(source, R.id.tv_todayPrice, "field 'tvTodayPrice'");
target.tvTodayPrice = (TextView) finder.castView(view, R.id.tv_todayPrice, "field 'tvTodayPrice'");
view = (View) finder.findRequiredView(source, R.id.tv_lastPrice, "field 'tvLastPrice'");
target.tvLastPrice = (TextView) finder.castView(view, R.id.tv_lastPrice, "field 'tvLastPrice'");
view = (View) finder.findRequiredView(source, R.id.tv_hightPrice, "field 'tvHightPrice'");
target.tvHightPrice = (TextView) finder.castView(view, R.id.tv_hightPrice, "field 'tvHightPrice'");
view = (View) finder.findRequiredView(source, R.id.tv_lowerPrice, "field 'tvLowerPrice'");
target.tvLowerPrice = (TextView) finder.castView(view, R.id.tv_lowerPrice, "field 'tvLowerPrice'");
view = (View) finder.findRequiredView(source, R.id.tv_calender, "field 'tvCalender'");
target.tvCalender = (TextView) finder.castView(view, R.id.tv_calender, "field 'tvCalender'");
view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
view = (View) finder.findRequiredView(source, R.id.lv_header, "field 'lvHeader'");
target.lvHeader = (LinearLayout) finder.castView(view, R.id.lv_header, "field 'lvHeader'");
view = (View) finder.findRequiredView(source, R.id.tv_timeShare, "field 'tvTimeShare'");
target.tvTimeShare = (TextView) finder.castView(view, R.id.tv_timeShare, "field 'tvTimeShare'");
// view_1 to view_6 are stored as plain View and skip castView, so any view class with those ids
// binds. The activity only toggles their visibility.
view = (View) finder.findRequiredView(source, R.id.view_1, "field 'view1'");
target.view1 = view;
view = (View) finder.findRequiredView(source, R.id.lv_timeShare, "field 'lvTimeShare'");
target.lvTimeShare = (LinearLayout) finder.castView(view, R.id.lv_timeShare, "field 'lvTimeShare'");
view = (View) finder.findRequiredView(source, R.id.tv_fineShare, "field 'tvFineShare'");
target.tvFineShare = (TextView) finder.castView(view, R.id.tv_fineShare, "field 'tvFineShare'");
view = (View) finder.findRequiredView(source, R.id.view_2, "field 'view2'");
target.view2 = view;
view = (View) finder.findRequiredView(source, R.id.lv_fineShare, "field 'lvFineShare'");
target.lvFineShare = (LinearLayout) finder.castView(view, R.id.lv_fineShare, "field 'lvFineShare'");
view = (View) finder.findRequiredView(source, R.id.tv_fiftyShare, "field 'tvFiftyShare'");
target.tvFiftyShare = (TextView) finder.castView(view, R.id.tv_fiftyShare, "field 'tvFiftyShare'");
view = (View) finder.findRequiredView(source, R.id.view_3, "field 'view3'");
target.view3 = view;
view = (View) finder.findRequiredView(source, R.id.lv_fiftyShare, "field 'lvFiftyShare'");
target.lvFiftyShare = (LinearLayout) finder.castView(view, R.id.lv_fiftyShare, "field 'lvFiftyShare'");
view = (View) finder.findRequiredView(source, R.id.tv_thirtyShare, "field 'tvThirtyShare'");
target.tvThirtyShare = (TextView) finder.castView(view, R.id.tv_thirtyShare, "field 'tvThirtyShare'");
view = (View) finder.findRequiredView(source, R.id.view_4, "field 'view4'");
target.view4 = view;
view = (View) finder.findRequiredView(source, R.id.lv_thirtyShare, "field 'lvThirtyShare'");
target.lvThirtyShare = (LinearLayout) finder.castView(view, R.id.lv_thirtyShare, "field 'lvThirtyShare'");
view = (View) finder.findRequiredView(source, R.id.tv_hourShare, "field 'tvHourShare'");
target.tvHourShare = (TextView) finder.castView(view, R.id.tv_hourShare, "field 'tvHourShare'");
view = (View) finder.findRequiredView(source, R.id.view_5, "field 'view5'");
target.view5 = view;
view = (View) finder.findRequiredView(source, R.id.lv_hourShare, "field 'lvHourShare'");
target.lvHourShare = (LinearLayout) finder.castView(view, R.id.lv_hourShare, "field 'lvHourShare'");
view = (View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
target.tvDay = (TextView) finder.castView(view, R.id.tv_day, "field 'tvDay'");
view = (View) finder.findRequiredView(source, R.id.view_6, "field 'view6'");
target.view6 = view;
view = (View) finder.findRequiredView(source, R.id.lv_day, "field 'lvDay'");
target.lvDay = (LinearLayout) finder.castView(view, R.id.lv_day, "field 'lvDay'");
// The view with id mywebview must be a MyWebView. The activity loads its page into it and pushes
// chart data into it.
view = (View) finder.findRequiredView(source, R.id.mywebview, "field 'mywebview'");
target.mywebview = (MyWebView) finder.castView(view, R.id.mywebview, "field 'mywebview'");
view = (View) finder.findRequiredView(source, R.id.tv_view_default, "field 'tvViewDefault'");
target.tvViewDefault = (TextView) finder.castView(view, R.id.tv_view_default, "field 'tvViewDefault'");
view = (View) finder.findRequiredView(source, R.id.lv_fragment, "field 'lvFragment'");
target.lvFragment = (LinearLayout) finder.castView(view, R.id.lv_fragment, "field 'lvFragment'");
view = (View) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
target.rlTitle = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rlTitle'");
}

/**
 * Nulls each field that bind set, in the same order, so the activity stops holding references to
 * its views. After this runs, the activity's late network callbacks see null and skip their UI
 * updates.
 */
@Override public void unbind(T target) {
target.lvBack = null;
target.tvTitle = null;
target.tvPrice = null;
target.tvUpsAndDowns = null;
target.tvUpsAndDownsRate = null;
target.tvTodayPrice = null;
target.tvLastPrice = null;
target.tvHightPrice = null;
target.tvLowerPrice = null;
target.tvCalender = null;
target.tvTime = null;
target.lvHeader = null;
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
// The chart callbacks check mywebview for null before calling loadUrl, so this assignment is what
// stops them from writing to a detached page.
target.mywebview = null;
target.tvViewDefault = null;
target.lvFragment = null;
target.rlTitle = null;
}

}
