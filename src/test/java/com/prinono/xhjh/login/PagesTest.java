/*
 * Starts four screens directly from intents: the guide pager, the web page screen, the activity
 * rules page and the image viewer. Web screens get their "title" and "url" through intent(). Their
 * WebView is reached as the first child of the container view, and its Robolectric shadow is used
 * to read loaded URLs and to call the page and chrome clients directly. The rules test edits the
 * server's record list between two clicks to switch the button's destination. The viewer test
 * serves one image through the server's file list and writes the other to local storage.
 */
package com.prinono.xhjh.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.Activity99RulesAc;
import com.prinono.xhjh.activity.GuideAc;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.activity.WebViewAc;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.view.my.ui.wallet.TobePaidAc;
import com.prinono.xhjh.view.my.ui.wallet.TopUpAc;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guide, web page, activity rules page, image viewer. */
public class PagesTest extends AppTestBase {
    /**
     * Base64 text that is decoded and written as the local image, and also stored unchanged as the
     * served file's "data".
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    private static Intent intent(Class<?> cls, String title, String url) {
        return new Intent(LasDApplication.mApp, cls).putExtra("title", title).putExtra("url", url);
    }

    private static WebView web(Activity a) {
        // Casts the container's child at index 0, so a layout that puts anything else first makes
        // every web test fail here with a ClassCastException.
        return (WebView) ((ViewGroup) a.findViewById(R.id.container)).getChildAt(0);
    }

    private static ShadowWebView shadowWeb(Activity a) {
        // The shadow records the last loaded URL or data and exposes the clients the screen set on
        // the view.
        return (ShadowWebView) shadowOf(web(a));
    }

    @Test
    public void guidePagesEndInLogin() {
        Activity guide = start(GuideAc.class, new Intent(LasDApplication.mApp, GuideAc.class));
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        assertEquals(4, pager.getAdapter().getCount());
        // Jumps straight to the last page, index 3 of the 4, without a scroll animation.
        pager.setCurrentItem(3, false);
        advance(100);
        View last = null;
        // The pager holds several pages as children at once; only the last page's image has a
        // click listener, so the loop finds that one and checks its drawable came from guide_e.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                last = pager.getChildAt(i);
            }
        }
        assertEquals(R.mipmap.guide_e, shadowOf(((ImageView) last).getDrawable()).getCreatedFromResId());
        last.performClick();
        assertTrue(next(guide) instanceof LoginAc);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void webPageShowsTitleUrlProgressAndBannerPages() throws Exception {
        Activity a = start(WebViewAc.class, intent(WebViewAc.class, "注册协议", "file:///android_asset/agreement.html"));
        assertEquals("注册协议", text(a, R.id.title_text));
        assertEquals("file:///android_asset/agreement.html", shadowWeb(a).getLastLoadedUrl());
        // Opens the asset itself to confirm it is packaged and contains the title text that is
        // shown.
        try (InputStream in = a.getAssets().open("agreement.html")) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("注册协议"));
        }
        View bar = a.findViewById(R.id.pb_progress);
        // Calls the chrome client directly: at 40 the bar is shown with that progress, and at 100
        // it is hidden.
        shadowWeb(a).getWebChromeClient().onProgressChanged(web(a), 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, ((android.widget.ProgressBar) bar).getProgress());
        shadowWeb(a).getWebChromeClient().onProgressChanged(web(a), 100);
        assertEquals(View.GONE, bar.getVisibility());
        // A banner of openType 2 passes its openPage: HTML shown as data.
        Activity page = start(WebViewAc.class, intent(WebViewAc.class, "安装须知", "<p>安装前请确认门厚</p>").putExtra("openType", 2));
        assertEquals("<p>安装前请确认门厚</p>", shadowWeb(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void rulesPageDialsAndChecksPendingTopUp() {
        // A logged-in session is needed because the top-up button asks the server about the
        // partner's records.
        loggedIn();
        Intent in = intent(Activity99RulesAc.class, "活动规则", "https://www.example.com/activity99");
        Activity rules = start(Activity99RulesAc.class, in);
        assertEquals("活动规则", text(rules, R.id.title_text));
        assertEquals("https://www.example.com/activity99", shadowWeb(rules).getLastLoadedUrl());

        // A tel: link is handled by the page, which returns true and starts ACTION_DIAL with the
        // same URI; other links load into the same view.
        assertTrue(shadowWeb(rules).getWebViewClient().shouldOverrideUrlLoading(web(rules), "tel:4008001234"));
        Intent dial = shadowOf(rules).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        shadowWeb(rules).getWebViewClient().shouldOverrideUrlLoading(web(rules), "https://www.example.com/detail");
        assertEquals("https://www.example.com/detail", shadowWeb(rules).getLastLoadedUrl());

        // With no pending record the button leads to TopUpAc; the check answers asynchronously,
        // hence the wait.
        click(rules, R.id.dialog_activity99_btn);
        waitFor("top-up", () -> shadowOf(rules).peekNextStartedActivity() != null);
        assertEquals(TopUpAc.class.getName(), shadowOf(rules).getNextStartedActivity().getComponent().getClassName());

        // A top-up still waiting for payment leads to TobePaidAc instead.
        JsonObject pending = server.state().find("records", "recordId", "1").deepCopy();
        // deepCopy leaves record 1 untouched; the copy gets id 90, status "1.0" and a creation
        // time of now, in the format the server's records use.
        pending.addProperty("recordId", "90");
        pending.addProperty("recordStatus", "1.0");
        pending.addProperty("crtTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        server.state().list("records").add(pending);
        click(rules, R.id.dialog_activity99_btn);
        waitFor("to be paid", () -> shadowOf(rules).peekNextStartedActivity() != null);
        Intent paid = shadowOf(rules).getNextStartedActivity();
        assertEquals(TobePaidAc.class.getName(), paid.getComponent().getClassName());
        // Appending "" turns the record id into a string whatever its type, so the viewer compares
        // it with "90".
        assertEquals("90", ((RecordListBean.ListBean) paid.getParcelableExtra("bean")).getRecordId() + "");
    }

    @Test
    public void imageViewerPagesLocalAndServedImages() throws Exception {
        loggedIn();
        File local = new File(Constant.STORAGE_PATH, "photo1.png");
        // The storage directory may not exist under the test, so it is created before the file is
        // written.
        local.getParentFile().mkdirs();
        Files.write(local.toPath(), Base64.getDecoder().decode(PNG));
        // The viewer fetches the second image from the server's base URL plus "files/" plus this
        // ossKey.
        JsonObject file = new JsonObject();
        file.addProperty("ossKey", "attachment/10001/photo2.png");
        file.addProperty("type", "image/png");
        file.addProperty("data", PNG);
        server.state().list("files").add(file);
        ArrayList<String> list = new ArrayList<>(Arrays.asList(local.getPath(), server.baseUrl() + "files/attachment/10001/photo2.png"));

        // Position 1 opens the viewer on the second of the two images, so the counter starts at
        // "2/2".
        Intent in = new Intent(LasDApplication.mApp, ShowImgAc.class).putStringArrayListExtra("list", list)
                .putExtra("position", 1).putExtra("flag", 1);
        Activity viewer = start(ShowImgAc.class, in);
        assertEquals("2/2", text(viewer, R.id.tv));
        ViewPager pager = viewer.findViewById(R.id.id_viewpager);
        // Both pages must exist and both images must be decoded before the pager is moved back to
        // the first page, which shows "1/2".
        waitFor("both images", () -> pager.getChildCount() == 2
                && ((ImageView) pager.getChildAt(0)).getDrawable() != null && ((ImageView) pager.getChildAt(1)).getDrawable() != null);
        pager.setCurrentItem(0, false);
        assertEquals("1/2", text(viewer, R.id.tv));
        click(viewer, R.id.showimg_iv_back);
        assertTrue(viewer.isFinishing());
    }
}
