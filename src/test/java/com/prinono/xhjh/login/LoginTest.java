/*
 * Drives the login screen. It covers a password login reached from the splash screen, an SMS-code
 * login with its resend countdown, and the captcha row that wrong passwords bring up. Each test
 * first triggers the screen's validation toasts in the order the screen checks its fields, then
 * completes a login. It then asserts what the login left in the application session and in the
 * server state. session() is the one place the tests read that session from.
 */
package com.prinono.xhjh.login;

import android.app.Activity;
import android.view.View;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.activity.SplashActivity;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.widgets.GraphValidateCode;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Log in by password and by SMS code; the captcha row after repeated wrong passwords. */
public class LoginTest extends AppTestBase {

    /**
     * Login code stores the token and partner fields in this application-wide session, so each
     * test reads them back here after logging in.
     */
    private static LasDApplication.Session session() {
        return LasDApplication.mApp.getSession();
    }

    @Test
    public void passwordLoginFromSplashStoresPartnerAndPrefillsPhone() {
        Activity splash = start(SplashActivity.class);
        click(splash, R.id.welcome_tv);
        Activity login = next(splash);
        assertTrue(login instanceof LoginAc);
        // With both fields empty the phone is reported first; filling only the phone moves the
        // failure to the password, which fixes the order of the two checks.
        click(login, R.id.login_btn_ok);
        waitForToast("手机号不能为空");
        type(login, R.id.login1_ed_pwdpho, "13800000001");
        click(login, R.id.login_btn_ok);
        waitForToast("密码不能为空");

        Activity main = login(login, "13800000001", "12345678");
        // A default of -1 makes a missing extra fail the assertion instead of reading as the
        // expected 0.
        assertEquals(0, main.getIntent().getIntExtra("startTargetType", -1));
        assertTrue(login.isFinishing());
        // The token HttpRxObservable delivered is the one the stand-in issued; currUser's partner is stored.
        assertEquals("10001", server.state().partnerOfToken(session().get("authentication_token")).get("partnerId").getAsString());
        // The session keeps the partner's id, phone and type from the logged-in user; the next
        // block depends on the stored phone.
        assertEquals("10001", session().get("partnerId"));
        assertEquals("13800000001", session().get("partnerPhone"));
        assertEquals("PARTNER", session().get("partnerType"));

        // A fresh login screen prefills both the password-tab and SMS-tab phone fields from the
        // phone stored in the session.
        Activity again = start(LoginAc.class);
        assertEquals("13800000001", text(again, R.id.login1_ed_pwdpho));
        assertEquals("13800000001", text(again, R.id.login1_ed_smspho));
    }

    @Test
    public void smsLoginWithCountdown() {
        Activity login = start(LoginAc.class);
        // This toggle swaps the two input blocks, so only the SMS block is visible afterwards.
        click(login, R.id.login_sms_tv);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_ll_sms).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.login_ll_pwd).getVisibility());
        click(login, R.id.login1_tv_getsmscode);
        waitForToast("手机号码为空");
        type(login, R.id.login1_ed_smspho, "13800000009");
        click(login, R.id.login1_tv_getsmscode);
        waitForToast("账户不存在");

        type(login, R.id.login1_ed_smspho, "13800000002");
        click(login, R.id.login1_tv_getsmscode);
        // The request answers asynchronously, so the test waits for the countdown's first value
        // before checking that the button is disabled.
        waitFor("60s", () -> "60s".equals(text(login, R.id.login1_tv_getsmscode)));
        assertFalse(login.findViewById(R.id.login1_tv_getsmscode).isEnabled());
        // Reads the code the server issued to this number for the SMS_LOGIN_CODE purpose.
        String code = server.state().smsCode("13800000002", "SMS_LOGIN_CODE");
        advance(1000);
        assertEquals("59s", text(login, R.id.login1_tv_getsmscode));
        // After 1 s plus another 62 s, 63 s have passed, which is more than the 60 s count, so the
        // button shows "重新发送" and is enabled again.
        advance(62000);
        assertEquals("重新发送", text(login, R.id.login1_tv_getsmscode));
        assertTrue(login.findViewById(R.id.login1_tv_getsmscode).isEnabled());

        click(login, R.id.login_btn_ok);
        waitForToast("验证码不能为空");
        // Picks a code that surely differs from the issued one: if the server issued "000000" the
        // test types "111111", otherwise "000000".
        type(login, R.id.login1_ed_smscode, "000000".equals(code) ? "111111" : "000000");
        click(login, R.id.login_btn_ok);
        waitForToast("验证码错误");
        type(login, R.id.login1_ed_smscode, code);
        click(login, R.id.login_btn_ok);
        assertTrue(next(login) instanceof MainActivity);
        assertEquals("10002", session().get("partnerId"));
    }

    /** Rule: the 4th "密码错误" within five minutes shows the captcha row, checked ignoring case. */
    @Test
    public void wrongPasswordsBringCaptcha() {
        Activity login = start(LoginAc.class);
        View row = login.findViewById(R.id.login_ll_imgyzm);
        type(login, R.id.login1_ed_pwdpho, "13800000001");
        type(login, R.id.login1_ed_pwdpwd, "wrongpass");
        for (int i = 1; i <= 4; i++) {
            assertEquals(View.GONE, row.getVisibility());
            // Clearing earlier toasts means that each wait can only be met by the toast from this
            // click.
            ShadowToast.reset();
            click(login, R.id.login_btn_ok);
            waitForToast("密码错误");
        }
        assertEquals(View.VISIBLE, row.getVisibility());
        // A fifth wrong password within the five minutes keeps the row.
        type(login, R.id.login1_ed_imgyzm, GraphValidateCode.getInstance().getCode());
        ShadowToast.reset();
        click(login, R.id.login_btn_ok);
        waitForToast("密码错误");
        assertEquals(View.VISIBLE, row.getVisibility());
        type(login, R.id.login1_ed_imgyzm, "");

        // With the right password but an empty captcha, the captcha check now blocks the login.
        type(login, R.id.login1_ed_pwdpwd, "12345678");
        click(login, R.id.login_btn_ok);
        waitForToast("请填写图形验证码");
        type(login, R.id.login1_ed_imgyzm, "####");
        click(login, R.id.login_btn_ok);
        waitForToast("图形验证码错误");
        click(login, R.id.iv_showCode);
        String code = GraphValidateCode.getInstance().getCode();
        // Flips the case of the real code to prove the check ignores case. For "aB3d" the upper
        // form "AB3D" differs from it, so "AB3D" is typed. A code that already equals its upper
        // form is typed in lower case instead.
        type(login, R.id.login1_ed_imgyzm, code.equals(code.toUpperCase()) ? code.toLowerCase() : code.toUpperCase());
        login(login, "13800000001", "12345678");
    }
}
