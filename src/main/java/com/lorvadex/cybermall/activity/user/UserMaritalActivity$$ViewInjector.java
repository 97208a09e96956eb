/*
 * Binds the ten views of UserMaritalActivity's layout to its fields, including the two option rows
 * and their check icons, and clears them again. inject finds each view by resource id through the
 * Finder and casts it to the field's type. reset nulls the same ten fields.
 */
package com.lorvadex.cybermall.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class UserMaritalActivity$$ViewInjector {
  /**
   * In ButterKnife, findRequiredView throws when an id is missing and uses the quoted description
   * to name the field. A wrong view type fails at the cast instead, and any fields bound before
   * that point remain set.
   */
  public static void inject(ButterKnife.Finder finder, final UserMaritalActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.iv_yh, "field 'ivYh'");
    target.ivYh = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_yh, "field 'llYh'");
    target.llYh = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_wh, "field 'ivWh'");
    target.ivWh = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_wh, "field 'llWh'");
    target.llWh = (LinearLayout) view;
  }

  public static void reset(UserMaritalActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.ivYh = null;
    target.llYh = null;
    target.ivWh = null;
    target.llWh = null;
  }
}
