// Stand-in for PictureSelector (com.luck.picture.lib): the gallery is the device's own picker
// (ACTION_GET_CONTENT); obtainMultipleResult center-crops each returned image to the asked aspect
// ratio and writes it, in the asked format, into the cache dir.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The last request sent to the picker; its result is read with these settings. */
    private static PictureSelector request;

    private final Activity activity;
    private String imageFormat = "image/jpeg";
    private boolean enableCrop;
    private int maxSelectNum = 1;
    private int aspectRatioX, aspectRatioY;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The device's picker is asked for images, the one type the app opens it for. */
    public PictureSelector openGallery(int mimeType) {
        return this;
    }

    public PictureSelector imageFormat(String format) {
        imageFormat = format;
        return this;
    }

    public PictureSelector enableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    /** The device's picker answers at least one image or none (a cancel, answered as an empty list). */
    public PictureSelector minSelectNum(int num) {
        return this;
    }

    public PictureSelector maxSelectNum(int num) {
        maxSelectNum = num;
        return this;
    }

    public PictureSelector withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    /** The device's picker draws its own thumbnails, so the engine has nothing to load here. */
    public PictureSelector loadImageEngine(ImageEngine engine) {
        return this;
    }

    /**
     * Launches the system content picker instead of the library's own gallery activity, and keeps
     * this builder in a static field for reading the result.
     */
    public void forResult(int requestCode) {
        request = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The chosen images, cropped and written as files; empty when the picker was cancelled (no
     * data) or no image could be read.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || request == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            String path = request.cut(uri, result.size());
            if (path != null) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    private String cut(Uri uri, int index) {
        Context context = activity.getApplicationContext();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            // A fixed centre crop with no crop screen, unlike the library, which opens an
            // interactive one: e.g. 400×300 at 1:1 gives 300×300 from x 50.
            if (enableCrop && aspectRatioX > 0 && aspectRatioY > 0) {
                if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                    width = height * aspectRatioX / aspectRatioY;
                } else {
                    height = width * aspectRatioY / aspectRatioX;
                }
                image = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                        (image.getHeight() - height) / 2, width, height);
            }
            boolean png = PictureMimeType.PNG.equals(imageFormat);
            File file = new File(context.getCacheDir(),
                    "cut_" + System.currentTimeMillis() + "_" + index + (png ? ".png" : ".jpg"));
            try (OutputStream out = new FileOutputStream(file)) {
                image.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } catch (IOException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return null;
        }
    }
}
