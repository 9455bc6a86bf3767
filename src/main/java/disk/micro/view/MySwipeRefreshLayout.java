/*
 * Pull-to-refresh layout that lets a caller decide, through setDisallowIntercept, whether its
 * parent may take touch events, and that only starts intercepting a move once the finger has
 * travelled downward by at least the touch slop.
 */
package disk.micro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import disk.micro.ui.callback.DisallowIntercept;

/**
 * 下拉刷新控件
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout implements DisallowIntercept{

    private int mTouchSlop ;
    private float mInitialDownY ;
    private boolean disallowIntercept = false;
    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MySwipeRefreshLayout(Context context){
        this(context,null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // The flag is re-sent on every dispatched event, so a change made through
            // setDisallowIntercept takes effect from the next event; an IllegalStateException here
            // is only printed and dispatch continues.
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        final int action = ev.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mInitialDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float y = ev.getY();
                final float yDiff = y - mInitialDownY;
                // yDiff is signed, so an upward move, or a downward move shorter than the slop,
                // returns false; e.g. slop 16, down at y=100, move to y=110 gives 10 and is not
                // intercepted.
                if (yDiff < mTouchSlop) {
                    return false ;
                }
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void setDisallowIntercept(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
    }

    public int getTouchSlop() {
        return mTouchSlop;
    }

    public void setTouchSlop(int mTouchSlop) {
        this.mTouchSlop = mTouchSlop;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
