/*
 * Models a reply whose payload is one string nested two levels deep, read as getData().getData().
 * If the outer data is absent, getData() returns null and the second call throws.
 */
package com.braviro.study.javaBean;

public class BeanCode {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private String data;

        public String getData() {
            return data;
        }
    }
}
