/*
 * Connects ThisBillDetailActivity's view fields to the views in its layout through ButterKnife.
 * bind looks up each id in the source, casts the view to the field's type and stores it directly
 * in the target's field. unbind sets the same fields back to null. Both methods must cover the
 * same fields. Each field bound here must exist on the activity and be non-private, because this
 * code writes to it directly.
 */
package disk.micro.ui.activity.postion;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * 本单
 */
public class ThisBillDetailActivity$$ViewBinder<T extends ThisBillDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so an id missing from the layout makes the bind
   * throw, with a message built from the description string. Fields listed after that point are
   * never set. The shared local variable view only carries each result from lookup to cast. Each
   * pair of lines stands alone, so their order does not matter.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the text used in error messages. Keep it in step with the field
    // name when a field is renamed.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
    view = finder.findRequiredView(source, R.id.rl_titleAll, "field 'rlTitleAll'");
    target.rlTitleAll = finder.castView(view, R.id.rl_titleAll, "field 'rlTitleAll'");
    view = finder.findRequiredView(source, R.id.img_pro, "field 'imgPro'");
    target.imgPro = finder.castView(view, R.id.img_pro, "field 'imgPro'");
    // cardview is the only CardView field. The activity uses it as the click target that opens the
    // market screen for this product.
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_getentity, "field 'tvGetentity'");
    target.tvGetentity = finder.castView(view, R.id.tv_getentity, "field 'tvGetentity'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_positionmoney, "field 'tvPositionmoney'");
    target.tvPositionmoney = finder.castView(view, R.id.tv_positionmoney, "field 'tvPositionmoney'");
    view = finder.findRequiredView(source, R.id.tv_nowmoney, "field 'tvNowmoney'");
    target.tvNowmoney = finder.castView(view, R.id.tv_nowmoney, "field 'tvNowmoney'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tv_numhand, "field 'tvNumhand'");
    target.tvNumhand = finder.castView(view, R.id.tv_numhand, "field 'tvNumhand'");
    view = finder.findRequiredView(source, R.id.tv_risedrop, "field 'tvRisedrop'");
    target.tvRisedrop = finder.castView(view, R.id.tv_risedrop, "field 'tvRisedrop'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tv_handlingCharge, "field 'tvHandlingCharge'");
    target.tvHandlingCharge = finder.castView(view, R.id.tv_handlingCharge, "field 'tvHandlingCharge'");
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
    target.tvPaytype = finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
    // img_subtraction, img_puls, img_minus and img_plus are the stop-loss and take-profit step
    // buttons. The activity swaps their backgrounds between enabled and greyed icons as the values
    // change.
    view = finder.findRequiredView(source, R.id.img_subtraction, "field 'imgSubtraction'");
    target.imgSubtraction = finder.castView(view, R.id.img_subtraction, "field 'imgSubtraction'");
    // tv_data and tv_profitdata hold the stop-loss and take-profit text that the activity steps,
    // reads back and sends on save. The views right after them show or hide the percent sign.
    view = finder.findRequiredView(source, R.id.tv_data, "field 'tvData'");
    target.tvData = finder.castView(view, R.id.tv_data, "field 'tvData'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    view = finder.findRequiredView(source, R.id.img_puls, "field 'imgPuls'");
    target.imgPuls = finder.castView(view, R.id.img_puls, "field 'imgPuls'");
    view = finder.findRequiredView(source, R.id.img_minus, "field 'imgMinus'");
    target.imgMinus = finder.castView(view, R.id.img_minus, "field 'imgMinus'");
    view = finder.findRequiredView(source, R.id.tv_profitdata, "field 'tvProfitdata'");
    target.tvProfitdata = finder.castView(view, R.id.tv_profitdata, "field 'tvProfitdata'");
    view = finder.findRequiredView(source, R.id.tv_percentLoss, "field 'tvPercentLoss'");
    target.tvPercentLoss = finder.castView(view, R.id.tv_percentLoss, "field 'tvPercentLoss'");
    view = finder.findRequiredView(source, R.id.img_plus, "field 'imgPlus'");
    target.imgPlus = finder.castView(view, R.id.img_plus, "field 'imgPlus'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tv_proName, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_proName, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_positiontime, "field 'tvPositiontime'");
    target.tvPositiontime = finder.castView(view, R.id.tv_positiontime, "field 'tvPositiontime'");
  }

  /**
   * Clears all 31 fields assigned in bind, so the activity drops its view references once unbound.
   * Any field added to bind must also be cleared here, or it keeps pointing at the old views.
   */
  @Override
  public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.lvRight = null;
    target.rlTitleAll = null;
    target.imgPro = null;
    target.cardview = null;
    target.tvMoney = null;
    target.tvGetentity = null;
    target.tvOrderNum = null;
    target.tvPositionmoney = null;
    target.tvNowmoney = null;
    target.tvProfit = null;
    target.tvNumhand = null;
    target.tvRisedrop = null;
    target.tvCash = null;
    target.tvHandlingCharge = null;
    target.tvPaytype = null;
    target.imgSubtraction = null;
    target.tvData = null;
    target.tvPercent = null;
    target.imgPuls = null;
    target.imgMinus = null;
    target.tvProfitdata = null;
    target.tvPercentLoss = null;
    target.imgPlus = null;
    target.tvSave = null;
    target.rlTop = null;
    target.tvCountry = null;
    target.tvProName = null;
    target.tvPositiontime = null;
  }
}
