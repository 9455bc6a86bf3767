/*
 * Connects the main activity's tab views to its fields. bind looks up each required view id in the
 * source, casts it to the field's type and assigns it to the matching field of the target. unbind
 * clears the same fields. ButterKnife calls bind when the activity's layout is bound and unbind
 * when it is released. The field list here must therefore stay in step with the @Bind fields in
 * NewBranovikZalraviaMainActivity.
 */
package zalravia;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class NewBranovikZalraviaMainActivity$$ViewBinder<T extends NewBranovikZalraviaMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single view local is reused for every lookup. Each pair of lines finds one view and
   * assigns it, in the same order the fields are declared in the activity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // bound layout, so every id here must exist in it.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    // castView casts to the field's declared type, here FrameLayout. A view of another type makes
    // the cast fail, and the error carries the same field description.
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
    target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
    view = finder.findRequiredView(source, R.id.tv_main, "field 'tvMain'");
    target.tvMain = finder.castView(view, R.id.tv_main, "field 'tvMain'");
    view = finder.findRequiredView(source, R.id.lv_main, "field 'lvMain'");
    target.lvMain = finder.castView(view, R.id.lv_main, "field 'lvMain'");
    view = finder.findRequiredView(source, R.id.img_purchaseOrder, "field 'imgPurchaseOrder'");
    target.imgPurchaseOrder = finder.castView(view, R.id.img_purchaseOrder, "field 'imgPurchaseOrder'");
    view = finder.findRequiredView(source, R.id.tv_purchaseOrder, "field 'tvPurchaseOrder'");
    target.tvPurchaseOrder = finder.castView(view, R.id.tv_purchaseOrder, "field 'tvPurchaseOrder'");
    view = finder.findRequiredView(source, R.id.lv_purchaseOrder, "field 'lvPurchaseOrder'");
    target.lvPurchaseOrder = finder.castView(view, R.id.lv_purchaseOrder, "field 'lvPurchaseOrder'");
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.img_shopcart, "field 'imgShopcart'");
    target.imgShopcart = finder.castView(view, R.id.img_shopcart, "field 'imgShopcart'");
    view = finder.findRequiredView(source, R.id.tv_shopcart, "field 'tvShopcart'");
    target.tvShopcart = finder.castView(view, R.id.tv_shopcart, "field 'tvShopcart'");
    view = finder.findRequiredView(source, R.id.lv_shopcart, "field 'lvShopcart'");
    target.lvShopcart = finder.castView(view, R.id.lv_shopcart, "field 'lvShopcart'");
    view = finder.findRequiredView(source, R.id.img_my, "field 'imgMy'");
    target.imgMy = finder.castView(view, R.id.img_my, "field 'imgMy'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'");
    target.tvMy = finder.castView(view, R.id.tv_my, "field 'tvMy'");
    view = finder.findRequiredView(source, R.id.lv_my, "field 'lvMy'");
    target.lvMy = finder.castView(view, R.id.lv_my, "field 'lvMy'");
    // tv_hasVourcher is bound after the five icon/label/row triples. It is required like the
    // others, so the layout must contain it.
    view = finder.findRequiredView(source, R.id.tv_hasVourcher, "field 'tvHasVourcher'");
    target.tvHasVourcher = finder.castView(view, R.id.tv_hasVourcher, "field 'tvHasVourcher'");
  }

  /**
   * Nulls the seventeen view fields set by bind, so the target no longer holds references to views
   * of the released layout. Using any of them before a new bind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.imgMain = null;
    target.tvMain = null;
    target.lvMain = null;
    target.imgPurchaseOrder = null;
    target.tvPurchaseOrder = null;
    target.lvPurchaseOrder = null;
    target.imgMessage = null;
    target.tvMessage = null;
    target.lvMessage = null;
    target.imgShopcart = null;
    target.tvShopcart = null;
    target.lvShopcart = null;
    target.imgMy = null;
    target.tvMy = null;
    target.lvMy = null;
    target.tvHasVourcher = null;
  }
}
