/*
 * Groups an int code and two message strings, msg and showMsg, around one nested DataBean record.
 * That record holds ids, a status string, two long timestamps, a double amount, a double price, an
 * int quantity and an int serialNum. All values are plain stored fields with no validation or
 * derivation, so an unset field reads as 0, 0.0 or null.
 */
package com.lorvadex.cybermall.bean;

public class TakeProjBetBean {

    private int code;
    /**
     * Uses the nested DataBean below, not com.lorvadex.cybermall.bean.DataBean. It is null until
     * set.
     */
    private DataBean data;
    private String msg;
    private String showMsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Holds values only: none of its methods compute, compare or validate anything.
     */
    public static class DataBean {

        private String custId;
        /**
         * modDate and projBetDate are independent longs. Nothing orders them or updates modDate
         * when another field changes.
         */
        private long modDate;
        /**
         * projBetAmt is not computed from projBetPrice and projBetQuantity. Setting the price to
         * 2.5 and the quantity to 4 leaves projBetAmt at 0.0 until it is set itself.
         */
        private double projBetAmt;
        private long projBetDate;
        private String projBetId;
        private double projBetPrice;
        private int projBetQuantity;
        private String projBetStat;
        private String projId;
        /**
         * An int stored as given, with no uniqueness or sequence enforced.
         */
        private int serialNum;

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        public long getModDate() {
            return modDate;
        }

        public void setModDate(long modDate) {
            this.modDate = modDate;
        }

        public double getProjBetAmt() {
            return projBetAmt;
        }

        public void setProjBetAmt(double projBetAmt) {
            this.projBetAmt = projBetAmt;
        }

        public long getProjBetDate() {
            return projBetDate;
        }

        public void setProjBetDate(long projBetDate) {
            this.projBetDate = projBetDate;
        }

        public String getProjBetId() {
            return projBetId;
        }

        public void setProjBetId(String projBetId) {
            this.projBetId = projBetId;
        }

        public double getProjBetPrice() {
            return projBetPrice;
        }

        public void setProjBetPrice(double projBetPrice) {
            this.projBetPrice = projBetPrice;
        }

        public int getProjBetQuantity() {
            return projBetQuantity;
        }

        public void setProjBetQuantity(int projBetQuantity) {
            this.projBetQuantity = projBetQuantity;
        }

        public String getProjBetStat() {
            return projBetStat;
        }

        public void setProjBetStat(String projBetStat) {
            this.projBetStat = projBetStat;
        }

        public String getProjId() {
            return projId;
        }

        public void setProjId(String projId) {
            this.projId = projId;
        }

        public int getSerialNum() {
            return serialNum;
        }

        public void setSerialNum(int serialNum) {
            this.serialNum = serialNum;
        }
    }
}
