/*
 * Copies views out of an inflated layout into the fields of a ZalraviaHomeFragment, and later
 * drops them. bind walks a fixed list of resource ids against source and asks the finder for each
 * view. It casts each view to the type of the receiving field and assigns it on target. unbind
 * sets the same fields to null. All state lives on target, so the pair holds nothing between
 * calls. bind has to run after the layout holding every listed id exists and before the fragment
 * reads any of these fields, and unbind is for when that view tree is released.
 */
package zalravia.fragment;

import android.view.View;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

/**
 * Binds the views of a ZalraviaHomeFragment by resource id and clears them again. Each field named in
 * bind must be non-private and must appear in unbind too, or a cleared fragment keeps a reference
 * to its old view tree. The id, the field and the quoted name in each call must agree. The quoted
 * name only shows up in the error raised when a lookup or cast fails.
 */
public class ZalraviaHomeFragment$$ViewBinder<T extends ZalraviaHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Works strictly top to bottom and stops at the first failing lookup. findRequiredView throws
   * when the id is not under source, and castView throws when the view found is not of the field's
   * type. Fields bound before the failure stay set, and later ones keep their old values. For
   * example, a layout lacking lv_3 leaves idScrollview through lv_2 assigned and lv_3 onward
   * untouched. How source is searched is left to finder, so this method never calls findViewById
   * itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable carries each result only into the next line. The find and the cast of a
    // pair must stay adjacent, or a cast would get the view of a different id.
    View view;
    view = finder.findRequiredView(source, R.id.id_scrollview, "field 'idScrollview'");
    // castView infers the wanted type from the field it is assigned to. Changing that field's
    // declared type in the fragment therefore changes what this check demands without any edit
    // here. The id is passed again so a failure message can name the resource.
    target.idScrollview = finder.castView(view, R.id.id_scrollview, "field 'idScrollview'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    // Unlike most pairs, the id and field names differ here (id_stick feeds stickyNavLayout).
    // Renaming either side means updating the R.id reference and the quoted name together.
    view = finder.findRequiredView(source, R.id.id_stick, "field 'stickyNavLayout'");
    target.stickyNavLayout = finder.castView(view, R.id.id_stick, "field 'stickyNavLayout'");
    // Six lv_ slots are required while most numbered groups below stop at five, so a layout cut
    // down to five rows still fails at lv_6.
    view = finder.findRequiredView(source, R.id.lv_1, "field 'lv_1'");
    target.lv_1 = finder.castView(view, R.id.lv_1, "field 'lv_1'");
    view = finder.findRequiredView(source, R.id.lv_2, "field 'lv_2'");
    target.lv_2 = finder.castView(view, R.id.lv_2, "field 'lv_2'");
    view = finder.findRequiredView(source, R.id.lv_3, "field 'lv_3'");
    target.lv_3 = finder.castView(view, R.id.lv_3, "field 'lv_3'");
    view = finder.findRequiredView(source, R.id.lv_4, "field 'lv_4'");
    target.lv_4 = finder.castView(view, R.id.lv_4, "field 'lv_4'");
    view = finder.findRequiredView(source, R.id.lv_5, "field 'lv_5'");
    target.lv_5 = finder.castView(view, R.id.lv_5, "field 'lv_5'");
    view = finder.findRequiredView(source, R.id.lv_6, "field 'lv_6'");
    target.lv_6 = finder.castView(view, R.id.lv_6, "field 'lv_6'");
    // tv_1 to tv_5, img_1 to img_5 and img_rate_1 to img_rate_5 are three runs of five, each bound
    // in full before the next starts. The index in each id matches the index in its field.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
    target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
    view = finder.findRequiredView(source, R.id.tv_5, "field 'tv_5'");
    target.tv_5 = finder.castView(view, R.id.tv_5, "field 'tv_5'");
    view = finder.findRequiredView(source, R.id.img_1, "field 'img_1'");
    target.img_1 = finder.castView(view, R.id.img_1, "field 'img_1'");
    view = finder.findRequiredView(source, R.id.img_2, "field 'img_2'");
    target.img_2 = finder.castView(view, R.id.img_2, "field 'img_2'");
    view = finder.findRequiredView(source, R.id.img_3, "field 'img_3'");
    target.img_3 = finder.castView(view, R.id.img_3, "field 'img_3'");
    view = finder.findRequiredView(source, R.id.img_4, "field 'img_4'");
    target.img_4 = finder.castView(view, R.id.img_4, "field 'img_4'");
    view = finder.findRequiredView(source, R.id.img_5, "field 'img_5'");
    target.img_5 = finder.castView(view, R.id.img_5, "field 'img_5'");
    // The ids are spelled img_rate_N and the fields imgRate_N. The quoted string follows the
    // field, not the id, because it names what failed to bind.
    view = finder.findRequiredView(source, R.id.img_rate_1, "field 'imgRate_1'");
    target.imgRate_1 = finder.castView(view, R.id.img_rate_1, "field 'imgRate_1'");
    view = finder.findRequiredView(source, R.id.img_rate_2, "field 'imgRate_2'");
    target.imgRate_2 = finder.castView(view, R.id.img_rate_2, "field 'imgRate_2'");
    view = finder.findRequiredView(source, R.id.img_rate_3, "field 'imgRate_3'");
    target.imgRate_3 = finder.castView(view, R.id.img_rate_3, "field 'imgRate_3'");
    view = finder.findRequiredView(source, R.id.img_rate_4, "field 'imgRate_4'");
    target.imgRate_4 = finder.castView(view, R.id.img_rate_4, "field 'imgRate_4'");
    view = finder.findRequiredView(source, R.id.img_rate_5, "field 'imgRate_5'");
    target.imgRate_5 = finder.castView(view, R.id.img_rate_5, "field 'imgRate_5'");
    // marquee_1 and img are single views rather than numbered runs. Their quoted names equal both
    // the field names and the id names.
    view = finder.findRequiredView(source, R.id.marquee_1, "field 'marquee_1'");
    target.marquee_1 = finder.castView(view, R.id.marquee_1, "field 'marquee_1'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    // The two id_stickynavlayout_ ids are separate from id_stick above. Each is looked up under
    // source on its own, so all three must be present.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    target.idStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    // The five name and webview views are fetched in interleaved pairs, index 1 to 5. If the
    // layout holds only four pairs, bind throws at tv_zalravia_home_name_5 after the first four
    // pairs are already assigned.
    view = finder.findRequiredView(source, R.id.tv_zalravia_home_name_1, "field 'tvZalraviaHomeName1'");
    target.tvZalraviaHomeName1 = finder.castView(view, R.id.tv_zalravia_home_name_1, "field 'tvZalraviaHomeName1'");
    view = finder.findRequiredView(source, R.id.webview_zalravia_home_1, "field 'webviewZalraviaHome1'");
    target.webviewZalraviaHome1 = finder.castView(view, R.id.webview_zalravia_home_1, "field 'webviewZalraviaHome1'");
    view = finder.findRequiredView(source, R.id.tv_zalravia_home_name_2, "field 'tvZalraviaHomeName2'");
    target.tvZalraviaHomeName2 = finder.castView(view, R.id.tv_zalravia_home_name_2, "field 'tvZalraviaHomeName2'");
    view = finder.findRequiredView(source, R.id.webview_zalravia_home_2, "field 'webviewZalraviaHome2'");
    target.webviewZalraviaHome2 = finder.castView(view, R.id.webview_zalravia_home_2, "field 'webviewZalraviaHome2'");
    view = finder.findRequiredView(source, R.id.tv_zalravia_home_name_3, "field 'tvZalraviaHomeName3'");
    target.tvZalraviaHomeName3 = finder.castView(view, R.id.tv_zalravia_home_name_3, "field 'tvZalraviaHomeName3'");
    view = finder.findRequiredView(source, R.id.webview_zalravia_home_3, "field 'webviewZalraviaHome3'");
    target.webviewZalraviaHome3 = finder.castView(view, R.id.webview_zalravia_home_3, "field 'webviewZalraviaHome3'");
    view = finder.findRequiredView(source, R.id.tv_zalravia_home_name_4, "field 'tvZalraviaHomeName4'");
    target.tvZalraviaHomeName4 = finder.castView(view, R.id.tv_zalravia_home_name_4, "field 'tvZalraviaHomeName4'");
    view = finder.findRequiredView(source, R.id.webview_zalravia_home_4, "field 'webviewZalraviaHome4'");
    target.webviewZalraviaHome4 = finder.castView(view, R.id.webview_zalravia_home_4, "field 'webviewZalraviaHome4'");
    view = finder.findRequiredView(source, R.id.tv_zalravia_home_name_5, "field 'tvZalraviaHomeName5'");
    target.tvZalraviaHomeName5 = finder.castView(view, R.id.tv_zalravia_home_name_5, "field 'tvZalraviaHomeName5'");
    view = finder.findRequiredView(source, R.id.webview_zalravia_home_5, "field 'webviewZalraviaHome5'");
    target.webviewZalraviaHome5 = finder.castView(view, R.id.webview_zalravia_home_5, "field 'webviewZalraviaHome5'");
    // lvTip is cast to its field's type like the others. tv_view_1, right after it, is the only
    // view_ id that goes through castView.
    view = finder.findRequiredView(source, R.id.lv_tip, "field 'lvTip'");
    target.lvTip = finder.castView(view, R.id.lv_tip, "field 'lvTip'");
    view = finder.findRequiredView(source, R.id.tv_view_1, "field 'tvView_1'");
    target.tvView_1 = finder.castView(view, R.id.tv_view_1, "field 'tvView_1'");
    // view_2 to view_5 skip castView because their fields take a plain View, so the only possible
    // failure is a missing id. No view_1 is looked up, and tv_view_1 above fills a separate cast
    // field.
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.view4 = view;
    view = finder.findRequiredView(source, R.id.view_5, "field 'view5'");
    target.view5 = view;
    view = finder.findRequiredView(source, R.id.lv_item_1, "field 'lvItem_1'");
    target.lvItem_1 = finder.castView(view, R.id.lv_item_1, "field 'lvItem_1'");
    view = finder.findRequiredView(source, R.id.lv_item_2, "field 'lvItem_2'");
    target.lvItem_2 = finder.castView(view, R.id.lv_item_2, "field 'lvItem_2'");
    view = finder.findRequiredView(source, R.id.lv_item_3, "field 'lvItem_3'");
    target.lvItem_3 = finder.castView(view, R.id.lv_item_3, "field 'lvItem_3'");
    view = finder.findRequiredView(source, R.id.lv_item_4, "field 'lvItem_4'");
    target.lvItem_4 = finder.castView(view, R.id.lv_item_4, "field 'lvItem_4'");
    view = finder.findRequiredView(source, R.id.lv_item_5, "field 'lvItem_5'");
    target.lvItem_5 = finder.castView(view, R.id.lv_item_5, "field 'lvItem_5'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle_1'");
    target.tvTitle_1 = finder.castView(view, R.id.tv_title_1, "field 'tvTitle_1'");
    // rlTitle and lvTip_new follow the same find-then-cast rule. lv_tip_new is a separate id from
    // lv_tip above, and the layout must hold both.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.lv_tip_new, "field 'lvTip_new'");
    target.lvTip_new = finder.castView(view, R.id.lv_tip_new, "field 'lvTip_new'");
    // Buy-up and buy-down views alternate by index (up 1, down 1, up 2, and so on), and the ids
    // mix case: tv_buyUp_N against tv_buydown_N. Resource names are case-sensitive, so each
    // spelling must match the layout exactly.
    view = finder.findRequiredView(source, R.id.tv_buyUp_1, "field 'tvBuyUp_1'");
    target.tvBuyUp_1 = finder.castView(view, R.id.tv_buyUp_1, "field 'tvBuyUp_1'");
    view = finder.findRequiredView(source, R.id.tv_buydown_1, "field 'tvBuydown_1'");
    target.tvBuydown_1 = finder.castView(view, R.id.tv_buydown_1, "field 'tvBuydown_1'");
    view = finder.findRequiredView(source, R.id.tv_buyUp_2, "field 'tvBuyUp_2'");
    target.tvBuyUp_2 = finder.castView(view, R.id.tv_buyUp_2, "field 'tvBuyUp_2'");
    view = finder.findRequiredView(source, R.id.tv_buydown_2, "field 'tvBuydown_2'");
    target.tvBuydown_2 = finder.castView(view, R.id.tv_buydown_2, "field 'tvBuydown_2'");
    view = finder.findRequiredView(source, R.id.tv_buyUp_3, "field 'tvBuyUp_3'");
    target.tvBuyUp_3 = finder.castView(view, R.id.tv_buyUp_3, "field 'tvBuyUp_3'");
    view = finder.findRequiredView(source, R.id.tv_buydown_3, "field 'tvBuydown_3'");
    target.tvBuydown_3 = finder.castView(view, R.id.tv_buydown_3, "field 'tvBuydown_3'");
    view = finder.findRequiredView(source, R.id.tv_buyUp_4, "field 'tvBuyUp_4'");
    target.tvBuyUp_4 = finder.castView(view, R.id.tv_buyUp_4, "field 'tvBuyUp_4'");
    view = finder.findRequiredView(source, R.id.tv_buydown_4, "field 'tvBuydown_4'");
    target.tvBuydown_4 = finder.castView(view, R.id.tv_buydown_4, "field 'tvBuydown_4'");
    view = finder.findRequiredView(source, R.id.tv_buyUp_5, "field 'tvBuyUp_5'");
    target.tvBuyUp_5 = finder.castView(view, R.id.tv_buyUp_5, "field 'tvBuyUp_5'");
    view = finder.findRequiredView(source, R.id.tv_buydown_5, "field 'tvBuydown_5'");
    target.tvBuydown_5 = finder.castView(view, R.id.tv_buydown_5, "field 'tvBuydown_5'");
    // Rate and scale views also alternate by index, ten required lookups for indexes 1 to 5.
    view = finder.findRequiredView(source, R.id.tv_rate_1, "field 'tvRate_1'");
    target.tvRate_1 = finder.castView(view, R.id.tv_rate_1, "field 'tvRate_1'");
    view = finder.findRequiredView(source, R.id.tv_scale_1, "field 'tvScale_1'");
    target.tvScale_1 = finder.castView(view, R.id.tv_scale_1, "field 'tvScale_1'");
    view = finder.findRequiredView(source, R.id.tv_rate_2, "field 'tvRate_2'");
    target.tvRate_2 = finder.castView(view, R.id.tv_rate_2, "field 'tvRate_2'");
    view = finder.findRequiredView(source, R.id.tv_scale_2, "field 'tvScale_2'");
    target.tvScale_2 = finder.castView(view, R.id.tv_scale_2, "field 'tvScale_2'");
    view = finder.findRequiredView(source, R.id.tv_rate_3, "field 'tvRate_3'");
    target.tvRate_3 = finder.castView(view, R.id.tv_rate_3, "field 'tvRate_3'");
    view = finder.findRequiredView(source, R.id.tv_scale_3, "field 'tvScale_3'");
    target.tvScale_3 = finder.castView(view, R.id.tv_scale_3, "field 'tvScale_3'");
    view = finder.findRequiredView(source, R.id.tv_rate_4, "field 'tvRate_4'");
    target.tvRate_4 = finder.castView(view, R.id.tv_rate_4, "field 'tvRate_4'");
    view = finder.findRequiredView(source, R.id.tv_scale_4, "field 'tvScale_4'");
    target.tvScale_4 = finder.castView(view, R.id.tv_scale_4, "field 'tvScale_4'");
    view = finder.findRequiredView(source, R.id.tv_rate_5, "field 'tvRate_5'");
    target.tvRate_5 = finder.castView(view, R.id.tv_rate_5, "field 'tvRate_5'");
    view = finder.findRequiredView(source, R.id.tv_scale_5, "field 'tvScale_5'");
    target.tvScale_5 = finder.castView(view, R.id.tv_scale_5, "field 'tvScale_5'");
    // The tv_websss_N and tv_moneyName_N groups are bound in straight runs of five rather than
    // interleaved.
    view = finder.findRequiredView(source, R.id.tv_websss_1, "field 'tvWebsss_1'");
    target.tvWebsss_1 = finder.castView(view, R.id.tv_websss_1, "field 'tvWebsss_1'");
    view = finder.findRequiredView(source, R.id.tv_websss_2, "field 'tvWebsss_2'");
    target.tvWebsss_2 = finder.castView(view, R.id.tv_websss_2, "field 'tvWebsss_2'");
    view = finder.findRequiredView(source, R.id.tv_websss_3, "field 'tvWebsss_3'");
    target.tvWebsss_3 = finder.castView(view, R.id.tv_websss_3, "field 'tvWebsss_3'");
    view = finder.findRequiredView(source, R.id.tv_websss_4, "field 'tvWebsss_4'");
    target.tvWebsss_4 = finder.castView(view, R.id.tv_websss_4, "field 'tvWebsss_4'");
    view = finder.findRequiredView(source, R.id.tv_websss_5, "field 'tvWebsss_5'");
    target.tvWebsss_5 = finder.castView(view, R.id.tv_websss_5, "field 'tvWebsss_5'");
    view = finder.findRequiredView(source, R.id.tv_moneyName_1, "field 'tvMoneyName_1'");
    target.tvMoneyName_1 = finder.castView(view, R.id.tv_moneyName_1, "field 'tvMoneyName_1'");
    view = finder.findRequiredView(source, R.id.tv_moneyName_2, "field 'tvMoneyName_2'");
    target.tvMoneyName_2 = finder.castView(view, R.id.tv_moneyName_2, "field 'tvMoneyName_2'");
    view = finder.findRequiredView(source, R.id.tv_moneyName_3, "field 'tvMoneyName_3'");
    target.tvMoneyName_3 = finder.castView(view, R.id.tv_moneyName_3, "field 'tvMoneyName_3'");
    view = finder.findRequiredView(source, R.id.tv_moneyName_4, "field 'tvMoneyName_4'");
    target.tvMoneyName_4 = finder.castView(view, R.id.tv_moneyName_4, "field 'tvMoneyName_4'");
    // This is the last lookup. Only when this assignment completes is every field that unbind
    // clears set from the current source.
    view = finder.findRequiredView(source, R.id.tv_moneyName_5, "field 'tvMoneyName_5'");
    target.tvMoneyName_5 = finder.castView(view, R.id.tv_moneyName_5, "field 'tvMoneyName_5'");
  }

  /**
   * Only assigns null. It detaches no listeners and changes nothing on the views themselves, so
   * whatever the fragment attached to them stays with the old tree. Each line is an independent
   * assignment, so calling this before bind, after a bind that threw partway, or twice in a row
   * runs without error. Afterwards, any fragment code that dereferences these fields without a
   * null check throws NullPointerException.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order bind assigns them, so a missing or extra line shows up
    // when the two lists are read side by side.
    target.idScrollview = null;
    target.convenientBanner = null;
    target.swipeLayout = null;
    target.stickyNavLayout = null;
    target.lv_1 = null;
    target.lv_2 = null;
    target.lv_3 = null;
    target.lv_4 = null;
    target.lv_5 = null;
    target.lv_6 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.img_4 = null;
    target.img_5 = null;
    target.imgRate_1 = null;
    target.imgRate_2 = null;
    target.imgRate_3 = null;
    target.imgRate_4 = null;
    target.imgRate_5 = null;
    target.marquee_1 = null;
    target.img = null;
    target.idStickynavlayoutTopview = null;
    target.idStickynavlayoutIndicator = null;
    target.tvZalraviaHomeName1 = null;
    target.webviewZalraviaHome1 = null;
    target.tvZalraviaHomeName2 = null;
    target.webviewZalraviaHome2 = null;
    target.tvZalraviaHomeName3 = null;
    target.webviewZalraviaHome3 = null;
    target.tvZalraviaHomeName4 = null;
    target.webviewZalraviaHome4 = null;
    target.tvZalraviaHomeName5 = null;
    target.webviewZalraviaHome5 = null;
    target.lvTip = null;
    target.tvView_1 = null;
    // The four plain View fields are cleared like the cast ones, even though bind stored them
    // without a cast.
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.lvItem_1 = null;
    target.lvItem_2 = null;
    target.lvItem_3 = null;
    target.lvItem_4 = null;
    target.lvItem_5 = null;
    target.tvTitle_1 = null;
    target.rlTitle = null;
    target.lvTip_new = null;
    target.tvBuyUp_1 = null;
    target.tvBuydown_1 = null;
    target.tvBuyUp_2 = null;
    target.tvBuydown_2 = null;
    target.tvBuyUp_3 = null;
    target.tvBuydown_3 = null;
    target.tvBuyUp_4 = null;
    target.tvBuydown_4 = null;
    target.tvBuyUp_5 = null;
    target.tvBuydown_5 = null;
    target.tvRate_1 = null;
    target.tvScale_1 = null;
    target.tvRate_2 = null;
    target.tvScale_2 = null;
    target.tvRate_3 = null;
    target.tvScale_3 = null;
    target.tvRate_4 = null;
    target.tvScale_4 = null;
    target.tvRate_5 = null;
    target.tvScale_5 = null;
    target.tvWebsss_1 = null;
    target.tvWebsss_2 = null;
    target.tvWebsss_3 = null;
    target.tvWebsss_4 = null;
    target.tvWebsss_5 = null;
    target.tvMoneyName_1 = null;
    target.tvMoneyName_2 = null;
    target.tvMoneyName_3 = null;
    target.tvMoneyName_4 = null;
    target.tvMoneyName_5 = null;
  }
}
