/*
 * Response wrapper pairing the inherited code and msg with one OrderBean.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

/**
 * Response wrapper whose payload is the OrderBean held in data.
 */
public class OrderData extends BaseEntity {
    private OrderBean data;

    public OrderBean getData() {
        return data;
    }
}
