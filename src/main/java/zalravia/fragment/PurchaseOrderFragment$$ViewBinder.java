/*
 * Looks up every view that PurchaseOrderFragment needs from its inflated layout and stores each
 * one in a field of that fragment, then clears those fields again. It plugs into ButterKnife's
 * ViewBinder interface, so the library calls bind when views are attached and unbind when they are
 * released. bind resolves each id through the supplied Finder and assigns the result straight to
 * the target's field. unbind resets the same fields to null. The two methods must keep matching
 * field lists so that nothing bound is left behind after unbinding.
 */
package zalravia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * The type bound on T lets this class write the fragment's fields directly, which means those
 * fields must be visible from the same package and cannot be private; renaming a field in the
 * fragment breaks the matching assignment here and in unbind.
 */
public class PurchaseOrderFragment$$ViewBinder<T extends PurchaseOrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source object is passed through unchanged to every finder call, so the Finder alone
   * decides how an id is resolved against it; the target receives plain field assignments and no
   * listeners.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup; it only carries the found view from the
    // lookup call to the cast call on the next line.
    View view;
    // findRequiredView fails at once if the id is absent, and its message names the quoted field.
    // A layout missing this id therefore stops binding here rather than leaving a null field to
    // fail later.
    view = finder.findRequiredView(source, R.id.lv_progress, "field 'lvProgress'");
    // castView converts the found view to the field's declared type, inferred from the assignment.
    // If the layout element has a different class, it fails and reports the same id and field text
    // that were used for the lookup.
    target.lvProgress = finder.castView(view, R.id.lv_progress, "field 'lvProgress'");
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
    // Each field takes two calls that repeat one id and one description string; keeping them
    // identical keeps a lookup error and a cast error pointing at the same field.
    view = finder.findRequiredView(source, R.id.rl_titleAll, "field 'rlTitleAll'");
    target.rlTitleAll = finder.castView(view, R.id.rl_titleAll, "field 'rlTitleAll'");
    view = finder.findRequiredView(source, R.id.lv_top, "field 'lvTop'");
    target.lvTop = finder.castView(view, R.id.lv_top, "field 'lvTop'");
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
    // These bindings follow the same pattern as those above; the view type each receives comes
    // only from the field declaration in the fragment, not from anything in this class.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.rl_content_1, "field 'rlContent1'");
    target.rlContent1 = finder.castView(view, R.id.rl_content_1, "field 'rlContent1'");
    view = finder.findRequiredView(source, R.id.all_money, "field 'allMoney'");
    target.allMoney = finder.castView(view, R.id.all_money, "field 'allMoney'");
    view = finder.findRequiredView(source, R.id.tv_plus, "field 'tvPlus'");
    target.tvPlus = finder.castView(view, R.id.tv_plus, "field 'tvPlus'");
    view = finder.findRequiredView(source, R.id.tv_profitandloss, "field 'tvProfitandloss'");
    target.tvProfitandloss = finder.castView(view, R.id.tv_profitandloss, "field 'tvProfitandloss'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view = finder.findRequiredView(source, R.id.rl_heard, "field 'rlHeard'");
    target.rlHeard = finder.castView(view, R.id.rl_heard, "field 'rlHeard'");
    view = finder.findRequiredView(source, R.id.lv_tips, "field 'lvTips'");
    target.lvTips = finder.castView(view, R.id.lv_tips, "field 'lvTips'");
    // From here on, five families of fields repeat with suffixes 1 through 5, and each slot has
    // its own layout id. Adding a sixth slot takes a layout id, a fragment field, a lookup pair
    // here and a null assignment in unbind.
    view = finder.findRequiredView(source, R.id.tv_moneyName_1, "field 'tvMoneyName1'");
    target.tvMoneyName1 = finder.castView(view, R.id.tv_moneyName_1, "field 'tvMoneyName1'");
    view = finder.findRequiredView(source, R.id.tv_moneyName_2, "field 'tvMoneyName2'");
    target.tvMoneyName2 = finder.castView(view, R.id.tv_moneyName_2, "field 'tvMoneyName2'");
    view = finder.findRequiredView(source, R.id.tv_moneyName_3, "field 'tvMoneyName3'");
    target.tvMoneyName3 = finder.castView(view, R.id.tv_moneyName_3, "field 'tvMoneyName3'");
    view = finder.findRequiredView(source, R.id.tv_moneyName_4, "field 'tvMoneyName4'");
    target.tvMoneyName4 = finder.castView(view, R.id.tv_moneyName_4, "field 'tvMoneyName4'");
    view = finder.findRequiredView(source, R.id.tv_moneyName_5, "field 'tvMoneyName5'");
    target.tvMoneyName5 = finder.castView(view, R.id.tv_moneyName_5, "field 'tvMoneyName5'");
    // Slot numbers line up across families. For example, tv_money_rate_3 is bound right after
    // tv_money_rate_2, in the same order as the name and price families.
    view = finder.findRequiredView(source, R.id.tv_money_rate_1, "field 'tvMoneyRate1'");
    target.tvMoneyRate1 = finder.castView(view, R.id.tv_money_rate_1, "field 'tvMoneyRate1'");
    view = finder.findRequiredView(source, R.id.tv_money_rate_2, "field 'tvMoneyRate2'");
    target.tvMoneyRate2 = finder.castView(view, R.id.tv_money_rate_2, "field 'tvMoneyRate2'");
    view = finder.findRequiredView(source, R.id.tv_money_rate_3, "field 'tvMoneyRate3'");
    target.tvMoneyRate3 = finder.castView(view, R.id.tv_money_rate_3, "field 'tvMoneyRate3'");
    view = finder.findRequiredView(source, R.id.tv_money_rate_4, "field 'tvMoneyRate4'");
    target.tvMoneyRate4 = finder.castView(view, R.id.tv_money_rate_4, "field 'tvMoneyRate4'");
    view = finder.findRequiredView(source, R.id.tv_money_rate_5, "field 'tvMoneyRate5'");
    target.tvMoneyRate5 = finder.castView(view, R.id.tv_money_rate_5, "field 'tvMoneyRate5'");
    // The description strings use the camel-case field names, while the ids keep the layout's
    // underscore spelling; only the field name in the string shows up in error messages.
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_1, "field 'tvNowpriceAndlastprice1'");
    target.tvNowpriceAndlastprice1 = finder.castView(view, R.id.tv_nowpriceAndlastprice_1, "field 'tvNowpriceAndlastprice1'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_2, "field 'tvNowpriceAndlastprice2'");
    target.tvNowpriceAndlastprice2 = finder.castView(view, R.id.tv_nowpriceAndlastprice_2, "field 'tvNowpriceAndlastprice2'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_3, "field 'tvNowpriceAndlastprice3'");
    target.tvNowpriceAndlastprice3 = finder.castView(view, R.id.tv_nowpriceAndlastprice_3, "field 'tvNowpriceAndlastprice3'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_4, "field 'tvNowpriceAndlastprice4'");
    target.tvNowpriceAndlastprice4 = finder.castView(view, R.id.tv_nowpriceAndlastprice_4, "field 'tvNowpriceAndlastprice4'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_5, "field 'tvNowpriceAndlastprice5'");
    target.tvNowpriceAndlastprice5 = finder.castView(view, R.id.tv_nowpriceAndlastprice_5, "field 'tvNowpriceAndlastprice5'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_rate_1, "field 'tvNowpriceAndlastpriceRate1'");
    target.tvNowpriceAndlastpriceRate1 = finder.castView(view, R.id.tv_nowpriceAndlastprice_rate_1, "field 'tvNowpriceAndlastpriceRate1'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_rate_2, "field 'tvNowpriceAndlastpriceRate2'");
    target.tvNowpriceAndlastpriceRate2 = finder.castView(view, R.id.tv_nowpriceAndlastprice_rate_2, "field 'tvNowpriceAndlastpriceRate2'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_rate_3, "field 'tvNowpriceAndlastpriceRate3'");
    target.tvNowpriceAndlastpriceRate3 = finder.castView(view, R.id.tv_nowpriceAndlastprice_rate_3, "field 'tvNowpriceAndlastpriceRate3'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_rate_4, "field 'tvNowpriceAndlastpriceRate4'");
    target.tvNowpriceAndlastpriceRate4 = finder.castView(view, R.id.tv_nowpriceAndlastprice_rate_4, "field 'tvNowpriceAndlastpriceRate4'");
    view = finder.findRequiredView(source, R.id.tv_nowpriceAndlastprice_rate_5, "field 'tvNowpriceAndlastpriceRate5'");
    target.tvNowpriceAndlastpriceRate5 = finder.castView(view, R.id.tv_nowpriceAndlastprice_rate_5, "field 'tvNowpriceAndlastpriceRate5'");
    // These five fields keep underscores in their Java names, and the quoted descriptions copy
    // those names exactly.
    view = finder.findRequiredView(source, R.id.lv_item_order_1, "field 'lvItem_order_1'");
    target.lvItem_order_1 = finder.castView(view, R.id.lv_item_order_1, "field 'lvItem_order_1'");
    view = finder.findRequiredView(source, R.id.lv_item_order_2, "field 'lvItem_order_2'");
    target.lvItem_order_2 = finder.castView(view, R.id.lv_item_order_2, "field 'lvItem_order_2'");
    view = finder.findRequiredView(source, R.id.lv_item_order_3, "field 'lvItem_order_3'");
    target.lvItem_order_3 = finder.castView(view, R.id.lv_item_order_3, "field 'lvItem_order_3'");
    view = finder.findRequiredView(source, R.id.lv_item_order_4, "field 'lvItem_order_4'");
    target.lvItem_order_4 = finder.castView(view, R.id.lv_item_order_4, "field 'lvItem_order_4'");
    view = finder.findRequiredView(source, R.id.lv_item_order_5, "field 'lvItem_order_5'");
    target.lvItem_order_5 = finder.castView(view, R.id.lv_item_order_5, "field 'lvItem_order_5'");
  }

  /**
   * Resets every field that bind assigned, listed in the same order, so the fragment stops
   * referring to views after its view is released. It takes no Finder or source because it only
   * writes fields.
   */
  @Override public void unbind(T target) {
    // A field left out of this list would keep its view reachable through the fragment after
    // unbinding.
    target.lvProgress = null;
    target.lvBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.lvRight = null;
    target.rlTitleAll = null;
    target.lvTop = null;
    target.lvNovourcher = null;
    target.recycleview = null;
    target.swipe = null;
    target.rlContent1 = null;
    target.allMoney = null;
    target.tvPlus = null;
    target.tvProfitandloss = null;
    target.tvUnit = null;
    target.tvOne = null;
    target.rlHeard = null;
    target.lvTips = null;
    // The numbered families are cleared slot by slot, matching the bind order above, which makes a
    // missing line easy to spot by comparing the two methods.
    target.tvMoneyName1 = null;
    target.tvMoneyName2 = null;
    target.tvMoneyName3 = null;
    target.tvMoneyName4 = null;
    target.tvMoneyName5 = null;
    target.tvMoneyRate1 = null;
    target.tvMoneyRate2 = null;
    target.tvMoneyRate3 = null;
    target.tvMoneyRate4 = null;
    target.tvMoneyRate5 = null;
    target.tvNowpriceAndlastprice1 = null;
    target.tvNowpriceAndlastprice2 = null;
    target.tvNowpriceAndlastprice3 = null;
    target.tvNowpriceAndlastprice4 = null;
    target.tvNowpriceAndlastprice5 = null;
    target.tvNowpriceAndlastpriceRate1 = null;
    target.tvNowpriceAndlastpriceRate2 = null;
    target.tvNowpriceAndlastpriceRate3 = null;
    target.tvNowpriceAndlastpriceRate4 = null;
    target.tvNowpriceAndlastpriceRate5 = null;
    // These last five clear the underscored fields; after this line, every field set in bind holds
    // null until bind runs again.
    target.lvItem_order_1 = null;
    target.lvItem_order_2 = null;
    target.lvItem_order_3 = null;
    target.lvItem_order_4 = null;
    target.lvItem_order_5 = null;
  }
}
