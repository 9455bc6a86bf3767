/*
 * Binds a list of voucher entries to rows showing a validity range, a name and either a discount
 * or an amount. The two values given at construction apply to every row: isNoUse false switches
 * each row to the expired card background, and a vourcher other than "0" swaps in three alternate
 * text colours. addItem changes the list passed in, in place, so the caller's list and the
 * adapter's list are the same object.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import disk.micro.ui.entity.Tickets;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.TimestampUtils;

import java.util.List;

public class MyVoucherAdapter extends RecyclerView.Adapter<MyVoucherAdapter.ViewHolder>{
    private List<Tickets> tickets;
    private boolean isNoUse;
    private Context context;
    private String vourcher;
    public MyVoucherAdapter(List<Tickets> list, boolean isNoUse,Context context,String vourcher) {
        this.tickets = list;
        this.isNoUse = isNoUse;
        this.context = context;
        this.vourcher = vourcher;
    }

    /**
     * Replaces the contents rather than appending, then redraws every row.
     */
    public void addItem(List<Tickets> list) {
        tickets.clear();
        tickets.addAll(list);
        notifyDataSetChanged();

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_myvoucher, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // addDate is read as milliseconds and divided by 1000 before formatting, e.g. "86400000"
        // becomes "86400"; endDate is appended as given, so it must already be display text. A
        // non-numeric addDate throws NumberFormatException.
        holder.tvCalender.setText("有效期"+TimestampUtils.timestamp2Date(""+Long.parseLong(tickets.get(position).getAddDate())/1000)+"至"+tickets.get(position).getEndDate());
        holder.tvMoney.setText(tickets.get(position).getSum());
        if (!isNoUse){
            //已使用/已过期
            holder.rlVoucher.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
            holder.rlVoucher.setBackground(context.getResources().getDrawable(R.mipmap.card_expired));

        }
        // Any value other than "0" recolours the name, validity and amount text; vourcher must be
        // non-null for this check.
        if(!vourcher.equals("0")){
            holder.tvName.setTextColor(context.getResources().getColor(R.color.color_vourcher_name));
            holder.tvCalender.setTextColor(context.getResources().getColor(R.color.color_voucher_calendar));

            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_money));

        }
        holder.tvName.setText(tickets.get(position).getTypeName());
        // Type "1" is a discount voucher shown as its discount followed by 折; every other type
        // shows its sum followed by 元, replacing the amount text set above.
        if (tickets.get(position).getType().equals("1")){
            //折扣
            holder.tvMoney.setText(tickets.get(position).getDiscount() +"折");
        }else {
            holder.tvMoney.setText(tickets.get(position).getSum() +"元");
        }


    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCalender, tvMoney,tvName;
        RelativeLayout rlVoucher;
        public ViewHolder(View v) {
            super(v);
            //初始化控件
            tvCalender = (TextView) v.findViewById(R.id.tv_calender);
            tvMoney = (TextView) v.findViewById(R.id.tv_money);
            rlVoucher = (RelativeLayout) v.findViewById(R.id.rl_voucher);
            tvName = (TextView) v.findViewById(R.id.tv_name);
        }

    }
}
