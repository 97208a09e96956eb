/*
 * Binds the ChangePwdActivity view fields to views looked up by resource id, and clears them
 * again. inject looks each id up in source through the ButterKnife Finder and casts the result to
 * the field's type, while reset sets every bound field back to null.
 */
package com.lorvadex.cybermall.activity.login.change_pwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class ChangePwdActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted field name is what its
   * error names; a view of another class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.login.change_pwd.ChangePwdActivity target, Object source) {
    View view;
    // The target fields are package-private in ChangePwdActivity, which is why a class in the same
    // package can assign them directly.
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
    view = finder.findRequiredView(source, R.id.et_old_pwd, "field 'etOldPwd'");
    target.etOldPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_new_pwd, "field 'etNewPwd'");
    target.etNewPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
    target.tvSure = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_old_pwd_see, "field 'ivOldPwdSee'");
    target.ivOldPwdSee = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_new_pwd_see, "field 'ivNewPwdSee'");
    target.ivNewPwdSee = (ImageView) view;
  }

  /**
   * Nulls the same fourteen fields that inject sets, so a field added to one method must also be
   * added to the other.
   */
  public static void reset(com.lorvadex.cybermall.activity.login.change_pwd.ChangePwdActivity target) {
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.llRight = null;
    target.tvRight = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.tvVerifyCode = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.tvSure = null;
    target.ivOldPwdSee = null;
    target.ivNewPwdSee = null;
  }
}
