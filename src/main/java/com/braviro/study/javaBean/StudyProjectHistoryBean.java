/*
 * Holds a study-history response in which status, code and message wrap a DataBeanX, whose own
 * data list holds one DataBean per record. Each record puts a user's actual course and word counts
 * and completion percentage beside the planned UserTaskBean and the memo reply in
 * UserTaskNoteDtoBean. The classes only store values. The path is getData(), then getData() again
 * for the list, then each record's getters, with a null check at each step because no reference
 * field is set up front.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class StudyProjectHistoryBean {


    /**
     * code : 0
     * message : 获取成功
     * status : 200
     */

    private String code;
    /**
     * The records sit one level deeper than the name suggests: response.getData().getData()
     * returns the list, and either call may return null.
     */
    private DataBeanX data;
    private String message;
    /**
     * An int that reads 0 when absent. It is separate from the per-record status inside each
     * DataBean.
     */
    private int status;

    /**
     * code is text, so a check against the sample's 0 compares with the string "0".
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Exists only to hold the inner data list. The extra level is why the list is reached with two
     * getData() calls.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One history record. Outside this file it must be named
         * StudyProjectHistoryBean.DataBeanX.DataBean, because other beans in this package declare
         * nested classes also called DataBean.
         */
        public static class DataBean {
            /**
             * Nothing here derives completePercent from these counts. If a caller computes a share
             * against UserTaskBean.globalWordCount, for example 1750 of 3500 giving 50, the
             * division needs a guard because an absent planned count reads 0.
             */
            private int actualCourse;
            private int actualWord;
            /**
             * A whole-number int, so a share such as 33.3 does not fit. Nothing here bounds it to
             * 0 through 100.
             */
            private  int completePercent;//完成进度
            private String retDate;
            private String userName;
            private String reportDate;
            /**
             * userId and phone are Object, unlike the int userId inside UserTaskBean. Comparing
             * the two needs a type check and conversion first. Both stay null when absent.
             */
            private Object userId;
            private Object phone;//电话
            /**
             * An int, so an absent flag reads 0.
             */
            private int replyFlag;//回复标识
            /**
             * Per-record status, apart from the outer response status. It reads 0 when absent, and
             * its values are not defined in this class.
             */
            private int status;
            private String imageUrl;//头像
            /**
             * userTask : {"backupCol1":null,"backupCol2":null,"classId":null,"createDate":"2018-10-25 14:16:27","deleteFlag":0,"globalCourseMin":330,"globalWordCount":3500,"id":19,"planEndRemind":"13:11:00","planStartRemind":"13:12:00","remark":"起床跑和跳","remindDate":"5","remindDateUnix":1540877540,"updateDate":null,"userId":255,"weekDay":7}
             * userTaskNoteDto : {"classId":null,"createDate":null,"endDateUnix":null,"fileIds":null,"fileUrls":null,"id":null,"limit":null,"noteBackup1":null,"noteBackup2":null,"noteRemark":null,"pageNo":null,"pageSize":null,"replyDate":null,"startDateUnix":null,"taskId":null,"userId":null}
             */

            private UserTaskBean userTask;
            /**
             * In the sample every field of this object is null, so an empty reply can arrive as an
             * object holding nulls rather than as a null reference. Test a field such as
             * noteReply, not just the reference.
             */
            private UserTaskNoteDtoBean userTaskNoteDto;

            public int getActualCourse() {
                return actualCourse;
            }

            public void setActualCourse(int actualCourse) {
                this.actualCourse = actualCourse;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getRetDate() {
                return retDate;
            }

            public void setRetDate(String retDate) {
                this.retDate = retDate;
            }

            public UserTaskBean getUserTask() {
                return userTask;
            }

            public void setUserTask(UserTaskBean userTask) {
                this.userTask = userTask;
            }

            public Object getUserId() {
                return userId;
            }

            public void setUserId(Object userId) {
                this.userId = userId;
            }

            public UserTaskNoteDtoBean getUserTaskNoteDto() {
                return userTaskNoteDto;
            }

            public void setUserTaskNoteDto(UserTaskNoteDtoBean userTaskNoteDto) {
                this.userTaskNoteDto = userTaskNoteDto;
            }

            public String getReportDate() {
                return reportDate;
            }

            public void setReportDate(String reportDate) {
                this.reportDate = reportDate;
            }

            public Object getPhone() {
                return phone;
            }

            public void setPhone(Object phone) {
                this.phone = phone;
            }

            public int getActualWord() {
                return actualWord;
            }

            public void setActualWord(int actualWord) {
                this.actualWord = actualWord;
            }

            public int getReplyFlag() {
                return replyFlag;
            }

            public void setReplyFlag(int replyFlag) {
                this.replyFlag = replyFlag;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getCompletePercent() {
                return completePercent;
            }

            public void setCompletePercent(int completePercent) {
                this.completePercent = completePercent;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Planned task behind a record: daily targets, start and end reminder times as text,
             * weekDay and the remark. deleteFlag is 0 in the sample, and nothing in this class
             * filters on it, so callers that must skip deleted tasks have to test it themselves.
             */
            public static class UserTaskBean {
                /**
                 * backupCol1 : null
                 * backupCol2 : null
                 * classId : null
                 * createDate : 2018-10-25 14:16:27
                 * deleteFlag : 0
                 * globalCourseMin : 330
                 * globalWordCount : 3500
                 * id : 19
                 * planEndRemind : 13:11:00
                 * planStartRemind : 13:12:00
                 * remark : 起床跑和跳
                 * remindDate : 5
                 * remindDateUnix : 1540877540
                 * updateDate : null
                 * userId : 255
                 * weekDay : 7
                 */

                private Object backupCol1;
                private Object backupCol2;
                private Object classId;
                private String createDate;
                private int deleteFlag;
                /**
                 * Planned counterparts of the record's actual figures. Both read 0 when absent, so
                 * any ratio against them needs a zero guard.
                 */
                private int globalCourseMin;
                private int globalWordCount;
                private int id;
                private String planEndRemind;
                private String planStartRemind;
                private String remark;
                /**
                 * Held as text. The sample value here is not a date-time, so check its form before
                 * parsing it.
                 */
                private String remindDate;
                /**
                 * Unlike the Object-typed field of the same name in StudyProjectBean's
                 * RetListBean, this one is a long and reads 0 when absent.
                 */
                private long remindDateUnix;
                private String updateDate;
                private int userId;
                /**
                 * Nothing here bounds weekDay. The sample's 7 falls outside the 0 to 6 scheme
                 * documented for RetListBean.weekDay, so do not assume that scheme applies here.
                 */
                private int weekDay;

                public int getGlobalWordCount() {
                    return globalWordCount;
                }

                public void setGlobalWordCount(int globalWordCount) {
                    this.globalWordCount = globalWordCount;
                }

                public String getUpdateDate() {
                    return updateDate;
                }

                public void setUpdateDate(String updateDate) {
                    this.updateDate = updateDate;
                }

                public int getGlobalCourseMin() {
                    return globalCourseMin;
                }

                public void setGlobalCourseMin(int globalCourseMin) {
                    this.globalCourseMin = globalCourseMin;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public String getRemindDate() {
                    return remindDate;
                }

                public void setRemindDate(String remindDate) {
                    this.remindDate = remindDate;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public int getDeleteFlag() {
                    return deleteFlag;
                }

                public void setDeleteFlag(int deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public Object getClassId() {
                    return classId;
                }

                public void setClassId(Object classId) {
                    this.classId = classId;
                }

                public String getPlanStartRemind() {
                    return planStartRemind;
                }

                public void setPlanStartRemind(String planStartRemind) {
                    this.planStartRemind = planStartRemind;
                }

                public int getWeekDay() {
                    return weekDay;
                }

                public void setWeekDay(int weekDay) {
                    this.weekDay = weekDay;
                }

                public Object getBackupCol1() {
                    return backupCol1;
                }

                public void setBackupCol1(Object backupCol1) {
                    this.backupCol1 = backupCol1;
                }

                public String getPlanEndRemind() {
                    return planEndRemind;
                }

                public void setPlanEndRemind(String planEndRemind) {
                    this.planEndRemind = planEndRemind;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public long getRemindDateUnix() {
                    return remindDateUnix;
                }

                public void setRemindDateUnix(long remindDateUnix) {
                    this.remindDateUnix = remindDateUnix;
                }

                public Object getBackupCol2() {
                    return backupCol2;
                }

                public void setBackupCol2(Object backupCol2) {
                    this.backupCol2 = backupCol2;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }
            }

            /**
             * Plays the same role as the reply bean in StudyProjectBean but adds boutiqueFlag,
             * noteLevel and fileReplyUrls. The two are separate types, so an object of one cannot
             * be passed where the other is expected.
             */
            public static class UserTaskNoteDtoBean {
                /**
                 * classId : null
                 * createDate : null
                 * endDateUnix : null
                 * fileIds : null
                 * fileUrls : null
                 * id : null
                 * limit : null
                 * noteBackup1 : null
                 * noteBackup2 : null
                 * noteRemark : null
                 * pageNo : null
                 * pageSize : null
                 * replyDate : null
                 * startDateUnix : null
                 * taskId : null
                 * userId : null
                 */

                private Object classId;
                private String createDate;
                private long createDateUnix;
                private Object dateUnix;
                private Object endDateUnix;
                private Object fileIds;
                private Object noteBackup1;
                private Object noteBackup2;
                private Object pageSize;
                private Object startDateUnix;
                /**
                 * An int, so an absent value reads 0, the same as not featured under the flag
                 * values given in the Javadoc.
                 */
                private int boutiqueFlag;
                private  int id;
                private  int taskId;
                /**
                 * noteLevel is a String although the Javadoc gives it the values 1 and 0. Test it
                 * with "1".equals(noteLevel), not a numeric comparison. It is null when absent.
                 */
                private  String noteLevel;
                private int userId;
                /**
                 * noteBackup2 :
                 * noteBackup1 :
                 * endDateUnix :
                 * createDateUnix :
                 * startDateUnix :  时间戳
                 * dateUnix : 日期  2019/4/8
                 * replyDate : 回复时间
                 */
                private String noteReply;
                private String replyDate;
                /**
                 * noteLevel : 备忘录回复分级  1-分级  0-未分级
                 * boutiqueFlag : 是否精华   1精华  0非精华/常规
                 * fileReplyUrls :备忘录回复文件路径
                 */
                private String noteRemark;
                private Object limit;
                private Object pageNo;
                private List<String> fileUrls;
                /**
                 * Reply files are kept apart from fileUrls. Either list may be null or empty, and
                 * nothing pairs their entries.
                 */
                private List<String> fileReplyUrls;

                public int getBoutiqueFlag() {
                    return boutiqueFlag;
                }

                public void setBoutiqueFlag(int boutiqueFlag) {
                    this.boutiqueFlag = boutiqueFlag;
                }

                public Object getNoteBackup1() {
                    return noteBackup1;
                }

                public void setNoteBackup1(Object noteBackup1) {
                    this.noteBackup1 = noteBackup1;
                }

                public Object getNoteBackup2() {
                    return noteBackup2;
                }

                public void setNoteBackup2(Object noteBackup2) {
                    this.noteBackup2 = noteBackup2;
                }

                public String getReplyDate() {
                    return replyDate;
                }

                public void setReplyDate(String replyDate) {
                    this.replyDate = replyDate;
                }

                public Object getPageSize() {
                    return pageSize;
                }

                public void setPageSize(Object pageSize) {
                    this.pageSize = pageSize;
                }

                public long getCreateDateUnix() {
                    return createDateUnix;
                }

                public void setCreateDateUnix(long createDateUnix) {
                    this.createDateUnix = createDateUnix;
                }

                public Object getEndDateUnix() {
                    return endDateUnix;
                }

                public void setEndDateUnix(Object endDateUnix) {
                    this.endDateUnix = endDateUnix;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public Object getDateUnix() {
                    return dateUnix;
                }

                public void setDateUnix(Object dateUnix) {
                    this.dateUnix = dateUnix;
                }

                public String getNoteReply() {
                    return noteReply;
                }

                public void setNoteReply(String noteReply) {
                    this.noteReply = noteReply;
                }

                public Object getClassId() {
                    return classId;
                }

                public void setClassId(Object classId) {
                    this.classId = classId;
                }

                public Object getFileIds() {
                    return fileIds;
                }

                public void setFileIds(Object fileIds) {
                    this.fileIds = fileIds;
                }

                public Object getPageNo() {
                    return pageNo;
                }

                public void setPageNo(Object pageNo) {
                    this.pageNo = pageNo;
                }

                public Object getStartDateUnix() {
                    return startDateUnix;
                }

                public void setStartDateUnix(Object startDateUnix) {
                    this.startDateUnix = startDateUnix;
                }

                public Object getLimit() {
                    return limit;
                }

                public void setLimit(Object limit) {
                    this.limit = limit;
                }

                public String getNoteRemark() {
                    return noteRemark;
                }

                public void setNoteRemark(String noteRemark) {
                    this.noteRemark = noteRemark;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getTaskId() {
                    return taskId;
                }

                public void setTaskId(int taskId) {
                    this.taskId = taskId;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public void setCreateDate(String createDate) {
                    this.createDate = createDate;
                }

                public List<String> getFileUrls() {
                    return fileUrls;
                }

                public void setFileUrls(List<String> fileUrls) {
                    this.fileUrls = fileUrls;
                }

                public String getNoteLevel() {
                    return noteLevel;
                }

                public void setNoteLevel(String noteLevel) {
                    this.noteLevel = noteLevel;
                }

                public List<String> getFileReplyUrls() {
                    return fileReplyUrls;
                }

                /**
                 * Stores the caller's list itself, not a copy.
                 */
                public void setFileReplyUrls(List<String> fileReplyUrls) {
                    this.fileReplyUrls = fileReplyUrls;
                }
            }
        }
    }
}
