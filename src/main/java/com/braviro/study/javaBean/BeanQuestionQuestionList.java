/*
 * Holds a response with an int status, a message and a data object carrying two lists of entries.
 * Each entry gives an id, a name, a pay flag and two counts. Only getters exist, so nothing in
 * this code assigns the fields.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanQuestionQuestionList {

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
         * Both this list and the one below use the same entry type, so code that reads entries
         * works the same on either list. Either list is null when it was never assigned.
         */
        private List<UnCompleteListBean> completeList;
        private List<UnCompleteListBean> unCompleteList;

        public List<UnCompleteListBean> getCompleteList() {
            return completeList;
        }

        public List<UnCompleteListBean> getUnCompleteList() {
            return unCompleteList;
        }

        public static class UnCompleteListBean {

            private int id;
            private String name;
            private int payFlag;
            private int studyCount;
            private int totalCount;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getPayFlag() {
                return payFlag;
            }

            public int getStudyCount() {
                return studyCount;
            }

            public int getTotalCount() {
                return totalCount;
            }
        }
    }
}
