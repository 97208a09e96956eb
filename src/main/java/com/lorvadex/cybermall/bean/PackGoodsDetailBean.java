/*
 * Holds the parsed goods of a pack as a flat list of names and balances. goodsBal is an int, so an
 * absent balance reads as 0, the same as an empty one.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of getPackGoodsDetailUrl: the goods in a pack. */
public class PackGoodsDetailBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goodsName;
        private int goodsBal;

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsBal() {
            return goodsBal;
        }
    }
}
