/*
 * Response wrapper whose only payload is a text message in data, next to code and msg.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

/**
 * Reply whose data is a plain message, e.g. "已点赞！" after a like.
 */
public class CollectBean extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
