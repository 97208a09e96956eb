/*
 * Holds the parsed payment query reply: a code, a message, and data as one plain string that
 * callers interpret themselves.
 */
package com.lorvadex.cybermall.bean;

/** Reply of queryPayOrderUrl / queryPayProjectUrl. */
public class QueryPayOrderBean {

    private int code;
    private String showMsg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public String getData() {
        return data;
    }
}
