/*
 * Binds MarketFragment's eight annotated view fields, including its ConvenientBanner, from a
 * layout source and clears them again. bind fetches each id with findRequiredView, which fails
 * with the quoted field description if the view is missing, then castView converts it to the
 * field's type. unbind sets the same eight fields to null after the view is destroyed. The price
 * and change TextViews that MarketFragment finds by hand are not handled here.
 */
package disk.micro.ui.fragment.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;

import disk.micro.ui.microdisk.R;

public class MarketFragment$$ViewBinder<T extends MarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
    target.lvRight = finder.castView(view, R.id.lv_right, "field 'lvRight'");
    // The banner is cast to the library's ConvenientBanner type, which the fragment drives for its
    // picture carousel.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.tv_announce, "field 'tvAnnounce'");
    target.tvAnnounce = finder.castView(view, R.id.tv_announce, "field 'tvAnnounce'");
    view = finder.findRequiredView(source, R.id.lv_proData, "field 'lvProData'");
    target.lvProData = finder.castView(view, R.id.lv_proData, "field 'lvProData'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
  }

  /**
   * Clears exactly the eight fields set in bind, so the fragment stops referencing views from a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.lvRight = null;
    target.convenientBanner = null;
    target.img = null;
    target.tvAnnounce = null;
    target.lvProData = null;
    target.imgRight = null;
  }
}
