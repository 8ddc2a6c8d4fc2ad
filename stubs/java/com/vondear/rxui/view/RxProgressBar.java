// Stand-in for RxUI (com.vondear.rxui.view): the progress bar item_progress shows; a horizontal
// ProgressBar.
package com.vondear.rxui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class RxProgressBar extends ProgressBar {

    public RxProgressBar(Context context) {
        this(context, null);
    }

    public RxProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
