/*
 * Same page shape as DataBean and CommentListBean.Page, with RecordData entries in the list.
 */
package com.teldalia.play0974.ui.bean;

import java.util.List;

/**
 * One page of play records, newest first; hasNext is false on the last page.
 */
public class RecordDataBean {
    private boolean hasNext;
    private List<RecordData> list;

    public boolean getHasNext() {
        return hasNext;
    }

    public List<RecordData> getList() {
        return list;
    }
}
