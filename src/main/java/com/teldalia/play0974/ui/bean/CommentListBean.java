/*
 * Response wrapper for comment lists: code and msg, plus a Page whose list holds CommentDataBean
 * entries and whose hasNext tells the caller whether another page can be asked for.
 */
package com.teldalia.play0974.ui.bean;

import com.teldalia.play0974.ui.base.BaseEntity;

import java.util.List;

/**
 * Response wrapper whose payload is one page of comments, newest first.
 */
public class CommentListBean extends BaseEntity {
    private Page data;

    public Page getData() {
        return data;
    }

    /**
     * hasNext is false on the last page.
     */
    public static class Page {
        private boolean hasNext;
        private List<CommentDataBean> list;

        public boolean getHasNext() {
            return hasNext;
        }

        public List<CommentDataBean> getList() {
            return list;
        }
    }
}
