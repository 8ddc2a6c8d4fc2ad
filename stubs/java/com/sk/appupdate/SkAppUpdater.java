// Stand-in for SkAppUpdater (com.sk.appupdate): once the first activity shows, asks the update url
// (reply {"code":0,"data":{"versionName","updateInfo","downloadUrl"}}) on a background thread and,
// when the server names a newer version than the installed one, shows the dialog on the activity in
// front.
package com.sk.appupdate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.sk.appupdate.custom.ui.SimpleNotifyDialog;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SkAppUpdater implements Application.ActivityLifecycleCallbacks {

    private final Application application;
    private String updateUrl;
    private SimpleNotifyDialog dialog;
    private boolean asked;
    private Activity front;
    /** The newer version's data, until an activity in front can show it. */
    private JSONObject pending;

    private SkAppUpdater(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static SkAppUpdater init(Context context) {
        return new SkAppUpdater((Application) context.getApplicationContext());
    }

    public SkAppUpdater setUpdateUrl(String url) {
        updateUrl = url;
        return this;
    }

    public SkAppUpdater setCustomDialog(SimpleNotifyDialog dialog) {
        this.dialog = dialog;
        return this;
    }

    private void ask() {
        Handler main = new Handler(Looper.getMainLooper());
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(updateUrl).build()).execute()) {
            JSONObject reply = new JSONObject(response.body().string());
            JSONObject data = reply.optJSONObject("data");
            String local = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
            if (reply.optInt("code", -1) == 0 && data != null
                    && compareVersions(data.optString("versionName"), local) > 0) {
                main.post(() -> {
                    pending = data;
                    showPending();
                });
            }
        } catch (Exception e) {
            // IOException, JSONException or NameNotFoundException: no update is offered this time.
            Log.w("SkAppUpdater", "update check failed", e);
        }
    }

    /** Compares dotted versions part by part as numbers ("1.10" > "1.9"); a missing part counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] as = a.split("\\."), bs = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? toNumber(as[i]) : 0;
            int y = i < bs.length ? toNumber(bs[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int toNumber(String part) {
        String digits = part.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private void showPending() {
        if (pending != null && front != null && dialog != null) {
            dialog.show(front, pending.optString("versionName"), pending.optString("updateInfo"),
                    pending.optString("downloadUrl"));
            pending = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        front = activity;
        if (!asked && updateUrl != null) {
            asked = true;
            new Thread(this::ask, "SkAppUpdater").start();
        }
        showPending();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (front == activity) {
            front = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
