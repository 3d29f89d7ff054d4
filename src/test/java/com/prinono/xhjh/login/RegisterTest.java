/*
 * Walks merchant sign-up from the login screen. The steps are a phone and SMS-code screen, then a
 * password and agreement screen, then the home screen's prompt to complete merchant info, then the
 * edit screen that uploads three photos and saves the details. Assertions read the new partner and
 * its attachments from the server state. The second test runs one table of password and
 * confirmation checks on both the register screen and the reset screen, using checkPasswords.
 */
package com.prinono.xhjh.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ForGetPwdOkAc;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.activity.RegisterNextAc;
import com.prinono.xhjh.activity.RegisterOkAc;
import com.prinono.xhjh.activity.WebViewAc;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.view.my.ui.activity.EditMerchantAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register a merchant account and complete its merchant info, then the new-password rules shared with the reset screen. */
public class RegisterTest extends AppTestBase {

    @Test
    public void registerFromLoginThenCompleteInfoDialog() {
        Activity login = start(LoginAc.class);
        click(login, R.id.login_btn_register);
        Activity step1 = next(login);
        assertTrue(step1 instanceof RegisterNextAc);
        click(step1, R.id.setpwd_tv_getsmscode);
        waitForToast("手机号码为空");
        type(step1, R.id.setpwd_ed_pho, "13800000001");
        click(step1, R.id.setpwd_tv_getsmscode);
        // Registration rejects a phone that already has an account before any code is sent.
        waitForToast("账户已存在");

        type(step1, R.id.setpwd_ed_pho, "13900000009");
        click(step1, R.id.setpwd_tv_getsmscode);
        waitFor("60s", () -> "60s".equals(text(step1, R.id.setpwd_tv_getsmscode)));
        // Reads the code issued for the SMS_REGISTER_CODE purpose to this new number.
        String code = server.state().smsCode("13900000009", "SMS_REGISTER_CODE");
        click(step1, R.id.setpwd_btn);
        waitForToast("验证码不能为空");
        type(step1, R.id.setpwd_ed_sms, code);
        click(step1, R.id.setpwd_btn);
        Activity step2 = next(step1);
        assertTrue(step2 instanceof RegisterOkAc);

        // The agreement link opens WebViewAc with the same title and asset URL that the web page
        // test loads.
        click(step2, R.id.setpwd_tv_agreement);
        Intent agreement = shadowOf(step2).getNextStartedActivity();
        assertEquals(WebViewAc.class.getName(), agreement.getComponent().getClassName());
        assertEquals("注册协议", agreement.getStringExtra("title"));
        assertEquals("file:///android_asset/agreement.html", agreement.getStringExtra("url"));

        type(step2, R.id.setpwd_ed_pwd, "newpass88");
        type(step2, R.id.setpwd_ed_pwd1, "newpass88");
        click(step2, R.id.setpwd_btn);
        // Registering answers asynchronously. Once the next screen is started, the partner exists
        // with its password stored as typed and sourceType "1", and its id is in the session.
        waitFor("home", () -> shadowOf(step2).peekNextStartedActivity() != null);
        JsonObject created = server.state().partnerByMobile("13900000009");
        assertEquals("newpass88", created.get("password").getAsString());
        assertEquals("1", created.get("sourceType").getAsString());
        assertEquals(created.get("partnerId").getAsString(), LasDApplication.mApp.getSession().get("partnerId"));
        assertEquals("13900000009", LasDApplication.mApp.getSession().get("partnerPhone"));

        Activity main = next(step2);
        assertTrue(main instanceof MainActivity);
        // After registration the home screen gets startTargetType 1, not the 0 a password login
        // gives. It shows the complete-info dialog, whose OK opens EditMerchantAc with enter_type
        // 1.
        assertEquals(1, main.getIntent().getIntExtra("startTargetType", 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_perfectmerchantinfo_tv_ok).performClick();
        assertFalse(dialog.isShowing());
        Activity edit = next(main);
        assertTrue(edit instanceof EditMerchantAc);
        assertEquals(1, edit.getIntent().getIntExtra("enter_type", 0));

        // Merchant info from camera photos: OCR reads no words off them, so the licence is uploaded as taken
        // and the name and ID number are typed.
        click(edit, R.id.authentication_one_ll_photo);
        ocrCamera(edit);
        // Each upload is awaited through the edit screen's private fields: fileBean1's ossKey for
        // the licence, then the IdCradZB and IdCardFB flags for the two ID sides. These names must
        // match the fields exactly.
        waitFor("licence uploaded", () -> ((UpLoadFileBean) member(edit, "fileBean1")).getOssKey() != null);
        click(edit, R.id.authentication_one_iv_idcard_zm);
        ocrCamera(edit);
        waitFor("front uploaded", () -> Boolean.TRUE.equals(member(edit, "IdCradZB")));
        // The front photo yields no name, so the field stays empty and the first save fails on the
        // name.
        assertEquals("", text(edit, R.id.authentication_one_tv_name));
        click(edit, R.id.authentication_one_iv_idcard_fm);
        ocrCamera(edit);
        waitFor("back uploaded", () -> Boolean.TRUE.equals(member(edit, "IdCardFB")));
        click(edit, R.id.title_right);
        waitForToast("姓名不能为空");
        type(edit, R.id.authentication_one_tv_name, "李四");
        type(edit, R.id.authentication_one_tv_idcard, "11010519491231002X");
        type(edit, R.id.editmerchant_ed_companyname, "李四门窗");
        type(edit, R.id.editmerchant_ed_detailsaddress, "深南大道2号");
        click(edit, R.id.editmerchant_ll_address);
        // The address picker is answered directly with a result. The partner's district becomes
        // the last of the three codes, 440304.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("address_code", "440000,440300,440304").putExtra("address_gray", "广东省,深圳市,福田区"));
        click(edit, R.id.title_right);
        waitForToast("完善成功");
        assertEquals("李四", created.get("legalPerson").getAsString());
        assertEquals("440304", created.get("district").getAsString());
        // The attachments list is searched as JSON text for each partnerId and sourceKey pair,
        // which relies on partnerId being written just before sourceKey in every entry.
        String attachments = server.state().list("partnerAttachments").toString();
        for (String slot : new String[]{"license", "idcardfront", "idcardback"}) {
            assertTrue(slot, attachments.contains("\"partnerId\":\"" + created.get("partnerId").getAsString() + "\",\"sourceKey\":\"" + slot + "\""));
        }
    }

    /** Rule: new password and confirmation checks, the same on both screens; the agreement must be ticked. */
    @Test
    public void passwordAndConfirmChecks() {
        // The screen is started directly with a code that this test never requested, so the final
        // save ends in "验证码错误" and creates no partner.
        Intent intent = new Intent(LasDApplication.mApp, RegisterOkAc.class).putExtra("phone", "13900000009").putExtra("smsCode", "123456");
        Activity register = start(RegisterOkAc.class, intent);
        checkPasswords(register, R.id.setpwd_ed_pwd, R.id.setpwd_ed_pwd1, R.id.setpwd_btn);
        // The agreement starts ticked. This first click unticks it to get "请先同意注册协议", and the
        // second click ticks it again.
        click(register, R.id.setpwd_ll_);
        type(register, R.id.setpwd_ed_pwd, "abcd5678");
        type(register, R.id.setpwd_ed_pwd1, "abcd5678");
        click(register, R.id.setpwd_btn);
        waitForToast("请先同意注册协议");
        click(register, R.id.setpwd_ll_);
        click(register, R.id.setpwd_btn);
        waitForToast("验证码错误");
        assertNull(server.state().partnerByMobile("13900000009"));

        // The reset screen is started with no extras. It runs the same table and must open no
        // screen.
        Activity reset = start(ForGetPwdOkAc.class);
        checkPasswords(reset, R.id.forgetpwdok_ed_pwd, R.id.forgetpwdok_ed_pwd1, R.id.forgetpwd_btn);
        assertNull(shadowOf(reset).getNextStartedActivity());
    }

    private static void checkPasswords(Activity a, int pwd, int confirm, int ok) {
        // Each row holds the password, the confirmation and the expected toast, in the screens'
        // check order: empty, 7 characters when at least 8 are needed, empty confirmation,
        // mismatch.
        String[][] cases = {{"", "", "新密码不能为空"}, {"abc1234", "", "密码最少为8位"}, {"abcd1234", "", "确认密码不能为空"},
                {"abcd1234", "abcd5678", "两次密码不一致"}};
        for (String[] c : cases) {
            type(a, pwd, c[0]);
            type(a, confirm, c[1]);
            click(a, ok);
            waitForToast(c[2]);
        }
    }
}
