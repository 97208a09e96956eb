/*
 * Runs the change-login-password form with phone number, SMS code, old password and new password,
 * plus eye icons that show or hide each password. Every click goes through one onClick switch. The
 * SMS button first opens a picture-code popup, and only its confirm sends the request through
 * ChangePwdPresenter. The presenter reports back through IChangePwd: getSmsSuccess starts a
 * 60-second countdown during which new SMS taps are ignored, showTip toasts server messages and
 * changePwdSuccess closes the screen. The countdown's Timer is kept in a field so onDestroy can
 * cancel it.
 */
package com.lorvadex.cybermall.activity.login.change_pwd;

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
import com.lorvadex.cybermall.base.BaseActivity;
import com.lorvadex.cybermall.pop.PicVerificationCodePop;
import com.menhoo.menhoolibrary.netstatus.NetUtils;
import com.menhoo.menhoolibrary.util.LogUtils;
import com.menhoo.menhoolibrary.util.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ChangePwdActivity extends BaseActivity implements View.OnClickListener, IChangePwd {

    @InjectView(R.id.iv_left)
    ImageView ivLeft;
    @InjectView(R.id.ll_left)
    LinearLayout llLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.ll_right)
    LinearLayout llRight;
    @InjectView(R.id.et_phone)
    EditText etPhone;
    @InjectView(R.id.et_verify_code)
    EditText etVerifyCode;
    @InjectView(R.id.tv_verify_code)
    TextView tvVerifyCode;
    @InjectView(R.id.et_old_pwd)
    EditText etOldPwd;
    @InjectView(R.id.et_new_pwd)
    EditText etNewPwd;
    @InjectView(R.id.tv_sure)
    TextView tvSure;
    @InjectView(R.id.iv_old_pwd_see)
    ImageView ivOldPwdSee;
    @InjectView(R.id.iv_new_pwd_see)
    ImageView ivNewPwdSee;
    /**
     * Replaced each time a countdown starts; cancelled when the count reaches zero or the screen
     * is destroyed.
     */
    private Timer timer;
    private ChangePwdPresenter presenter;
    /**
     * False while a countdown runs, and during that time taps on the SMS button do nothing.
     */
    private boolean isCanGetSms=true;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initPresenter() {
        presenter=new ChangePwdPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("修改登录密码");
    }

    /**
     * Only the back area, the SMS button, the confirm button and the two eye icons are wired to
     * onClick.
     */
    @Override
    public void initData() {
        llLeft.setOnClickListener(this);
        tvVerifyCode.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        ivOldPwdSee.setOnClickListener(this);
        ivNewPwdSee.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.tv_verify_code:
                // While the countdown runs the tap is ignored with no message.
                if(isCanGetSms) {
                    if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                        ToastUtils.showToast("请输入注册的手机号");
                        etPhone.requestFocus();
                        return;
                    }
                    // The popup gets the trimmed phone and the operation name updatePwd; the phone
                    // is read again on confirm, so an edit made while the popup is open is the
                    // number that gets sent.
                    new PicVerificationCodePop(this, etPhone.getText().toString().trim(), "updatePwd", new PicVerificationCodePop.OnPopClickSureListener() {
                        @Override
                        public void onPopClickSure(String inputText) {
                            LogUtils.e("验证码：" + inputText);
                            presenter.getSmsVerify(etPhone.getText().toString().trim(),inputText);
                        }
                    }).showPopupWindow(Gravity.CENTER);
                }
                break;
            case R.id.tv_sure:
                // All four values are trimmed, so input made only of spaces counts as empty.
                String phoneNum = etPhone.getText().toString().trim();
                String verifyCode = etVerifyCode.getText().toString().trim();
                String oldPwd = etOldPwd.getText().toString().trim();
                String newPwd = etNewPwd.getText().toString().trim();
                // Fields are checked in screen order and only the first empty one is reported and
                // focused; the presenter is called only when all four have text.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast("请输入手机号码");
                    etPhone.requestFocus();
                    break;
                } else if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showToast("请输入验证码");
                    etVerifyCode.requestFocus();
                } else if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showToast("请输入原密码");
                    etOldPwd.requestFocus();
                } else if (TextUtils.isEmpty(newPwd)) {
                    ToastUtils.showToast("请输入新密码");
                    etNewPwd.requestFocus();
                } else {
                    presenter.changePwd(phoneNum,verifyCode,oldPwd,newPwd);
                }
                break;
            case R.id.iv_old_pwd_see:
                // An empty field ignores the tap, so the presenter's flag and the icon stay
                // unchanged.
                if(!TextUtils.isEmpty(etOldPwd.getText().toString().trim())) {
                    // The presenter flips its flag and returns the new value: true shows plain
                    // text with the closed-eye icon, false masks it again with the open-eye icon.
                    boolean isSeeOldPwd = presenter.getIsSeeOldPwd();
                    ivOldPwdSee.setImageResource(!isSeeOldPwd ? R.mipmap.login_eye : R.mipmap.login_eye_close);
                    etOldPwd.setTransformationMethod(isSeeOldPwd ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_new_pwd_see:
                if(!TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
                    // Same toggle as for the old password, backed by its own flag in the
                    // presenter.
                    boolean isSee = presenter.getIsSeeNewPwd();
                    ivNewPwdSee.setImageResource(!isSee ? R.mipmap.login_eye : R.mipmap.login_eye_close);
                    etNewPwd.setTransformationMethod(isSee ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    @Override
    public void getSmsSuccess() {
        // Blocks further SMS taps and greys the button before the countdown begins.
        isCanGetSms=false;
        tvVerifyCode.setTextColor(Color.parseColor("#666666"));
        setTime(60);
    }

    /**
     * Trace for 60: the text shows 60s at once, the first tick comes after 1000 ms and shows 59s,
     * and the sixtieth tick brings the count to 0, which cancels the timer, restores the button
     * text and orange color and sets isCanGetSms back to true.
     */
    private void setTime(int seconds) {
        timer=new Timer();
        // Array holder so the countdown can be changed from the timer callbacks
        final int[] count = {seconds};
        tvVerifyCode.setText(count[0] + "s 再次获取");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                LogUtils.e("倒计时：" + System.currentTimeMillis());
                // The decrement runs on the timer's thread, and the button is changed only inside
                // runOnUiThread because Android views must be touched from the UI thread.
                count[0]--;
                ChangePwdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (count[0] <= 0) {
                            timer.cancel();
                            isCanGetSms=true;
                            tvVerifyCode.setTextColor(Color.parseColor("#f26c18"));
                            tvVerifyCode.setText("获取验证码");
                        } else {
                            tvVerifyCode.setText(count[0] + "s 再次获取");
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

    @Override
    public void changePwdSuccess() {
        // The presenter has already shown the success toast; this only closes the screen.
        finish();
    }

    @Override
    public void showTip(String showMsg) {
        ToastUtils.showToast(showMsg);
    }

}
