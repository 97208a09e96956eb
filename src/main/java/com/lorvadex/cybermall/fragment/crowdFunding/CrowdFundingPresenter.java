/*
 * Loads crowdfunding projects page by page and feeds them to an ICrowdFunding view.
 * getCrowdFundingList builds the paged URL and fetches it through OkHttpHelper. On success with
 * code 0 and data present, it replaces or appends to cfData. cfData is the list the single adapter
 * wraps, so the first success creates the adapter and hands it to the view, and later ones only
 * call notifyDataSetChanged. Every outcome ends the refresh animations, then shows the empty
 * layout if cfData is empty or hides the overlay otherwise.
 */
package com.lorvadex.cybermall.fragment.crowdFunding;

import android.os.Bundle;

import com.lorvadex.cybermall.bean.CrowdFundingBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;
import com.menhoo.menhoolibrary.util.UIUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class CrowdFundingPresenter {

    private final ICrowdFunding iCrowdFunding;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Cleared and refilled in place, never reassigned, because the adapter keeps this same list
     * object.
     */
    private List<CrowdFundingBean.DataBean.ItemsBean> cfData = new ArrayList<>();
    private CrowdFundingAdapter cfAdapter ;
    /**
     * Pages are 1-based. A refresh resets to 1, and load-more increments before the request is
     * sent and gives the page back when the request fails.
     */
    private int page = 1;
    private int page_size = 20;

    public CrowdFundingPresenter(ICrowdFunding iCrowdFunding) {
        this.iCrowdFunding = iCrowdFunding;
    }

    public void getCrowdFundingList(boolean isRefresh){
        if (isRefresh){
            page=1;
        }else {
            page++;
        }
        // With page at 3 and a load-more, page becomes 4 and the URL ends in
        // currentPage=4&pageSize=20.
        String url = MyHttp.crowdFundingUrl+"?currentPage="+page+"&pageSize="+page_size;
        LogUtils.e("url="+url);
        okHttpHelper.get(url, new BaseCallback<CrowdFundingBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, final IOException e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Undoes the increment from a failed load-more, so the next attempt asks
                        // for the same page again.
                        if (!isRefresh){
                            page--;
                        }
                        iCrowdFunding.setRefreshFinish();
                        if (cfData.size()==0){
                            iCrowdFunding.showEmptyLayout();
                        }else {
                            iCrowdFunding.hideAllLayout();
                        }
                        ToastUtils.showToast("网络故障，请检查");
                    }
                });
            }

            @Override
            public void onSuccess(Response response, CrowdFundingBean crowdFundingBean) {
                iCrowdFunding.setRefreshFinish();
                // A non-zero code or missing data leaves cfData unchanged and, for a load-more,
                // rolls the page back as onFailure does.
                if (crowdFundingBean.getCode()==0 && crowdFundingBean.getData()!=null){
                    if (isRefresh){
                        LogUtils.e("isRefresh");
                        cfData.clear();
                        cfData.addAll(crowdFundingBean.getData().getItems());
                    }else {
                        LogUtils.e("isRefresh_false");
                        cfData.addAll(crowdFundingBean.getData().getItems());
                    }
                    if (cfAdapter==null){
                        LogUtils.e("cfAdapter==null");
                        cfAdapter = new CrowdFundingAdapter(cfData);
                        iCrowdFunding.showData(cfAdapter);
                    }else {
                        LogUtils.e("cfAdapter!=null");
                        cfAdapter.notifyDataSetChanged();
                    }
                }else {
                    LogUtils.e("else");
                    if (!isRefresh){
                        page--;
                    }
                }
                // Decided after the data update, so an empty first page shows the empty layout
                // while a failed later page keeps the loaded rows visible.
                if (cfData.size()==0){
                    iCrowdFunding.showEmptyLayout();
                }else {
                    iCrowdFunding.hideAllLayout();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isRefresh){
                            page--;
                        }
                        iCrowdFunding.setRefreshFinish();
                        if (cfData.size()==0){
                            iCrowdFunding.showEmptyLayout();
                        }else {
                            iCrowdFunding.hideAllLayout();
                        }
                    }
                });
            }

        });

    }

    /**
     * i must be a valid index into cfData; positions come from the ListView backed by this same
     * list.
     */
    public Bundle getCFDetailBundle(int i) {
        String projId = cfData.get(i).getProjId();
        Bundle bundle = new Bundle();
        bundle.putString("ProjID",projId);
        return bundle;
    }

    public void loadmore() {
        getCrowdFundingList(false);
    }
    public void refresh() {
        getCrowdFundingList(true);
    }

}
