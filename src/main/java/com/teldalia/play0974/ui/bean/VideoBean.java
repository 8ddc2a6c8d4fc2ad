/*
 * Adds a VideoDataBean data field to BaseEntity; getData returns null until setData is called.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

public class VideoBean extends BaseEntity {

    private VideoDataBean data;

    public VideoDataBean getData() {
        return data;
    }

    public void setData(VideoDataBean data) {
        this.data = data;
    }
}
