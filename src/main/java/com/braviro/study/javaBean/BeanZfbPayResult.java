/*
 * Wraps an Alipay app-pay response object, whose field name matches that response's key
 * alipay_trade_app_pay_response; the only value read from it is the timestamp string.
 */
package com.braviro.study.javaBean;

public class BeanZfbPayResult {

    private Alipay_trade_app_pay_responseBean alipay_trade_app_pay_response;

    public Alipay_trade_app_pay_responseBean getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class Alipay_trade_app_pay_responseBean {

        private String timestamp;

        public String getTimestamp() {
            return timestamp;
        }
    }
}
