/*
 * Models a page of notices, where each ListBean can be handed to another screen as a Parcelable.
 * ListBean parcels its seven strings and then its RecordBean, and RecordBean parcels its single
 * int, so a notice and its read state travel together. On arrival both are rebuilt from the parcel
 * as new objects. Changing the read flag on that copy therefore leaves the sender's instance as it
 * was.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of notices or messages.
 */
public class MsgBean {

    /**
     * Stays null unless something assigns it, because there is no initializer.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One notice, passed to the details screen as a Parcelable together with its read record.
     */
    public static class ListBean implements Parcelable {

        private String noticeId;//通知ID
        private String noticeType;//1 通知，2 消息
        private String notifyTitle;//标题
        private String notifyDescribe;//摘要
        private String content;//正文，可为 html
        private String crtTime;//创建时间
        private String grantTime;//发布时间
        private RecordBean record;//阅读记录

        /**
         * Reads the seven strings in the order writeToParcel writes them, then the record.
         * RecordBean's class loader lets the Parcel resolve RecordBean.CREATOR when it rebuilds
         * the nested object.
         */
        protected ListBean(Parcel in) {
            noticeId = in.readString();
            noticeType = in.readString();
            notifyTitle = in.readString();
            notifyDescribe = in.readString();
            content = in.readString();
            crtTime = in.readString();
            grantTime = in.readString();
            record = in.readParcelable(RecordBean.class.getClassLoader());
        }

        public String getNoticeId() {
            return noticeId;
        }

        public String getNoticeType() {
            return noticeType;
        }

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

        public String getGrantTime() {
            return grantTime;
        }

        public RecordBean getRecord() {
            return record;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeParcelable stores the record's class name before its data, and a null record is
         * written as null and read back as null by readParcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(noticeId);
            dest.writeString(noticeType);
            dest.writeString(notifyTitle);
            dest.writeString(notifyDescribe);
            dest.writeString(content);
            dest.writeString(crtTime);
            dest.writeString(grantTime);
            dest.writeParcelable(record, flags);
        }

        /**
         * Must keep the name CREATOR, because Android finds it by reflection. Each call builds a
         * fresh ListBean from the Parcel.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        /**
         * isActive 0 means unread, any other value read.
         */
        public static class RecordBean implements Parcelable {

            /**
             * Defaults to 0, so a record whose flag was never set reads as unread.
             */
            private int isActive;

            /**
             * Reads back the single int that writeToParcel writes.
             */
            protected RecordBean(Parcel in) {
                isActive = in.readInt();
            }

            public int getIsActive() {
                return isActive;
            }

            /**
             * The only setter in the file; it lets a screen mark its own copy of a notice as read,
             * for example by setting 1 after opening it.
             */
            public void setIsActive(int isActive) {
                this.isActive = isActive;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(isActive);
            }

            /**
             * Android resolves this CREATOR through the class loader passed to readParcelable in
             * ListBean's constructor.
             */
            public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
                @Override
                public RecordBean createFromParcel(Parcel in) {
                    return new RecordBean(in);
                }

                @Override
                public RecordBean[] newArray(int size) {
                    return new RecordBean[size];
                }
            };
        }
    }
}
