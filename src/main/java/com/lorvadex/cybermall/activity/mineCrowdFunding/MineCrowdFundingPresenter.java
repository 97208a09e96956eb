/*
 * Fetches crowdfunding bet records and decides what the view shows. getMineCrowdFunding posts an
 * empty parameter map to the bet-list endpoint through the shared OkHttpHelper. On success with
 * code 0, it wraps the data in a new adapter and hands that adapter to the view. If the data is
 * null or empty, it asks for the empty layout instead.
 */
package com.lorvadex.cybermall.activity.mineCrowdFunding;

import com.lorvadex.cybermall.bean.MineCFBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class MineCrowdFundingPresenter {

    private final IMineCrowdFunding iMineCrowdFunding;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private MineCrowdFundingAdapter adapter;

    public MineCrowdFundingPresenter(IMineCrowdFunding iMineCrowdFunding) {
        this.iMineCrowdFunding = iMineCrowdFunding;
    }

    public void getMineCrowdFunding() {
        String url = MyHttp.getProjBetUrl;
        // No parameters are sent; the map is empty.
        Map<String, String> params = new HashMap<>();
        okHttpHelper.post(url, params, new BaseCallback<MineCFBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, MineCFBean mineCFBean) {
                // Only code 0 counts as a usable answer. Other codes, failures, errors and the
                // pre-request hook make no call to the view, so the screen keeps its current
                // state.
                if (mineCFBean.getCode() == 0) {
                    if (mineCFBean.getData() != null && mineCFBean.getData().size() > 0) {
                        // A new adapter is built on each successful call and kept in the field,
                        // and the view receives that same instance.
                        adapter = new MineCrowdFundingAdapter(mineCFBean.getData());
                        iMineCrowdFunding.showMineCf(adapter);
                    } else {
                        iMineCrowdFunding.showEmptyLayout();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }
}
