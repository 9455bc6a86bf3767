/*
 * Wires the three views of the order-list layout into an ObligationFragment and releases them
 * again: bind looks each id up in the given source and casts it to the type of the matching field.
 */
package branovik.zalravia.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class ObligationFragment$$ViewBinder<T extends ObligationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when the layout lacks the id, so a missing view never
    // leaves a field silently null.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are null, the fragment's reply handler sees null views, which is why it
    // checks swipe and tvNodata before using them.
    target.recycleview = null;
    target.swipe = null;
    target.tvNodata = null;
  }
}
