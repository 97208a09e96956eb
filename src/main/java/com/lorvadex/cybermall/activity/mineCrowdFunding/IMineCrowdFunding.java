/*
 * View contract the presenter calls: show a filled list adapter, or show an empty state.
 */
package com.lorvadex.cybermall.activity.mineCrowdFunding;

public interface IMineCrowdFunding {
    void showMineCf(MineCrowdFundingAdapter adapter);

    void showEmptyLayout();
}
