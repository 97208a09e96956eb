/*
 * View contract driven by the next-day presenter: it reports when a refresh ends, switches between
 * empty and filled layouts, shows banner and hot-column data, takes the sale adapter, and supplies
 * the Activity that adapter is built with.
 */
package com.lorvadex.cybermall.fragment.home.morrowGet;

import android.app.Activity;

import com.lorvadex.cybermall.adapter.SaleAdapter;
import com.lorvadex.cybermall.bean.BannerBean;
import com.lorvadex.cybermall.bean.HotColumBean;

import java.util.List;

public interface IMorrowGet {
    //刷新结束
    void setRefreshFinish();

    //显示空布局
    void showEmptyLayout();

    //隐藏所有布局
    void hideAllLayout();

    //设置banner图
    void setBanner(List<BannerBean.DataBean> bannerList);

    //热栏目
    void showHotColumn(String hotTemplate, List<HotColumBean.DataBean.HotItemsBean> hotItems);

    //获取上下文
    Activity getContext();

    //设置促销专栏的adapter
    void setPromotionAdapter(SaleAdapter adapter);
}
