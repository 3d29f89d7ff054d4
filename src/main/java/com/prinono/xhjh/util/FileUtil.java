package com.prinono.xhjh.util;

import android.content.Context;

import java.io.File;

/**
 * The file the OCR camera writes its picture to, in the app's private files.
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
