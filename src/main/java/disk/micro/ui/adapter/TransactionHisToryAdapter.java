/*
 * Shows closed trades with a price, lot count, direction, profit, close date and time, and a
 * message chosen by profit rate. The list passed in is kept and changed in place: addItem appends
 * a page, clearItem replaces the contents and clear empties it. Tapping a row's share text records
 * an analytics event and hands the trade's id to the ShowBillCallback set through showBill, if one
 * has been set.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.callback.ShowBillCallback;
import disk.micro.ui.entity.TransactionHistroyList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.TimestampUtils;

import java.util.List;

public class TransactionHisToryAdapter extends RecyclerView.Adapter<TransactionHisToryAdapter.ViewHolder> {
    private Context context;
    private List<TransactionHistroyList> list;
    private ShowBillCallback callBack;

    public void showBill(ShowBillCallback billCallback){

        this.callBack = billCallback;

    }

    public TransactionHisToryAdapter(List<TransactionHistroyList> list ,Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Appends without clearing, so repeated calls grow the list, e.g. two pages of 10 give 20
     * rows.
     */
    public void addItem(List<TransactionHistroyList> askLists) {

        this.list.addAll(askLists);
        this.notifyDataSetChanged();
    }

    /**
     * Replaces the current rows with askLists.
     */
    public void clearItem(List<TransactionHistroyList> askLists) {
        this.list.clear();
        this.list.addAll(askLists);
        this.notifyDataSetChanged();
    }
    public void clear() {
        if(list != null){
            this.list.clear();
            this.notifyDataSetChanged();
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transactionhistory, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TransactionHistroyList data = list.get(position);
        holder.tvPrice.setText(data.getDisplayName()+data.getTotalTradeDeposit()+"元");//总价
        holder.tvNumhand.setText(data.getAmount()+"手");//数量
        // A missing trade type is shown as short (空), the same as any value other than "1".
        if (data.getTradeType() != null && data.getTradeType().equals("1")) {
            holder.tvMores.setText("多");
        } else {
            holder.tvMores.setText("空");
        }

        // ticketType has no null check, unlike tradeType, so it must be present.
        if (list.get(position).getTicketType().equals("1")){
            //现价
            holder.tvWeight.setText("现价订购");
        }else {

            holder.tvWeight.setText("结算价订购");
        }
        // Negative profit is shown as given in green; zero is shown in red with no plus; positive
        // gets a "+" prefix and is red. The earning message is made visible in every branch.
        if (Double.parseDouble(data.getProfitOrLoss())<0){
            //亏损-green
            holder.tvMakemoney.setText(data.getProfitOrLoss());
            holder.tvMakemoney.setTextColor(context.getResources().getColor(R.color.color_green));
            holder.tvEarningState.setVisibility(View.VISIBLE);
        }else if (Double.parseDouble(data.getProfitOrLoss())==0){
            holder.tvMakemoney.setText(data.getProfitOrLoss());
            holder.tvMakemoney.setTextColor(context.getResources().getColor(R.color.color_red));
            holder.tvEarningState.setVisibility(View.VISIBLE);
        }else {
            //赢利-red
            holder.tvMakemoney.setText("+"+data.getProfitOrLoss());
            holder.tvMakemoney.setTextColor(context.getResources().getColor(R.color.color_red));
            holder.tvEarningState.setVisibility(View.VISIBLE);
        }
        holder.tvWeight.setText(data.getProductName());
        // Runs only when a close time is present; getLiquidatePositionTime must parse as
        // milliseconds.
        if (!TextUtils.isEmpty(data.getLiquidatePositionTime())){
            holder.tvCalender.setText(TimestampUtils.timestamp2Date(Long.parseLong(data.getLiquidatePositionTime())/1000));
            holder.tvTime.setText(TimestampUtils.timestamp2Date_time(Long.parseLong(data.getLiquidatePositionTime())/1000));
        }
        // The rate is profit divided by totalTradeDeposit, banded as up to 20%, above 20 to 50,
        // above 50 to 80, and above 80. E.g. profit 30 on a deposit of 100 gives 0.3, shown as
        // "30.00%" with the second message. A zero deposit makes the ratio infinite, which falls
        // in the last band.
        if (Double.parseDouble(data.getProfitOrLoss())>0){
            if (Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())<=0.2){
                //0-20%
                holder.tvEarningState.setText("盈利率"+String.format("%.2f", Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())*100)+"%  干的不错，继续加油!");
            }else if (Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())>0.2&&Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())<=0.5){
                //20-50%
                holder.tvEarningState.setText("盈利率"+String.format("%.2f", Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())*100)+"%  加把劲，赚他一个亿!");
            }else if (Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())>0.5&&Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())<=0.8){
                //50-80%
                holder.tvEarningState.setText("盈利率"+String.format("%.2f", Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())*100)+"%  投资大神，首富才是你的极限！");
            }else if (Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())>0.8){
                //>80%
                holder.tvEarningState.setText("盈利率"+String.format("%.2f", Double.parseDouble(data.getProfitOrLoss())/Double.parseDouble(data.getTotalTradeDeposit())*100)+"%  巴菲特也不是你的对手！");
            }
        }else {
            // Zero or negative profit gets the encouragement message.
            holder.tvEarningState.setText("不要气馁，下次努力！");
        }

        // Logs the SUN_BILL event on each tap; the callback call is skipped if showBill was never
        // called.
        holder.tvBask.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"SUN_BILL");
                if (callBack != null)
                    callBack.showBill(true,data.getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPrice, tvNumhand, tvMores, tvMakemoney, tvWeight,tvCalender,tvTime,tvEarningState,tvBask;
        LinearLayout lvAll,rlShowBill;

        public ViewHolder(View v) {
            super(v);
            //初始化控件
            tvPrice = (TextView) v.findViewById(R.id.tv_price);
            tvNumhand = (TextView) v.findViewById(R.id.tv_numhand);
            tvMores = (TextView) v.findViewById(R.id.tv_mores);
            tvMakemoney = (TextView) v.findViewById(R.id.tv_makemoney);
            tvWeight = (TextView) v.findViewById(R.id.tv_weight);
            tvCalender = (TextView) v.findViewById(R.id.tv_calender);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvEarningState = (TextView) v.findViewById(R.id.tv_earningState);

            tvBask = (TextView) v.findViewById(R.id.tv_bask);
            lvAll= (LinearLayout) v.findViewById(R.id.lv_all);
            rlShowBill= (LinearLayout) v.findViewById(R.id.rl_showBill);
        }

    }
}
