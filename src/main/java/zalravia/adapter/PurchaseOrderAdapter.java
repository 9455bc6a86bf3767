/*
 * Lists open orders in a RecyclerView and lets the user confirm closing one through a single
 * shared dialog. onBindViewHolder fills each row from a PositionData entry and wires the close
 * button to okPosition, which fills the dialog with that order's details and shows it. Once the
 * dialog has been shown, every later bind re-runs okPosition without showing it, finding the
 * remembered order by id so the dialog's figures follow list refreshes. Confirming passes the
 * order id to the CloseOutCallback set through setCloseOut.
 */
package zalravia.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.activity.postion.ThisBillDetailActivity;
import disk.micro.ui.callback.CloseOutCallback;
import disk.micro.ui.microdisk.R;

import java.util.List;

import zalravia.model.PositionData;

public class PurchaseOrderAdapter extends RecyclerView.Adapter<PurchaseOrderAdapter.ViewHolder> {
    private Context context;
    private List<PositionData> list;
    /**
     * One dialog content view and one Dialog are created lazily and reused for every close
     * request.
     */
    View v = null;
    Dialog dialog = null;
    private boolean isMOney;
    /**
     * Receives the id of the order the user confirms closing. It is called without a null check,
     * so setCloseOut must be called before a close can be confirmed.
     */
    private CloseOutCallback callback;
    /**
     * isShow decides whether okPosition displays the dialog or only refreshes its contents.
     * isRefreshDialog turns true after the first display and is never set back to false in this
     * class. selectedId holds the id of the order last chosen.
     */
    private boolean isShow;
    private int index;
    private boolean isRefreshDialog;
    private Object selectedId;

    public void setCloseOut(CloseOutCallback closeOutCallback) {
        this.callback = closeOutCallback;
    }

    public PurchaseOrderAdapter(Context context, List<PositionData> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the whole contents of the list given to the constructor rather than appending to
     * it; the adapter holds that list by reference, so the caller's list changes too.
     */
    public void addItem(List<PositionData> data) {
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        this.list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_purchaseorder, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // Holders are marked non-recyclable, so each bound row keeps its own views and listeners.
        viewHolder.setIsRecyclable(false);
        viewHolder.tvName.setText(list.get(position).getCurrency());
        // For these five exchange codes, the currency text from the data is overridden by a fixed
        // Chinese name. Other codes keep the getCurrency() text.
        if (list.get(position).getExchangeCode().equals("EUR")) {
            viewHolder.tvName.setText("欧元");
        } else if (list.get(position).getExchangeCode().equals("GBP")) {
            viewHolder.tvName.setText("英镑");
        } else if (list.get(position).getExchangeCode().equals("AUD")) {
            viewHolder.tvName.setText("澳大利亚元");
        } else if (list.get(position).getExchangeCode().equals("NZD")) {
            viewHolder.tvName.setText("新西兰元");
        } else if (list.get(position).getExchangeCode().equals("JPY")) {
            viewHolder.tvName.setText("日元");
        }
        // The unit deposit string is parsed as a double, so "100" with amount 2 displays as
        // "(100.0元、2手)". A non-numeric deposit throws.
        viewHolder.tvWeight.setText("(" + Double.parseDouble(list.get(position).getUnitTradeDeposit()) + "元、" + list.get(position).getAmount() + "手)");

        if (list.get(position).getTradeType().equals("1")) {
            viewHolder.tvMoreOrenpty.setText("现价定购");
        } else {
            viewHolder.tvMoreOrenpty.setText("结算价定购");
        }
        // A loss shows in green and a zero in grey. A gain shows in red, with a leading "+" on
        // both the amount and the percent. The percent is the fraction times 100 to two places, so
        // profit 12.5 with 0.0345 gives "+12.5(+3.45%)".
        if (list.get(position).getCurrentProfit() < 0) {
            viewHolder.tvMoney.setText(list.get(position).getCurrentProfit() + "(" + String.format("%.2f", list.get(position).getCurrentProfitPercent() * 100) + "%)");
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_green));
        } else if (list.get(position).getCurrentProfit() > 0) {
            viewHolder.tvMoney.setText("+" + list.get(position).getCurrentProfit() + "(+" + String.format("%.2f", list.get(position).getCurrentProfitPercent() * 100) + "%)");
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_red));
        } else {
            viewHolder.tvMoney.setText(list.get(position).getCurrentProfit() + "(" + String.format("%.2f", list.get(position).getCurrentProfitPercent() * 100) + "%)");
            viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_textgreyBlack));
        }


        viewHolder.tvBuildPrice.setText("预定金额：" + list.get(position).getBuildPositionPrice());

        viewHolder.tvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "one_common_close");
                // isShow must be true before okPosition so this call actually shows the dialog;
                // selectedId remembers the order for later refreshes.
                isShow = true;
                selectedId = list.get(position).getId();
                okPosition(position);
                index = position;

            }
        });
        // After the dialog has been shown once, each bind refreshes it for the remembered order
        // without showing it again. If that id is gone, indexOfSelected returns list.size() and
        // okPosition leaves the old texts in place.
        if (isRefreshDialog) {
            isShow = false;
            index = indexOfSelected();
            okPosition(index);
        }
        /**
         * 查看交易详情
         */
        viewHolder.lvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MobclickAgent.onEvent(context, "one_common_close");
                Intent intent = new Intent(context, ThisBillDetailActivity.class);//持仓详情
                intent.putExtra("orderId", list.get(position).getId());
                intent.putExtra("getCurrentprofit", list.get(position).getCurrentProfit());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Fills the shared dialog view with the order at position and rebinds its buttons. The texts
     * are set only when position lies inside the list.
     */
    private void okPosition(final int position) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.DialogTheme);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (v == null) {
            v = inflater.inflate(R.layout.dialog_closeposition, null);
        }
        TextView tvPro = (TextView) v.findViewById(R.id.tv_pro);
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
        TextView tvHandnum = (TextView) v.findViewById(R.id.tv_handnum);
        TextView tvBuildprice = (TextView) v.findViewById(R.id.tv_buildprice);
        TextView tvDirection = (TextView) v.findViewById(R.id.tv_direction);
        TextView tvProfit = (TextView) v.findViewById(R.id.tv_profit);

        if (position < list.size()) {
            tvPro.setText(list.get(position).getProductName());
            tvBuildprice.setText(list.get(position).getBuildPositionPrice() + "");
            // Profit above zero is red. Zero and losses are both green here, unlike the row, which
            // shows zero in grey.
            if (list.get(position).getCurrentProfit() > 0) {
                tvProfit.setText(list.get(position).getCurrentProfit() + "");
                tvProfit.setTextColor(context.getResources().getColor(R.color.color_red));
            } else {
                tvProfit.setText(list.get(position).getCurrentProfit() + "");
                tvProfit.setTextColor(context.getResources().getColor(R.color.color_green));
            }

            tvHandnum.setText(list.get(position).getAmount() + "手");
            if (list.get(position).getTradeType().equals("1")) {
                tvDirection.setText("现价定购");
            } else {
                tvDirection.setText("结算价定购");
            }

        }

        // Listeners are replaced on each call, so the cancel and OK views always act on the
        // position passed in most recently.
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The bounds check keeps an out-of-range position, such as the list.size() from
                // indexOfSelected, from reaching the callback.
                if (position < list.size()) {
                    callback.okCloseOut(list.get(position).getId());
                }
            }
        });
        // The view is set as content only when showing, so refresh-only calls just update the
        // texts of the already attached view.
        if (isShow) {
            dialog.setContentView(v);
            dialog.show();
            isRefreshDialog = true;
        }
    }

    /**
     * Searches linearly for the order whose id equals selectedId. It returns list.size(), an
     * out-of-range index, when nothing matches or no order has been chosen yet.
     */
    private int indexOfSelected() {
        for (int i = 0; i < list.size(); i++) {
            if (selectedId != null && selectedId.equals(list.get(i).getId())) {
                return i;
            }
        }
        return list.size();
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvWeight;
        TextView tvMoreOrenpty;
        TextView tvMoney;
        TextView tvClose;
        LinearLayout lvAll;
        TextView tvBuildPrice;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvWeight = (TextView) view.findViewById(R.id.tv_weight);
            tvMoreOrenpty = (TextView) view.findViewById(R.id.tv_moreOrenpty);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvClose = (TextView) view.findViewById(R.id.tv_close);
            lvAll = (LinearLayout) view.findViewById(R.id.lv_all);
            tvBuildPrice = (TextView) view.findViewById(R.id.tv_buildPrice);
        }
    }

}
