/*
 * Holds the code and msg fields that every response wrapper inherits; Gson fills them from the
 * reply.
 */
package com.teldalia.play0974.ui.base;

/**
 * Common part of every server reply: code 0 means success, any other code a failure described by
 * msg.
 */
public class BaseEntity {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
