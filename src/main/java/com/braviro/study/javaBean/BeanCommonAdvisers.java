/*
 * Models a list reply: a status, a message and a wrapper whose data list holds entries with an id,
 * counts, issue content and answer, a creation date string and a show flag.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class BeanCommonAdvisers {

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

        public static class DataBean {

            private int chooseCount;
            private String createDate;
            /**
             * fromUserId is a String while id is an int, so the two ids need different handling.
             */
            private String fromUserId;
            private int id;
            private String issueAnswer;
            private String issueContent;
            /**
             * showFlag and chooseCount are plain ints, and no range is enforced here.
             */
            private int showFlag;

            public int getChooseCount() {
                return chooseCount;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public int getId() {
                return id;
            }

            public String getIssueAnswer() {
                return issueAnswer;
            }

            public String getIssueContent() {
                return issueContent;
            }

            public int getShowFlag() {
                return showFlag;
            }
        }
    }
}
