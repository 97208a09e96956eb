/*
 * View contract driven by ToDayGetPresenter: it switches between empty and filled layouts, ends
 * pull-to-refresh, and receives the carousel banners, the sale list adapter, the hot column and
 * the update prompt.
 */
package com.lorvadex.cybermall.fragment.home.todayGet;

import android.app.Activity;

import com.lorvadex.cybermall.adapter.SaleAdapter;
import com.lorvadex.cybermall.bean.BannerBean;
import com.lorvadex.cybermall.bean.HotColumBean;

import java.util.List;

public interface ITodayGet {
    Activity getContext();

    /**
     * 显示空数据界面
     */
    void showEmptyLayout();

    /**
     * 隐藏界面
     */
    void hideAllLayout();

    /**
     * 取消下拉刷新
     */
    void setRefreshFinish();

    /**
     * 设置轮播图
     * @param bannerList
     */
    void setBanner(List<BannerBean.DataBean> bannerList);

    /**
     * 设置促销专栏适配器
     * @param adapter
     */
    void setPromotionAdapter(SaleAdapter adapter);

    /**
     * 显示更新的dialog
     * @param isForceUpload
     * @param apkUrl
     */
    void showDialogToUpload(boolean isForceUpload, String apkUrl);
    /**
     * 获取activity实例
     * @return
     */
    Activity getActivityContext();
    /**
     * Receives the template and items of only the first hot column entry that the server returns.
     */
    void showHotColumn(String hotTemplate, List<HotColumBean.DataBean.HotItemsBean> hotList);
}
