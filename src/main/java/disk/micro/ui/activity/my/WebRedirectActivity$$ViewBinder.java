/*
 * Connects the web screen's seven views to the activity's fields: the action bar's left,
 * second-left, title and right items, the root layout, the web view and the progress bar. bind
 * finds each id in source and casts it into the field's declared type, so the layout's views must
 * be an ImageView, TextView, RelativeLayout, MyWebView or ProgressBar as each field expects.
 * unbind clears all seven fields to null afterwards.
 */
package disk.micro.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.MyWebView;

public class WebRedirectActivity$$ViewBinder<T extends WebRedirectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes findRequiredView throw, with the quoted field
    // description in the message.
    view = finder.findRequiredView(source, R.id.actionbar_left, "field 'actionbarLeft'");
    target.actionbarLeft = finder.castView(view, R.id.actionbar_left, "field 'actionbarLeft'");
    view = finder.findRequiredView(source, R.id.actionbar_left_second, "field 'actionbarLeftSecond'");
    target.actionbarLeftSecond = finder.castView(view, R.id.actionbar_left_second, "field 'actionbarLeftSecond'");
    view = finder.findRequiredView(source, R.id.actionbar_title, "field 'actionbarTitle'");
    target.actionbarTitle = finder.castView(view, R.id.actionbar_title, "field 'actionbarTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_right, "field 'actionbarRight'");
    target.actionbarRight = finder.castView(view, R.id.actionbar_right, "field 'actionbarRight'");
    view = finder.findRequiredView(source, R.id.myrootview, "field 'myrootview'");
    target.myrootview = finder.castView(view, R.id.myrootview, "field 'myrootview'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the target's references to the layout's views once unbinding is
    // requested.
    target.actionbarLeft = null;
    target.actionbarLeftSecond = null;
    target.actionbarTitle = null;
    target.actionbarRight = null;
    target.myrootview = null;
    target.webview = null;
    target.progress = null;
  }
}
