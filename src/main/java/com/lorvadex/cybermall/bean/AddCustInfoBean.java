/*
 * Keeps only the reply's status code.
 */
package com.lorvadex.cybermall.bean;

/** Reply of addCustInfoUrl. */
public class AddCustInfoBean {

    private int code;

    public int getCode() {
        return code;
    }
}
