// Stands in for the Baidu OCR Android SDK (com.baidu.ocr): not served; recognition is a remote service.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
