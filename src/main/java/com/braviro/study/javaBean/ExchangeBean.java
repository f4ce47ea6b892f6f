/*
 * Carries only a status code; no message or data is read.
 */
package com.braviro.study.javaBean;

public class ExchangeBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
