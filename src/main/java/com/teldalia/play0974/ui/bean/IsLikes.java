/*
 * Both flags are strings, not booleans, so callers compare them as text against the server's
 * marker strings.
 */
package com.teldalia.play0974.ui.bean;

/**
 * Whether the user likes and collects a video: "已点赞" / "已收藏" when so.
 */
public class IsLikes {
    private String isLikes;
    private String isCollection;

    public String getIsLikes() {
        return isLikes;
    }

    public String getIsCollection() {
        return isCollection;
    }
}
