/*
 * Adds an IsLikes data field to BaseEntity; getData returns null until setData is called.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

public class LikesBean extends BaseEntity {

    private IsLikes data;

    public IsLikes getData() {
        return data;
    }

    public void setData(IsLikes data) {
        this.data = data;
    }
}
