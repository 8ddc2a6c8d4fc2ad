/*
 * Adds an UploadBean data field to BaseEntity; getData returns null until setData is called.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

public class UploadData extends BaseEntity {

    private UploadBean data;

    public UploadBean getData() {
        return data;
    }

    public void setData(UploadBean data) {
        this.data = data;
    }
}
