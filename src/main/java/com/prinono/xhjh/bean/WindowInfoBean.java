/*
 * Holds customer contact details and an address together with a list of per-window entries, each a
 * nested ListBean, and parcels the whole tree for transfer between Android components.
 * WindowInfoBean writes its three strings and then the entry list with writeTypedList, which calls
 * each ListBean's own writeToParcel. Its Parcel constructor rebuilds the list through
 * ListBean.CREATOR. ListBean keeps every measurement as a string, and several values have a
 * parallel Type or Status string. The getters for those parallel fields return "" whenever
 * StringUtil.isEmpty accepts the stored value, while the raw field is what gets parceled.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinono.xhjh.util.StringUtil;

import java.util.List;

public class WindowInfoBean implements Parcelable {

    private String linkName;//客户联系人
    private String linkMobile;//客户联系电话
    private String address;//物业地址
    /**
     * May be null; writeTypedList records a null list and createTypedArrayList returns null for
     * it, so callers must still check before iterating after a round trip.
     */
    private List<ListBean> trackList;//窗户信息数据

    /**
     * Lets callers build the object empty and fill it through setters before parceling.
     */
    public WindowInfoBean() {
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getLinkMobile() {
        return linkMobile;
    }

    public void setLinkMobile(String linkMobile) {
        this.linkMobile = linkMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns the stored list reference itself, so edits made through it change this object too.
     */
    public List<ListBean> getTrackList() {
        return trackList;
    }

    public void setTrackList(List<ListBean> trackList) {
        this.trackList = trackList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.linkName);
        dest.writeString(this.linkMobile);
        dest.writeString(this.address);
        // Writes the element count and then each ListBean through its own writeToParcel, so every
        // element must be a ListBean.
        dest.writeTypedList(this.trackList);
    }

    protected WindowInfoBean(Parcel in) {
        this.linkName = in.readString();
        this.linkMobile = in.readString();
        this.address = in.readString();
        // Has to come after the three strings to match the write order. Each element is decoded
        // with ListBean.CREATOR, and the result is an ArrayList.
        this.trackList = in.createTypedArrayList(ListBean.CREATOR);
    }

    /**
     * Android's entry point for rebuilding a WindowInfoBean; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<WindowInfoBean> CREATOR = new Creator<WindowInfoBean>() {
        @Override
        public WindowInfoBean createFromParcel(Parcel source) {
            return new WindowInfoBean(source);
        }

        @Override
        public WindowInfoBean[] newArray(int size) {
            return new WindowInfoBean[size];
        }
    };

    /**
     * One window entry. Every measure, including l1Len, l2Len, windowWith and trackLen, is a
     * string, and this class neither parses nor checks them.
     */
    public static class ListBean implements Parcelable {

        private String room;//房间
        private String trackShape;//轨道形状
        /**
         * Each Type field sits beside a display field such as trackShape; its getter substitutes
         * "" whenever StringUtil.isEmpty accepts the stored value.
         */
        private String trackShapeType;//轨道形状的另类赋值
        private String motorLocation;//电机所在位置
        private String motorLocationType;//电机所在位置的另类赋值
        private String angleOrientation;//角度朝向
        private String angleOrientationType;//角度朝向的另类赋值
        private String l1Len;//L1长度
        private String l2Len;//L2长度
        private String windowWith;//窗户宽度
        private String trackLen;//轨道长度
        private String trackNumbers;//轨道数量
        private String trackNumbersType;//轨道数量的另类赋值
        private String fullWallStr; //是否全墙
        /**
         * Paired with fullWallStr. The same Str and Status pairing repeats for switch, install and
         * extendOld, and each Status getter applies the "" fallback.
         */
        private String fullWallStatus;//是否全墙(用来区分id.mark_status);
        private String switchStr; //开关类型
        private String switchStatus;// 开关类型(用来区分id.mark_status);
        private String boxDistance; //开关盒距离
        private String installStr; //安装方式
        private String installStatus;//安装方式(用来区分id.mark_status);
        private String installMaterials;//是否需送安装材料
        private String extendOldStr; //需送方式
        private String extendOldStatus;//需送方式(用来区分id.mark_status);
        private String remark;//备注
        /**
         * Both photo lists hold plain strings. They are parceled with writeStringList, which
         * carries a null list through as null.
         */
        private List<String> measureScriptList;//测量脚本照
        private List<String> measureSiteList;//测量现场照


        public String getFullWallStr() {
            return fullWallStr;
        }

        public void setFullWallStr(String fullWallStr) {
            this.fullWallStr = fullWallStr;
        }

        public String getSwitchStr() {
            return switchStr;
        }

        public void setSwitchStr(String switchStr) {
            this.switchStr = switchStr;
        }

        public String getInstallStr() {
            return installStr;
        }

        public void setInstallStr(String installStr) {
            this.installStr = installStr;
        }

        public String getExtendOldStr() {
            return extendOldStr;
        }

        public void setExtendOldStr(String extendOldStr) {
            this.extendOldStr = extendOldStr;
        }

        public String getFullWallStatus() {
            // Returns "" whenever StringUtil.isEmpty judges the stored value empty, yet
            // writeToParcel still writes the raw field, so the parceled value and the getter
            // result can differ.
            return StringUtil.isEmpty(fullWallStatus)? "" : fullWallStatus;
        }

        public void setFullWallStatus(String fullWallStatus) {
            this.fullWallStatus = fullWallStatus;
        }

        public String getSwitchStatus() {
            // Same "" fallback as getFullWallStatus, applied to the switch type.
            return StringUtil.isEmpty(switchStatus)? "" : switchStatus ;
        }

        public void setSwitchStatus(String switchStatus) {
            this.switchStatus = switchStatus;
        }

        public String getBoxDistance() {
            return boxDistance;
        }

        public void setBoxDistance(String boxDistance) {
            this.boxDistance = boxDistance;
        }

        public String getInstallStatus() {
            // Same "" fallback, applied to the install method status.
            return StringUtil.isEmpty(installStatus)? "" : installStatus;
        }

        public void setInstallStatus(String installStatus) {
            this.installStatus = installStatus;
        }

        public String getInstallMaterials() {
            return installMaterials;
        }

        public void setInstallMaterials(String installMaterials) {
            this.installMaterials = installMaterials;
        }

        public String getExtendOldStatus() {
            // Same "" fallback, applied to the extendOld status.
            return StringUtil.isEmpty(extendOldStatus)? "" : extendOldStatus ;
        }

        public void setExtendOldStatus(String extendOldStatus) {
            this.extendOldStatus = extendOldStatus;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns the live list, so callers adding photos change this entry directly.
         */
        public List<String> getMeasureScriptList() {
            return measureScriptList;
        }

        public void setMeasureScriptList(List<String> measureScriptList) {
            this.measureScriptList = measureScriptList;
        }

        public List<String> getMeasureSiteList() {
            return measureSiteList;
        }

        public void setMeasureSiteList(List<String> measureSiteList) {
            this.measureSiteList = measureSiteList;
        }

        public String getTrackShapeType() {
            // "" fallback for the alternate track shape value; the trackShape getter above returns
            // its field unchanged.
            return StringUtil.isEmpty(trackShapeType)? "" :trackShapeType ;
        }

        public void setTrackShapeType(String trackShapeType) {
            this.trackShapeType = trackShapeType;
        }

        public String getMotorLocationType() {
            // "" fallback for the alternate motor location value.
            return StringUtil.isEmpty(motorLocationType)? "" : motorLocationType ;
        }

        public void setMotorLocationType(String motorLocationType) {
            this.motorLocationType = motorLocationType;
        }

        public String getAngleOrientationType() {
            // "" fallback for the alternate angle orientation value.
            return StringUtil.isEmpty(angleOrientationType)? "" : angleOrientationType ;
        }

        public void setAngleOrientationType(String angleOrientationType) {
            this.angleOrientationType = angleOrientationType;
        }

        public String getTrackNumbersType() {
            // "" fallback for the alternate track count value; trackNumbers itself is returned as
            // stored.
            return StringUtil.isEmpty(trackNumbersType)? "" : trackNumbersType;
        }

        public void setTrackNumbersType(String trackNumbersType) {
            this.trackNumbersType = trackNumbersType;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getTrackShape() {
            return trackShape;
        }

        public void setTrackShape(String trackShape) {
            this.trackShape = trackShape;
        }

        public String getMotorLocation() {
            return motorLocation;
        }

        public void setMotorLocation(String motorLocation) {
            this.motorLocation = motorLocation;
        }

        public String getAngleOrientation() {
            return angleOrientation;
        }

        public void setAngleOrientation(String angleOrientation) {
            this.angleOrientation = angleOrientation;
        }

        public String getL1Len() {
            return l1Len;
        }

        public void setL1Len(String l1Len) {
            this.l1Len = l1Len;
        }

        public String getL2Len() {
            return l2Len;
        }

        public void setL2Len(String l2Len) {
            this.l2Len = l2Len;
        }

        public String getWindowWith() {
            return windowWith;
        }

        public void setWindowWith(String windowWith) {
            this.windowWith = windowWith;
        }

        public String getTrackLen() {
            return trackLen;
        }

        public void setTrackLen(String trackLen) {
            this.trackLen = trackLen;
        }

        public String getTrackNumbers() {
            return trackNumbers;
        }

        public void setTrackNumbers(String trackNumbers) {
            this.trackNumbers = trackNumbers;
        }

        /**
         * Public no-argument constructor for building entries through setters; the protected
         * Parcel constructor serves unparceling.
         */
        public ListBean() {
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes twenty-four strings and then two string lists; the Parcel constructor must read
         * in this exact sequence, or every later field takes the wrong value.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.room);
            dest.writeString(this.trackShape);
            dest.writeString(this.trackShapeType);
            dest.writeString(this.motorLocation);
            dest.writeString(this.motorLocationType);
            dest.writeString(this.angleOrientation);
            dest.writeString(this.angleOrientationType);
            dest.writeString(this.l1Len);
            dest.writeString(this.l2Len);
            dest.writeString(this.windowWith);
            dest.writeString(this.trackLen);
            dest.writeString(this.trackNumbers);
            dest.writeString(this.trackNumbersType);
            dest.writeString(this.fullWallStr);
            // The raw field is written rather than the getter result, so a stored null stays null
            // after unparceling and only the getter masks it.
            dest.writeString(this.fullWallStatus);
            dest.writeString(this.switchStr);
            dest.writeString(this.switchStatus);
            dest.writeString(this.boxDistance);
            dest.writeString(this.installStr);
            dest.writeString(this.installStatus);
            dest.writeString(this.installMaterials);
            dest.writeString(this.extendOldStr);
            dest.writeString(this.extendOldStatus);
            dest.writeString(this.remark);
            // The script photo list goes before the site photo list; the constructor reads them in
            // that same order.
            dest.writeStringList(this.measureScriptList);
            dest.writeStringList(this.measureSiteList);
        }

        /**
         * Reads the twenty-four strings and the two lists in write order. Adding a field means
         * inserting it at matching positions here and in writeToParcel.
         */
        protected ListBean(Parcel in) {
            this.room = in.readString();
            this.trackShape = in.readString();
            this.trackShapeType = in.readString();
            this.motorLocation = in.readString();
            this.motorLocationType = in.readString();
            this.angleOrientation = in.readString();
            this.angleOrientationType = in.readString();
            this.l1Len = in.readString();
            this.l2Len = in.readString();
            this.windowWith = in.readString();
            this.trackLen = in.readString();
            this.trackNumbers = in.readString();
            this.trackNumbersType = in.readString();
            this.fullWallStr = in.readString();
            this.fullWallStatus = in.readString();
            this.switchStr = in.readString();
            this.switchStatus = in.readString();
            this.boxDistance = in.readString();
            this.installStr = in.readString();
            this.installStatus = in.readString();
            this.installMaterials = in.readString();
            this.extendOldStr = in.readString();
            this.extendOldStatus = in.readString();
            this.remark = in.readString();
            // createStringArrayList returns a new ArrayList, or null when a null list was written.
            this.measureScriptList = in.createStringArrayList();
            this.measureSiteList = in.createStringArrayList();
        }

        /**
         * Used by WindowInfoBean's createTypedArrayList to decode each entry; newArray only
         * allocates a null-filled array.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
