/*
 * Holds two lists, notices and messages, filled from JSON by Gson, and gives null-safe sizes for
 * both; in each element type the JSON key notifyTitle fills the content field.
 */
package com.prinono.xhjh.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnnouncementBean {

    private List<NoticesBean> notices;
    private List<MsgsBean> msgs;


    public List<NoticesBean> getNotices() {
        return notices;
    }

    /**
     * Returns 0 when the list was absent from the JSON and left null, so callers can size a view
     * without a null check.
     */
    public int getNoticeSize(){
        return getNotices() == null ? 0 : getNotices().size();
    }

    public void setNotices(List<NoticesBean> notices) {
        this.notices = notices;
    }

    public List<MsgsBean> getMsgs() {
        return msgs;
    }

    /**
     * Same null-to-0 rule as getNoticeSize, applied to the message list.
     */
    public int getMsgSize(){
        return getMsgs() == null ? 0 : getMsgs().size();
    }

    public void setMsgs(List<MsgsBean> msgs) {
        this.msgs = msgs;
    }

    public static class NoticesBean  {
        /**
         * Gson reads the notifyTitle key into content, so renaming the field does not change the
         * JSON mapping.
         */
        @SerializedName("notifyTitle")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class MsgsBean  {
        @SerializedName("notifyTitle")
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
