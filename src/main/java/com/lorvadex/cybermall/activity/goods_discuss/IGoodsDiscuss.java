/*
 * View callbacks that the review presenter drives after each page request.
 */
package com.lorvadex.cybermall.activity.goods_discuss;

public interface IGoodsDiscuss {
    void setRefreshFinish();
    void showEmptyLayout();
    void hideAllLayout();
    void showDiscuss(GoodsDiscussAdapter goodsDiscussAdapter);
}
