/*
 * Adds to code and msg one UserInfo, which is Serializable so SPUtils.saveBean2Sp can store it.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

/**
 * Response wrapper whose payload is the signed-in UserInfo held in data.
 */
public class LoginBean extends BaseEntity {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
