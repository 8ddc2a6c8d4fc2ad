/*
 * MoreBeans carries this as its data; its list holds the RecommendBean entries of one request.
 */
package com.teldalia.play0974.ui.bean;

import java.util.List;

/**
 * One page of recommendations; hasNext is false on the last page.
 */
public class DataBean {
    private boolean hasNext;
    private List<RecommendBean> list;

    public boolean getHasNext() {
        return hasNext;
    }

    public List<RecommendBean> getList() {
        return list;
    }
}
