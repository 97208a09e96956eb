/*
 * Fetches a product's stock count from the server by SKU and passes it to a listener. Failure,
 * error and any non-zero response code all report 0 through the same success callback, so callers
 * see an error as empty stock.
 */
package com.lorvadex.cybermall.baseMothod;

import com.lorvadex.cybermall.bean.GetCmdtStoreBalBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public class GetStoreBal {
    public interface GetStoreBalListener {
        void GetStoreBalSuccess(int result);
    }

    static OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    //获取商品的库存量
    public static void getGoodsStockBal(String cmdtSku, final GetStoreBalListener getStoreBalListener) {
        LogUtils.e("商品库存-获取成功cmdtSku："+cmdtSku);
        String url = "";
        url = MyHttp.getCmdtStoreBalUrl;
        // The SKU is appended as the only query parameter, without URL encoding.
        url = url + "?cmdtSku=" + cmdtSku;
        okHttpHelper.get(url, new BaseCallback<GetCmdtStoreBalBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                getStoreBalListener.GetStoreBalSuccess(0);
            }

            @Override
            public void onSuccess(Response response, GetCmdtStoreBalBean getCmdtStoreBalBean) {
                LogUtils.e("商品库存-获取成功code："+getCmdtStoreBalBean.getCode());
                // Only code 0 passes the returned data through; any other code is reported as 0.
                if (getCmdtStoreBalBean.getCode() == 0) {
                    getStoreBalListener.GetStoreBalSuccess(getCmdtStoreBalBean.getData());
                } else {
                    getStoreBalListener.GetStoreBalSuccess(0);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                getStoreBalListener.GetStoreBalSuccess(0);
            }
        });
    }
}
