package com.prinono.xhjh.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinono.xhjh.app.LasDApplication;

/**
 * The app's own preferences file ("jike"), shared by the screens that keep start-up flags.
 */
public class SharedPreferencesUtils {
    private static SharedPreferencesUtils instance;
    private final SharedPreferences prefs;

    private SharedPreferencesUtils(Context context) {
        prefs = context.getSharedPreferences("jike", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils(LasDApplication.getApp());
        }
        return instance;
    }
}
