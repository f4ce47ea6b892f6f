/*
 * Holds a single string read through getData, with no status or message.
 */
package com.braviro.study.javaBean;

public class BeanToken {

    private String data;

    public String getData() {
        return data;
    }
}
