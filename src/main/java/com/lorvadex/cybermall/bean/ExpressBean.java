/*
 * Holds two independent strings, expressNum and expressNo, with plain accessors. Nothing relates
 * them, and each is null until set.
 */
package com.lorvadex.cybermall.bean;

public class ExpressBean {
    private String expressNum;
    private String expressNo;

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }
}
