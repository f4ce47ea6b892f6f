/*
 * Holds a sign log response: status, message and a data object. The data gives streak and total
 * day counts, points, today's day and week numbers, a months string and a list of per-day entries.
 * Only the per-day entries have setters, so they are the part the client can change in memory.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanUserSignLog {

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

        private int continueDays;
        /**
         * months is a string, not a number.
         */
        private String months;
        private int point;
        private int todayDay;
        private int todayWeek;
        private int totalDays;
        private List<UserSignDtoListBean> userSignDtoList;

        public int getContinueDays() {
            return continueDays;
        }

        public String getMonths() {
            return months;
        }

        public int getPoint() {
            return point;
        }

        public int getTodayDay() {
            return todayDay;
        }

        public int getTodayWeek() {
            return todayWeek;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public List<UserSignDtoListBean> getUserSignDtoList() {
            return userSignDtoList;
        }

        /**
         * Each entry is a day number and a point flag. Both have setters, so a day's values can be
         * changed in place.
         */
        public static class UserSignDtoListBean {

            private int day;
            private int pointFlag;

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getPointFlag() {
                return pointFlag;
            }

            public void setPointFlag(int pointFlag) {
                this.pointFlag = pointFlag;
            }
        }
    }
}
