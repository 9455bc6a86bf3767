/*
 * Connects MainActivity's bottom-bar and content views to their layout ids, and detaches them
 * again. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. unbind nulls the same fourteen fields, so once it has run no
 * activity code can rely on them being set.
 */
package disk.micro.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * has another type; the quoted field name is what those errors report. Each field therefore gets
   * a non-null view of its declared type, or binding stops at the first failure and the later
   * fields stay unset.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.img_market, "field 'imgMarket'");
    target.imgMarket = (ImageView) finder.castView(view, R.id.img_market, "field 'imgMarket'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'tvMarket'");
    target.tvMarket = (TextView) finder.castView(view, R.id.tv_market, "field 'tvMarket'");
    view = finder.findRequiredView(source, R.id.img_position, "field 'imgPosition'");
    target.imgPosition = (ImageView) finder.castView(view, R.id.img_position, "field 'imgPosition'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = (TextView) finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = (ImageView) finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.img_my, "field 'imgMy'");
    target.imgMy = (ImageView) finder.castView(view, R.id.img_my, "field 'imgMy'");
    view = finder.findRequiredView(source, R.id.tv_my, "field 'tvMy'");
    target.tvMy = (TextView) finder.castView(view, R.id.tv_my, "field 'tvMy'");
    view = finder.findRequiredView(source, R.id.lv_market, "field 'lvMarket'");
    target.lvMarket = (LinearLayout) finder.castView(view, R.id.lv_market, "field 'lvMarket'");
    view = finder.findRequiredView(source, R.id.lv_position, "field 'lvPosition'");
    target.lvPosition = (LinearLayout) finder.castView(view, R.id.lv_position, "field 'lvPosition'");
    view = finder.findRequiredView(source, R.id.lv_message, "field 'lvMessage'");
    target.lvMessage = (LinearLayout) finder.castView(view, R.id.lv_message, "field 'lvMessage'");
    view = finder.findRequiredView(source, R.id.lv_my, "field 'lvMy'");
    target.lvMy = (LinearLayout) finder.castView(view, R.id.lv_my, "field 'lvMy'");
    view = finder.findRequiredView(source, R.id.tv_hasVourcher, "field 'tvHasVourcher'");
    target.tvHasVourcher = (TextView) finder.castView(view, R.id.tv_hasVourcher, "field 'tvHasVourcher'");
  }

  /**
   * Clears exactly the set of fields assigned in bind. A field added to bind must also be added
   * here, or the activity keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.imgMarket = null;
    target.tvMarket = null;
    target.imgPosition = null;
    target.tvPosition = null;
    target.imgMessage = null;
    target.tvMessage = null;
    target.imgMy = null;
    target.tvMy = null;
    target.lvMarket = null;
    target.lvPosition = null;
    target.lvMessage = null;
    target.lvMy = null;
    target.tvHasVourcher = null;
  }
}
