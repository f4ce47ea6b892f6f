/*
 * Models a delivery fee reply: status, message and one double deliveryFee under getData(), which
 * reads 0.0 when unset.
 */
package com.braviro.study.javaBean;

public class BeanOrderGetDelivery {

    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private double deliveryFee;

        public double getDeliveryFee() {
            return deliveryFee;
        }
    }
}
