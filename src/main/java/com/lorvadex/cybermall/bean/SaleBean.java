/*
 * Holds one img string; package-private, so same-package code can bypass accessors.
 */
package com.lorvadex.cybermall.bean;

public class SaleBean {
    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
