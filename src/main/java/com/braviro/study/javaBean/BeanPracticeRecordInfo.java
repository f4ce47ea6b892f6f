/*
 * Models a practice record: a DataBean with a list of PracticesBean choices and a single WordBean,
 * all read-only through getters.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanPracticeRecordInfo {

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

        private List<PracticesBean> practices;
        /**
         * A single object, null until filled, unlike practices, which is a list.
         */
        private WordBean word;

        public List<PracticesBean> getPractices() {
            return practices;
        }

        public WordBean getWord() {
            return word;
        }

        public static class PracticesBean {

            private int id;
            /**
             * orderNum is a String, not an int, so sorting by it is lexicographic: "10" comes
             * before "9".
             */
            private String orderNum;
            private String text;
            /**
             * trueFlag is an int, not a boolean, and this class gives no meaning to its values.
             */
            private int trueFlag;

            public int getId() {
                return id;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public String getText() {
                return text;
            }

            public int getTrueFlag() {
                return trueFlag;
            }
        }

        public static class WordBean {

            /**
             * An int flag that reads 0 when unset.
             */
            private int favoritesFlag;
            private String wordEn;
            private String wordText;

            public int getFavoritesFlag() {
                return favoritesFlag;
            }

            public String getWordEn() {
                return wordEn;
            }

            public String getWordText() {
                return wordText;
            }
        }
    }
}
