/*
 * Holds one product subcategory together with list UI state: the subcategory data, a selection
 * flag, two int image values and a ProductImgBean parsed from JSON text when set. It implements
 * Parcelable; the Parcel constructor and writeToParcel fix the wire order of the 17 values, which
 * differs from the order the fields are declared in, so both methods must change together.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinono.xhjh.util.GsonUtils;

public class ProductClassBean implements Parcelable {

    /**
     * Leaves strings and productImgBean null, ints at 0 and isSelect false.
     */
    public ProductClassBean() {
    }

    /**
     * Reads the 17 values back in writeToParcel's order; selectImg and unselectImg come after
     * updUser here even though they are declared earlier, and any mismatch would shift every later
     * value.
     */
    protected ProductClassBean(Parcel in) {
        categoryId = in.readInt();
        crtName = in.readString();
        crtTime = in.readString();
        crtUser = in.readString();
        descibe = in.readString();
        imageUrl = in.readString();
        isEffective = in.readInt();
        subcategoryId = in.readInt();
        subcategoryName = in.readString();
        subcategoryNumber = in.readString();
        updName = in.readString();
        updTime = in.readString();
        updUser = in.readString();
        selectImg = in.readInt();
        unselectImg = in.readInt();
        // Stored as one byte; any nonzero byte reads as true.
        isSelect = in.readByte() != 0;
        // ProductImgBean's own class loader is passed so the nested object can be rebuilt; a null
        // written by writeParcelable comes back as null.
        productImgBean = in.readParcelable(ProductImgBean.class.getClassLoader());
    }

    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    /**
     * categoryId : 2
     * descibe : 电吹风 电脱毛仪、眉剪、美容仪、携带式电吹风、美眉仪、洁面仪
     * isEffective : 1
     * subcategoryId : 1
     * subcategoryName : 美容美发
     * subcategoryNumber : 102
     */

    private int categoryId;
    private String crtName;
    private String crtTime;
    private String crtUser;
    private String descibe;
    private String imageUrl;
    /**
     * Kept as an int rather than a boolean, e.g. 1 in the sample; nothing limits it to 0 or 1.
     */
    private int isEffective;
    private int subcategoryId;

    private int selectImg;
    private int unselectImg;

    public int getSelectImg() {
        return selectImg;
    }

    public void setSelectImg(int selectImg) {
        this.selectImg = selectImg;
    }

    public int getUnselectImg() {
        return unselectImg;
    }

    public void setUnselectImg(int unselectImg) {
        this.unselectImg = unselectImg;
    }

    private String subcategoryName;
    private String subcategoryNumber;
    private String updName;
    private String updTime;
    private String updUser;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCrtName() {
        return crtName;
    }

    public void setCrtName(String crtName) {
        this.crtName = crtName;
    }

    public String getCrtTime() {
        return crtTime;
    }

    public void setCrtTime(String crtTime) {
        this.crtTime = crtTime;
    }

    public String getCrtUser() {
        return crtUser;
    }

    public void setCrtUser(String crtUser) {
        this.crtUser = crtUser;
    }

    public String getDescibe() {
        return descibe;
    }

    public void setDescibe(String descibe) {
        this.descibe = descibe;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(int isEffective) {
        this.isEffective = isEffective;
    }

    public int getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getSubcategoryName() {
        return subcategoryName;
    }

    public void setSubcategoryName(String subcategoryName) {
        this.subcategoryName = subcategoryName;
    }

    public String getSubcategoryNumber() {
        return subcategoryNumber;
    }

    public void setSubcategoryNumber(String subcategoryNumber) {
        this.subcategoryNumber = subcategoryNumber;
    }

    public String getUpdName() {
        return updName;
    }

    public void setUpdName(String updName) {
        this.updName = updName;
    }

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    private ProductImgBean productImgBean;

    public ProductImgBean getProductImgBean() {
        return productImgBean;
    }

    /**
     * Takes JSON text, not a ProductImgBean: the string is parsed through GsonUtils and the result
     * replaces productImgBean, so this setter and getProductImgBean have different types. No
     * exception is caught here if parsing fails.
     */
    public void setProductImgBean(String str) {
        this.productImgBean = GsonUtils.getInstance().fromJson(str, ProductImgBean.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
        dest.writeString(crtName);
        dest.writeString(crtTime);
        dest.writeString(crtUser);
        dest.writeString(descibe);
        dest.writeString(imageUrl);
        dest.writeInt(isEffective);
        dest.writeInt(subcategoryId);
        dest.writeString(subcategoryName);
        dest.writeString(subcategoryNumber);
        dest.writeString(updName);
        dest.writeString(updTime);
        dest.writeString(updUser);
        dest.writeInt(selectImg);
        dest.writeInt(unselectImg);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        // Passes flags through to the nested object; ProductImgBean must implement Parcelable for
        // this call to compile.
        dest.writeParcelable(productImgBean, flags);
    }

    /**
     * Android rebuilds instances through this field, looked up by the name CREATOR.
     */
    public static final Creator<ProductClassBean> CREATOR = new Creator<ProductClassBean>() {
        @Override
        public ProductClassBean createFromParcel(Parcel in) {
            return new ProductClassBean(in);
        }

        @Override
        public ProductClassBean[] newArray(int size) {
            return new ProductClassBean[size];
        }
    };
}
