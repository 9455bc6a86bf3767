/*
 * Connects the unbind-card screen's layout views to the activity's fields and releases them again.
 * bind looks up each of the five ids in source and casts the view into the matching field of
 * target. unbind sets the same five fields back to null, so the fields hold views only between the
 * two calls.
 */
package disk.micro.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class UnbindCardActivity$$ViewBinder<T extends UnbindCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cardNum, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_cardNum, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_unbind, "field 'tvUnbind'");
    target.tvUnbind = finder.castView(view, R.id.tv_unbind, "field 'tvUnbind'");
    view = finder.findRequiredView(source, R.id.tv_okbind, "field 'tvOkbind'");
    target.tvOkbind = finder.castView(view, R.id.tv_okbind, "field 'tvOkbind'");
  }

  @Override
  public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvCardNum = null;
    target.tvUnbind = null;
    target.tvOkbind = null;
  }
}
