/*
 * Loads the gift packs for a pick-card number and drives the IExchangeChoose view.
 * getPickCardNoFromBundle stores the number and starts getExchangeGoodsList, whose callback
 * chooses between list, empty, card-error and network-error views. A non-empty result is kept in
 * list so getItemBundle can later turn a row position into the bundle for the next screen.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_choose;

import android.os.Bundle;

import com.lorvadex.cybermall.activity.exchange.exchange.ExchangeAdapter;
import com.lorvadex.cybermall.bean.ExchangeGoodsListBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ExchangeChoosePresenter {
    private final IExchangeChoose iExchangeChoose;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private String pickCardNo;
    private List<ExchangeGoodsListBean.DataBean> list;

    public ExchangeChoosePresenter(IExchangeChoose iExchangeChoose) {

        this.iExchangeChoose = iExchangeChoose;
    }

    public void getPickCardNoFromBundle(Bundle extras) {
        // A missing key yields an empty card number, which is still sent.
        pickCardNo =extras.getString("pickCardNo","");
        getExchangeGoodsList();
    }

    public void getExchangeGoodsList() {
        // Example: card number 123 gives the base URL followed by ?pickCardNo=123.
        String url = MyHttp.getGoodsPackUrl+"?pickCardNo="+pickCardNo;
        LogUtils.e("url="+url);
        okHttpHelper.get(url, new BaseCallback<ExchangeGoodsListBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                iExchangeChoose.showNetError();
            }

            @Override
            public void onSuccess(Response response, ExchangeGoodsListBean exchangeGoodsListBean) {
                // Code 0 with entries leads to the list, code 0 with no entries to the empty
                // layout, and any other code to the card error layout.
                if (exchangeGoodsListBean.getCode()==0){
                    if (exchangeGoodsListBean.getData().size()>0) {

                        list = exchangeGoodsListBean.getData();

                        ExchangeAdapter adapter = new ExchangeAdapter(exchangeGoodsListBean.getData());
                        iExchangeChoose.showExchangeGoodsList(adapter);
                    }else {//没有商品
                        iExchangeChoose.showEmptyLayout();
                    }
                }else {//卡号错误
                    iExchangeChoose.showErrorLayout();
                }
            }

            // Error responses end in the same network-error view as transport failures.
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                iExchangeChoose.showNetError();
            }
        });
    }

    /**
     * list is set only by a successful non-empty response, so call this only after the list is
     * shown; the card number travels on to the next screen.
     */
    public Bundle getItemBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("goodsPackId",list.get(position).getGoodsPackId());
        bundle.putString("goodsPackName",list.get(position).getGoodsPackName());
        bundle.putString("pickCardNo",pickCardNo);


        return bundle;
    }

}
