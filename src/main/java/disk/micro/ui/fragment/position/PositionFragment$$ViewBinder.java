/*
 * Connects PositionFragment to its layout: bind looks up each required view in source by resource
 * id, casts it to the type of the matching field and stores it there, and unbind sets every one of
 * those fields back to null. bind must run before any fragment code reads the fields. Both methods
 * cover the same set of fields, so a view added to the fragment needs a lookup pair here and a
 * matching null line in unbind.
 */
package disk.micro.ui.fragment.position;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.view.MySwipeRefreshLayout;

/**
 * The bound on T only admits PositionFragment or a subclass, which is what lets both methods write
 * the fragment's package-private view fields directly.
 */
public class PositionFragment$$ViewBinder<T extends PositionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order and stop at the first failure, so a missing id leaves every field
   * after it unassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; it only carries each found view to its
    // castView call.
    View view;
    // findRequiredView fails when source has no view with that id, and castView fails when the
    // view is not of the field's type; the quoted text names the field in either failure's
    // message.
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
    view = finder.findRequiredView(source, R.id.lv_progress, "field 'lvProgress'");
    target.lvProgress = finder.castView(view, R.id.lv_progress, "field 'lvProgress'");
    view = finder.findRequiredView(source, R.id.tv_Proname_1, "field 'tvProname1'");
    target.tvProname1 = finder.castView(view, R.id.tv_Proname_1, "field 'tvProname1'");
    view = finder.findRequiredView(source, R.id.tv_Proname_2, "field 'tvProname2'");
    target.tvProname2 = finder.castView(view, R.id.tv_Proname_2, "field 'tvProname2'");
    view = finder.findRequiredView(source, R.id.tv_Proname_3, "field 'tvProname3'");
    target.tvProname3 = finder.castView(view, R.id.tv_Proname_3, "field 'tvProname3'");
    view = finder.findRequiredView(source, R.id.tv_ProPrice_1, "field 'tvProPrice1'");
    target.tvProPrice1 = finder.castView(view, R.id.tv_ProPrice_1, "field 'tvProPrice1'");
    view = finder.findRequiredView(source, R.id.tv_ProPrice_2, "field 'tvProPrice2'");
    target.tvProPrice2 = finder.castView(view, R.id.tv_ProPrice_2, "field 'tvProPrice2'");
    view = finder.findRequiredView(source, R.id.tv_ProPrice_3, "field 'tvProPrice3'");
    target.tvProPrice3 = finder.castView(view, R.id.tv_ProPrice_3, "field 'tvProPrice3'");
    view = finder.findRequiredView(source, R.id.tv_rate_1, "field 'tvRate1'");
    target.tvRate1 = finder.castView(view, R.id.tv_rate_1, "field 'tvRate1'");
    view = finder.findRequiredView(source, R.id.tv_rate_2, "field 'tvRate2'");
    target.tvRate2 = finder.castView(view, R.id.tv_rate_2, "field 'tvRate2'");
    view = finder.findRequiredView(source, R.id.tv_rate_3, "field 'tvRate3'");
    target.tvRate3 = finder.castView(view, R.id.tv_rate_3, "field 'tvRate3'");
    view = finder.findRequiredView(source, R.id.lv_top, "field 'lvTop'");
    target.lvTop = finder.castView(view, R.id.lv_top, "field 'lvTop'");
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
    // recycleview must be a RecyclerView in the layout; the fragment gives it a layout manager and
    // adapter in initView.
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // swipe is cast to the custom MySwipeRefreshLayout, so the layout must declare that class and
    // not a plain SwipeRefreshLayout; the fragment calls its setTouchSlop.
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.rl_content_1, "field 'rlContent1'");
    target.rlContent1 = finder.castView(view, R.id.rl_content_1, "field 'rlContent1'");
    view = finder.findRequiredView(source, R.id.all_money, "field 'allMoney'");
    target.allMoney = finder.castView(view, R.id.all_money, "field 'allMoney'");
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
    view = finder.findRequiredView(source, R.id.tv_plus, "field 'tvPlus'");
    target.tvPlus = finder.castView(view, R.id.tv_plus, "field 'tvPlus'");
  }

  /**
   * After unbind every field below reads null, which is why the fragment's network callbacks check
   * views such as swipe, rlHeard and lvNovourcher before touching them.
   */
  @Override
  public void unbind(T target) {
    target.lvBack = null;
    target.tvTitle = null;
    target.imgRight = null;
    target.lvRight = null;
    target.rlTitleAll = null;
    target.lvProgress = null;
    target.tvProname1 = null;
    target.tvProname2 = null;
    target.tvProname3 = null;
    target.tvProPrice1 = null;
    target.tvProPrice2 = null;
    target.tvProPrice3 = null;
    target.tvRate1 = null;
    target.tvRate2 = null;
    target.tvRate3 = null;
    target.lvTop = null;
    target.lvNovourcher = null;
    target.recycleview = null;
    target.swipe = null;
    target.rlContent1 = null;
    target.allMoney = null;
    target.tvProfitandloss = null;
    target.tvUnit = null;
    target.tvOne = null;
    target.rlHeard = null;
    target.lvTips = null;
    target.tvPlus = null;
  }
}
