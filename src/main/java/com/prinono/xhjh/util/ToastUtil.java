package com.prinono.xhjh.util;

import android.widget.Toast;

import com.prinono.xhjh.app.LasDApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtil {
    public static void showShort(String msg) {
        Toast.makeText(LasDApplication.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
