/*
 * Connects the recharge screen's six views to the activity's fields: the back container, title,
 * right text, step text, instruction image and code image. bind resolves each id in source through
 * findRequiredView, which throws with the quoted field name if the id is missing, then casts the
 * view into the field's type. unbind resets all six fields to null.
 */
package disk.micro.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class WeixinPayActivity$$ViewBinder<T extends WeixinPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_step, "field 'tvStep'");
    target.tvStep = finder.castView(view, R.id.tv_step, "field 'tvStep'");
    view = finder.findRequiredView(source, R.id.img_recharge, "field 'imgRecharge'");
    target.imgRecharge = finder.castView(view, R.id.img_recharge, "field 'imgRecharge'");
    view = finder.findRequiredView(source, R.id.img_twocode, "field 'imgTwocode'");
    target.imgTwocode = finder.castView(view, R.id.img_twocode, "field 'imgTwocode'");
  }

  /**
   * Clears exactly the fields bind filled, leaving the target without view references.
   */
  @Override
  public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvStep = null;
    target.imgRecharge = null;
    target.imgTwocode = null;
  }
}
