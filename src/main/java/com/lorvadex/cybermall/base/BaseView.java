/*
 * Declares the display hooks a screen offers its callers: a blocking dialog, an inline loading
 * indicator, and empty, error, network-failure and server-exception states with hint texts.
 */
package com.lorvadex.cybermall.base;

import android.view.View;

public interface BaseView {
    void showLoadingDialog(); //显示进度对话框
    void showLoadingPicDialog(); //显示进度对话框-图文内容的加载
    void hideLoadingDialog(); //隐藏进度对话框
    void showLoading(String title); //显示粗队化进度条
    void hideLoading(); //隐藏粗队化进度条
    void showEmpty(String hint, int imgID, String buttonText, View.OnClickListener onClickListener); //显示空状态

    void showError(String hint);     //错误时的回显

    void showNetError();   //网络异常时的回显示

    void showException(String hint); //接口返回异常时的回显示
}
