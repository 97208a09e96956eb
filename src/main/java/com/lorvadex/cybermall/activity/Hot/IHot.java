/*
 * Calls HotPresenter makes on its screen to show data and state.
 */
package com.lorvadex.cybermall.activity.Hot;

public interface IHot {
    void setAdapter(HotGoodAdapter adapter);

    void setShopNum();

    void showEmptyLayout();

    void hideAllLayout();

    void setRefreshFinish();

    void showLayout(String hotItemListUrl, String hotItemName);
}
