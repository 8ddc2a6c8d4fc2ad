/*
 * Describes one episode by a network path, an episode number, a cover address and a charge flag.
 * The two-argument constructor fills only the path and the number, leaving the cover null and the
 * flag 0.
 */
package com.teldalia.play0974.ui.bean;

@SuppressWarnings("unused")
public class DramaBean {
    private String networkPath;
    private String coverUrl;

    private int dramaNum;
    private int isCharge;//是否收费

    public DramaBean(String networkPath, int dramaNum) {
        this.networkPath = networkPath;
        this.dramaNum = dramaNum;
    }

    /**
     * Leaves every field at its default: null for the strings and 0 for the ints.
     */
    public DramaBean() {
    }

    public String getNetworkPath() {
        return networkPath;
    }

    public void setNetworkPath(String networkPath) {
        this.networkPath = networkPath;
    }

    public int getDramaNum() {
        return dramaNum;
    }

    public void setDramaNum(int dramaNum) {
        this.dramaNum = dramaNum;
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
