/*
 * Connects the views of the product detail layout to the matching fields of a
 * ProductDetailActivity, and later clears them. bind looks up each id in source through the
 * Finder, casts the view to the field's type and stores it on the target. unbind sets the same
 * sixteen fields back to null. Each pair stands alone, so their order carries no meaning, but
 * every id must exist in the inflated layout because findRequiredView is used for all of them.
 */
package branovik.zalravia.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;

import disk.micro.ui.microdisk.R;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup. The quoted field name passed with each id is
   * the label the Finder uses in its messages when that view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_proName, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_proName, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_proPrice, "field 'tvProPrice'");
    target.tvProPrice = finder.castView(view, R.id.tv_proPrice, "field 'tvProPrice'");
    view = finder.findRequiredView(source, R.id.tv_repertory, "field 'tvRepertory'");
    target.tvRepertory = finder.castView(view, R.id.tv_repertory, "field 'tvRepertory'");
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
    view = finder.findRequiredView(source, R.id.tv_numSelect, "field 'tvNumSelect'");
    target.tvNumSelect = finder.castView(view, R.id.tv_numSelect, "field 'tvNumSelect'");
    view = finder.findRequiredView(source, R.id.lv_service, "field 'lvService'");
    target.lvService = finder.castView(view, R.id.lv_service, "field 'lvService'");
    view = finder.findRequiredView(source, R.id.tv_addshopcart, "field 'tvAddshopcart'");
    target.tvAddshopcart = finder.castView(view, R.id.tv_addshopcart, "field 'tvAddshopcart'");
    view = finder.findRequiredView(source, R.id.img_detail, "field 'imgDetail'");
    target.imgDetail = finder.castView(view, R.id.img_detail, "field 'imgDetail'");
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
    view = finder.findRequiredView(source, R.id.rl_proNum, "field 'rlProNum'");
    target.rlProNum = finder.castView(view, R.id.rl_proNum, "field 'rlProNum'");
    // The banner and the web view are bound just like the plain widgets. Both must be set here
    // before the detail request's callback writes images and a page into them.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Drops every reference that bind stored, so the activity no longer holds the views after
   * unbinding. Any field added to bind needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.tvProName = null;
    target.tvProPrice = null;
    target.tvRepertory = null;
    target.tvDescribe = null;
    target.tvNumSelect = null;
    target.lvService = null;
    target.tvAddshopcart = null;
    target.imgDetail = null;
    target.lvBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.lvRight = null;
    target.rlTitleAll = null;
    target.rlProNum = null;
    target.convenientBanner = null;
    target.webview = null;
  }
}
