/*
 * Holds a single total record count, which as an int reads 0 when absent.
 */
package com.braviro.study.javaBean;

public class TotalQeBean {

    /**
     * Total : 总记录数
     */

    private int Total;

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }
}
