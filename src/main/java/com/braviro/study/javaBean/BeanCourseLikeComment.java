/*
 * Same shape as the other status replies: a read-only status and message only.
 */
package com.braviro.study.javaBean;

public class BeanCourseLikeComment {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
