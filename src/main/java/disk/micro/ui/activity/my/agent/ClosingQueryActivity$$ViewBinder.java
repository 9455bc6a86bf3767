/*
 * Binds the closing-query screen's views to the activity. bind finds each of the eleven required
 * views in the source by id, casts it and stores it on the target. unbind sets all eleven fields
 * back to null. The activity reads these fields for the date range labels, the count and fee
 * labels, the empty panel, the list and the pull-to-refresh layout.
 */
package disk.micro.ui.activity.my.agent;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class ClosingQueryActivity$$ViewBinder<T extends ClosingQueryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The binding order does not matter here: each line writes only its own field. A missing id or a
   * mismatched view type fails at the lookup or cast for that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_leftCalendar, "field 'tvLeftCalendar'");
    target.tvLeftCalendar = finder.castView(view, R.id.tv_leftCalendar, "field 'tvLeftCalendar'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.tv_rightCalendar, "field 'tvRightCalendar'");
    target.tvRightCalendar = finder.castView(view, R.id.tv_rightCalendar, "field 'tvRightCalendar'");
    // tvNumber receives the record count, and textView6 receives the fee total, in the activity's
    // response handler.
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
    target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
    // lvNovourcher is the panel the activity shows when the first page comes back empty.
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.lv_query, "field 'lvQuery'");
    target.lvQuery = finder.castView(view, R.id.lv_query, "field 'lvQuery'");
  }

  /**
   * These are the same eleven fields bind set. After this runs, code in the activity that reads a
   * bound field sees null, which is why the response handler checks refreshLayout before using it.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvLeftCalendar = null;
    target.imgSelect = null;
    target.tvRightCalendar = null;
    target.tvNumber = null;
    target.textView6 = null;
    target.lvNovourcher = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.lvQuery = null;
  }
}
