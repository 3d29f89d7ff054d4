/*
 * Exercises the in-app update prompt by calling each screen's VersionData directly with a
 * VersionBean parsed from JSON. It then inspects the dialog, toast or started activity that
 * follows. The first test stores an APK body in the test server's "files" list so the download
 * succeeds. The second compares server versions with the app's version on four screens, each with
 * its own toasts. The third covers closing the dialog and a download that fails because no file is
 * stored.
 */
package com.prinono.xhjh.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.activity.SplashActivity;
import com.prinono.xhjh.bean.VersionBean;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.view.home.ui.fragment.HomeFragment;
import com.prinono.xhjh.view.my.ui.activity.AboutAc;
import com.prinono.xhjh.view.my.ui.activity.SetAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Base64;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VersionPresenter holds no request, so the tests hand the screens' VersionData the bean it would;
 * the app's version code is 1 (manifest). The package is a file served by the API stand-in.
 */
public class VersionUpdateTest extends AppTestBase {

    /**
     * Parses through the app's own GsonUtils so the fields are read as the app reads them;
     * version("2") gives version "2" and url <baseUrl>files/apk/xhjh.apk, the path the first test
     * stores the package under.
     */
    private VersionBean version(String v) {
        return GsonUtils.getInstance().fromJson("{\"version\":\"" + v + "\",\"url\":\"" + server.baseUrl()
                + "files/apk/xhjh.apk\"}", VersionBean.class);
    }

    /**
     * Reads the dialog's title view, which is what the version comparisons are checked by.
     */
    private static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.dialog_tv_title)).getText().toString();
    }

    @Test
    public void newerVersionOnLoginDownloadsThenOpensInstaller() {
        JsonObject apk = new JsonObject();
        // The ossKey matches the url path after "files/", and data is Base64 of 30000 zero bytes,
        // so the saved file's length can be checked exactly.
        apk.addProperty("ossKey", "apk/xhjh.apk");
        apk.addProperty("type", "application/vnd.android.package-archive");
        apk.addProperty("data", Base64.getEncoder().encodeToString(new byte[30000]));
        server.state().list("files").add(apk);

        Activity splash = start(SplashActivity.class);
        // The login screen is reached through the splash screen's welcome_tv click rather than
        // started directly.
        click(splash, R.id.welcome_tv);
        LoginAc login = (LoginAc) next(splash);
        login.VersionData(version("2"));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("发现新版本V2", title(d));
        assertEquals("是否下载并安装新版本？", ((TextView) d.findViewById(R.id.dialog_tv_content)).getText().toString());
        View bar = d.findViewById(R.id.npb);
        // The progress bar stays hidden until confirm is pressed.
        assertEquals(View.GONE, bar.getVisibility());

        d.findViewById(R.id.dialog_bt_confirm).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Polls until the dialog closes, which marks the end of the download; only then is the
        // installer intent expected.
        waitFor("download", () -> !d.isShowing());
        Intent install = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The saved name xhjh_2.apk carries the bean's version, and 30000 matches the bytes stored
        // above.
        assertEquals(30000, new File(login.getExternalCacheDir(), "xhjh_2.apk").length());
    }

    @Test
    public void serverVersionIsComparedWithTheVersionCode() {
        loggedIn();
        SetAc set = start(SetAc.class);
        // "1" equals the version code, so only a toast appears; "1.5" counts as newer and opens
        // the dialog.
        set.VersionData(version("1"));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        set.VersionData(version("1.5"));
        assertEquals("发现新版本V1.5", title(ShadowDialog.getLatestDialog()));

        AboutAc about = start(AboutAc.class);
        about.VersionData(version("0.9"));
        // AboutAc has its own toast texts, and reports a null bean with a toast rather than a
        // dialog.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        about.VersionData(null);
        assertEquals("返回数据为空", ShadowToast.getTextOfLatestToast());
        about.VersionData(version("3"));
        assertEquals("发现新版本V3", title(ShadowDialog.getLatestDialog()));

        MainActivity main = start(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // HomeFragment shows nothing for an up-to-date version, which is checked by the latest
        // dialog staying the same object.
        Dialog before = ShadowDialog.getLatestDialog();
        home.VersionData(version("1"));
        assertEquals(before, ShadowDialog.getLatestDialog());
        home.VersionData(version("2"));
        assertEquals("发现新版本V2", title(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void closeDismissesAndAFailedDownloadSaysSo() {
        loggedIn();
        SetAc set = start(SetAc.class);
        set.VersionData(version("2"));
        Dialog d = ShadowDialog.getLatestDialog();
        // Closing through iv_close dismisses the dialog without starting a download.
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());

        set.VersionData(version("2"));   // no package stored: the stand-in answers 404
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.dialog_bt_confirm).performClick();
        // A failed download shows a toast, closes the dialog and starts no installer.
        waitForToast("下载失败，请稍后重试");
        assertFalse(again.isShowing());
        assertNull(shadowOf(set).getNextStartedActivity());
    }
}
