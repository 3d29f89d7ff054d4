package com.prinono.xhjh.util;

import android.os.SystemClock;

/**
 * Gate against double taps: true when at least MIN_DELAY ms passed since the last allowed click.
 */
public class ClickUtils {
    private static final int MIN_DELAY = 500;
    private static long lastClickTime = -MIN_DELAY;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
