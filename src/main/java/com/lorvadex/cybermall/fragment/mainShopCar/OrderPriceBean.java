package com.lorvadex.cybermall.fragment.mainShopCar;

/** One line of orderJson sent to orderPriceUrl and placeOrderUrl. */
public class OrderPriceBean {

    private String cmdtSku;
    private int count;
    private String storeCode;

    public void setCmdtSku(String cmdtSku) {
        this.cmdtSku = cmdtSku;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
