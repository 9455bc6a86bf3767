/*
 * Adapts a list of closed trades for a ListView, one row per trade. getView reuses rows through a
 * ViewHolder kept in the view's tag. It fills the row with name, deposit, lots, direction,
 * formatted profit, close time and an encouragement line chosen from the profit-to-deposit ratio.
 * The share button reports the trade id to a ShowBillCallback set through showBill, and tapping
 * the row opens the history detail screen.
 */
package zalravia.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.callback.ShowBillCallback;
import disk.micro.ui.entity.TransactionHistroyList;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AppLog;
import disk.micro.utils.TimestampUtils;

import java.util.List;

import zalravia.activity.HistoryBillDetailDetailActivity;

/**
 * 益购我的历史交易新的adapter
 */
public class TransactionHisToryNewAdapter extends BaseAdapter {
    private Context context;
    private List<TransactionHistroyList> list;
    private LayoutInflater inflater;
    /**
     * Optional and set through showBill. Share taps are ignored while it is null.
     */
    private ShowBillCallback callBack;

    public void showBill(ShowBillCallback callback) {
        this.callBack = callback;
    }

    /**
     * Holds the caller's list by reference, so later changes to that list appear once the adapter
     * is notified.
     */
    public TransactionHisToryNewAdapter(Context context, List<TransactionHistroyList> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated, with its holder stored as the tag, only when no recycled view is
        // given. Otherwise the tag's holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_transactionhistory, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final TransactionHistroyList transactionHistroyList = list.get(i);
        holder.tvPrice.setText(transactionHistroyList.getDisplayName()+"("+transactionHistroyList.getTotalTradeDeposit()+"元)");//名称(预定金额)
        holder.tvNumhand.setText(transactionHistroyList.getAmount() + "手");
        // Trade type "1" shows "多". Anything else, including null, shows "空".
        if (transactionHistroyList.getTradeType() != null && transactionHistroyList.getTradeType().equals("1")) {
            holder.tvMores.setText("多");
        } else {
            holder.tvMores.setText("空");
        }
        AppLog.d("list.get(i).getTicketType()==" + list.get(i).getTicketType());
        // The constant goes first, so a null trade type falls through to the settlement-price
        // text.
        if ("1".equals(list.get(i).getTradeType())) {
            holder.tvWeight.setText("现价订购");
        } else {
            holder.tvWeight.setText("结算价订购");
        }
        // profitOrLoss is a string parsed on each use, so a null or non-numeric value throws. The
        // amount is shown to four places: green below zero and red otherwise, with "+" only above
        // zero, so "1.5" gives "+1.5000".
        if (Double.parseDouble(transactionHistroyList.getProfitOrLoss()) < 0) {
            holder.tvMakemoney.setText( String.format("%.4f", Double.parseDouble(transactionHistroyList.getProfitOrLoss())));
            holder.tvMakemoney.setTextColor(context.getResources().getColor(R.color.color_green));
            holder.tvEarningState.setVisibility(View.VISIBLE);
        } else if (Double.parseDouble(transactionHistroyList.getProfitOrLoss()) == 0) {
            holder.tvMakemoney.setText( String.format("%.4f", Double.parseDouble(transactionHistroyList.getProfitOrLoss())));
            holder.tvMakemoney.setTextColor(context.getResources().getColor(R.color.color_red));
            holder.tvEarningState.setVisibility(View.VISIBLE);

        } else {
            holder.tvMakemoney.setText("+" + String.format("%.4f", Double.parseDouble(transactionHistroyList.getProfitOrLoss())));
            holder.tvMakemoney.setTextColor(context.getResources().getColor(R.color.color_red));
            holder.tvEarningState.setVisibility(View.VISIBLE);
        }
        // The close date and time are shown only when a close time is present.
        if (!TextUtils.isEmpty(transactionHistroyList.getLiquidatePositionTime())) {
            // The close time string is parsed as a long and integer-divided by 1000 before it is
            // formatted into a date and a time.
            holder.tvCalender.setText(TimestampUtils.timestamp2Date(Long.parseLong(transactionHistroyList.getLiquidatePositionTime()) / 1000));
            holder.tvTime.setText(TimestampUtils.timestamp2Date_time(Long.parseLong(transactionHistroyList.getLiquidatePositionTime()) / 1000));
        }
        /**根据盈利比例显示不同的文字*/

        if (Double.parseDouble(transactionHistroyList.getProfitOrLoss()) > 0) {
            // Positive profit picks one of four texts by its ratio to total deposit: up to 0.20,
            // up to 0.50, up to 0.80, or above 0.80. For example, profit 30 on deposit 100 gives
            // 0.30, "盈利率30.00%" and the second text. A deposit of "0" makes the ratio infinite,
            // which lands in the last band.
            if (Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) <= 0.20) {
                holder.tvEarningState.setText("盈利率" + String.format("%.2f", Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) * 100) + "%  干的不错，继续加油!");
            } else if (Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) > 0.20 && Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) <= 0.50) {
                holder.tvEarningState.setText("盈利率" + String.format("%.2f", Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) * 100) + "%  加把劲，赚他一个亿!");
            } else if (Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) > 0.50 && Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) <= 0.80) {
                holder.tvEarningState.setText("盈利率" + String.format("%.2f", Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) * 100) + "%  投资大神，首富才是你的极限！");
            } else if (Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) > 0.80) {
                holder.tvEarningState.setText("盈利率" + String.format("%.2f", Double.parseDouble(transactionHistroyList.getProfitOrLoss()) / Double.parseDouble(transactionHistroyList.getTotalTradeDeposit()) * 100) + "%  巴菲特也不是你的对手！");
            }
        } else {
            holder.tvEarningState.setText("不要气馁，下次努力！");
        }
        holder.tvBask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "my_history_unboxing");
                //显示晒单，更新UI
                if (callBack != null) {
                    // Passes true and this trade's id; what happens next is left to the callback.
                    callBack.showBill(true, transactionHistroyList.getId());
                }
            }
        });
        holder.lvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, HistoryBillDetailDetailActivity.class);//历史交易详情
                // Reads list.get(i) at tap time, so the id comes from whatever entry sits at that
                // index when tapped.
                intent.putExtra("orderId", list.get(i).getId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * item的xml文件对应的id的集合
     */
    static class ViewHolder {
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_numhand)
        TextView tvNumhand;
        @Bind(R.id.tv_mores)
        TextView tvMores;
        @Bind(R.id.tv_makemoney)
        TextView tvMakemoney;
        @Bind(R.id.tv_weight)
        TextView tvWeight;
        @Bind(R.id.tv_calender)
        TextView tvCalender;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_earningState)
        TextView tvEarningState;
        @Bind(R.id.tv_bask)
        TextView tvBask;
        @Bind(R.id.rl_showBill)
        LinearLayout rlShowBill;
        @Bind(R.id.lv_all)
        LinearLayout lvAll;

        /**
         * 构造
         */
        ViewHolder(View view) {
            // Fills the @Bind fields through the matching ViewBinder. A missing id fails here,
            // when the row is first inflated.
            ButterKnife.bind(ViewHolder.this, view);
        }
    }

}
