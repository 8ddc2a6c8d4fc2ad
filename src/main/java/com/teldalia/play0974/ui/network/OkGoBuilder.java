/*
 * Sends one HTTP call through OkGo's shared OkHttp client and hands the parsed result to a
 * Callback on the main thread. The caller sets context, url, method, params, cls and callback on a
 * fresh builder and then calls build, which turns params into a query for GET or a body otherwise,
 * shows an optional progress dialog and enqueues the call with this object as OkHttp's callback.
 * onFailure, after its retries, and onResponse both end in reply, which dismisses the dialog and
 * calls the Callback.
 */
package com.teldalia.play0974.ui.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request through OkGo's client: getInstance().Builder(context, showLoading).url(..).method(1 GET
 * | 2 POST).params(..).cls(..).callback(..).build(). Every getInstance() is a new builder, so each
 * request keeps its own url, params and callback. The reply body is parsed by Gson into cls.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class OkGoBuilder implements okhttp3.Callback {

    private static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    private Context context;
    private boolean showLoading;
    private String url;
    private int method;
    private HttpParams params;
    private Class<?> cls;
    private Callback callback;
    private ProgressDialog dialog;
    // Counts failed attempts; clones enqueued by onFailure report back to this same object, so the
    // count covers the whole request.
    private int retries;

    public static OkGoBuilder getInstance() {
        return new OkGoBuilder();
    }

    public OkGoBuilder Builder(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
        return this;
    }

    public OkGoBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkGoBuilder method(int method) {
        this.method = method;
        return this;
    }

    public OkGoBuilder params(HttpParams params) {
        this.params = params;
        return this;
    }

    public OkGoBuilder cls(Class<?> cls) {
        this.cls = cls;
        return this;
    }

    public OkGoBuilder callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void build() {
        // Lets build run without params: GET then has no query and POST sends an empty form.
        if (params == null) {
            params = new HttpParams();
        }
        Request.Builder request = new Request.Builder();
        // Only method 1 is GET; 2, 0 when method was never set, or any other value sends a POST.
        if (method == 1) {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, List<String>> e : params.urlParams.entrySet()) {
                for (String value : e.getValue()) {
                    // Each value of a key becomes its own parameter, so a key with values a and b
                    // gives k=a&k=b; file params are not sent on GET.
                    query.addQueryParameter(e.getKey(), value);
                }
            }
            request.url(query.build());
        } else {
            request.url(url).post(body());
        }
        if (showLoading) {
            // Indeterminate and not cancelable, so it stays until reply dismisses it; context must
            // be able to host a window, as an Activity can.
            dialog = ProgressDialog.show(context, null, null, true, false);
        }
        // Uses the client configured in OkGo, so its timeouts and interceptors apply to this call.
        OkGo.getInstance().getOkHttpClient().newCall(request.build()).enqueue(this);
    }

    /**
     * A form, or a multipart body when a file is among the params.
     */
    private RequestBody body() {
        if (params.fileParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParams.entrySet()) {
                for (String value : e.getValue()) {
                    form.add(e.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> e : params.urlParams.entrySet()) {
            for (String value : e.getValue()) {
                multipart.addFormDataPart(e.getKey(), value);
            }
        }
        for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
            // The part's filename is the file's own name, and its content is read from the file as
            // application/octet-stream.
            multipart.addFormDataPart(e.getKey(), e.getValue().getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), e.getValue()));
        }
        return multipart.build();
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Retries by enqueuing a clone of the failed call; with a retry count of 3 the counter
        // goes 0, 1, 2, 3, so the fourth failure reaches reply. HTTP error statuses arrive in
        // onResponse and are never retried.
        if (retries++ < OkGo.getInstance().getRetryCount()) {
            call.clone().enqueue(this);
        } else {
            reply(null, e);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // A non-2xx status becomes an IOException so it reaches onError through the same catch
            // as parse errors.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // Gson returns null for an empty body; the check below turns that into an error
            // instead of passing null to onSuccess.
            Object data = GSON.fromJson(response.body().string(), cls);
            if (data == null) {
                throw new IOException("Empty reply from " + url);
            }
            reply(data, null);
        } catch (Exception e) {
            reply(null, e);
        } finally {
            // Closes the response on every path, including after an exception.
            response.close();
        }
    }

    private void reply(Object data, Throwable error) {
        // OkHttp calls back on a worker thread, so the dialog and the Callback are touched only
        // after posting to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // A dialog whose activity is gone has no window left to leave.
                if (dialog != null && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
                    dialog.dismiss();
                }
                if (error == null) {
                    callback.onSuccess(data, 0);
                } else {
                    callback.onError(error, 0);
                }
            }
        });
    }
}
