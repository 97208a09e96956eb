/*
 * Fetches the list of exchangeable gift packs and hands the result to an IExchange view. The
 * constructor starts the GET request at once, so the view must be ready for callbacks as soon as
 * the presenter exists. With code 0 and a non-empty list, the list is kept for getItemBundle and
 * wrapped in a new ExchangeAdapter for the view. Any other code, or an empty list, asks the view
 * for its empty layout.
 */
package com.lorvadex.cybermall.activity.exchange.exchange;

import android.os.Bundle;

import com.lorvadex.cybermall.bean.ExchangeGoodsListBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ExchangePresenter {

    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private final IExchange iExchange;
    /**
     * Set only by a successful, non-empty response, and read by getItemBundle.
     */
    private List<ExchangeGoodsListBean.DataBean> list;

    public ExchangePresenter(IExchange iExchange){
        this.iExchange = iExchange;
        getExchangeGoodsList();
    }


    public void getExchangeGoodsList() {
        // 获取礼包
        String url = MyHttp.listGoodsPackUrl;


        okHttpHelper.get(url,new BaseCallback<ExchangeGoodsListBean>(){
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, final IOException e) {
            }


            @Override
            public void onSuccess(Response response, ExchangeGoodsListBean exchangeGoodsListBean){

                // For example, code 0 with three packs stores them and shows a three-row adapter.
                // Code 0 with no packs, or any non-zero code, shows the empty layout.
                if(exchangeGoodsListBean.getCode() == 0){
                    if(exchangeGoodsListBean.getData().size()>0){
                        list = exchangeGoodsListBean.getData();
                        ExchangeAdapter adapter = new ExchangeAdapter(exchangeGoodsListBean.getData());
                        iExchange.showExchangeGoodsList(adapter);
                    }else{
                        iExchange.showEmptyLayout();
                    }


                }else{
                    iExchange.showEmptyLayout();
                }


            }

            @Override
            public void onError(Response response, final int code, final Exception e) {
            }

        });
    }

    /**
     * Builds the extras for one row: the pack id and name at that position in the last loaded
     * list. It only works after a successful load, and for positions inside that list.
     */
    public Bundle getItemBundle(int position){

        Bundle bundle = new Bundle();
        bundle.putString("goodsPackId",list.get(position).getGoodsPackId());
        bundle.putString("goodsPackName",list.get(position).getGoodsPackName());
        return  bundle;
    }


}
