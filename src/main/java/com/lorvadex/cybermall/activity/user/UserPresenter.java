/*
 * Runs the profile network calls for a user screen and reports back through an IUser. getUserMsg
 * fetches the customer info, shows it through IUser and keeps its CustId, and editCustInfo posts
 * one changed field. savePicFile uploads an image file with OkGo and, when the server returns the
 * stored name, savePicToCust links that name to the customer. The avatar path therefore needs
 * getUserMsg to have succeeded first, because CustId is only set there.
 */
package com.lorvadex.cybermall.activity.user;

import com.google.gson.Gson;
import com.lorvadex.cybermall.bean.AddCustInfoBean;
import com.lorvadex.cybermall.bean.GetCustInfoBean;
import com.lorvadex.cybermall.bean.SavePicBean;
import com.lorvadex.cybermall.bean.UploadBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class UserPresenter {
    /**
     * Shared helper instance; each call passes a BaseCallback typed to the bean that its onSuccess
     * receives.
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private final IUser iUser;
    /**
     * Null until getUserMsg's first successful response; savePicToCust reads it as masterId.
     */
    private String CustId;

    public UserPresenter(IUser iUser) {
        this.iUser = iUser;
    }

    /**
     * 获取个人信息
     */
    public void getUserMsg() {
        String url = MyHttp.getCustInfoUrl;
        Map<String, String> params = new HashMap<>();
        okHttpHelper.post(url, params, new BaseCallback<GetCustInfoBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, GetCustInfoBean getCustInfoBean) {
                // A code of 0 is the only case handled; any other code, and the failure and error
                // callbacks, change nothing.
                if (getCustInfoBean.getCode() == 0) {
                    iUser.showCustInfo(getCustInfoBean.getData());
                    CustId = getCustInfoBean.getData().getCustId();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 修改用户信息
     */
    public void editCustInfo(String key, String value) {
        String url = MyHttp.addCustInfoUrl;
        Map<String, String> params = new HashMap<>();
        // The map carries exactly this one entry, so each call updates a single field named by
        // key.
        params.put(key, value);
        okHttpHelper.post(url, params, new BaseCallback<AddCustInfoBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, AddCustInfoBean addCustInfoBean) {
                // Success is only logged, and the caller gets no callback in either case.
                if (addCustInfoBean.getCode() == 0) {
                    LogUtils.e("修改成功");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    //保存更换的头像到服务器
    public void savePicFile(File files) {
        String url = MyHttp.uploadPicUrl;
        // Sends the file as a multipart field named "file". Tagging the request with this
        // presenter lets OkGo cancel it by that tag.
        OkGo.<String>post(url)//
                .tag(this)//
                .params("file", files)//
                .execute(new StringCallback() {
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // progress.fraction runs from 0 to 1, so an upload that is halfway through
                        // logs 0.5.
                        LogUtils.e("上传进度：" + progress.fraction);
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> stringResponse) {
                        LogUtils.e("上传成功:" + stringResponse.code());
                        LogUtils.e("上传成功:" + stringResponse.body().toString());
                        // Only HTTP 200 is parsed; any other status, including other 2xx codes,
                        // ends the flow after logging.
                        if (stringResponse.code() == 200) {
                            String json = stringResponse.body().toString().trim();
                            Gson gson = new Gson();
                            UploadBean uploadBean = gson.fromJson(json, UploadBean.class);
                            // The second request runs only when the upload reply has code 0 and a
                            // data object, whose remote name becomes the stored avatar path.
                            if (uploadBean.getCode() == 0 && uploadBean.getData() != null) {
                                savePicToCust(uploadBean.getData().getRemoteName());
                            }
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        LogUtils.e("上传失败：" + response.code());
                    }
                });

    }

    //修改头像
    private void savePicToCust(String remoteName) {
        String savePicUrl = MyHttp.savePicUrl;
        Map<String, String> params = new HashMap<>();
        // masterId comes from CustId, so this relies on getUserMsg having succeeded earlier on
        // this same presenter.
        params.put("masterId", CustId);
        params.put("amClassify", "01");
        params.put("amPath", remoteName);
        okHttpHelper.post(savePicUrl, params, new BaseCallback<SavePicBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, SavePicBean savePicBean) {
                // The toast appears only for code 0.
                if (savePicBean.getCode() == 0) {
                    ToastUtils.showToast("更改头像成功");
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

}
