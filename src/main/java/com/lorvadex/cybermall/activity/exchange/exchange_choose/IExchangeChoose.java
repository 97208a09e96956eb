/*
 * View callbacks the presenter uses to report a pack list, an empty result, a card error or a
 * network failure.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_choose;

import com.lorvadex.cybermall.activity.exchange.exchange.ExchangeAdapter;

public interface IExchangeChoose {

    void showExchangeGoodsList(ExchangeAdapter adapter);


    void showErrorLayout();

    void showEmptyLayout();

    void showNetError();
}
