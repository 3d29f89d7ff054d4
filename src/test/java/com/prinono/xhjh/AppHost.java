/*
 * Runs under Robolectric and asserts nothing, so the test fails only through exceptions. One
 * example is a NullPointerException when the launch screen has started no activity after five
 * simulated seconds. Both screens are built with setup(), which takes them through create, start
 * and resume, and are printed through texts, which flattens a view tree in depth-first order.
 */
package com.prinono.xhjh;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start: launches the manifest's launcher activity, lets the splash count
 * down, follows the screen it opens and prints that screen and the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage finds the manifest's launcher activity, so the test follows
        // whatever activity the manifest names.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("started " + splash.getClass().getSimpleName() + ": " + texts(splash.getWindow().getDecorView()));
        for (int i = 0; i < 5; i++) {
            // idleFor moves the simulated clock on and runs the messages that fall due, so delayed
            // work within five seconds runs; no real time passes.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("reached " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }

    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over hint: a field showing "abc" prints [abc], an empty one with hint
            // "phone" prints (phone), and an empty one without a hint prints nothing.
            if (text.length() > 0) {
                sb.append('[').append(text).append("] ");
            } else if (hint != null) {
                sb.append('(').append(hint).append(") ");
            }
        }
        // A hidden group is skipped together with all its children, even the visible ones.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
