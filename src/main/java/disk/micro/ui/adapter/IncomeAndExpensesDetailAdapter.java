/*
 * Lists account income and expense records in a RecyclerView, one row per IncomeDetail. Each row
 * shows the type message, a signed and coloured amount, the balance after the entry, and the
 * entry's date and time. The adapter keeps the list given to its constructor and modifies it in
 * place: clearItem replaces its contents and refreshes, and addItem appends. Each row is filled
 * straight from the list entry at its position.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import disk.micro.ui.entity.IncomeDetail;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.TimestampUtils;

import java.util.List;

public class IncomeAndExpensesDetailAdapter extends RecyclerView.Adapter<IncomeAndExpensesDetailAdapter.ViewHolder> {
    private List<IncomeDetail> list;
    private Context context;

    public IncomeAndExpensesDetailAdapter(List<IncomeDetail> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends without calling any notify method, so the RecyclerView shows the new rows only after
     * a later refresh such as clearItem or notifyDataSetChanged.
     */
    public void addItem(List<IncomeDetail> askLists) {
        list.addAll(askLists);
    }

    public void clearItem(List<IncomeDetail> askLists) {
        list.clear();
        list.addAll(askLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_incomeandexpensesdetail, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A record with income only shows red with a plus sign, and one with pay only shows green
        // with a minus sign. If both or neither are set, no branch runs and the amount view keeps
        // whatever colour and text it already had.
        if (list.get(position).getIncome() != null && list.get(position).getPay() == null) {
            holder.tvProfitandloss.setTextColor(context.getResources().getColor(R.color.color_red));
            holder.tvProfitandloss.setText("+" + list.get(position).getIncome());
        }
        if (list.get(position).getPay() != null && list.get(position).getIncome() == null) {
            holder.tvProfitandloss.setTextColor(context.getResources().getColor(R.color.color_green));
            holder.tvProfitandloss.setText("-" + list.get(position).getPay());
        }
        holder.tvOpenorclose.setText(list.get(position).getTypeMsg());
        // The balance follows the label "余额"; a balance of 100 shows as "余额100".
        holder.tvBalance.setText("余额" + list.get(position).getBalanceAfter());
        // createTime is parsed as a number and divided by 1000 before formatting, so
        // "1500000000123" becomes 1500000000. A non-numeric string throws NumberFormatException.
        // The same value feeds both the date view and the time-of-day view.
        holder.tvCalender.setText(TimestampUtils.timestamp2Date(Long.parseLong(list.get(position).getCreateTime()) / 1000));
        holder.tvTime.setText(TimestampUtils.timestamp2Date_time(Long.parseLong(list.get(position).getCreateTime()) / 1000));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the five text views of one row, found once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOpenorclose, tvProfitandloss, tvBalance, tvCalender, tvTime;

        public ViewHolder(View v) {
            super(v);
            tvOpenorclose = v.findViewById(R.id.tv_openorclose);
            tvProfitandloss = v.findViewById(R.id.tv_profitandloss);
            tvBalance = v.findViewById(R.id.tv_balance);
            tvCalender = v.findViewById(R.id.tv_calender);
            tvTime = v.findViewById(R.id.tv_time);
        }
    }
}
