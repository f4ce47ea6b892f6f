/*
 * Holds a study-time statistics response: code and msg plus a DataBean with TotalHour and a list
 * of MonthsBean. Each MonthsBean has its own StudyHour total and a list of DayBean entries. Values
 * only go in through setters and come out through getters. No class sums days into months or
 * months into the total, so those figures are exactly what was stored and need not agree.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class StudyStatisticsBean {

    /**
     * code : 0
     * data : {"Months":[{"Day":[{"StudyHour":"学习时长","Time":"时间"}],"StudyHour":"学习时长","Time":"时间"}],"TotalHour":"总时间"}
     * msg : 获取成功
     */

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Months : [{"Day":[{"StudyHour":"学习时长","Time":"时间"}],"StudyHour":"学习时长","Time":"时间"}]
         * TotalHour : 总时间
         */

        private List<MonthsBean> Months;
        /**
         * An int, although the sample describes the total in words. Only whole numbers fit, so a
         * value such as 1.5 cannot be stored, and an absent total reads 0.
         */
        private int TotalHour;

        public int getTotalHour() {
            return TotalHour;
        }

        public void setTotalHour(int totalHour) {
            TotalHour = totalHour;
        }

        public List<MonthsBean> getMonths() {
            return Months;
        }

        public void setMonths(List<MonthsBean> months) {
            Months = months;
        }

        public static class MonthsBean {
            /**
             * Day : [{"StudyHour":"学习时长","Time":"时间"}]
             * StudyHour : 学习时长
             * Time : 时间
             */

            private List<DayBean> Day;
            /**
             * Time is text, so ordering months by it is a character comparison rather than a date
             * comparison.
             */
            private String Time;
            /**
             * Reads 0 when absent, and nothing checks it against the sum of its Day entries.
             */
            private int StudyHour;

            public String getTime() {
                return Time;
            }

            public void setTime(String time) {
                Time = time;
            }

            public int getStudyHour() {
                return StudyHour;
            }

            public void setStudyHour(int studyHour) {
                StudyHour = studyHour;
            }

            public List<DayBean> getDay() {
                return Day;
            }

            public void setDay(List<DayBean> day) {
                Day = day;
            }

            /**
             * The leaf of the tree. A month's Day list may be null or empty when no days were set.
             */
            public static class DayBean {
                /**
                 * StudyHour : 学习时长
                 * Time : 时间
                 */

                private String Time;
                private int StudyHour;

                public String getTime() {
                    return Time;
                }

                public void setTime(String time) {
                    Time = time;
                }

                public int getStudyHour() {
                    return StudyHour;
                }

                public void setStudyHour(int studyHour) {
                    StudyHour = studyHour;
                }
            }
        }
    }
}
