// Stand-in for OkGo's FileCallback, written from this app's calls.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Saves a response body as destFileDir/destFileName, then hands the file to onSuccess on the main thread. */
public abstract class FileCallback implements Callback {
    private final File file;

    public FileCallback(String destFileDir, String destFileName) {
        this.file = new File(destFileDir, destFileName);
    }

    public abstract void onSuccess(File file, Call call, Response response);

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures are only logged and never reach the subclass. OkGo's file callback reports them
        // through onError on the main thread.
        Log.w("FileCallback", "download failed: " + call.request().url(), e);
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.close();
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        file.getParentFile().mkdirs();
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
            response.close();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                onSuccess(file, call, response);
            }
        });
    }
}
