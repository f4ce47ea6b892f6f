/*
 * Models a reply from which only the status integer is kept.
 */
package com.braviro.study.javaBean;

public class BeanCommonComplaintCreate {

    private int status;

    public int getStatus() {
        return status;
    }
}
