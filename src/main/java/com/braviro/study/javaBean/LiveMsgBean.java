/*
 * Mutable pair of sender and text held in public fields; the no-argument constructor leaves both
 * null.
 */
package com.braviro.study.javaBean;

public class LiveMsgBean {

    public String sender;
    public String text;

    public LiveMsgBean() {
    }

    public LiveMsgBean(String sender, String text) {
        this.sender = sender;
        this.text = text;
    }
}
