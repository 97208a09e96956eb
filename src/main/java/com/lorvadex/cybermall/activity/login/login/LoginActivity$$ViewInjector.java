/*
 * Binds and releases the twenty view fields of LoginActivity. inject looks up each view by its
 * layout id in source through the Butter Knife Finder, casts it to the field's declared type and
 * assigns it directly into the activity's package-level fields; reset sets those same fields back
 * to null. The id-to-field pairs match the @InjectView annotations in LoginActivity, so a view
 * added there needs a matching lookup here and a matching null in reset. inject has to have run
 * before anything touches the fields, such as the listener setup in LoginActivity.setClick.
 */
package com.lorvadex.cybermall.activity.login.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorvadex.cybermall.R;

public class LoginActivity$$ViewInjector {
  /**
   * Every lookup is required: if the layout has no view with that id, the Finder fails, and the
   * quoted text names the missing field in the error. A view of a different class than the field
   * makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorvadex.cybermall.activity.login.login.LoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'etRegisterPhone'");
    target.etRegisterPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_phone_clear, "field 'ivPhoneClear'");
    target.ivPhoneClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'");
    target.tvGetVerificationCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd'");
    target.ivPwd = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_register_btn, "field 'tvRegisterBtn'");
    target.tvRegisterBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_register, "field 'llRegister'");
    target.llRegister = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_login, "field 'llLogin'");
    target.llLogin = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_login_account, "field 'etLoginAccount'");
    target.etLoginAccount = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_login_account_clear, "field 'ivLoginAccountClear'");
    target.ivLoginAccountClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'etLoginPwd'");
    target.etLoginPwd = (EditText) view;
    view = finder.findRequiredView(source, R.id.iv_login_pwd_see, "field 'ivLoginPwdSee'");
    target.ivLoginPwdSee = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_login_btn, "field 'tvLoginBtn'");
    target.tvLoginBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_agreement, "field 'ivAgreement'");
    target.ivAgreement = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.tvAgreement = (TextView) view;
  }

  /**
   * Drops every one of the twenty references so the activity no longer holds its views; the fields
   * stay null until inject runs again.
   */
  public static void reset(com.lorvadex.cybermall.activity.login.login.LoginActivity target) {
    target.tvLogin = null;
    target.tvRegister = null;
    target.etRegisterPhone = null;
    target.ivPhoneClear = null;
    target.etVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.etPwd = null;
    target.ivPwd = null;
    target.tvRegisterBtn = null;
    target.llRegister = null;
    target.llLogin = null;
    target.etLoginAccount = null;
    target.ivLoginAccountClear = null;
    target.etLoginPwd = null;
    target.ivLoginPwdSee = null;
    target.tvLoginBtn = null;
    target.llBack = null;
    target.tvForgetPwd = null;
    target.ivAgreement = null;
    target.tvAgreement = null;
  }
}
