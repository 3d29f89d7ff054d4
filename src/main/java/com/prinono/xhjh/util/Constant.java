package com.prinono.xhjh.util;

import android.os.Environment;

import okhttp3.MediaType;

/**
 * Shared constants: request body media types, the separator between an address's region and its
 * detail, and the folder where the app keeps its own (compressed) pictures.
 */
public class Constant {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    public static final String SPLIT_ADDRESS = "/";
    public static final String STORAGE_PATH = Environment.getExternalStorageDirectory().getPath() + "/xhjh/";
}
