/*
 * Starts the app through its launcher intent and checks the splash screen's one-second countdown
 * and where it leads. With no session it counts from 3 to 0 and then opens login. A logged-in user
 * who skips the countdown lands on the main screen.
 */
package com.prinono.xhjh.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.LoginAc;
import com.prinono.xhjh.activity.MainActivity;
import com.prinono.xhjh.activity.SplashActivity;
import com.prinono.xhjh.app.LasDApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher screen counts down and routes by the session. */
public class SplashTest extends AppTestBase {

    /**
     * Resolves the package's launch intent, checks that it names SplashActivity, and starts that
     * activity with it.
     */
    private static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return start(SplashActivity.class, launch);
    }

    @Test
    public void countsDownThenOpensLoginWithoutSession() throws Exception {
        Activity splash = launch();
        assertEquals("跳过(3)", text(splash, R.id.welcome_tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过(2)", text(splash, R.id.welcome_tv));
        // Nothing is started while the countdown is still running.
        assertNull(shadowOf(splash).getNextStartedActivity());
        for (String left : new String[]{"1", "0"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("跳过(" + left + ")", text(splash, R.id.welcome_tv));
        }
        // One more second after 跳过(0) ends the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity login = next(splash);
        assertTrue(login instanceof LoginAc);
        assertTrue(splash.isFinishing());
        // Leaving the splash screen stores isFirstIn as true in the jike preferences.
        assertTrue(splash.getSharedPreferences("jike", 0).getBoolean("isFirstIn", false));
    }

    @Test
    public void skipOpensMainWhenLoggedIn() throws Exception {
        loggedIn();
        Activity splash = launch();
        // Tapping the countdown text skips the wait.
        click(splash, R.id.welcome_tv);
        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        // The session set up by loggedIn belongs to partner 10001.
        assertEquals("10001", LasDApplication.mApp.getSession().get("partnerId"));
    }
}
