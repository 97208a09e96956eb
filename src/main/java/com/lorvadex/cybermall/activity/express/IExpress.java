/*
 * Lets ExpressPresenter give its screen a built adapter without knowing the activity class.
 */
package com.lorvadex.cybermall.activity.express;

/**
 *  提供物流跟踪数据接口
 */
public interface IExpress {
    void showExpress(ExpressAdapter adapter);
}
