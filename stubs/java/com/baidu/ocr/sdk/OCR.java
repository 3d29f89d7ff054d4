// Stands in for the Baidu OCR Android SDK (com.baidu.ocr): not served; recognition is a remote service. The token
// is granted locally. The stand-in reads no text off a picture, so every recognition answers as the service does
// for a picture without readable text: a result holding no words (a licence without 社会信用代码, an ID card with
// empty name and number). Without a token it answers through onError. Answers arrive on the main thread.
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
import com.baidu.ocr.sdk.model.Word;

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
        answer(listener, new IDCardResult(new Word(""), new Word("")));
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        answer(listener, new OcrResponseResult("{\"words_result_num\":0,\"words_result\":{}}"));
    }

    private <T> void answer(final OnResultListener<T> listener, final T result) {
        final boolean granted = token != null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (granted) {
                    listener.onResult(result);
                } else {
                    listener.onError(new OCRError("access token not initialized"));
                }
            }
        });
    }

    /** Drops the token; the next use needs initAccessToken again. */
    public void release() {
        token = null;
    }
}
