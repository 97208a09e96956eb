/*
 * Binds the offline-payment-success screen's ten views into the activity's fields, and clears them
 * again. inject finds each id through the ButterKnife finder in the given source and casts the
 * view to the field's type. It covers the header views, the amount and order-number labels, and
 * the barcode image and text. reset nulls the same ten fields. inject needs the layout to be in
 * place, because findRequiredView fails on any missing id.
 */
package com.lorvadex.cybermall.activity.pay_offline_success;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class PayOfflineSuccessActivity$$ViewInjector {
  /**
   * The string passed with each id names the field, so a failed lookup says which field could not
   * be bound.
   */
  public static void inject(ButterKnife.Finder finder, final PayOfflineSuccessActivity target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) view;
  }

  /**
   * This nulls exactly the fields that inject sets, and the two lists must stay matched when a
   * view is added.
   */
  public static void reset(PayOfflineSuccessActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvPayOrderMoney = null;
    target.tvPayOrderNum = null;
    target.ivCode = null;
    target.tvCode = null;
  }
}
