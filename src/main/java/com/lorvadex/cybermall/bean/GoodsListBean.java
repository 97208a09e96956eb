/*
 * Holds one parsed page of goods: code, then data with items of the shared GoodsItemBean type.
 * HomeItemBean and PromotionGoodsBean use the same item type.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of goodsListUrl: one page of goods. */
public class GoodsListBean {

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
