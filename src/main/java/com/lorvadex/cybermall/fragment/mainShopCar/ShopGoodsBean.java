package com.lorvadex.cybermall.fragment.mainShopCar;

/** One line of orderJson sent to queryShopCartInfoUrl. */
public class ShopGoodsBean {

    private String cmdtSku;
    private String storeCode;

    public void setCmdtSku(String cmdtSku) {
        this.cmdtSku = cmdtSku;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }
}
