/*
 * Stand-in for OkGo (com.lzy.okgo): holds the OkHttpClient and the retry count that the app's
 * OkGoBuilder sends every request with.
 */
package com.lzy.okgo;

import android.app.Application;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private Application context;
    /**
     * Null until set; the library's OkGo builds a default client.
     */
    private OkHttpClient okHttpClient;
    /**
     * 0 until set and only stored; the library defaults to 3.
     */
    private int retryCount;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo init(Application app) {
        context = app;
        return this;
    }

    public Application getContext() {
        return context;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * How many times a request that failed to get any reply is sent again.
     */
    public OkGo setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
