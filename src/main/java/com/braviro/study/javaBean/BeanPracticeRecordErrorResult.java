/*
 * Holds a practice-record response in three layers: the outer object carries code, message and
 * status alongside a DataBeanX, whose single list holds DataBean entries, one per record. Every
 * class is a mutable bean with an implicit no-argument constructor and plain accessors, so values
 * arrive only through setters or reflective field filling, and nothing is checked or derived.
 * Unset references read as null and unset numbers as 0.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanPracticeRecordErrorResult {
    private String code;
    private DataBeanX data;
    private String message;
    /**
     * status is a primitive int, so a missing value reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int status;

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public DataBeanX getData() { return data; }
    public void setData(DataBeanX data) { this.data = data; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public static class DataBeanX {
        /**
         * The list reference is stored and returned exactly as given, not copied, so changes made
         * through getData or through the caller's original list are seen by both; it stays null
         * until setData is called.
         */
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }

        public static class DataBean {
            private int chooseAnswer;
            private String createDate;
            /**
             * createDateUnix is a long while createDate is a String; nothing here converts one
             * into the other, so the two can disagree.
             */
            private long createDateUnix;
            private int practiceType;
            private String questionName;
            private int relativeId;
            /**
             * sort is typed Object, so any value, including null, is accepted, and callers must
             * check its runtime type before casting.
             */
            private Object sort;
            private int trueFlag;
            private String wordCh;
            private String wordEn;
            private String wordText;

            public String getWordEn() { return wordEn; }
            public void setWordEn(String wordEn) { this.wordEn = wordEn; }
            public int getRelativeId() {
                return relativeId;
            }
            public void setRelativeId(int relativeId) {
                this.relativeId = relativeId;
            }
            public String getWordText() {
                return wordText;
            }
            public void setWordText(String wordText) {
                this.wordText = wordText;
            }


            public long getCreateDateUnix() { return createDateUnix; }
            public void setCreateDateUnix(long createDateUnix) { this.createDateUnix = createDateUnix; }
            public Object getSort() { return sort; }
            public void setSort(Object sort) { this.sort = sort; }
            public String getQuestionName() { return questionName; }
            public void setQuestionName(String questionName) { this.questionName = questionName; }

            public int getTrueFlag() { return trueFlag; }
            public void setTrueFlag(int trueFlag) { this.trueFlag = trueFlag; }

            public int getPracticeType() { return practiceType; }
            public void setPracticeType(int practiceType) { this.practiceType = practiceType; }
            public String getWordCh() { return wordCh; }
            public void setWordCh(String wordCh) { this.wordCh = wordCh; }
            public int getChooseAnswer() { return chooseAnswer; }
            public void setChooseAnswer(int chooseAnswer) { this.chooseAnswer = chooseAnswer; }
            public String getCreateDate() { return createDate; }
            public void setCreateDate(String createDate) { this.createDate = createDate; }
        }
    }
}
