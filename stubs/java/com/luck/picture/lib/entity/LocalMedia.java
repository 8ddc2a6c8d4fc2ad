// Stand-in for PictureSelector (com.luck.picture.lib.entity): one chosen image, as the file it was
// cropped into.
package com.luck.picture.lib.entity;

public class LocalMedia {

    /**
     * Holds only the cut path; the library's LocalMedia carries many more fields.
     */
    private final String cutPath;

    public LocalMedia(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getCutPath() {
        return cutPath;
    }
}
