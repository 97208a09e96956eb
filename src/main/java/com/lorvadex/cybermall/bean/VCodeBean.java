/*
 * Carries a status code and a display message, read through getters only.
 */
package com.lorvadex.cybermall.bean;

/** Reply of getSmsVCode. */
public class VCodeBean {

    private int code;
    private String showMsg;

    public int getCode() {
        return code;
    }

    public String getShowMsg() {
        return showMsg;
    }
}
