package com.lorvadex.cybermall.activity.exchange.exchange_mine;

import com.lorvadex.cybermall.bean.GetPickConvertInfoBean;

import java.util.List;

/**
 * View side of the exchange list. Each response, or failed request, calls exactly one of these methods.
 */
public interface IExchangeMine {
    void showMineExchange(List<GetPickConvertInfoBean.DataBean> data);

    void showEmptyLayout();

    void showNetError();
}
