package com.lorvadex.cybermall.bean;

/** Reply of the file-index save request. */
public class SavePicBean {

    private int code;

    public int getCode() {
        return code;
    }
}
