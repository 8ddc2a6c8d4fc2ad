/*
 * Groups one BannerBean list, three RecommendBean lists and one DataBean into a single object;
 * setters store the given references without copying them.
 */
package com.teldalia.play0974.ui.bean;

import java.util.List;

public class BannerRec {
    private List<BannerBean> banners;//轮播
    private List<RecommendBean> newest;//最新上架
    private List<RecommendBean> hots;//热门剧目
    private List<RecommendBean> billboards;//总排行榜
    private DataBean recommends;//今日推荐头部

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object's contents;
     * the result is null until set.
     */
    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<RecommendBean> getNewest() {
        return newest;
    }

    public void setNewest(List<RecommendBean> newest) {
        this.newest = newest;
    }

    public List<RecommendBean> getHots() {
        return hots;
    }

    public void setHots(List<RecommendBean> hots) {
        this.hots = hots;
    }

    public List<RecommendBean> getBillboards() {
        return billboards;
    }

    public void setBillboards(List<RecommendBean> billboards) {
        this.billboards = billboards;
    }

    /**
     * Unlike the other four members, this one is a single object, not a list.
     */
    public DataBean getRecommends() {
        return recommends;
    }

    public void setRecommends(DataBean recommends) {
        this.recommends = recommends;
    }
}
