/*
 * Lists the items being checked out in a plain ListView adapter. Every getView call inflates a
 * row, binds its views through ButterKnife into a ViewHolder, and fills in image, name, price,
 * postage, per-item tariff and quantity from the list entry at that position.
 */
package branovik.zalravia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import disk.micro.ui.microdisk.R;
import disk.micro.utils.GlideUtils;

import java.util.List;

import branovik.zalravia.model.CloseAnAccount;

//iGou 结算
public class CloseAnAccountAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so later changes to it show up after the adapter is notified.
     */
    private Context context;
    private LayoutInflater inflater;
    private List<CloseAnAccount> shopCarts;

    public CloseAnAccountAdapter(Context context, List<CloseAnAccount> shopCarts) {
        this.context = context;
        this.shopCarts = shopCarts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, or counting throws.
        return shopCarts.size();
    }

    @Override
    public Object getItem(int i) {
        return shopCarts.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // The recycled view argument is ignored and a fresh row plus holder are built on every
        // call, so nothing carries over from another row.
        View inflate = inflater.inflate(R.layout.zalravia_adapter_closeanaccount, null);
        ViewHolder holder = new ViewHolder(inflate);

        GlideUtils.loadImg(context,shopCarts.get(i).getDefaultImage(),holder.imgPro);

        holder.tvProtitle.setText(shopCarts.get(i).getProductName());
        // Price, postage and tariff get a currency prefix, and the tariff is labelled as a
        // per-item amount.
        holder.tvPrice.setText("¥"+shopCarts.get(i).getSellPrice());
        holder.tvFreight.setText("运费¥"+shopCarts.get(i).getPostage());
        holder.tvCustoms.setText("关税¥"+shopCarts.get(i).getTotalTariff()+"/件");
        holder.tvProNum.setText("x"+shopCarts.get(i).getAmount());


        return inflate;
    }


    static class ViewHolder {

        @Bind(R.id.img_pro)
        ImageView imgPro;
        @Bind(R.id.tv_protitle)
        TextView tvProtitle;
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_freight)
        TextView tvFreight;
        @Bind(R.id.tv_customs)
        TextView tvCustoms;
        @Bind(R.id.lv_itemDetail)
        LinearLayout lvItemDetail;
        @Bind(R.id.tv_proNum)
        TextView tvProNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
