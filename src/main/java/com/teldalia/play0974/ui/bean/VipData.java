/*
 * Adds a VipBean list as data to BaseEntity; getData returns the stored list itself, or null until
 * set.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

import java.util.List;

public class VipData extends BaseEntity {

    private List<VipBean> data;

    public List<VipBean> getData() {
        return data;
    }

    public void setData(List<VipBean> data) {
        this.data = data;
    }
}
