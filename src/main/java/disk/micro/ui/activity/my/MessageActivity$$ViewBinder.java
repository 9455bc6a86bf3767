/*
 * Fills MessageActivity's four view fields from the inflated layout for ButterKnife, and clears
 * them again on unbind.
 */
package disk.micro.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up as a required view and cast to its field's type; a missing id or wrong
   * type raises an error naming the quoted field, so the layout must hold all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  /**
   * Nulls every bound field so the activity stops referencing views after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recycleview = null;
  }
}
