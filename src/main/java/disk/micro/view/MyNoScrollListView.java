/*
 * ListView that measures tall enough to show every item instead of scrolling, unless a subclass
 * returns false from isMeasureHeight.
 */
package disk.micro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 复写ListView实现内嵌显示
 */
public class MyNoScrollListView extends CustomListView {
    public MyNoScrollListView(Context context) {
        super(context);
    }

    public MyNoScrollListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is shifted right by two because a MeasureSpec keeps its mode in the top two
        // bits, so the size must fit in the rest.
        super.onMeasure(widthMeasureSpec, isMeasureHeight() ? View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST) : heightMeasureSpec);
    }

    protected boolean isMeasureHeight(){
        return true;
    }
}
