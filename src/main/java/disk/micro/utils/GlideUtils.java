/*
 * Static helpers that load an image URL into an ImageView. Each skips a null or empty URL, and
 * most of them also skip the call when not on the main thread. In those cases nothing is loaded
 * and nothing is reported. The Glide variants differ in caching, placeholder and error images,
 * still-bitmap decoding and scaling. Two variants use Picasso instead.
 */
package disk.micro.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blog.www.guideview.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.squareup.picasso.Picasso;

import branovik.zalravia.PicassoUtils;

/**
 * 图片加载工具类
 */

public class GlideUtils {

    public static void loadImg_corner(Context context, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if (Util.isOnMainThread()) {

            }
        }
    }

    /**
     * The only variant that also skips a null context.
     */
    public static void loadImg(Context context, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if (Util.isOnMainThread()) {
                if(context!=null){
                    // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so a later
                    // load of the same URL can avoid the network.
                    Glide
                            .with(context)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(imageView);
                }
            }
        }
    }
    /**
     * Glide.with(fragment) ties the request to the fragment's lifecycle instead of a Context.
     */
    public static void loadImg(Fragment fragment, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if (Util.isOnMainThread()) {
                Glide
                        .with(fragment)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageView);
            }
        }
    }

    /**
     * Picasso with its default settings; the same empty-URL and main-thread guards apply.
     */
    public static void loadImg_Picasso(Context context, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if (Util.isOnMainThread()) {
                Picasso.with(context).load(url).into(imageView);
            }
        }
    }

    /**
     * Delegates to PicassoUtils and, unlike the others, has no main-thread check.
     */
    public static void loadImg_code(Context context,String url,ImageView imageView){
        if(!TextUtils.isEmpty(url)){
                PicassoUtils.getInstance().picassoUrlImg(context,url,imageView);
        }
    }

    /**
     * Shows the launcher icon while loading, with Glide's default disk caching.
     */
    public static void loagImg_plcaceHolder(Context context, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if (Util.isOnMainThread()) {
                Glide
                        .with(context)
                        .load(url)
                        .placeholder(R.mipmap.ic_launcher)
                        .into(imageView);
            }
        }
    }


    /**
     * DiskCacheStrategy.NONE stores nothing on disk, so each load refetches unless the memory
     * cache still holds it.
     */
    public static void loadImg_noChache(Context context, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if (Util.isOnMainThread()) {
                Glide
                        .with(context)
                        .load(url)
                        .placeholder(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }
        }
    }

    /**
     * Also shows the launcher icon if the load fails.
     */
    public static void loadImg_errorPlaceHolder(Context context, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if (Util.isOnMainThread()) {
                Glide
                        .with(context)
                        .load(url)
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }
        }
    }

    /**
     * asBitmap decodes a still image, so an animated GIF shows one frame.
     */
    public static void loadImg_noGif(Context context, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if (Util.isOnMainThread()) {
                Glide
                        .with(context)
                        .load(url)
                        .asBitmap()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            }
        }
    }

    /**
     * fitCenter scales the image to fit inside the view while keeping its aspect ratio.
     */
    public static void loadImg_bigAndSmall(Context context, String url, ImageView imageView){
        if(!TextUtils.isEmpty(url)){
            if(Util.isOnMainThread()){
                Glide
                        .with(context)
                        .load(url)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fitCenter()
                        .into(imageView);
            }
        }
    }
}
