/*
 * Binds each view field of a BuyupActivity to the layout view with the matching id, and clears
 * those fields again on unbind. bind looks up every id through the Finder, casts the found view to
 * the field's declared type and assigns it to the target. unbind nulls the same fields, in the
 * same order, so the activity stops holding references into its view tree. The two lists must stay
 * in step with the @Bind fields declared in BuyupActivity, and bind must run before any code there
 * reads those fields.
 */
package disk.micro.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

// Generated code from Butter Knife. Do not modify!
public class BuyupActivity$$ViewBinder<T extends BuyupActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per target, with source being whatever the Finder searches (the activity or a view).
   * It assigns fields directly, so they must not be private in BuyupActivity. The quoted
   * description in each call names the field and is used in the exception raised when an id is
   * missing or has the wrong view type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup; only the cast result is kept on the target.
    View view;
    // Every lookup here is required: a missing id stops binding with an exception, so each id must
    // exist in the layout that BuyupActivity.getLayoutId returns.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    // castView takes its return type from the assignment, so the view under this id must really be
    // the field's type (a LinearLayout here) or binding fails.
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_up, "field 'imgUp'");
    target.imgUp = finder.castView(view, R.id.img_up, "field 'imgUp'");
    // rlTitle4 is the one RelativeLayout; initView later paints its background.
    view = finder.findRequiredView(source, R.id.rl_title_4, "field 'rlTitle4'");
    target.rlTitle4 = finder.castView(view, R.id.rl_title_4, "field 'rlTitle4'");
    view = finder.findRequiredView(source, R.id.tv_money_1, "field 'tvMoney1'");
    target.tvMoney1 = finder.castView(view, R.id.tv_money_1, "field 'tvMoney1'");
    view = finder.findRequiredView(source, R.id.tv_weight_1, "field 'tvWeight1'");
    target.tvWeight1 = finder.castView(view, R.id.tv_weight_1, "field 'tvWeight1'");
    // lv1, lv2 and lv3 are the three clickable tier rows whose backgrounds onClick swaps.
    view = finder.findRequiredView(source, R.id.lv_1, "field 'lv1'");
    target.lv1 = finder.castView(view, R.id.lv_1, "field 'lv1'");
    view = finder.findRequiredView(source, R.id.tv_money_2, "field 'tvMoney2'");
    target.tvMoney2 = finder.castView(view, R.id.tv_money_2, "field 'tvMoney2'");
    view = finder.findRequiredView(source, R.id.tv_weight_2, "field 'tvWeight2'");
    target.tvWeight2 = finder.castView(view, R.id.tv_weight_2, "field 'tvWeight2'");
    view = finder.findRequiredView(source, R.id.lv_2, "field 'lv2'");
    target.lv2 = finder.castView(view, R.id.lv_2, "field 'lv2'");
    view = finder.findRequiredView(source, R.id.tv_money_3, "field 'tvMoney3'");
    target.tvMoney3 = finder.castView(view, R.id.tv_money_3, "field 'tvMoney3'");
    view = finder.findRequiredView(source, R.id.tv_weight_3, "field 'tvWeight3'");
    target.tvWeight3 = finder.castView(view, R.id.tv_weight_3, "field 'tvWeight3'");
    view = finder.findRequiredView(source, R.id.lv_3, "field 'lv3'");
    target.lv3 = finder.castView(view, R.id.lv_3, "field 'lv3'");
    view = finder.findRequiredView(source, R.id.tv_fluctuate, "field 'tvFluctuate'");
    target.tvFluctuate = finder.castView(view, R.id.tv_fluctuate, "field 'tvFluctuate'");
    view = finder.findRequiredView(source, R.id.tv_overdue, "field 'tvOverdue'");
    target.tvOverdue = finder.castView(view, R.id.tv_overdue, "field 'tvOverdue'");
    view = finder.findRequiredView(source, R.id.jiage, "field 'jiage'");
    target.jiage = finder.castView(view, R.id.jiage, "field 'jiage'");
    view = finder.findRequiredView(source, R.id.tv_buildPrice, "field 'tvBuildPrice'");
    target.tvBuildPrice = finder.castView(view, R.id.tv_buildPrice, "field 'tvBuildPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // The minus / value / plus triples from here on are the steppers that onClick drives; their
    // ids must match the case labels there as well as the layout.
    view = finder.findRequiredView(source, R.id.img_minus_1, "field 'imgMinus1'");
    target.imgMinus1 = finder.castView(view, R.id.img_minus_1, "field 'imgMinus1'");
    view = finder.findRequiredView(source, R.id.tv_data_1, "field 'tvData1'");
    target.tvData1 = finder.castView(view, R.id.tv_data_1, "field 'tvData1'");
    view = finder.findRequiredView(source, R.id.img_plues_1, "field 'imgPlues1'");
    target.imgPlues1 = finder.castView(view, R.id.img_plues_1, "field 'imgPlues1'");
    view = finder.findRequiredView(source, R.id.tv_numhand, "field 'tvNumhand'");
    target.tvNumhand = finder.castView(view, R.id.tv_numhand, "field 'tvNumhand'");
    view = finder.findRequiredView(source, R.id.tv_residuehand, "field 'tvResiduehand'");
    target.tvResiduehand = finder.castView(view, R.id.tv_residuehand, "field 'tvResiduehand'");
    view = finder.findRequiredView(source, R.id.img_minus_2_zhisun, "field 'imgMinus2Zhisun'");
    target.imgMinus2Zhisun = finder.castView(view, R.id.img_minus_2_zhisun, "field 'imgMinus2Zhisun'");
    view = finder.findRequiredView(source, R.id.tv_data_2_zhisun, "field 'tvData2Zhisun'");
    target.tvData2Zhisun = finder.castView(view, R.id.tv_data_2_zhisun, "field 'tvData2Zhisun'");
    view = finder.findRequiredView(source, R.id.img_plues_2_zhisun, "field 'imgPlues2Zhisun'");
    target.imgPlues2Zhisun = finder.castView(view, R.id.img_plues_2_zhisun, "field 'imgPlues2Zhisun'");
    view = finder.findRequiredView(source, R.id.img_minus_3_zhiyin, "field 'imgMinus3Zhiyin'");
    target.imgMinus3Zhiyin = finder.castView(view, R.id.img_minus_3_zhiyin, "field 'imgMinus3Zhiyin'");
    view = finder.findRequiredView(source, R.id.tv_data_3_zhiyin, "field 'tvData3Zhiyin'");
    target.tvData3Zhiyin = finder.castView(view, R.id.tv_data_3_zhiyin, "field 'tvData3Zhiyin'");
    view = finder.findRequiredView(source, R.id.img_plues_3_zhiyin, "field 'imgPlues3Zhiyin'");
    target.imgPlues3Zhiyin = finder.castView(view, R.id.img_plues_3_zhiyin, "field 'imgPlues3Zhiyin'");
    // imgOpen and imgClose are both bound; onClick shows exactly one of them at a time to mark the
    // voucher switch.
    view = finder.findRequiredView(source, R.id.img_open, "field 'imgOpen'");
    target.imgOpen = finder.castView(view, R.id.img_open, "field 'imgOpen'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'imgClose'");
    target.imgClose = finder.castView(view, R.id.img_close, "field 'imgClose'");
    view = finder.findRequiredView(source, R.id.tv_tickers, "field 'tvTickers'");
    target.tvTickers = finder.castView(view, R.id.tv_tickers, "field 'tvTickers'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_rechager, "field 'tvRechager'");
    target.tvRechager = finder.castView(view, R.id.tv_rechager, "field 'tvRechager'");
    view = finder.findRequiredView(source, R.id.tv_percent, "field 'tvPercent'");
    target.tvPercent = finder.castView(view, R.id.tv_percent, "field 'tvPercent'");
    // The field name keeps its underscore, and the description string repeats it verbatim.
    view = finder.findRequiredView(source, R.id.tv_percent_2, "field 'tvPercent_2'");
    target.tvPercent_2 = finder.castView(view, R.id.tv_percent_2, "field 'tvPercent_2'");
    // Last binding; initView gives this row a shadow background, so it must exist before initView
    // runs.
    view = finder.findRequiredView(source, R.id.lv_okpay, "field 'lvOkpay'");
    target.lvOkpay = finder.castView(view, R.id.lv_okpay, "field 'lvOkpay'");
  }

  /**
   * Clears each field that bind set, only dropping references and never touching the views. No
   * code in BuyupActivity should read these fields after this runs.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.imgUp = null;
    target.rlTitle4 = null;
    target.tvMoney1 = null;
    target.tvWeight1 = null;
    target.lv1 = null;
    target.tvMoney2 = null;
    target.tvWeight2 = null;
    target.lv2 = null;
    target.tvMoney3 = null;
    target.tvWeight3 = null;
    target.lv3 = null;
    target.tvFluctuate = null;
    target.tvOverdue = null;
    target.jiage = null;
    target.tvBuildPrice = null;
    target.tvBuy = null;
    target.imgMinus1 = null;
    target.tvData1 = null;
    target.imgPlues1 = null;
    target.tvNumhand = null;
    target.tvResiduehand = null;
    target.imgMinus2Zhisun = null;
    target.tvData2Zhisun = null;
    target.imgPlues2Zhisun = null;
    target.imgMinus3Zhiyin = null;
    target.tvData3Zhiyin = null;
    target.imgPlues3Zhiyin = null;
    target.imgOpen = null;
    target.imgClose = null;
    target.tvTickers = null;
    target.tvMoney = null;
    target.tvRechager = null;
    target.tvPercent = null;
    target.tvPercent_2 = null;
    // Keep this list in the same set as bind; a field set there but not cleared here would keep
    // its view reachable from the activity.
    target.lvOkpay = null;
  }
}
