/*
 * Copies the order list, the swipe layout and the no-data TextView from the inflated layout into
 * the fragment, and nulls all three on unbind.
 */
package branovik.zalravia.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class AleardCancelFragment$$ViewBinder<T extends AleardCancelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
        // The no-data view is required like the others, so a layout without tv_nodata fails here
        // instead of leaving tvNodata null.
        view = (View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = (TextView) finder.castView(view, R.id.tv_nodata, "field 'tvNodata'");
    }

    @Override
    public void unbind(T target) {
        // The fragment's response handler null-checks swipe and tvNodata, so a reply that arrives
        // after this clearing skips the view updates.
        target.recycleview = null;
        target.swipe = null;
        target.tvNodata = null;
    }
}
