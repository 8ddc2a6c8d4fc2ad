/*
 * Read-only snapshot of the signed-in user, filled by Gson from a LoginBean and stored and read
 * back through Java serialization by SPUtils.
 */
package com.teldalia.play0974.ui.bean;

import java.io.Serializable;

/**
 * The signed-in user, kept in preferences through SPUtils.saveBean2Sp. isVip is "0" for a VIP,
 * "2" for a lapsed one and anything else for none.
 */
public class UserInfo implements Serializable {
    /**
     * Fixed at 1 so a copy stored by saveBean2Sp still reads back after compatible field changes;
     * changing it makes getBeanFromSp return null for copies already stored.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String userName;
    private String userPhone;
    private String userPwd;
    private String userSex;
    private String imageUrl;
    /**
     * A string compared as text, so checks use equals with "0" or "2" rather than a numeric parse.
     */
    private String isVip;
    private int likesNum;
    private int collectionNum;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsVip() {
        return isVip;
    }

    public int getLikesNum() {
        return likesNum;
    }

    public int getCollectionNum() {
        return collectionNum;
    }
}
