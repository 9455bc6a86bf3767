/*
 * Copies views out of an inflated layout into the fields of a MyZalraviaNewFragment and later
 * clears them. bind looks up each required id in source through the Finder, casts the view to the
 * field's declared type and stores it on target; unbind sets the same fields back to null so the
 * fragment stops holding views once its layout is gone. The two methods must list the same fields,
 * and bind must run before the fragment reads any of them.
 */
package zalravia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass, because it only writes
 * fields that T inherits.
 */
public class MyZalraviaNewFragment$$ViewBinder<T extends zalravia.fragment.MyZalraviaNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills every field in one pass. A missing id makes findRequiredView fail with the quoted field
   * label instead of leaving a field null, so every id listed here must exist in the layout the
   * fragment inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the label used in the failure message; for example, "field
    // 'profileImage'" names the field that could not be filled.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    // castView converts the view to the target field's type, CircleImageView here. A layout
    // element of another class fails at this point with the same label.
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // The field is declared as NumberAnimTextView, so the element with this id must be that class
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.tv_availableBalance, "field 'tvAvailableBalance'");
    target.tvAvailableBalance = finder.castView(view, R.id.tv_availableBalance, "field 'tvAvailableBalance'");
    view = finder.findRequiredView(source, R.id.tv_whthdraw, "field 'tvWhthdraw'");
    target.tvWhthdraw = finder.castView(view, R.id.tv_whthdraw, "field 'tvWhthdraw'");
    view = finder.findRequiredView(source, R.id.tv_rechager, "field 'tvRechager'");
    target.tvRechager = finder.castView(view, R.id.tv_rechager, "field 'tvRechager'");
    view = finder.findRequiredView(source, R.id.card_rechager, "field 'cardRechager'");
    target.cardRechager = finder.castView(view, R.id.card_rechager, "field 'cardRechager'");
    view = finder.findRequiredView(source, R.id.img_information, "field 'imgInformation'");
    target.imgInformation = finder.castView(view, R.id.img_information, "field 'imgInformation'");
    view = finder.findRequiredView(source, R.id.lv_msg, "field 'lvMsg'");
    target.lvMsg = finder.castView(view, R.id.lv_msg, "field 'lvMsg'");
    view = finder.findRequiredView(source, R.id.img_position, "field 'imgPosition'");
    target.imgPosition = finder.castView(view, R.id.img_position, "field 'imgPosition'");
    // The rl_ fields are the clickable rows that the fragment's setListener wires to its onClick,
    // so the ids here and the cases there must stay in step.
    view = finder.findRequiredView(source, R.id.rl_myposition, "field 'rlMyposition'");
    target.rlMyposition = finder.castView(view, R.id.rl_myposition, "field 'rlMyposition'");
    view = finder.findRequiredView(source, R.id.img_voucher, "field 'imgVoucher'");
    target.imgVoucher = finder.castView(view, R.id.img_voucher, "field 'imgVoucher'");
    view = finder.findRequiredView(source, R.id.rl_myvoucher, "field 'rlMyvoucher'");
    target.rlMyvoucher = finder.castView(view, R.id.rl_myvoucher, "field 'rlMyvoucher'");
    view = finder.findRequiredView(source, R.id.img_agent_3, "field 'imgAgent3'");
    target.imgAgent3 = finder.castView(view, R.id.img_agent_3, "field 'imgAgent3'");
    view = finder.findRequiredView(source, R.id.tv_allmoney, "field 'tvAllmoney'");
    target.tvAllmoney = finder.castView(view, R.id.tv_allmoney, "field 'tvAllmoney'");
    view = finder.findRequiredView(source, R.id.rl_myallasset, "field 'rlMyallasset'");
    target.rlMyallasset = finder.castView(view, R.id.rl_myallasset, "field 'rlMyallasset'");
    view = finder.findRequiredView(source, R.id.img_agent_2, "field 'imgAgent2'");
    target.imgAgent2 = finder.castView(view, R.id.img_agent_2, "field 'imgAgent2'");
    view = finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'");
    target.rlHistory = finder.castView(view, R.id.rl_history, "field 'rlHistory'");
    view = finder.findRequiredView(source, R.id.img_agent_4, "field 'imgAgent4'");
    target.imgAgent4 = finder.castView(view, R.id.img_agent_4, "field 'imgAgent4'");
    view = finder.findRequiredView(source, R.id.rl_detailofincome, "field 'rlDetailofincome'");
    target.rlDetailofincome = finder.castView(view, R.id.rl_detailofincome, "field 'rlDetailofincome'");
    view = finder.findRequiredView(source, R.id.rl_onlineservice, "field 'rlOnlineservice'");
    target.rlOnlineservice = finder.castView(view, R.id.rl_onlineservice, "field 'rlOnlineservice'");
    view = finder.findRequiredView(source, R.id.img_agent_6, "field 'imgAgent6'");
    target.imgAgent6 = finder.castView(view, R.id.img_agent_6, "field 'imgAgent6'");
    view = finder.findRequiredView(source, R.id.rl_newuser, "field 'rlNewuser'");
    target.rlNewuser = finder.castView(view, R.id.rl_newuser, "field 'rlNewuser'");
    view = finder.findRequiredView(source, R.id.img_agent_5, "field 'imgAgent5'");
    target.imgAgent5 = finder.castView(view, R.id.img_agent_5, "field 'imgAgent5'");
    view = finder.findRequiredView(source, R.id.rl_aboutOur, "field 'rlAboutOur'");
    target.rlAboutOur = finder.castView(view, R.id.rl_aboutOur, "field 'rlAboutOur'");
    view = finder.findRequiredView(source, R.id.rl_voucherNum, "field 'rlVoucherNum'");
    target.rlVoucherNum = finder.castView(view, R.id.rl_voucherNum, "field 'rlVoucherNum'");
    view = finder.findRequiredView(source, R.id.tv_numVoucher, "field 'tvNumVoucher'");
    target.tvNumVoucher = finder.castView(view, R.id.tv_numVoucher, "field 'tvNumVoucher'");
    // viewView is declared as a plain View, so the found view is stored as is and no cast is
    // needed.
    view = finder.findRequiredView(source, R.id.view_view, "field 'viewView'");
    target.viewView = view;
    view = finder.findRequiredView(source, R.id.rl_update, "field 'rlUpdate'");
    target.rlUpdate = finder.castView(view, R.id.rl_update, "field 'rlUpdate'");
    // progress must be a ProgressBar, which the fragment shows while cached profile data is
    // applied and hides when the profile request ends.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.img_first_voucher, "field 'imgFirst_voucher'");
    target.imgFirst_voucher = finder.castView(view, R.id.img_first_voucher, "field 'imgFirst_voucher'");
  }

  /**
   * Nulls every field that bind filled, in the same order. Any network callback that finishes
   * after this sees null fields, which is why the fragment checks several views for null before it
   * writes to them.
   */
  @Override public void unbind(T target) {
    target.profileImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBalance = null;
    target.tvAvailableBalance = null;
    target.tvWhthdraw = null;
    target.tvRechager = null;
    target.cardRechager = null;
    target.imgInformation = null;
    target.lvMsg = null;
    target.imgPosition = null;
    target.rlMyposition = null;
    target.imgVoucher = null;
    target.rlMyvoucher = null;
    target.imgAgent3 = null;
    target.tvAllmoney = null;
    target.rlMyallasset = null;
    target.imgAgent2 = null;
    target.rlHistory = null;
    target.imgAgent4 = null;
    target.rlDetailofincome = null;
    target.rlOnlineservice = null;
    target.imgAgent6 = null;
    target.rlNewuser = null;
    target.imgAgent5 = null;
    target.rlAboutOur = null;
    target.rlVoucherNum = null;
    target.tvNumVoucher = null;
    target.viewView = null;
    target.rlUpdate = null;
    target.progress = null;
    target.rlAddress = null;
    target.imgFirst_voucher = null;
  }
}
