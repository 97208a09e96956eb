/*
 * Callbacks the pick-card presenter uses to fill the screen: goods rows, show-all visibility and
 * state, saved address, title and the redeem result.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_get;

public interface IExchangeGoodsGet {
    void showPackGoods(PackGoodsAdapter adapter);

    void setShowAllIsVisble(int visible);

    void setIsShowAll(boolean isShowAll);

    void showNews(String custName, String phone, String address);

    void getPackSuccess();

    void getPackFailer(String msg);

    void showTiTle(String goodsPackName);
}
