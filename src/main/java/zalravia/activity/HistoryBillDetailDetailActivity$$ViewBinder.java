/*
 * Copies views from the inflated activity layout into the activity's fields, and clears them
 * again. bind looks up each id through the Finder and then casts the result to the field's
 * declared type. The Finder reports a missing id using the quoted field name. unbind nulls the
 * same fields so the activity stops holding the views. Every field assigned in bind is cleared in
 * unbind, so a field added to or removed from one method has to change in the other as well.
 */
package zalravia.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * Typed on any subclass of HistoryBillDetailDetailActivity, because it only writes fields declared
 * in that class, and those fields are package-visible so this class in the same package can assign
 * them.
 */
public class HistoryBillDetailDetailActivity$$ViewBinder<T extends HistoryBillDetailDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for the ids, and target receives the views. The
   * single local view is reused, so each field follows the same pattern: find the view by id, then
   * cast it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here must exist in zalravia_activity_historybilldetail. The quoted field name appears
    // only in the failure message.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    // castView converts the found view to the field's type, here a LinearLayout. If the layout
    // uses a different view class under lv_back, binding fails at this step with the field name in
    // the message, not later when the field is used.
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
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    // cardview is the field whose click listener in the activity opens the product screen, so this
    // id must stay clickable in the layout.
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
    view = finder.findRequiredView(source, R.id.tv_proName, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_proName, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_positionmoney, "field 'tvPositionmoney'");
    target.tvPositionmoney = finder.castView(view, R.id.tv_positionmoney, "field 'tvPositionmoney'");
    view = finder.findRequiredView(source, R.id.tv_nowmoney, "field 'tvNowmoney'");
    target.tvNowmoney = finder.castView(view, R.id.tv_nowmoney, "field 'tvNowmoney'");
    view = finder.findRequiredView(source, R.id.tv_orderprice, "field 'tvOrderprice'");
    target.tvOrderprice = finder.castView(view, R.id.tv_orderprice, "field 'tvOrderprice'");
    view = finder.findRequiredView(source, R.id.tv_unsubscribeprice, "field 'tvUnsubscribeprice'");
    target.tvUnsubscribeprice = finder.castView(view, R.id.tv_unsubscribeprice, "field 'tvUnsubscribeprice'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'tvProfit'");
    target.tvProfit = finder.castView(view, R.id.tv_profit, "field 'tvProfit'");
    view = finder.findRequiredView(source, R.id.tv_numhand, "field 'tvNumhand'");
    target.tvNumhand = finder.castView(view, R.id.tv_numhand, "field 'tvNumhand'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    // The field keeps the layout id's own name, textView11. Renaming either the id or the field
    // means changing both the lookup here and the @Bind annotation in the activity.
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    view = finder.findRequiredView(source, R.id.tv_risedrop, "field 'tvRisedrop'");
    target.tvRisedrop = finder.castView(view, R.id.tv_risedrop, "field 'tvRisedrop'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tv_handlingCharge, "field 'tvHandlingCharge'");
    target.tvHandlingCharge = finder.castView(view, R.id.tv_handlingCharge, "field 'tvHandlingCharge'");
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
    // This is the last lookup. It covers twenty-three ids in all, each matching one @Bind field in
    // the activity.
    target.tvPaytype = finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
  }

  /**
   * Nulls every bound field, in the same order as bind. After this call, any code in the activity
   * that touches these fields gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.lvRight = null;
    target.rlTitleAll = null;
    target.imgPro = null;
    target.cardview = null;
    target.tvProName = null;
    target.tvCountry = null;
    target.tvMoney = null;
    target.rlTop = null;
    target.tvOrderNum = null;
    target.tvPositionmoney = null;
    target.tvNowmoney = null;
    target.tvOrderprice = null;
    target.tvUnsubscribeprice = null;
    target.tvProfit = null;
    target.tvNumhand = null;
    target.textView11 = null;
    target.tvRisedrop = null;
    target.tvCash = null;
    target.tvHandlingCharge = null;
    target.tvPaytype = null;
  }
}
