// Stand-in for FlycoTabLayout's SlidingTabLayout, written from this app's calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of tabs titled by a ViewPager's page titles, underlining the page shown. */
public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED = Color.parseColor("#E53935");
    private static final int NORMAL = Color.parseColor("#666666");

    private final LinearLayout tabs;
    private final Paint underline = new Paint();
    private ViewPager viewPager;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * XML styling attributes go only to the superclass, so colors, underline and tab widths stay
     * fixed (red and grey text, a 2dp underline, equal-width tabs), unlike FlycoTabLayout, which
     * reads its tl_ attributes.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        underline.setColor(SELECTED);
    }

    /** Builds one tab per page of the pager's adapter (set the adapter first). */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        tabs.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(pad, 0, pad, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        viewPager.setCurrentItem(position);
        select(position);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
        }
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    /**
     * The underline jumps to the selected tab on redraw, unlike FlycoTabLayout, which slides its
     * indicator along with the page scroll.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(current);
        if (tab != null) {
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), underline);
        }
    }
}
