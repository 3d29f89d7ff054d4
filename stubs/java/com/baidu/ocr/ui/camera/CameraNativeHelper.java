// Stands in for the Baidu OCR UI kit (com.baidu.ocr.ui): not served; its quality control is native code.
// The stand-in has none, so init reports error 10 (native library not loaded) and the camera works without it.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String token, CameraNativeInitCallback callback) {
        if (callback != null) {
            callback.onError(10, new UnsatisfiedLinkError("no native quality control in this stand-in"));
        }
    }

    /** Nothing was loaded, so nothing is freed. */
    public static void release() {
    }
}
