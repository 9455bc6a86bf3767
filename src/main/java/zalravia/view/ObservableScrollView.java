/*
 * Extends ScrollView only to pass each scroll change to one listener, after the ScrollView has
 * updated itself. With no listener set, the scroll still happens but isn't reported.
 */
package zalravia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import zalravia.eventbus.ScrollViewListener;

/**
 * A ScrollView that reports each scroll to its ScrollViewListener. It takes part in nested
 * scrolling, so a StickyNavLayout around it can fold its header first.
 */
public class ObservableScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public ObservableScrollView(Context context) {
        this(context, null);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Nested scrolling lets the view offer each scroll to its parent before taking it.
        setNestedScrollingEnabled(true);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // super runs first, so the listener sees the view already at its new position.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
