/*
 * Runs the detail screen's network calls through the shared OkHttp helper and reports back through
 * the ICrowdFunding view. getBundle must run first: it stores the project id that every request
 * posts as projId and immediately starts the detail request. The detail response is cached so the
 * activity can read the minimum quantity and the rules later. The participation list and the bet
 * result go straight to the view.
 */
package com.lorvadex.cybermall.activity.crowdFundingDetail;

import android.os.Bundle;

import com.google.gson.Gson;
import com.lorvadex.cybermall.bean.CrowdFundingDetailBean;
import com.lorvadex.cybermall.bean.ProjBetListBean;
import com.lorvadex.cybermall.bean.TakeProjBetBean;
import com.lorvadex.cybermall.http.MyHttp;
import com.menhoo.menhoolibrary.http.BaseCallback;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads a project's detail and participation list by id, places a bet, and builds the rule bundle.
 * Results reach the view only on code 0 with non-null data. A failed detail load shows the network
 * error; other failures are ignored or only logged.
 */
public class CrowdFundingDetailPresenter {
    private final ICrowdFunding iCrowdFunding;
    /**
     * Obtained from getInstance, so all three requests go through the same helper.
     */
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    /**
     * Set by getBundle; every request posts it as projId.
     */
    private String projID;
    /**
     * Set only by a successful detail response. getCFMinNum falls back to 0 while it is null, but
     * getRuleBundle reads it directly.
     */
    private CrowdFundingDetailBean.DataBean cfDetailBean;

    public CrowdFundingDetailPresenter(ICrowdFunding iCrowdFunding) {
        this.iCrowdFunding = iCrowdFunding;
    }

    /**
     * extras must not be null. A missing ProjID becomes an empty id, which is still posted. The
     * detail request starts here, so this must be the first call.
     */
    public void getBundle(Bundle extras) {
        projID = extras.getString("ProjID", "");
        getCfDetail();
    }

    /**
     * Transport failures and error responses both show the network error. A success with a nonzero
     * code or no data reaches neither callback, so the view stays as it was.
     */
    private void getCfDetail() {
        String url = MyHttp.crowdFundingDetailUrl;
        Map<String, String> params = new HashMap<>();
        params.put("projId", projID);
        okHttpHelper.post(url, params, new BaseCallback<CrowdFundingDetailBean>() {
            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                iCrowdFunding.showNetError();
            }

            @Override
            public void onSuccess(Response response, CrowdFundingDetailBean crowdFundingDetailBean) {
                if (crowdFundingDetailBean.getCode() == 0 && crowdFundingDetailBean.getData() != null) {
                    // Cached before the view sees it, so getCFMinNum and getRuleBundle already
                    // work once showDetail runs.
                    cfDetailBean = crowdFundingDetailBean.getData();
                    iCrowdFunding.showDetail(crowdFundingDetailBean.getData());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                iCrowdFunding.showNetError();
            }
        });
    }

    public int getCFMinNum() {
        // The cast drops any fraction, e.g. a minimum of 2.5 becomes 2.
        return cfDetailBean == null ? 0 : (int) cfDetailBean.getProjMinQuantity();
    }

    /**
     * Posts the quantity text as num. Only code 0 with data calls takeProjSuccess; failures are
     * only logged, and the view is not told.
     */
    public void takeProjBet(String cfNum) {
        String url = MyHttp.takeProjBetUrl;
        Map<String, String> params = new HashMap<>();
        // projID, not the loaded detail's id, so a submit before the detail arrived (or after it
        // failed) still names the project.
        params.put("projId", projID);
        params.put("num", cfNum);
        okHttpHelper.post(url, params, new BaseCallback<TakeProjBetBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.e("onFailure:" + e.getMessage());
            }

            @Override
            public void onSuccess(Response response, TakeProjBetBean takeProjBetBean) {
                if (takeProjBetBean.getCode() == 0 && takeProjBetBean.getData() != null) {
                    iCrowdFunding.takeProjSuccess(takeProjBetBean.getData().getProjBetId(),takeProjBetBean.getData().getProjBetAmt());
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                LogUtils.e("onError:" + code);
            }
        });
    }

    /**
     * Reads projID, so it must follow getBundle. Failures and nonzero codes are ignored, leaving
     * the list as it was.
     */
    public void getAttentionPeopleList() {

        String url = MyHttp.projBetListUrl;
        Map<String, String> params = new HashMap<>();
        params.put("projId", projID);
        okHttpHelper.post(url, params, new BaseCallback<ProjBetListBean>() {

            @Override
            public void onRequestBefore(Request request) {

            }

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onSuccess(Response response, ProjBetListBean projBetListBean) {
                if (projBetListBean.getCode() == 0 && projBetListBean.getData() != null) {
                    iCrowdFunding.showCfAttentionPeople(projBetListBean.getData());
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * Serializes the cached rule list to JSON under projRuleList; a null rule list becomes the
     * text null. cfDetailBean must be set first, otherwise the call ends in a
     * NullPointerException.
     */
    public Bundle getRuleBundle() {
        Bundle bundle = new Bundle();
        List<CrowdFundingDetailBean.DataBean.ProjRuleListBean> projRuleList = cfDetailBean.getProjRuleList();
        Gson gson = new Gson();
        String ruleJson = gson.toJson(projRuleList);
        bundle.putString("projRuleList", ruleJson);
        return bundle;
    }
}
