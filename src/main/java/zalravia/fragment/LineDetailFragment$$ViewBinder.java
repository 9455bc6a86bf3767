/*
 * ButterKnife binder for LineDetailFragment: bind finds the required view R.id.mywebview_line in
 * source and casts it into mywebview, and unbind sets that field back to null.
 */
package zalravia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class LineDetailFragment$$ViewBinder<T extends LineDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mywebview_line, "field 'mywebview'");
        target.mywebview = finder.castView(view, R.id.mywebview_line, "field 'mywebview'");
    }

    @Override
    public void unbind(T target) {
        target.mywebview = null;
    }
}
