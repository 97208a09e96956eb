/*
 * Callbacks ExchangeAddressPresenter uses to prefill the form, ask for the password, open the
 * success screen and end loading.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_address;

import android.os.Bundle;

public interface IExchangeAddress {

    /**显示地址*/
    void showAddress(String custName, String phone, String address);

    /**显示密码输入框*/
    void showPwdPop();

    /**显示卡兑换成功界面*/
    void setExchangeSuccess(Bundle bundle);

    /**隐藏所有界面*/
    void hideAllLayout();
}
