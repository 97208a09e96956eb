/*
 * Holds the parsed refund query reply: only a code and a message to show.
 */
package com.lorvadex.cybermall.bean;

/** Reply of queryrefundOrderUrl. */
public class OrderRefundResultBean {

    private int code;
    private String showMsg;

    public int getCode() {
        return code;
    }

    public String getShowMsg() {
        return showMsg;
    }
}
