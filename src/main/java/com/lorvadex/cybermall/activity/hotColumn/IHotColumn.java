/*
 * Callbacks the hot-column presenter uses for banner, layout states, refresh end, adapter and cart
 * count.
 */
package com.lorvadex.cybermall.activity.hotColumn;

public interface IHotColumn {

    void showPromPic(String PromListUrl, String PromTitle);

    void hideAllLayout();

    void showEmptyLayout();

    void setRefreshFinish();

    void setAdapter(HotColumnGoodAdapter adapter);

    void setShopNum();
}
