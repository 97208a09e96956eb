package com.lorvadex.cybermall.bean;

/** Reply of userCountUrl: data is the number of the customer's comments on an order line. */
public class OrderGoodsDiscussBean {

    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
