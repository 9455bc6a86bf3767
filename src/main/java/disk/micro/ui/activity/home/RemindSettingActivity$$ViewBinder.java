/*
 * Connects each view of the reminder settings layout to the matching field of a
 * RemindSettingActivity, and later lets go of them. bind looks up each resource id in the source
 * through ButterKnife's Finder, casts the view to the field's declared type and stores it on the
 * target. unbind sets the same fields back to null. A caller runs bind once the layout exists and
 * unbind when the views must no longer be held, so a field added to one list has to be added to
 * the other.
 */
package disk.micro.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * The type parameter is bounded by RemindSettingActivity and the fields are assigned directly
 * rather than through reflection. Every bound field in the activity must therefore be reachable
 * from this package. A private field would stop this class from compiling.
 */
public class RemindSettingActivity$$ViewBinder<T extends RemindSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two calls. findRequiredView looks the id up in source and fails, naming the
   * quoted field, if the layout has no such view. castView then casts the view to the field's
   * type, so a layout view of another class also fails here rather than at first use. The quoted
   * string only labels the error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One local variable serves every lookup. It only carries each result from the find call to
    // the cast call, and nothing reads it after the last pair.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_numhand, "field 'tvNumhand'");
    target.tvNumhand = finder.castView(view, R.id.tv_numhand, "field 'tvNumhand'");
    view = finder.findRequiredView(source, R.id.tv_newPrice, "field 'tvNewPrice'");
    target.tvNewPrice = finder.castView(view, R.id.tv_newPrice, "field 'tvNewPrice'");
    view = finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'");
    target.tvRate = finder.castView(view, R.id.tv_rate, "field 'tvRate'");
    view = finder.findRequiredView(source, R.id.lv_all, "field 'lvAll'");
    target.lvAll = finder.castView(view, R.id.lv_all, "field 'lvAll'");
    view = finder.findRequiredView(source, R.id.ed_1, "field 'ed1'");
    target.ed1 = finder.castView(view, R.id.ed_1, "field 'ed1'");
    view = finder.findRequiredView(source, R.id.tv_money_1, "field 'tvMoney1'");
    target.tvMoney1 = finder.castView(view, R.id.tv_money_1, "field 'tvMoney1'");
    view = finder.findRequiredView(source, R.id.lv_ed_1, "field 'lvEd1'");
    target.lvEd1 = finder.castView(view, R.id.lv_ed_1, "field 'lvEd1'");
    view = finder.findRequiredView(source, R.id.img_open_1, "field 'imgOpen1'");
    target.imgOpen1 = finder.castView(view, R.id.img_open_1, "field 'imgOpen1'");
    view = finder.findRequiredView(source, R.id.img_close_1, "field 'imgClose1'");
    target.imgClose1 = finder.castView(view, R.id.img_close_1, "field 'imgClose1'");
    view = finder.findRequiredView(source, R.id.switch_btn_1, "field 'switchBtn1'");
    target.switchBtn1 = finder.castView(view, R.id.switch_btn_1, "field 'switchBtn1'");
    view = finder.findRequiredView(source, R.id.ed_2, "field 'ed2'");
    target.ed2 = finder.castView(view, R.id.ed_2, "field 'ed2'");
    view = finder.findRequiredView(source, R.id.tv_money_2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money_2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.lv_ed_2, "field 'lvEd2'");
    target.lvEd2 = finder.castView(view, R.id.lv_ed_2, "field 'lvEd2'");
    view = finder.findRequiredView(source, R.id.img_open_2, "field 'imgOpen2'");
    target.imgOpen2 = finder.castView(view, R.id.img_open_2, "field 'imgOpen2'");
    view = finder.findRequiredView(source, R.id.img_close_2, "field 'imgClose2'");
    target.imgClose2 = finder.castView(view, R.id.img_close_2, "field 'imgClose2'");
    view = finder.findRequiredView(source, R.id.switch_btn_2, "field 'switchBtn2'");
    target.switchBtn2 = finder.castView(view, R.id.switch_btn_2, "field 'switchBtn2'");
    view = finder.findRequiredView(source, R.id.ed_3, "field 'ed3'");
    target.ed3 = finder.castView(view, R.id.ed_3, "field 'ed3'");
    view = finder.findRequiredView(source, R.id.tv_money_3, "field 'tvMoney3'");
    target.tvMoney3 = finder.castView(view, R.id.tv_money_3, "field 'tvMoney3'");
    view = finder.findRequiredView(source, R.id.lv_ed_3, "field 'lvEd3'");
    target.lvEd3 = finder.castView(view, R.id.lv_ed_3, "field 'lvEd3'");
    view = finder.findRequiredView(source, R.id.img_open_3, "field 'imgOpen3'");
    target.imgOpen3 = finder.castView(view, R.id.img_open_3, "field 'imgOpen3'");
    view = finder.findRequiredView(source, R.id.img_close_3, "field 'imgClose3'");
    target.imgClose3 = finder.castView(view, R.id.img_close_3, "field 'imgClose3'");
    view = finder.findRequiredView(source, R.id.switch_btn_3, "field 'switchBtn3'");
    target.switchBtn3 = finder.castView(view, R.id.switch_btn_3, "field 'switchBtn3'");
    view = finder.findRequiredView(source, R.id.ed_4, "field 'ed4'");
    target.ed4 = finder.castView(view, R.id.ed_4, "field 'ed4'");
    view = finder.findRequiredView(source, R.id.tv_money_4, "field 'tvMoney4'");
    target.tvMoney4 = finder.castView(view, R.id.tv_money_4, "field 'tvMoney4'");
    view = finder.findRequiredView(source, R.id.lv_ed_4, "field 'lvEd4'");
    target.lvEd4 = finder.castView(view, R.id.lv_ed_4, "field 'lvEd4'");
    view = finder.findRequiredView(source, R.id.img_open_4, "field 'imgOpen4'");
    target.imgOpen4 = finder.castView(view, R.id.img_open_4, "field 'imgOpen4'");
    view = finder.findRequiredView(source, R.id.img_close_4, "field 'imgClose4'");
    target.imgClose4 = finder.castView(view, R.id.img_close_4, "field 'imgClose4'");
    view = finder.findRequiredView(source, R.id.switch_btn_4, "field 'switchBtn4'");
    target.switchBtn4 = finder.castView(view, R.id.switch_btn_4, "field 'switchBtn4'");
    view = finder.findRequiredView(source, R.id.ed_5, "field 'ed5'");
    target.ed5 = finder.castView(view, R.id.ed_5, "field 'ed5'");
    view = finder.findRequiredView(source, R.id.tv_money_5, "field 'tvMoney5'");
    target.tvMoney5 = finder.castView(view, R.id.tv_money_5, "field 'tvMoney5'");
    view = finder.findRequiredView(source, R.id.lv_ed_5, "field 'lvEd5'");
    target.lvEd5 = finder.castView(view, R.id.lv_ed_5, "field 'lvEd5'");
    view = finder.findRequiredView(source, R.id.img_open_5, "field 'imgOpen5'");
    target.imgOpen5 = finder.castView(view, R.id.img_open_5, "field 'imgOpen5'");
    view = finder.findRequiredView(source, R.id.img_close_5, "field 'imgClose5'");
    target.imgClose5 = finder.castView(view, R.id.img_close_5, "field 'imgClose5'");
    view = finder.findRequiredView(source, R.id.switch_btn_5, "field 'switchBtn5'");
    target.switchBtn5 = finder.castView(view, R.id.switch_btn_5, "field 'switchBtn5'");
    // The five tvEd views are bound after all the row groups. Each assignment stands alone, so the
    // order does not change the result. The first missing id does stop binding, though, and every
    // field after it stays unset.
    view = finder.findRequiredView(source, R.id.tv_ed_1, "field 'tvEd1'");
    target.tvEd1 = finder.castView(view, R.id.tv_ed_1, "field 'tvEd1'");
    view = finder.findRequiredView(source, R.id.tv_ed_2, "field 'tvEd2'");
    target.tvEd2 = finder.castView(view, R.id.tv_ed_2, "field 'tvEd2'");
    view = finder.findRequiredView(source, R.id.tv_ed_3, "field 'tvEd3'");
    target.tvEd3 = finder.castView(view, R.id.tv_ed_3, "field 'tvEd3'");
    view = finder.findRequiredView(source, R.id.tv_ed_4, "field 'tvEd4'");
    target.tvEd4 = finder.castView(view, R.id.tv_ed_4, "field 'tvEd4'");
    view = finder.findRequiredView(source, R.id.tv_ed_5, "field 'tvEd5'");
    target.tvEd5 = finder.castView(view, R.id.tv_ed_5, "field 'tvEd5'");
  }

  /**
   * Clears exactly the 42 fields that bind assigns, so afterwards the activity holds no view
   * references, and code that touches these fields sees null. A binding added to bind without a
   * matching line here leaves that view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvNumhand = null;
    target.tvNewPrice = null;
    target.tvRate = null;
    target.lvAll = null;
    target.ed1 = null;
    target.tvMoney1 = null;
    target.lvEd1 = null;
    target.imgOpen1 = null;
    target.imgClose1 = null;
    target.switchBtn1 = null;
    target.ed2 = null;
    target.tvMoney2 = null;
    target.lvEd2 = null;
    target.imgOpen2 = null;
    target.imgClose2 = null;
    target.switchBtn2 = null;
    target.ed3 = null;
    target.tvMoney3 = null;
    target.lvEd3 = null;
    target.imgOpen3 = null;
    target.imgClose3 = null;
    target.switchBtn3 = null;
    target.ed4 = null;
    target.tvMoney4 = null;
    target.lvEd4 = null;
    target.imgOpen4 = null;
    target.imgClose4 = null;
    target.switchBtn4 = null;
    target.ed5 = null;
    target.tvMoney5 = null;
    target.lvEd5 = null;
    target.imgOpen5 = null;
    target.imgClose5 = null;
    target.switchBtn5 = null;
    target.tvEd1 = null;
    target.tvEd2 = null;
    target.tvEd3 = null;
    target.tvEd4 = null;
    target.tvEd5 = null;
  }
}
