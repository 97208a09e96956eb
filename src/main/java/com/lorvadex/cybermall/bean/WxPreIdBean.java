/*
 * Holds a payment reply: a status code, a display message and a payload of parameters for starting
 * the WeChat payment, all read through getters only.
 */
package com.lorvadex.cybermall.bean;

/** Reply of payOrderUrl / payProjectUrl with payType wxPay: the WeChat prepay order. */
public class WxPreIdBean {

    private int code;
    private String showMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every payload value is a String, timestamp included, and the getters keep the fields'
     * snake_case names, such as getMch_id and getPrepay_id.
     */
    public static class DataBean {

        private String paySerialNo;
        private String appid;
        private String mch_id;
        private String prepay_id;
        private String nonce_str;
        private String timestamp;
        private String sign;

        public String getPaySerialNo() {
            return paySerialNo;
        }

        public String getAppid() {
            return appid;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
