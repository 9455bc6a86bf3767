/*
 * Fills the history-row holder's eleven view fields from a row layout by resource id, and clears
 * them on unbind. ButterKnife.bind uses it for TransactionHisToryNewAdapter.ViewHolder, so the
 * field names here must match the holder's.
 */
package zalravia.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class TransactionHisToryNewAdapter$ViewHolder$$ViewBinder<T extends TransactionHisToryNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view. Each id is required, so a layout missing any of them makes the
   * finder fail with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    // castView casts the found view to the field's declared type: TextView for most fields,
    // LinearLayout for the last two.
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_numhand, "field 'tvNumhand'");
    target.tvNumhand = finder.castView(view, R.id.tv_numhand, "field 'tvNumhand'");
    view = finder.findRequiredView(source, R.id.tv_mores, "field 'tvMores'");
    target.tvMores = finder.castView(view, R.id.tv_mores, "field 'tvMores'");
    view = finder.findRequiredView(source, R.id.tv_makemoney, "field 'tvMakemoney'");
    target.tvMakemoney = finder.castView(view, R.id.tv_makemoney, "field 'tvMakemoney'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.tv_calender, "field 'tvCalender'");
    target.tvCalender = finder.castView(view, R.id.tv_calender, "field 'tvCalender'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_earningState, "field 'tvEarningState'");
    target.tvEarningState = finder.castView(view, R.id.tv_earningState, "field 'tvEarningState'");
    view = finder.findRequiredView(source, R.id.tv_bask, "field 'tvBask'");
    target.tvBask = finder.castView(view, R.id.tv_bask, "field 'tvBask'");
    // rl_showBill and lv_all must be LinearLayouts in the row layout to match the field types.
    view = finder.findRequiredView(source, R.id.rl_showBill, "field 'rlShowBill'");
    target.rlShowBill = finder.castView(view, R.id.rl_showBill, "field 'rlShowBill'");
    view = finder.findRequiredView(source, R.id.lv_all, "field 'lvAll'");
    target.lvAll = finder.castView(view, R.id.lv_all, "field 'lvAll'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvPrice = null;
    target.tvNumhand = null;
    target.tvMores = null;
    target.tvMakemoney = null;
    target.tvWeight = null;
    target.tvCalender = null;
    target.tvTime = null;
    target.tvEarningState = null;
    target.tvBask = null;
    target.rlShowBill = null;
    target.lvAll = null;
  }
}
