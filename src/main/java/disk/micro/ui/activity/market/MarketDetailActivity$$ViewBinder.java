/*
 * Copies the tab strip, the pager and two header rows of an inflated layout into a
 * MarketDetailActivity and clears them again. bind requires each id to exist and to match its
 * field's type, and throws otherwise. unbind nulls the same four fields, so the two methods must
 * list the same views.
 */
package disk.micro.ui.activity.market;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import disk.micro.ui.microdisk.R;

public class MarketDetailActivity$$ViewBinder<T extends MarketDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
    target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.lv_big, "field 'lvBig'");
    target.lvBig = finder.castView(view, R.id.lv_big, "field 'lvBig'");
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
  }

  @Override public void unbind(T target) {
    target.slidingTabs = null;
    target.viewpager = null;
    target.lvBig = null;
    target.lvBack = null;
  }
}
