/*
 * Shows a list of posts with avatar, picture, nickname, ratio, profit, date and like count, and
 * lets the user like each post once. Liked post ids are kept as a JSON array in preferences under
 * Constans.ZAN. Binding reads that array to show the checked icon; a click reads it again, updates
 * the icon, count and stored array, then calls zan to send the like. Tapping the picture opens
 * ImgBigActivity with the picture address. clearItem and addItem change the caller's list object
 * and refresh every row.
 */
package disk.micro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.bm.library.PhotoView;

import disk.micro.ui.activity.message.ImgBigActivity;
import disk.micro.ui.entity.Excellen;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.TimestampUtils;
import disk.micro.utils.VolleryUtils;
import disk.micro.view.goodview.GoodView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ExcellentWarAdapter  extends RecyclerView.Adapter<ExcellentWarAdapter.ViewHolder>{
    private Context context;
    /**
     * The same list object the caller passed in; praise counts and the select flag are changed on
     * its elements directly when a like is made.
     */
    private List<Excellen> data;
    private List<String> listZan;
    private List<Integer> listZenNum;
    /**
     * A single floating "+1" view, created once and reused for every row's like animation.
     */
    private GoodView mGoodView;


    public ExcellentWarAdapter(Context context ,List<Excellen> data){
        this.context = context;
        this.data = data;
        mGoodView = new GoodView(context);
    }

    /**
     * Clears first, so passing the adapter's own list here would leave it empty.
     */
    public void  clearItem(List<Excellen> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void  addItem(List<Excellen> askLists){
        data.addAll(askLists);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_excellentwar , null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows are never recycled, so the like icon set on one bind cannot carry over to another
        // post's row, at the cost of a new view holder for each row that scrolls in.
        holder.setIsRecyclable(false);
        holder.tvNickName.setText(data.get(position).getNickname());
        GlideUtils. loadImg(context , data.get(position).getAvatar() , holder.imgHead);
        holder.tvPro.setText(data.get(position).getScale());
        holder.tvMoney.setText(data.get(position).getProfit());
        // getCreated_at must be a numeric string here, since Long.parseLong throws on anything
        // else.
        holder.tvCalender.setText(TimestampUtils.timestamp2Date(Long.parseLong(data.get(position).getCreated_at())));
        holder.tvTime.setText(TimestampUtils.timestamp2DateTimes(data.get(position).getCreated_at()));
        GlideUtils.loadImg(context.getApplicationContext() , data.get(position).getPic() , holder.imgMoney);
        GlideUtils. loadImg(context.getApplicationContext() , data.get(position).getAvatar() , holder.imgHead);
        // A count of zero writes nothing, and the click handler below relies on an empty text
        // meaning no likes yet.
        if (data.get(position).getPraise_num() > 0){
            holder.tvZannumber.setText(""+data.get(position).getPraise_num());
        }
        holder.imgMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context , ImgBigActivity.class);
                intent.putExtra("url" , data.get(position).getPic());
                context.startActivity(intent);
            }
        });
        // Stored ids are read back through JsonUtils as a raw List; a post whose id appears there
        // shows the checked icon, otherwise the icon is left as the layout sets it.
        listZan = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.ZAN , context), List.class);
        listZenNum = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.ZAN_NUM , context), List.class);

        if (listZan != null) {
            for (int i = 0; i < listZan.size(); i++) {
                if (data.get(position).getId().equals(listZan.get(i))) {
                    holder.imgGood.setImageResource(R.mipmap.good_checked);
                }
            }
            AppLog.d("刷新数量num==="+data.get(position).getPraise_num());
        }
        holder.imgGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at click time, so likes made on other rows after this row was bound
                // are seen, and a second like on the same post is refused with a toast.
                listZan = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.ZAN , context), List.class);
                AppLog.d("点赞之前listZan==="+JsonUtils.getInstance().toJson(listZan));
                if (listZan != null){
                    if (listZan.contains(data.get(position).getId())){
                        MyToast.makeText("不能重复点赞！");
                    }else {
                        holder.imgGood.setImageResource(R.mipmap.good_checked);
                        mGoodView.setText("+1");
                        mGoodView.show(v);
                        // The shown number is raised from the text, not from the model: empty text
                        // becomes "1" and "4" becomes "5", while the model's praise count goes up
                        // by one in both cases.
                        if (TextUtils.isEmpty(holder.tvZannumber.getText().toString())){
                            holder.tvZannumber.setText("1");
                            data.get(position).setPraise_num(data.get(position).getPraise_num()+1);
                            AppLog.d("点赞之后的数量data=="+data.get(position).getPraise_num());
                        }else {
                            int zan_Number = Integer.parseInt(holder.tvZannumber.getText().toString());
                            zan_Number ++;
                            holder.tvZannumber.setText(""+zan_Number);
                            data.get(position).setPraise_num(data.get(position).getPraise_num()+1);
                            AppLog.d("点赞之后的数量data=="+data.get(position).getPraise_num());
                        }
                        // Within this branch listZan is never null, so the id is appended before
                        // the list is written back to preferences as JSON.
                        if (listZan != null){
                            listZan.add(data.get(position).getId());
                        }else {
                            listZan = new ArrayList<String>();
                            listZan.add(data.get(position).getId());
                        }
                        PrefUtils.putString(Constans.ZAN, JsonUtils.getInstance().toJson(listZan) , context);
                        // The id is saved before the request is sent, so the post counts as liked
                        // locally whatever the server answers.
                        data.get(position).setSelect(true);
                        zan(data.get(position).getId());
                    }
                }else {
                    // With nothing stored yet, the same steps run as for a new like, except that a
                    // fresh list holding only this id is created and saved.
                    holder.imgGood.setImageResource(R.mipmap.good_checked);
                    mGoodView.setText("+1");
                    mGoodView.show(v);
                    if (TextUtils.isEmpty(holder.tvZannumber.getText().toString())){
                        holder.tvZannumber.setText("1");
                        data.get(position).setPraise_num(data.get(position).getPraise_num()+1);
                        AppLog.d("点赞之后的数量data=="+data.get(position).getPraise_num());
                    }else {
                        int zan_Number = Integer.parseInt(holder.tvZannumber.getText().toString());
                        zan_Number ++;
                        holder.tvZannumber.setText(""+zan_Number);
                        data.get(position).setPraise_num(data.get(position).getPraise_num()+1);
                        AppLog.d("点赞之后的数量data=="+data.get(position).getPraise_num());
                    }
                    if (listZan != null){
                        listZan.add(data.get(position).getId());
                    }else {
                        listZan = new ArrayList<String>();
                        listZan.add(data.get(position).getId());
                    }
                    PrefUtils.putString(Constans.ZAN, JsonUtils.getInstance().toJson(listZan) , context);
                    data.get(position).setSelect(true);
                    zan(data.get(position).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvCalender , tvTime , tvPro , tvMoney , tvNickName , tvZannumber;
        ImageView imgMoney , imgHead ,bg , imgGood;
        PhotoView img;
        public ViewHolder(View v) {
            super(v);
            tvCalender = (TextView) v.findViewById(R.id.tv_calender);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvPro = (TextView) v.findViewById(R.id.tv_pro);
            tvMoney= (TextView) v.findViewById(R.id.tv_money);
            imgMoney = (ImageView) v.findViewById(R.id.img_money);
            imgHead = (ImageView) v.findViewById(R.id.img_head);
            tvNickName = (TextView) v.findViewById(R.id.tv_nickName);
            bg = (ImageView) v.findViewById(R.id.bg);
            img = (PhotoView) v.findViewById(R.id.img);
            imgGood = (ImageView) v.findViewById(R.id.img_good);
            tvZannumber = (TextView) v.findViewById(R.id.tv_zannumber);
        }
    }

    /**
     * Sends the like for one post id as a GET through VolleryUtils, adding access_token only when
     * a non-empty token is stored, and passes this map to ApiUtils.commenMap to build the request
     * parameters.
     */
    private void zan(String id){
        Map<String ,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefUtils.getString(Constans.ACCESS_TOKEN, context))) {
            map.put("access_token" , PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        }
        map.put("id" , id);
        AppLog.d("access_token===" +PrefUtils.getString(Constans.ACCESS_TOKEN, context));
        AppLog.d("d==="+id);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.ZAN), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("点赞的response===" + response);
                // A response that is not a JSON object, or that lacks return_code, throws
                // JSONException, which is only printed, so the liked state saved earlier stays in
                // place.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("return_code").equals("10027")){

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } , ApiUtils.commenMap(context , map));
    }
}
