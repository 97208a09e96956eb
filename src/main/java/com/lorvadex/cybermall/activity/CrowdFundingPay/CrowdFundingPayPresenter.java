/*
 * Holds the order id and runs the network calls behind the crowdfunding pay screen, reporting back
 * through ICrowdFundingPay. getBundle replaces the order id from the intent extras, and
 * getBaseParam fetches which pay methods are enabled. getPrePayId and getALiPay post the id to the
 * pay endpoint and hand the response to the view's payWX or payZFB. checkForZFB posts Alipay's
 * client-side result to the query endpoint. paySerialNo is shared state: the pay requests set it
 * and checkForZFB sends it, so a check must follow a successful pay request.
 */
package com.lorvadex.cybermall.activity.CrowdFundingPay;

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

public class CrowdFundingPayPresenter {
    private final ICrowdFundingPay iCrowdFundingPay;
    /**
     * Taken once in the constructor; all four requests go through this instance.
     */
    OkHttpHelper okHttpHelper;
    private String paySerialNo;  //支付流水号
    //接收详情传值
    private String projBetId = "041ea8a60d8d4ef0974609ae705a9f00";  //测试
    private String projBetPrice;

    public CrowdFundingPayPresenter(ICrowdFundingPay iCrowdFundingPay) {
        this.iCrowdFundingPay = iCrowdFundingPay;
        okHttpHelper = OkHttpHelper.getInstance();


    }

    //接收传过来的ID
    public void getBundle(Bundle extras) {
        // With null extras nothing changes and showOrder is not called. With extras, a missing key
        // yields an empty string, which is then sent as the order id.
        if (extras != null) {
            projBetId = extras.getString("projBetId", "");
            projBetPrice = extras.getString("projBetPrice", "");
            iCrowdFundingPay.showOrder(projBetId,projBetPrice);
        }
    }
    //获取支付方式开关
    public void getBaseParam(){
        // The query is built by hand, giving baseParam followed by ?parentDicCode=COMMON.
        final String url = MyHttp.baseParam + "?parentDicCode" + "=" + "COMMON";
        LogUtils.e("基础数据URL：" + url);
        okHttpHelper.get(url, new BaseCallback<BaseQueryBean>() {
            @Override
            public void onRequestBefore(Request request) {}

            @Override
            public void onFailure(Request request, IOException e) {
            }
            @Override
            public void onSuccess(Response response, BaseQueryBean baseQueryBean) {
                // Only code 0 with non-null data updates the rows. Failures, errors and other
                // codes are ignored, so the rows keep the visibility the layout gives them.
                if(baseQueryBean.getCode() == 0 && baseQueryBean.getData() != null ){
                    //判断是否开通余额支付
                    String acctFlag = baseQueryBean.getData().getPAY_ACCT_FLAG().getDicValue();
                    String wxFlag = baseQueryBean.getData().getPAY_WX_FLAG().getDicValue();
                    String alipayFlag = baseQueryBean.getData().getPAY_aliPay_FLAG().getDicValue();
                    String mealcardFlag = baseQueryBean.getData().getPAY_mealCard_FLAG().getDicValue();
                    String oilcardFlag = baseQueryBean.getData().getPAY_oilCard_FLAG().getDicValue();
                    String offlineFlag = baseQueryBean.getData().getPAY_offLine_FLAG().getDicValue();

                    iCrowdFundingPay.showPayType(acctFlag, wxFlag,alipayFlag, mealcardFlag,oilcardFlag,offlineFlag);
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //获取微信支付预订单
    public void getPrePayId(final String payType) {
        String url = MyHttp.payProjectUrl;
        Map<String, String> params = new HashMap<>();
        params.put("projBetId", projBetId);
        params.put("payType", payType);   //支付方式 wxPay微信 aliPay支付宝
        LogUtils.e("url：" + url);
        LogUtils.e("projBetId：" + projBetId);
        okHttpHelper.post(url, params, new BaseCallback<WxPreIdBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(Response response, WxPreIdBean wxPreIdBean) {
                // Only the "wxPay" branch acts, and the activity calls this method only with
                // "wxPay". The serial number, order id, pay type and payWay "zc" go into
                // preferences before payWX, so they outlive the activity that payWX finishes.
                if(wxPreIdBean.getCode() == 0){
                    if(payType.equals("wxPay")){
                        paySerialNo = wxPreIdBean.getData().getPaySerialNo();
                        SharePreferHelper.setStringValues("paySerialNo",wxPreIdBean.getData().getPaySerialNo());
                        SharePreferHelper.setStringValues("projBetId",projBetId);
                        SharePreferHelper.setStringValues("payType","wxPay");
                        SharePreferHelper.setStringValues("payWay","zc");
                        iCrowdFundingPay.payWX(wxPreIdBean.getData());
                    }else if(payType.equals("aliPay")){

                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    //支付宝支付
    public void getALiPay() {
        // Same endpoint as getPrePayId but with payType aliPay. Here the response data is the
        // order string handed to payZFB.
        String url = MyHttp.payProjectUrl;
        Map<String, String> params = new HashMap<>();
        params.put("projBetId", projBetId);
        params.put("payType", "aliPay");   //支付方式 wxPay微信 aliPay支付宝
        LogUtils.e("url：" + url);
        LogUtils.e("projBetId：" + projBetId);
        okHttpHelper.post(url, params, new BaseCallback<ALiPayBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onSuccess(Response response, ALiPayBean aLiPayBean) {
                if(aLiPayBean.getCode() == 0){
                    // paySerialNo is taken from the response's showMsg field, and checkForZFB
                    // later sends it back.
                    paySerialNo = aLiPayBean.getShowMsg();
                    iCrowdFundingPay.payZFB(aLiPayBean.getData());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }
    //支付宝 支付结果查询
        public void checkForZFB(String resultStatus,String result){
            // Called by the activity's handler only for a 9000 status, and relies on getALiPay
            // having set paySerialNo first.
            Map<String, String> params = new HashMap<>();
            params.put("paySerialNo", paySerialNo);
            params.put("projBetId", projBetId);
            params.put("payType", "aliPay");   //支付方式 wxPay微信 aliPay支付宝
            params.put("result",result);
            params.put("resultStatus",resultStatus);
            LogUtils.e("支付寶檢查projBetId：" + projBetId);
            LogUtils.e("支付寶檢查paySerialNo：" + paySerialNo);
            LogUtils.e("支付寶檢查resultStatus：" + resultStatus);
            String url = MyHttp.queryPayProjectUrl;
            okHttpHelper.post(url, params, new BaseCallback<QueryPayOrderBean>() {
                @Override
                public void onRequestBefore(Request request) {

                }

                @Override
                public void onFailure(Request request, IOException e) {
                    iCrowdFundingPay.showZFBPayFail(e.getMessage());
                }

                @Override
                public void onSuccess(Response response, QueryPayOrderBean queryPayOrderBean) {
                    LogUtils.e("檢查結果："+queryPayOrderBean);
                    // Only code 2014 counts as paid. Any other code, a network failure or an error
                    // response sends the view to the fail page, so exactly one result method runs
                    // per check.
                    if(queryPayOrderBean.getCode() == 2014){
                        iCrowdFundingPay.showZFBPaySuccess(queryPayOrderBean.getShowMsg());
                    }else{
                        iCrowdFundingPay.showZFBPayFail(queryPayOrderBean.getShowMsg());
                    }
                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {
                    iCrowdFundingPay.showZFBPayFail(e.getMessage());
                }
            });
        }

}
