package com.prinono.xhjh.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Shared Gson instances: getInstance() leaves nulls out, getDefault() is a plain Gson.
 */
public class GsonUtils {
    private static final Gson INSTANCE = new GsonBuilder().create();
    private static final Gson DEFAULT = new Gson();

    public static Gson getInstance() {
        return INSTANCE;
    }

    public static Gson getDefault() {
        return DEFAULT;
    }
}
