/*
 * Feeds a RecyclerView from a list of MyAgent, one inflated row per client. The adapter keeps a
 * reference to the caller's list rather than a copy, so clearItem and addItem change that same
 * list and then redraw every row. Any other change the caller makes to the list shows only after a
 * notify call.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import disk.micro.ui.entity.MyAgent;
import disk.micro.ui.microdisk.R;

import java.util.List;

/**
 * Rows of the agent's client list: each client's nickname and phone number.
 */
public class MyClientAdapter extends RecyclerView.Adapter<MyClientAdapter.ViewHolder> {
    private Context context;
    private List<MyAgent> data;

    public MyClientAdapter(Context context, List<MyAgent> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Replaces the rows in place by clearing the held list and then copying the new rows in. If
     * the argument is the held list itself, clear empties it first and nothing is added back.
     */
    public void clearItem(List<MyAgent> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the rows already held, for example page two after page one. Duplicates are
     * kept as given.
     */
    public void addItem(List<MyAgent> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_myclient, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position).getNickname());
        holder.tvMobile.setText(data.get(position).getMobile());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvMobile;

        public ViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvMobile = (TextView) v.findViewById(R.id.tv_mobile);
        }
    }
}
