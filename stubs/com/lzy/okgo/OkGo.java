// Stand-in for OkGo, written from this app's calls.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

/** Entry point for requests, all sent through one OkHttp client. */
public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetRequest get(String url) {
        return new GetRequest(CLIENT, url);
    }
}
