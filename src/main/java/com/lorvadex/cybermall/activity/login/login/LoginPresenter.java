/*
 * Holds the login screen's toggle flags and sends its three requests through the shared
 * OkHttpHelper, reporting back only through the ILogin it was built with. login posts
 * password-grant fields and, on a response code of 0, stores the login flag, account and token in
 * preferences before telling the view; register posts the phone, SMS code and password;
 * getSmsVerify asks for an SMS code using the picture code. Each toggle method flips one boolean
 * and pushes the new value to the view, so the view's icons follow the presenter's state.
 */
package com.lorvadex.cybermall.activity.login.login;

import android.net.Uri;

import com.lorvadex.cybermall.bean.LoginBean;
import com.lorvadex.cybermall.bean.RegisterBean;
import com.lorvadex.cybermall.bean.VCodeBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class LoginPresenter {
    private final ILogin iLogin;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Both password flags start false, matching fields that start masked.
     */
    private boolean isRegisterPwdSee = false;
    private boolean isLoginPwdSee = false;
    /**
     * Starts true to match the view's starting agreement state; the first setIsAgreement call
     * turns it false, the next back to true.
     */
    private boolean isAgreement = true;

    public LoginPresenter(ILogin iLogin) {
        this.iLogin = iLogin;
    }

    public void login(final String username, String password) {
        String url = MyHttp.login;
        Map<String, String> params = new HashMap<>();
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");
        params.put("scope", "write");
        // These are the fields of the OAuth 2.0 resource-owner password grant: client credentials,
        // scope and grant type accompany the user's phone number and password.
        params.put("grant_type", "password");
        params.put("username", username);  //手机号码
        params.put("password", password); // 密码

        okHttpHelper.post(url, params, new BaseCallback<LoginBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            // Network failures and error responses only show a toast, posted to the main thread
            // through UIUtils; the view is not called back.
            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });

            }

            @Override
            public void onSuccess(Response response, LoginBean loginBean) {
                // A code of 0 is the only success; any other code shows the server's showMsg. The
                // preferences are written before setLoginSuccess so the stored session exists by
                // the time the screen closes.
                if (loginBean.getCode() == 0) {
                    LogUtils.e("onSuccess==" + 0);
                    SharePreferHelper.setBooleanValues("isLogin", true);
                    SharePreferHelper.setStringValues("account", username);
                    SharePreferHelper.setStringValues("token", loginBean.getToken());
                    iLogin.setLoginSuccess();
                } else {
                    LogUtils.e("onSuccess==" + loginBean.getCode());
                    iLogin.showTip(loginBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("登录失败，请稍后检查");
                    }
                });
            }
        });
    }

    public void register(String custNo, String smsCode, String custPwd) {
        String url = MyHttp.registCount;
        Map<String, String> params = new HashMap<>();
        params.put("custNo", custNo);  //手机号码
        params.put("smsCode", smsCode); // 验证码
        params.put("custPwd", custPwd);  //密码
        params.put("opType", "register"); // 服务类型
        okHttpHelper.post(url, params, new BaseCallback<RegisterBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("网络异常，请检查");
                    }
                });

            }

            @Override
            public void onSuccess(Response response, RegisterBean registerBean) {
                // A code of 0 toasts and hands control to the view, which moves the phone into the
                // login form; any other code toasts the server's message instead.
                if (registerBean.getCode() == 0) {
                    ToastUtils.showToast("注册成功请登录");
                    iLogin.setRegisterSuccess();
                } else {
                    ToastUtils.showToast(registerBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast("注册失败，请稍后重试");
                    }
                });
            }
        });
    }

    /**
     * Requests the registration SMS code by GET, with the phone and the picture code as query
     * parameters; for example an input of a&b is sent as a%26b.
     */
    public void getSmsVerify(String phoneNum, String verify) {
        // user input is encoded so it cannot add or change query parameters
        String url = MyHttp.getSmsVCode + "?telephone=" + Uri.encode(phoneNum) + "&opType=register&graphicsVcode=" + Uri.encode(verify);
        okHttpHelper.get(url, new BaseCallback<VCodeBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            // Failures and error responses leave the view untouched, so the activity's isCanGetSms
            // stays true and the SMS button can be tapped again.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, VCodeBean vCodeBean) {
                // On code 0 the view first starts its countdown and then shows the server message;
                // otherwise only the message is shown and the button stays usable.
                if (vCodeBean.getCode() == 0) {
                    iLogin.getSmsSuccess();
                    iLogin.showTip(vCodeBean.getShowMsg());
                } else {
                    iLogin.showTip(vCodeBean.getShowMsg());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Called by the view only when the register password field has text; flips the flag and pushes
     * it so the icon and the masking change together.
     */
    public void setRegisterPwdSee() {
        if (isRegisterPwdSee) {
            isRegisterPwdSee = false;
        } else {
            isRegisterPwdSee = true;
        }
        iLogin.showRegisterPwdSee(isRegisterPwdSee);
    }

    /**
     * Same toggle as setRegisterPwdSee, kept separately so each password field remembers its own
     * visibility.
     */
    public void setLoginPwdSee() {
        if (isLoginPwdSee) {
            isLoginPwdSee = false;
        } else {
            isLoginPwdSee = true;
        }
        iLogin.showLoginPwdSee(isLoginPwdSee);
    }

    public void setIsAgreement() {
        isAgreement = !isAgreement;
        iLogin.showIsAgreement(isAgreement);
    }
}
