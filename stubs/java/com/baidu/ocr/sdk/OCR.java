// Stands in for the Baidu OCR Android SDK (com.baidu.ocr): not served; recognition is a remote service. The token
// is granted locally; every recognition answers through onError, so the app's manual entry and checks take over.
// Answers arrive on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.util.UUID;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AccessToken token;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    /** The licence text for the camera's quality control; none ships with the stand-in. */
    public String getLicense() {
        return "";
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        token = new AccessToken(UUID.randomUUID().toString());
        final AccessToken granted = token;
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(granted);
            }
        });
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        unavailable(listener);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        unavailable(listener);
    }

    private void unavailable(final OnResultListener<?> listener) {
        final String message = token == null ? "access token not initialized" : "recognition server not available";
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(message));
            }
        });
    }

    /** Drops the token; the next use needs initAccessToken again. */
    public void release() {
        token = null;
    }
}
