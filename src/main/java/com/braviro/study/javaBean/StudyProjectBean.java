/*
 * Holds a weekly study-plan response in which status, code and message wrap a DataBean. The
 * DataBean marks out one week with startDate and endDate, places today within it and lists
 * RetListBean day entries. Each entry carries that day's reminder times, word and course figures,
 * a memo remark with its reply flag, and possibly a UserTaskNoteDtoBean holding the reply. All
 * classes only store values. Callers walk getData(), then getRetList(), then each entry's getters,
 * checking for null at every step because no reference field is set up front.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class StudyProjectBean {

    /**
     * code : 0
     * data : {"endDate":"星期天的日期","ret":"星期天的日期","retList":[{"id":"ID","planEndRemind":"计划下课提醒","planStartRemind":"开计划上课提醒","remindDate":"备忘录提醒保存的日期时间","replyFlag":"回复标识  1-已回复  0-未回复","userId":"用户id"}],"retWeek":"备忘录天数","startDate":"星期一的日期","todayWeek":"今日在本周中的位置","todayWeekStr":"今日在本周中的位置对应的星期几的文本","weekFlag":"返回标识"}
     * message : 获取学习计划成功
     * status : 200
     */

    private String code;
    /**
     * Null until set. Every nested value is reached through it, so test it first.
     */
    private DataBean data;
    private String message;
    /**
     * status is an int and reads 0 when absent. That differs from the 200 the sample shows next to
     * its success message.
     */
    private int status;

    /**
     * code is text here, so a check against the sample's 0 must compare with the string "0" rather
     * than the number 0.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
     * Describes one week. startDate and endDate bound it (Monday and Sunday dates per the sample),
     * and ret is documented with the same meaning as endDate. All dates are kept as text, so no
     * date arithmetic happens in this class.
     */
    public static class DataBean {
        /**
         * endDate : 星期天的日期
         * ret : 星期天的日期
         * retList : [{"id":"ID","planEndRemind":"计划下课提醒","planStartRemind":"开计划上课提醒","remindDate":"备忘录提醒保存的日期时间","replyFlag":"回复标识  1-已回复  0-未回复","userId":"用户id"}]
         * retWeek : 备忘录天数
         * startDate : 星期一的日期
         * todayWeek : 今日在本周中的位置
         * todayWeekStr : 今日在本周中的位置对应的星期几的文本
         * weekFlag : 返回标识
         */

        private String endDate;
        private String ret;
        /**
         * retWeek is documented as the number of memo days. Nothing here keeps it equal to
         * retList.size(), so iterate the list rather than trusting the count.
         */
        private int retWeek;
        private String startDate;
        /**
         * todayWeek is an int position within the week. Nothing here fixes whether it counts from
         * 0 or 1 or ties it to RetListBean.weekDay, so check both before using it as an index into
         * retList.
         */
        private int todayWeek;
        private String todayWeekStr;
        /**
         * An int flag that reads 0 when absent. Its values are not defined in this class.
         */
        private  int weekFlag;
        /**
         * May be null or empty. Its order is whatever order the list was set in, and nothing sorts
         * it by weekDay or date.
         */
        private List<RetListBean> retList;

        public String getRet() {
            return ret;
        }

        public void setRet(String ret) {
            this.ret = ret;
        }

        public String getTodayWeekStr() {
            return todayWeekStr;
        }

        public void setTodayWeekStr(String todayWeekStr) {
            this.todayWeekStr = todayWeekStr;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public int getTodayWeek() {
            return todayWeek;
        }

        public void setTodayWeek(int todayWeek) {
            this.todayWeek = todayWeek;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getRetWeek() {
            return retWeek;
        }

        public void setRetWeek(int retWeek) {
            this.retWeek = retWeek;
        }

        public int getWeekFlag() {
            return weekFlag;
        }

        public void setWeekFlag(int weekFlag) {
            this.weekFlag = weekFlag;
        }

        public List<RetListBean> getRetList() {
            return retList;
        }

        public void setRetList(List<RetListBean> retList) {
            this.retList = retList;
        }

        /**
         * One day entry, with fields in three groups: the day itself (year, month, day, dayUnix,
         * weekDay, weekDayStr), the plan figures and reminder times, and the memo with its reply
         * (remark, replyFlag, userTaskNoteDto). Neither Javadoc block covers year, dayUnix,
         * weekDayStr or the two global counts.
         */
        public static class RetListBean {
            /**
             * id : ID
             * planEndRemind : 计划下课提醒
             * planStartRemind : 开计划上课提醒
             * remindDate : 备忘录提醒保存的日期时间
             * replyFlag : 回复标识  1-已回复  0-未回复
             * userId : 用户id
             */

            private String weekDayStr;
            private int day;
            /**
             * dayUnix is a long, while remindDateUnix is an Object. The day stamp can be used in
             * arithmetic directly, but the reminder stamp must be type-checked and converted by
             * the caller. A missing dayUnix reads 0.
             */
            private long dayUnix;

            /**
             * userTaskNoteDto : null
             * weekDay : 这一日是星期几  0-星期天  1-星期一 2-星期二 3-星期三 4-星期四 5-星期五 6-星期六
             * userId : 提醒目标对象的userId
             * remark : 备忘录内容 保存时不能为空  长度限制为140字
             * remindDate : 转换后的备忘录时间  如2018-11-60 10:15:00
             * id : 22
             * remindDateUnix : 1541119500
             * planStartRemind : 下面计划开始时间
             * month : 月份
             * planEndRemind : 计划下课提醒 如17:00:00
             * day : 日
             * replyFlag : 回复标识 0-未回复  1-已回复
             */


            private int userId;
            private int globalWordCount;//任务计划字数
            private int globalCourseMin;//任务计划课程
            /**
             * Because Sunday is 0 and Monday is 1, sorting entries by weekDay puts Sunday first,
             * even though the week runs from the Monday startDate to the Sunday endDate.
             */
            private int weekDay;//这一日是星期几  0-星期天  1-星期一 2-星期二 3-星期三 4-星期四 5-星期五 6-星期六
            private int id;//id
            private int year;
            /**
             * As an int, an absent flag reads 0, which is the same as not replied.
             */
            private int replyFlag;//回复标识
            private int month;//月
            /**
             * setRemark enforces neither the non-empty rule nor the length limit, so code that
             * saves a memo must check both itself.
             */
            private String remark;//备忘录内容 保存时不能为空  长度限制为140字
            /**
             * Kept as text, so comparing two reminder dates is a character comparison. It matches
             * time order only when both use the same fixed-width format.
             */
            private String remindDate;//转换后的备忘录时间  如2018-11-60 10:15:00
            private String planEndRemind;//计划下课提醒 如17:00:00
            private String planStartRemind;//下面计划开始时间
            /**
             * Declared as Object, so it holds whatever value was set, including null. Test its
             * runtime type before converting it to a number.
             */
            private Object remindDateUnix;
            /**
             * The sample shows null here, so a day with no reply may carry no note object. Check
             * for null before reading any reply field.
             */
            private UserTaskNoteDtoBean userTaskNoteDto;

            public String getWeekDayStr() {
                return weekDayStr;
            }

            public void setWeekDayStr(String weekDayStr) {
                this.weekDayStr = weekDayStr;
            }

            public int getGlobalWordCount() {
                return globalWordCount;
            }

            public void setGlobalWordCount(int globalWordCount) {
                this.globalWordCount = globalWordCount;
            }

            public long getDayUnix() {
                return dayUnix;
            }

            public void setDayUnix(long dayUnix) {
                this.dayUnix = dayUnix;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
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

            public UserTaskNoteDtoBean getUserTaskNoteDto() {
                return userTaskNoteDto;
            }

            public void setUserTaskNoteDto(UserTaskNoteDtoBean userTaskNoteDto) {
                this.userTaskNoteDto = userTaskNoteDto;
            }

            public String getPlanStartRemind() {
                return planStartRemind;
            }

            public void setPlanStartRemind(String planStartRemind) {
                this.planStartRemind = planStartRemind;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getWeekDay() {
                return weekDay;
            }

            public void setWeekDay(int weekDay) {
                this.weekDay = weekDay;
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

            public Object getRemindDateUnix() {
                return remindDateUnix;
            }

            public void setRemindDateUnix(Object remindDateUnix) {
                this.remindDateUnix = remindDateUnix;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getReplyFlag() {
                return replyFlag;
            }

            public void setReplyFlag(int replyFlag) {
                this.replyFlag = replyFlag;
            }

            /**
             * Holds the reply to one memo: reply and remark text, creation and reply times,
             * attached image urls, and taskId, which the Javadoc links to the memo id. Paging
             * fields and several stamps are Object, so they stay null when absent. The int fields
             * read 0 instead.
             */
            public static class UserTaskNoteDtoBean {
                /**
                 * classId : null
                 * pageSize : null
                 * createDate : 备忘录回复时间
                 * endDateUnix : 结束日期  时间戳
                 * fileIds : 图片ids
                 * fileUrls : 图片地址
                 * noteBackup1 :
                 * noteBackup2 :
                 * id : Id
                 * createDateUnix : 创建日期  时间戳
                 * limit : 每页大小
                 * userId : userId
                 * pageNo : 第几页
                 * noteRemark : 备忘录回复内容
                 * startDateUnix : 开始日期  时间戳
                 * taskId : 备忘录id
                 * noteReply : 备忘录回复内容
                 * replyDate : 时间
                 * dateUnix : 日期
                 */

                private Object classId;
                private Object endDateUnix;
                private Object fileIds;
                private Object noteBackup1;
                private Object noteBackup2;
                private Object pageSize;
                private Object startDateUnix;
                private String replyDate;
                private Object pageNo;
                private Object limit;
                /**
                 * userId, taskId and id are ints, so a missing value reads 0 rather than null. A
                 * taskId of 0 therefore cannot be told apart from no link at all.
                 */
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
                private int taskId;
                private String createDate;
                /**
                 * A long, unlike the Object-typed dateUnix and startDateUnix, so it can be used in
                 * arithmetic directly. It reads 0 when absent.
                 */
                private long createDateUnix;
                private int id;
                private Object dateUnix;
                private String noteRemark;
                private String noteReply;
                /**
                 * fileIds is a single Object while fileUrls is a list, so nothing here pairs an id
                 * with a url by position. The list may be null or empty.
                 */
                private List<String> fileUrls;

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

                /**
                 * Stores the caller's list itself, not a copy.
                 */
                public void setFileUrls(List<String> fileUrls) {
                    this.fileUrls = fileUrls;
                }
            }
        }
    }
}
