/*
 * Runs the network side of redeeming a pickup card for goods and reports each outcome to an
 * IExchangeAddress view. getBundle stores the card number and at once queries for a saved address
 * to prefill the form. saveAddress posts the entered address with the stored customer id and, on a
 * zero code, asks the view for the card password. exchangeCard posts card number and password and,
 * on success, hands the first goods record to the view as a bundle. cardNo is the only state
 * shared between calls, so getBundle must run before exchangeCard.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_address;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvadex.cybermall.bean.AddressBean;
import com.lorvadex.cybermall.bean.PickCardGoodsDetailBean;
import com.lorvadex.cybermall.bean.SaveAddressBean;
import com.lorvadex.cybermall.bean.SaveOrUpdateBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ExchangeAddressPresenter {
    private final IExchangeAddress iExchangeAddress;
    /**
     * Filled once by getBundle, with an empty string when the extras lack the key, and sent as
     * pickCardNo by exchangeCard.
     */
    private String cardNo;


    public ExchangeAddressPresenter(IExchangeAddress iExchangeAddress) {
        this.iExchangeAddress = iExchangeAddress;
    }
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();

    /**获取bundle*/
    public void getBundle(Bundle extras) {
        //获取卡号
        cardNo = extras.getString("cardNo", "");
        // The query starts as soon as the card number is stored, so the form may fill in a moment
        // after it opens.
        getAddress();
    }

    //1.进来时调用,显示还是空白，还是有默认地址
    private void getAddress() {
        String url = MyHttp.addrQueryUrl;
        // No parameters are sent with the query.
        Map<String, String> params = new HashMap<>();
        // The failure and error callbacks are empty, so a failed query just leaves the form blank
        // without a message.
        okHttpHelper.post(url, params, new BaseCallback<AddressBean>() {
            @Override
            public void onRequestBefore(Request request) {


            }

            @Override
            public void onFailure(Request request, IOException e) {


            }

            @Override
            public void onSuccess(Response response, AddressBean addressBean) {
                // The form is filled only when the code is 0, the list is non-empty and its first
                // entry has a non-empty address. Later entries are ignored, and name and phone are
                // passed on unchecked.
                if (addressBean.getCode() == 0) {
                    if (addressBean.getData() != null && addressBean.getData().size() > 0) {
                        if (addressBean.getData().get(0) != null
                                && addressBean.getData().get(0).getAddress() != null
                                && !TextUtils.isEmpty(addressBean.getData().get(0).getAddress())) {
                            //查询地址成功

                            //1.显示地址
                            String address = addressBean.getData().get(0).getAddress();
                            String custName = addressBean.getData().get(0).getCustName();
                            String phone = addressBean.getData().get(0).getPhone();
                            iExchangeAddress.showAddress(custName,phone,address);
                        }
                    }
                }



            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {



            }
        });




    }

    /**保存或更新地址*/
    public void saveAddress(String name, String phone, String address) {

        String url = MyHttp.saveOrUpdateUrl;
        // Falls back to an empty string when no customer id is stored.
        String custId = SharePreferHelper.getStrValues("custId", "");
        //开始提交地址
        SaveAddressBean saveAddressBean = new SaveAddressBean();
        saveAddressBean.setAddress(address);
        saveAddressBean.setCustName(name);
        saveAddressBean.setPhone(phone);
        // The bean's JSON is used only for the log line; the request itself sends the four form
        // fields put into the map below.
        Gson gson = new Gson();
        String addressJson = gson.toJson(saveAddressBean);
        LogUtils.e("地址：" + addressJson);


        Map<String, String> params = new HashMap<>();
        params.put("custId", custId);
        params.put("address", address);
        params.put("phone", phone);
        params.put("custName", name);
        okHttpHelper.post(url, params, new BaseCallback<SaveOrUpdateBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("onFailure:" + e.getMessage());
                LogUtils.e("onFailure:" + e.toString());
                // Shows the same retry toast as the error callback and a nonzero code, and opens
                // no password popup.
                ToastUtils.showToast("保存地址失败，请稍后重试");
            }

            @Override
            public void onSuccess(Response response, SaveOrUpdateBean bean) {
                LogUtils.e("保存地址成功:" + bean.getCode());
                // With any nonzero code the user is told and stays on the form.
                if (bean.getCode() == 0) {
                    //接下来输入密码兑换

                    iExchangeAddress.showPwdPop();

                } else {
                    ToastUtils.showToast("保存地址失败，请稍后重试");
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                LogUtils.e("onError:" + errorCode);
                LogUtils.e("onError:" + e.getMessage());
                LogUtils.e("onError:" + e.toString());
                ToastUtils.showToast("保存地址失败，请稍后重试");
            }
        });
    }

    /**兑换实物卡*/
    public void exchangeCard(String pwd) {
        String convertPickCardUrl = MyHttp.convertPickCardUrl;
        Map<String, String> params = new HashMap<>();
        // cardNo comes from getBundle; the password is the text the popup handed to the activity.
        params.put("pickCardNo", cardNo);
        params.put("pickCardPass", pwd);
        okHttpHelper.post(convertPickCardUrl, params, new BaseCallback<PickCardGoodsDetailBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                iExchangeAddress.hideAllLayout();
                ToastUtils.showToast("网络异常，请检查");
            }

            @Override
            public void onSuccess(Response response, PickCardGoodsDetailBean pickCardGoodsDetailBean) {
                // Hiding the loading dialog first makes it close whatever the response holds.
                iExchangeAddress.hideAllLayout();
                LogUtils.e("礼品卡兑换成功:" + pickCardGoodsDetailBean.getCode());
                //成功后发放卡片
                //若服务器没有数据返回则无该卡。若有数据，则显示该商品的信息。大的png
                if (pickCardGoodsDetailBean.getCode() == 0
                        && pickCardGoodsDetailBean.getData() != null && pickCardGoodsDetailBean.getData().size() > 0) {
                    // Only the first goods record is used.
                    PickCardGoodsDetailBean.DataBean bean = pickCardGoodsDetailBean.getData().get(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsName",bean.getGoodsName());
                    // A goods count of 2 becomes the text "X 2".
                    bundle.putString("goodsSpec","X "+bean.getGoodsCount());

                    // A null or empty image list, or a null first entry, throws here and is
                    // caught, leaving goodsImg as an empty string.
                    try {
                        bundle.putString("goodsImg",bean.getPAttachGoodsSLImgList().get(0).getAmPath());
                    }catch (Exception e){
                        bundle.putString("goodsImg","");
                    }


                    //显示成功的界面
                    iExchangeAddress.setExchangeSuccess(bundle);



                } else {
                    //失败
                    ToastUtils.showToast(pickCardGoodsDetailBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Like onFailure, clears the loading dialog before the network toast.
                iExchangeAddress.hideAllLayout();
                ToastUtils.showToast("网络异常，请检查");
            }
        });
    }
}
