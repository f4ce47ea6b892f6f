/*
 * Models a favorites-list response with the same three-layer envelope as the practice-record bean:
 * code, message and status wrap a DataBeanX whose list holds DataBean favorites entries. Each
 * class only stores what its setters receive and returns it unchanged, with no validation, copying
 * or computation. Most record fields are declared Object, so an assigned value keeps its own
 * runtime type. The fields id, questionId, sort, favoritesType and wordType are primitive ints and
 * read 0 when never set.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanSubjectWordFavoritesList {

    private String code;
    private DataBeanX data;
    private String message;
    /**
     * A primitive int, so an absent status and a status of 0 look the same to callers.
     */
    private int status;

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

    public static class DataBeanX {
        /**
         * Starts null; getData returns this exact list rather than a copy, so callers that add or
         * remove entries change the bean's contents.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * The date fields here, both the plain and the Unix-named ones, are typed Object, so a
             * caller cannot rely on them being a String or a number; casting without an instanceof
             * check can throw ClassCastException.
             */
            private Object createDate;
            private Object createDateUnix;
            private Object deleteFlag;
            private Object favoritesFlag;
            private int favoritesType;
            private Object fileId;
            /**
             * id is a primitive, so a record whose id was never set reports 0 rather than null.
             */
            private int id;
            private Object level;
            private Object practiceType;
            /**
             * questionId is an int here, whereas the word-favorites DataBean declares the same
             * name as Object, so moving values between the two beans needs a conversion.
             */
            private int questionId;
            private String questionName;
            /**
             * sort is an int here, unlike the Object-typed sort in the practice-record bean, so an
             * unset sort reads 0.
             */
            private int sort;
            private Object trueAnswerId;
            private Object updateDate;
            private Object updateDateUnix;
            private Object url;
            /**
             * wordCh and wordDesc are Object here while wordEn and wordText are String, so only
             * the latter two can be used as text without a cast or toString call.
             */
            private Object wordCh;
            private Object wordDesc;
            private String wordEn;
            private String wordText;
            private int wordType;
            /**
             * The wildcard element type means setAreas accepts a list of any element type and
             * getAreas yields elements only as Object; the word-favorites bean declares the same
             * field as a typed AreasBean list.
             */
            private List<?> areas;


            public Object getUpdateDate() {
                return updateDate;
            }

            public void setUpdateDate(Object updateDate) {
                this.updateDate = updateDate;
            }

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public Object getLevel() {
                return level;
            }

            public void setLevel(Object level) {
                this.level = level;
            }

            public Object getUpdateDateUnix() {
                return updateDateUnix;
            }

            public void setUpdateDateUnix(Object updateDateUnix) {
                this.updateDateUnix = updateDateUnix;
            }


            public String getWordText() {
                return wordText;
            }

            public void setWordText(String wordText) {
                this.wordText = wordText;
            }


            public Object getCreateDateUnix() {
                return createDateUnix;
            }

            public void setCreateDateUnix(Object createDateUnix) {
                this.createDateUnix = createDateUnix;
            }


            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }


            public Object getWordCh() {
                return wordCh;
            }

            public void setWordCh(Object wordCh) {
                this.wordCh = wordCh;
            }


            public Object getPracticeType() {
                return practiceType;
            }

            public void setPracticeType(Object practiceType) {
                this.practiceType = practiceType;
            }


            public Object getUrl() {
                return url;
            }

            public void setUrl(Object url) {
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


            public Object getWordDesc() {
                return wordDesc;
            }

            public void setWordDesc(Object wordDesc) {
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

            public Object getFileId() {
                return fileId;
            }

            public void setFileId(Object fileId) {
                this.fileId = fileId;
            }

            public Object getCreateDate() {
                return createDate;
            }

            public void setCreateDate(Object createDate) {
                this.createDate = createDate;
            }


            /**
             * Returns the stored list itself, null until setAreas is called, and shared with
             * whoever set it.
             */
            public List<?> getAreas() {
                return areas;
            }

            public void setAreas(List<?> areas) {
                this.areas = areas;
            }


        }
    }

}
