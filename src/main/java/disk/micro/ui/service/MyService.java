/*
 * onStartCommand returns START_STICKY, so if the process is killed the system recreates the
 * service and calls onStartCommand with a null intent. Binding is refused by returning null.
 */
package disk.micro.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The background service that the older main screen starts when it opens. The code gives it
 * no work of its own: it stays started (and is restarted by the system) while the app runs.
 */
public class MyService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
