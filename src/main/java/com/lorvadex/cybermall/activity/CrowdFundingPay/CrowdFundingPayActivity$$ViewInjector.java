/*
 * Binds the pay screen's eighteen views from a view source into CrowdFundingPayActivity's fields,
 * and clears them again. inject looks up each id through the Finder and casts the view to the
 * field's declared type. reset sets the same eighteen fields back to null, so a field added to one
 * method must also be added to the other.
 */
package com.lorvadex.cybermall.activity.CrowdFundingPay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class CrowdFundingPayActivity$$ViewInjector {
  /**
   * findRequiredView fails with an exception when an id is absent, and the quoted field name in
   * its last argument is what that failure names. A cast throws ClassCastException if the layout
   * uses a different widget type for an id.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.CrowdFundingPay.CrowdFundingPayActivity target, Object source) {
    View view;
    // Lookups run in field order, so the first missing view stops the method and leaves every
    // later field unset.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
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
    view = finder.findRequiredView(source, R.id.tv_pay_order_money, "field 'tvPayOrderMoney'");
    target.tvPayOrderMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_order_num, "field 'tvPayOrderNum'");
    target.tvPayOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_order_wx, "field 'llPayOrderWx'");
    target.llPayOrderWx = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pay_wx_line, "field 'tvPayWxLine'");
    target.tvPayWxLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_order_zfb, "field 'llPayOrderZfb'");
    target.llPayOrderZfb = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pay_zfb_line, "field 'tvPayZfbLine'");
    target.tvPayZfbLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_order_ye, "field 'llPayOrderYe'");
    target.llPayOrderYe = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pay_ye_line, "field 'tvPayYeLine'");
    target.tvPayYeLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_order_fk, "field 'llPayOrderFk'");
    target.llPayOrderFk = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pay_fk_line, "field 'tvPayFkLine'");
    target.tvPayFkLine = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_order_jyk, "field 'llPayOrderJyk'");
    target.llPayOrderJyk = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pay_jyk_line, "field 'tvPayJykLine'");
    target.tvPayJykLine = (TextView) view;
  }

  /**
   * Drops the activity's references to its views; it nulls exactly the fields inject assigned, in
   * the same order.
   */
  public static void reset(com.lorvadex.cybermall.activity.CrowdFundingPay.CrowdFundingPayActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvPayOrderMoney = null;
    target.tvPayOrderNum = null;
    target.llPayOrderWx = null;
    target.tvPayWxLine = null;
    target.llPayOrderZfb = null;
    target.tvPayZfbLine = null;
    target.llPayOrderYe = null;
    target.tvPayYeLine = null;
    target.llPayOrderFk = null;
    target.tvPayFkLine = null;
    target.llPayOrderJyk = null;
    target.tvPayJykLine = null;
  }
}
