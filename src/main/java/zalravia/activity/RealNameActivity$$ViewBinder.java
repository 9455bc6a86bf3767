/*
 * Binds the four @Bind fields of RealNameActivity, a back row and three text views, by id and
 * casts each view to its field type. unbind nulls the same four fields so the activity drops its
 * view references.
 */
package zalravia.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;

public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Every lookup is required. The field description is what the finder reports when the id
        // is missing or the view has the wrong type.
        View view = (View) finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
        target.lvBack = (LinearLayout) finder.castView(view, R.id.lv_back, "field 'lvBack'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view2, R.id.tv_title, "field 'tvTitle'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
        target.tvRealname = (TextView) finder.castView(view3, R.id.tv_realname, "field 'tvRealname'");
        View view4 = (View) finder.findRequiredView(source, R.id.tv_realnameCode, "field 'tvRealnameCode'");
        target.tvRealnameCode = (TextView) finder.castView(view4, R.id.tv_realnameCode, "field 'tvRealnameCode'");
    }

    @Override
    public void unbind(T target) {
        target.lvBack = null;
        target.tvTitle = null;
        target.tvRealname = null;
        target.tvRealnameCode = null;
    }
}
