/*
 * View contract for the order detail screen: render an order, install its goods list, and set the
 * expand-all toggle.
 */
package com.lorvadex.cybermall.activity.orderDetail;

import com.lorvadex.cybermall.bean.OrderBean;

public interface IOrderDetail {
    void showData(OrderBean.DataBean.ItemsBean bean);

    void isShowGoodsAll(boolean isShow);

    void showGoodsAdapter(OrderDetailGoodsAdapter goodsAdapter);

    void showAllGoods(boolean isShowAll);
}
