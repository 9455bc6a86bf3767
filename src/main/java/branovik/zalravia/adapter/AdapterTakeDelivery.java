/*
 * Renders a list of saved delivery addresses and handles taps on each row. convert fills a row
 * from a TakeDelivery and attaches two listeners to its container. A long press asks for
 * confirmation, then sends a delete request and drops the entry from the local list. A plain tap
 * depends on a shared preference flag: it either hands the address back to whatever screen asked
 * for one, or opens the editor. deleteProForId only sends the request; the list is updated locally
 * without waiting for the reply.
 */
package branovik.zalravia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.activity.EditTakeDeliveryActivity;
import branovik.zalravia.eventbus.SelectAddress;
import branovik.zalravia.model.TakeDelivery;

import org.greenrobot.eventbus.EventBus;

public class AdapterTakeDelivery extends BaseQuickAdapter<TakeDelivery, BaseViewHolder> {
    private Context context;
    /**
     * Keeps the list passed to the constructor so the delete handler can remove an entry by id
     * before calling notifyDataSetChanged.
     */
    private List<TakeDelivery> mData;

    public AdapterTakeDelivery(@LayoutRes int layoutResId, @Nullable List<TakeDelivery> data) {
        super(layoutResId, data);
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TakeDelivery item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAddress = helper.getView(R.id.tv_address);
        ImageView imgWrite = helper.getView(R.id.img_write);
        TextView tvMoren = helper.getView(R.id.tv_moren);
        RelativeLayout rlProAddress = helper.getView(R.id.rl_proAddress);
        // Name and mobile are joined with no separator, and the address parts are joined the same
        // way.
        tvName.setText(item.getName() + item.getMobile());
        tvAddress.setText(item.getProvince() + item.getCity() + item.getCounty() + item.getAddress());
        // Only the exact value "1" marks the default address. INVISIBLE rather than GONE keeps the
        // label's space, so row layout does not shift between default and other rows.
        if (item.getIsDefault().equals("1")) {
            tvMoren.setVisibility(View.VISIBLE);
        } else {
            tvMoren.setVisibility(View.INVISIBLE);
        }

        // Returning true consumes the long press, so the click listener below does not also fire.
        rlProAddress.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DialogUtils.dialogHelper(mContext, "温馨提示", "确定删除当前地址", "确认", "取消", new DialogCallback() {
                    @Override
                    public void ok() {
                        // A default address is refused with a toast, and the dialog is left open
                        // because dismiss is not called in this branch.
                        if (item.getIsDefault().equals("1")) {
                            MyToast.makeText("默认地址不能删除！");
                        } else {
                            // The request is fired and the row is removed at once; the server
                            // reply is only logged, so the local list changes whatever the
                            // outcome.
                            deleteProForId(item.getId());
                            for (int i = 0; i < mData.size(); i++) {
                                if (item.getId().equals(mData.get(i).getId())) {
                                    mData.remove(i);
                                    notifyDataSetChanged();
                                }
                            }
                            // The dialog is closed through the static field
                            // DialogUtils.alertDialog, which holds the one opened by dialogHelper
                            // above.
                            DialogUtils.alertDialog.dismiss();
                        }
                    }

                    @Override
                    public void dismiss() {
                        DialogUtils.alertDialog.dismiss();
                    }
                });
                return true;
            }
        });
        rlProAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The SELECT_ADDRESS flag switches the row into pick mode. It is cleared first so
                // the next tap edits again. The item is then stored as JSON under
                // SELECT_ADDRESS_CONTENT, and SelectAddress(true) is posted so a subscriber can
                // read it.
                if (PrefUtils.getBoolean(Constans.SELECT_ADDRESS, false, mContext)) {
                    PrefUtils.putBoolean(Constans.SELECT_ADDRESS, false, mContext);
                    PrefUtils.putString(Constans.SELECT_ADDRESS_CONTENT, JsonUtils.getInstance().toJson(item), mContext);
                    EventBus.getDefault().post(new SelectAddress(true));
                } else {
                    Intent intent = new Intent(mContext, EditTakeDeliveryActivity.class);
                    // Passing the whole item as an extra requires TakeDelivery to be Serializable
                    // or Parcelable; "compile" set to true opens the editor on an existing
                    // address.
                    intent.putExtra("item", item);
                    intent.putExtra("compile", true);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    //    删除地址
    private void deleteProForId(String id) {
        // Request parameters are the stored access token and the address id, passed through
        // ApiUtils.commenMap before the GET.
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, mContext));
        map.put("id", id);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.DELETE_ADDRESS), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Only a success listener is given, so a failed request produces nothing here
                // beyond what VolleryUtils does itself.
                AppLog.d("删除地址response＝＝" + response);
            }
        }, ApiUtils.commenMap(mContext, map));
    }
}
