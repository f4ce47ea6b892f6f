/*
 * Carries only a status code and a message, with no data part.
 */
package com.braviro.study.javaBean;

public class CommentResponseBean {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
