/*
 * Holds a status and, inside the data wrapper, a plain list of log strings with no further
 * structure; that list may be null.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BlindLogsBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }
}
