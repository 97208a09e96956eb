/*
 * Callbacks a presenter uses to push customer info and two order-status flags into the view.
 */
package com.lorvadex.cybermall.fragment.mine;

import com.lorvadex.cybermall.bean.GetCustInfoBean;

public interface IMine {
    void showCustInfo(GetCustInfoBean.DataBean dataBean);
    void isHaveDzfOeder(boolean isHave);
    void isHaveDztOrder(boolean isHave);
}
