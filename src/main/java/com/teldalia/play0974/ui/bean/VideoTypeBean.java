/*
 * Read-only entry filled by Gson from one element of VideoTListBean's data list.
 */
package com.teldalia.play0974.ui.bean;

/**
 * One video type: name in Chinese, nameZ in Tibetan.
 */
public class VideoTypeBean {
    private String id;
    private String name;
    private String nameZ;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameZ() {
        return nameZ;
    }
}
