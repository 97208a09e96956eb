/*
 * View contract with a single callback that displays one customer info record.
 */
package com.lorvadex.cybermall.activity.user;

import com.lorvadex.cybermall.bean.GetCustInfoBean;

public interface IUser {

    void showCustInfo(GetCustInfoBean.DataBean dataBean);
}
