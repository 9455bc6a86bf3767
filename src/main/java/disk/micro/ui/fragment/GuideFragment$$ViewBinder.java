/*
 * Binds GuideFragment's six view fields from a layout source and clears them again. bind looks up
 * each id with findRequiredView, which fails with the given field description when the view is
 * absent, and castView converts the view to the field's declared type. unbind sets the same six
 * fields to null, so the fragment no longer holds the old views.
 */
package disk.micro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, and a missing id throws at that point, so fields after it stay
    // unset.
    view = finder.findRequiredView(source, R.id.img_guide, "field 'imgGuide'");
    target.imgGuide = finder.castView(view, R.id.img_guide, "field 'imgGuide'");
    view = finder.findRequiredView(source, R.id.tv_oldcar, "field 'tvOldcar'");
    target.tvOldcar = finder.castView(view, R.id.tv_oldcar, "field 'tvOldcar'");
    view = finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'");
    target.tvNew = finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view = finder.findRequiredView(source, R.id.lv_button, "field 'lvButton'");
    target.lvButton = finder.castView(view, R.id.lv_button, "field 'lvButton'");
    view = finder.findRequiredView(source, R.id.rl_l, "field 'rlL'");
    target.rlL = finder.castView(view, R.id.rl_l, "field 'rlL'");
    view = finder.findRequiredView(source, R.id.lv_start, "field 'lvStart'");
    target.lvStart = finder.castView(view, R.id.lv_start, "field 'lvStart'");
  }

  @Override public void unbind(T target) {
    target.imgGuide = null;
    target.tvOldcar = null;
    target.tvNew = null;
    target.lvButton = null;
    target.rlL = null;
    target.lvStart = null;
  }
}
