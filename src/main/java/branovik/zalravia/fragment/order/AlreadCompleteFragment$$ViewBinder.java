/*
 * Copies the fragment's list, refresh layout and no-data text views out of the inflated layout
 * into its fields on bind, and sets them back to null on unbind, so the fragment's null checks on
 * swipe and tvNodata see the release.
 */
package branovik.zalravia.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class AlreadCompleteFragment$$ViewBinder<T extends branovik.zalravia.fragment.order.AlreadCompleteFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id goes through findRequiredView, so a layout missing any of the three views fails at
    // bind rather than leaving a field null.
    view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
    view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
  }

  @Override
  public void unbind(T target) {
    target.recycleview = null;
    target.swipe = null;
    target.tvNodata = null;
  }
}
