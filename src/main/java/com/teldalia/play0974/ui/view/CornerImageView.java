/*
 * ImageView that clips its drawing to a shape rebuilt in every onDraw from the current size, type
 * and radius. The setters call invalidate so a change shows at once, and the save and restore
 * around the clip keep it from affecting anything drawn after super.onDraw. Any type other than 1,
 * not only 0, draws the circle.
 */
package com.teldalia.play0974.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to a circle (type 0, the default, as for avatars) or to a rectangle with
 * rounded corners (type 1, radius in pixels).
 */
public class CornerImageView extends AppCompatImageView {

    private final Path path = new Path();
    private int type;
    private int roundRadius;

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setType(int type) {
        this.type = type;
        invalidate();
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        if (type == 1) {
            path.addRoundRect(0, 0, getWidth(), getHeight(), roundRadius, roundRadius, Path.Direction.CW);
        } else {
            // Uses the shorter side, so a 200 by 100 view gets a circle of radius 50 centered at
            // (100, 50), leaving both ends blank.
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
