/*
 * Binds the ten view fields of the pay result screen to views in its layout, and clears them
 * again. inject must run after the layout is in place and before any field is read; reset then
 * drops the same ten references.
 */
package com.lorvadex.cybermall.activity.pay_result;

import android.view.View;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class PayResultActivity$$ViewInjector {
  /**
   * Each findRequiredView call finds a view by resource id in source, which may be an activity or
   * a view. The quoted text names the field in the Finder's error when the id is absent. Each cast
   * assumes the layout declares that widget type for the id, or the assignment throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.pay_result.PayResultActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_pay_state, "field 'ivPayState'");
    target.ivPayState = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState'");
    target.tvPayState = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn'");
    target.tvBtn = (android.widget.TextView) view;
  }

  /**
   * Sets every field filled by inject back to null, so the activity keeps no view references. Any
   * read of these fields before another inject would throw NullPointerException.
   */
  public static void reset(com.lorvadex.cybermall.activity.pay_result.PayResultActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.ivPayState = null;
    target.tvPayState = null;
    target.tvTips = null;
    target.tvBtn = null;
  }
}
