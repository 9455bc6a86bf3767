/*
 * Positions from 0 up to the wrapped count minus one belong to the wrapped adapter and are passed
 * on to it. The positions after those map to footers in the order they were added. Footer rows get
 * view types counting up from TYPE_FOOTER.
 */
package disk.micro.view.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's adapter and shows footer views (the paging "loading / no more data" row)
 * after its rows. Notify this wrapper when the wrapped data changes.
 */
public class BaseRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter adapter;
    private final List<View> footers = new ArrayList<>();

    public BaseRecyclerViewAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void addFooter(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int count = adapter.getItemCount();
        // Footer k gets type TYPE_FOOTER + k. With 10 rows, position 11 is footer 1, with type
        // Integer.MIN_VALUE + 1. The wrapped adapter's own view types must stay outside this
        // range.
        return position < count ? adapter.getItemViewType(position) : TYPE_FOOTER + position - count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            // Each footer view is wrapped in an empty ViewHolder subclass, since ViewHolder is
            // abstract.
            return new RecyclerView.ViewHolder(footers.get(viewType - TYPE_FOOTER)) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers are fixed views with nothing to bind, so only wrapped rows are bound.
        if (position < adapter.getItemCount()) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + footers.size();
    }
}
