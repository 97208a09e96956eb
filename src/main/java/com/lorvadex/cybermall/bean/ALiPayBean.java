package com.lorvadex.cybermall.bean;

/** Reply of payOrderUrl / payProjectUrl with payType aliPay: data is the pay-order string, showMsg the paySerialNo. */
public class ALiPayBean {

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
