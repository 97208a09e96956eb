/*
 * Groups the cart lines of one store, kept as GoodsDB records, with the totals priced for them and
 * a manage flag. Every field has a setter, so an instance can be built from local records and its
 * totals overwritten later. The five total fields match GetOrderPriceBean.DataBean by name and
 * type.
 */
package com.lorvadex.cybermall.bean;

import com.lorvadex.cybermall.db.GoodsDB;

import java.util.List;

/** The cart lines of one store, with their price. */
public class ShoppingCarItemBean {

    private String storeCode;
    private String storeName;
    /**
     * The list is stored and returned by reference, so changes made through another reference show
     * here too.
     */
    private List<GoodsDB> goodsDBList;
    /**
     * Starts false; this class only stores the flag and never reads it.
     */
    private boolean manage;
    private int goodsNum;
    private int goodsTotolCount;
    private double goodsTotolAmount;
    private double discountAmount;
    /**
     * The totals are never recomputed from goodsDBList, so they keep their last set values until a
     * setter changes them.
     */
    private double payAmount;

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<GoodsDB> getGoodsDBList() {
        return goodsDBList;
    }

    public void setGoodsDBList(List<GoodsDB> goodsDBList) {
        this.goodsDBList = goodsDBList;
    }

    public boolean isManage() {
        return manage;
    }

    public void setManage(boolean manage) {
        this.manage = manage;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsTotolCount() {
        return goodsTotolCount;
    }

    public void setGoodsTotolCount(int goodsTotolCount) {
        this.goodsTotolCount = goodsTotolCount;
    }

    public double getGoodsTotolAmount() {
        return goodsTotolAmount;
    }

    public void setGoodsTotolAmount(double goodsTotolAmount) {
        this.goodsTotolAmount = goodsTotolAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
