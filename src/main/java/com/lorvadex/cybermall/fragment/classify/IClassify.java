/*
 * Callbacks the category presenter uses to update its screen: the category and goods adapters,
 * banner, brand tags, sort direction indicators, store name, and the refresh, empty and hidden
 * layout states.
 */
package com.lorvadex.cybermall.fragment.classify;

import com.lorvadex.cybermall.bean.ClassifyBean;

import java.util.List;

public interface IClassify {
    void setClassifyAdapter(List<ClassifyBean.DataBean> categoryList);

    void setGoodsAdapter(ClassifyGoodAdapter adapter);

    void setRefreshFinish();

    void hiddenAllLayout();

    void showEmptyLayout();

    void setShopName(String shopName);

    void showBannerPic(String bannerUrl);

    void setAutoRefresh();

    void showBrandTag(BrandTagAdapter brandTagAdapter);

    void showBrandTagName(String brandName);

    void showSaleNumBy(boolean salenumSortType);

    void showPriceBy(boolean priceSortType);
}
