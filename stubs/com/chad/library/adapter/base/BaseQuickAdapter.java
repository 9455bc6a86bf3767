// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter, written from this app's calls.
package com.chad.library.adapter.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list and one item layout: an optional header block on top, one
 * row per item bound by convert(), and a load-more footer once a load-more listener is set.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_END = 2;
    private static final int LOAD_END_GONE = 3;

    /** Set when the first row is created. */
    protected Context mContext;
    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private int loadState = LOAD_IDLE;
    private boolean animate;
    private int lastAnimated = -1;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    /** Rows fade in the first time they appear. */
    public void openLoadAnimation(int animationType) {
        // The animationType argument is ignored and every row gets the same alpha fade, unlike
        // BaseQuickAdapter, where the type picks among fade, scale and slide-in animations.
        animate = true;
    }

    /** Adds a view to the header block at index, or at its end when index is past it. */
    public void addHeaderView(View header, int index) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
        }
        if (index < 0 || index > headerLayout.getChildCount()) {
            index = headerLayout.getChildCount();
        }
        headerLayout.addView(header, index);
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        setOnLoadMoreListener(listener);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        loadState = LOAD_IDLE;
        notifyDataSetChanged();
    }

    /** The requested page has arrived; reaching the end of the list asks for the next. */
    public void loadMoreComplete() {
        setLoadState(LOAD_IDLE);
    }

    /** No more pages: the footer says so, or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        setLoadState(gone ? LOAD_END_GONE : LOAD_END);
    }

    private void setLoadState(int state) {
        loadState = state;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean hasFooter() {
        return loadMoreListener != null && !data.isEmpty() && loadState != LOAD_END_GONE;
    }

    @Override
    public int getItemCount() {
        return headerCount() + data.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        return position - headerCount() < data.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_ITEM) {
            view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        } else if (viewType == TYPE_HEADER) {
            view = new FrameLayout(mContext);
        } else {
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            view = footer;
        }
        if (viewType != TYPE_ITEM) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // This always builds a plain BaseViewHolder and casts it, so an adapter whose K is a
        // subclass fails with a ClassCastException once the holder is used as K, unlike
        // BaseQuickAdapter, which creates the K subclass by reflection.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_HEADER) {
            ViewGroup box = (ViewGroup) holder.itemView;
            if (headerLayout.getParent() != box) {
                if (headerLayout.getParent() != null) {
                    ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
                }
                box.addView(headerLayout);
            }
        } else if (type == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(loadState == LOAD_END ? "没有更多数据了" : "正在加载...");
            if (loadState == LOAD_IDLE) {
                loadState = LOAD_LOADING;
                final RequestLoadMoreListener listener = loadMoreListener;
                Runnable request = new Runnable() {
                    @Override
                    public void run() {
                        listener.onLoadMoreRequested();
                    }
                };
                // Not from inside the layout pass that binds the footer.
                (recyclerView != null ? recyclerView : holder.itemView).post(request);
            }
        } else {
            convert(holder, data.get(position - headerCount()));
            if (animate && position > lastAnimated) {
                lastAnimated = position;
                ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f).setDuration(300).start();
            }
        }
    }
}
