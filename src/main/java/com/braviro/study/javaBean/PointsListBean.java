/*
 * Points log response: a status and a list of log entries, each with a point count, a description
 * and a creation time held as a long. Getters return 0 or null for fields the data did not
 * contain.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class PointsListBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<LogsBean> logs;

        public List<LogsBean> getLogs() {
            return logs;
        }

        public static class LogsBean {

            private long createDateUnix;
            private int pointCount;
            private String pointDesc;

            public long getCreateDateUnix() {
                return createDateUnix;
            }

            public int getPointCount() {
                return pointCount;
            }

            public String getPointDesc() {
                return pointDesc;
            }
        }
    }
}
