/*
 * Bundles one IntroductionBean with a list of DramaBean episodes and a list of VideoGroupBean
 * entries. The accessors store and return the same references, and each member is null until set.
 */
package com.teldalia.play0974.ui.bean;

import java.util.List;

/**
 * 视频返回信息总数据
 */
@SuppressWarnings("unused")
public class VideoDataBean {
    private IntroductionBean videoInfoBean;//剧信息
    private List<DramaBean> dramaBeans;//视频分片
    private List<VideoGroupBean> videoGroupVos;//更多视频



    public IntroductionBean getVideoInfoBean() {
        return videoInfoBean;
    }

    public void setVideoInfoBean(IntroductionBean videoInfoBean) {
        this.videoInfoBean = videoInfoBean;
    }

    /**
     * Nothing here orders the episodes by dramaNum; the list keeps whatever order it was given in.
     */
    public List<DramaBean> getDramaBeans() {
        return dramaBeans;
    }

    public void setDramaBeans(List<DramaBean> dramaBeans) {
        this.dramaBeans = dramaBeans;
    }

    public List<VideoGroupBean> getVideoGroupVos() {
        return videoGroupVos;
    }

    public void setVideoGroupVos(List<VideoGroupBean> videoGroupVos) {
        this.videoGroupVos = videoGroupVos;
    }
}
