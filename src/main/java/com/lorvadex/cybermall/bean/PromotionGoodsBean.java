/*
 * Holds one parsed page of a promotion's goods as shared GoodsItemBean entries, together with the
 * pageSize the reply reports.
 */
package com.lorvadex.cybermall.bean;

import java.util.List;

/** Reply of promotionGoodsUrl: one page of the goods of a promotion. */
public class PromotionGoodsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Reads 0 when absent, so a last-page check that compares items.size() against it must
         * guard that case.
         */
        private int pageSize;
        private List<GoodsItemBean> items;

        public int getPageSize() {
            return pageSize;
        }

        public List<GoodsItemBean> getItems() {
            return items;
        }
    }
}
