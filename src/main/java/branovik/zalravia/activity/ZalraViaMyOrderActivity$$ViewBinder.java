/*
 * Binds the order screen's back area, title text, tab strip, pager and title bar to the fields of
 * ZalraViaMyOrderActivity by id, and unbind clears them again. Every lookup is required, so the
 * layout must contain all five ids.
 */
package branovik.zalravia.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import disk.micro.ui.microdisk.R;

public class ZalraViaMyOrderActivity$$ViewBinder<T extends ZalraViaMyOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
        target.lvBack = finder.castView(view, R.id.lv_back, "field 'lvBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
        target.slidingTabs = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabs'");
        // The description string is used only in the error raised when the id is missing or the
        // view cannot be cast to the field's type.
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.lv_title, "field 'lvTitle'");
        target.lvTitle = finder.castView(view, R.id.lv_title, "field 'lvTitle'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all five fields drops the activity's view references; any use of them after
        // unbind sees null.
        target.lvBack = null;
        target.tvTitle = null;
        target.slidingTabs = null;
        target.viewpager = null;
        target.lvTitle = null;
    }
}
