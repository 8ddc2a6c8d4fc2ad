/*
 * Writes messages to Logcat at info level under the given tag.
 */
package com.teldalia.play0974.ui.utils;

import android.util.Log;

/**
 * Log shorthand. A null message is logged as "null".
 */
public class L {

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
