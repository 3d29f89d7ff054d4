/*
 * Robolectric tests for the screens reached from the "me" drawer's share and settings entries, and
 * from the settings links. Most tests start at `openMe()` or launch a screen directly, act through
 * `click`, `type` and dialog buttons, then assert toasts, started intents and finishing state. The
 * logout and password tests check the session stored in `LasDApplication.mApp`. The password test
 * also checks the stub server's login answers.
 */
package com.prinono.xhjh.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.TextView;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.activity.SplashActivity;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.view.my.ui.activity.AboutAc;
import com.prinono.xhjh.view.my.ui.activity.FeedBackAc;
import com.prinono.xhjh.view.my.ui.activity.UpdatePwdAc;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share, settings and logout, feedback, about, change password. */
public class SettingsTest extends AppTestBase {

    @Test
    public void shareOpensTheShareSheetWithTheInvite() {
        // The share entry starts a chooser, which wraps an ACTION_SEND intent carrying the invite
        // subject and download text.
        Intent chooser = clicked(openMe(), R.id.my_ll_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("邀请商家", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("邀请商家", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("易装商家端下载 http://www.merchant-app.example/mcs/download/index.html", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsLinksAndLogout() {
        Activity main = openMe();
        click(main, R.id.my_ll_set);
        Activity set = next(main);
        // The version line shows the version name with a "V" prefix.
        assertEquals("V1.0.0", text(set, R.id.set_tv_checkversion));
        // Each link is checked only by the component of the intent it starts, so the target screen
        // is never launched.
        assertEquals(FeedBackAc.class.getName(), clicked(set, R.id.set_ll_feedback).getComponent().getClassName());
        assertEquals(UpdatePwdAc.class.getName(), clicked(set, R.id.set_ll_setpwd).getComponent().getClassName());
        assertEquals(AboutAc.class.getName(), clicked(set, R.id.set_ll_about).getComponent().getClassName());
        click(set, R.id.set_btn_logout);
        // Cancelling the confirm dialog leaves the settings screen open. Only the OK button logs
        // out.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_cancel).performClick();
        assertFalse(set.isFinishing());
        click(set, R.id.set_btn_logout);
        // Confirming starts LoginAc, clears the token and partnerId from the session, and finishes
        // both settings and the main screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_ok).performClick();
        assertEquals(LoginAc.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertNull(LasDApplication.mApp.getSession().get("authentication_token"));
        assertNull(LasDApplication.mApp.getSession().get("partnerId"));
        assertTrue(set.isFinishing());
        assertTrue(main.isFinishing());

        // A fresh start from the splash screen reaches login with the last phone number filled
        // into both the password form and the SMS form.
        Activity splash = start(SplashActivity.class);
        click(splash, R.id.welcome_tv);
        Activity login = next(splash);
        assertTrue(login instanceof LoginAc);
        assertEquals("13800000001", text(login, R.id.login1_ed_pwdpho));
        assertEquals("13800000001", text(login, R.id.login1_ed_smspho));
    }

    @Test
    public void feedbackCounterPhotoAndThanks() throws Exception {
        Activity fb = start(FeedBackAc.class);
        click(fb, R.id.feedback_btn);
        waitForToast("请输入您的建议...");
        // Builds 141 '\0' chars and replaces each with '好'. This is one past 140, where the
        // counter turns red. Typing 140 turns it back to gray2.
        type(fb, R.id.feedback_ed_content, new String(new char[141]).replace('\0', '好'));
        TextView num = fb.findViewById(R.id.feedback_tv_num);
        assertEquals("141", num.getText().toString());
        assertEquals(fb.getResources().getColor(R.color.red), num.getCurrentTextColor());
        type(fb, R.id.feedback_ed_content, new String(new char[140]).replace('\0', '好'));
        assertEquals(fb.getResources().getColor(R.color.gray2), num.getCurrentTextColor());
        type(fb, R.id.feedback_ed_contact, "13800000001");

        GridView grid = fb.findViewById(R.id.feedback_gr);
        // With no photos yet, grid position 0 is the add tile. After one camera shot the count is
        // 2: the photo plus the tile.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.itemImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo_choose_dialog_camera).performClick();
        Intent camera = shadowOf(fb).getNextStartedActivityForResult().intent;
        // Writes a 30×30 picture to the output the camera intent names, before the result is
        // delivered with null data.
        shoot(camera, 30, 30);
        shadowOf(fb).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(2, grid.getAdapter().getCount());

        click(fb, R.id.feedback_btn);
        // The thanks toast shows at once, but the screen only finishes after the clock advances
        // 1500.
        assertEquals("感谢您的反馈，我们会及时解决，谢谢！", ShadowToast.getTextOfLatestToast());
        assertFalse(fb.isFinishing());
        advance(1500);
        assertTrue(fb.isFinishing());
    }

    @Test
    public void aboutVersionsCallAndRate() {
        Activity about = start(AboutAc.class);
        assertEquals("当前版本V1.0.0", text(about, R.id.about_currentversion));
        assertEquals("最新版本V1.0.0", text(about, R.id.about_latestversion));
        click(about, R.id.about_ll_checkupdate);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        click(about, R.id.about_tv_call);
        // The call button first asks for confirmation. Only OK starts ACTION_CALL with the
        // hotline's tel: URI.
        assertEquals("是否拨打400？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_msg)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dialog_ok).performClick();
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:400-555-0100"), call.getData());
        Intent market = clicked(about, R.id.about_tv_launchApp);
        assertEquals(Uri.parse("market://details?id=com.prinono.xhjh"), market.getData());
        // Without an app market installed the intent cannot start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checking on, Robolectric refuses an intent that no activity resolves, so
        // the same tap now ends in the no-market toast.
        click(about, R.id.about_tv_launchApp);
        assertEquals("您没有安装应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changePasswordChecksThenLogsInWithIt() {
        loggedIn();
        Activity pwd = start(UpdatePwdAc.class);
        // Each tap meets the next failing check in order: empty password, fewer than 4 chars
        // ("abc" is 3), empty confirmation, mismatch. Only then does it save.
        click(pwd, R.id.updatepwd_btn);
        waitForToast("密码不能为空！");
        type(pwd, R.id.updatepwd_edpwd1, "abc");
        click(pwd, R.id.updatepwd_btn);
        waitForToast("密码最少4位");
        type(pwd, R.id.updatepwd_edpwd1, "newpass1");
        click(pwd, R.id.updatepwd_btn);
        waitForToast("确认密码不能为空！");
        type(pwd, R.id.updatepwd_edpwd2, "newpass2");
        click(pwd, R.id.updatepwd_btn);
        waitForToast("两次密码不一致！");
        type(pwd, R.id.updatepwd_edpwd2, "newpass1");
        click(pwd, R.id.updatepwd_btn);
        waitForToast("设置成功");
        assertTrue(pwd.isFinishing());

        // After logout, the old password "12345678" is refused and "newpass1" logs in, showing the
        // server stored the change.
        LasDApplication.mApp.logout();
        Activity login = start(LoginAc.class);
        type(login, R.id.login1_ed_pwdpho, "13800000001");
        type(login, R.id.login1_ed_pwdpwd, "12345678");
        click(login, R.id.login_btn_ok);
        waitForToast("密码错误");
        login(login, "13800000001", "newpass1");
    }
}
