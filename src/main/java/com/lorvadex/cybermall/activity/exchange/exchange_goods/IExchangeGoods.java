package com.lorvadex.cybermall.activity.exchange.exchange_goods;

import com.lorvadex.cybermall.bean.PickCardGoodsDetailBean;

import java.util.List;

/**
 * View side of the goods exchange screen. hideAllLayout always comes before the detail or card
 * error calls; showNetError, for a failed request, takes the loading view's place itself.
 */
public interface IExchangeGoods {
    void hideAllLayout();

    void showGoodsDetail(String goodsName, String goodsSpec, int goodsCount);

    void showBanner(List<PickCardGoodsDetailBean.DataBean.PAttachGoodsSLImgListBean> bannerImgUrl);

    void showGoodsDetailImg(ExchangeGoodsDetailAdapter adapter);

    void setCardError();

    void showNetError();
}
