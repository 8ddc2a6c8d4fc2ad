/*
 * Holds an episode number, a network value and a file id, all as strings. An episode number such
 * as "3" must therefore be parsed by the caller before any arithmetic.
 */
package com.teldalia.play0974.ui.bean;

public class UploadBean {
    private String dramaNum;
    private String network;
    private String fileId;

    public String getDramaNum() {
        return dramaNum;
    }

    public void setDramaNum(String dramaNum) {
        this.dramaNum = dramaNum;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
