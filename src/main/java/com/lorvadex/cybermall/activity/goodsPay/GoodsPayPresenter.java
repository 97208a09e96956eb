/*
 * Runs the goods payment screen. It reads the order from the launching Bundle, asks the server
 * which payment methods are enabled, and posts the order to the pay-order endpoint for WeChat,
 * Alipay or offline payment. Every outcome goes to the IGoodsPay view. getBundleExtras fills
 * orderId, so it has to run before any payment request, or those requests carry a null orderId.
 * paySerialNo is set by getPrePayId or getALiPay and is sent back by checkForZFB, so the Alipay
 * check relies on a successful getALiPay having run first.
 */
package com.lorvadex.cybermall.activity.goodsPay;

import android.os.Bundle;

import com.lorvadex.cybermall.bean.ALiPayBean;
import com.lorvadex.cybermall.bean.BaseQueryBean;
import com.lorvadex.cybermall.bean.QueryPayOrderBean;
import com.lorvadex.cybermall.bean.WxPreIdBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class GoodsPayPresenter {
    /**
     * View that receives every result. This class never updates the UI itself.
     */
    private final IGoodsPay iGoodsPay;
    /**
     * Shared helper instance. Each request method here sends one asynchronous call through it and
     * handles the reply in an anonymous BaseCallback.
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Shown only through showOrder. It is never sent to the server.
     */
    private String orderNo;
    private String orderAmt;
    /**
     * The one order value sent in every request. It is set only by getBundleExtras.
     */
    private String orderId;
    /**
     * Holds the WeChat response's paySerialNo or, for Alipay, the response's showMsg. checkForZFB
     * reads it back and sends it.
     */
    private String paySerialNo;

    public GoodsPayPresenter(IGoodsPay iGoodsPay) {
        this.iGoodsPay = iGoodsPay;
    }

    /**
     * The bundle must not be null, because getString is called on it directly. A missing key or a
     * null value becomes the empty string rather than null.
     */
    public void getBundleExtras(Bundle bundle) {
        orderNo = bundle.getString("orderNo", "");
        orderAmt = bundle.getString("orderAmt", "");
        orderId = bundle.getString("orderId", "");
        iGoodsPay.showOrder(orderNo, orderAmt);
    }

    public void getBaseParam() {
        // Requests the dictionary entries grouped under the parent code COMMON. The six payment
        // flags below are read from that group.
        String url = MyHttp.baseParam + "?parentDicCode=COMMON";
        LogUtils.e("基础数据URL：" + url);
        okHttpHelper.get(url, new BaseCallback<BaseQueryBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, BaseQueryBean baseQueryBean) {
                // Only code 0 with non-null data reaches the view. Each of the six entries is
                // dereferenced without a check, so the response must contain all of them. The
                // dicValue strings are passed through raw, and the view decides what they mean.
                if (baseQueryBean.getCode() == 0 && baseQueryBean.getData() != null) {
                    String acctFlag = baseQueryBean.getData().getPAY_ACCT_FLAG().getDicValue();
                    String wxFlag = baseQueryBean.getData().getPAY_WX_FLAG().getDicValue();
                    String alipayFlag = baseQueryBean.getData().getPAY_aliPay_FLAG().getDicValue();
                    String mealcardFlag = baseQueryBean.getData().getPAY_mealCard_FLAG().getDicValue();
                    String oilcardFlag = baseQueryBean.getData().getPAY_oilCard_FLAG().getDicValue();
                    String offlineFlag = baseQueryBean.getData().getPAY_offLine_FLAG().getDicValue();
                    iGoodsPay.showPayType(acctFlag, wxFlag, alipayFlag, mealcardFlag, oilcardFlag, offlineFlag);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 微信预支付
     * */
    public void getPrePayId(final String payType) {
        // WeChat prepay goes to the same endpoint as getALiPay and payOffline. Only the payType
        // parameter differs.
        String url = MyHttp.payOrderUrl;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", payType);
        LogUtils.e("url：" + url);
        LogUtils.e("orderId：" + orderId);
        // Transport and HTTP errors are dropped in these empty callbacks, so the view is not told
        // of them. The same holds for every request in this class but the Alipay result check.
        okHttpHelper.post(url, params,new BaseCallback<WxPreIdBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, WxPreIdBean wxPreIdBean) {
                // Code 0 means the prepay order was created. With payType "wxPay", the serial
                // number goes into the field and into shared preferences before payWX hands the
                // prepay data to the view. Any other code-0 payType makes no view call.
                if (wxPreIdBean.getCode() == 0) {
                    if (payType.equals("wxPay")) {
                        //微信支付
                        paySerialNo = wxPreIdBean.getData().getPaySerialNo();
                        // Four values are written under fixed keys: the serial number, the order
                        // id, "wxPay" and "goods". All are stored before payWX is called.
                        SharePreferHelper.setStringValues("paySerialNo", wxPreIdBean.getData().getPaySerialNo());
                        SharePreferHelper.setStringValues("orderId", orderId);
                        SharePreferHelper.setStringValues("payType", "wxPay");
                        SharePreferHelper.setStringValues("payWay", "goods");
                        iGoodsPay.payWX(wxPreIdBean.getData());
                    } else if (payType.equals("aliPay")) {
                        //支付宝支付
                    }
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * Requests an Alipay order string for orderId. On code 0 it keeps showMsg as paySerialNo and
     * passes the data string to payZFB. checkForZFB later sends that serial number back with the
     * payment result.
     */
    public void getALiPay() {
        String url = MyHttp.payOrderUrl;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", "aliPay");
        LogUtils.e("url：" + url);
        LogUtils.e("orderId：" + orderId);
        okHttpHelper.post(url, params,new BaseCallback<ALiPayBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, ALiPayBean aLiPayBean) {
                if (aLiPayBean.getCode() == 0) {
                    // For Alipay the serial number comes from showMsg, not from the data object as
                    // it does for WeChat.
                    paySerialNo = aLiPayBean.getShowMsg();
                    iGoodsPay.payZFB(aLiPayBean.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 检查支付结果
     */
    public void checkForZFB(String resultStatus, String resultInfo) {
        // resultStatus and resultInfo are forwarded as "resultStatus" and "result", along with the
        // stored paySerialNo and orderId. They go to the query endpoint, not the pay-order
        // endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("paySerialNo", paySerialNo);
        params.put("orderId", orderId);
        params.put("payType", "aliPay");
        params.put("result", resultInfo);
        params.put("resultStatus", resultStatus);
        LogUtils.e("支付寶檢查orderId：" + orderId);
        LogUtils.e("支付寶檢查paySerialNo：" + paySerialNo);
        LogUtils.e("支付寶檢查resultStatus：" + resultStatus);
        String url = MyHttp.queryPayOrderUrl;
        okHttpHelper.post(url, params, new BaseCallback<QueryPayOrderBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            // A transport failure and an HTTP error (onError below) both show the same retry
            // message. The view therefore gets showZFBPayFail for an unconfirmed result as well as
            // for a rejected one.
            @Override
            public void onFailure(Request request, IOException e) {
                //支付结果未确认
                iGoodsPay.showZFBPayFail("网络异常，请稍后重试~");
            }

            @Override
            public void onSuccess(Response response, QueryPayOrderBean queryPayOrderBean) {
                LogUtils.e("檢查結果：" + queryPayOrderBean);
                // Only code 2014 counts as paid. Every other code, including 0, goes to
                // showZFBPayFail with the server's showMsg. For example, a reply with code 0 is
                // reported as a failure.
                if (queryPayOrderBean.getCode() == 2014) {
                    //支付成功
                    iGoodsPay.showZFBPaySuccess(queryPayOrderBean.getShowMsg());
                } else {
                    //支付失败
                    iGoodsPay.showZFBPayFail(queryPayOrderBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                iGoodsPay.showZFBPayFail("网络异常，请稍后重试~");
            }
        });
    }

    /**
     * Marks the order as paid offline with payType "offLinePay". WxPreIdBean is reused only for
     * its code and showMsg.
     */
    public void payOffline() {
        String url = MyHttp.payOrderUrl;
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("payType", "offLinePay");
        LogUtils.e("url：" + url);
        LogUtils.e("orderId：" + orderId);
        okHttpHelper.post(url, params,new BaseCallback<WxPreIdBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, WxPreIdBean wxPreIdBean) {
                // Unlike the WeChat branch, a non-zero code is reported here, passing the server's
                // showMsg to offLinePayFailer.
                if (wxPreIdBean.getCode() == 0) {
                    /*0-支付成功*/
                    iGoodsPay.offLinePaySuccess();
                }else{
                    iGoodsPay.offLinePayFailer(wxPreIdBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }
}
