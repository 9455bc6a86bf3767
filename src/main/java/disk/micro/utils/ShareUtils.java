/*
 * Shares pictures and links to WeChat, QQ, QQ Zone and Weibo. The WeChat and Weibo paths first
 * download the picture through Volley in loadBitmap and build the SDK message inside the callback,
 * so the share goes out only after the image arrives. A failed download reaches that callback as
 * null. The QQ paths hand URLs straight to the Tencent handle without downloading anything.
 * Callers supply the IWXAPI or Tencent handle, while the Weibo handle is created anew on each
 * call.
 */
package disk.micro.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

/**
 * Shares a picture or a link with WeChat (a friend, or the moments), QQ, QQ Zone or Weibo.
 * Pictures are fetched from their URL first; the share then goes through the app's SDK handle.
 */
public class ShareUtils {
    /**
     * Edge in pixels of the square thumbnail attached to WeChat messages. The picture is scaled to
     * exactly this size rather than cropped, so a 600×400 picture becomes a squeezed 150×150.
     */
    private static final int THUMB_SIZE = 150;

    /** Fetches the picture at url, then hands it (or null if it can't be had) to listener. */
    private static void loadBitmap(String url, final Response.Listener<Bitmap> listener) {
        VolleryUtils.getImage(url, listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE, null, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors become a null result, so each caller handles success and failure in its
                // single onResponse.
                listener.onResponse(null);
            }
        });
    }

    private static void sendToWx(IWXAPI api, WXMediaMessage message, boolean timeline) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /** Shares the picture at picUrl with a WeChat friend, or to the moments when timeline is true. */
    public static void toWxOrWeixinShare(Context context, String picUrl, final boolean timeline, final IWXAPI api) {
        // Checked before downloading, so nothing is fetched when WeChat is missing; the user gets
        // a toast instead.
        if (!api.isWXAppInstalled()) {
            MyToast.makeText("您还未安装微信客户端");
            return;
        }
        loadBitmap(picUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // A failed download ends the share here with a toast, and nothing is sent.
                if (bitmap == null) {
                    MyToast.makeText("解析图片失败！");
                    return;
                }
                WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
                // The full bitmap goes as the image, and a 150-pixel square copy goes as the
                // preview thumbnail.
                message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
                sendToWx(api, message, timeline);
            }
        });
    }

    /** Shares a link with its title, text and icon with a WeChat friend, or to the moments. */
    public static void toWxOrWeiboShare(String icon, final IWXAPI api, final boolean timeline, String link,
            String title, String content, Context context) {
        if (!api.isWXAppInstalled()) {
            MyToast.makeText("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        // Declared final so the download callback can add the thumbnail later.
        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = content;
        loadBitmap(icon, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // Unlike the picture share, the link is still sent when the icon fails to load,
                // only without a thumbnail.
                if (bitmap != null) {
                    message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
                }
                sendToWx(api, message, timeline);
            }
        });
    }

    /** Shares a link with its title with a QQ friend. */
    public static void onClickShare(String title, String link, Tencent tencent, Activity activity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", link);
        // No listener is passed, so the outcome of the share is never reported back to this class.
        tencent.shareToQQ(activity, params, null);
    }

    /** Shares the picture at url, with a title, to QQ Zone. */
    public static void shareToQQZone(String title, String url, Tencent tencent, Activity activity) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("targetUrl", url);
        ArrayList<String> images = new ArrayList<>();
        // The same url serves as both the link target and the only picture shown.
        images.add(url);
        params.putStringArrayList("imageUrl", images);
        tencent.shareToQzone(activity, params, null);
    }

    /** Shares the picture at picUrl with a title on Weibo, when a Weibo client can take it. */
    public static void shareToWeibo(Activity activity, String picUrl, final String title) {
        final IWeiboShareAPI weiboApi = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        // Returns silently, before any download, when the Weibo environment check fails or the
        // installed client cannot take API shares.
        if (!weiboApi.checkEnvironment(true) || !weiboApi.isWeiboAppSupportAPI()) {
            return;
        }
        loadBitmap(picUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (bitmap == null) {
                    MyToast.makeText("解析图片失败！");
                    return;
                }
                WeiboMultiMessage message = new WeiboMultiMessage();
                message.imageObject = new ImageObject();
                message.imageObject.setImageObject(bitmap);
                message.textObject = new TextObject();
                // The title is posted as the text beside the picture.
                message.textObject.text = title;
                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                // The current time in milliseconds again tags the request as its transaction id.
                request.transaction = String.valueOf(System.currentTimeMillis());
                request.multiMessage = message;
                weiboApi.sendRequest(request);
            }
        });
    }
}
