/*
 * Shows hot-selling products in a RecyclerView, one zalravia_adapterhotqualitygoods row per
 * HotProducts entry, with a poster image, name and price. Tapping a row opens
 * ProductDetailActivity with that product's id under the "id" extra. The constructor keeps the
 * list by reference, and each bind and click reads it by position.
 */
package branovik.zalravia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import disk.micro.ui.microdisk.R;

import java.util.List;

import branovik.zalravia.PicassoUtils;
import branovik.zalravia.activity.ProductDetailActivity;
import branovik.zalravia.model.HotProducts;

/**
 * 精品热卖商品适配器
 */

public class AdapterHotqualityGoods extends RecyclerView.Adapter <AdapterHotqualityGoods.ViewHolder>{

    private List<HotProducts> data;
    private Context context;

    public AdapterHotqualityGoods(Context context,List<HotProducts> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the row's root element are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.zalravia_adapterhotqualitygoods, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Loads the poster image into the row's image view through the shared PicassoUtils
        // instance.
        PicassoUtils.getInstance().picassoUrlImg_size_100_200(context, data.get(position).getPostImage(), holder.imgProImg);
        holder.tvProName.setText(data.get(position).getName());
        // The price is appended to the ¥ sign with no formatting, so a price of 12.5 shows as
        // ¥12.5.
        holder.tvProPrice.setText("¥" + data.get(position).getPrice());
        // The listener captures the bind-time position and reads the entry at that index when
        // tapped.
        holder.lvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("id", data.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor makes this throw NullPointerException.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProImg;
        TextView tvProName;
        TextView tvProPrice;
        LinearLayout lvItem;
        public ViewHolder(View v) {
            super(v);
            imgProImg = (ImageView) v.findViewById(R.id.img_proImg);
            tvProName = (TextView) v.findViewById(R.id.tv_proName);
            tvProPrice = (TextView) v.findViewById(R.id.tv_proPrice);
            lvItem = (LinearLayout) v.findViewById(R.id.lv_item);
        }
    }

}
