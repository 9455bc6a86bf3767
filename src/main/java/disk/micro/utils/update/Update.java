/*
 * Asks the server for the app configuration, stores the URLs it carries in preferences, and offers
 * an update when the server reports a newer version code. updateNew sends a GET with the common
 * parameters and parses the reply into a Config. It then hands that Config to updateDialog. The
 * dialog's button starts DownloadService with the download url once storage write permission is
 * held. showNoticeDialog is a second prompt built on AlertDialog.
 */
package disk.micro.utils.update;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import disk.micro.ui.callback.HttpCallback;
import disk.micro.ui.entity.Config;
import disk.micro.ui.entity.ResultTO;
import disk.micro.ui.microdisk.R;
import disk.micro.utils.AndroidUtils;
import disk.micro.utils.ApiUtils;
import disk.micro.utils.AppLog;
import disk.micro.utils.Constans;
import disk.micro.utils.JsonDataUtils;
import disk.micro.utils.PrefUtils;
import disk.micro.utils.VolleryUtils;

public class Update {

  public static void updateNew(final Context context) {
    VolleryUtils.get(ApiUtils.getUrl(ApiUtils.UPDATE), new Response.Listener<String>() {
      @Override
      public void onResponse(String s) {
        AppLog.d("版本更新的response==="+s);
        JsonDataUtils.getResult(s, new TypeToken<ResultTO<Config>>() {
        }.getType(), new HttpCallback<Config>() {
          @Override
          public void success(Config data) {
            if (data != null) {
              // quote_url is stored under both PRICE and QUOTE_URL.
              PrefUtils.putString(Constans.PRICE, data.getQuote_url(), context);
              PrefUtils.putString(Constans.POSITION_URL, data.getGetNotLiquidateOrder_url(), context);
              PrefUtils.putString(Constans.RECHARGE, data.getPay_h5_url(), context);
              PrefUtils.putString(Constans.WITHDRAW, data.getWithdraw_h5_url(), context);
              PrefUtils.putString(Constans.QUOTE_URL, data.getQuote_url(), context);
              PrefUtils.putString(Constans.BUY_UP, data.getBuy_up(), context);
              PrefUtils.putString(Constans.BUY_DOWN, data.getBuy_down(), context);
              int versionCode = AndroidUtils.getVersionCode(context);
              // The dialog shows only when the server code is higher and the installed name
              // differs from force_update_version. Example: installed code 5 against server 6,
              // with installed name 1.2 and force_update_version 1.2, shows nothing.
              if (data.getVersionCode() > versionCode) {
                if (!AndroidUtils.getVersionName(context).equals(data.getForce_update_version())) {
                  updateDialog(context, data);
                }
              }
            }
          }

          // Parse or server failures, like network errors below, leave preferences untouched and
          // show no dialog.
          @Override
          public void failed(int code) {

          }
        });

      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError volleyError) {
      }
    }, ApiUtils.commenMap(context, null));

  }

  private static void updateDialog(Context context, Config data){
    final Dialog dialog = new Dialog(context, R.style.DialogTheme);
    View v = LayoutInflater.from(context).inflate(R.layout.update_dialog, null);
    TextView tvUpdate = (TextView)v.findViewById(R.id.tv_update);
    TextView tvAboutUpdate = (TextView) v.findViewById(R.id.tv_aboutUpdate);
    tvUpdate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // -1 is PERMISSION_DENIED. The permission is then requested, which needs context to be an
        // Activity, and the dialog closes without downloading, so the user must reopen it after
        // granting.
        if (ContextCompat.checkSelfPermission(context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
          ActivityCompat.requestPermissions((Activity)context, PERMISSIONS, 0);
        } else {
          Intent i = new Intent(context, DownloadService.class);
          i.putExtra("url", data.getAndroid_down_url());
          context.startService(i);
        }
        dialog.dismiss();
      }
    });

    // A non-cancelable dialog cannot be closed with back or an outside tap, so the update button
    // is the only way out.
    if(data.getForce_update_flag().equals("1")){//1-强制，否则非强制
      dialog.setCancelable(false);
    }else{
      dialog.setCancelable(true);
    }
    tvAboutUpdate.setText(data.getUpdate_desc());
    dialog.setContentView(v);
    dialog.show();
  }

  /**
   * Shows the current and target version names, with a later button that only dismisses. The
   * update button runs the same permission check as updateDialog and passes data's quote url to
   * DownloadService.
   */
  private static void showNoticeDialog(final Context mContext, final Config data) {
    // 获取当前软件版本
    String currVersionName = getVersionName(mContext);
    // 创建版本更新通知对话框
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    builder.setTitle("版本更新");
    builder.setMessage("当前版本 "
        + currVersionName + " , 新版本  " + data.getForce_update_version());
    // 下次再提醒
    builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
      }
    });
    // 立即更新
    builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int i) {
        if (ContextCompat.checkSelfPermission(mContext,
            Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
          ActivityCompat.requestPermissions((Activity)mContext, PERMISSIONS, 0);
        } else {
          Intent intent = new Intent(mContext, DownloadService.class);
          intent.putExtra("url", data.getQuote_url());
          mContext.startService(intent);
        }
        dialog.dismiss();
      }
    });
    Dialog noticeDialog = builder.create();
    noticeDialog.show();
  }

  /**
   * Passed to requestPermissions with request code 0.
   */
  static final String[] PERMISSIONS = new String[]{
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  /**
   * Falls back to 1.0 only when the lookup of the app's own package throws.
   */
  public static String getVersionName(Context ctx) {
    String version = "1.0";
    PackageManager packageManager = ctx.getPackageManager();
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(ctx.getPackageName(), 0);
      version = packageInfo.versionName;
    } catch (PackageManager.NameNotFoundException e) {
    }
    return version;
  }

}
