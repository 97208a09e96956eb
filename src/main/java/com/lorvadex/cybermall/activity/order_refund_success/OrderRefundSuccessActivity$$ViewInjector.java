/*
 * Binds the refund-success screen's seven views into the activity's fields, and clears them again.
 * inject looks up each id through the ButterKnife finder against the given source and casts the
 * result to the field's widget type. reset nulls the same seven fields so the activity no longer
 * holds its views. inject must run once the layout exists, because findRequiredView fails when an
 * id is missing.
 */
package com.lorvadex.cybermall.activity.order_refund_success;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class OrderRefundSuccessActivity$$ViewInjector {
  /**
   * A cast fails if the layout gives an id a different widget type from the field, for example a
   * TextView under ll_left.
   */
  public static void inject(ButterKnife.Finder finder, final OrderRefundSuccessActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'");
    target.tvBtn = (TextView) view;
  }

  /**
   * This nulls every field that inject sets, so the two methods must list the same fields.
   */
  public static void reset(OrderRefundSuccessActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvBtn = null;
  }
}
