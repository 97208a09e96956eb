/*
 * Callbacks through which ExchangePresenter shows either a gift-pack adapter or an empty state.
 */
package com.lorvadex.cybermall.activity.exchange.exchange;

public interface IExchange {

    void showExchangeGoodsList(ExchangeAdapter adapter);

    void showEmptyLayout();
}
