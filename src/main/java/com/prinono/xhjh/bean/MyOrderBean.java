/*
 * Describes one order category shown in a list: a status code, an icon resource id, a payment
 * flag, a title, a count and a selection flag. It implements Parcelable so instances can travel in
 * a Bundle or Intent, and writeToParcel and the Parcel constructor must handle the six fields in
 * the same order.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyOrderBean implements Parcelable {


    /**
     * workorder_status : 1
     * IconRes : 34
     * payment_flag : Y
     * title : 未领取维修单
     * workorder_num : 12
     * isSelect : true
     */

    private String workorder_status;
    private int IconRes;
    private String payment_flag;
    private String title;
    private int workorder_num;
    private boolean isSelect;

    /**
     * Leaves every field at its default: null strings, zero ints, isSelect false.
     */
    public MyOrderBean() {
    }

    public MyOrderBean(String workorder_status, int iconRes, String payment_flag, String title, int workorder_num, boolean isSelect) {
        this.workorder_status = workorder_status;
        IconRes = iconRes;
        this.payment_flag = payment_flag;
        this.title = title;
        this.workorder_num = workorder_num;
        this.isSelect = isSelect;
    }

    /**
     * Same as the six-argument constructor except isSelect, which stays false.
     */
    public MyOrderBean(String workorder_status, int iconRes, String payment_flag, String title, int workorder_num) {
        this.workorder_status = workorder_status;
        IconRes = iconRes;
        this.payment_flag = payment_flag;
        this.title = title;
        this.workorder_num = workorder_num;
    }

    public String getWorkorder_status() {
        return workorder_status;
    }

    public void setWorkorder_status(String workorder_status) {
        this.workorder_status = workorder_status;
    }

    public int getIconRes() {
        return IconRes;
    }

    public void setIconRes(int iconRes) {
        IconRes = iconRes;
    }

    public String getPayment_flag() {
        return payment_flag;
    }

    public void setPayment_flag(String payment_flag) {
        this.payment_flag = payment_flag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWorkorder_num() {
        return workorder_num;
    }

    public void setWorkorder_num(int workorder_num) {
        this.workorder_num = workorder_num;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * Reads the six values back in the order writeToParcel wrote them; inserting or moving a field
     * in only one of the two methods shifts every later value into the wrong field.
     */
    protected MyOrderBean(Parcel in) {
        workorder_status = in.readString();
        IconRes = in.readInt();
        payment_flag = in.readString();
        title = in.readString();
        workorder_num = in.readInt();
        // The flag travels as one byte; any nonzero byte reads as true, so the 1 written for true
        // comes back true and 0 comes back false.
        isSelect = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(workorder_status);
        dest.writeInt(IconRes);
        dest.writeString(payment_flag);
        dest.writeString(title);
        dest.writeInt(workorder_num);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    /**
     * Android locates this field by its exact name CREATOR when rebuilding the object from a
     * Parcel, so it must stay public static under this name.
     */
    public static final Creator<MyOrderBean> CREATOR = new Creator<MyOrderBean>() {
        @Override
        public MyOrderBean createFromParcel(Parcel in) {
            return new MyOrderBean(in);
        }

        @Override
        public MyOrderBean[] newArray(int size) {
            return new MyOrderBean[size];
        }
    };
}
