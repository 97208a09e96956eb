/*
 * View callbacks the refund presenter drives: the goods adapter and price, cause choices and
 * chosen cause, the show-all toggle state, success, and ending the loading dialog.
 */
package com.lorvadex.cybermall.activity.order_refund;

import com.lorvadex.cybermall.bean.RefundResultBean;

import java.util.List;

public interface IOrderRefund {
    void setRefundGoods(OrderRefundAdapter adapter, String orderPrice);

    void setRefundCausePop(List<RefundResultBean.DataBean> dataBeen);

    void setRefundSuccess();

    void canShowGoodsAll(boolean show);

    void isShowAllGoods(boolean show);

    void showRefundCase(String value);

    void hideAllLayout();
}
