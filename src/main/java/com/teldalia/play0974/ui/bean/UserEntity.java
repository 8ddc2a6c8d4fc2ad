/*
 * Implements the adapter library's MultiItemEntity, whose getItemType a multi-type adapter maps to
 * a layout; itemType is 0 until setItemType is called.
 */
package com.teldalia.play0974.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the user lists; itemType picks its layout.
 */
public class UserEntity implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
