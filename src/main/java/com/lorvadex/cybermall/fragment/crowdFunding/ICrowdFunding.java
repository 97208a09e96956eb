/*
 * Callbacks the presenter uses to drive the crowdfunding list view.
 */
package com.lorvadex.cybermall.fragment.crowdFunding;

public interface ICrowdFunding {
    void showData(CrowdFundingAdapter crowdFundingAdapter);
    void setRefreshFinish();
    void showEmptyLayout();
    void hideAllLayout();

}
