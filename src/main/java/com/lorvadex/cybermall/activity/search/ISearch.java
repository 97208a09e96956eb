package com.lorvadex.cybermall.activity.search;

/**
 * Callbacks a search screen offers its presenter: toggling result, history and empty views, ending
 * refresh, filling the search box, updating the cart badge, and showing toasts.
 */
public interface ISearch {
    void showEmptyLayout();

    void hideAllLayout();

    void setRefreshFinish();

    void showSearchEditText(String keyword);

    //显示提示信息
    void showTips(String showMsg);

    //显示搜索结果
    void showSearchResult(SearchGoodsAdapter searchAdapter);
    //设置搜索记录
    void setSearchRecordAdapter(SearchRecordAdapter adapter);
    //显示搜索记录界面
    void setSearchRecordVisible(boolean isVisible);
    //显示搜索空界面
    void showEmpty();

    void setShopNum();
}
