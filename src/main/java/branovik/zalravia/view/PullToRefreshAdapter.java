/*
 * Binds each Products item to one list row through BaseQuickAdapter, which inflates the
 * constructor's layout and calls convert for each row it shows. convert loads the item's post
 * image with Picasso or clears the image view. It then fills in the name and a yen-prefixed price
 * and makes the lv_itemDetail area open ProductDetailActivity with the item's id. The Context used
 * for loading and navigation comes from getContext, which has to run before any row is bound.
 */
package branovik.zalravia.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import disk.micro.ui.microdisk.R;

import java.util.List;

import branovik.zalravia.activity.ProductDetailActivity;
import branovik.zalravia.model.Products;

public class PullToRefreshAdapter extends BaseQuickAdapter<Products, BaseViewHolder> {
    /**
     * Set only by getContext and null until that call.
     */
    private Context mContext;
    /**
     * Stores the given Context rather than returning one. Call it right after construction,
     * because convert passes mContext to Picasso.with and to the Intent.
     */
    public void getContext(Context mContext){
        this.mContext = mContext;
    }
    /**
     * The layout must contain views with ids img_pro, tv_protitle, tv_price and lv_itemDetail,
     * since convert looks up each of them.
     */
    public PullToRefreshAdapter(@LayoutRes int layoutResId, @Nullable List<Products> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for each row as it is bound, including a reused row view now showing another item.
     * Every view it touches is therefore set on both branches, so nothing from the earlier item
     * stays visible.
     */
    @Override
    protected void convert(BaseViewHolder helper, final Products item) {

            // Rows whose post image is null skip loading and have their image view cleared.
            if(item.getPostImage() != null){
                // RGB_565, a 200x200 resize and both no-cache policies keep memory per row small,
                // but every bind downloads the image again.
                Picasso.with(mContext)
                        .load(item.getPostImage())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.mipmap.article)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .resize(200,200)
                        .into((ImageView)helper.getView(R.id.img_pro));
            } else {
                // Cancelling first stops a request still running for this reused view from
                // finishing later and drawing the earlier item's image over the cleared row.
                ImageView img = (ImageView)helper.getView(R.id.img_pro);
                Picasso.with(mContext).cancelRequest(img);
                img.setImageDrawable(null);
            }

        ((TextView)helper.getView(R.id.tv_protitle)).setText(item.getName());
        ((TextView)helper.getView(R.id.tv_price)).setText("¥"+item.getPrice());
        ((LinearLayout)helper.getView(R.id.lv_itemDetail)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        Intent intent = new Intent(mContext,ProductDetailActivity.class);
                // The item's id travels under the extra key "id", so any reader of this extra has
                // to use the same key.
                intent.putExtra("id",item.getId());
                // On Android, starting an activity from a non-Activity context without
                // FLAG_ACTIVITY_NEW_TASK throws, so the context given to getContext is expected to
                // be an Activity.
                mContext.startActivity(intent);
            }
        });
    }
}
