/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners.
 * equals, hashCode and updateDiskCacheKey all build on ID plus the pixel radius, so Glide reuses
 * cached results for equal radii and keeps different radii apart.
 */
package com.teldalia.play0974.ui.listener;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transform: center crop, then corners rounded with the given radius in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.teldalia.play0974.ui.listener.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int radiusDp) {
        // Converted once to pixels with the system display density; for example 8 dp at density
        // 3.0 gives 24 px, with any fraction dropped by the int cast.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * radiusDp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Feeds, for example, ID followed by 24 into the key, so the disk cache key changes
        // whenever the pixel radius does.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
