/*
 * Binds the pay-password screen's ten views into the activity's fields, and clears them again.
 * inject finds the header views, the phone label, the verification-code input, its code label and
 * the verify button through the ButterKnife finder, and casts each to its field's type. reset
 * nulls those same ten fields. Because findRequiredView fails on a missing id, the layout must
 * contain all ten ids before inject runs.
 */
package com.lorvadex.cybermall.activity.pay_pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class PayPWDActivity$$ViewInjector {
  /**
   * et_verify_code is cast to EditText, so that id must be an editable text widget in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final PayPWDActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode'");
    target.tvVerifyCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_verify, "field 'tvVerify'");
    target.tvVerify = (TextView) view;
  }

  /**
   * This nulls exactly the fields set in inject. A field added to one method needs the matching
   * line in the other.
   */
  public static void reset(PayPWDActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvPhone = null;
    target.etVerifyCode = null;
    target.tvVerifyCode = null;
    target.tvVerify = null;
  }
}
