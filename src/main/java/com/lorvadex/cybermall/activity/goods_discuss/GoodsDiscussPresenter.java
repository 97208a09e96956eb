/*
 * Loads the paged reviews for one SKU and hands them to an IGoodsDiscuss view. getDataFromBundle
 * reads the SKU and starts the first refresh. Each later getDiscussList call either restarts at
 * page 1 or moves to the next page. Rows build up in mDataList, which the adapter shares by
 * reference, so the adapter is created once and is only notified after that. page is the shared
 * state: it is moved before the request is sent and is moved back when a load-more fails or is
 * rejected.
 */
package com.lorvadex.cybermall.activity.goods_discuss;

import android.os.Bundle;

import com.lorvadex.cybermall.bean.DiscussBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class GoodsDiscussPresenter {
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * The adapter holds this same list, so clearing it or adding to it changes what the adapter
     * shows.
     */
    List<DiscussBean.DataBean.ItemsBean> mDataList = new ArrayList<>();
    private final IGoodsDiscuss iGoodsDiscuss;
    private String cmdtSku;
    /**
     * 1-based number of the last page requested.
     */
    private int page=1;
    private  int pageSize=20;
    private GoodsDiscussAdapter adapter;

    public GoodsDiscussPresenter(IGoodsDiscuss iGoodsDiscuss) {
        this.iGoodsDiscuss = iGoodsDiscuss;
    }

    public void getDataFromBundle(Bundle extras) {
       // extras must not be null. If the key is missing, cmdtSku becomes empty and is never null,
       // so the query never carries the text "null".
       cmdtSku= extras.getString("cmdtSku","");
        getDiscussList(true);
    }

    public void getDiscussList(final boolean isRefresh) {
        // Example: after page 3, a load-more asks for page 4, and a refresh goes back to page 1.
        page = isRefresh ? 1 : page + 1;
        String url = MyHttp.discussUrl;
        // Example query for a second page: ?cmdtSku=X&currentPage=2&pageSize=20.
        url+="?cmdtSku="+cmdtSku+"&currentPage="+page+"&pageSize="+pageSize;
        okHttpHelper.get(url, new BaseCallback<DiscussBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // Every outcome calls setRefreshFinish so the view's refresh indicator always
                // stops. A failed load-more gives its page back, so the next one asks for it again.
                iGoodsDiscuss.setRefreshFinish();
                if (!isRefresh) {
                    page--;
                }
            }

            @Override
            public void onSuccess(Response response, DiscussBean discussBean) {
                iGoodsDiscuss.setRefreshFinish();
                // Rows are accepted only when code is 0 and both data and items are non-null. Any
                // other reply leaves the list as it is.
                if (discussBean.getCode() == 0&&discussBean.getData()!=null&&discussBean.getData().getItems()!=null) {
                    if (isRefresh){
                        // A refresh replaces the rows, while a load-more appends to them.
                        mDataList.clear();
                        mDataList.addAll(discussBean.getData().getItems());
                    }else{
                        mDataList.addAll(discussBean.getData().getItems());
                    }
                    // The first accepted reply builds the adapter and gives it to the view. Later
                    // replies only notify it, because it already holds mDataList.
                    if (adapter == null){
                        adapter = new GoodsDiscussAdapter(mDataList);
                        iGoodsDiscuss.showDiscuss(adapter);
                    }else{
                        adapter.notifyDataSetChanged();
                    }

                } else if (!isRefresh) {
                    // A rejected load-more gives its page back, the same as a failure does.
                    page--;
                }
                // The empty check uses the whole collected list. An empty load-more page after
                // earlier rows therefore still keeps the list shown.
                if (mDataList.size()==0){
                    iGoodsDiscuss.showEmptyLayout();
                }else{
                    iGoodsDiscuss.hideAllLayout();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Errors are handled the same way as failures.
                iGoodsDiscuss.setRefreshFinish();
                if (!isRefresh) {
                    page--;
                }
            }
        });
    }
}
