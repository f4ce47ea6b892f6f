/*
 * Models an order creation reply with two levels of result: the outer int status and the nested
 * boolean success, plus a msg and a data String.
 */
package com.braviro.study.javaBean;

public class BeanOrderCreate {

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

        /**
         * Defaults to false when unset, so isSuccess cannot tell a failure from a missing value.
         */
        private boolean success;
        private String msg;
        private String data;

        public boolean isSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getData() {
            return data;
        }
    }
}
