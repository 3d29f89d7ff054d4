// Stands in for the Baidu OCR Android SDK (com.baidu.ocr): not served; recognition is a remote service.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    /** "front" or "back". */
    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    /** JPEG quality 0-100 of the uploaded image. */
    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
