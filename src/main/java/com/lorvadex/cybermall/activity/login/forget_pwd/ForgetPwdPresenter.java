/*
 * Sends the forgot-password network requests for a screen behind IForgetPwd and keeps its
 * password-visibility flags. getSmsVerify asks for an SMS code, passing the picture code the user
 * typed. changePwd posts the reset. Each request checks the response code, where 0 means success,
 * and reports through IForgetPwd or a toast. The two visibility flags start false and flip on
 * every getter call.
 */
package com.lorvadex.cybermall.activity.login.forget_pwd;

import com.lorvadex.cybermall.bean.RegisterBean;
import com.lorvadex.cybermall.bean.VCodeBean;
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

/**
 * des:忘记密码的present
 */

public class ForgetPwdPresenter {
	private final IForgetPwd iForgetPwd;
	OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
	private boolean isSeeNewPwd = false;
	private boolean isSeeNewPwdAgain = false;

	public ForgetPwdPresenter(IForgetPwd iForgetPwd){
		this.iForgetPwd = iForgetPwd;
	}

	public void getSmsVerify(String phoneNum,String verify) {
		// The parameters are appended directly to the query string, and opType is fixed to
		// forgetPwd.
		String url = MyHttp.getSmsVCode+"?telephone="+phoneNum+"&opType=forgetPwd&graphicsVcode="+verify;
		okHttpHelper.get(url,new BaseCallback<VCodeBean>(){

			@Override
			public void onRequestBefore(Request request) {

			}

			// Failure and error callbacks do nothing here, so the screen shows no tip and the
			// countdown does not start.
			@Override
			public void onFailure(Request request, IOException e) {

			}

			@Override
			public void onSuccess(Response response, VCodeBean vCodeBean) {
				// Code 0 starts the activity's countdown before the server message is shown. Any
				// other code only shows the message.
				if(0 == vCodeBean.getCode()){
					iForgetPwd.getSmsSuccess();
					iForgetPwd.showTip(vCodeBean.getShowMsg());
				}else{
					iForgetPwd.showTip(vCodeBean.getShowMsg());
				}
			}

			@Override
			public void onError(Response response, int code, Exception e) {

			}
		});
	}

	/**
	 * Posts to MyHttp.registCount with custNo set to the phone number and opType set to forgetPwd.
	 * newPwdAgain fills both newCustPwd and custPwd, and newPwd itself is not sent.
	 */
	public void changePwd(final String phoneNum, String verifyCode, String newPwd, String newPwdAgain) {
		String url = MyHttp.registCount;
		Map<String, String> params = new HashMap<>();
		LogUtils.e("忘记密码phoneNum："+phoneNum);
		params.put("custNo",phoneNum);
		params.put("smsCode",verifyCode);
		params.put("newCustPwd",newPwdAgain);
		params.put("custPwd",newPwdAgain);
		params.put("opType","forgetPwd");
		okHttpHelper.post(url, params, new BaseCallback<RegisterBean>() {
			@Override
			public void onRequestBefore(Request request) {

			}

			@Override
			public void onFailure(Request request, IOException e) {
				ToastUtils.showToast("网络异常，请检查");
			}

			@Override
			public void onSuccess(Response response, RegisterBean registerBean) {
				if(0 == registerBean.getCode()){
					// On code 0 the phone number is saved under the "account" preference before
					// the screen closes.
					SharePreferHelper.setStringValues("account",phoneNum);
					ToastUtils.showToast("密码修改成功");
					iForgetPwd.changePwdSuccess();
				}else{
					ToastUtils.showToast(registerBean.getShowMsg());
				}
			}

			@Override
			public void onError(Response response, int code, Exception e) {
				ToastUtils.showToast("密码修改失败，请稍后重试");
			}
		});
	}

	/**
	 * Flips the flag before returning it, so the first call returns true, which the activity reads
	 * as "show the text".
	 */
	public boolean getIsSeeNewPwd(){
		isSeeNewPwd = !isSeeNewPwd;
		return isSeeNewPwd;
	}

	public boolean getIsSeeNewPwdAgain() {
		isSeeNewPwdAgain = !isSeeNewPwdAgain;
		return isSeeNewPwdAgain;
	}
}
