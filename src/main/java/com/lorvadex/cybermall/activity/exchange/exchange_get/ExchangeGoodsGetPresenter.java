/*
 * Runs the screen that redeems a pick card for a goods pack. getDataFromBundle reads the pack id,
 * pack name and card number, shows the title, then starts two independent requests: one for the
 * pack's goods and one for a saved address. The goods land in goodsList. packGoodsList is a
 * working list handed by reference to PackGoodsAdapter; it holds either the first three goods or
 * all of them, and the toggle rewrites it in place. exchangeGoods posts the card, the password and
 * the delivery details. Every result reaches the screen only through IExchangeGoodsGet.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_get;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvadex.cybermall.bean.AddressBean;
import com.lorvadex.cybermall.bean.ConvertPickCardBean;
import com.lorvadex.cybermall.bean.PackGoodsDetailBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ExchangeGoodsGetPresenter {
    /**
     * One shared client serves the goods, address and redeem requests.
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private final IExchangeGoodsGet iExchangeGoodsGet;
    private String goodsPackId;
    private String goodsPackName;
    private String pickCardNo;
    /**
     * This is the full list from the server. It stays null until the pack request succeeds with
     * code 0.
     */
    private List<PackGoodsDetailBean.DataBean> goodsList;
    private PackGoodsAdapter adapter;
    /**
     * This is the exact list instance the adapter displays, so it is cleared and refilled rather
     * than replaced. A new list would not reach the adapter.
     */
    private List<PackGoodsDetailBean.DataBean> packGoodsList = new ArrayList<>();
    /**
     * The list starts collapsed, so the first toggle expands it.
     */
    private boolean isShowAllGoods = false;

    public ExchangeGoodsGetPresenter(IExchangeGoodsGet iExchangeGoodsGet) {
        this.iExchangeGoodsGet = iExchangeGoodsGet;
    }

     /**
      * Missing keys default to "", so the URL and the POST params carry empty values instead of
      * "null". The two requests run without waiting for each other, and their callbacks may arrive
      * in either order.
      */
     public void getDataFromBundle(Bundle extras) {
         goodsPackId = extras.getString("goodsPackId","");
         goodsPackName = extras.getString("goodsPackName","");
         pickCardNo = extras.getString("pickCardNo","");
         iExchangeGoodsGet.showTiTle(goodsPackName);
         getGoodsPackData();
         getAddress();
    }

    private void getGoodsPackData() {
        // goodsPackId is the only query parameter, and it is appended as is.
        String url = MyHttp.getPackGoodsDetailUrl +"?goodsPackId="+goodsPackId;
        okHttpHelper.get(url, new BaseCallback<PackGoodsDetailBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, PackGoodsDetailBean packGoodsDetailBean) {
                // Only code 0 fills the list. Any other code, and every failure callback, leaves
                // the goods area empty.
                if (packGoodsDetailBean.getCode()==0){
                    goodsList = packGoodsDetailBean.getData();
                    showAllGoods();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * Example: with 5 goods the rows are items 0, 1 and 2, and the show-all control is visible.
     * With 2 goods, both rows are shown and the control is gone.
     */
    private void showAllGoods() {

        // Only the first three goods are shown until "show all" is toggled
        if (goodsList.size()>3){
            packGoodsList.add(goodsList.get(0));
            packGoodsList.add(goodsList.get(1));
            packGoodsList.add(goodsList.get(2));
            iExchangeGoodsGet.setShowAllIsVisble(View.VISIBLE);
        }else {
            packGoodsList.addAll(goodsList);
            iExchangeGoodsGet.setShowAllIsVisble(View.GONE);

        }
        // The adapter keeps packGoodsList itself, so later edits made in setShowAllGoodsClick
        // appear once notifyDataSetChanged is called.
        adapter = new PackGoodsAdapter(packGoodsList);
        iExchangeGoodsGet.showPackGoods(adapter);
    }



    /**
     * Call this only after showAllGoods has run, because goodsList and adapter are set there. The
     * collapsed branch reads indexes 0 to 2, so it needs more than three goods. Only then is the
     * control made visible. Example with 5 goods: the first tap shows 5 rows, the second tap shows
     * 3 again.
     */
    public void setShowAllGoodsClick() {
        isShowAllGoods = !isShowAllGoods;
        // The view gets the new state before the rows change, so the control's appearance can
        // follow the flag.
        iExchangeGoodsGet.setIsShowAll(isShowAllGoods);
        // Clearing first keeps each tap from adding rows on top of the previous set.
        packGoodsList.clear();
        if(isShowAllGoods){
            packGoodsList.addAll(goodsList);
        }else {
            packGoodsList.add(goodsList.get(0));
            packGoodsList.add(goodsList.get(1));
            packGoodsList.add(goodsList.get(2));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The password and the card number travel together in one POST. Code 0 means redeemed; any
     * other code passes the server's message to the view, and a failed request a network message.
     */
    public void exchangeGoods(String userName, String userPhone, String userAddress, String pwd) {
        String url = MyHttp.convertPickCardUrl;
        // The keys are the server's field names. pickCardNo and goodsPackId come from the Bundle
        // read in getDataFromBundle.
        Map<String, String> params = new HashMap<>();
        params.put("pickCardNo", pickCardNo);
        params.put("pickCardPass",pwd);
        params.put("goodsPackId",goodsPackId);
        params.put("custName",userName);
        params.put("phoneNo",userPhone);
        params.put("address",userAddress);
        LogUtils.e("");
        okHttpHelper.post(url, params, new BaseCallback<ConvertPickCardBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                iExchangeGoodsGet.getPackFailer("网络异常，请检查");
            }

            @Override
            public void onSuccess(Response response, ConvertPickCardBean convertPickCardBean) {
                if (convertPickCardBean.getCode()==0){
                    iExchangeGoodsGet.getPackSuccess();
                }else {
                    iExchangeGoodsGet.getPackFailer(convertPickCardBean.getShowMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                iExchangeGoodsGet.getPackFailer("网络异常，请检查");
            }
        });
    }

    /**
     * Sends an empty parameter map. When the reply is valid, only the first address entry is used,
     * to fill the name, phone and address on the screen.
     */
    private void getAddress() {
        String url = MyHttp.addrQueryUrl;
        Map<String, String> params = new HashMap<>();
        okHttpHelper.post(url, params, new BaseCallback<AddressBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, AddressBean addressBean) {
                // Each link of the chain is checked, so the first entry's address is non-null and
                // non-empty before it is used. custName and phone are not checked and may reach
                // showNews as null.
                if (addressBean.getCode()==0 && addressBean.getData()!=null && addressBean.getData().size()>0&&addressBean.getData().get(0)!=null && addressBean.getData().get(0).getAddress()!=null && !TextUtils.isEmpty(addressBean.getData().get(0).getAddress())){
                    String address = addressBean.getData().get(0).getAddress();
                    String custName = addressBean.getData().get(0).getCustName();
                    String phone = addressBean.getData().get(0).getPhone();
                    iExchangeGoodsGet.showNews(custName,phone,address);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
