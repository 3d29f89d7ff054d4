package com.prinono.xhjh.bean;

/**
 * A photo picked for upload. path starts as the local file and is replaced by the uploaded
 * address; isSuccessfulStatus is 0 before the upload, 1 on success and 2 on failure.
 */
public class UpLoadImgBean {

    private String path;
    private String ossKey;
    private int isSuccessfulStatus;

    public UpLoadImgBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public int getIsSuccessfulStatus() {
        return isSuccessfulStatus;
    }

    public void setIsSuccessfulStatus(int isSuccessfulStatus) {
        this.isSuccessfulStatus = isSuccessfulStatus;
    }
}
