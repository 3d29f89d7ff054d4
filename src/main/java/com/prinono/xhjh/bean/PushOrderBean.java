/*
 * Carries nine String fields about a work order through a Parcel: order id and status, urge type,
 * status and remark, contact name and mobile, install address and push type. writeToParcel and the
 * Parcel constructor handle them in one shared order, and CREATOR connects that constructor to the
 * framework.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PushOrderBean implements Parcelable {

    private String workorderId;
    private String workorderStatus;
    private String urgeType;
    private String urgeStatus;
    private String urgeRemark;
    private String linkmanName;
    private String linkmanMobile;
    private String installAddress;
    private String pushType;

    /**
     * This is the only constructor, and because it is declared, Java adds no no-argument one.
     * Outside this package and its subclasses, instances come from CREATOR or from code that
     * builds them by reflection.
     */
    protected PushOrderBean(Parcel in) {
        workorderId = in.readString();
        workorderStatus = in.readString();
        urgeType = in.readString();
        urgeStatus = in.readString();
        urgeRemark = in.readString();
        linkmanName = in.readString();
        linkmanMobile = in.readString();
        installAddress = in.readString();
        pushType = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances and arrays.
     */
    public static final Creator<PushOrderBean> CREATOR = new Creator<PushOrderBean>() {
        @Override
        public PushOrderBean createFromParcel(Parcel in) {
            return new PushOrderBean(in);
        }

        @Override
        public PushOrderBean[] newArray(int size) {
            return new PushOrderBean[size];
        }
    };

    public String getWorkorderId() {
        return workorderId;
    }

    public void setWorkorderId(String workorderId) {
        this.workorderId = workorderId;
    }

    public String getWorkorderStatus() {
        return workorderStatus;
    }

    public void setWorkorderStatus(String workorderStatus) {
        this.workorderStatus = workorderStatus;
    }

    public String getUrgeType() {
        return urgeType;
    }

    public void setUrgeType(String urgeType) {
        this.urgeType = urgeType;
    }

    public String getUrgeStatus() {
        return urgeStatus;
    }

    public void setUrgeStatus(String urgeStatus) {
        this.urgeStatus = urgeStatus;
    }

    public String getUrgeRemark() {
        return urgeRemark;
    }

    public void setUrgeRemark(String urgeRemark) {
        this.urgeRemark = urgeRemark;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        this.linkmanName = linkmanName;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public void setLinkmanMobile(String linkmanMobile) {
        this.linkmanMobile = linkmanMobile;
    }

    public String getInstallAddress() {
        return installAddress;
    }

    public void setInstallAddress(String installAddress) {
        this.installAddress = installAddress;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workorderId);
        dest.writeString(workorderStatus);
        dest.writeString(urgeType);
        dest.writeString(urgeStatus);
        dest.writeString(urgeRemark);
        dest.writeString(linkmanName);
        dest.writeString(linkmanMobile);
        dest.writeString(installAddress);
        dest.writeString(pushType);
    }
}
