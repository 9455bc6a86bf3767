/*
 * Binds closed trade records to RecyclerView rows showing nickname, product, profit or loss, time,
 * lot count and fee. The adapter works on the caller's list object directly: clearItem replaces
 * its contents and addItem appends, each followed by a full refresh.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import disk.micro.ui.entity.PositionQueryList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.TimestampUtils;

import java.util.List;

public class ClosingQueryAdapter extends RecyclerView.Adapter<ClosingQueryAdapter.ViewHolder> {
    private Context context;
    private List<PositionQueryList> data;


    public ClosingQueryAdapter(Context context, List<PositionQueryList> data) {
        this.context = context;
        this.data = data;
    }


    /**
     * Empties the adapter's list and copies the argument in; passing the adapter's own list would
     * leave it empty, since clear runs before addAll.
     */
    public void clearItem(List<PositionQueryList> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addItem(List<PositionQueryList> askLists) {
        data.addAll(askLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout parameters on the row's XML root are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_closingquery, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText("昵称：" + data.get(position).getNickname());
        holder.tvProName.setText("品种：" + data.get(position).getProductName());
        // Only negative values turn green and print with their own minus sign; zero and positive
        // values turn red and get a leading plus, so 0 shows as "+0".
        if (data.get(position).getProfitOrLoss() < 0) {
            holder.tvProfitorloss.setText("" + data.get(position).getProfitOrLoss());
            holder.tvProfitorloss.setTextColor(context.getResources().getColor(R.color.color_green));
        } else {
            holder.tvProfitorloss.setText("+" + data.get(position).getProfitOrLoss());
            holder.tvProfitorloss.setTextColor(context.getResources().getColor(R.color.color_red));
        }
        // getTime is a numeric string parsed with Long.parseLong, which throws on null or
        // non-digits; the date part receives the value divided by 1000 and the time part receives
        // it unchanged, so "1500000000000" passes 1500000000 and 1500000000000 respectively.
        holder.tvTime.setText(TimestampUtils.timestamp2Date_detail_noyear(Long.parseLong(data.get(position).getTime()) / 1000)
                + " " + TimestampUtils.timestamp2DateStandard_time(Long.parseLong(data.get(position).getTime())));
        holder.tvHandnum.setText("手数：" + data.get(position).getAmount() + "手");
        holder.tvHandmoney.setText("手续费：" + data.get(position).getTradefee());
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvProName, tvProfitorloss, tvTime, tvHandnum, tvHandmoney;

        public ViewHolder(View v) {
            super(v);
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvProName = (TextView) v.findViewById(R.id.tv_proName);
            tvProfitorloss = (TextView) v.findViewById(R.id.tv_profitorloss);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvHandnum = (TextView) v.findViewById(R.id.tv_handnum);
            tvHandmoney = (TextView) v.findViewById(R.id.tv_handmoney);
        }

    }


}
