/*
 * Scrolls itself between offset 0, where the header shows, and the header's height, where the
 * header is folded and the bar is at the top. scrollTo clamps every change to that range. Three
 * paths move the layout: drags on the header or bar, taken in onInterceptTouchEvent and
 * onTouchEvent; flings, run by the OverScroller and advanced in computeScroll; and nested scrolls
 * from the content child. All of them end in scrollTo, which alone reports progress and stick
 * changes to the listener.
 */
package zalravia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

/**
 * A vertical layout of three children, taken by position: a header, a navigation bar and the
 * content. Scrolling up first folds the header away until the bar sticks at the top, then the
 * content scrolls; scrolling down at the content's top unfolds the header again. The content is
 * sized to fill the layout below the stuck bar.
 */
public class StickyNavLayout extends LinearLayout {
    /**
     * All three callbacks come only from scrollTo, and only when the offset really changes;
     * isStick fires only when the stuck state flips.
     */
    public interface onStickStateChangeListener {
        /** Whether the bar sticks at the top (the header is folded away). */
        void isStick(boolean stick);

        /** How far the header is folded: 0 open to 1 folded away. */
        void scrollPercent(float percent);

        /** The layout's scroll offset (px) and the same fraction as scrollPercent. */
        void scoll(int scrolly, float predra);
    }

    /**
     * Runs flings; computeScroll reads its current position on each frame.
     */
    private final OverScroller scroller;
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private onStickStateChangeListener listener;
    /**
     * downY is where the gesture began and lastY the last y already applied, both in the view's
     * own coordinates; each move scrolls by the difference from lastY.
     */
    private float downY, lastY;
    /**
     * stick holds the last state reported, so isStick fires only on a change.
     */
    private boolean dragging, stick;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        this.listener = listener;
    }

    /** Folds the header away so the bar sticks at the top. */
    public void setStickNavAndScrollToNav() {
        scrollTo(0, topHeight());
    }

    /**
     * Needs at least three children; getChildAt returns null otherwise, and these calls throw.
     */
    private int topHeight() {
        return getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the normal pass, the content is measured again, exactly to the layout's height
        // minus the bar's, so the bar and content fill the view once the header is folded away.
        // Example: a layout of 1000, a bar of 100 and a header of 300 give content of 900 and a
        // measured height of 1300. That is 300 more than shows, and it is the room scrolling uses.
        // max(..., 0) keeps a short layout from producing a negative size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int navHeight = getChildAt(1).getMeasuredHeight();
        int contentHeight = Math.max(getMeasuredHeight() - navHeight, 0);
        getChildAt(2).measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), topHeight() + navHeight + contentHeight);
    }

    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy also ends up here, so every move is clamped to 0..header height and
        // reported.
        int max = topHeight();
        y = Math.max(0, Math.min(y, max));
        // Nothing to report when the clamp leaves the offset as it was, e.g. further upward drags
        // once the bar sticks.
        if (y == getScrollY()) {
            return;
        }
        super.scrollTo(x, y);
        if (listener != null) {
            // Example: a header of 300 and y of 150 give 0.5; a zero-height header reports 0
            // instead of dividing by zero.
            float percent = max == 0 ? 0 : (float) y / max;
            listener.scrollPercent(percent);
            listener.scoll(y, percent);
            // Stuck only at exactly the full header height; the state is reported on each change,
            // not on each scroll.
            if (stick != (y == max)) {
                stick = y == max;
                listener.isStick(stick);
            }
        }
    }

    private void fling(int velocityY) {
        // The bounds 0..header height match scrollTo's clamp, so a fling stops where a drag would.
        // Invalidating starts the frames that call computeScroll.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, topHeight());
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the fling ends or is aborted, which stops the
        // frame loop.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    // Drags that start on the header or the bar move the layout itself.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                // A new touch stops any fling that is running.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // On screen the header plus bar cover 0 to header + bar − scroll. Example: header
                // 300, bar 100 and scroll 200 claim gestures that start above y 200; touches lower
                // down stay with the content.
                boolean onHeader = downY < topHeight() + getChildAt(1).getHeight() - getScrollY();
                if (onHeader && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    // Resetting lastY here keeps the first scroll from jumping by the slop
                    // distance already moved.
                    lastY = ev.getY();
                }
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The tracker lasts one gesture: it is obtained lazily and recycled on up or cancel.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers y, which gives a positive delta that folds the header;
                // the int cast drops fractions of a pixel on each event.
                scrollBy(0, (int) (lastY - ev.getY()));
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // 1000 gives pixels per second. The sign is flipped because an upward finger has
                // negative velocity, while folding needs a positive scroll.
                velocityTracker.computeCurrentVelocity(1000);
                fling(-(int) velocityTracker.getYVelocity());
                // fall through
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                break;
        }
        // Always consumes, so the whole gesture stays with this layout to its end.
        return true;
    }

    // Scrolls inside the content fold or unfold the header first.
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any vertical nested scroll and leaves horizontal ones alone.
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    private boolean takesScroll(View target, float dy) {
        // Takes upward moves (dy > 0) while the header isn't fully folded. Takes downward moves
        // only while the header is partly folded and the content can't scroll further up, so the
        // content reaches its top before the header comes back.
        return dy > 0 && getScrollY() < topHeight()
                || dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (takesScroll(target, dy)) {
            scrollBy(0, dy);
            // Reports the whole dy as used, so the content doesn't also scroll by it.
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (takesScroll(target, velocityY)) {
            fling((int) velocityY);
            // Returning true keeps the content from flinging as well.
            return true;
        }
        return false;
    }
}
