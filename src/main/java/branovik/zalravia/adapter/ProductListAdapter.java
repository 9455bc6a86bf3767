/*
 * Shows a grid or list of products, each row showing its picture, name and price. Tapping a row
 * opens the product detail screen with that product's id. The caller must hand in a Context
 * through getContext before rows are bound, because image loading and navigation both use it.
 */
package branovik.zalravia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import disk.micro.ui.microdisk.R;

import java.util.List;

import branovik.zalravia.PicassoUtils;
import branovik.zalravia.activity.ProductDetailActivity;
import branovik.zalravia.model.Products;

//衣购商品列表
public class ProductListAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {
    /**
     * This field hides the base adapter's context of the same name, so only the value set through
     * getContext is used below.
     */
    private Context mContext;

    /**
     * Must be called before the first bind. Otherwise a null context goes to PicassoUtils and to
     * the Intent, and a tap fails on startActivity.
     */
    public void getContext(Context mContext) {
        this.mContext = mContext;
    }

    public ProductListAdapter(@LayoutRes int layoutResId, @Nullable List<Products> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Products item) {

        // The post image URL goes to PicassoUtils.picassoUrlImg_size_200 along with this adapter's
        // own context.
        PicassoUtils.getInstance().picassoUrlImg_size_200(mContext, item.getPostImage(), (ImageView) helper.getView(R.id.img_pro));
        ((TextView) helper.getView(R.id.tv_protitle)).setText(item.getName());
        ((TextView) helper.getView(R.id.tv_price)).setText("¥" + item.getPrice());
        ((LinearLayout) helper.getView(R.id.lv_itemDetail)).setOnClickListener(new View.OnClickListener() {
            // The whole item area is the click target. It opens ProductDetailActivity with the
            // product id under the "id" extra, the same key the order list uses.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);

                intent.putExtra("id", item.getId());

                mContext.startActivity(intent);
            }
        });
    }
}
