/*
 * Binds a list of Tickets into voucher rows and lets the user pick one voucher, with voucherNum
 * deciding which rows can be picked. Type "0" rows show a money amount and are usable only when
 * voucherNum is at most 1. Other rows show a discount and are usable only when they hold at least
 * voucherNum ids. The picked row's displayed text and position are saved through PrefUtils, and
 * onBindViewHolder reads them back to draw the check mark. Picking a row posts a SelectVoucher
 * event on EventBus and finishes the hosting Activity.
 */
package zalravia.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import disk.micro.ui.microdisk.R;
import disk.micro.utils.Constans;
import disk.micro.utils.PrefUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zalravia.eventbus.SelectVoucher;
import zalravia.model.Tickets;

/**
 * 类名：ZalraviaVoucherAdapter
 * 功能：代金券
 */

public class ZalraviaVoucherAdapter extends RecyclerView.Adapter<ZalraviaVoucherAdapter.ViewHolder> {

    /**
     * Used for PrefUtils reads and writes and cast to Activity when a row is picked, so the
     * adapter must be built with an Activity.
     */
    private Context context;
    private List<Tickets> tickets;
    /**
     * Compared against every row: a value above 1 disables type "0" rows, and a value above a
     * row's id count disables the other rows. It is also how many ids a discount pick sends.
     */
    private int voucherNum;
    /**
     * Holds the row's views, looked up once from yigouvoucher_adapter so binding does no further
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumMoney;
        TextView tvVoucherUser;
        TextView tvCalender;
        TextView tvAlread;
        TextView tvSymbol;
        ImageView imgVoucher_true;
        ImageView imgVoucher_false;
        RelativeLayout rlVoucherbg;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNumMoney = (TextView) itemView.findViewById(R.id.tv_numMoney);
            tvVoucherUser = (TextView) itemView.findViewById(R.id.tv_voucherUser);
            tvCalender = (TextView) itemView.findViewById(R.id.tv_calender);
            tvAlread = (TextView) itemView.findViewById(R.id.tv_alread);
            tvSymbol = (TextView) itemView.findViewById(R.id.tv_symbols);
            imgVoucher_true = (ImageView) itemView.findViewById(R.id.img_voucher_true);
            imgVoucher_false = (ImageView) itemView.findViewById(R.id.img_voucher_false);
            rlVoucherbg = (RelativeLayout) itemView.findViewById(R.id.rl_voucherbg);
        }
    }

    public ZalraviaVoucherAdapter(Context context, List<Tickets> tickets,int voucherNum) {
        this.context = context;
        this.tickets = tickets;
        this.voucherNum=voucherNum;
    }

    @Override
    public ZalraviaVoucherAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the inflater does not apply the item root's layout_
        // attributes.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yigouvoucher_adapter, null);
        ZalraviaVoucherAdapter.ViewHolder holder = new ZalraviaVoucherAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ZalraviaVoucherAdapter.ViewHolder holder, final int position) {
        // Type "0" rows show a money sum with the symbol visible; every other type shows a
        // discount with the symbol hidden.
        if (tickets.get(position).getType().equals("0")) {
            holder.tvNumMoney.setText(tickets.get(position).getSum());
            holder.tvSymbol.setVisibility(View.VISIBLE);
            holder.tvVoucherUser.setText("订购代金券");
            holder.tvCalender.setText("数量："+tickets.get(position).getIds().length);
            if (voucherNum>1){
                holder.rlVoucherbg.setBackgroundResource(R.mipmap.card_expired);
                // Alpha is dimmed here and restored to 1 in the usable branches, so a recycled
                // holder does not stay dimmed after being used for a usable row.
                holder.rlVoucherbg.setAlpha(0.5f);
            }else {
                holder.rlVoucherbg.setBackgroundResource(R.mipmap.zalravia_voucher);
                holder.rlVoucherbg.setAlpha(1f);
            }
        } else {
            // A discount of "8" shows as "8折"; this text is what gets saved as the selection.
            holder.tvNumMoney.setText(tickets.get(position).getDiscount() + "折");
            holder.tvSymbol.setVisibility(View.GONE);
            holder.tvVoucherUser.setText("手续费折扣券");
            holder.tvCalender.setText("数量："+tickets.get(position).getIds().length);
            holder.rlVoucherbg.setBackgroundResource(R.mipmap.zalravia_voucher);
            // Example: with voucherNum 3 and a row holding 2 ids, the row gets the expired look
            // and its taps are ignored.
            if (voucherNum>tickets.get(position).getIds().length){
                holder.rlVoucherbg.setBackgroundResource(R.mipmap.card_expired);
                holder.rlVoucherbg.setAlpha(0.5f);
            }else {
                holder.rlVoucherbg.setBackgroundResource(R.mipmap.zalravia_voucher);
                holder.rlVoucherbg.setAlpha(1f);
            }
        }
        // Both the saved text and the saved position must match, so two rows showing the same
        // amount are told apart by position.
        if (PrefUtils.getString(Constans.VOUCHER_SELECT,context).equals(holder.tvNumMoney.getText().toString()) && PrefUtils.getString(Constans.VOUCHER_SELECT_POSITION,context).equals(position+"")){
            holder.imgVoucher_false.setVisibility(View.GONE);
            holder.imgVoucher_true.setVisibility(View.VISIBLE);
        }else {
            holder.imgVoucher_false.setVisibility(View.VISIBLE);
            holder.imgVoucher_true.setVisibility(View.GONE);
        }
        // Only the unchecked image gets a listener, so tapping an already checked row does nothing
        // here.
        holder.imgVoucher_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored on type "0" rows when voucherNum exceeds 1, and on any row
                // whose id count is below voucherNum.
                if (tickets.get(position).getType().equals("0") && (voucherNum > 1)){ //订购代金券
                     return ;
                }else if ((voucherNum > tickets.get(position).getIds().length)){
                    return;
                }
                holder.imgVoucher_false.setVisibility(View.GONE);
                holder.imgVoucher_true.setVisibility(View.VISIBLE);
                // Saved before notifyDataSetChanged so that the rebind draws only this row as
                // checked and clears the previously picked one.
                PrefUtils.putString(Constans.VOUCHER_SELECT,holder.tvNumMoney.getText().toString(),context);
                PrefUtils.putString(Constans.VOUCHER_SELECT_POSITION,position+"",context);
                notifyDataSetChanged();
                if (tickets.get(position).getType().equals("0")){
                    // A type "0" pick sends just the first id.
                    EventBus.getDefault().post(new SelectVoucher(tickets.get(position).getIds()[0], tickets.get(position).getType(),tickets.get(position).getTypeName(),tickets.get(position).getDiscount()));
                }else {
                    // Joins the first voucherNum ids with a trailing comma; for example,
                    // voucherNum 2 and ids [a,b,c] give "a,b,". The bound check inside never skips
                    // here, because the click only gets this far when voucherNum is at most the id
                    // count.
                    String ids="";
                    for (int i=0;i<voucherNum;i++){
                        if (i<tickets.get(position).getIds().length){
                            ids+=tickets.get(position).getIds()[i]+",";
                        }
                    }
                    EventBus.getDefault().post(new SelectVoucher(ids, tickets.get(position).getType(),tickets.get(position).getTypeName(),tickets.get(position).getDiscount()));
                }
                ((Activity)context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty; otherwise the list size is returned.
        return tickets == null ? 0 : (tickets.size() > 0 ? tickets.size() : 0);
    }
}
