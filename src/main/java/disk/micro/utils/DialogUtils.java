/*
 * Static helpers that build and show dialogs. dialogHelper builds a two-button AlertDialog whose
 * buttons forward to a DialogCallback and keeps it in a static field. dialogService inflates a
 * layout, fills an image and a code label from entries read through PrefUtils under QRCODE and
 * WECHAT_CODE, and wires a copy button that copies the code, closes the dialog, shows a toast and
 * starts another app by package name.
 */
package disk.micro.utils;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import disk.micro.ui.callback.DialogCallback;
import disk.micro.ui.microdisk.R;

public class DialogUtils {

    /**
     * Holds only the dialog from the latest dialogHelper call; each call overwrites it, and it
     * stays null until the first call.
     */
    public static Dialog alertDialog = null;
    /**
     * 自定义弹出框
     */
    public static void dialogHelper(Context context, String title, String msg, String ok, String dismiss, final DialogCallback callback) {

        // callback must be non-null, as both button listeners call it without a check.
        alertDialog = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {// 添加"Yes"按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.ok();
                    }
                }).setNegativeButton(dismiss, new DialogInterface.OnClickListener() { // 添加取消
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.dismiss();
                    }
                }).create();
        alertDialog.show();

    }
    /**
     *服务号
     */
    public static void dialogService(final Context context) {

        // Declared final so the copy button's listener can dismiss it.
        final Dialog dialog=new Dialog(context,R.style.DialogTheme);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_service, null);

        TextView tvCopy= (TextView) v.findViewById(R.id.tv_copy);
        ImageView imgWechat= (ImageView) v.findViewById(R.id.img_wechat);
        TextView tvWechatCode= (TextView) v.findViewById(R.id.tv_code);
        // An empty QRCODE entry skips loading, so the image view keeps what the layout gives it.
        if(!TextUtils.isEmpty(PrefUtils.getString(Constans.QRCODE,context))) {
            GlideUtils.loadImg(context, PrefUtils.getString(Constans.QRCODE, context), imgWechat);
        }

        if(!TextUtils.isEmpty(PrefUtils.getString(Constans.WECHAT_CODE,context))){
            tvWechatCode.setText(PrefUtils.getString(Constans.WECHAT_CODE,context));
        }

        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the entry again at click time, so it copies the current stored value,
                // which may differ from the label set when the dialog opened.
                cmb.setText(PrefUtils.getString(Constans.WECHAT_CODE,context));
                dialog.dismiss();
                MyToast.makeText("复制微信号成功");
                LaunchOtherAppUtils.doStartApplicationWithPackageName("com.tencent.mm", context);
            }
        });

        dialog.setContentView(v);
        dialog.show();
    }
}
