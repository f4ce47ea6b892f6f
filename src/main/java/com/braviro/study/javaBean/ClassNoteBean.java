/*
 * Holds a list of class-note entries: a status and a wrapper DataBean holding a list of DataBeanX,
 * each carrying one user's progress figures, task settings and a single note. DataBeanX is
 * declared directly inside ClassNoteBean, not inside DataBean, so code elsewhere refers to it as
 * ClassNoteBean.DataBeanX. DataBeanX and its two nested beans implement Serializable while the
 * outer reply and its wrapper do not, so a single entry can be passed on through Java
 * serialization but the whole reply cannot. A few setters let callers change reply and note fields
 * on an entry after it has been loaded.
 */
package com.braviro.study.javaBean;

import java.io.Serializable;
import java.util.List;

public class ClassNoteBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }
    }

    /**
     * Serializing a DataBeanX also writes its userTask and userTaskNoteDto, which is why both
     * nested classes implement Serializable too. If either lost that interface, writing an entry
     * with a non-null value there would fail with NotSerializableException.
     */
    public static class DataBeanX implements Serializable {

        private int status;
        private int actualCourse;
        private int actualWord;
        private int completePercent;
        private String imageUrl;
        private String phone;
        private int replyFlag;
        private String retDate;
        private int userId;
        private String userName;
        private UserTaskBean userTask;
        private UserTaskNoteDtoBean userTaskNoteDto;

        public int getStatus() {
            return status;
        }

        public int getActualCourse() {
            return actualCourse;
        }

        public int getActualWord() {
            return actualWord;
        }

        public int getCompletePercent() {
            return completePercent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPhone() {
            return phone;
        }

        public int getReplyFlag() {
            return replyFlag;
        }

        /**
         * This is the only setter at entry level. It changes replyFlag on this object in place, so
         * every holder of the same instance sees the new value.
         */
        public void setReplyFlag(int replyFlag) {
            this.replyFlag = replyFlag;
        }

        public String getRetDate() {
            return retDate;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public UserTaskBean getUserTask() {
            return userTask;
        }

        public UserTaskNoteDtoBean getUserTaskNoteDto() {
            return userTaskNoteDto;
        }

        /**
         * Holds the task settings for an entry: two int targets and three text fields, all kept
         * exactly as received.
         */
        public static class UserTaskBean implements Serializable {

            private int globalCourseMin;
            private int globalWordCount;
            private String planEndRemind;
            private String planStartRemind;
            private String remark;

            public int getGlobalCourseMin() {
                return globalCourseMin;
            }

            public int getGlobalWordCount() {
                return globalWordCount;
            }

            public String getPlanEndRemind() {
                return planEndRemind;
            }

            public String getPlanStartRemind() {
                return planStartRemind;
            }

            public String getRemark() {
                return remark;
            }
        }

        public static class UserTaskNoteDtoBean implements Serializable {

            private int boutiqueFlag;
            /**
             * createDateUnix is a long, unlike retDate above, which stays a string; convert it
             * before showing it.
             */
            private long createDateUnix;
            private List<String> fileReplyUrls;
            private List<String> fileUrls;
            private int id;
            private String noteLevel;
            private String noteRemark;
            private String noteReply;
            private String subjectName;

            public int getBoutiqueFlag() {
                return boutiqueFlag;
            }

            /**
             * Together with setFileReplyUrls, setNoteLevel and setNoteReply below, this lets a
             * caller record a reply on the note in place. setFileReplyUrls stores the list
             * reference it is given, so later changes to that list show through this object.
             */
            public void setBoutiqueFlag(int boutiqueFlag) {
                this.boutiqueFlag = boutiqueFlag;
            }

            public long getCreateDateUnix() {
                return createDateUnix;
            }

            public List<String> getFileReplyUrls() {
                return fileReplyUrls;
            }

            public void setFileReplyUrls(List<String> fileReplyUrls) {
                this.fileReplyUrls = fileReplyUrls;
            }

            public List<String> getFileUrls() {
                return fileUrls;
            }

            public int getId() {
                return id;
            }

            public String getNoteLevel() {
                return noteLevel;
            }

            public void setNoteLevel(String noteLevel) {
                this.noteLevel = noteLevel;
            }

            public String getNoteRemark() {
                return noteRemark;
            }

            public String getNoteReply() {
                return noteReply;
            }

            public void setNoteReply(String noteReply) {
                this.noteReply = noteReply;
            }

            public String getSubjectName() {
                return subjectName;
            }
        }
    }
}
