/*
 * Holds the parsed goods-pack list: a code and a flat list of packs, each with its id, name and
 * url. Unlike the paged replies, data is the list itself, with no items wrapper.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of listGoodsPackUrl and getGoodsPackUrl: goods packs. */
public class ExchangeGoodsListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String goodsPackId;
        private String goodsPackName;
        private String goodsPackUrl;

        public String getGoodsPackId() {
            return goodsPackId;
        }

        public String getGoodsPackName() {
            return goodsPackName;
        }

        public String getGoodsPackUrl() {
            return goodsPackUrl;
        }
    }
}
