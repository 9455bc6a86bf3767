/*
 * Binds the recycler and swipe views of the order-list layout into a SendCargoFragment and fails
 * if either id is missing; unbind nulls both fields, so the fragment's reply handler finds swipe
 * null once the view is gone.
 */
package branovik.zalravia.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class SendCargoFragment$$ViewBinder<T extends SendCargoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.swipe = null;
  }
}
