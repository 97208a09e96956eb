/*
 * Lets ShopPresenter pass its built ShopChooseAdapter to the shop screen for display.
 */
package com.lorvadex.cybermall.activity.shop;

public interface IShop {
    void showShopAdapter(ShopChooseAdapter adapter);
}
