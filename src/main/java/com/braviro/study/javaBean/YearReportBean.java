/*
 * Status code with the report data kept as an unparsed string.
 */
package com.braviro.study.javaBean;

public class YearReportBean {

    private int status;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
