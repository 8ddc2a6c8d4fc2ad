/*
 * Holds one carousel entry's fields: an id, a type id, two name strings, a cover address and a
 * charge flag. Each field is read and written through a plain getter and setter pair, with no
 * checks.
 */
package com.teldalia.play0974.ui.bean;

@SuppressWarnings("unused")
public class BannerBean {

    private String id;
    private String videoTypeId;//剧类型
    private String videoGroupName;
    private String videoGroupNameZ;
    private String coverUrl;//封面
    /**
     * Because this is a primitive int, it reads 0 when never set, so a missing value cannot be
     * told apart from an explicit 0.
     */
    private int isCharge;//是否收费

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoTypeId() {
        return videoTypeId;
    }

    public void setVideoTypeId(String videoTypeId) {
        this.videoTypeId = videoTypeId;
    }

    public String getVideoGroupName() {
        return videoGroupName;
    }

    public void setVideoGroupName(String videoGroupName) {
        this.videoGroupName = videoGroupName;
    }

    public String getVideoGroupNameZ() {
        return videoGroupNameZ;
    }

    public void setVideoGroupNameZ(String videoGroupNameZ) {
        this.videoGroupNameZ = videoGroupNameZ;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(int isCharge) {
        this.isCharge = isCharge;
    }
}
