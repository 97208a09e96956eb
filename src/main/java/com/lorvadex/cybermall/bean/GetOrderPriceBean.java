/*
 * Holds the parsed price reply for selected cart lines: a code, a showMsg for the user and the
 * priced totals in data. The five totals match the count and amount fields of ShoppingCarItemBean
 * by name and type, so they can be copied across one for one.
 */
package com.lorvadex.cybermall.bean;

/** Reply of orderPriceUrl: the price of the chosen lines of one store. */
public class GetOrderPriceBean {

    private int code;
    private String showMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getShowMsg() {
        return showMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int goodsNum;
        private int goodsTotolCount;
        private double goodsTotolAmount;
        private double discountAmount;
        private double payAmount;

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsTotolCount() {
            return goodsTotolCount;
        }

        public double getGoodsTotolAmount() {
            return goodsTotolAmount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getPayAmount() {
            return payAmount;
        }
    }
}
