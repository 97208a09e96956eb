/*
 * Callbacks through which LoginPresenter reports request results and toggle states back to the
 * login screen that LoginActivity implements.
 */
package com.lorvadex.cybermall.activity.login.login;

public interface ILogin {
    void getSmsSuccess();

    void setLoginSuccess();

    void setRegisterSuccess();

    void showIsAgreement(boolean isAgreement);

    void showRegisterPwdSee(boolean isSee);

    void showLoginPwdSee(boolean isSee);

    void showTip(String showMsg);
}
