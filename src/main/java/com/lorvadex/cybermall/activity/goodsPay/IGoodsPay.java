/*
 * Callbacks that GoodsPayPresenter uses to give the payment screen the order summary, the
 * enabled-method flags, payment launch data, and the Alipay and offline outcomes.
 */
package com.lorvadex.cybermall.activity.goodsPay;

import com.lorvadex.cybermall.bean.WxPreIdBean;

public interface IGoodsPay {
    void showOrder(String orderNo, String orderAmt);
    void showPayType(String acctFlag, String wxFlag, String alipayFlag, String mealcardFlag, String oilcardFlag, String offlineFlag);
    void payWX(WxPreIdBean.DataBean data);

    void payZFB(String orderInfo);
    void showZFBPaySuccess(String msg);
    void showZFBPayFail(String msg);
    void offLinePaySuccess();
    void offLinePayFailer(String msg);
}
