/*
 * Finds each of the seven views that CloseAnAccountAdapter.ViewHolder declares inside a row and
 * stores them in the holder's fields, and later clears those fields. bind must run before any
 * field is read, and unbind leaves every field null.
 */
package branovik.zalravia.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class CloseAnAccountAdapter$ViewHolder$$ViewBinder<T extends CloseAnAccountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the row, and the quoted field name appears in
   * that error. castView then casts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_pro, "field 'imgPro'");
    target.imgPro = finder.castView(view, R.id.img_pro, "field 'imgPro'");
    view = finder.findRequiredView(source, R.id.tv_protitle, "field 'tvProtitle'");
    target.tvProtitle = finder.castView(view, R.id.tv_protitle, "field 'tvProtitle'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_customs, "field 'tvCustoms'");
    target.tvCustoms = finder.castView(view, R.id.tv_customs, "field 'tvCustoms'");
    view = finder.findRequiredView(source, R.id.lv_itemDetail, "field 'lvItemDetail'");
    target.lvItemDetail = finder.castView(view, R.id.lv_itemDetail, "field 'lvItemDetail'");
    view = finder.findRequiredView(source, R.id.tv_proNum, "field 'tvProNum'");
    target.tvProNum = finder.castView(view, R.id.tv_proNum, "field 'tvProNum'");
  }

  /**
   * Nulls every bound field so the holder keeps no reference to the row's views.
   */
  @Override public void unbind(T target) {
    target.imgPro = null;
    target.tvProtitle = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.tvCustoms = null;
    target.lvItemDetail = null;
    target.tvProNum = null;
  }
}
