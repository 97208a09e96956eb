/*
 * Callbacks CrowdFundingPayPresenter uses to drive the pay screen: starting a WeChat or Alipay
 * payment, opening result pages, showing the order details and choosing which pay methods to
 * display.
 */
package com.lorvadex.cybermall.activity.CrowdFundingPay;

import com.lorvadex.cybermall.bean.WxPreIdBean;

public interface ICrowdFundingPay {
        //调用微信App支付
        void payWX(WxPreIdBean.DataBean data);
        //调用支付宝App支付
        void payZFB(String data);
        //支付成功页面
        void showZFBPaySuccess(String showMsg);
        //支付失败页面
        void showZFBPayFail(String showMsg);
        //显示订单号和订单金额
        void showOrder(String oid,String price);
        //显示支付方式
        void showPayType(String acct,String wx, String zfb, String fk, String jyk,String xxzf);

}
