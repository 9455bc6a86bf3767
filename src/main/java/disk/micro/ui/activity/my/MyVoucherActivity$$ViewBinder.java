/*
 * Fills MyVoucherActivity's six view fields, among them the view pager, its tab strip and the tips
 * panel, from the layout for ButterKnife, and clears them on unbind.
 */
package disk.micro.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class MyVoucherActivity$$ViewBinder<T extends MyVoucherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required: a lookup or cast that fails raises an error naming the quoted field, so
   * the layout has to supply all six views with matching types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.lv_tips, "field 'lvTips'");
    target.lvTips = finder.castView(view, R.id.lv_tips, "field 'lvTips'");
  }

  /**
   * Drops each view reference so the activity holds none after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.viewpager = null;
    target.slidingTabs = null;
    target.lvTips = null;
  }
}
