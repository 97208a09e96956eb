package com.lorvadex.cybermall.bean;

/** Reply of cancelOrderUrl and publishUrl. */
public class CancelOderBean {

    private int code;

    public int getCode() {
        return code;
    }
}
