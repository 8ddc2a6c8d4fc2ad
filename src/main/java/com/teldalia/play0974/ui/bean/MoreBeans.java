/*
 * Wraps one page of RecommendBean entries together with the inherited code and msg.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

/**
 * Response wrapper whose payload is the DataBean page held in data.
 */
public class MoreBeans extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
