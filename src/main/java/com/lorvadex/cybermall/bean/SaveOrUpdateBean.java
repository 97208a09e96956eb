/*
 * Holds only the status code of the address save reply.
 */
package com.lorvadex.cybermall.bean;

/** Reply of saveOrUpdateUrl. */
public class SaveOrUpdateBean {

    private int code;

    public int getCode() {
        return code;
    }
}
