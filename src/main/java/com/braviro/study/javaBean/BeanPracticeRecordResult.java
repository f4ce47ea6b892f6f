/*
 * Models a practice result: a float rate plus a list of per-item records with sort, choice and
 * trueFlag ints.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanPracticeRecordResult {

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
         * A float rate whose scale, fraction or percent, is not fixed here; a float keeps only
         * about seven significant digits.
         */
        private float rate;
        private List<RecordDtoListBean> recordDtoList;

        public float getRate() {
            return rate;
        }

        public List<RecordDtoListBean> getRecordDtoList() {
            return recordDtoList;
        }

        public static class RecordDtoListBean {

            /**
             * chooseAnswer and relativeId are plain ints that read 0 when unset.
             */
            private int chooseAnswer;
            private int relativeId;
            /**
             * sort is carried as given, and the list is not reordered by it here.
             */
            private int sort;
            private int trueFlag;

            public int getChooseAnswer() {
                return chooseAnswer;
            }

            public int getRelativeId() {
                return relativeId;
            }

            public int getSort() {
                return sort;
            }

            public int getTrueFlag() {
                return trueFlag;
            }
        }
    }
}
