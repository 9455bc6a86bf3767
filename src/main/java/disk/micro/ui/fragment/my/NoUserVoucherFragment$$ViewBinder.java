/*
 * Connects NoUserVoucherFragment's two view fields to the views with ids recycleview and
 * lv_novourcher found in the given source, and clears both fields again on unbind.
 */
package disk.micro.ui.fragment.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class NoUserVoucherFragment$$ViewBinder<T extends NoUserVoucherFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type; the quoted field name
   * goes into the error raised when a view is absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.lv_novourcher, "field 'lvNovourcher'");
    target.lvNovourcher = finder.castView(view, R.id.lv_novourcher, "field 'lvNovourcher'");
  }

  /**
   * Nulling the fields is what lets the fragment's null checks skip view updates once unbound.
   */
  @Override public void unbind(T target) {
    target.recycleview = null;
    target.lvNovourcher = null;
  }
}
