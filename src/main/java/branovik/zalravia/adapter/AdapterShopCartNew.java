/*
 * Renders shopping-cart rows through BaseQuickAdapter. Selection shows by swapping two images,
 * img_choose and img_choose_no, and a tap on the lv_scb area toggles it. The chosen cart ids live
 * as a JSON list in preferences under Constans.CART_ID, which is cleared when the adapter is
 * built. The bulk flags from selectAll or selectNoAll force every bound row's images; otherwise
 * each row is restored from that list. Every toggle rewrites the list and posts a
 * ShopCartSelect_EventBus with the item's price. A long press deletes after confirmation, and a
 * plain tap opens product detail only while the selection area is hidden.
 */
package branovik.zalravia.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import disk.micro.ui.callback.DialogCallback;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.PicassoUtils;
import branovik.zalravia.activity.ProductDetailActivity;
import branovik.zalravia.eventbus.ShopCartSelect_EventBus;
import branovik.zalravia.model.ShopCart;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车适配器(新)
 */

public class AdapterShopCartNew extends BaseQuickAdapter<ShopCart, BaseViewHolder> {

    private boolean isAll;
    /**
     * No code here clears this, so it stays in force until the caller passes false.
     */
    private boolean isSelectAll;
    private int i = 0;
    /**
     * No code here clears this either, and setting it does not refresh the list, so the caller
     * must notify.
     */
    private boolean isNoSelect;
    private boolean isShowCheckBox;//是否显示checkbox
    private boolean isSelectCheck;
    /**
     * The same list instance the base adapter displays, so removing from it changes what is shown.
     */
    private List<ShopCart> data;
    private boolean refreshImg;

    public AdapterShopCartNew(@LayoutRes int layoutResId, @Nullable List<ShopCart> data) {
        super(layoutResId, data);
        this.data = data;
        // Clears the stored selection using the application instance as context, so each new cart
        // screen starts with nothing chosen.
        PrefUtils.putString(Constans.CART_ID, "", disk.micro.tinker.app.SampleApplicationLike.getInstance().getApplication());//清空选中ID
    }

    public void isAll(boolean isAll){
        this.isAll = isAll;
        this.notifyDataSetChanged();
    }

    public void selectAll(boolean isSelectAll){
        this.isSelectAll = isSelectAll;
        this.notifyDataSetChanged();
    }

    public void selectNoAll(boolean isNoSelect){
        this.isNoSelect = isNoSelect;
    }

    public void showCheckbox(boolean isShowCheckBox){
        this.isShowCheckBox = isShowCheckBox;
        this.notifyDataSetChanged();
    }

    public void refreshImg (boolean refreshImg){
        this.refreshImg = refreshImg;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCart item) {
        final LinearLayout lvDetail = helper.getView(R.id.lv_detail_new);
        final LinearLayout lvScb = helper.getView(R.id.lv_scb);
        ImageView imgPro = helper.getView(R.id.img_pro);
        final ImageView imgChoose_no = helper.getView(R.id.img_choose_no);
        final ImageView imgChoose = helper.getView(R.id.img_choose);
        TextView tvProName = helper.getView(R.id.tv_proName);
        TextView tvProPrice = helper.getView(R.id.tv_proPrice);
        TextView tvProNum = helper.getView(R.id.tv_proNum);
        LinearLayout lvDetailItem = helper.getView(R.id.lv_detailItem);
        //显示checkbox
        if(isShowCheckBox){
            lvScb.setVisibility(View.VISIBLE);
        }else{
            lvScb.setVisibility(View.GONE);
        }
        //全选
        if(isSelectAll){
            //选中
            imgChoose.setVisibility(View.VISIBLE);
            imgChoose_no.setVisibility(View.GONE);
        }
        //取消全选
        if(isNoSelect){
            //未选中
            imgChoose.setVisibility(View.GONE);
            imgChoose_no.setVisibility(View.VISIBLE);
        }
        // Only with no bulk mode active is the row restored from the stored ids, which also
        // corrects the images of a recycled row.
        if(!isSelectAll && !isNoSelect){
            List<String> storedIds = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, mContext), List.class);
            boolean selected = storedIds != null && storedIds.contains(item.getId());
            imgChoose.setVisibility(selected ? View.VISIBLE : View.GONE);
            imgChoose_no.setVisibility(selected ? View.GONE : View.VISIBLE);
        }

        // The current image visibility, not a field, is the row's selected state, so this toggle
        // reads it from the views each time.
        lvScb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A hidden not-selected image means the row is selected now, so this tap deselects
                // it.
                if(imgChoose_no.getVisibility() ==View.GONE){
                    //未选中
                    imgChoose.setVisibility(View.GONE);
                    imgChoose_no.setVisibility(View.VISIBLE);
                    //取消选中的ids
                        List<String> ids = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, mContext), List.class);
                        if(ids != null && ids.size() >0){
                            for (int i = 0; i < ids.size(); i++) {
                                if(ids.get(i).equals(item.getId())){
                                    ids.remove(i);
                                }
                            }
                        }
                        PrefUtils.putString(Constans.CART_ID, JsonUtils.getInstance().toJson(ids), mContext);
                        // Posts the parsed getAllPrice with the second flag false to signal a
                        // deselect; text that is not a number throws here.
                        EventBus.getDefault().post(new ShopCartSelect_EventBus(Double.parseDouble(item.getAllPrice()), false ,false));
                }else {
                    //选中
                    imgChoose.setVisibility(View.VISIBLE);
                    imgChoose_no.setVisibility(View.GONE);

                        List<String> ids = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, mContext), List.class);
                        if(ids != null && ids.size() >0){
                            for (int i = 0; i < ids.size(); i++) {
                                // An id is appended once, only when it is not stored yet.
                                if(!ids.contains(item.getId()) && i==ids.size()-1){
                                    ids.add(item.getId());
                                }
                            }
                        }else{
                            ids = new ArrayList<>();
                            ids.add(item.getId());
                        }
                        // The list is stored back whether the id was added or was already present.
                        PrefUtils.putString(Constans.CART_ID, JsonUtils.getInstance().toJson(ids), mContext);
                        // Same price event with the second flag true, marking a selection.
                        EventBus.getDefault().post(new ShopCartSelect_EventBus(Double.parseDouble(item.getAllPrice()), true ,false));
                }
            }
        });

        // Loads the product image with the helper's explicit size arguments of 100 and 200.
        PicassoUtils.getInstance().picassoUrlImg_self_size(mContext, item.getDefaultImage(), imgPro, 100, 200);
        //长按删除
        lvDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogUtils.dialogHelper(mContext, "温馨提示", "确定删除当前商品", "确认", "取消", new DialogCallback() {
                    @Override
                    public void ok() {
                        // The server delete is fired without waiting; the local state below
                        // changes regardless of the response.
                        deleteProForId(item.getId());
                        List<String> ids = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, mContext), List.class);
                        // remove(Object) drops only the first copy of the id, and the event is
                        // posted only when the id was stored, so deleting an unselected item
                        // leaves the total alone.
                        if(ids != null && ids.remove(item.getId())){
                            PrefUtils.putString(Constans.CART_ID, JsonUtils.getInstance().toJson(ids), mContext);
                            EventBus.getDefault().post(new ShopCartSelect_EventBus(Double.parseDouble(item.getAllPrice()), false ,false));
                        }
                        for (int i = 0; i < data.size(); i++) {
                            if(item.getId().equals(data.get(i).getId())){
                                data.remove(i);
                                AdapterShopCartNew.this.notifyDataSetChanged();
                            }
                            // When this removal empties the list, the event with a true third flag
                            // tells listeners the cart is empty.
                            if(data != null && data.size()==0){
                                EventBus.getDefault().post(new ShopCartSelect_EventBus(Double.parseDouble(item.getAllPrice()),false,true));
                            }
                        }
                        DialogUtils.alertDialog.dismiss();
                    }

                    @Override
                    public void dismiss() {
                        DialogUtils.alertDialog.dismiss();
                    }
                });
                // Returning true consumes the long press so the click listener below does not also
                // fire.
                return true;
            }
        });
        //跳转商品详情
        lvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In edit mode the selection area is visible, so a tap on the row does not
                // navigate away.
                if(lvScb.getVisibility() == View.GONE){
                    Intent intent = new Intent(mContext, ProductDetailActivity.class);
                    // The detail screen gets the product id, not the cart row id used for
                    // selection and deletion.
                    intent.putExtra("id", item.getProductId());
                    mContext.startActivity(intent);
                }
            }
        });
        tvProName.setText(item.getProductName());
        tvProPrice.setText("¥" + item.getPrice());
        tvProNum.setText("x" + item.getNum());
    }

    /**
     * 删除商品
     * @param id
     */
    private void deleteProForId(String id) {
        Map map = new HashMap();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, mContext));
        map.put("id", id);
        // The response is only logged.
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.DELETE_SHOOPING), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("删除商品response＝＝" + response);
            }
        }, ApiUtils.commenMap(mContext, map));
    }
}
