// Stands in for the Baidu OCR Android SDK (com.baidu.ocr): not served; recognition is a remote service.
package com.baidu.ocr.sdk.model;

/** One recognised text field. */
public class Word {
    private final String words;

    public Word(String words) {
        this.words = words;
    }

    @Override
    public String toString() {
        return words;
    }
}
