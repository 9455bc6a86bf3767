/*
 * Binds the voucher screen's five views by resource id into the activity's fields, and clears them
 * again on unbind. bind looks up each id in the source and casts it to the field's declared type.
 * unbind sets every field back to null so the views are no longer referenced.
 */
package zalravia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class ZalraviaVoucherActivity$$ViewBinder<T extends ZalraviaVoucherActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id makes the finder fail with the quoted field name. The
   * layout's ids must match these five.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.lv_tips, "field 'lvTips'");
    target.lvTips = finder.castView(view, R.id.lv_tips, "field 'lvTips'");
  }

  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.recycleview = null;
    target.lvTips = null;
  }
}
