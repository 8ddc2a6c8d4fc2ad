/*
 * Read-only order parsed by Gson from the server's reply. Its five fields match PayInfo's, and
 * PayInfo is the type WXApiHelper.doWxPay accepts.
 */
package com.teldalia.play0974.ui.bean;

/**
 * A WeChat pay order as the server creates it.
 */
public class OrderBean {
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * A string, not a number, like the timeStamp field of WeChat's PayReq it is meant for.
     */
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    @Override
    public String toString() {
        return "OrderBean{partnerid='" + partnerid + "', prepayid='" + prepayid + "', noncestr='"
                + noncestr + "', timestamp='" + timestamp + "', sign='" + sign + "'}";
    }
}
