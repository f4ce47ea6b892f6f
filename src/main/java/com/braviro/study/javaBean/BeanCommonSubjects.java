/*
 * Models a subject list reply: a status, a message and a wrapper whose data list holds DataBean
 * entries. Unlike most beans here, the entries can be changed after they are read.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommonSubjects {

    private int status;
    private String message;
    private DataBeanX data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * id, isChoice and name have both getters and setters, while sort and type have setters
         * only, so within this class they can be written but not read back.
         */
        public static class DataBean {

            private int id;
            private boolean isChoice;
            private String name;
            private int sort;
            private int type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean getIsChoice() {
                return isChoice;
            }

            /**
             * Changes only the isChoice flag and leaves the other fields of the entry untouched.
             */
            public void setIsChoice(boolean isChoice) {
                this.isChoice = isChoice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
