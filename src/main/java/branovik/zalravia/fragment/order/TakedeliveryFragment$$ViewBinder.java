/*
 * Binds the recycler, swipe layout and no-data text of the order list into a TakedeliveryFragment,
 * casting each found view to its field's type. unbind nulls all three, so the fragment's reply
 * handler, which checks swipe and tvNodata for null, skips view changes once the view is gone.
 */
package branovik.zalravia.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class TakedeliveryFragment$$ViewBinder<T extends TakedeliveryFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to be present in zalravia_frgment_myorder.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.swipe = null;
    target.tvNodata = null;
  }
}
