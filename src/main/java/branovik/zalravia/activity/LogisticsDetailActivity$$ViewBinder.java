/*
 * Looks up five views in the activity's layout by resource id and stores them in the activity's
 * fields, then clears those fields again in unbind. bind has to run before the activity uses any
 * of these fields.
 */
package branovik.zalravia.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class LogisticsDetailActivity$$ViewBinder<T extends LogisticsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the field if the layout has no view with this
    // id; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_nameExpress, "field 'tvNameExpress'");
    target.tvNameExpress = finder.castView(view, R.id.tv_nameExpress, "field 'tvNameExpress'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Dropping each reference lets the views be released once the activity is torn down.
    target.tvNameExpress = null;
    target.recycleview = null;
    target.swipe = null;
    target.lvBack = null;
    target.tvTitle = null;
  }
}
