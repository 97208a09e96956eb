/*
 * Loads the goods details for one pick card from the server and hands them to the view. getBundle
 * stores the card number from the incoming bundle and starts the request at once, so it must run
 * before anything else. Only the first returned item is shown, as its name, spec and count, a
 * banner image list and an adapter over the detail images. A non-zero code or empty data ends in
 * setCardError, while a transport failure or error response ends in showNetError.
 * getExchangeBundle later passes the stored card number on.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_goods;

import android.os.Bundle;

import com.lorvadex.cybermall.bean.PickCardGoodsDetailBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ExchangeGoodsPresenter {
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private final IExchangeGoods iExchangeGoods;
    /**
     * Stays empty until getBundle runs, so calling getExchangeBundle earlier hands on an empty
     * string.
     */
    private String cardNo = "";

    public ExchangeGoodsPresenter(IExchangeGoods iExchangeGoods) {
        this.iExchangeGoods = iExchangeGoods;
    }

    public void getBundle(Bundle bundle) {
        // A missing key gives an empty string, so the request URL then ends in "?pickCardNo=" with
        // no value.
        cardNo = bundle.getString("pickCardNo", "");
        getCardDetail();
    }

    private void getCardDetail() {
        // The card number travels only in the query string; for card "A123" the URL is
        // pickCardDetailOrderUrl + "?pickCardNo=A123".
        String url = MyHttp.pickCardDetailOrderUrl + "?pickCardNo=" + cardNo;

        Map<String, String> params = new HashMap<>();
        params.put("pickCardNo", "cardNo");

        okHttpHelper.get(url, new BaseCallback<PickCardGoodsDetailBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                iExchangeGoods.showNetError();
            }

            @Override
            public void onSuccess(Response response, PickCardGoodsDetailBean bean) {
                // Clears whatever is on screen first, so exactly one of the detail or card-error
                // states is then drawn.
                iExchangeGoods.hideAllLayout();
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        // Only the first element is read; any further items in data are ignored.
                        PickCardGoodsDetailBean.DataBean goodsDetailsBean = bean.getData().get(0);

                        List<PickCardGoodsDetailBean.DataBean.PAttachGoodsSLImgListBean> bannerImgUrl
                                = goodsDetailsBean.getPAttachGoodsSLImgList();
                        List<PickCardGoodsDetailBean.DataBean.PAttachGoodsXQImgListBean> detialImgUrl
                                = goodsDetailsBean.getPAttachGoodsXQImgList();

                        iExchangeGoods.showGoodsDetail(goodsDetailsBean.getGoodsName(), goodsDetailsBean.getGoodsSpec(), goodsDetailsBean.getGoodsCount());
                        iExchangeGoods.showBanner(bannerImgUrl);

                        // The adapter is built with the context from UIUtils rather than an
                        // activity, and the view only receives it to attach.
                        ExchangeGoodsDetailAdapter adapter = new ExchangeGoodsDetailAdapter(UIUtils.getContext(), detialImgUrl);
                        iExchangeGoods.showGoodsDetailImg(adapter);
                    } else {
                        iExchangeGoods.setCardError();
                    }
                } else {
                    // A non-zero code and an empty data list lead to the same card error.
                    iExchangeGoods.setCardError();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                iExchangeGoods.showNetError();
            }
        });
    }

    /**
     * The outgoing key is "cardNo", not the "pickCardNo" read in getBundle, so the receiving
     * screen must read "cardNo".
     */
    public Bundle getExchangeBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("cardNo", cardNo);
        return bundle;
    }
}
