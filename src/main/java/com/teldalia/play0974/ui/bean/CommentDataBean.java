/*
 * Read-only holder for one comment, filled by Gson from the reply. Gson matches the private fields
 * to JSON keys by name, so renaming a field leaves it null after parsing.
 */
package com.teldalia.play0974.ui.bean;

import java.util.List;

/**
 * A top-level comment with its replies. The server always sends secondCommentVos, [] when empty.
 */
public class CommentDataBean {
    private String id;
    private String userId;
    private String userName;
    private String userHeaderUrl;
    private String content;
    /**
     * Kept as the server's raw string; nothing here parses it as a date.
     */
    private String createTime;
    private List<ReplyVO> secondCommentVos;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeaderUrl() {
        return userHeaderUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<ReplyVO> getSecondCommentVos() {
        return secondCommentVos;
    }
}
