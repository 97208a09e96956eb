/*
 * Binds the web screen's title-bar views and WebView into the activity's public fields by resource
 * id, and clears them again on reset.
 */
package com.lorvadex.cybermall.base.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class BaseWebViewActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout lacking any of the six ids fails here; the
   * quoted field name only serves that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.base.webview.BaseWebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) view;
  }

  /**
   * Nulls all six fields so the activity stops holding its views after reset.
   */
  public static void reset(com.lorvadex.cybermall.base.webview.BaseWebViewActivity target) {
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.webview = null;
  }
}
