package com.prinono.xhjh.util;

/**
 * The app's preferences helper. Its one caller, the splash screen, only obtains the instance and
 * reads nothing from it, so it holds no preferences.
 */
public class SharedPreferencesUtils {
    private static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();

    public static SharedPreferencesUtils getInstance() {
        return INSTANCE;
    }
}
