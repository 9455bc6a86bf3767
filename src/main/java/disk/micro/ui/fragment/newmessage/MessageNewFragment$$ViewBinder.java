/*
 * Connects the annotated view fields of a MessageNewFragment to views in its inflated layout, and
 * later releases them. bind looks up each id through the finder, which throws with the quoted
 * field description if the view is absent, then casts the view to the field's declared type. The
 * four plain View fields are stored without a cast. unbind nulls the same thirteen fields, so the
 * fragment keeps no views once its layout is torn down.
 */
package disk.micro.ui.fragment.newmessage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class MessageNewFragment$$ViewBinder<T extends MessageNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_flash, "field 'lvFlash'");
    target.lvFlash = finder.castView(view, R.id.lv_flash, "field 'lvFlash'");
    view = finder.findRequiredView(source, R.id.lv_military, "field 'lvMilitary'");
    target.lvMilitary = finder.castView(view, R.id.lv_military, "field 'lvMilitary'");
    view = finder.findRequiredView(source, R.id.lv_seniority, "field 'lvSeniority'");
    target.lvSeniority = finder.castView(view, R.id.lv_seniority, "field 'lvSeniority'");
    // The field viewpager is filled from the id viewpagers; the id, not the field name, is what
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.viewpagers, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpagers, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    // view2 is declared as a plain View, so no castView check is needed; the same holds for view1,
    // view3 and view0.
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    view = finder.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.tv_0, "field 'tv0'");
    target.tv0 = finder.castView(view, R.id.tv_0, "field 'tv0'");
    view = finder.findRequiredView(source, R.id.view_0, "field 'view0'");
    target.view0 = view;
    view = finder.findRequiredView(source, R.id.lv_other, "field 'lvOther'");
    target.lvOther = finder.castView(view, R.id.lv_other, "field 'lvOther'");
  }

  /**
   * Must clear every field that bind assigned; a field left out here would keep its view reachable
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvFlash = null;
    target.lvMilitary = null;
    target.lvSeniority = null;
    target.viewpager = null;
    target.tv2 = null;
    target.view2 = null;
    target.tv1 = null;
    target.view1 = null;
    target.tv3 = null;
    target.view3 = null;
    target.tv0 = null;
    target.view0 = null;
    target.lvOther = null;
  }
}
