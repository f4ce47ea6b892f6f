/*
 * Holds a user profile response: status, message and one data object with account, contact,
 * school, major and year fields. All fields are private with getters only, so nothing in this code
 * assigns them. A field never assigned reads 0 or null.
 */
package com.braviro.study.javaBean;

public class BeanUserInfo {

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

        /**
         * A distinct field from the outer response status, reached as getData().getStatus() rather
         * than getStatus().
         */
        private int status;
        /**
         * Year values such as admissionYear, applyYear and yearLimit are strings, so comparing
         * them as numbers needs parsing first.
         */
        private String admissionYear;
        /**
         * Each apply and study field pairs an id with a name; the names are not looked up from the
         * ids here.
         */
        private int applyMajorId;
        private String applyMajorName;
        private int applySchoolId;
        private String applySchoolName;
        private String applyYear;
        private int auth;
        /**
         * birthday is a plain string with no date parsing.
         */
        private String birthday;
        private String cataName;
        private int classId;
        private int fillFlag;
        private String gradeName;
        private String mail;
        private String name;
        private String phone;
        private int point;
        private String realName;
        private String respSchoolName;
        /**
         * sex is an int code, and nothing here maps it to text.
         */
        private int sex;
        private int studyMajorId;
        private String studyMajorName;
        /**
         * studySchoolId is a String while applySchoolId and studyMajorId are ints, so ids from the
         * two cannot be compared without conversion.
         */
        private String studySchoolId;
        private String studySchoolName;
        private String url;
        private String yearLimit;
        private String zsUserName;

        public int getStatus() {
            return status;
        }

        public String getAdmissionYear() {
            return admissionYear;
        }

        public int getApplyMajorId() {
            return applyMajorId;
        }

        public String getApplyMajorName() {
            return applyMajorName;
        }

        public int getApplySchoolId() {
            return applySchoolId;
        }

        public String getApplySchoolName() {
            return applySchoolName;
        }

        public String getApplyYear() {
            return applyYear;
        }

        public int getAuth() {
            return auth;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getCataName() {
            return cataName;
        }

        public int getClassId() {
            return classId;
        }

        public int getFillFlag() {
            return fillFlag;
        }

        public String getGradeName() {
            return gradeName;
        }

        public String getMail() {
            return mail;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getPoint() {
            return point;
        }

        public String getRealName() {
            return realName;
        }

        public String getRespSchoolName() {
            return respSchoolName;
        }

        public int getSex() {
            return sex;
        }

        public int getStudyMajorId() {
            return studyMajorId;
        }

        public String getStudyMajorName() {
            return studyMajorName;
        }

        public String getStudySchoolId() {
            return studySchoolId;
        }

        public String getStudySchoolName() {
            return studySchoolName;
        }

        public String getUrl() {
            return url;
        }

        public String getYearLimit() {
            return yearLimit;
        }

        public String getZsUserName() {
            return zsUserName;
        }
    }
}
