/*
 * Carries the details of one video group: two ids, a type name, two name and two description
 * strings, a cover address and four Integer counters or flags. All fields go through plain getters
 * and setters with no validation.
 */
package com.teldalia.play0974.ui.bean;

public class IntroductionBean {
    private String id;
    private String videoTypeId;
    private String videoTypeName;
    private String videoGroupName;
    private String videoGroupNameZ;
    private String videoGroupDescribe;
    private String videoGroupDescribeZ;
    private String coverUrl;
    /**
     * isGrounding, videoNum, chargeMoney and isCharge are boxed Integers, so each is null until
     * set. Compare them with equals rather than ==, since == on Integer objects compares
     * references and autoboxing only shares values from -128 to 127.
     */
    private Integer isGrounding;
    private Integer videoNum;
    private Integer chargeMoney;
    private Integer isCharge;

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

    public String getVideoTypeName() {
        return videoTypeName;
    }

    public void setVideoTypeName(String videoTypeName) {
        this.videoTypeName = videoTypeName;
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

    public String getVideoGroupDescribe() {
        return videoGroupDescribe;
    }

    public void setVideoGroupDescribe(String videoGroupDescribe) {
        this.videoGroupDescribe = videoGroupDescribe;
    }

    public String getVideoGroupDescribeZ() {
        return videoGroupDescribeZ;
    }

    public void setVideoGroupDescribeZ(String videoGroupDescribeZ) {
        this.videoGroupDescribeZ = videoGroupDescribeZ;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Integer getIsGrounding() {
        return isGrounding;
    }

    public void setIsGrounding(Integer isGrounding) {
        this.isGrounding = isGrounding;
    }

    /**
     * Nothing here ties videoNum to any list of episodes; keeping it in step with a count
     * elsewhere is up to whoever sets it.
     */
    public Integer getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(Integer videoNum) {
        this.videoNum = videoNum;
    }

    /**
     * Returns the boxed value itself, so a caller writing int x = getIsCharge() throws
     * NullPointerException when the field is unset.
     */
    public Integer getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    public Integer getChargeMoney() {
        return chargeMoney;
    }

    public void setChargeMoney(Integer chargeMoney) {
        this.chargeMoney = chargeMoney;
    }
}
