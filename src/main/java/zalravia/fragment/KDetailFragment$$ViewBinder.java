/*
 * ButterKnife binder for KDetailFragment: bind finds the required view R.id.mywebview in source
 * and casts it into mywebview, and unbind sets that field back to null.
 */
package zalravia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class KDetailFragment$$ViewBinder<T extends KDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mywebview, "field 'mywebview'");
        target.mywebview = finder.castView(view, R.id.mywebview, "field 'mywebview'");
    }

    @Override
    public void unbind(T target) {
        target.mywebview = null;
    }
}
