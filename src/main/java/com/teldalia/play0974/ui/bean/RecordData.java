/*
 * Holds one playback history entry: ids, names, a banner flag, total length, current position,
 * episode number, cover address, charge flag and last update time. It implements Serializable, so
 * every field, including the Date, goes through default Java serialization. No serialVersionUID is
 * declared, so the runtime computes one from the class shape, and adding or removing a field
 * changes it. toString lists every field in declaration order.
 */
package com.teldalia.play0974.ui.bean;

import java.io.Serializable;
import java.util.Date;

public class RecordData implements Serializable {
    private String id;//历史记录id
    private String videoId;//视频子剧目id
    private String videoType;//原剧id
    private String videoName;//子剧名
    private String videoTypeZ;//原剧名
    private String videoNameZ;//子剧名
    /**
     * Boxed, so besides 0 and 1 it can also be null when unset.
     */
    private Integer isBanner;//0否，1是
    /**
     * duration and currentPosition use whatever unit their callers pass, since nothing here
     * converts them. For example, a position of 30 in a duration of 120 means a quarter of the way
     * through.
     */
    private Integer duration;//播放总长度
    private Integer currentPosition;//当前位置
    private Integer dramaNum;//当前第几集
    private String coverUrl;//封面地址
    private Integer isCharge;//是否收费
    /**
     * The setter stores the given Date reference, so a caller who later mutates that Date also
     * changes this record.
     */
    private java.util.Date updateTime;//最近更新时间


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public Integer getIsBanner() {
        return isBanner;
    }

    public void setIsBanner(Integer isBanner) {
        this.isBanner = isBanner;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(Integer currentPosition) {
        this.currentPosition = currentPosition;
    }

    public Integer getDramaNum() {
        return dramaNum;
    }

    public void setDramaNum(Integer dramaNum) {
        this.dramaNum = dramaNum;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(Integer isCharge) {
        this.isCharge = isCharge;
    }

    public String getVideoTypeZ() {
        return videoTypeZ;
    }

    public void setVideoTypeZ(String videoTypeZ) {
        this.videoTypeZ = videoTypeZ;
    }

    public String getVideoNameZ() {
        return videoNameZ;
    }

    public void setVideoNameZ(String videoNameZ) {
        this.videoNameZ = videoNameZ;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes while numbers and the date are not, so a null
        // string prints as 'null' and a null number prints as null.
        return "RecordData{" +
                "id='" + id + '\'' +
                ", videoId='" + videoId + '\'' +
                ", videoType='" + videoType + '\'' +
                ", videoName='" + videoName + '\'' +
                ", videoTypeZ='" + videoTypeZ + '\'' +
                ", videoNameZ='" + videoNameZ + '\'' +
                ", isBanner=" + isBanner +
                ", duration=" + duration +
                ", currentPosition=" + currentPosition +
                ", dramaNum=" + dramaNum +
                ", coverUrl='" + coverUrl + '\'' +
                ", isCharge=" + isCharge +
                ", updateTime=" + updateTime +
                '}';
    }
}
