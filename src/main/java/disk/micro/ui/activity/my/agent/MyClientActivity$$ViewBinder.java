/*
 * Binds the twelve views that MyClientActivity uses from a layout into that activity's fields, and
 * later clears them again. bind looks up each id in the given source with findRequiredView, which
 * fails with an error naming the field when the id is absent. It then casts the view to the
 * field's declared type. unbind sets the same twelve fields back to null, so the target no longer
 * holds the views. bind must run before the activity reads any of these fields, and the field
 * lists in the two methods have to stay in step.
 */
package disk.micro.ui.activity.my.agent;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.MySwipeRefreshLayout;

public class MyClientActivity$$ViewBinder<T extends MyClientActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The text passed with each lookup names the field, so that a missing view can be reported.
   * castView takes its target type from the field being assigned, so a layout view of the wrong
   * class fails at this cast and not later in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_numpeople, "field 'tvNumpeople'");
    target.tvNumpeople = finder.castView(view, R.id.tv_numpeople, "field 'tvNumpeople'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.ed_query, "field 'edQuery'");
    target.edQuery = finder.castView(view, R.id.ed_query, "field 'edQuery'");
    view = finder.findRequiredView(source, R.id.tv_query, "field 'tvQuery'");
    target.tvQuery = finder.castView(view, R.id.tv_query, "field 'tvQuery'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.rl_client, "field 'rlClient'");
    target.rlClient = finder.castView(view, R.id.rl_client, "field 'rlClient'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
  }

  /**
   * Clears the same fields that bind sets. A field added to bind but not here would keep its view
   * reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvNumpeople = null;
    target.textView = null;
    target.edQuery = null;
    target.tvQuery = null;
    target.tvNum = null;
    target.rlClient = null;
    target.recycleview = null;
    target.progress = null;
    target.swipe = null;
    target.lvNovourcher = null;
  }
}
