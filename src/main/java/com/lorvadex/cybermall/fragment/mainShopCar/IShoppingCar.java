/*
 * Methods an implementer provides to set the delete-all selection flag, goods count, store
 * adapter, and empty or hidden layouts.
 */
package com.lorvadex.cybermall.fragment.mainShopCar;

public interface IShoppingCar {
    void setIsDeleteAllSelete(boolean isDeleteAllSelete);

    void setShopGoodsNum();

    void setShoppingCarGoodsAdapter(ShopStoreAdapter shoppingCarAdapter);

    void showEmptyLayout();

    void hiddenAllLayout();
}
