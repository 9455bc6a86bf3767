/*
 * Implements ButterKnife's ViewBinder for AboutUsActivity: bind finds seven views by id in the
 * source and stores each in the matching activity field, and unbind sets all seven fields back to
 * null so the activity stops holding those views.
 */
package disk.micro.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description such as "field 'lvBack'", which findRequiredView puts into
    // the exception it throws if the id is missing from the source.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    // castView converts the found view to the field's declared type, here LinearLayout, and fails
    // with the same description if the view is of another type.
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_aboutkujin, "field 'rlAboutkujin'");
    target.rlAboutkujin = finder.castView(view, R.id.rl_aboutkujin, "field 'rlAboutkujin'");
    view = finder.findRequiredView(source, R.id.rl_risk, "field 'rlRisk'");
    target.rlRisk = finder.castView(view, R.id.rl_risk, "field 'rlRisk'");
    view = finder.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback'");
    target.rlFeedback = finder.castView(view, R.id.rl_feedback, "field 'rlFeedback'");
    view = finder.findRequiredView(source, R.id.tv_versionName, "field 'tvVersionName'");
    target.tvVersionName = finder.castView(view, R.id.tv_versionName, "field 'tvVersionName'");
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'");
  }

  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.rlAboutkujin = null;
    target.rlRisk = null;
    target.rlFeedback = null;
    target.tvVersionName = null;
    target.imgLogo = null;
  }
}
