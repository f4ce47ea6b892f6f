/*
 * Point-task list response nested three deep: a status and a DataBeanX whose data is a list of
 * task groups. Each group has a name, an interval value and a list of tasks. Each task has a
 * title, a description, a link, a type, limit text, a point count, an actual count and a
 * completion flag.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class PointListBean {

    private int status;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null rather than empty when missing, and the outer getData can also return null, so
         * callers need a null check at each step of getData().getData().
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private List<JobDtoListBean> jobDtoList;
            private int jobInterval;
            private String jobName;

            public List<JobDtoListBean> getJobDtoList() {
                return jobDtoList;
            }

            public int getJobInterval() {
                return jobInterval;
            }

            public String getJobName() {
                return jobName;
            }

            /**
             * One task entry; no field is derived from another here, so actualCount and pointCount
             * are whatever the parsed data held, with 0 for any int that was missing.
             */
            public static class JobDtoListBean {

                private int actualCount;
                private int completeFlag;
                private String jobDesc;
                private String jobTitle;
                private int jobType;
                private String jobUrl;
                private String limitCondition;
                private int pointCount;

                public int getActualCount() {
                    return actualCount;
                }

                public int getCompleteFlag() {
                    return completeFlag;
                }

                public String getJobDesc() {
                    return jobDesc;
                }

                public String getJobTitle() {
                    return jobTitle;
                }

                public int getJobType() {
                    return jobType;
                }

                public String getJobUrl() {
                    return jobUrl;
                }

                public String getLimitCondition() {
                    return limitCondition;
                }

                public int getPointCount() {
                    return pointCount;
                }
            }
        }
    }
}
