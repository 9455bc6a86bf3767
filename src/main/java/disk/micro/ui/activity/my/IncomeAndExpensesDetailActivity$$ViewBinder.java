/*
 * Implements ButterKnife's ViewBinder for IncomeAndExpensesDetailActivity: bind finds and casts
 * four required views, lvBack, lvNovourcher, tvTitle and recycleview, into the activity's fields,
 * and unbind sets them back to null.
 */
package disk.micro.ui.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class IncomeAndExpensesDetailActivity$$ViewBinder<T extends IncomeAndExpensesDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
    target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    // recycleview is cast to the support library RecyclerView, which is the field type the
    // activity declares, so the layout must use that class for this id.
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
  }

  @Override public void unbind(T target) {
    target.lvBack = null;
    target.lvNovourcher = null;
    target.tvTitle = null;
    target.recycleview = null;
  }
}
