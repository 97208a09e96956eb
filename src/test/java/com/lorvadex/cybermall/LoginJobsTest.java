/*
 * Drives the login screens end to end under Robolectric against the base class's server. It covers
 * logging in from a gated Mine row, registering with picture and SMS codes, resetting and changing
 * the password, logging out and the resend countdown. Codes are read back from the server with
 * server.picCode and server.smsCode instead of being guessed. Tests synchronise on toasts: each
 * expected toast is awaited and then cleared, so a later wait cannot match an earlier one. Login
 * state lives in the SharePreferHelper keys isLogin, token and account. The main screen is built
 * once per test, on demand, and reused through mineRow.
 */
package com.lorvadex.cybermall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lorvadex.cybermall.activity.MainActivity;
import com.lorvadex.cybermall.activity.h5.UserAgreementActivity;
import com.lorvadex.cybermall.activity.login.change_pwd.ChangePwdActivity;
import com.lorvadex.cybermall.activity.login.forget_pwd.ForgetPWDActivity;
import com.lorvadex.cybermall.activity.login.login.LoginActivity;
import com.lorvadex.cybermall.activity.order.AllOrderActivity;
import com.lorvadex.cybermall.activity.setting.SettingActivity;
import com.menhoo.menhoolibrary.util.SharePreferHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Jobs: log in, register with codes, reset a forgotten password, change the password, log out. */
public class LoginJobsTest extends AppTestBase {

    /**
     * Null until the first mineRow call in a test. The instance is kept so a test can pause and
     * resume the same main screen after the login state changes, then tap a row again.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void loginFromGatedRowThenRowOpens() throws Exception {
        String phone = loginNewUser("pw1234");
        // The account still exists on the server, but clearing these two keys makes the Settings
        // row gated again, so tapping it opens the login screen.
        SharePreferHelper.setBooleanValues("isLogin", false);
        SharePreferHelper.setStringValues("token", "");
        // Drops the toast left by the helper's login, so the success toast awaited below must be a
        // new one.
        ShadowToast.reset();
        mineRow(R.id.ll_seeting);
        LoginActivity login = logIn(follow(LoginActivity.class), phone, "pw1234");
        toast("登录成功");
        assertTrue(login.isFinishing());
        assertTrue(SharePreferHelper.getBooleanValues("isLogin", false));
        assertEquals(phone, SharePreferHelper.getStrValues("account", ""));
        assertFalse(SharePreferHelper.getStrValues("token", "").isEmpty());
        // Pauses and resumes the same main screen after the login. The same row then opens
        // Settings instead of the login screen.
        main.pause().resume();
        mineRow(R.id.ll_seeting);
        follow(SettingActivity.class);
    }

    @Test
    public void registerReturnsToLoginWithPhone() throws Exception {
        String phone = newPhone();
        mineRow(R.id.ll_all_order);
        LoginActivity login = follow(LoginActivity.class);
        click(login, R.id.tv_register);
        type(login, R.id.et_register_phone, phone);
        smsCode(login, R.id.tv_get_verification_code, phone, "register");
        type(login, R.id.et_verification_code, server.smsCode(phone, "register"));
        type(login, R.id.et_pwd, "pw1234");
        // The agreement link opens UserAgreementActivity. The register click that follows is still
        // made on the login screen, which has stayed behind it.
        click(login, R.id.tv_agreement);
        follow(UserAgreementActivity.class);
        click(login, R.id.tv_register_btn);
        toast("注册成功请登录");
        // After registering, the screen switches back to its login form with the new phone already
        // filled in.
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login).getVisibility());
        assertEquals(phone, text(login, R.id.et_login_account));
        logIn(login, phone, "pw1234");
        toast("登录成功");
    }

    @Test
    public void registerRefusesTakenPhoneWrongCodeAndUntickedAgreement() throws Exception {
        String taken = loginNewUser("pw1234");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        type(login, R.id.et_register_phone, taken);
        // Only the picture-code step is run, because a taken number gets the refusal toast instead
        // of the code-sent toast. The button keeps its original text, so no countdown was started.
        picCode(login, R.id.tv_get_verification_code, taken, "register");
        toast("该手机号已注册");
        assertEquals("获取验证码", text(login, R.id.tv_get_verification_code));

        String phone = newPhone();
        type(login, R.id.et_register_phone, phone);
        smsCode(login, R.id.tv_get_verification_code, phone, "register");
        // A trailing digit makes the code wrong, e.g. a sent code 1234 is typed as 12349.
        type(login, R.id.et_verification_code, server.smsCode(phone, "register") + "9");
        type(login, R.id.et_pwd, "pw1234");
        click(login, R.id.tv_register_btn);
        toast("短信验证码错误");

        type(login, R.id.et_verification_code, server.smsCode(phone, "register"));
        // Registration succeeded without touching the tick elsewhere, so it starts ticked. This
        // first tap unticks it, and the register click below must then show no toast and leave the
        // form open. The second tap ticks it again.
        click(login, R.id.iv_agreement);
        click(login, R.id.tv_register_btn);
        // A missing toast cannot be awaited. The test therefore sleeps and idles to give any reply
        // time to arrive before checking that none came.
        Thread.sleep(300);
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_register).getVisibility());
        click(login, R.id.iv_agreement);
        click(login, R.id.tv_register_btn);
        toast("注册成功请登录");
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String phone = loginNewUser("old123");
        click(launch(LoginActivity.class, new Intent()), R.id.tv_forget_pwd);
        ForgetPWDActivity forget = follow(ForgetPWDActivity.class);
        type(forget, R.id.et_phone, phone);
        smsCode(forget, R.id.tv_verify_code, phone, "forgetPwd");
        type(forget, R.id.et_verify_code, server.smsCode(phone, "forgetPwd"));
        type(forget, R.id.et_new_pwd, "new456");
        type(forget, R.id.et_new_pwd_again, "new456");
        // Configures how the server replies to register/cust. The first setting leads to the
        // network-error toast and the 500 status to the failure toast. answer(null, 0, null) then
        // lets the request through. The screen stays open until the third attempt succeeds.
        answer("register/cust", -1, null);
        click(forget, R.id.tv_sure);
        toast("网络异常，请检查");
        answer("register/cust", 500, "");
        click(forget, R.id.tv_sure);
        toast("密码修改失败，请稍后重试");
        assertFalse(forget.isFinishing());
        answer(null, 0, null);
        click(forget, R.id.tv_sure);
        toast("密码修改成功");
        assertTrue(forget.isFinishing());
        // Proves the old password no longer works and the new one does.
        assertNewPassword(phone, "old123", "new456");
    }

    @Test
    public void passwordIsChangedFromSettings() throws Exception {
        String phone = loginNewUser("old123");
        mineRow(R.id.ll_seeting);
        click(follow(SettingActivity.class), R.id.ll_change_pwd);
        ChangePwdActivity change = follow(ChangePwdActivity.class);
        type(change, R.id.et_phone, phone);
        // Settings sends the code with the op type updatePwd. The forgotten-password screen uses
        // forgetPwd and registration uses register, and the server keeps a separate code for each.
        smsCode(change, R.id.tv_verify_code, phone, "updatePwd");
        type(change, R.id.et_verify_code, server.smsCode(phone, "updatePwd"));
        type(change, R.id.et_old_pwd, "old123");
        type(change, R.id.et_new_pwd, "new456");
        click(change, R.id.tv_sure);
        toast("密码修改成功");
        assertTrue(change.isFinishing());
        assertNewPassword(phone, "old123", "new456");
    }

    @Test
    public void logoutClearsLoginAndGatesAgain() throws Exception {
        loginNewUser("pw1234");
        mineRow(R.id.ll_seeting);
        SettingActivity setting = follow(SettingActivity.class);
        click(setting, R.id.tv_logout);
        // Confirms the logout dialog through its OK view, the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        toast("退出登录成功");
        assertTrue(setting.isFinishing());
        assertFalse(SharePreferHelper.getBooleanValues("isLogin", true));
        assertEquals("", SharePreferHelper.getStrValues("token", ""));
        // Resumes the main screen after logout so the orders row, now gated again, opens the login
        // screen.
        main.pause().resume();
        mineRow(R.id.ll_all_order);
        follow(LoginActivity.class);
    }

    @Test
    public void loginNeedsPhoneAndPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_login_btn);
        toast("请输入您的账号");
        // A password made only of spaces counts as missing. The password prompt appears and
        // isLogin stays false.
        logIn(login, newPhone(), "  ");
        toast("请输入密码");
        assertFalse(SharePreferHelper.getBooleanValues("isLogin", false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void resendWaitsForCountdown() throws Exception {
        String phone = newPhone();
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        type(login, R.id.et_register_phone, phone);
        smsCode(login, R.id.tv_get_verification_code, phone, "register");
        // Once a code is sent, the button shows a 60-second countdown. Tapping it during the
        // countdown opens no new picture-code dialog, so the latest dialog stays the same.
        assertEquals("60s 再次获取", text(login, R.id.tv_get_verification_code));
        Dialog pop = ShadowDialog.getLatestDialog();
        click(login, R.id.tv_get_verification_code);
        assertSame(pop, ShadowDialog.getLatestDialog());
        // Waits for one real tick of the countdown, from 60s to 59s.
        waitFor("a tick", () -> text(login, R.id.tv_get_verification_code).equals("59s 再次获取"));
        // a short countdown runs the same timer to its end, which frees the button again
        Method setTime = LoginActivity.class.getDeclaredMethod("setTime", int.class);
        setTime.setAccessible(true);
        // Calls the private setTime with 1 by reflection. Renaming it or changing its int
        // parameter breaks this test.
        setTime.invoke(login, 1);
        waitFor("the end of the countdown", () -> text(login, R.id.tv_get_verification_code).equals("获取验证码"));
        click(login, R.id.tv_get_verification_code);
        // With the countdown over, a tap opens a new picture-code dialog.
        assertNotSame(pop, ShadowDialog.getLatestDialog());
    }

    @Test
    public void staleTokenReplyOpensLogin() throws Exception {
        // Sets a logged-in state with a token the server will not accept. The orders screen opens,
        // and its reply then opens the login screen.
        SharePreferHelper.setBooleanValues("isLogin", true);
        SharePreferHelper.setStringValues("token", "stale");
        mineRow(R.id.ll_all_order);
        follow(AllOrderActivity.class);
        follow(LoginActivity.class);
    }

    /** Opens the Mine tab of the main screen (once) and taps one of its rows. */
    private void mineRow(int row) {
        // setup() creates, starts and resumes the main screen. The idle call lets its start-up
        // work finish before the first click.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            idle();
        }
        // Selects the Mine tab before every row tap, since the rows sit on that tab.
        click(main.get(), R.id.rb_main_monitoring);
        click(main.get(), row);
    }

    /**
     * Returns the same screen so callers can chain it, e.g. with follow or a later toast check.
     */
    private static LoginActivity logIn(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_pwd, pwd);
        click(login, R.id.tv_login_btn);
        return login;
    }

    /**
     * Each attempt uses a fresh LoginActivity. The old password must get the wrong-credentials
     * toast, and the new password the success toast.
     */
    private static void assertNewPassword(String phone, String oldPwd, String newPwd) throws Exception {
        logIn(launch(LoginActivity.class, new Intent()), phone, oldPwd);
        toast("账号或密码错误");
        logIn(launch(LoginActivity.class, new Intent()), phone, newPwd);
        toast("登录成功");
    }

    /** Taps the get-code button, then types into the pop the picture code its image request drew. */
    private static void picCode(Activity screen, int button, String phone, String opType) throws Exception {
        click(screen, button);
        Dialog pop = ShadowDialog.getLatestDialog();
        // Waits until the server has issued a picture code for this phone and op type, which shows
        // the dialog's image request reached it. The code is then read back and typed.
        waitFor("picture code", () -> server.picCode(phone, opType) != null);
        ((EditText) pop.findViewById(R.id.et_yzm)).setText(server.picCode(phone, opType));
        pop.findViewById(R.id.tv_sure).performClick();
    }

    private static void smsCode(Activity screen, int button, String phone, String opType) throws Exception {
        // Adds a wait for the code-sent toast. After it, server.smsCode can return the SMS code
        // for the same phone and op type.
        picCode(screen, button, phone, opType);
        toast("验证码已发送");
    }

    /** Waits for the toast, then forgets it so the next wait sees only a new one. */
    private static void toast(String text) throws Exception {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
        // Reset after the match, so a second wait for the same text needs a newly shown toast.
        ShadowToast.reset();
    }

}
