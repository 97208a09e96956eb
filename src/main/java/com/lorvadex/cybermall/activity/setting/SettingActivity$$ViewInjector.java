/*
 * Binds the views of the settings screen's layout to the matching fields of SettingActivity, and
 * clears them again. inject looks up each id in source through the ButterKnife finder and casts
 * the result to the field's declared type. If the layout holds a view of a different type under
 * that id, binding fails with a ClassCastException. reset nulls the same thirteen fields so the
 * activity no longer holds its views.
 */
package com.lorvadex.cybermall.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class SettingActivity$$ViewInjector {
  /**
   * Every lookup is required: if an id is missing from source, findRequiredView throws and its
   * message names the quoted field. Fields assigned before the failing lookup stay set.
   */
  public static void inject(ButterKnife.Finder finder, SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'llLeft'");
    target.llLeft = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_about_user, "field 'llAboutUser'");
    target.llAboutUser = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd'");
    target.llChangePwd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    target.ivLeft = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_right, "field 'llRight'");
    target.llRight = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
    target.tvLogout = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_kefu, "field 'llKefu'");
    target.llKefu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu'");
    target.tvKefu = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_pay_pwd, "field 'llPayPwd'");
    target.llPayPwd = (LinearLayout) view;
  }

  /**
   * Clears exactly the fields inject sets, so a field added to one method must be added to the
   * other.
   */
  public static void reset(SettingActivity target) {
    target.llLeft = null;
    target.tvTitle = null;
    target.llAboutUser = null;
    target.llChangePwd = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.tvLogout = null;
    target.tvVersion = null;
    target.llKefu = null;
    target.tvKefu = null;
    target.llPayPwd = null;
  }
}
