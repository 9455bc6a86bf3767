/*
 * Copies the RecyclerView and SwipeRefreshLayout from the inflated layout into the fragment's
 * package-private fields, and clears them again on unbind.
 */
package branovik.zalravia.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class ZalraViaMyOrderFragment$$ViewBinder<T extends ZalraViaMyOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is missing, and castView
        // fails when the view has the wrong type; the quoted text names the field in that error.
        view = (View) finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
        target.swipe = (SwipeRefreshLayout) finder.castView(view, R.id.swipe, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {
        target.recycleview = null;
        target.swipe = null;
    }
}
