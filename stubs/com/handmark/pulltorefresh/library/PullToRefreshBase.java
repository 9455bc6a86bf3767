// Stand-in for Android-PullToRefresh's PullToRefreshBase, written from this app's calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a scrolling view between a header and a footer line. Pulling past its start (or its end,
 * per the mode) and letting go calls the refresh listener until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Only two modes exist here, unlike Android-PullToRefresh, which also has BOTH, DISABLED and
     * manual-refresh-only modes.
     */
    public enum Mode { PULL_FROM_START, PULL_FROM_END }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> listener;
    private boolean refreshing;
    private float downY;
    private float pulled;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = line(context);
        addView(header);
        refreshableView = createRefreshableView(context);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = line(context);
        addView(footer);
    }

    protected abstract T createRefreshableView(Context context);

    private static TextView line(Context context) {
        TextView line = new TextView(context);
        line.setGravity(Gravity.CENTER);
        line.setPadding(0, 24, 0, 24);
        line.setVisibility(GONE);
        return line;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.listener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    private boolean fromEnd() {
        return mode == Mode.PULL_FROM_END;
    }

    private TextView pullLine() {
        return fromEnd() ? footer : header;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = fromEnd() ? downY - ev.getY() : ev.getY() - downY;
            boolean atEdge = !refreshableView.canScrollVertically(fromEnd() ? 1 : -1);
            return atEdge && dy > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return false;
        }
        float threshold = 3 * touchSlop;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Pulling only shows a text line and the content itself does not move, unlike
                // Android-PullToRefresh, which drags the view with the finger and shows an
                // animated loading layout.
                pulled = fromEnd() ? downY - ev.getY() : ev.getY() - downY;
                pullLine().setVisibility(pulled > touchSlop ? VISIBLE : GONE);
                pullLine().setText(pulled > threshold ? "松开刷新" : (fromEnd() ? "上拉加载更多" : "下拉刷新"));
                return true;
            case MotionEvent.ACTION_UP:
                if (pulled > threshold && listener != null) {
                    refreshing = true;
                    pullLine().setText("正在加载...");
                    if (fromEnd()) {
                        listener.onPullUpToRefresh(this);
                    } else {
                        listener.onPullDownToRefresh(this);
                    }
                } else {
                    pullLine().setVisibility(GONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pullLine().setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
