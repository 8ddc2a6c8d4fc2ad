/*
 * Changes the alpha of an activity's whole window by reapplying its layout attributes.
 */
package com.teldalia.play0974.ui.utils;

import android.app.Activity;
import android.view.WindowManager;

public class PopUtils {

    /**
     * Sets the activity window's alpha: below 1 dims it behind a popup, 1 restores it.
     */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // Setting the attributes again is what makes the window take the new alpha; changing
        // params alone does not.
        activity.getWindow().setAttributes(params);
    }
}
