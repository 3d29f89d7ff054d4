package com.prinono.xhjh.bean;

/**
 * Full text of one notice.
 */
public class MsgDetailsBean {

    private String notifyTitle;//标题
    private String notifyDescribe;//摘要
    private String content;//正文，可为 html
    private String crtTime;//创建时间

    public String getNotifyTitle() {
        return notifyTitle;
    }

    public String getNotifyDescribe() {
        return notifyDescribe;
    }

    public String getContent() {
        return content;
    }

    public String getCrtTime() {
        return crtTime;
    }
}
