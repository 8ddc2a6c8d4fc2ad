// Stand-in for the yc video player (com.yc.video.tool): time text and the activity behind a context.
package com.yc.video.tool;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.Locale;

public final class PlayerUtils {

    /** Milliseconds as "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatTime(long time) {
        long seconds = time / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
