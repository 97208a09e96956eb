package com.lorvadex.cybermall.bean;

/** Reply of convertPickCardUrl for a goods-pack card. */
public class ConvertPickCardBean {

    private int code;
    private String showMsg;

    public int getCode() {
        return code;
    }

    public String getShowMsg() {
        return showMsg;
    }
}
