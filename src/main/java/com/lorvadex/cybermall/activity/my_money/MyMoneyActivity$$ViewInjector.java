/*
 * Binds the nine view fields of MyMoneyActivity to views found by id in source, and reset clears
 * them again. Any field added to inject needs a matching line in reset.
 */
package com.lorvadex.cybermall.activity.my_money;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class MyMoneyActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent, so a
   * layout lacking any of these ids stops here. Each cast fails if the view under that id has
   * another type.
   */
  public static void inject(ButterKnife.Finder finder, final MyMoneyActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_jf, "field 'tvJf'");
    target.tvJf = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
    target.tvRecharge = (TextView) view;
  }

  /**
   * Sets every field that inject filled back to null, so the activity no longer holds its views.
   */
  public static void reset(MyMoneyActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvJf = null;
    target.llContainer = null;
    target.tvRecharge = null;
  }
}
