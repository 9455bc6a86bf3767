/*
 * Connects each @Bind-annotated field of MyZalraviaFragment to its view in the inflated layout,
 * and clears those fields again. ButterKnife calls bind with a Finder and a source, which is the
 * object holding the layout. Each field is looked up by its R.id, cast to the field's declared
 * type and assigned directly; this works because the fields are package-private and this class is
 * in the same package. unbind sets all of those fields back to null, so any code that runs after
 * it must expect nulls.
 */
package branovik.zalravia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class MyZalraviaFragment$$ViewBinder<T extends MyZalraviaFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView throws an exception naming the field when the id
   * is missing from the source, and castView throws when the found view is not assignable to the
   * field's type. A layout change therefore fails here at bind time rather than as a later
   * NullPointerException. The local view is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the text used in the error message; it does not affect which view
    // is found.
    view = finder.findRequiredView(source, R.id.profile_image, "field 'profileImage'");
    target.profileImage = finder.castView(view, R.id.profile_image, "field 'profileImage'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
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
    view = finder.findRequiredView(source, R.id.lv_payment, "field 'lvPayment'");
    target.lvPayment = finder.castView(view, R.id.lv_payment, "field 'lvPayment'");
    view = finder.findRequiredView(source, R.id.lv_deliver, "field 'lvDeliver'");
    target.lvDeliver = finder.castView(view, R.id.lv_deliver, "field 'lvDeliver'");
    view = finder.findRequiredView(source, R.id.lv_take_delivery, "field 'lvTakeDelivery'");
    target.lvTakeDelivery = finder.castView(view, R.id.lv_take_delivery, "field 'lvTakeDelivery'");
    view = finder.findRequiredView(source, R.id.img_voucher, "field 'imgVoucher'");
    target.imgVoucher = finder.castView(view, R.id.img_voucher, "field 'imgVoucher'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.rl_answer, "field 'rlAnswer'");
    target.rlAnswer = finder.castView(view, R.id.rl_answer, "field 'rlAnswer'");
    view = finder.findRequiredView(source, R.id.img_agent, "field 'imgAgent'");
    target.imgAgent = finder.castView(view, R.id.img_agent, "field 'imgAgent'");
    view = finder.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = finder.castView(view, R.id.img_more, "field 'imgMore'");
    view = finder.findRequiredView(source, R.id.rl_myagent, "field 'rlMyagent'");
    target.rlMyagent = finder.castView(view, R.id.rl_myagent, "field 'rlMyagent'");
    // The fragment hides this ProgressBar in both the reply and the error callback of its profile
    // request.
    view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
    target.progress = finder.castView(view, R.id.progress, "field 'progress'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    view = finder.findRequiredView(source, R.id.img_deleve, "field 'imgDeleve'");
    target.imgDeleve = finder.castView(view, R.id.img_deleve, "field 'imgDeleve'");
    view = finder.findRequiredView(source, R.id.tv_holdon, "field 'tvHoldon'");
    target.tvHoldon = finder.castView(view, R.id.tv_holdon, "field 'tvHoldon'");
    view = finder.findRequiredView(source, R.id.tv_holdfa, "field 'tvHoldfa'");
    target.tvHoldfa = finder.castView(view, R.id.tv_holdfa, "field 'tvHoldfa'");
    view = finder.findRequiredView(source, R.id.tv_holdfukuan, "field 'tvHoldfukuan'");
    target.tvHoldfukuan = finder.castView(view, R.id.tv_holdfukuan, "field 'tvHoldfukuan'");
  }

  /**
   * Clears every bound reference so the fragment stops holding views once its view is torn down.
   * The fragment's network callbacks null-check fields such as tvPhone, tvHoldon and progress
   * because a reply can arrive after this has run. Any field added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.profileImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.textView = null;
    target.tvBalance = null;
    target.tvAvailableBalance = null;
    target.tvWhthdraw = null;
    target.tvRechager = null;
    target.cardRechager = null;
    target.imgInformation = null;
    target.lvMsg = null;
    target.lvPayment = null;
    target.lvDeliver = null;
    target.lvTakeDelivery = null;
    target.imgVoucher = null;
    target.textView4 = null;
    target.rlAnswer = null;
    target.imgAgent = null;
    target.imgMore = null;
    target.rlMyagent = null;
    target.progress = null;
    target.rlAddress = null;
    target.imgDeleve = null;
    target.tvHoldon = null;
    target.tvHoldfa = null;
    target.tvHoldfukuan = null;
  }
}
