/*
 * Keeps the text clipped to three lines with a trailing ellipsis, and each click flips between
 * that limit and no limit. One boolean remembers which of the two is showing.
 */
package com.teldalia.play0974.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown collapsed to a few lines, ending in an ellipsis; a tap expands it in full, the next
 * tap collapses it again.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;
    /**
     * Starts false, which matches the three-line limit set in the constructor. Each click inverts
     * it first and then applies the limit that goes with the new value.
     */
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
