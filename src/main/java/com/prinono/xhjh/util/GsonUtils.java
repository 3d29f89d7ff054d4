package com.prinono.xhjh.util;

import com.google.gson.Gson;

/**
 * The app's shared Gson; callers reach it under either name.
 */
public class GsonUtils {
    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }

    public static Gson getDefault() {
        return GSON;
    }
}
