/*
 * Lists open positions and drives one confirm-to-close dialog shared by all rows. Tapping a row's
 * close text records that item in closeItem, fills the dialog from it and shows it. From then on
 * every bind looks the item up again by id and refreshes the dialog's text without showing it
 * again, so reloads through addItem keep the dialog current. Confirming looks the item up once
 * more and passes its id to the CloseOutCallback given through setCloseOut, which must be set
 * before the user confirms. Tapping elsewhere on a row opens the bill detail screen for that
 * order.
 */
package disk.micro.ui.adapter;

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
import disk.micro.ui.entity.PositionList;
import disk.micro.ui.microdisk.R;

import java.util.List;

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.ViewHolder>{

    private Context context;
    private List<PositionList> list;
    private CloseOutCallback callback;
    /**
     * Decides whether okPosition shows the dialog or only refills it: true after a close tap,
     * false during rebind refreshes.
     */
    private boolean isShow;
    /**
     * Set once the dialog has been shown and not reset anywhere in this class, so every later bind
     * refreshes the dialog.
     */
    private boolean isRefreshDialog;
    private int index;
    /**
     * The position the user chose to close; lookups compare it by id, so the match survives
     * reloads and reordering.
     */
    private PositionList closeItem;

    public void setCloseOut(CloseOutCallback callback) {
        this.callback = callback;
    }

    public PositionAdapter(Context context, List<PositionList> list) {
        this.context = context;
        this.list = list;

    }
    /**
     * Clears and refills the caller's list; the dialog's position is found again by id on the
     * next bind.
     */
    public void addItem(List<PositionList> positionLists) {
        list.clear();
        list.addAll(positionLists);
        notifyDataSetChanged();

    }
    public void clear() {
        list.clear();
        notifyDataSetChanged();

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pisition, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Keeps this holder out of the recycle pool, so its views are not reused for another
        // position.
        holder.setIsRecyclable(false);
        //初始化赋值
        holder.tvName.setText(list.get(position).getProductName());
        holder.tvWeight.setText(list.get(position).getSpecifications());
        holder.tvNumhand.setText(list.get(position).getAmount() + "手");

        // Trade type "1" is shown as long (多); any other value as short (空).
        if (list.get(position).getTradeType().equals("1")){
            holder.tvMoreOrenpty.setText("多");
        }else {
            holder.tvMoreOrenpty.setText("空");
        }
        // Negative profit keeps its sign and is green, e.g. "-3.456" shows "-3.46"; positive gets
        // a plus and is red, e.g. "12.5" shows "+12.50"; exactly zero shows "+0.00" in red. A
        // non-numeric string throws NumberFormatException.
        if (Double.parseDouble(list.get(position).getProfitOrLoss())<0){
            //亏损-green
            holder.tvMoney.setText(String.format("%.2f",  Double.parseDouble(list.get(position).getProfitOrLoss())));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_green));
        }else if (Double.parseDouble(list.get(position).getProfitOrLoss())>0){
            //赢利-red
            holder.tvMoney.setText("+"+String.format("%.2f",  Double.parseDouble(list.get(position).getProfitOrLoss())));
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_red));
        }else {
            holder.tvMoney.setText("+0.00");
            holder.tvMoney.setTextColor(context.getResources().getColor(R.color.color_red));
        }
        // The int cast drops the fraction, e.g. 3456.78 shows as 3456.
        holder.tvBuildPrice.setText("建仓价："+(int)list.get(position).getBuildPositionPrice());
        holder.tvClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"one_common_close");
                isShow=true;
                // The item is captured before okPosition runs, so the confirm handler and later
                // rebinds can find it by id.
                closeItem = list.get(position);
                okPosition(position);
                index = position;
            }
        });
        // After the dialog has appeared, each bind refills it from the closed item's current data,
        // and isShow false keeps it from being shown again. If the item is gone, indexOfClose
        // returns list.size() and okPosition leaves the dialog text as it was.
        if (isRefreshDialog){
            isShow=false;
            index = indexOfClose();
            okPosition(index);
        }
        holder.lvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context,"one_common_close");
                Intent intent = new Intent(context, ThisBillDetailActivity.class);
                // Passes this position's id as the orderId extra to the detail screen.
                intent.putExtra("orderId",list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }
    /**
     * The dialog and its content view are created on the first call and reused afterwards; each
     * call reassigns the button listeners and the text.
     */
    View v = null;
    Dialog dialog = null;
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

        TextView tvHandnum = (TextView) v.findViewById(R.id.tv_handnum);//手数
        TextView tvBuildprice = (TextView) v.findViewById(R.id.tv_buildprice);//建仓价
        TextView tvDirection = (TextView) v.findViewById(R.id.tv_direction);//方向
        TextView tvProfit = (TextView) v.findViewById(R.id.tv_profit);//浮动盈亏
        // Skips filling when given the not-found index from indexOfClose, which equals
        // list.size().
        if(position<list.size()) {
            tvPro.setText("" + list.get(position).getProductName() + list.get(position).getSpecifications());//品种
            tvBuildprice.setText("" + (int) list.get(position).getBuildPositionPrice());//建仓价
            // Here zero counts with losses and is shown green, and the profit string is shown
            // unformatted, unlike in the row.
            if (Double.parseDouble(list.get(position).getProfitOrLoss()) > 0) {
                //盈利
                tvProfit.setText(list.get(position).getProfitOrLoss());//盈利
                tvProfit.setTextColor(context.getResources().getColor(R.color.color_red));
            } else {
                //亏损
                tvProfit.setText(list.get(position).getProfitOrLoss());//亏损
                tvProfit.setTextColor(context.getResources().getColor(R.color.color_green));
            }

            tvHandnum.setText(list.get(position).getAmount() + "手");//手数
            if (list.get(position).getTradeType().equals("1")) {
                tvDirection.setText("多");//类型
            } else {
                tvDirection.setText("空");
            }
        }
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

                // The index is looked up again at confirm time, so the id sent belongs to the
                // chosen item even if the list was reloaded after the dialog opened; if that item
                // has vanished, nothing is sent.
                int current = indexOfClose();
                if(current<list.size())
                   callback.okCloseOut(list.get(current).getId());
            }
        });

        // setContentView runs only when showing; refreshes just edit the view already attached.
        if (isShow) {
            dialog.setContentView(v);
            dialog.show();
            isRefreshDialog = true;
        }
    }

    /**
     * Linear search by id, comparing both ids as strings, with list.size() as the not-found
     * result; closeItem must be set before this is called.
     */
    private int indexOfClose() {
        for (int i = 0; i < list.size(); i++) {
            if (String.valueOf(list.get(i).getId()).equals(String.valueOf(closeItem.getId()))) {
                return i;
            }
        }
        return list.size();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvWeight,tvNumhand,tvMoreOrenpty,tvMoney,tvClose;
        LinearLayout lvAll;
        TextView tvBuildPrice;
        public ViewHolder(View v) {
            super(v);
            //初始化控件

            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvWeight = (TextView) v.findViewById(R.id.tv_weight);
            tvNumhand = (TextView) v.findViewById(R.id.tv_numhand);
            tvMoreOrenpty = (TextView) v.findViewById(R.id.tv_moreOrenpty);
            tvMoney = (TextView) v.findViewById(R.id.tv_money);
            tvClose = (TextView) v.findViewById(R.id.tv_close);
            lvAll = (LinearLayout)v.findViewById(R.id.lv_all);
            tvBuildPrice = (TextView)v.findViewById(R.id.tv_buildPrice);

        }

    }
}
