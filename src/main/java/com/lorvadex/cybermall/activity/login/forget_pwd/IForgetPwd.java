/*
 * Callbacks through which the presenter reports SMS success, messages and a finished password
 * change.
 */
package com.lorvadex.cybermall.activity.login.forget_pwd;

public interface IForgetPwd {
	void getSmsSuccess();
	void showTip(String showMsg);

	void changePwdSuccess();
}
