/*
 * Models a work order's full details and passes them between screens through a Parcel. The Parcel
 * constructor and writeToParcel walk the same field order. First come the plain strings and the
 * receivable flag, with the status-time map moved by writeMap and readHashMap. Then the attribute
 * list goes through writeList and readArrayList, and the images follow as a nested ImgsBean, which
 * in turn writes two typed lists of ImgBean. Any field added or moved must change in both methods
 * at the same position, or every later read picks up the wrong value.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

/**
 * Full details of one work order, passed on as a Parcelable to the dispatch, repair and
 * install-info screens.
 */
public class WorkOrderDetailsBean implements Parcelable {

    private String id;//工单号
    private String flowStatus;//流程状态，如 REQUESTED、END
    /**
     * Time each flow status was reached ("yyyy-MM-dd HH:mm:ss"), keyed by the status.
     */
    private Map<String, String> flowRecordingsMap;
    private String sourceType;//工单来源 TMALL、LINK、JD、WX
    private String payType;//支付方式
    /**
     * A plain int, so if never assigned it reads 0, which matches neither listed code.
     */
    private int receivableFlag;//1 待支付，4 交易关闭
    private String receivableNo;//应收单号
    private String receivableMoney;//应收金额
    private String couponMoney;//优惠金额
    private String productKind;//产品类型，含 "1" 为标准品
    private String subcategoryName;//产品子类
    private String brandName;//品牌
    private String productName;//型号
    private String linkmanName;//联系人
    private String linkmanMobile;//联系电话
    private String address;//地址
    private String province;//省编码
    private String city;//市编码
    private String district;//区编码
    private String planDate;//预约日期 yyyy-MM-dd HH:mm:ss
    private String timeSlotVal;//预约时段
    private String remark;//备注
    /**
     * Each entry maps an attribute group (such as "wom_door_check") to its attributes by key.
     */
    private List<Map<String, Map<String, FlexAttribute>>> attributes;
    private ImgsBean imgs;//工单图片

    /**
     * readHashMap and readArrayList return raw types, and assigning them to the generic fields
     * would otherwise raise unchecked warnings.
     */
    @SuppressWarnings("unchecked")
    protected WorkOrderDetailsBean(Parcel in) {
        id = in.readString();
        flowStatus = in.readString();
        // Passes no class loader because the map's keys and values are Strings, which Parcel
        // rebuilds without one. A null map written by writeMap comes back as null.
        flowRecordingsMap = in.readHashMap(null);
        sourceType = in.readString();
        payType = in.readString();
        // Read with readInt to match writeInt. Reading it as a string instead would misalign every
        // field after it.
        receivableFlag = in.readInt();
        receivableNo = in.readString();
        receivableMoney = in.readString();
        couponMoney = in.readString();
        productKind = in.readString();
        subcategoryName = in.readString();
        brandName = in.readString();
        productName = in.readString();
        linkmanName = in.readString();
        linkmanMobile = in.readString();
        address = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        planDate = in.readString();
        timeSlotVal = in.readString();
        remark = in.readString();
        // The nested maps come back as HashMaps; FlexAttribute's class loader rebuilds the values.
        attributes = in.readArrayList(FlexAttribute.class.getClassLoader());
        // readParcelable uses the class name that writeParcelable stored, so a null imgs comes
        // back as null.
        imgs = in.readParcelable(ImgsBean.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    /**
     * Looking up a status that has not been reached yet gives null rather than a time.
     */
    public Map<String, String> getFlowRecordingsMap() {
        return flowRecordingsMap;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getPayType() {
        return payType;
    }

    public int getReceivableFlag() {
        return receivableFlag;
    }

    public String getReceivableNo() {
        return receivableNo;
    }

    public String getReceivableMoney() {
        return receivableMoney;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getProductKind() {
        return productKind;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getProductName() {
        return productName;
    }

    public String getLinkmanName() {
        return linkmanName;
    }

    public String getLinkmanMobile() {
        return linkmanMobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getPlanDate() {
        return planDate;
    }

    public String getTimeSlotVal() {
        return timeSlotVal;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the live nested structure. For example, getAttributes().get(0).get("wom_door_check")
     * gives that group's attributes keyed by name, or null if the first entry has no such group.
     */
    public List<Map<String, Map<String, FlexAttribute>>> getAttributes() {
        return attributes;
    }

    public ImgsBean getImgs() {
        return imgs;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(id);
        dest.writeString(flowStatus);
        dest.writeMap(flowRecordingsMap);
        dest.writeString(sourceType);
        dest.writeString(payType);
        dest.writeInt(receivableFlag);
        dest.writeString(receivableNo);
        dest.writeString(receivableMoney);
        dest.writeString(couponMoney);
        dest.writeString(productKind);
        dest.writeString(subcategoryName);
        dest.writeString(brandName);
        dest.writeString(productName);
        dest.writeString(linkmanName);
        dest.writeString(linkmanMobile);
        dest.writeString(address);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(planDate);
        dest.writeString(timeSlotVal);
        dest.writeString(remark);
        // writeList hands each map and its nested values to writeValue, so every FlexAttribute
        // value must be a kind Parcel can write, or this call throws.
        dest.writeList(attributes);
        dest.writeParcelable(imgs, flags);
    }

    /**
     * Android finds this field by the name CREATOR; each call builds a new WorkOrderDetailsBean
     * from the Parcel.
     */
    public static final Creator<WorkOrderDetailsBean> CREATOR = new Creator<WorkOrderDetailsBean>() {
        @Override
        public WorkOrderDetailsBean createFromParcel(Parcel in) {
            return new WorkOrderDetailsBean(in);
        }

        @Override
        public WorkOrderDetailsBean[] newArray(int size) {
            return new WorkOrderDetailsBean[size];
        }
    };

    /**
     * Work-order images by stage: CREATE taken when the order was made, DONE at completion.
     */
    public static class ImgsBean implements Parcelable {

        private List<ImgBean> CREATE;
        private List<ImgBean> DONE;

        /**
         * Reads CREATE and then DONE, in the order writeTypedList wrote them. A list that was null
         * when written comes back as null rather than as an empty list.
         */
        protected ImgsBean(Parcel in) {
            CREATE = in.createTypedArrayList(ImgBean.CREATOR);
            DONE = in.createTypedArrayList(ImgBean.CREATOR);
        }

        public List<ImgBean> getCREATE() {
            return CREATE;
        }

        public List<ImgBean> getDONE() {
            return DONE;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // CREATE must be written before DONE to match the constructor; swapping the two would
            // put completion photos in the creation list.
            dest.writeTypedList(CREATE);
            dest.writeTypedList(DONE);
        }

        /**
         * Must keep the name CREATOR so readParcelable in the outer constructor can rebuild the
         * images.
         */
        public static final Creator<ImgsBean> CREATOR = new Creator<ImgsBean>() {
            @Override
            public ImgsBean createFromParcel(Parcel in) {
                return new ImgsBean(in);
            }

            @Override
            public ImgsBean[] newArray(int size) {
                return new ImgsBean[size];
            }
        };
    }

    /**
     * One work-order image, a single address parcelled as one string. ImgsBean rebuilds its two
     * lists through ImgBean.CREATOR.
     */
    public static class ImgBean implements Parcelable {

        private String path;//图片地址

        /**
         * Reads back the single string that writeToParcel writes.
         */
        protected ImgBean(Parcel in) {
            path = in.readString();
        }

        public String getPath() {
            return path;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(path);
        }

        /**
         * Used by createTypedArrayList in ImgsBean; each call builds one ImgBean from the Parcel.
         */
        public static final Creator<ImgBean> CREATOR = new Creator<ImgBean>() {
            @Override
            public ImgBean createFromParcel(Parcel in) {
                return new ImgBean(in);
            }

            @Override
            public ImgBean[] newArray(int size) {
                return new ImgBean[size];
            }
        };
    }
}
