// Stand-in for PictureSelector (com.luck.picture.lib.config): the media type and image format the
// picker is asked for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;
    public static final String PNG = "image/png";

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static String ofPNG() {
        return PNG;
    }
}
