/*
 * Connects the activity's view fields to the views in its layout and clears them again. bind looks
 * up each id in the source, casts it to the field's type and stores it on the target. unbind sets
 * the same twelve fields back to null, which is why the activity's network callbacks test those
 * fields before using them.
 */
package zalravia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.MyWebView;

public class USdollarIndexActivity$$ViewBinder<T extends USdollarIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null. The quoted field name only
    // feeds that failure message, and castView uses the same text if the type is wrong.
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_zalravia_home_name_1, "field 'tvZalraviaHomeName1'");
    target.tvZalraviaHomeName1 = finder.castView(view, R.id.tv_zalravia_home_name_1, "field 'tvZalraviaHomeName1'");
    view = finder.findRequiredView(source, R.id.tv_rate_1, "field 'tvRate1'");
    target.tvRate1 = finder.castView(view, R.id.tv_rate_1, "field 'tvRate1'");
    view = finder.findRequiredView(source, R.id.tv_scale_1, "field 'tvScale1'");
    target.tvScale1 = finder.castView(view, R.id.tv_scale_1, "field 'tvScale1'");
    // The layout id webview_us does not follow the field name, so a rename on either side must
    // keep this pair in step with the @Bind annotation.
    view = finder.findRequiredView(source, R.id.webview_us, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview_us, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_view_1, "field 'tvView1'");
    target.tvView1 = finder.castView(view, R.id.tv_view_1, "field 'tvView1'");
    view = finder.findRequiredView(source, R.id.tv_websss_1, "field 'tvWebsss1'");
    target.tvWebsss1 = finder.castView(view, R.id.tv_websss_1, "field 'tvWebsss1'");
    view = finder.findRequiredView(source, R.id.lv_item_1, "field 'lvItem1'");
    target.lvItem1 = finder.castView(view, R.id.lv_item_1, "field 'lvItem1'");
    view = finder.findRequiredView(source, R.id.lv_back_img, "field 'lvBack_img'");
    target.lvBack_img = finder.castView(view, R.id.lv_back_img, "field 'lvBack_img'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.tvIndex = finder.castView(view, R.id.tv_index, "field 'tvIndex'");
    view = finder.findRequiredView(source, R.id.lv_us_detail, "field 'lvUs_detail'");
    target.lvUs_detail = finder.castView(view, R.id.lv_us_detail, "field 'lvUs_detail'");
  }

  @Override
  public void unbind(T target) {
    // Callbacks that arrive after unbinding see null here rather than a view from a destroyed
    // layout.
    target.lvBack = null;
    target.tvTitle = null;
    target.tvZalraviaHomeName1 = null;
    target.tvRate1 = null;
    target.tvScale1 = null;
    target.webview = null;
    target.tvView1 = null;
    target.tvWebsss1 = null;
    target.lvItem1 = null;
    target.lvBack_img = null;
    target.tvIndex = null;
    target.lvUs_detail = null;
  }
}
