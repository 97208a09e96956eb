/*
 * Callbacks the password-change presenter uses to show messages, start the SMS countdown and close
 * the screen.
 */
package com.lorvadex.cybermall.activity.login.change_pwd;

public interface IChangePwd {
    void showTip(String showMsg);

    void getSmsSuccess();

    void changePwdSuccess();

}
