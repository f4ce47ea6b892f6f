/*
 * Holds a word list response: a status and a data object with a config id, a count, a show flag
 * and a list of words. Each word carries an id, several text fields, a url, area ranges and two
 * flags. Only the two flags have setters, so those are what the client can change in memory.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanWordList {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * configId is a String, not an int.
         */
        private String configId;
        /**
         * count and showFlag are boxed Integers, so an absent value stays null. Unboxing it, as in
         * int n = getCount(), throws NullPointerException.
         */
        private Integer count;
        private Integer showFlag;
        private List<WordListBean> wordList;

        public String getConfigId() {
            return configId;
        }

        public Integer getCount() {
            return count;
        }

        public Integer getShowFlag() {
            return showFlag;
        }

        public List<WordListBean> getWordList() {
            return wordList;
        }

        public static class WordListBean {

            /**
             * Same start and end pair shape as the areas in BeanTestList, but a separate class.
             */
            private List<AreasBean> areas;
            private int favoritesFlag;
            private boolean flag;
            private int id;
            private String url;
            private String wordCh;
            private String wordDesc;
            private String wordEn;
            private String wordText;

            public List<AreasBean> getAreas() {
                return areas;
            }

            public int getFavoritesFlag() {
                return favoritesFlag;
            }

            public void setFavoritesFlag(int favoritesFlag) {
                this.favoritesFlag = favoritesFlag;
            }

            /**
             * The boolean getter is named getFlag, not isFlag as in BeanTestList, so callers use
             * getFlag().
             */
            public boolean getFlag() {
                return flag;
            }

            public void setFlag(boolean flag) {
                this.flag = flag;
            }

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getWordCh() {
                return wordCh;
            }

            public String getWordDesc() {
                return wordDesc;
            }

            public String getWordEn() {
                return wordEn;
            }

            public String getWordText() {
                return wordText;
            }

            public static class AreasBean {

                private int end;
                private int start;

                public int getEnd() {
                    return end;
                }

                public int getStart() {
                    return start;
                }
            }
        }
    }
}
