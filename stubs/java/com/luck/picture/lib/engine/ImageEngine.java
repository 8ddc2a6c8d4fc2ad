// Stand-in for PictureSelector (com.luck.picture.lib.engine): how the picker's pages load an image
// into a view; the app hands in GlideEngine.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Declares only loadImage; the library's interface declares more loading methods.
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
