/*
 * Drives the order-confirmation screen. It reads the cart from a Bundle and shows the price and
 * goods through the ISubmitOrder view. It then requests the default address and the pickup shop,
 * and finally posts the order and hands the payment details back to the view. getBundle must run
 * first, because placeOrder iterates goodsDBList and sends storeCode. The shop callbacks fill
 * shopList and shopCode, which getChooseShopBundle, chooseShopResult and placeOrder then read.
 * Replies arrive through BaseCallback, and failures or errors on the address and shop lookups are
 * dropped without any message.
 */
package com.lorvadex.cybermall.activity.submitOrder;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvadex.cybermall.baseMothod.BaseMothod;
import com.lorvadex.cybermall.bean.AddressBean;
import com.lorvadex.cybermall.bean.GetShopBean;
import com.lorvadex.cybermall.bean.SubmitOrderBean;
import com.lorvadex.cybermall.db.GoodsDB;
import com.lorvadex.cybermall.fragment.mainShopCar.OrderPriceBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SubmitOrderPresenter {

    /**
     * Shop list from the most recent successful shop reply. It stays null until a reply arrives
     * with code 0 and non-empty data, and chooseShopResult relies on it.
     */
    private List<GetShopBean.DataBean> shopList;

    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();

    private final ISubmitOrder iSubmitOrder;
    private List<GoodsDB> goodsDBList;
    private String goodsListGson;
    /**
     * Store the goods belong to, taken from the bundle. "All" or an empty value means the user may
     * pick any pickup shop. Any other value locks pickup to that store.
     */
    private String storeCode;
    /**
     * Pickup shop code, sent as tihuoStoreCode. It is null until a shop reply or chooseShopResult
     * sets it.
     */
    private String shopCode;
    /**
     * Starts true and is reset by each getBundle call. The view reads it through showGetTime and
     * getCanChooseStore.
     */
    private boolean canChooseStore = true;

    public SubmitOrderPresenter(ISubmitOrder iSubmitOrder) {
        this.iSubmitOrder = iSubmitOrder;

    }

    public void getBundle(Bundle bundle){
        //商品总个数
        int goodsTotolCount = bundle.getInt("goodsTotolCount", 0);
        //同食物数目
        int goodsNum = bundle.getInt("goodsNum", 0);
        //食物列表
        goodsListGson = bundle.getString("goodsList", "");
        // The default keeps storeCode non-null when the key is absent, so the equals check further
        // down cannot throw.
        storeCode = bundle.getString("storeCode", "");
        LogUtils.e("goodsList:" + goodsListGson);
        Gson gson = new Gson();
        // The JSON is expected to be an array of GoodsDB. It is parsed once here and reused by
        // placeOrder for both the order lines and the cart cleanup.
        goodsDBList = gson.fromJson(goodsListGson, new TypeToken<List<GoodsDB>>() {
        }.getType());
        LogUtils.e("goodsListsize:" + goodsDBList.size());
        //总价
        String goodsTotolAmount = bundle.getString("goodsTotolAmount", "");
        //显示价格
        iSubmitOrder.showOrderPrice(goodsTotolAmount);
        //显示商品
        iSubmitOrder.showGoods(goodsDBList, goodsTotolCount, goodsNum);

        // Example: storeCode "All" or "" calls getShop, which selects the first shop returned. A
        // code such as "S01" calls getStoreByStoreCode, which shows only the shop whose org code
        // matches.
        if (storeCode.equals("All") || TextUtils.isEmpty(storeCode)) {
            getShop();
            canChooseStore = true;
        } else {
            //只能选择该店自提
            getStoreByStoreCode();
            canChooseStore = false;
        }
        iSubmitOrder.showGetTime(canChooseStore);
        // The address request runs independently of the shop request, so either reply may arrive
        // first.
        getAddress();
    }

    /**
     * 获取地址
     */
    private void getAddress() {
        String url = MyHttp.addrQueryUrl;
        Map<String, String> params = new HashMap<>();
        // The params map is empty; the request sends no fields of its own.
        okHttpHelper.post(url, params, new BaseCallback<AddressBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, AddressBean addressBean) {
                // Only the first address in the list is used. It is shown only when the code is 0
                // and that address is non-empty, otherwise the view is left untouched.
                if (addressBean.getCode() == 0
                        && addressBean.getData() != null
                        && addressBean.getData().size() > 0
                        && addressBean.getData().get(0) != null
                        && addressBean.getData().get(0).getAddress() != null
                        && !TextUtils.isEmpty(addressBean.getData().get(0).getAddress())
                        ) {
                    String address = addressBean.getData().get(0).getAddress();
                    String custName = addressBean.getData().get(0).getCustName();
                    String phone = addressBean.getData().get(0).getPhone();
                    iSubmitOrder.showNews(custName, phone, address);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 获取门店
     */
    public void getShop() {
        String url = MyHttp.getShopUrl;
        okHttpHelper.get(url, new BaseCallback<GetShopBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, GetShopBean getShopBean) {
                if (getShopBean.getCode() == 0
                        && getShopBean.getData() != null
                        && getShopBean.getData().size() > 0) {
                    shopList = getShopBean.getData();
                    // Selects the first returned shop as the default pickup shop, both on screen
                    // and in shopCode.
                    if (shopList != null && shopList.size() > 0) {
                        shopCode = getShopBean.getData().get(0).getOrgCode();
                        iSubmitOrder.showShop(getShopBean.getData().get(0));
                    }

                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 根据商品所属门店只能在该门店自提
     */

    private void getStoreByStoreCode() {
        // Uses the same endpoint as getShop, so the single allowed store is filtered on the
        // client.
        String url = MyHttp.getShopUrl;
        okHttpHelper.get(url, new BaseCallback<GetShopBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, GetShopBean getShopBean) {
                if (getShopBean.getCode() == 0
                        && getShopBean.getData() != null
                        && getShopBean.getData().size() > 0) {
                    shopList = getShopBean.getData();
                    // The loop does not break: if several shops share the code, each one is shown
                    // and the last one stays. If none matches, shopCode keeps its earlier value.
                    for (GetShopBean.DataBean storeBean : shopList) {
                        if (storeBean.getOrgCode().equals(storeCode)) {
                            shopCode = storeCode;
                            iSubmitOrder.showShop(storeBean);
                        }
                    }


                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 获得订单商品信息
     */
    public Bundle getOrderGoodsBundle() {
        Bundle bundle = new Bundle();
        // Returns null only when getBundle has not yet run; after getBundle the value is at least
        // "".
        if (goodsListGson != null) {
            bundle.putString("goodsList", goodsListGson);
        } else {
            bundle = null;
        }
        return bundle;
    }

    public Bundle getChooseShopBundle() {
        Bundle bundle = new Bundle();
        // The shop picker marks the current pickup shop.
        bundle.putString("orgCode", shopCode);
        return bundle;
    }

    /**
     * 提交订单
     */
    public void placeOrder(String userName, String userPhone, String address, String remake) {
        String url = MyHttp.placeOrderUrl;
        Map<String, String> params = new HashMap<>();

        List<OrderPriceBean> orderList = new ArrayList<>();
        // Each cart item becomes one order line holding its SKU, its quantity and its own store
        // code. For example, two cart items become a JSON array of two objects in orderJson.
        for (GoodsDB goodsDB : goodsDBList) {
            OrderPriceBean orderPriceBean = new OrderPriceBean();
            orderPriceBean.setCmdtSku(goodsDB.getCmdtSku());
            orderPriceBean.setCount(goodsDB.getNum());
            orderPriceBean.setStoreCode(goodsDB.getStoreCode());
            orderList.add(orderPriceBean);
        }
        Gson gson = new Gson();
        String json = gson.toJson(orderList);
        // Both storeCode and shopCode are sent, so the consuming store and the pickup store can
        // differ when the user changes the pickup shop.
        params.put("orderJson", json);
        //商品消费门店编码
        params.put("storeCode", storeCode);
        //商品提货门店编码
        params.put("tihuoStoreCode", shopCode);
        //收货人姓名
        params.put("consignee", userName);
        //收货人电话
        params.put("consigneePhoneNo", userPhone);
        //运费
        params.put("realExpressAmt", "0");
        //收货地址
        params.put("address", address);
        //备注
        params.put("memo", remake);

        LogUtils.e("提交订单：orderJson：" + json);

        LogUtils.e("提交订单：storeCode：" + storeCode);

        // The cart is not touched before the reply, so a failed or rejected order leaves the goods
        // in place.
        okHttpHelper.post(url, params, new BaseCallback<SubmitOrderBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("订单确认onFailure：" + e.getMessage());
            }

            @Override
            public void onSuccess(Response response, SubmitOrderBean submitOrderBean) {
                LogUtils.e("订单确认onSuccess：" + submitOrderBean.getCode());
                // Code 0 with data leads to payment. Code 0 with null data does nothing. Code 9016
                // sends the user to login. Any other code shows the server's showMsg in a toast.
                if (submitOrderBean.getCode() == 0){
                    if (submitOrderBean.getData() != null){
                        String orderNo = submitOrderBean.getData().getOrderNo();
                        String orderId = submitOrderBean.getData().getOrderId();
                        // The order amount is converted with String.valueOf before it goes into
                        // the payment bundle, which holds only strings.
                        String orderAmt = String.valueOf(submitOrderBean.getData().getOrderAmt());
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNo", orderNo);
                        bundle.putString("orderId", orderId);
                        bundle.putString("orderAmt", orderAmt);
                        // Each ordered item is removed from the stored cart before the view leaves
                        // for payment.
                        for (GoodsDB goodsDB : goodsDBList) {
                            BaseMothod.getInstance().removeGoods(goodsDB);
                        }
                        iSubmitOrder.goToOrderPay(bundle);
                    }

                } else if (submitOrderBean.getCode() == 9016) {
                    //未登录
                    iSubmitOrder.goToLogin();
                } else {
                    ToastUtils.showToast(submitOrderBean.getShowMsg());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.e("订单确认onError：" + code);
            }
        });

    }

    public void chooseShopResult(String chooseShopCode) {
        // The picked shop is looked up in the list kept from the last shop response. A code not in
        // it, or no list yet, is ignored and the pickup shop stays the same.
        if (shopList != null) {
            for (GetShopBean.DataBean shopBean : shopList) {
                if (shopBean.getOrgCode().equals(chooseShopCode)) {
                    iSubmitOrder.showShop(shopBean);
                    shopCode = chooseShopCode;
                }
            }
        }
    }

    /**
     * Reflects the storeCode of the last getBundle call; the view can use it to allow or block
     * opening the shop picker.
     */
    public boolean getCanChooseStore() {

        return canChooseStore;
    }

    /**
     * Returns "" when the bundle had no storeCode, and null before getBundle has run.
     */
    public String getStoreCode() {
        return storeCode;
    }
}
