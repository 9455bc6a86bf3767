/*
 * Binds the six view fields of MainFragment: bind looks each view up by id in the source, casts it
 * to the field's type and assigns it, and unbind sets the same fields back to null. The fragment's
 * code reads these fields only between the two calls.
 */
package branovik.zalravia.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are located and cast in field order. findRequiredView fails on a missing id, and its
   * message names the quoted field, so a layout lacking one of these ids stops binding at that
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    view = finder.findRequiredView(source, R.id.lv_progress, "field 'lvProgress'");
    target.lvProgress = finder.castView(view, R.id.lv_progress, "field 'lvProgress'");
    view = finder.findRequiredView(source, R.id.lv_shopcart, "field 'lvShopcart'");
    target.lvShopcart = finder.castView(view, R.id.lv_shopcart, "field 'lvShopcart'");
    view = finder.findRequiredView(source, R.id.tv_holdfukuan, "field 'tvHoldfukuan'");
    target.tvHoldfukuan = finder.castView(view, R.id.tv_holdfukuan, "field 'tvHoldfukuan'");
  }

  /**
   * Clearing the fields drops the fragment's references to the views once they are unbound.
   */
  @Override public void unbind(T target) {
    target.tvTitle1 = null;
    target.recycleview = null;
    target.swipeLayout = null;
    target.lvProgress = null;
    target.lvShopcart = null;
    target.tvHoldfukuan = null;
  }
}
