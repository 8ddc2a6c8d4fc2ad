/*
 * Adds a BannerRec data field to BaseEntity; getData returns null until setData is called.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

public class BannerListBean extends BaseEntity {
    private BannerRec data;

    public BannerRec getData() {
        return data;
    }

    public void setData(BannerRec data) {
        this.data = data;
    }
}
