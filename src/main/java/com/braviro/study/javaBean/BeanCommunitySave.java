/*
 * Holds a single int status that this class never assigns itself.
 */
package com.braviro.study.javaBean;

public class BeanCommunitySave {

    private int status;

    public int getStatus() {
        return status;
    }
}
