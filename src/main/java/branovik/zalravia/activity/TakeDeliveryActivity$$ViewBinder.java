/*
 * Wires the four view fields of TakeDeliveryActivity to the layout. bind looks up each id in the
 * source, casts the view to the field's type and stores it, and unbind clears the same fields.
 * bind must run after the layout is set and before any of these fields are read.
 */
package branovik.zalravia.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class TakeDeliveryActivity$$ViewBinder<T extends TakeDeliveryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so a
        // layout missing any of these ids stops binding instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = finder.findRequiredView(source, R.id.tv_newtakedelevey, "field 'tvNewtakedelevey'");
        target.tvNewtakedelevey = finder.castView(view, R.id.tv_newtakedelevey, "field 'tvNewtakedelevey'");
        view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
        target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the activity stop referencing its views once it is unbound.
        target.recycleview = null;
        target.tvNewtakedelevey = null;
        target.lvBack = null;
        target.tvTitle = null;
    }
}
