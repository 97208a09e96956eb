/*
 * Queries the tracking entries for one shipment and hands them to its view. getBundle stores the
 * shipment number and company code from the extras and then calls queryExpress right away.
 * queryExpress puts both values into a parameter map and posts it to MyHttp.expressUrl through the
 * shared OkHttpHelper. On a successful response with code 0, the nested entry list is wrapped in
 * an ExpressAdapter and passed to IExpress.showExpress.
 */
package com.lorvadex.cybermall.activity.express;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lorvadex.cybermall.bean.ExpressBean;
import com.lorvadex.cybermall.bean.ExpressDataBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 *  物流跟踪逻辑处理类
 */
public class ExpressPresenter {
    private final IExpress iExpress;
    OkHttpHelper okHttpHelper=OkHttpHelper.getInstance();
    private String expressNo;
    private String expressNum;


    public ExpressPresenter(IExpress iExpress) {
        this.iExpress = iExpress;
    }

    //物流网站上的订单编号   物流公司编号
    public void getBundle(Bundle bundle){
        // A missing key falls back to the empty string, so both parameter map entries below are
        // always non-null.
        expressNo = bundle.getString("ExpressNo", "");
        expressNum = bundle.getString("ExpressNum", "");
        ExpressBean bean=new ExpressBean();
        bean.setExpressNo("888894184398779100");
        bean.setExpressNum("yt");
        Gson gson = new Gson();
        gson.toJson(bean);
        queryExpress();
    }

    private void queryExpress(){
        String url =MyHttp.expressUrl;
        //拼装post请求体参数
        Map<String ,String > params=new HashMap<>();
        params.put("expressNo",expressNo);
        params.put("expressNum",expressNum);
        LogUtils.e("url:"+url);
        okHttpHelper.post(url,params, new BaseCallback<ExpressDataBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, ExpressDataBean responseObj) {
                // Only code 0 reaches the view; any other code, like the failure and error
                // callbacks, leaves the screen as it was. getData().getData().getList() is read
                // with no null checks, so a code 0 response must carry the full nesting.
                if (responseObj.getCode()==0){
                    ExpressAdapter adapter=new ExpressAdapter(responseObj.getData().getData().getList());
                    iExpress.showExpress(adapter);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

}
