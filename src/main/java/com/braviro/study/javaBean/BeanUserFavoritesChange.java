/*
 * Holds only the status and message of a response, with no data object.
 */
package com.braviro.study.javaBean;

public class BeanUserFavoritesChange {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
