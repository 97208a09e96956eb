/*
 * View callbacks that AllOrderPresenter drives for the adapter, loading state, empty layout,
 * status title and login.
 */
package com.lorvadex.cybermall.activity.order;

public interface IAllOrder {


    void showAdapter(OrderAdapter adapter);

    void refreshFinish();

    void showLayoutEmpty();

    void hiddenLayout();

    void showLayoutType(String orderStat);

    void showLoadMoreFinish(boolean finished);

    void startToLogin();
}
