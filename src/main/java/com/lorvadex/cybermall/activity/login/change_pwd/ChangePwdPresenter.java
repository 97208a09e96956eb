/*
 * Sends the password-change screen's two network requests and holds its two password-visibility
 * flags. getSmsVerify asks for an SMS code with a GET whose query carries the phone, opType
 * updatePwd and the picture code, and changePwd posts the form to MyHttp.registCount with the same
 * opType. A zero response code counts as success; for other codes the response's message is shown.
 */
package com.lorvadex.cybermall.activity.login.change_pwd;

import com.lorvadex.cybermall.bean.RegisterBean;
import com.lorvadex.cybermall.bean.VCodeBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ChangePwdPresenter {
    OkHttpHelper okHttpHelper= OkHttpHelper.getInstance();
    private final IChangePwd iChangePwd;
    /**
     * Both start false, so the first tap on either eye returns true and shows that password.
     */
    private boolean isSeeOldPwd=false;
    private boolean isSeeNewPwd=false;

    public ChangePwdPresenter(IChangePwd iChangePwd) {
        this.iChangePwd=iChangePwd;
    }

    public void getSmsVerify(String telephone,String imgVerifyCode){
        // The values go into the query string exactly as given, in this order.
        final String url = MyHttp.getSmsVCode+"?telephone="+telephone+"&opType=updatePwd"+ "&graphicsVcode="+imgVerifyCode;
        okHttpHelper.get(url ,new BaseCallback<VCodeBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, VCodeBean vCodeBean) {
                // Only a zero code starts the countdown in the view; the server message is shown
                // in both cases.
                if (vCodeBean.getCode() == 0) {
                    iChangePwd.showTip(vCodeBean.getShowMsg());
                    iChangePwd.getSmsSuccess();
                } else {
                    iChangePwd.showTip(vCodeBean.getShowMsg());
                 }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    public void changePwd(String phoneNum, String verifyCode, String oldPwd, String newPwd) {
        String url= MyHttp.registCount;
        Map<String,String> params=new HashMap<String, String>();
        // The phone number is sent as custNo and the old password as custPwd, with opType fixed to
        // updatePwd as in the SMS request.
        params.put("custNo", phoneNum);
        params.put("smsCode",verifyCode);
        params.put("custPwd",oldPwd);
        params.put("newCustPwd",newPwd);
        params.put("opType","updatePwd");
        okHttpHelper.post(url,params,new BaseCallback<RegisterBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, RegisterBean registerBean) {
                // On a zero code the toast is shown first, then changePwdSuccess closes the
                // screen.
                if (registerBean.getCode() == 0) {
                    ToastUtils.showToast("密码修改成功");
                    iChangePwd.changePwdSuccess();
                } else {
                    ToastUtils.showToast(registerBean.getShowMsg());
                 }
            }


            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    // Toggles the old password visibility and returns the new state
    public boolean getIsSeeOldPwd() {
        isSeeOldPwd=!isSeeOldPwd;
        return isSeeOldPwd;
    }

    // Toggles the new password visibility and returns the new state
    public boolean getIsSeeNewPwd(){
        isSeeNewPwd=!isSeeNewPwd;
        return isSeeNewPwd;
    }

}
