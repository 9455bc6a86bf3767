// Stand-in for OkGo's GetRequest, written from this app's calls.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.FileCallback;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A GET request, sent when executed. */
public class GetRequest {
    private final OkHttpClient client;
    private final Request.Builder builder;

    public GetRequest(OkHttpClient client, String url) {
        this.client = client;
        this.builder = new Request.Builder().url(url);
    }

    /** Marks the request (OkHttp's tag), e.g. with the screen that sent it. */
    public GetRequest tag(Object tag) {
        builder.tag(tag);
        return this;
    }

    /** Sends the request; the callback saves the body and is told on the main thread. */
    public void execute(FileCallback callback) {
        client.newCall(builder.build()).enqueue(callback);
    }
}
