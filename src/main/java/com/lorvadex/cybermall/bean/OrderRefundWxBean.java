/*
 * Holds the parsed refund reply for a WeChat-paid order: a code, a showMsg and a data object with
 * three identifiers.
 */
package com.lorvadex.cybermall.bean;

/** Reply of refundOrderUrl for an order paid by WeChat. */
public class OrderRefundWxBean {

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

    public static class DataBean {

        /**
         * The snake_case fields keep the reply's own key names, and their getters keep the
         * underscore, so call getRefund_id and getOut_refund_no as spelled.
         */
        private String refund_id;
        private String out_refund_no;
        private String paySerialNo;

        public String getRefund_id() {
            return refund_id;
        }

        public String getOut_refund_no() {
            return out_refund_no;
        }

        public String getPaySerialNo() {
            return paySerialNo;
        }
    }
}
