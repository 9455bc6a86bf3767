/*
 * Copies views out of an inflated layout into the view fields of a GuideActivity, and clears those
 * fields again. bind works through every field in turn: it asks the ButterKnife Finder for the
 * view with the matching resource id in source, then casts that view to the field's declared type
 * and assigns it to target. unbind sets the same fields back to null, so the activity stops
 * holding the views. Both methods must cover the same field set, so a field added to the activity
 * with a binding needs a find-and-cast pair in bind and a null line in unbind.
 */
package disk.micro.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * The bound fields have no access modifier, so this class can read and write them only because it
 * is in the same package as GuideActivity. T may be GuideActivity or any subclass of it.
 */
public class GuideActivity$$ViewBinder<T extends disk.micro.ui.activity.home.GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in the error. Binding then stops part way: the fields above stay set and the ones
    // below stay untouched.
    view = finder.findRequiredView(source, R.id.img_selectmoney, "field 'imgSelectmoney'");
    // castView takes its result type from the field on the left, which is ImageView here. If the
    // layout holds a different widget class under this id, binding fails at this pair.
    target.imgSelectmoney = finder.castView(view, R.id.img_selectmoney, "field 'imgSelectmoney'");
    // Rows 1 to 5 each bind four fields in the same order: imgRate, tv, img and lv. Row 4 also
    // binds imgHight between imgRate4 and tv4, matching the order in which the fields are declared
    // in the activity.
    view = finder.findRequiredView(source, R.id.img_rate_1, "field 'imgRate1'");
    target.imgRate1 = finder.castView(view, R.id.img_rate_1, "field 'imgRate1'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img_1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.lv_1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv_1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.img_rate_2, "field 'imgRate2'");
    target.imgRate2 = finder.castView(view, R.id.img_rate_2, "field 'imgRate2'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img2'");
    target.img2 = finder.castView(view, R.id.img_2, "field 'img2'");
    view = finder.findRequiredView(source, R.id.lv_2, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.lv_2, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.img_rate_3, "field 'imgRate3'");
    target.imgRate3 = finder.castView(view, R.id.img_rate_3, "field 'imgRate3'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img3'");
    target.img3 = finder.castView(view, R.id.img_3, "field 'img3'");
    view = finder.findRequiredView(source, R.id.lv_3, "field 'lv3'");
    target.lv3 = finder.castView(view, R.id.lv_3, "field 'lv3'");
    view = finder.findRequiredView(source, R.id.img_rate_4, "field 'imgRate4'");
    target.imgRate4 = finder.castView(view, R.id.img_rate_4, "field 'imgRate4'");
    view = finder.findRequiredView(source, R.id.img_hight, "field 'imgHight'");
    target.imgHight = finder.castView(view, R.id.img_hight, "field 'imgHight'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv4'");
    target.tv4 = finder.castView(view, R.id.tv_4, "field 'tv4'");
    view = finder.findRequiredView(source, R.id.img_4, "field 'img4'");
    target.img4 = finder.castView(view, R.id.img_4, "field 'img4'");
    view = finder.findRequiredView(source, R.id.lv_4, "field 'lv4'");
    target.lv4 = finder.castView(view, R.id.lv_4, "field 'lv4'");
    view = finder.findRequiredView(source, R.id.img_rate_5, "field 'imgRate5'");
    target.imgRate5 = finder.castView(view, R.id.img_rate_5, "field 'imgRate5'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv5'");
    target.tv5 = finder.castView(view, R.id.tv_5, "field 'tv5'");
    view = finder.findRequiredView(source, R.id.img_5, "field 'img5'");
    target.img5 = finder.castView(view, R.id.img_5, "field 'img5'");
    view = finder.findRequiredView(source, R.id.lv_5, "field 'lv5'");
    target.lv5 = finder.castView(view, R.id.lv_5, "field 'lv5'");
    // The remaining pairs bind the guide's overlay layers and highlight images. Ids and field
    // names do not always match in spelling: rl_okbuy binds rlKkbuy and imge_skip binds imgeSkip.
    // When tracing a view, search by its id rather than by the field name.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    target.idStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.img_tengdency, "field 'imgTengdency'");
    target.imgTengdency = finder.castView(view, R.id.img_tengdency, "field 'imgTengdency'");
    view = finder.findRequiredView(source, R.id.rl_market, "field 'rlMarket'");
    target.rlMarket = finder.castView(view, R.id.rl_market, "field 'rlMarket'");
    view = finder.findRequiredView(source, R.id.rl_guide_main, "field 'rlGuide_main'");
    target.rlGuide_main = finder.castView(view, R.id.rl_guide_main, "field 'rlGuide_main'");
    view = finder.findRequiredView(source, R.id.img_hight_3, "field 'imgHight3'");
    target.imgHight3 = finder.castView(view, R.id.img_hight_3, "field 'imgHight3'");
    view = finder.findRequiredView(source, R.id.rl_guide_main_3, "field 'rlGuideMain3'");
    target.rlGuideMain3 = finder.castView(view, R.id.rl_guide_main_3, "field 'rlGuideMain3'");
    view = finder.findRequiredView(source, R.id.img_hight_4, "field 'imgHight4'");
    target.imgHight4 = finder.castView(view, R.id.img_hight_4, "field 'imgHight4'");
    view = finder.findRequiredView(source, R.id.rl_voucher, "field 'rlVoucher'");
    target.rlVoucher = finder.castView(view, R.id.rl_voucher, "field 'rlVoucher'");
    view = finder.findRequiredView(source, R.id.img_hight_5, "field 'imgHight5'");
    target.imgHight5 = finder.castView(view, R.id.img_hight_5, "field 'imgHight5'");
    view = finder.findRequiredView(source, R.id.rl_guide_main_4, "field 'rlGuideMain4'");
    target.rlGuideMain4 = finder.castView(view, R.id.rl_guide_main_4, "field 'rlGuideMain4'");
    view = finder.findRequiredView(source, R.id.img_positionOrder, "field 'imgPositionOrder'");
    target.imgPositionOrder = finder.castView(view, R.id.img_positionOrder, "field 'imgPositionOrder'");
    view = finder.findRequiredView(source, R.id.rl_guide_main_5, "field 'rlGuideMain5'");
    target.rlGuideMain5 = finder.castView(view, R.id.rl_guide_main_5, "field 'rlGuideMain5'");
    view = finder.findRequiredView(source, R.id.img_getVoucher, "field 'imgGetVoucher'");
    target.imgGetVoucher = finder.castView(view, R.id.img_getVoucher, "field 'imgGetVoucher'");
    view = finder.findRequiredView(source, R.id.img_hight_6, "field 'imgHight_6'");
    target.imgHight_6 = finder.castView(view, R.id.img_hight_6, "field 'imgHight_6'");
    view = finder.findRequiredView(source, R.id.imge_skip, "field 'imgeSkip'");
    target.imgeSkip = finder.castView(view, R.id.imge_skip, "field 'imgeSkip'");
    view = finder.findRequiredView(source, R.id.img_hight_three, "field 'imgHight_three'");
    target.imgHight_three = finder.castView(view, R.id.img_hight_three, "field 'imgHight_three'");
    view = finder.findRequiredView(source, R.id.lv_bottom_buy, "field 'lvBottom_buy'");
    target.lvBottom_buy = finder.castView(view, R.id.lv_bottom_buy, "field 'lvBottom_buy'");
    view = finder.findRequiredView(source, R.id.img_hight_buy, "field 'imgHight_buy'");
    target.imgHight_buy = finder.castView(view, R.id.img_hight_buy, "field 'imgHight_buy'");
    view = finder.findRequiredView(source, R.id.img_buy_down, "field 'imgBuy_down'");
    target.imgBuy_down = finder.castView(view, R.id.img_buy_down, "field 'imgBuy_down'");
    view = finder.findRequiredView(source, R.id.img_buy_title, "field 'imgBuy_title'");
    target.imgBuy_title = finder.castView(view, R.id.img_buy_title, "field 'imgBuy_title'");
    view = finder.findRequiredView(source, R.id.img_hight_ok, "field 'imgHight_ok'");
    target.imgHight_ok = finder.castView(view, R.id.img_hight_ok, "field 'imgHight_ok'");
    view = finder.findRequiredView(source, R.id.rl_okbuy, "field 'rlKkbuy'");
    target.rlKkbuy = finder.castView(view, R.id.rl_okbuy, "field 'rlKkbuy'");
    // This is the last of 45 pairs. No pair reads another field, so a new pair could go anywhere,
    // but keeping declaration order lets bind and unbind be checked against each other line by
    // line.
    view = finder.findRequiredView(source, R.id.img_buy_title_guide, "field 'imgBuy_title_guide'");
    target.imgBuy_title_guide = finder.castView(view, R.id.img_buy_title_guide, "field 'imgBuy_title_guide'");
  }

  /**
   * unbind only nulls the fields. It does not remove the click listeners the activity set on these
   * views, and it does not detach the views.
   */
  @Override
  public void unbind(T target) {
    // Once this runs, any callback that reads one of these fields gets null. Unbinding must
    // therefore come after the last code that touches the views.
    target.imgSelectmoney = null;
    target.imgRate1 = null;
    target.tv1 = null;
    target.img1 = null;
    target.lv1 = null;
    target.imgRate2 = null;
    target.tv2 = null;
    target.img2 = null;
    target.lv2 = null;
    target.imgRate3 = null;
    target.tv3 = null;
    target.img3 = null;
    target.lv3 = null;
    target.imgRate4 = null;
    target.imgHight = null;
    target.tv4 = null;
    target.img4 = null;
    target.lv4 = null;
    target.imgRate5 = null;
    target.tv5 = null;
    target.img5 = null;
    target.lv5 = null;
    target.idStickynavlayoutIndicator = null;
    target.imgTengdency = null;
    target.rlMarket = null;
    target.rlGuide_main = null;
    target.imgHight3 = null;
    target.rlGuideMain3 = null;
    target.imgHight4 = null;
    target.rlVoucher = null;
    target.imgHight5 = null;
    target.rlGuideMain4 = null;
    target.imgPositionOrder = null;
    target.rlGuideMain5 = null;
    target.imgGetVoucher = null;
    target.imgHight_6 = null;
    target.imgeSkip = null;
    target.imgHight_three = null;
    target.lvBottom_buy = null;
    target.imgHight_buy = null;
    target.imgBuy_down = null;
    target.imgBuy_title = null;
    target.imgHight_ok = null;
    target.rlKkbuy = null;
    // This clears the last of the same 45 fields assigned in bind.
    target.imgBuy_title_guide = null;
  }
}
