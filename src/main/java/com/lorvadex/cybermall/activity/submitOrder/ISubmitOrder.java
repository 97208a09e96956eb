/*
 * Declares the screen callbacks that SubmitOrderActivity implements: showing a shop, up to four
 * goods, the price, the fulfilment mode and customer details, and opening the login or payment
 * screens.
 */
package com.lorvadex.cybermall.activity.submitOrder;

import android.os.Bundle;

import com.lorvadex.cybermall.bean.GetShopBean;
import com.lorvadex.cybermall.db.GoodsDB;

import java.util.List;

public interface ISubmitOrder {
    void showShop(GetShopBean.DataBean dataBean);
    void showGoods(List<GoodsDB> goodsDBList, int goodsTotolCount, int goodsLength);
    void showOrderPrice(String goodsTotolAmount);
    void goToLogin();
    void goToOrderPay(Bundle bundle);
    void showGetTime(boolean isPeiSong);
    void showAddress(String adress);
    void showNews(String custName,String custPhone,String adress);
}
