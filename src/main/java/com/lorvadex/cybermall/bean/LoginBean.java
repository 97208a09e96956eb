/*
 * Holds the parsed login reply: a code, a message for the user and the session token, which stays
 * null when none was sent.
 */
package com.lorvadex.cybermall.bean;

/** Reply of login. */
public class LoginBean {

    private int code;
    private String showMsg;
    private String token;

    public int getCode() {
        return code;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public String getToken() {
        return token;
    }
}
