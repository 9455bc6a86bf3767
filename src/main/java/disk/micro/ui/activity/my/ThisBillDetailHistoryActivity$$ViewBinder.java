/*
 * Wires the activity's view fields to the views of its layout for ButterKnife. bind looks up each
 * of the 18 ids in the source and stores the cast view in the matching field of the target. unbind
 * sets the same 18 fields back to null. The fields must be bound before the activity reads them,
 * and after unbind they are null again.
 */
package disk.micro.ui.activity.my;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * The type parameter lets one binder serve ThisBillDetailHistoryActivity or any subclass, writing
 * straight into its package-visible fields.
 */
public class ThisBillDetailHistoryActivity$$ViewBinder<T extends ThisBillDetailHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is stored in its field right
    // after it is cast.
    View view;
    // findRequiredView throws instead of returning null, so a layout lacking lv_back stops binding
    // here and no later field is set.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    // castView casts to the declared field type, LinearLayout here, and throws if the view has
    // another class.
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    // cardview is bound as a RelativeLayout, so the cardview id must name that kind of view in the
    // layout.
    view = finder.findRequiredView(source, R.id.cardview, "field 'cardview'");
    target.cardview = finder.castView(view, R.id.cardview, "field 'cardview'");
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
    view = finder.findRequiredView(source, R.id.tv_buildTime, "field 'tvBuildTime'");
    target.tvBuildTime = finder.castView(view, R.id.tv_buildTime, "field 'tvBuildTime'");
    view = finder.findRequiredView(source, R.id.tv_closeoutTime, "field 'tvCloseoutTime'");
    target.tvCloseoutTime = finder.castView(view, R.id.tv_closeoutTime, "field 'tvCloseoutTime'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields that bind set, in the same order, so the activity stops holding references
    // to the views; any later read of them sees null.
    target.lvBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.lvRight = null;
    target.tvName = null;
    target.tvWeight = null;
    target.cardview = null;
    target.tvOrderNum = null;
    target.tvPositionmoney = null;
    target.tvNowmoney = null;
    target.tvProfit = null;
    target.tvNumhand = null;
    target.tvRisedrop = null;
    target.tvCash = null;
    target.tvHandlingCharge = null;
    target.tvPaytype = null;
    target.tvBuildTime = null;
    target.tvCloseoutTime = null;
  }
}
