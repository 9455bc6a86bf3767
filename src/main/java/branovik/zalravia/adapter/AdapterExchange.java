/*
 * Binds a list of Exchangeate entries into a RecyclerView, with one adapter_exchange row per entry
 * showing an optional flag image and a name. An entry with a non-null flag gets its image loaded
 * at 60 by 60 and its name in the layout's own text colour. Tapping such an entry opens
 * ProductListActivity with its id and name. An entry with a null flag hides the image, uses the
 * color_holder colour and ignores taps.
 */
package branovik.zalravia.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import branovik.zalravia.activity.ProductListActivity;
import branovik.zalravia.model.Exchangeate;

/**
 * 外币兑换汇率适配器
 */

public class AdapterExchange extends RecyclerView.Adapter<AdapterExchange.ViewHolder>{

    /**
     * Kept by reference, not copied; binds and clicks read it by position, so later changes to the
     * caller's list show after a notify call.
     */
    private List<Exchangeate> data;
    /**
     * Used for image loading, colour lookup and starting ProductListActivity.
     */
    private Context context;

    public AdapterExchange(Context context,List<Exchangeate> data){
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the row's root element are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exchange, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A non-null flag marks an entry as tappable; the click handler below repeats the same
        // test.
        if(data.get(position).getFlag()!= null){
            holder.imgExchange.setVisibility(View.VISIBLE);
            // The flag value itself is passed to the loader as the image source, at 60 by 60.
            PicassoUtils.getInstance().picassoUrlImg_self_size(context, data.get(position).getFlag(), holder.imgExchange, 60, 60);
            holder.tvExchangeName.setText(data.get(position).getName());
            holder.tvExchangeName.setTextColor(holder.defaultTextColor);
        }else {
            // Rows are recycled, so the flag branch restores the image and name colour hidden here.
            holder.imgExchange.setVisibility(View.GONE);
            holder.tvExchangeName.setText(data.get(position).getName());
            holder.tvExchangeName.setTextColor(context.getResources().getColor(R.color.color_holder));
        }
        // A fresh listener is attached on every bind and captures the bind-time position, so it
        // reads whatever entry sits at that index when clicked.
        holder.lvRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entries without a flag do nothing on tap.
                if(data.get(position).getFlag() != null){
                    Intent intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("name", data.get(position).getName());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor makes this throw NullPointerException.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lvRate;
        ImageView imgExchange;
        TextView tvExchangeName;
        ColorStateList defaultTextColor;

        public ViewHolder(View v) {
            super(v);
            imgExchange = (ImageView) v.findViewById(R.id.img_exchange);
            tvExchangeName = (TextView) v.findViewById(R.id.tv_exchangeName);
            // Read before any bind can change the colour, so it holds the layout's original text
            // colour for the flag branch to restore.
            defaultTextColor = tvExchangeName.getTextColors();
            lvRate = (LinearLayout) v.findViewById(R.id.lv_rate);
        }
    }

}
