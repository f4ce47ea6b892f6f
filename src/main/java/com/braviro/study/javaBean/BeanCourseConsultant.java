/*
 * Models consultant question records through an outer class that has no fields of its own. All
 * state sits in DataBean, whose setters let callers change entries after they are created. Each
 * DataBean can hold a list of SuggestBean entries, which are shaped like DataBean but lack the
 * user and click fields.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCourseConsultant {

    /**
     * A mutable record: unlike the response beans around it, most of its fields have setters as
     * well as getters.
     */
    public static class DataBean {

        /**
         * chooseCount, createDate and showFlag have setters but no getters here, so this class
         * offers no way to read them back.
         */
        private int chooseCount;
        /**
         * Both click flags start false, the Java default, until setClickFlag1 or setClickFlag2
         * changes them.
         */
        private boolean clickFlag1;
        private boolean clickFlag2;
        private String createDate;
        private String fromUserId;
        private int id;
        private String issueAnswer;
        private String issueContent;
        private int showFlag;
        /**
         * Null until set. setSuggest stores the given list reference directly, so later changes to
         * that list show through getSuggest.
         */
        private List<SuggestBean> suggest;

        public void setChooseCount(int chooseCount) {
            this.chooseCount = chooseCount;
        }

        public boolean getClickFlag1() {
            return clickFlag1;
        }

        public void setClickFlag1(boolean clickFlag1) {
            this.clickFlag1 = clickFlag1;
        }

        public boolean getClickFlag2() {
            return clickFlag2;
        }

        public void setClickFlag2(boolean clickFlag2) {
            this.clickFlag2 = clickFlag2;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIssueAnswer() {
            return issueAnswer;
        }

        public void setIssueAnswer(String issueAnswer) {
            this.issueAnswer = issueAnswer;
        }

        public String getIssueContent() {
            return issueContent;
        }

        public void setIssueContent(String issueContent) {
            this.issueContent = issueContent;
        }

        public void setShowFlag(int showFlag) {
            this.showFlag = showFlag;
        }

        public List<SuggestBean> getSuggest() {
            return suggest;
        }

        public void setSuggest(List<SuggestBean> suggest) {
            this.suggest = suggest;
        }

        /**
         * A suggestion entry with a getter and a setter for every field. It shares field names
         * with DataBean but is a separate type, so values must be copied field by field between
         * the two.
         */
        public static class SuggestBean {

            private int chooseCount;
            private String createDate;
            private int id;
            private String issueAnswer;
            private String issueContent;
            private int showFlag;

            public int getChooseCount() {
                return chooseCount;
            }

            public void setChooseCount(int chooseCount) {
                this.chooseCount = chooseCount;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIssueAnswer() {
                return issueAnswer;
            }

            public void setIssueAnswer(String issueAnswer) {
                this.issueAnswer = issueAnswer;
            }

            public String getIssueContent() {
                return issueContent;
            }

            public void setIssueContent(String issueContent) {
                this.issueContent = issueContent;
            }

            public int getShowFlag() {
                return showFlag;
            }

            public void setShowFlag(int showFlag) {
                this.showFlag = showFlag;
            }
        }
    }
}
