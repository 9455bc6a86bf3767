/*
 * Downloads an update package through the system DownloadManager. Once that download ends, it
 * opens the package installer on the file and then ends the app's process. onStartCommand takes
 * the url extra, registers a completion receiver and then enqueues the download. The download's id
 * is kept in downloadId so that the receiver can pick out its own broadcast.
 */
package disk.micro.utils.update;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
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
  /**
   * -1 until a download is enqueued; the receiver ignores every broadcast whose id differs from
   * it.
   */
  private long downloadId = -1;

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
          long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
          // The complete broadcast is sent for downloads made by every app, so ids other than this
          // service's are dropped.
          if (id != downloadId) {
            return;
          }
          // The broadcast comes for a download that ended either way: a failed one, or one no
          // longer listed, is not installed.
          String localUri = null;
          Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(id));
          if (c != null) {
            if (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED) {
              localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            }
            c.close();
          }
          if (localUri == null) {
            DownloadService.this.stopSelf();
            return;
          }
          // The manager names the file anew when one of that name is there: its name is taken
          // from the finished download, in the Download folder that the file provider shares.
          File apkFile = new File(Environment.getExternalStorageDirectory() + "/Download/" + Uri.parse(localUri).getLastPathSegment());
          Intent i1 = new Intent(Intent.ACTION_VIEW);
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            i1.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri apkUri = FileProvider.getUriForFile(context, "disk.micro.com.microdisk.fileprovider", apkFile);
            i1.setDataAndType(apkUri,"application/vnd.android.package-archive");
            startActivity(i1);
            DownloadService.this.stopSelf();
            // Kills the app's own process right after starting the installer, so nothing after
            // this line runs.
            android.os.Process.killProcess(android.os.Process.myPid());   }
          else {
            i1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i1.setDataAndType(Uri.fromFile(apkFile),"application/vnd.android.package-archive");
            startActivity(i1);
            DownloadService.this.stopSelf();
            android.os.Process.killProcess(android.os.Process.myPid());
          }

        }
      };
    }
    registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    startDownload();
    // START_STICKY lets the system restart the service after it is killed, and such a restart may
    // come with a null intent.
    return START_STICKY;
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(receiver);
    super.onDestroy();
  }

  private void startDownload() {
    // The manager is fetched here, and the receiver later uses it for its query.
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
      downloadId = downloadManager.enqueue(request);
    }
  }
}
