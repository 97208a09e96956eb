/*
 * Runs the forgot-password screen. It reads the phone number, the SMS code and two new-password
 * entries, checks them locally and passes requests to a ForgetPwdPresenter, which answers through
 * IForgetPwd. Tapping the code button first opens a picture-code popup. When the presenter reports
 * that the SMS was sent, the button locks and a 60-second countdown starts on a Timer whose ticks
 * are posted back to the UI thread. The eye icons flip visibility flags kept in the presenter, and
 * a successful password change closes the screen.
 */
package com.lorvadex.cybermall.activity.login.forget_pwd;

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

/**
 * des:忘记密码
 */

public class ForgetPWDActivity extends BaseActivity implements View.OnClickListener,IForgetPwd{
	@InjectView(R.id.iv_left)
	ImageView ivLeft;
	@InjectView(R.id.ll_left)
	LinearLayout llLeft;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.iv_right)
	ImageView ivRight;
	@InjectView(R.id.ll_right)
	LinearLayout llRight;
	@InjectView(R.id.tv_right)
	TextView tvRight;
	@InjectView(R.id.et_phone)
	EditText etPhone;
	@InjectView(R.id.et_verify_code)
	EditText etVerifyCode;
	@InjectView(R.id.tv_verify_code)
	TextView tvVerifyCode;
	@InjectView(R.id.et_new_pwd)
	EditText etNewPwd;
	@InjectView(R.id.et_new_pwd_again)
	EditText etNewPwdAgain;
	@InjectView(R.id.tv_sure)
	TextView tvSure;
	@InjectView(R.id.iv_new_pwd_see)
	ImageView ivNewPwdSee;
	@InjectView(R.id.iv_new_pwd_again_see)
	ImageView ivNewPwdAgainSee;
	private ForgetPwdPresenter presenter;
	/**
	 * Gates the code button. It is false from a successful SMS send until the countdown reaches
	 * zero, and taps during that time do nothing.
	 */
	private boolean isCanGetSms = true;
	/**
	 * A new Timer is created on each setTime call. It is cancelled when the count reaches zero or
	 * when the screen is destroyed.
	 */
	private Timer timer;


	@Override
	protected int getContentViewLayoutID() {
		return R.layout.activity_forget_pwd;
	}

	@Override
	public void initPresenter() {
		// The presenter keeps this activity as its IForgetPwd so it can report results back.
		presenter = new ForgetPwdPresenter(this);
	}

	@Override
	public void initView() {
		tvTitle.setText("忘记密码");
	}

	@Override
	public void initData() {
		// Every listed view routes to onClick, which tells them apart by id.
		llLeft.setOnClickListener(this);
		tvVerifyCode.setOnClickListener(this);
		tvSure.setOnClickListener(this);
		ivNewPwdSee.setOnClickListener(this);
		ivNewPwdAgainSee.setOnClickListener(this);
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
			case R.id.tv_sure:
				String phoneNum = etPhone.getText().toString().trim();
				String verifyCode = etVerifyCode.getText().toString().trim();
				String newPwd = etNewPwd.getText().toString().trim();
				String newPwdAgain = etNewPwdAgain.getText().toString().trim();
				// Checks run in form order and stop at the first failure, focusing that field.
				// Values are trimmed first, so input made only of spaces counts as empty.
				if(TextUtils.isEmpty(phoneNum)){
					ToastUtils.showToast("请输入手机号码");
					etPhone.requestFocus();
					break;
				}
				if(TextUtils.isEmpty(verifyCode)){
					ToastUtils.showToast("请输入验证码");
					etVerifyCode.requestFocus();
					break;
				}
				if(TextUtils.isEmpty(newPwd)){
					ToastUtils.showToast("请输入新密码");
					etNewPwd.requestFocus();
					break;
				}
				if(TextUtils.isEmpty(newPwdAgain)){
					ToastUtils.showToast("请再次输入新密码");
					etNewPwdAgain.requestFocus();
					break;
				}
				// On a mismatch only the repeat field is cleared, so the user retypes just the
				// confirmation.
				if(!newPwd.equals(newPwdAgain)){
					ToastUtils.showToast("两次密码需保持一致");
					etNewPwdAgain.setText("");
					etNewPwdAgain.requestFocus();
					break;
				}

				// Both passwords are equal at this point. The presenter sends newPwdAgain for both
				// password parameters.
				presenter.changePwd(phoneNum,verifyCode,newPwd,newPwdAgain);

				break;
			case R.id.tv_verify_code:
				// While a countdown runs, a tap is ignored without any feedback.
				if(isCanGetSms){
					if(TextUtils.isEmpty(etPhone.getText().toString().trim())){
						ToastUtils.showToast("请输入注册的手机号");
						etPhone.requestFocus();
						return;
					}
					// The popup gets the phone number and the opType "forgetPwd". The presenter
					// requests the SMS only after the user confirms a picture code. The phone
					// field is read again at that moment, so edits made while the popup is open
					// are used.
					new PicVerificationCodePop(ForgetPWDActivity.this,etPhone.getText().toString().trim(),"forgetPwd",new PicVerificationCodePop.OnPopClickSureListener() {
						@Override
						public void onPopClickSure(String verify) {
							LogUtils.e("验证码："+verify);
							presenter.getSmsVerify(etPhone.getText().toString().trim(),verify);
						}
					}).showPopupWindow(Gravity.CENTER);
				}
				break;
			case R.id.iv_new_pwd_see:
				// On an empty field nothing toggles, and both the presenter flag and the icon stay
				// as they are.
				if(TextUtils.isEmpty(etNewPwd.getText().toString().trim())){
					break;
				}
				// The presenter flips its flag and returns the new value. The first tap returns
				// true, which shows the text with HideReturnsTransformationMethod and sets
				// login_eye_close. The next tap returns false, masks the text and sets login_eye.
				boolean isNewPwdSee = presenter.getIsSeeNewPwd();
				ivNewPwdSee.setImageResource(!isNewPwdSee? R.mipmap.login_eye:R.mipmap.login_eye_close);
				etNewPwd.setTransformationMethod(isNewPwdSee? HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
				break;
			case R.id.iv_new_pwd_again_see:
				if(TextUtils.isEmpty(etNewPwdAgain.getText().toString().trim())){
					break;
				}
				// Same toggle for the repeat field, using its own flag in the presenter.
				boolean isNewPwdAgainSee = presenter.getIsSeeNewPwdAgain();
				ivNewPwdAgainSee.setImageResource(!isNewPwdAgainSee? R.mipmap.login_eye:R.mipmap.login_eye_close);
				etNewPwdAgain.setTransformationMethod(isNewPwdAgainSee?HideReturnsTransformationMethod.getInstance():PasswordTransformationMethod.getInstance());
				break;
		}
	}

	@Override
	public void getSmsSuccess() {
		// The presenter calls this only when the server returns code 0 for the SMS request. It
		// greys the button and starts the 60-second lockout.
		isCanGetSms = false;
		tvVerifyCode.setTextColor(Color.parseColor("#666666"));
		setTime(60);
	}

	/**
	 * Shows "60s" at once. After a first delay of 1000 ms, and then every 1000 ms, it decrements
	 * the one-element array on the timer thread and posts the label update to the UI thread. With
	 * 60 as input, the ticks show 59s down to 1s. The 60th tick reaches 0, cancels the timer,
	 * re-enables the button and restores the orange label.
	 */
	private void setTime(int seconds) {
		timer = new Timer();
		final int[] count = {seconds};
		tvVerifyCode.setText(count[0] +"s 再次获取");
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				LogUtils.e("倒计时："+System.currentTimeMillis());
				count[0]--;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Using <= 0 also ends a countdown started with 0 or fewer seconds, which
						// reaches -1 on its first tick.
						if(count[0] <= 0){
							// This reads the field, so it cancels the Timer created by the most
							// recent setTime call.
							timer.cancel();
							isCanGetSms = true;
							tvVerifyCode.setTextColor(Color.parseColor("#f26c18"));
							tvVerifyCode.setText("获取验证码");
						}else{
							tvVerifyCode.setText(count[0] +"s 再次获取");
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
	public void showTip(String showMsg) {
		// Shows the message text the presenter passes on from the server response.
		ToastUtils.showToast(showMsg);
	}

	@Override
	public void changePwdSuccess() {
		// Reached only after the server returns code 0 for the reset.
		finish();
	}
}
