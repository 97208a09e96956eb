/*
 * Declares the four callbacks a view implements to receive a detail bean, a bet id with price,
 * participation records, or a network error.
 */
package com.lorvadex.cybermall.activity.crowdFundingDetail;

import com.lorvadex.cybermall.bean.CrowdFundingDetailBean;
import com.lorvadex.cybermall.bean.ProjBetListBean;

import java.util.List;

public interface ICrowdFunding {
    void showDetail(CrowdFundingDetailBean.DataBean data);

    void takeProjSuccess(String projBetId,double projBetPrice);

    void showCfAttentionPeople(List<ProjBetListBean.DataBean> data);

    void showNetError();
}
