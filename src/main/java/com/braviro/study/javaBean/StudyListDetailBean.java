/*
 * Holds one stage-detail response as a plain tree of values: a top-level code and msg, plus a
 * DataBean with the stage's title, its subject list and six nested beans for start, sign-in,
 * online, exam, sign-out and end, each with its own Time text. The classes only store and return
 * what setters put in. Nothing here validates, converts or computes. A caller reaches a value by
 * calling getData() and then a getter such as getExam(), and any link on that path is null until
 * something sets it.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class StudyListDetailBean {

    /**
     * code : 0
     * data : {"End":{"Time":"结课时间"},"Exam":{"Score":"考试成绩","Time":"考试时间"},"OnLine":{"ClassDuration":"上课时长","Progress":"阶段性占比，文字说明","Time":"上线时间"},"SignIn":{"Time":"签到时间"},"SignOut":{"Time":"签退时间"},"Start":{"Address":"阶段详细地址","ClassDuration":"上课时间","SecurityOfficer":"安全员","Time":"上课时间"},"Subjects":["主修","辅修","选修"],"Title":"阶段名称"}
     * msg : 获取成功
     */

    private int code;
    /**
     * Null until setData runs or the payload is mapped in, so check getData() before reaching any
     * nested bean.
     */
    private DataBean data;
    /**
     * msg is free text. Nothing here ties it to code, so decide whether a call succeeded from
     * code, not from this string.
     */
    private String msg;

    /**
     * code is a primitive int, so an absent value reads as 0. That is the same value the sample
     * shows for a successful call, so a missing code cannot be told apart from a zero code.
     */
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

    /**
     * Every reference field here (the six beans, Title and Subjects) defaults to null. Any getter
     * of this class can therefore return null until it has been set.
     */
    public static class DataBean {
        /**
         * End : {"Time":"结课时间"}
         * Exam : {"Score":"考试成绩","Time":"考试时间"}
         * OnLine : {"ClassDuration":"上课时长","Progress":"阶段性占比，文字说明","Time":"上线时间"}
         * SignIn : {"Time":"签到时间"}
         * SignOut : {"Time":"签退时间"}
         * Start : {"Address":"阶段详细地址","ClassDuration":"上课时间","SecurityOfficer":"安全员","Time":"上课时间"}
         * Subjects : ["主修","辅修","选修"]
         * Title : 阶段名称
         */

        private EndBean End;
        private ExamBean Exam;
        private OnLineBean OnLine;
        private SignInBean SignIn;
        private SignOutBean SignOut;
        private StartBean Start;
        private String Title;
        /**
         * Field names match the sample payload's keys case for case, starting with a capital
         * letter. Keep them as they are if the payload is mapped by name. Subjects keeps the order
         * in which the list was set and has no fixed size, so it may be empty or null.
         */
        private List<String> Subjects;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public StartBean getStart() {
            return Start;
        }

        public void setStart(StartBean start) {
            Start = start;
        }

        public SignInBean getSignIn() {
            return SignIn;
        }

        public void setSignIn(SignInBean signIn) {
            SignIn = signIn;
        }

        public SignOutBean getSignOut() {
            return SignOut;
        }

        public void setSignOut(SignOutBean signOut) {
            SignOut = signOut;
        }

        public OnLineBean getOnLine() {
            return OnLine;
        }

        public void setOnLine(OnLineBean onLine) {
            OnLine = onLine;
        }

        public ExamBean getExam() {
            return Exam;
        }

        public void setExam(ExamBean exam) {
            Exam = exam;
        }

        public EndBean getEnd() {
            return End;
        }

        public void setEnd(EndBean end) {
            End = end;
        }

        public List<String> getSubjects() {
            return Subjects;
        }

        /**
         * Stores the caller's list itself, not a copy, so later changes to that list show through
         * getSubjects.
         */
        public void setSubjects(List<String> subjects) {
            Subjects = subjects;
        }

        /**
         * Holds only the end time as text. No parsing or format check happens here, so the string
         * reaches the caller exactly as stored.
         */
        public static class EndBean {
            /**
             * Time : 结课时间
             */

            private String Time;

            public String getTime() {
                return Time;
            }

            public void setTime(String time) {
                Time = time;
            }
        }

        /**
         * The sample describes Score in words, but the field is an int, so only a whole number
         * fits. An absent score reads 0 and looks the same as a real score of zero.
         */
        public static class ExamBean {
            /**
             * Score : 考试成绩
             * Time : 考试时间
             */

            private String Time;
            private int Score;

            public String getTime() {
                return Time;
            }

            public void setTime(String time) {
                Time = time;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int score) {
                Score = score;
            }
        }

        /**
         * ClassDuration and Progress are ints, though the sample describes Progress as a
         * proportion with a text explanation. An int holds only whole numbers, so a share such as
         * 0.5 does not fit, and both fields read 0 when absent.
         */
        public static class OnLineBean {
            /**
             * ClassDuration : 上课时长
             * Progress : 阶段性占比，文字说明
             * Time : 上线时间
             */

            private int ClassDuration;
            private String Time;
            private  int Progress;

            public String getTime() {
                return Time;
            }

            public void setTime(String time) {
                Time = time;
            }

            public int getClassDuration() {
                return ClassDuration;
            }

            public void setClassDuration(int classDuration) {
                ClassDuration = classDuration;
            }

            public int getProgress() {
                return Progress;
            }

            public void setProgress(int progress) {
                Progress = progress;
            }
        }

        /**
         * Sign-in and sign-out are separate classes with the same shape. Code written for one is
         * not type-compatible with the other.
         */
        public static class SignInBean {
            /**
             * Time : 签到时间
             */

            private String Time;

            public String getTime() {
                return Time;
            }

            public void setTime(String time) {
                Time = time;
            }
        }

        public static class SignOutBean {
            /**
             * Time : 签退时间
             */

            private String Time;

            public String getTime() {
                return Time;
            }

            public void setTime(String time) {
                Time = time;
            }
        }

        /**
         * The sample calls both Time and ClassDuration the class time. Time is text and
         * ClassDuration an int, so only ClassDuration can be used in arithmetic, and it reads 0
         * when absent.
         */
        public static class StartBean {
            /**
             * Address : 阶段详细地址
             * ClassDuration : 上课时间
             * SecurityOfficer : 安全员
             * Time : 上课时间
             */

            private String Address;
            private String SecurityOfficer;
            private String Time;
            private  int ClassDuration;

            public String getTime() {
                return Time;
            }

            public void setTime(String time) {
                Time = time;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public String getSecurityOfficer() {
                return SecurityOfficer;
            }

            public void setSecurityOfficer(String securityOfficer) {
                SecurityOfficer = securityOfficer;
            }

            public int getClassDuration() {
                return ClassDuration;
            }

            public void setClassDuration(int classDuration) {
                ClassDuration = classDuration;
            }
        }
    }
}
