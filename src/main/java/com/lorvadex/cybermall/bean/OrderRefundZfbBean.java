package com.lorvadex.cybermall.bean;

/** Reply of refundOrderUrl for an order paid by Alipay: showMsg is "paySerialNo,outRefundNo". */
public class OrderRefundZfbBean {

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
