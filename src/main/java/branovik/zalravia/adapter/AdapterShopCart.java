/*
 * Renders shopping-cart rows through BaseQuickAdapter and keeps the checked cart ids as a JSON
 * list in preferences under Constans.CART_ID, which is reset when the adapter is built. Callers
 * set bulk modes with selectAll, selectNoAll and showCheckbox. In a bulk mode, convert forces
 * every checkbox on or off; otherwise it restores each box from the stored ids. Each check change
 * rewrites that list and posts a ShopCartSelect_EventBus carrying the item's price. A long press
 * confirms, then deletes the item on the server and locally, and a tap on the detail area opens
 * ProductDetailActivity.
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
import disk.micro.utils.GlideUtils;
import disk.micro.utils.JsonUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.activity.ProductDetailActivity;
import branovik.zalravia.eventbus.ShopCartSelect_EventBus;
import branovik.zalravia.model.ShopCart;
import branovik.zalravia.view.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车适配器
 */

public class AdapterShopCart extends BaseQuickAdapter<ShopCart, BaseViewHolder> {

    private boolean isAll;
    /**
     * While true, convert checks every bound row, and the checked branch of the listener neither
     * stores the id nor posts an event.
     */
    private boolean isSelectAll;
    /**
     * Counts checkbox change events across all rows, shared by both branches; comparing it with
     * data.size() decides when a bulk pass ends.
     */
    private int i = 0;
    /**
     * Becomes true when the first select-all pass reaches its end.
     */
    private boolean hh;
    /**
     * While true, convert unchecks every bound row, and the unchecked branch neither stores the id
     * nor posts an event.
     */
    private boolean isNoSelect;
    private boolean isShowCheckBox;//是否显示checkbox
    /**
     * The same list instance the base adapter displays, so removing from it changes what is shown.
     */
    private List<ShopCart> data;
    private boolean refreshImg;

    public AdapterShopCart(@LayoutRes int layoutResId, @Nullable List<ShopCart> data) {
        super(layoutResId, data);
        this.data = data;
        // Resets the stored selection on every new adapter, so checks from an earlier cart screen
        // do not carry over.
        PrefUtils.putString(Constans.CART_ID, "", mContext);//清空选中ID
    }

    public void isAll(boolean isAll){
        this.isAll = isAll;
        this.notifyDataSetChanged();
    }

    public void selectAll(boolean isSelectAll){
        this.isSelectAll = isSelectAll;
        this.notifyDataSetChanged();
    }

    /**
     * Unlike selectAll, this does not refresh the list, so the caller must notify before bound
     * rows change.
     */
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
        final LinearLayout lvDetail = helper.getView(R.id.lv_detail);
        LinearLayout lvScb = helper.getView(R.id.lv_scb);
        final SmoothCheckBox scb = helper.getView(R.id.scb);
        ImageView imgPro = helper.getView(R.id.img_pro);
        TextView tvProName = helper.getView(R.id.tv_proName);
        TextView tvProPrice = helper.getView(R.id.tv_proPrice);
        TextView tvProNum = helper.getView(R.id.tv_proNum);
        LinearLayout lvDetailItem = helper.getView(R.id.lv_detailItem);
        //全选
        if(isSelectAll){
            scb.setChecked(true);
        }
        //取消全选
        if(isNoSelect){
            scb.setChecked(false);
        }
        // Only with no bulk mode active is the box restored from the stored ids.
        if(!isSelectAll && !isNoSelect){
            List<String> storedIds = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, mContext), List.class);
            // The old listener is removed before restoring, so setting a recycled row's state does
            // not fire the previous item's listener and rewrite the stored ids.
            scb.setOnCheckedChangeListener(null);
            scb.setChecked(storedIds != null && storedIds.contains(item.getId()));
        }
        //显示checkbox
        if(isShowCheckBox){
            lvScb.setVisibility(View.VISIBLE);
        }else{
            lvScb.setVisibility(View.GONE);
        }
        scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked) {
                    AppLog.d("isSelectAll==" + isSelectAll);
                    if(!isSelectAll){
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
                        PrefUtils.putString(Constans.CART_ID, JsonUtils.getInstance().toJson(ids), mContext);
                        // Posts the item's getAllPrice parsed as a double, which throws on text
                        // that is not a number. The second flag follows the checked state, and the
                        // delete path sets the third flag only when the cart becomes empty.
                        EventBus.getDefault().post(new ShopCartSelect_EventBus(Double.parseDouble(item.getAllPrice()), true, false));
                        AppLog.d("选中的的ids==" + JsonUtils.getInstance().toJson(ids));
                    }
                    // The counter advances on every check, whether or not a bulk mode is on.
                    i++;
                    AppLog.d("i==" + i);
                    AppLog.d("data.size()==" + data.size());
                    // In a select-all pass the check fires once per row, so with 4 items the third
                    // event brings i to 3, which resets the counter and clears isSelectAll for
                    // later binds.
                    if(i==data.size()-1){
                        AppLog.d("i==" + i);
                        AppLog.d("data.size()==" + data.size());
                        AppLog.d("哈哈");
                        i = 0;
                        isSelectAll = false;
                        if(hh){
                            isSelectAll = false;
                        }
                        hh=true;
                    }
                } else {

                    if(!isNoSelect){
                        List<String> ids = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, mContext), List.class);
                        if(ids != null && ids.size() >0){
                            for (int i = 0; i < ids.size(); i++) {
                                if(ids.get(i).equals(item.getId())){
                                    ids.remove(i);
                                }
                            }
                        }
                        PrefUtils.putString(Constans.CART_ID, JsonUtils.getInstance().toJson(ids), mContext);
                        EventBus.getDefault().post(new ShopCartSelect_EventBus(Double.parseDouble(item.getAllPrice()),false,false));
                        AppLog.d("取消的ids==" + JsonUtils.getInstance().toJson(ids));
                    }
                        // Shares the counter with the checked branch, so mixed events count toward
                        // the same total.
                        i++;
                    // A deselect pass ends when the counter reaches data.size(), for example on
                    // the fourth event with 4 items, and then isNoSelect is cleared.
                    if (i == data.size()) {
                        i = 0;
                        isNoSelect = false;
                    }
                }
            }
        });
        GlideUtils.loadImg(mContext, item.getDefaultImage(), imgPro);
        lvDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogUtils.dialogHelper(mContext, "温馨提示", "确定删除当前商品", "确认", "取消", new DialogCallback() {
                    @Override
                    public void ok() {
                        // The server delete is fired without waiting; the stored ids and the local
                        // list are updated at once, whatever the response.
                        deleteProForId(item.getId());
                        List<String> ids = JsonUtils.getInstance().fromJson(PrefUtils.getString(Constans.CART_ID, mContext), List.class);
                        // removeAll drops every copy of the id, and the event is posted only if
                        // something was removed, so deleting an unchecked item leaves the total
                        // alone.
                        if(ids != null && ids.removeAll(Collections.singletonList(item.getId()))){
                            PrefUtils.putString(Constans.CART_ID, JsonUtils.getInstance().toJson(ids), mContext);
                            EventBus.getDefault().post(new ShopCartSelect_EventBus(Double.parseDouble(item.getAllPrice()),false,false));
                        }
                        for (int i = 0; i < data.size(); i++) {
                            if(item.getId().equals(data.get(i).getId())){
                                data.remove(i);
                                AdapterShopCart.this.notifyDataSetChanged();
                            }
                            // When this removal empties the list, the event with a true third flag
                            // tells listeners the cart is now empty.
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
                // Returning true consumes the long press so no click follows it.
                return true;
            }
        });
        lvDetailItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The detail screen gets the product id, not the cart row id used for selection
                // and deletion.
                intent.putExtra("id", item.getProductId());
                mContext.startActivity(intent);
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
