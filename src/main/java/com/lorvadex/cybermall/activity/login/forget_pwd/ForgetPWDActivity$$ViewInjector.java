/*
 * Binds the forgot-password screen's views to the activity's fields and clears them again. inject
 * looks up fourteen views by resource id through the Finder and casts each one to its field's
 * widget type. reset sets the same fourteen fields to null.
 */
package com.lorvadex.cybermall.activity.login.forget_pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ForgetPWDActivity$$ViewInjector {
  /**
   * The views are looked up under source, which may be an activity or a view. findRequiredView
   * fails if an id is not found, and the quoted text names the field in that error. If a view's
   * type differs from its field, the cast throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.login.forget_pwd.ForgetPWDActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_verify_code, "field 'etVerifyCode'");
    target.etVerifyCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_verify_code, "field 'tvVerifyCode'");
    target.tvVerifyCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_new_pwd_again, "field 'etNewPwdAgain'");
    target.etNewPwdAgain = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_new_pwd_see, "field 'ivNewPwdSee'");
    target.ivNewPwdSee = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_new_pwd_again_see, "field 'ivNewPwdAgainSee'");
    target.ivNewPwdAgainSee = (ImageView) view;
  }

  /**
   * Drops every view reference that inject set. After this call the fields are null, so any later
   * use of them throws NullPointerException until inject runs again.
   */
  public static void reset(com.lorvadex.cybermall.activity.login.forget_pwd.ForgetPWDActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvVerifyCode = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
    target.tvSure = null;
    target.ivNewPwdSee = null;
    target.ivNewPwdAgainSee = null;
  }
}
