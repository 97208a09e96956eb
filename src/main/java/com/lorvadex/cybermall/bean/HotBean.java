package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of queryHotUrl: one page of the goods of a hot item. */
public class HotBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<GoodsItemBean> items;

        public List<GoodsItemBean> getItems() {
            return items;
        }
    }
}
