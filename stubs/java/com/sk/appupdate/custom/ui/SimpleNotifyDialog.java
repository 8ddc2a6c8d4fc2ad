// Stand-in for SkAppUpdater (com.sk.appupdate.custom.ui): the dialog telling of a newer version; its
// update button opens the download address in the device's browser.
package com.sk.appupdate.custom.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

public class SimpleNotifyDialog {

    public void show(Activity activity, String versionName, String content, String downloadUrl) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + versionName)
                .setMessage(content)
                .setPositiveButton("立即更新", (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl))))
                .setNegativeButton("以后再说", null)
                .show();
    }
}
