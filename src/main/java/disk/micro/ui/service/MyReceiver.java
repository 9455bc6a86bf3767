/*
 * Receives any broadcast delivered to it, writes a debug log line and shows a fixed toast, without
 * reading the intent's action or extras.
 */
package disk.micro.ui.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import disk.micro.utils.AppLog;
import disk.micro.utils.MyToast;

public class MyReceiver extends BroadcastReceiver {
    //重写recivie方法
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.d("接受到了广播");
        MyToast.makeText("接受到广播了");
    }
}
