/*
 * Shows messages in a RecyclerView, each with its title, a relative age and a tap that opens its
 * URL in WebViewActivity. clearItem replaces the list and addItem appends to it, and both then
 * redraw everything. onBindViewHolder reads the current list by position.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.entity.Msg;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.TimestampUtils;

import java.util.List;

public class MessageAadapter extends RecyclerView.Adapter<MessageAadapter.ViewHolder> {
    private Context context;
    private List<Msg> msg;

    public MessageAadapter(Context context, List<Msg> msg) {
        this.context = context;
        this.msg = msg;
    }
    /**
     * Replaces the contents of the list given to the constructor instead of swapping the
     * reference, so any other holder of that list sees the change.
     */
    public void clearItem(List<Msg> data){
        msg.clear();
        msg.addAll(data);
        notifyDataSetChanged();
    }
    public void addItem(List<Msg> askLists){
        msg.addAll(askLists);
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvMsgTitle.setText(msg.get(position).getTitle());
        // Each distance is measured between now, formatted by one TimestampUtils method, and the
        // message's created_at, formatted by another.
        long days = TimestampUtils.getDistance_day(TimestampUtils.timestamp2DateStandard_detail(System.currentTimeMillis()), TimestampUtils.timestamp2Date_detail(msg.get(position).getCreated_at()));
        long hours = TimestampUtils.getDistance_hour(TimestampUtils.timestamp2DateStandard_detail(System.currentTimeMillis()), TimestampUtils.timestamp2Date_detail(msg.get(position).getCreated_at()));
        long mins = TimestampUtils.getDistance_min(TimestampUtils.timestamp2DateStandard_detail(System.currentTimeMillis()), TimestampUtils.timestamp2Date_detail(msg.get(position).getCreated_at()));
        // The checks run in order and a later match overwrites an earlier one. Zero days and zero
        // hours shows minutes; zero days and 1 to 24 hours shows hours; exactly 1 or 2 days shows
        // days; 3 or more days shows the date without a year. Example: 0 days and 5 hours gives
        // "5小时前".
        if (hours < 1 && days < 1){
            holder.tvTime.setText(mins + "分钟前");
        }
        if (hours >= 1 && hours <= 24 && days < 1){
            holder.tvTime.setText(hours + "小时前");
        }if (days == 1){
            holder.tvTime.setText(days + "天前");
        }if (days == 2){
            holder.tvTime.setText(days + "天前");
        }if (days >= 3){
            holder.tvTime.setText(TimestampUtils.timestamp2Date_noyear(msg.get(position).getCreated_at()));
        }
        // The listener keeps the bound position and reads the URL from the list only when tapped.
        holder.rlMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url",msg.get(position).getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return msg.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvMsgTitle;
        TextView tvTime;
        RelativeLayout rlMsg;

        /**
         * Each view is looked up once per holder, so later binds reuse the references.
         */
        public ViewHolder(View v) {
            super(v);
            tvMsgTitle = (TextView) v.findViewById(R.id.tv_msgTitle);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            rlMsg = (RelativeLayout) v.findViewById(R.id.rl_msg);
        }
    }
}
