package com.lorvadex.cybermall.bean;

/** Reply of selectSingleSkuInfoUrl: one goods of one store. */
public class SkuGoodsBean {

    private int code;
    private GoodsItemBean data;

    public int getCode() {
        return code;
    }

    public GoodsItemBean getData() {
        return data;
    }
}
