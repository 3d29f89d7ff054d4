// Stands in for the Baidu OCR Android SDK (com.baidu.ocr): not served; recognition is a remote service.
package com.baidu.ocr.sdk.model;

/** The service's answer as JSON text. */
public class OcrResponseResult {
    private final String jsonRes;

    public OcrResponseResult(String jsonRes) {
        this.jsonRes = jsonRes;
    }

    public String getJsonRes() {
        return jsonRes;
    }
}
