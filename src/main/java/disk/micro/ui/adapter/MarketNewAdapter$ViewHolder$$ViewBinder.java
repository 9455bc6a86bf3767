/*
 * Copies view references from an inflated product row into a MarketNewAdapter.ViewHolder, and
 * clears them again. bind finds each of the fourteen views by its resource id in the source, casts
 * it to the type of the matching holder field and assigns it. unbind sets those same fields back
 * to null. The holder's constructor reads backgrounds, colors and visibility from these fields
 * right after binding, so every field must be filled before that point.
 */
package disk.micro.ui.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class MarketNewAdapter$ViewHolder$$ViewBinder<T extends MarketNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_proName, "field 'tvProName'");
    target.tvProName = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_proName, "field 'tvProName'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_buildPrice, "field 'tvBuildPrice'");
    target.tvBuildPrice = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_buildPrice, "field 'tvBuildPrice'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_buildrise, "field 'tvBuildrise'");
    target.tvBuildrise = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_buildrise, "field 'tvBuildrise'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.img_more, "field 'imgMore'");
    target.imgMore = (ImageView) finder.castView(view, disk.micro.ui.microdisk.R.id.img_more, "field 'imgMore'");
    // This id must belong to a WebView in the layout; otherwise the cast step fails even though
    // the field's name reads like a text view.
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_proVewView, "field 'tvProVewView'");
    target.tvProVewView = (WebView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_proVewView, "field 'tvProVewView'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_buyUp, "field 'tvBuyUp'");
    target.tvBuyUp = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_buyUp, "field 'tvBuyUp'");
    // lvAll is the row body that getView makes tappable, and the holder also saves its background
    // as the open-market default.
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.lv_all, "field 'lvAll'");
    target.lvAll = (LinearLayout) finder.castView(view, disk.micro.ui.microdisk.R.id.lv_all, "field 'lvAll'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.rl_topTitle, "field 'rlTopTitle'");
    target.rlTopTitle = (RelativeLayout) finder.castView(view, disk.micro.ui.microdisk.R.id.rl_topTitle, "field 'rlTopTitle'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_buydown, "field 'tvBuydown'");
    target.tvBuydown = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_buydown, "field 'tvBuydown'");
    // tvStop and tvWeb start with whatever visibility the layout gives them, and the holder
    // records that visibility as the default to restore.
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_stop, "field 'tvStop'");
    target.tvStop = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_stop, "field 'tvStop'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_web, "field 'tvWeb'");
    target.tvWeb = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_web, "field 'tvWeb'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.fl_detail, "field 'flDetail'");
    target.flDetail = (FrameLayout) finder.castView(view, disk.micro.ui.microdisk.R.id.fl_detail, "field 'flDetail'");
    view = (View) finder.findRequiredView(source, disk.micro.ui.microdisk.R.id.tv_websss, "field 'tvWebsss'");
    target.tvWebsss = (TextView) finder.castView(view, disk.micro.ui.microdisk.R.id.tv_websss, "field 'tvWebsss'");
  }

  @Override
  public void unbind(T target) {
    // Drops every reference that bind assigned, so the holder no longer keeps the row's views. The
    // saved backgrounds, name colors and visibilities are separate fields and are left untouched.
    target.tvProName = null;
    target.tvBuildPrice = null;
    target.tvBuildrise = null;
    target.imgMore = null;
    target.tvProVewView = null;
    target.tvTime = null;
    target.tvBuyUp = null;
    target.lvAll = null;
    target.rlTopTitle = null;
    target.tvBuydown = null;
    target.tvStop = null;
    target.tvWeb = null;
    target.flDetail = null;
    target.tvWebsss = null;
  }
}
