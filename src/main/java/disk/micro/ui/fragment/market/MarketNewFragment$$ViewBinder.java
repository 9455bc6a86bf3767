/*
 * Connects the five view fields of MarketNewFragment to views found by ID in the given source, and
 * sets them back to null on unbind.
 */
package disk.micro.ui.fragment.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.MySwipeRefreshLayout;

public class MarketNewFragment$$ViewBinder<T extends MarketNewFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView, which takes the quoted field name for its error
   * message. The view is then cast to the field's type with castView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.<ListView>castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.<MySwipeRefreshLayout>castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.lv_tips, "field 'lvTips'");
    target.lvTips = finder.<LinearLayout>castView(view, R.id.lv_tips, "field 'lvTips'");
    view = finder.findRequiredView(source, R.id.lv_top, "field 'lvTop'");
    target.lvTop = finder.<LinearLayout>castView(view, R.id.lv_top, "field 'lvTop'");
    view = finder.findRequiredView(source, R.id.tv_title_1, "field 'tvTitle_1'");
    target.tvTitle_1 = finder.<TextView>castView(view, R.id.tv_title_1, "field 'tvTitle_1'");
  }

  /**
   * Clears every bound field. MarketNewFragment calls ButterKnife.unbind in onDestroy, so its late
   * network callbacks check listview and refresh for null.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.refresh = null;
    target.lvTips = null;
    target.lvTop = null;
    target.tvTitle_1 = null;
  }
}
