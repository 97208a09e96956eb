/*
 * Binds the nine views that UserEditActivity reads from its layout to its fields, and clears them
 * again. inject looks up each view by its resource id through the Finder and casts it to the
 * field's declared type. reset sets the same nine fields back to null.
 */
package com.lorvadex.cybermall.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class UserEditActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which in ButterKnife throws if the id is absent and names
   * the field using the quoted description. A view of the wrong type fails at the cast instead,
   * and any fields assigned before the failure stay set.
   */
  public static void inject(ButterKnife.Finder finder, final UserEditActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.et, "field 'et'");
    target.et = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tvRule'");
    target.tvRule = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = (TextView) view;
  }

  public static void reset(UserEditActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.et = null;
    target.tvRule = null;
    target.tvSure = null;
  }
}
