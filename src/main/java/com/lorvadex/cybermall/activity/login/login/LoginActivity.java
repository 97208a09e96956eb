/*
 * Hosts a login tab and a registration tab on one screen, with the isLogin flag choosing which
 * panel setLoginOrRegister shows. Every view registered in setClick sends its clicks to onClick,
 * which checks the inputs, toasting and focusing the first empty field, and then hands the work to
 * LoginPresenter; the presenter answers through the ILogin methods, which update icons, password
 * masking, the agreement check and the SMS button. Registration needs a phone, an SMS code
 * requested after a picture-code popup, a password and the agreement ticked. A successful
 * registration moves the phone into the login form and switches tabs; a successful login closes
 * the screen.
 */
package com.lorvadex.cybermall.activity.login.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.lorvadex.cybermall.R;
import com.lorvadex.cybermall.activity.h5.UserAgreementActivity;
import com.lorvadex.cybermall.activity.login.forget_pwd.ForgetPWDActivity;
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.pop.PicVerificationCodePop;
import com.menhoo.menhoolibrary.http.OkHttpHelper;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.SharePreferHelper;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements View.OnClickListener, ILogin {
    @InjectView(R.id.tv_login)
    TextView tvLogin;
    @InjectView(R.id.tv_register)
    TextView tvRegister;
    @InjectView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @InjectView(R.id.iv_phone_clear)
    ImageView ivPhoneClear;
    @InjectView(R.id.et_verification_code)
    EditText etVerificationCode;
    @InjectView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @InjectView(R.id.et_pwd)
    EditText etPwd;
    @InjectView(R.id.iv_pwd)
    ImageView ivPwd;
    @InjectView(R.id.tv_register_btn)
    TextView tvRegisterBtn;
    @InjectView(R.id.ll_register)
    LinearLayout llRegister;
    @InjectView(R.id.ll_login)
    LinearLayout llLogin;
    @InjectView(R.id.et_login_account)
    EditText etLoginAccount;
    @InjectView(R.id.iv_login_account_clear)
    ImageView ivLoginAccountClear;
    @InjectView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @InjectView(R.id.iv_login_pwd_see)
    ImageView ivLoginPwdSee;
    @InjectView(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @InjectView(R.id.iv_agreement)
    ImageView ivAgreement;
    @InjectView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * true shows the login panel, false the registration panel; it starts on login and changes
     * only through the tab labels or after a successful registration.
     */
    private boolean isLogin = true;
    OkHttpHelper okHttpHelper = OkHttpHelper.getInstance();
    private Timer timer;
    /**
     * Guards the SMS button: cleared by getSmsSuccess and set again when the countdown in setTime
     * reaches zero, so taps in between do nothing.
     */
    private boolean isCanGetSms = true;
    /**
     * Created in initPresenter; every click that needs a request or a toggle goes through it.
     */
    private LoginPresenter presenter;
    /**
     * Mirrors the presenter's own agreement flag and is kept in step only through showIsAgreement;
     * both start true, so registration is allowed until the box is unticked.
     */
    private boolean isAgreement = true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void initView() {
        // Applies the starting tab state before the saved account is filled in.
        setLoginOrRegister();
        // The "account" preference is written after a successful login or registration, so the
        // field is prefilled with the last account used.
        String account = SharePreferHelper.getStrValues("account", "");
        etLoginAccount.setText(account);
    }

    @Override
    public void initData() {
        setClick();
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    private void setClick() {
        tvLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivPhoneClear.setOnClickListener(this);
        tvGetVerificationCode.setOnClickListener(this);
        tvRegisterBtn.setOnClickListener(this);
        ivLoginAccountClear.setOnClickListener(this);
        ivLoginPwdSee.setOnClickListener(this);
        tvLoginBtn.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvForgetPwd.setOnClickListener(this);
        ivPwd.setOnClickListener(this);
        ivLoginPwdSee.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        ivAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed reach default and are ignored.
        switch (view.getId()) {
            case R.id.ll_back:  //返回上一级页面
                finish();
                break;
            case R.id.tv_login: //显示登录界面
                // Redraws only when the tab actually changes, so tapping the active tab does
                // nothing.
                if (!isLogin) {
                    isLogin = true;
                    setLoginOrRegister();
                }
                break;
            case R.id.tv_register:  //显示注册界面
                if (isLogin) {
                    isLogin = false;
                    setLoginOrRegister();
                }
                break;
            case R.id.iv_login_account_clear:   //清空账号
                etLoginAccount.setText("");
                break;
            case R.id.iv_login_pwd_see: //查看登录密码
                // Toggling is skipped while the password field is empty, so the presenter's
                // visibility flag and the eye icon change only when there is text to reveal.
                if (!TextUtils.isEmpty(etLoginPwd.getText().toString())) {
                    presenter.setLoginPwdSee();
                }

                break;
            case R.id.tv_login_btn: //登录
                // Account is checked before password; both are trimmed, so whitespace-only input
                // counts as empty, and the same trimmed values are what the presenter sends.
                if (TextUtils.isEmpty(etLoginAccount.getText().toString().trim())) {
                    ToastUtils.showToast("请输入您的账号");
                    etLoginAccount.requestFocus();
                } else if (TextUtils.isEmpty(etLoginPwd.getText().toString().trim())) {
                    ToastUtils.showToast("请输入密码");
                    etLoginPwd.requestFocus();
                } else {
                    presenter.login(etLoginAccount.getText().toString().trim(), etLoginPwd.getText().toString().trim());
                }
                break;
            case R.id.tv_forget_pwd:    //跳转到忘记密码界面
                Intent intent = new Intent(this, ForgetPWDActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_phone_clear:   //清空手机号
                etRegisterPhone.setText("");
                break;
            case R.id.tv_get_verification_code: //获取验证码
                // While the countdown runs this case does nothing. Otherwise, once a phone is
                // entered, a picture-code popup opens first, and only its confirm callback asks
                // the presenter to send the SMS.
                if (isCanGetSms) {
                    if (TextUtils.isEmpty(etRegisterPhone.getText().toString().trim())) {
                        ToastUtils.showToast("请输入注册的手机号");
                        etRegisterPhone.requestFocus();
                    } else {
                        PicVerificationCodePop codePop = new PicVerificationCodePop(LoginActivity.this, etRegisterPhone.getText().toString().trim(), "register", new PicVerificationCodePop.OnPopClickSureListener() {
                            @Override
                            public void onPopClickSure(String verify) {
                                LogUtils.e("验证码：" + verify);
                                // The phone is read at confirm time, not when the popup was
                                // opened, and goes out together with the picture code typed in the
                                // popup.
                                presenter.getSmsVerify(etRegisterPhone.getText().toString().trim(), verify);
                            }
                        });
                        codePop.showPopupWindow(Gravity.CENTER);
                    }
                }
                break;
            case R.id.iv_pwd:   //查看注册密码
                if (!TextUtils.isEmpty(etPwd.getText().toString())) {
                    presenter.setRegisterPwdSee();
                }

                break;
            case R.id.tv_register_btn:  //注册按钮
                // With the agreement unticked the button does nothing; otherwise phone, SMS code
                // and password are checked in that order, and the first empty one gets a toast and
                // the focus.
                if (isAgreement) {
                    String phoneNum = etRegisterPhone.getText().toString().trim();
                    String vCodeNum = etVerificationCode.getText().toString().trim();
                    if (TextUtils.isEmpty(phoneNum)) {
                        ToastUtils.showToast("请输入手机号码");
                        etRegisterPhone.requestFocus();
                    } else if (TextUtils.isEmpty(vCodeNum)) {
                        ToastUtils.showToast("请输入您收到的验证码");
                        etVerificationCode.requestFocus();
                    } else if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                        ToastUtils.showToast("请输入密码");
                        etPwd.requestFocus();
                    } else {
                        presenter.register(etRegisterPhone.getText().toString().trim(), etVerificationCode.getText().toString().trim(), etPwd.getText().toString().trim());
                    }
                }
                break;
            case R.id.iv_agreement:
                // The presenter flips its flag and calls back showIsAgreement, which is what
                // updates both the icon and this activity's isAgreement.
                presenter.setIsAgreement();

                break;
            case R.id.tv_agreement:
                startActivity(new Intent(LoginActivity.this, UserAgreementActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void showIsAgreement(boolean is) {
        isAgreement = is;
        // Besides the check icon, the register button's background drawable changes to reflect
        // whether the agreement is accepted.
        ivAgreement.setImageResource(is ? R.mipmap.check_pre : R.mipmap.check);
        tvRegisterBtn.setBackgroundResource(is ? R.drawable.login_btn_bg : R.drawable.login_no_btn_bg);
    }

    @Override
    public void showRegisterPwdSee(boolean is) {
        // true means the password is being shown: plain text through
        // HideReturnsTransformationMethod and the closed-eye icon; false masks it again with
        // PasswordTransformationMethod.
        ivPwd.setImageResource(is ? R.mipmap.login_eye_close : R.mipmap.login_eye);
        etPwd.setTransformationMethod(is ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public void showLoginPwdSee(boolean is) {
        // Same mapping as showRegisterPwdSee, applied to the login password field and its icon.
        ivLoginPwdSee.setImageResource(is ? R.mipmap.login_eye_close : R.mipmap.login_eye);
        etLoginPwd.setTransformationMethod(is ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    @Override
    public void getSmsSuccess() { //获取验证码成功
        // Blocks further SMS requests and greys the button text until the 60-second countdown
        // ends.
        isCanGetSms = false;
        tvGetVerificationCode.setTextColor(Color.parseColor("#666666"));
        setTime(60);
    }

    /**
     * Counts down once a second from the given seconds. With 60, "60s 再次获取" shows at once, 59
     * after one second, and after 60 ticks the button is enabled again. Each call creates a new
     * Timer and stores it in timer.
     */
    private void setTime(int seconds) {
        timer = new Timer();
        // A one-element array lets the anonymous TimerTask change the count, since captured locals
        // must be effectively final.
        final int[] count = {seconds};
        tvGetVerificationCode.setText(String.valueOf(count[0]) + "s 再次获取");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                LogUtils.e("倒计时：" + System.currentTimeMillis());
                count[0]--;
                // The TimerTask runs on the Timer's own background thread, so view changes are
                // posted to the UI thread; the count is decremented before posting, so the label
                // shows the value left after that tick.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // At zero this Timer is cancelled and the button gets back its request
                        // state, its default text and the accent colour that the selected tab
                        // label also uses.
                        if (count[0] <= 0) {
                            timer.cancel();
                            isCanGetSms = true;
                            tvGetVerificationCode.setTextColor(Color.parseColor("#f26c18"));
                            tvGetVerificationCode.setText("获取验证码");
                        } else {
                            tvGetVerificationCode.setText(String.valueOf(count[0]) + "s 再次获取");
                        }

                    }
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows one panel and hides the other with GONE, which takes it out of the layout, and swaps
     * the selected and unselected background and text colour between the two tab labels.
     */
    private void setLoginOrRegister() {
        if (isLogin) {
            llLogin.setVisibility(View.VISIBLE);
            llRegister.setVisibility(View.GONE);
            tvLogin.setBackgroundResource(R.drawable.login_bg_select);
            tvLogin.setTextColor(Color.parseColor("#f26c18"));
            tvRegister.setBackgroundResource(R.drawable.register_bg_unselect);
            tvRegister.setTextColor(Color.parseColor("#000000"));
        } else {
            llLogin.setVisibility(View.GONE);
            llRegister.setVisibility(View.VISIBLE);
            tvRegister.setBackgroundResource(R.drawable.register_bg_select);
            tvRegister.setTextColor(Color.parseColor("#f26c18"));
            tvLogin.setBackgroundResource(R.drawable.login_bg_unselect);
            tvLogin.setTextColor(Color.parseColor("#000000"));
        }

    }

    @Override
    public void showTip(String showMsg) {
        ToastUtils.showToast(showMsg);
    }

    @Override
    public void setRegisterSuccess() {
        // The phone becomes the login account both on screen and in the "account" preference; it
        // is copied before the registration fields are cleared, then the login tab is shown so the
        // user can sign in at once.
        etLoginAccount.setText(etRegisterPhone.getText().toString().trim());
        SharePreferHelper.setStringValues("account", etRegisterPhone.getText().toString().trim());
        etRegisterPhone.setText("");
        etPwd.setText("");
        etVerificationCode.setText("");
        isLogin = true;
        setLoginOrRegister();
    }

    @Override
    public void setLoginSuccess() {
        // The presenter has already saved the login flag, account and token before calling this,
        // so finishing here leaves the session stored.
        ToastUtils.showToast("登录成功");
        finish();
    }
}
