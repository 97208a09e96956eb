package com.lorvadex.cybermall.bean;

/** Reply of getCmdtStoreBalUrl: data is the stock of the goods. */
public class GetCmdtStoreBalBean {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
