package disk.micro.utils.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;

import java.io.File;

public class DownloadService extends Service {
  private DownloadManager downloadManager;
  private BroadcastReceiver receiver;
  private String url;

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null) {
      url = intent.getStringExtra("url");
      receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          Intent i1 = new Intent(Intent.ACTION_VIEW);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String file = url.substring(url.lastIndexOf("/")+1);
            i1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(context, "disk.micro.com.microdisk.fileprovider", new File(Environment.getExternalStorageDirectory() + "/Download/" + file));
            i1.setDataAndType(apkUri,"application/vnd.android.package-archive");
            startActivity(i1);
            DownloadService.this.stopSelf();
            android.os.Process.killProcess(android.os.Process.myPid());   }
          else {
            i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String file = url.substring(url.lastIndexOf("/")+1);
            i1.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/Download/" + file)),"application/vnd.android.package-archive");
            startActivity(i1);
            DownloadService.this.stopSelf();
            android.os.Process.killProcess(android.os.Process.myPid());
          }

        }
      };
    }
    registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    startDownload();
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(receiver);
    super.onDestroy();
  }

  private void startDownload() {
    downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    if (url != null) {
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
      request.setMimeType("application/vnd.android.package-archive");
      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
      request.setTitle("酷金更新");
      request.setAllowedOverRoaming(false);
      String file = url.substring(url.lastIndexOf("/")+1);
      request.setDestinationInExternalPublicDir(
          Environment.DIRECTORY_DOWNLOADS, file);
      downloadManager.enqueue(request);
    }
  }
}
