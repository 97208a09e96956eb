package com.lorvadex.cybermall.activity.login.login;

/**
 * View side of the login screen; LoginPresenter calls these and LoginActivity implements them.
 */
public interface ILogin {
    void getSmsSuccess();

    void setLoginSuccess();

    void setRegisterSuccess();

    void showIsAgreement(boolean b);

    void showRegisterPwdSee(boolean b);

    void showLoginPwdSee(boolean b);

    void showTip(String showMsg);
}
