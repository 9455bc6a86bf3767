/*
 * Shows a RecyclerView list of flash articles, each row with a title, a type tag, a publish-time
 * label and a picture. Tapping a row logs an analytics event and opens the article link in
 * WebViewActivity. The adapter keeps the list passed to its constructor and changes it in place:
 * clearItem replaces its contents, addItem appends, and both then refresh the whole list. Rows
 * read the entry at their position each time they are bound.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import disk.micro.ui.activity.webview.WebViewActivity;
import disk.micro.ui.entity.ExclusiveFlash;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.TimestampUtils;

import java.util.List;

public class ExclusiveFlashAdapter extends RecyclerView.Adapter<ExclusiveFlashAdapter.ViewHolder> {
    /**
     * Caller's list, kept by reference; clearItem and addItem modify this same object, so the
     * caller sees every change.
     */
    private List<ExclusiveFlash> data;
    private Context context;

    public ExclusiveFlashAdapter(Context context, List<ExclusiveFlash> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Empties the held list, refills it with the given items and redraws every row.
     */
    public void clearItem(List<ExclusiveFlash> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends a further batch after the current rows and redraws the whole list.
     */
    public void addItem(List<ExclusiveFlash> askLists) {
        data.addAll(askLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exclusiveflash, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Tells RecyclerView not to return this holder to its pool for reuse by other positions.
        holder.setIsRecyclable(false);
        holder.tvTitles.setText(data.get(position).getTitle());
        holder.tvSign.setText(data.get(position).getType());

        // All three distances compare the current time with the same created_at value, which must
        // be a numeric string, since Long.parseLong throws NumberFormatException otherwise.
        long days = TimestampUtils.getDistance_day(TimestampUtils.timestamp2DateStandard_detail(System.currentTimeMillis()),
                TimestampUtils.timestamp2Date_detail(Long.parseLong(data.get(position).getCreated_at())));

        long hours = TimestampUtils.getDistance_hour(TimestampUtils.timestamp2DateStandard_detail(System.currentTimeMillis()),
                TimestampUtils.timestamp2Date_detail(Long.parseLong(data.get(position).getCreated_at())));

        long mins = TimestampUtils.getDistance_min(TimestampUtils.timestamp2DateStandard_detail(System.currentTimeMillis()),
                TimestampUtils.timestamp2Date_detail(Long.parseLong(data.get(position).getCreated_at())));


        // The checks run in turn, and a later match would overwrite an earlier one. Example: if
        // the helpers report 0 days and 5 hours, only the hours branch matches and the label is
        // "5小时前". With 0 days and 0 hours it shows minutes, such as "12分钟前".
        if (hours < 1 && days < 1) {
            holder.tvTime.setText(mins + "分钟前");
        }

        if (hours >= 1 && hours <= 24 && days < 1) {
            holder.tvTime.setText(hours + "小时前");
        }

        // One or two days back gives "1天前" or "2天前".
        if (days == 1) {
            holder.tvTime.setText(days + "天前");
        }

        if (days == 2) {
            holder.tvTime.setText(days + "天前");
        }

        // From three days on, a calendar date without the year replaces the relative label.
        if (days >= 3) {
            holder.tvTime.setText(TimestampUtils.timestamp2Date_noyear(Long.parseLong(data.get(position).getCreated_at())));
        }
        GlideUtils.loadImg(context.getApplicationContext(),data.get(position).getPic(),holder.imgRecommend);

        holder.lvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event id carries the row position; position 3 gives "ARTICLE_DETAIL3". The
                // position is the one captured when this row was bound.
                MobclickAgent.onEvent(context, "ARTICLE_DETAIL" + position);
                Intent intent=new Intent(context, WebViewActivity.class);
                // WebViewActivity receives the article link under "url" and the extra "article"
                // with the value "article".
                intent.putExtra("url",data.get(position).getUrl());
                intent.putExtra("article","article");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views, found once when the row is created; lvAll is the container that takes
     * the tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitles, tvSign, tvTime;
        ImageView imgRecommend;
        LinearLayout lvAll;
        public ViewHolder(View v) {
            super(v);
            tvTitles = v.findViewById(R.id.tv_titles);
            tvSign = v.findViewById(R.id.tv_sign);
            tvTime = v.findViewById(R.id.tv_time);
            imgRecommend = v.findViewById(R.id.img_recommend);
            lvAll = v.findViewById(R.id.lv_all);
        }
    }
}
