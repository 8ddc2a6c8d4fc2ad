/*
 * One reply as Gson parses it from a comment's secondCommentVos list; getters only, fields named
 * as the JSON keys.
 */
package com.teldalia.play0974.ui.bean;

/**
 * A reply under a comment. replyCommentUserId is "" when it answers the comment itself.
 */
public class ReplyVO {
    private String id;
    private String userId;
    private String userName;
    private String userHeaderUrl;
    private String content;
    private String createTime;
    /**
     * Goes with replyCommentUserName; test this id to tell a reply to another user from a reply to
     * the comment itself.
     */
    private String replyCommentUserId;
    private String replyCommentUserName;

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

    public String getReplyCommentUserId() {
        return replyCommentUserId;
    }

    public String getReplyCommentUserName() {
        return replyCommentUserName;
    }
}
