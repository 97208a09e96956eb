/*
 * Base screen that shows a web page under a title bar; a subclass sets webViewUrl before initData
 * runs, because that address is loaded at the end of WebView setup. initData first wires the left
 * button, then configures the WebView and loads the page. Links followed inside the page load in
 * the same view and their address is written back to webViewUrl. The left button and the back key
 * step back through page history first and leave the screen only when no history remains.
 */
package com.lorvadex.cybermall.base.webview;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.base.BaseActivity;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;

public abstract class BaseWebViewActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.ll_left)
    public LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    public TextView tvTitle;
    @InjectView(R.id.iv_right)
    public ImageView ivRight;
    @InjectView(R.id.ll_right)
    public LinearLayout llRight;
    @InjectView(R.id.tv_right)
    public TextView tvRight;
    @InjectView(R.id.webview)
    public WebView webview;

    /**
     * Start address, then overwritten with each link followed inside the page, so loadUrl() with
     * no argument reloads the latest page.
     */
    public String webViewUrl="";
    /**
     * Starts at 0, the same value as shareUnableType.
     */
    public int webType = 0;
    public final static int shareUnableType = 0;
    public final static int shareableType = 1;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_webview_base;
    }

    @Override
    public void initData() {
        setclick();

        setWebView();
    }

    private void setWebView() {

        // Clearing the cache, disk files included, makes each opening fetch the page again.
        webview.clearCache(true);
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webViewUrl = url;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for the first page and for each followed link, so the loading indicator is
                // closed after every page finishes.
                webview.requestFocus();
                super.onPageFinished(view, url);
                //隐藏加载dialog
               hideLoading();
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
            }
        });

        // Progress is only logged.
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.e("进度："+newProgress);
            }
        });
        LogUtils.e("webviewUrl："+webViewUrl);
        webview.loadUrl(webViewUrl);
    }

    private void setclick() {
        llLeft.setOnClickListener(this);
    }

    /**
     * 该activity使用此view作为加载动画的目标view
     */
    @Override
    protected View getLoadingTargetView() {
        return webview;
    }

    /**
     * 网络已连接回调此方法
     *
     * @param type
     */
    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    /**
     * 网络无连接回调此方法
     */
    @Override
    protected void onNetworkDisConnected() {

    }
    public void loadUrl(String urlPar) {
        webview.loadUrl(urlPar);
    }
    public void loadUrl(){
        webview.loadUrl(webViewUrl);
    }
    public boolean UrlLoad(WebView view, String url){
        return false;
    }

    @Override
    public void onClick(View view) {
        // Only ll_left is handled: it goes back in page history when possible, otherwise acts like
        // the system back press.
        switch (view.getId()) {
            case R.id.ll_left:
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    this.onBackPressed();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes back in page history while history exists; other keys, and back
        // with no history, reach super.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
