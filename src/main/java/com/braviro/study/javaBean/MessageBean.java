/*
 * Holds a status and a message list; each message carries an id, a title, content, a detail type,
 * a link, attached file URLs and a creation time stored as a long. Only the list item class is
 * Serializable, so single messages can go into an Intent extra while the wrapper classes cannot.
 */
package com.braviro.study.javaBean;

import java.io.Serializable;
import java.util.List;

public class MessageBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MessageListBean> messageList;

        public List<MessageListBean> getMessageList() {
            return messageList;
        }

        public static class MessageListBean implements Serializable {

            private long createTimeUnix;
            private int detailType;
            /**
             * May be null or empty when a message has no attachments, and each case needs handling
             * before indexing.
             */
            private List<String> fileUrls;
            private int id;
            private String messContent;
            private String messTitle;
            private String url;

            public long getCreateTimeUnix() {
                return createTimeUnix;
            }

            public int getDetailType() {
                return detailType;
            }

            public List<String> getFileUrls() {
                return fileUrls;
            }

            public int getId() {
                return id;
            }

            public String getMessContent() {
                return messContent;
            }

            public String getMessTitle() {
                return messTitle;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
