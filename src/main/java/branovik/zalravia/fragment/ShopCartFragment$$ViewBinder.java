/*
 * Connects ShopCartFragment's annotated view fields to the views of its inflated layout, and
 * clears them again. ButterKnife calls bind with a Finder and a source to look each id up, and
 * calls unbind when the views go away. Both methods cover the same seventeen fields, so a field
 * added to one must be added to the other.
 */
package branovik.zalravia.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

import branovik.zalravia.view.SmoothCheckBox;

public class ShopCartFragment$$ViewBinder<T extends ShopCartFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view for one id in source and casts it to the declared type of
   * the matching field on target. The quoted text names the field in the error ButterKnife raises
   * when a required id is absent. A layout missing any of these ids therefore fails at bind time
   * instead of leaving a field null. The order of the pairs has no meaning.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
    target.lvLeft = finder.castView(view, R.id.lv_left, "field 'lvLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_titleAll, "field 'rlTitleAll'");
    target.rlTitleAll = finder.castView(view, R.id.rl_titleAll, "field 'rlTitleAll'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // scb is the custom SmoothCheckBox, so the element with this id in the layout must be of that
    // type for castView to succeed.
    view = finder.findRequiredView(source, R.id.scb, "field 'scb'");
    target.scb = finder.castView(view, R.id.scb, "field 'scb'");
    view = finder.findRequiredView(source, R.id.tv_allSelect, "field 'tvAllSelect'");
    target.tvAllSelect = finder.castView(view, R.id.tv_allSelect, "field 'tvAllSelect'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'");
    target.tvSymbol = finder.castView(view, R.id.tv_symbol, "field 'tvSymbol'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_noexpress, "field 'tvNoexpress'");
    target.tvNoexpress = finder.castView(view, R.id.tv_noexpress, "field 'tvNoexpress'");
    view = finder.findRequiredView(source, R.id.tv_placeAnOrder, "field 'tvPlaceAnOrder'");
    target.tvPlaceAnOrder = finder.castView(view, R.id.tv_placeAnOrder, "field 'tvPlaceAnOrder'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.lv_bottom, "field 'lvBottom'");
    target.lvBottom = finder.castView(view, R.id.lv_bottom, "field 'lvBottom'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
    view = finder.findRequiredView(source, R.id.lv_progress, "field 'lvProgress'");
    target.lvProgress = finder.castView(view, R.id.lv_progress, "field 'lvProgress'");
  }

  /**
   * Sets every field bound above back to null so target keeps no references to the released view
   * tree. It only touches fields and looks no views up.
   */
  @Override public void unbind(T target) {
    target.tvLeft = null;
    target.lvLeft = null;
    target.tvTitle = null;
    target.rlTitleAll = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.scb = null;
    target.tvAllSelect = null;
    target.tvSymbol = null;
    target.tvMoney = null;
    target.tvNoexpress = null;
    target.tvPlaceAnOrder = null;
    target.rlBottom = null;
    target.lvBottom = null;
    target.rlContent = null;
    target.lvNovourcher = null;
    target.lvProgress = null;
  }
}
