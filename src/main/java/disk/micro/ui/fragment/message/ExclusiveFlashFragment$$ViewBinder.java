/*
 * Binds ExclusiveFlashFragment's recycleview field and its swipe field, found under the
 * swipe_exclusive id, to views in the given source. Butter Knife's findRequiredView fails, naming
 * the field, when an id is absent.
 */
package disk.micro.ui.fragment.message;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class ExclusiveFlashFragment$$ViewBinder<T extends disk.micro.ui.fragment.message.ExclusiveFlashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swipe_exclusive, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe_exclusive, "field 'swipe'");
  }

  /**
   * Nulls both fields so no view references are held after unbind until the next bind.
   */
  @Override public void unbind(T target) {
    target.recycleview = null;
    target.swipe = null;
  }
}
