/*
 * Holds the server's answer to placing an order: a status code, a message for display, and the new
 * order's id, number and amount, all read through getters only.
 */
package com.lorvadex.cybermall.bean;

/** Reply of placeOrderUrl: the new order. */
public class SubmitOrderBean {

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
     * The order payload; orderAmt is a double, so amounts carry floating-point rounding.
     */
    public static class DataBean {

        private String orderId;
        private String orderNo;
        private double orderAmt;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public double getOrderAmt() {
            return orderAmt;
        }
    }
}
