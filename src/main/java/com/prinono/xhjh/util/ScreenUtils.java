/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.prinono.xhjh.util;

import android.content.Context;

/**
 * Screen measures.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
