/*
 * Binds each order in the user's order list to a row that shows the product image, name, unit
 * price, quantity and a computed total, and picks which action buttons appear from the order's
 * status text. Clicks either open another screen (product detail or logistics detail), show the
 * service dialog, or call one of three private methods that send a pay, cancel or confirm-receipt
 * request with the stored access token. Each request method toasts the server's return_msg. When
 * return_code is "200" it posts a CancelOrder event with its own second argument on the default
 * EventBus, and the adapter itself never changes its list.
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

import disk.micro.ui.microdisk.R;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.DialogUtils;
import disk.micro.utils.GlideUtils;
import disk.micro.utils.MyToast;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branovik.zalravia.activity.LogisticsDetailActivity;
import branovik.zalravia.activity.ProductDetailActivity;
import branovik.zalravia.eventbus.CancelOrder;
import branovik.zalravia.model.ZalraViaMyOrder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterZalraViaMyOrder extends BaseQuickAdapter<ZalraViaMyOrder, BaseViewHolder> {

    public AdapterZalraViaMyOrder(@LayoutRes int layoutResId, @Nullable List<ZalraViaMyOrder> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each row bound. The visibility rules and click listeners are set again on every
     * call, so each listener captures the item currently shown in this holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, final ZalraViaMyOrder item) {
        ImageView imgPro = helper.getView(R.id.img_pro);
        TextView tvProName = helper.getView(R.id.tv_proName);
        TextView tvItemmoney = helper.getView(R.id.tv_itemmoney);
        TextView tvNum = helper.getView(R.id.tv_num);
        TextView tvMoney = helper.getView(R.id.tv_money);
        TextView tvTakedelivery = helper.getView(R.id.tv_takedelivery);
        TextView tvSeeexpress = helper.getView(R.id.tv_seeexpress);
        TextView tvService = helper.getView(R.id.tv_service);
        TextView tvTitle = helper.getView(R.id.tv_title);
        LinearLayout lvProduct = helper.getView(R.id.lv_product);
        TextView tvPay = helper.getView(R.id.tv_pay);
        TextView tvContact = helper.getView(R.id.tv_contact);
        TextView tvBuy = helper.getView(R.id.tv_buy);
        TextView tvCancelorder = helper.getView(R.id.tv_cancelorder);
        // The status name is shown as is, after a fixed Chinese "order status:" prefix.
        tvTitle.setText("订单状态：" + item.getOrderStatusName());
        // Pay, cancel and buy-again are hidden first and only the matching status branch shows
        // them again, so a reused row cannot keep a previous order's payment buttons. The service,
        // express, delivery and contact buttons are not reset here.
        tvPay.setVisibility(View.GONE);
        tvCancelorder.setVisibility(View.GONE);
        tvBuy.setVisibility(View.GONE);
        // Statuses are matched by exact display string, so at most one of these independent
        // branches applies. A status matching none of the five leaves only the three reset buttons
        // hidden. A null status name would throw here.
        if (item.getOrderStatusName().equals("已取消")) {
            tvService.setVisibility(View.GONE);
            tvSeeexpress.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvTakedelivery.setVisibility(View.GONE);
            tvContact.setVisibility(View.GONE);
        }
        // An unpaid order is the only case that shows both pay and cancel.
        if (item.getOrderStatusName().equals("待付款")) {
            tvTakedelivery.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvCancelorder.setVisibility(View.VISIBLE);
            tvSeeexpress.setVisibility(View.GONE);
        }
        if (item.getOrderStatusName().equals("待发货")) {
            tvTakedelivery.setVisibility(View.GONE);
            tvSeeexpress.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvService.setVisibility(View.GONE);
            tvContact.setVisibility(View.VISIBLE);
        }
        // A shipped order shows the logistics and confirm-receipt buttons. Confirm receipt leads
        // to okOrder.
        if (item.getOrderStatusName().equals("已发货")) {
            tvContact.setVisibility(View.VISIBLE);
            tvSeeexpress.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);
            tvTakedelivery.setVisibility(View.VISIBLE);

        }
        if (item.getOrderStatusName().equals("已完成")) {
            tvService.setVisibility(View.GONE);
            tvSeeexpress.setVisibility(View.GONE);
            tvBuy.setVisibility(View.VISIBLE);
            tvTakedelivery.setVisibility(View.GONE);
            tvContact.setVisibility(View.GONE);
        }
        // The total is unit price times quantity in BigDecimal, so decimals stay exact. For
        // example, a price of "19.90" with amount 3 gives 59.70. toPlainString keeps the result
        // out of exponent notation. A price that is not numeric makes the BigDecimal constructor
        // throw.
        GlideUtils.loadImg(mContext, item.getDefaultImage(), imgPro);
        tvProName.setText(item.getProductName());
        tvItemmoney.setText(item.getSellPrice());
        tvNum.setText("x" + item.getAmount());
        tvMoney.setText(new BigDecimal(item.getSellPrice()).multiply(new BigDecimal(item.getAmount())).toPlainString());
        // The logistics screen receives both the order number and the shipper code as extras.
        tvSeeexpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LogisticsDetailActivity.class);
                intent.putExtra("orderNo", item.getOrderNo());
                intent.putExtra("shipperCode", item.getShipperCode());
                mContext.startActivity(intent);

            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dialogService(mContext);
            }
        });

        // Tapping the product area and tapping buy-again both open the same product detail screen,
        // keyed by the product id under "id".
        lvProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("id", item.getProductId());
                mContext.startActivity(intent);
            }
        });
        // All three server actions are sent with the order's id, not its order number.
        tvTakedelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                okOrder(item.getId());
            }
        });
        tvContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dialogService(mContext);

            }
        });
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payOrder(item.getId());
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("id", item.getProductId());
                mContext.startActivity(intent);
            }
        });
        tvCancelorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cancelOrder(item.getId());
            }
        });
    }

    //    支付订单
    private void payOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, mContext));
        map.put("ids", id);
        map.put("pwd", PrefUtils.getString(Constans.PWSSWORD, mContext));
        VolleryUtils.postBody(ApiUtils.getUrl(ApiUtils.PAY_ORDER_PAY), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("支付订单==" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // The server message is toasted whether or not the call succeeded, so failures
                    // also reach the user as long as return_msg is present.
                    if (object.has("return_msg")) {
                        String msg = object.getString("return_msg");
                        MyToast.makeText(msg);
                    }
                    // Success is only the string "200" in return_code. Any other code, or a
                    // missing one, posts nothing.
                    if (object.has("return_code") && object.getString("return_code").equals("200")) {
                        // The second argument, "-1" here, tells subscribers that a payment
                        // finished. The cancel and confirm paths send "0" and "3" instead.
                        EventBus.getDefault().post(new CancelOrder(true, "-1"));
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON is only printed, with no toast and no
                    // event.
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenString(mContext, map));
    }

    //    取消订单
    private void cancelOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, mContext));
        map.put("orderId", id);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.CANCERORDER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("取消订单==" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_msg")) {
                        String msg = object.getString("return_msg");
                        MyToast.makeText(msg);
                    }
                    if (object.has("return_code") && object.getString("return_code").equals("200")) {
                        // Success posts "0", which lets subscribers tell a cancellation apart from
                        // the other two actions.
                        EventBus.getDefault().post(new CancelOrder(true, "0"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(mContext, map));
    }

    //    确认收货
    private void okOrder(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("access_token", PrefUtils.getString(Constans.ACCESS_TOKEN, mContext));
        map.put("orderId", id);
        VolleryUtils.get(ApiUtils.getUrl(ApiUtils.OK_ORDER), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                AppLog.d("取消订单==" + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.has("return_msg")) {
                        String msg = object.getString("return_msg");
                        MyToast.makeText(msg);
                    }
                    if (object.has("return_code") && object.getString("return_code").equals("200")) {
                        // Success posts "3" on the same CancelOrder event type.
                        EventBus.getDefault().post(new CancelOrder(true, "3"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, ApiUtils.commenMap(mContext, map));
    }
}
