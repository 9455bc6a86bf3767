/*
 * Looks up the fragment's title text view and list view in the given source and stores them in its
 * fields when bind runs. Unbind sets both fields back to null so the fragment keeps no view
 * references afterwards.
 */
package zalravia.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * Binds and clears the two view fields of ZalraviaShoppingFragment.
 */
public class ZalraviaShoppingFragment$$ViewBinder<T extends ZalraviaShoppingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: if the id is absent from the source, the finder reports an error
    // that names this field instead of storing null.
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  @Override public void unbind(T target) {
    target.tvTitle1 = null;
    target.recycleview = null;
  }
}
