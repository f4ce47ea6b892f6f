/*
 * Models the word-favorites response in the same envelope as the other list beans: code, message
 * and status around a DataBeanX whose list holds DataBean entries. Compared with the
 * subject-favorites bean, more fields carry concrete types: dates as String plus long values named
 * with Unix, fileId as int, and url, wordCh and wordDesc as String, while questionId and
 * questionName are Object. Each DataBean can also carry a list of AreasBean entries, each holding
 * an int start and end. All classes store and return exactly what their setters get; no value is
 * derived or validated.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanWordWordFavoritesList {

    private String code;
    private DataBeanX data;
    private String message;
    /**
     * status is a primitive int, so an unset status reads 0.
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
         * Null until set; the list is stored and returned by reference, so it is shared with
         * whoever passed it in or read it out.
         */
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }

        public static class DataBean {
            /**
             * Each element is an AreasBean; the list may be null, empty or contain null elements,
             * since nothing here checks it.
             */
            private List<AreasBean> areas;
            private String createDate;
            /**
             * createDateUnix and updateDateUnix are primitive longs, so missing values read as 0,
             * while their String companions createDate and updateDate read as null; nothing keeps
             * each pair consistent.
             */
            private long createDateUnix;
            private Object deleteFlag;
            private Object favoritesFlag;
            private int favoritesType;
            /**
             * fileId is a primitive int here but Object in the subject-favorites bean, so an
             * absent value reads as 0.
             */
            private int fileId;
            private int id;
            private Object level;
            private Object practiceType;
            /**
             * questionId and questionName are Object, so their runtime type depends on whatever
             * was assigned; check it before casting.
             */
            private Object questionId;
            private Object questionName;
            private int sort;
            private Object trueAnswerId;
            private String updateDate;
            private long updateDateUnix;
            private String url;
            private String wordCh;
            private String wordDesc;
            private String wordEn;
            private String wordText;
            private int wordType;

            public String getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }
            public Object getQuestionId() {
                return questionId;
            }
            public void setQuestionId(Object questionId) {
                this.questionId = questionId;
            }
            public Object getLevel() {
                return level;
            }
            public void setLevel(Object level) {
                this.level = level;
            }
            public long getUpdateDateUnix() {
                return updateDateUnix;
            }
            public void setUpdateDateUnix(long updateDateUnix) {
                this.updateDateUnix = updateDateUnix;
            }

            public String getWordText() {
                return wordText;
            }
            public void setWordText(String wordText) {
                this.wordText = wordText;
            }
            public long getCreateDateUnix() {
                return createDateUnix;
            }
            public void setCreateDateUnix(long createDateUnix) {
                this.createDateUnix = createDateUnix;
            }
            public int getSort() {
                return sort;
            }
            public void setSort(int sort) {
                this.sort = sort;
            }
            public Object getQuestionName() {
                return questionName;
            }
            public void setQuestionName(Object questionName) {
                this.questionName = questionName;
            }
            public String getWordCh() {
                return wordCh;
            }
            public void setWordCh(String wordCh) {
                this.wordCh = wordCh;
            }
            public Object getPracticeType() {
                return practiceType;
            }
            public void setPracticeType(Object practiceType) {
                this.practiceType = practiceType;
            }
            public String getUrl() {
                return url;
            }
            public void setUrl(String url) {
                this.url = url;
            }
            public Object getDeleteFlag() {
                return deleteFlag;
            }
            public void setDeleteFlag(Object deleteFlag) {
                this.deleteFlag = deleteFlag;
            }
            public String getWordEn() {
                return wordEn;
            }
            public void setWordEn(String wordEn) {
                this.wordEn = wordEn;
            }
            public String getWordDesc() {
                return wordDesc;
            }
            public void setWordDesc(String wordDesc) {
                this.wordDesc = wordDesc;
            }
            public int getWordType() {
                return wordType;
            }
            public void setWordType(int wordType) {
                this.wordType = wordType;
            }
            public int getFavoritesType() {
                return favoritesType;
            }
            public void setFavoritesType(int favoritesType) {
                this.favoritesType = favoritesType;
            }
            public int getId() {
                return id;
            }
            public void setId(int id) {
                this.id = id;
            }
            public Object getTrueAnswerId() {
                return trueAnswerId;
            }
            public void setTrueAnswerId(Object trueAnswerId) {
                this.trueAnswerId = trueAnswerId;
            }
            public Object getFavoritesFlag() {
                return favoritesFlag;
            }
            public void setFavoritesFlag(Object favoritesFlag) {
                this.favoritesFlag = favoritesFlag;
            }
            public int getFileId() {
                return fileId;
            }
            public void setFileId(int fileId) {
                this.fileId = fileId;
            }
            public String getCreateDate() {
                return createDate;
            }
            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
            /**
             * Returns the stored list itself, not a copy; null until setAreas is called.
             */
            public List<AreasBean> getAreas() {
                return areas;
            }
            public void setAreas(List<AreasBean> areas) {
                this.areas = areas;
            }
            /**
             * A plain pair of ints with no rule linking them: start may exceed end, and both
             * default to 0, so an entry whose values were never set reads as start 0 and end 0.
             */
            public static class AreasBean {
                private int end;
                private int start;

                public int getStart() {
                    return start;
                }

                public void setStart(int start) {
                    this.start = start;
                }

                public int getEnd() {
                    return end;
                }

                public void setEnd(int end) {
                    this.end = end;
                }
            }


        }
    }
}
