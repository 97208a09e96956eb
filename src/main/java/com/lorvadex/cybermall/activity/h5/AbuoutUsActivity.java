/*
 * Sets up the shared web-view screen with a fixed page address, a title and a loading message. It
 * uses no presenter.
 */
package com.lorvadex.cybermall.activity.h5;

import com.lorvadex.cybermall.base.webview.BaseWebViewActivity;

public class AbuoutUsActivity extends BaseWebViewActivity {
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        webViewUrl = "http://protocol.mall.example/aboutUs.html";
        tvTitle.setText("关于我们");
        showLoading("加载中...");
    }
}
