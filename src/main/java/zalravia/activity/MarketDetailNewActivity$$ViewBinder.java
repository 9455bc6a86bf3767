/*
 * Connects the six @Bind fields of MarketDetailNewActivity to views found in source, and clears
 * them again. bind looks up each id through the finder, casts the view to the field's declared
 * type and stores it on target. unbind sets the same six fields back to null, so the activity
 * stops referencing its views.
 */
package zalravia.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import disk.micro.ui.microdisk.R;

public class MarketDetailNewActivity$$ViewBinder<T extends MarketDetailNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each id is looked up as required. The quoted field name is the text the finder reports
        // if the id is missing or the view has a different type.
        View view = (View) finder.findRequiredView(source, R.id.lv_back, "field 'lvBack'");
        target.lvBack = (LinearLayout) finder.castView(view, R.id.lv_back, "field 'lvBack'");
        View view2 = (View) finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabs'");
        target.slidingTabs = (SlidingTabLayout) finder.castView(view2, R.id.sliding_tabs, "field 'slidingTabs'");
        View view3 = (View) finder.findRequiredView(source, R.id.lv_service, "field 'lvService'");
        target.lvService = (LinearLayout) finder.castView(view3, R.id.lv_service, "field 'lvService'");
        View view4 = (View) finder.findRequiredView(source, R.id.lv_title_detail, "field 'lvTitle'");
        target.lvTitle = (LinearLayout) finder.castView(view4, R.id.lv_title_detail, "field 'lvTitle'");
        View view5 = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (ViewPager) finder.castView(view5, R.id.viewpager, "field 'viewpager'");
        View view6 = (View) finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = (ProgressBar) finder.castView(view6, R.id.progress, "field 'progress'");
    }

    @Override
    public void unbind(T target) {
        // This must clear exactly the fields that bind assigns. A field added to bind but not to
        // this list keeps its view referenced.
        target.lvBack = null;
        target.slidingTabs = null;
        target.lvService = null;
        target.lvTitle = null;
        target.viewpager = null;
        target.progress = null;
    }
}
