/*
 * Wraps a list of live-session entries two levels deep: the outer object's data holds a DataBeanX
 * whose own data is the list. Each entry carries a title, content, URLs, a room number, start and
 * end times as strings, a study count and a teacher name. The entry class is Serializable, which
 * lets an entry travel in an Intent extra or Bundle, and LiveListBeanV1 reuses it for its grouped
 * lists.
 */
package com.braviro.study.javaBean;

import java.io.Serializable;
import java.util.List;

public class LiveListBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null rather than empty when the response has no list, so callers must check it before
         * iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            /**
             * The wrapper classes have no status field, so this per-entry status is the only one
             * in the structure.
             */
            private int status;
            private String endTime;
            private int id;
            private String liveContent;
            private String liveTitle;
            private String liveUrl;
            private String logPlayUrl;
            private String picUrl;
            private String roomNo;
            private String startTime;
            private int studyCount;
            private String teacherName;
            private String timeStr;

            public int getStatus() {
                return status;
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public String getLiveContent() {
                return liveContent;
            }

            public String getLiveTitle() {
                return liveTitle;
            }

            public String getLiveUrl() {
                return liveUrl;
            }

            public String getLogPlayUrl() {
                return logPlayUrl;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getRoomNo() {
                return roomNo;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStudyCount() {
                return studyCount;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTimeStr() {
                return timeStr;
            }
        }
    }
}
