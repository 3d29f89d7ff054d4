package com.prinono.xhjh.bean;

/**
 * An uploaded file: its address and the storage key used to refer to it (and to delete it).
 */
public class UpLoadFileBean {

    private String path;//文件地址
    private String ossKey;//存储键

    public String getPath() {
        return path;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }
}
