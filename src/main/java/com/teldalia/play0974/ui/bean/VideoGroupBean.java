/*
 * Carries all the fields of IntroductionBean except videoTypeName, with plain getters and setters
 * and no validation. It is the element type of the videoGroupVos list in VideoDataBean.
 */
package com.teldalia.play0974.ui.bean;

public class VideoGroupBean {
    private String id;
    private String videoTypeId;
    private String videoGroupName;
    private String videoGroupNameZ;
    private String videoGroupDescribe;
    private String videoGroupDescribeZ;
    private String coverUrl;
    /**
     * The four Integer fields are nullable, so unboxing an unset one, as in int n = getVideoNum(),
     * throws NullPointerException; check for null first.
     */
    private Integer isGrounding;
    private Integer videoNum;
    private Integer chargeMoney;
    /**
     * Compare values with equals or intValue rather than ==, since == on two Integer objects
     * compares references and autoboxing only shares values from -128 to 127.
     */
    private Integer isCharge;

    public String getId() {
        return id;
    }

    /**
     * Stored as given, so null ids, or ids duplicated across list entries, are not rejected here.
     */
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

    public Integer getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(Integer videoNum) {
        this.videoNum = videoNum;
    }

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
