/*
 * Video controller that extends BasisVideoController and keeps all three view constructors as they
 * are.
 */
package com.teldalia.play0974.ui.base;

import android.content.Context;
import android.util.AttributeSet;

import com.yc.video.ui.view.BasisVideoController;

public class BaseController extends BasisVideoController {

    public BaseController(Context context) {
        super(context);
    }

    public BaseController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds nothing of its own; duration and position reach the parent's progress update unchanged.
     */
    @Override
    protected void setProgress(int duration, int position) {
        super.setProgress(duration, position);
    }
}
