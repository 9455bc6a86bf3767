/*
 * Binds the eight view fields of PositionQueryActivity to views found by resource id in the given
 * source, and sets the same fields back to null on unbind. The fields can be used only between a
 * bind and the next unbind; after unbind, code that still runs, such as a late network callback,
 * sees null.
 */
package disk.micro.ui.activity.my.agent;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class PositionQueryActivity$$ViewBinder<T extends disk.micro.ui.activity.my.agent.PositionQueryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set in two steps. findRequiredView looks up the id in source and fails with the
   * quoted field name in its message when the view is absent. castView then casts the view to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.textView7, "field 'textView7'");
    target.textView7 = finder.castView(view, R.id.textView7, "field 'textView7'");
  }

  /**
   * Nulls exactly the fields that bind set, one for one, so the activity keeps no view references
   * after unbinding. Any field added to bind must be cleared here too.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvNumber = null;
    target.textView6 = null;
    target.lvNovourcher = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.textView7 = null;
  }
}
