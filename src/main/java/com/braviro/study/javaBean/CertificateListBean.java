/*
 * Holds a certificate-list response: an int code and a msg string wrap a DataBean with Total, Size
 * and a Rows list of RowsBean entries, one per certificate. Unlike the other beans in this
 * package, the fields start with capital letters while the accessors use the usual get/set form.
 * As a result, a mapper that reads fields directly sees Total, Size, Rows and so on, while one
 * driven by JavaBeans accessors sees total, size, rows. Nothing is computed or checked.
 */
package com.braviro.study.javaBean;

import java.util.List;

public class CertificateListBean {

    /**
     * code is an int here, unlike the String code of the favorites beans, so a missing value reads
     * as 0.
     */
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Total and Size are independent ints; nothing ties either to the length of Rows, which
         * stays null until set.
         */
        private int Total;
        private int Size;
        private List<RowsBean> Rows;

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            // No this prefix is needed because the parameter total differs in case from the field
            // Total.
            Total = total;
        }

        public int getSize() {
            return Size;
        }

        public void setSize(int size) {
            Size = size;
        }

        public List<RowsBean> getRows() {
            return Rows;
        }

        public void setRows(List<RowsBean> rows) {
            Rows = rows;
        }

        public static class RowsBean {

            private int CertificateNumber;
            private String CertificateTime;
            private String CreateTime;
            /**
             * Id is a String while CertificateNumber and TrainingPlanID are ints, so an unset Id
             * reads null but the numbers read 0.
             */
            private String Id;
            private int TrainingPlanID;
            private String TrainingPlanName;
            private String Url;

            public String getTrainingPlanName() {
                return TrainingPlanName;
            }

            public void setTrainingPlanName(String trainingPlanName) {
                TrainingPlanName = trainingPlanName;
            }

            public int getTrainingPlanID() {
                return TrainingPlanID;
            }

            public void setTrainingPlanID(int trainingPlanID) {
                TrainingPlanID = trainingPlanID;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public int getCertificateNumber() {
                return CertificateNumber;
            }

            public void setCertificateNumber(int certificateNumber) {
                CertificateNumber = certificateNumber;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            public String getCertificateTime() {
                return CertificateTime;
            }

            public void setCertificateTime(String certificateTime) {
                CertificateTime = certificateTime;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }
        }
    }
}
