/*
 * Sets up the shared web-view screen to show the registration agreement page, with its title and a
 * loading message. No presenter is used.
 */
package com.lorvadex.cybermall.activity.h5;

import com.lorvadex.cybermall.base.webview.BaseWebViewActivity;

public class UserAgreementActivity extends BaseWebViewActivity {

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        webViewUrl = "http://protocol.mall.example/registerProtocol.html";
        tvTitle.setText("用户注册协议");
        showLoading("加载中...");
    }
}
