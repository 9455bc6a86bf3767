/*
 * Supplies banner pages. The banner calls createView to get a page's ImageView, then calls
 * UpdateUI with that page's URL, which GlideUtils loads into the view.
 */
package disk.micro.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

/**
 * One banner page: the picture at the page's URL, filling the page.
 */
public class NetworkImageHolderView implements Holder<String> {
    /**
     * Kept from createView so that UpdateUI fills the same view.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        GlideUtils.loadImg(context, data, imageView);
    }
}
