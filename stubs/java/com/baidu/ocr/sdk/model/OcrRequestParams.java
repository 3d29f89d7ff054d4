// Stands in for the Baidu OCR Android SDK (com.baidu.ocr): not served; recognition is a remote service.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class OcrRequestParams {
    private File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
