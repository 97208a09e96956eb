/*
 * Holds the parsed registration reply: a status code and a message for the user.
 */
package com.lorvadex.cybermall.bean;

/** Reply of registCount. */
public class RegisterBean {

    private int code;
    private String showMsg;

    public int getCode() {
        return code;
    }

    public String getShowMsg() {
        return showMsg;
    }
}
