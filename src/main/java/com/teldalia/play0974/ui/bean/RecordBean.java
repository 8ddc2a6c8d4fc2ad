/*
 * Adds a RecordDataBean data field to BaseEntity; getData returns null until setData is called.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

public class RecordBean extends BaseEntity{

    private RecordDataBean data;

    public RecordDataBean getData() {
        return data;
    }

    public void setData(RecordDataBean data) {
        this.data = data;
    }
}
