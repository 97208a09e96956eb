/*
 * Fetches the user's exchange records with a POST and forwards the result to the view. A zero code
 * with data shows the list; a non-zero code or empty data shows the empty layout; a failure or
 * error response shows the network error. The shown list is kept so getExpressBundle can look up a
 * record by row position, which only works after a successful load.
 */
package com.lorvadex.cybermall.activity.exchange.exchange_mine;

import android.os.Bundle;

import com.lorvadex.cybermall.bean.GetPickConvertInfoBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ExchangeMinePresenter {
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private final IExchangeMine iExchangeMine;
    /**
     * Set only when a load returns code 0 with at least one record.
     */
    private List<GetPickConvertInfoBean.DataBean> list;

    public ExchangeMinePresenter(IExchangeMine iExchangeMine) {
        this.iExchangeMine = iExchangeMine;
    }

    public void getMineExchange() {
        String url = MyHttp.getPickConvertInfoUrl;
        // The request body carries no fields.
        Map<String, String> params = new HashMap<>();
        okHttpHelper.post(url, params, new BaseCallback<GetPickConvertInfoBean>() {
            @Override
            public void onRequestBefore(Request request) {
            }

            @Override
            public void onFailure(Request request, IOException e) {
                iExchangeMine.showNetError();
            }

            @Override
            public void onSuccess(Response response, GetPickConvertInfoBean getPickConvertInfoBean) {
                if (getPickConvertInfoBean.getCode() == 0) {
                    if (getPickConvertInfoBean.getData() != null && getPickConvertInfoBean.getData().size() > 0) {
                        // Stored before the view is called, so a row tapped right away already
                        // finds its record.
                        list = getPickConvertInfoBean.getData();
                        iExchangeMine.showMineExchange(list);
                    } else {
                        iExchangeMine.showEmptyLayout();
                    }
                } else {
                    // A non-zero code is shown as empty, not as a network error.
                    iExchangeMine.showEmptyLayout();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                iExchangeMine.showNetError();
            }
        });
    }

    /**
     * position must be a valid index into the shown list; the record's express number and express
     * company go under "ExpressNo" and "ExpressNum".
     */
    public Bundle getExpressBundle(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("ExpressNo", list.get(position).getExpressNo());
        bundle.putString("ExpressNum", list.get(position).getExpressNum());
        return bundle;
    }
}
