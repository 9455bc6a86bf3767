/*
 * Binds ExcellentWarFragment's recycleview and refreshLayout fields to the views with those ids in
 * the given source. Butter Knife's findRequiredView fails, naming the field, when an id is not
 * found.
 */
package disk.micro.ui.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class ExcellentWarFragment$$ViewBinder<T extends disk.micro.ui.fragment.message.ExcellentWarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  /**
   * Nulls both fields so the fragment holds no view references after unbind until it is bound
   * again.
   */
  @Override public void unbind(T target) {
    target.recycleview = null;
    target.refreshLayout = null;
  }
}
