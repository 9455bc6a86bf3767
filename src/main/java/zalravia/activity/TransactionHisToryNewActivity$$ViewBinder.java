/*
 * Links the activity's ten view fields to views in the given source by resource id, and clears
 * them again. bind looks up each view with findRequiredView and casts it to the field's declared
 * type, so a layout that lacks one of these ids stops the bind instead of leaving a null field.
 * unbind later drops the same references.
 */
package zalravia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import disk.micro.ui.microdisk.R;

public class TransactionHisToryNewActivity$$ViewBinder<T extends TransactionHisToryNewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name in each call goes into the message of the failure raised when that id is
   * missing from the source or the view has the wrong type. The target's fields are assigned
   * directly, so they must not be private.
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
    view = finder.findRequiredView(source, R.id.lv_query, "field 'lvQuery'");
    target.lvQuery = finder.castView(view, R.id.lv_query, "field 'lvQuery'");
    view = finder.findRequiredView(source, R.id.pulllistview, "field 'pulllistview'");
    target.pulllistview = finder.castView(view, R.id.pulllistview, "field 'pulllistview'");
  }

  /**
   * Nulls exactly the fields that bind set, so the activity keeps no view references after
   * unbinding; bind has to run again before any of these fields is used.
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
    target.lvQuery = null;
    target.pulllistview = null;
  }
}
