/*
 * Describes a single banner entry: its image, name, target URL or page, open type and priority,
 * read and written through plain accessors. Only getBannerName substitutes a value, returning ""
 * when the name is empty; every other getter returns its field as stored.
 */
package com.prinono.xhjh.bean;

import com.prinono.xhjh.util.StringUtil;

public class BannerModel {

    /**
     * The int fields default to 0 when not set; this class attaches no meaning to their values.
     */
    private int lineId;
    private int bannerClient;
    private String bannerImg;
    private String bannerName;
    private int iflag;
    private String openUrl;
    private String openPage;
    private int openType;
    private int priorityNo;

    public int getBannerClient() {
        return bannerClient;
    }

    public void setBannerClient(int bannerClient) {
        this.bannerClient = bannerClient;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    /**
     * Null or empty names become "", so the result can be shown in a text view without a null
     * check.
     */
    public String getBannerName() {
        return StringUtil.isEmpty(bannerName)?"":bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public int getIflag() {
        return iflag;
    }

    public void setIflag(int iflag) {
        this.iflag = iflag;
    }

    public int getLineId() {
        return lineId;
    }

    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public String getOpenPage() {
        return openPage;
    }

    public void setOpenPage(String openPage) {
        this.openPage = openPage;
    }

    /**
     * openType is a bare int; this class does not map its values to either openUrl or openPage.
     */
    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    /**
     * priorityNo is only stored here; no sorting of banners by it happens in this class.
     */
    public int getPriorityNo() {
        return priorityNo;
    }

    public void setPriorityNo(int priorityNo) {
        this.priorityNo = priorityNo;
    }
}
