/*
 * Holds a practice test response: a status and a data object with a count and a list of practice
 * items. Each item gives a chosen answer id, a list of options and a word record. The word record
 * holds area ranges, a favourites flag, texts and a list of text urls. Only an option's flag and a
 * word's favourites flag have setters, so these are the two values the client can change after the
 * response is read.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanTestList {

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
         * count is kept as it arrives and is not checked against the size of practiceDtos.
         */
        private int count;
        private List<PracticeDtosBean> practiceDtos;

        public int getCount() {
            return count;
        }

        public List<PracticeDtosBean> getPracticeDtos() {
            return practiceDtos;
        }

        public static class PracticeDtosBean {

            /**
             * An int, so it reads 0 when never assigned.
             */
            private int chooseAnswerId;
            private List<PracticesBean> practices;
            private WordBean word;

            public int getChooseAnswerId() {
                return chooseAnswerId;
            }

            public List<PracticesBean> getPractices() {
                return practices;
            }

            public WordBean getWord() {
                return word;
            }

            public static class PracticesBean {

                /**
                 * A boolean with isFlag and setFlag, so it defaults to false and can be toggled in
                 * memory without touching any other option in the list.
                 */
                private boolean flag;
                private int id;
                private String orderNum;
                private int relativeId;
                private String text;
                /**
                 * trueFlag is an int, not a boolean, while flag above is a boolean.
                 */
                private int trueFlag;

                public boolean isFlag() {
                    return flag;
                }

                public void setFlag(boolean flag) {
                    this.flag = flag;
                }

                public int getId() {
                    return id;
                }

                public String getOrderNum() {
                    return orderNum;
                }

                public int getRelativeId() {
                    return relativeId;
                }

                public String getText() {
                    return text;
                }

                public int getTrueFlag() {
                    return trueFlag;
                }
            }

            public static class WordBean {

                private List<AreasBean> areas;
                /**
                 * Has a setter, so a favourite toggle can update the word object directly.
                 */
                private int favoritesFlag;
                private int id;
                private String url;
                private String wordCh;
                private String wordEn;
                private String wordText;
                /**
                 * wordTextUrl is a list of strings, separate from the single url field.
                 */
                private List<String> wordTextUrl;

                public List<AreasBean> getAreas() {
                    return areas;
                }

                public int getFavoritesFlag() {
                    return favoritesFlag;
                }

                public void setFavoritesFlag(int favoritesFlag) {
                    this.favoritesFlag = favoritesFlag;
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

                public String getWordEn() {
                    return wordEn;
                }

                public String getWordText() {
                    return wordText;
                }

                public List<String> getWordTextUrl() {
                    return wordTextUrl;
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
}
