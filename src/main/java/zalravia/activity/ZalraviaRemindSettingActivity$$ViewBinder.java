/*
 * Copies the activity's view references out of an inflated layout and clears them again, following
 * ButterKnife's ViewBinder contract. bind looks up twenty-one ids in source through finder and
 * stores each cast view in the matching field of target. unbind sets those same twenty-one fields
 * back to null. The two methods are kept in step field for field, so a view added to the activity
 * needs a line in both.
 */
package zalravia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * The type parameter lets this binder also serve subclasses of the activity. It writes the fields
 * directly, so they must stay non-private and the binder must stay in the same package as the
 * activity.
 */
public class ZalraviaRemindSettingActivity$$ViewBinder<T extends ZalraviaRemindSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. findRequiredView fails when an id is absent,
   * and the quoted string names the field in that error. castView converts to the field's declared
   * type, so a layout widget of another class fails here at bind time rather than at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // view is a scratch variable reused for every lookup. Each pair of lines finds by id, then
    // casts and assigns.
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
    view = finder.findRequiredView(source, R.id.tv_ed_1, "field 'tvEd1'");
    target.tvEd1 = finder.castView(view, R.id.tv_ed_1, "field 'tvEd1'");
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
    view = finder.findRequiredView(source, R.id.tv_ed_2, "field 'tvEd2'");
    target.tvEd2 = finder.castView(view, R.id.tv_ed_2, "field 'tvEd2'");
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
  }

  /**
   * Nulls every bound field so the activity no longer holds the views after unbinding. The views
   * themselves, and any listeners set on them, are not touched.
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
    target.tvEd1 = null;
    target.tvMoney1 = null;
    target.lvEd1 = null;
    target.imgOpen1 = null;
    target.imgClose1 = null;
    target.switchBtn1 = null;
    target.ed2 = null;
    target.tvEd2 = null;
    target.tvMoney2 = null;
    target.lvEd2 = null;
    target.imgOpen2 = null;
    target.imgClose2 = null;
    target.switchBtn2 = null;
  }
}
