/*
 * Holds the order data for the review screen and posts the review to the server. getBundle must
 * run first: it stores the order id, image path and SKU from the extras and pushes the image path
 * to the view. publishDiscuss later reuses the order id and SKU in its request, and tells the view
 * to finish when the reply code is 0.
 */
package com.lorvadex.cybermall.activity.discuss;

import android.os.Bundle;
import android.text.TextUtils;

import com.lorvadex.cybermall.bean.CancelOderBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class DiscussPresenter {
    private final IDiscuss iDiscuss;
    /**
     * A shared client instance, taken once per presenter.
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private String orderId;
    private String mainImageUrl;
    private String CmdtSku;
    public DiscussPresenter(IDiscuss iDiscuss){
        this.iDiscuss = iDiscuss;
    }

    /**
     * Assumes the launching intent carries extras, since a null Bundle would throw here. Missing
     * keys become empty strings rather than null, so the request parameters are never null.
     */
    public void getBundle(Bundle extras) {
        orderId = extras.getString("orderId","");
        mainImageUrl = extras.getString("mainImageUrl","");
        CmdtSku = extras.getString("CmdtSku","");

        iDiscuss.showGoodsData(mainImageUrl);
    }

    public void publishDiscuss(String discuss, String starNum) {
        // Null or empty text only shows a toast, and no request is made.
        if(TextUtils.isEmpty(discuss)){
            ToastUtils.showToast("评论不能为空");
        }else{
            String url = MyHttp.publishUrl;
            // The server receives the rating under "score" and the comment under "content",
            // alongside the stored order id and SKU.
            Map<String, String> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("score", starNum);
            params.put("content", discuss);
            params.put("cmdtSku", CmdtSku);
            okHttpHelper.post(url, params, new BaseCallback<CancelOderBean>() {
                @Override
                public void onRequestBefore(Request request) {

                }
                @Override
                public void onFailure(Request request, IOException e) {

                }
                @Override
                public void onSuccess(Response response, CancelOderBean cancelOderBean) {
                    // Only code 0 closes the screen; any other code, and failed or errored
                    // requests, leave it open with no message.
                    if(cancelOderBean.getCode() == 0){
                        iDiscuss.publishFinish();
                    }
                }
                @Override
                public void onError(Response response, int code, Exception e) {

                }
            });
        }

    }
}
