/*
 * Resets a forgotten password by SMS from the login screen. It requests an SMS_RESET_CODE, checks
 * it, saves a new password and returns to login. The first test confirms the server stores the new
 * password and that only it logs in. The second shows that a wrong code leaves no sms_token in the
 * session and opens no next screen.
 */
package com.prinono.xhjh.login;

import android.app.Activity;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ForGetPwdNextAc;
import com.prinono.xhjh.activity.ForGetPwdOkAc;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.app.LasDApplication;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password by SMS; setPass goes with the reset token. */
public class ResetPasswordTest extends AppTestBase {

    @Test
    public void resetThenNewPasswordLogsInOldFails() {
        Activity start0 = start(LoginAc.class);
        click(start0, R.id.login_forgetpwd_tv);
        Activity step1 = next(start0);
        assertTrue(step1 instanceof ForGetPwdNextAc);
        click(step1, R.id.forgetpwd_tv_getsmscode);
        waitForToast("手机号码为空");
        type(step1, R.id.forgetpwd_ed_pho, "13800000002");
        click(step1, R.id.forgetpwd_tv_getsmscode);
        // The code request answers asynchronously, so the test waits for the 60 s countdown before
        // continuing.
        waitFor("60s", () -> "60s".equals(text(step1, R.id.forgetpwd_tv_getsmscode)));
        click(step1, R.id.forgetpwd_btn);
        waitForToast("验证码不能为空");
        // Types the code the server issued to this number for the SMS_RESET_CODE purpose.
        type(step1, R.id.forgetpwd_ed_sms, server.state().smsCode("13800000002", "SMS_RESET_CODE"));
        click(step1, R.id.forgetpwd_btn);
        Activity step2 = next(step1);
        assertTrue(step2 instanceof ForGetPwdOkAc);
        type(step2, R.id.forgetpwdok_ed_pwd, "newpass99");
        type(step2, R.id.forgetpwdok_ed_pwd1, "newpass99");
        // Saving finishes the password screen and goes back to login.
        click(step2, R.id.forgetpwd_btn);
        Activity login = next(step2);
        assertTrue(login instanceof LoginAc);
        assertTrue(step2.isFinishing());
        assertEquals("newpass99", server.state().partnerByMobile("13800000002").get("password").getAsString());

        type(login, R.id.login1_ed_pwdpho, "13800000002");
        // A password other than the new one is refused.
        type(login, R.id.login1_ed_pwdpwd, "abcd1234");
        click(login, R.id.login_btn_ok);
        waitForToast("密码错误");
        login(login, "13800000002", "newpass99");
        assertEquals("10002", LasDApplication.mApp.getSession().get("partnerId"));
    }

    /** Rule: only a good code gives the session the sms_token that setPass goes with. */
    @Test
    public void wrongCodeGetsNoResetToken() {
        Activity login = start(LoginAc.class);
        click(login, R.id.login_forgetpwd_tv);
        Activity step1 = next(login);
        type(step1, R.id.forgetpwd_ed_pho, "13800000002");
        // No code was requested in this test, so the typed one cannot match.
        type(step1, R.id.forgetpwd_ed_sms, "000000");
        click(step1, R.id.forgetpwd_btn);
        waitForToast("验证码错误");
        assertNull(LasDApplication.mApp.getSession().get("sms_token"));
        assertNull(shadowOf(step1).getNextStartedActivity());
    }
}
