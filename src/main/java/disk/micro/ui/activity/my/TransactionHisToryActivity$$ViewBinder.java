/*
 * Binds the history activity's views with ButterKnife. bind looks up each required view by id in
 * source, casts it to the field's type and assigns it to the target activity. unbind sets the same
 * ten fields back to null. The field descriptions passed with each lookup name the field in the
 * error raised when a required view is missing.
 */
package disk.micro.ui.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class TransactionHisToryActivity$$ViewBinder<T extends disk.micro.ui.activity.my.TransactionHisToryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id and casts it into the matching field. A layout without
   * one of these ids fails here rather than later, when the activity uses the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_allprofit, "field 'tvAllprofit'");
    target.tvAllprofit = finder.castView(view, R.id.tv_allprofit, "field 'tvAllprofit'");
    view = finder.findRequiredView(source, R.id.all_Singular, "field 'allSingular'");
    target.allSingular = finder.castView(view, R.id.all_Singular, "field 'allSingular'");
    view = finder.findRequiredView(source, R.id.all_handNum, "field 'allHandNum'");
    target.allHandNum = finder.castView(view, R.id.all_handNum, "field 'allHandNum'");
    view = finder.findRequiredView(source, R.id.tv_leftCalendar, "field 'tvLeftCalendar'");
    target.tvLeftCalendar = finder.castView(view, R.id.tv_leftCalendar, "field 'tvLeftCalendar'");
    view = finder.findRequiredView(source, R.id.tv_rightCalendar, "field 'tvRightCalendar'");
    target.tvRightCalendar = finder.castView(view, R.id.tv_rightCalendar, "field 'tvRightCalendar'");
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.lv_query, "field 'lvQuery'");
    target.lvQuery = finder.castView(view, R.id.lv_query, "field 'lvQuery'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target no longer holds views after
   * it is released.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvAllprofit = null;
    target.allSingular = null;
    target.allHandNum = null;
    target.tvLeftCalendar = null;
    target.tvRightCalendar = null;
    target.lvNovourcher = null;
    target.recycleview = null;
    target.lvQuery = null;
  }
}
