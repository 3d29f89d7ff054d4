/*
 * Holds the form data for one product being added or edited, with its ids, display texts and image
 * attachments, and can be passed through a Parcel. Nine strings and then the dialogFlag int are
 * parceled in a fixed sequence, while productImgs is not written, so a copy rebuilt from a Parcel
 * has a null image list. Some getters replace missing values: proId turns null into "-911", and
 * the brand id, category, commodity brand and marque getters turn empty into "".
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.prinono.xhjh.util.StringUtil;

import java.util.List;

public class AddProductBean implements Parcelable {

    private String proId;
    private String subcategoryId;
    private String brandId;
    private String productCategory;
    private String commodityBrand;
    private String productName;
    private String marque;
    private String originGoods;
    private String standard;
    /**
     * Attachment items reuse the nested type from ScreenProductModelBean; this list is only set
     * and read in memory and never reaches the Parcel.
     */
    private List<ScreenProductModelBean.ListBean.AttachmentsBean> productImgs;

    /**
     * Primitive int, so it is 0 until set; it is parceled after all the strings with writeInt.
     */
    private int dialogFlag;

    /**
     * Leaves every reference field null and dialogFlag at 0, which the getters' fallbacks cover
     * where they exist.
     */
    public AddProductBean() {
    }

    /**
     * Reads the nine strings and then the int exactly as writeToParcel writes them; both methods
     * must keep this sequence aligned or values shift between fields.
     */
    protected AddProductBean(Parcel in) {
        proId = in.readString();
        subcategoryId = in.readString();
        brandId = in.readString();
        productCategory = in.readString();
        commodityBrand = in.readString();
        productName = in.readString();
        marque = in.readString();
        originGoods = in.readString();
        standard = in.readString();
        dialogFlag = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes proId through standard, then dialogFlag; productImgs is left out, so it does not
     * survive parceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(proId);
        dest.writeString(subcategoryId);
        dest.writeString(brandId);
        dest.writeString(productCategory);
        dest.writeString(commodityBrand);
        dest.writeString(productName);
        dest.writeString(marque);
        dest.writeString(originGoods);
        dest.writeString(standard);
        dest.writeInt(dialogFlag);
    }

    /**
     * The platform looks up this static field named CREATOR by reflection to rebuild instances,
     * hence the unused warning suppression.
     */
    @SuppressWarnings("unused")
    public static final Creator<AddProductBean> CREATOR = new Creator<AddProductBean>() {
        @Override
        public AddProductBean createFromParcel(Parcel in) {
            return new AddProductBean(in);
        }

        @Override
        public AddProductBean[] newArray(int size) {
            return new AddProductBean[size];
        }
    };

    /**
     * Only null is replaced by "-911"; an empty string is returned as is, because this check does
     * not go through StringUtil.isEmpty.
     */
    public String getProId() {
        return proId == null ? "-911" : proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    /**
     * Returns "" for null or empty, so callers can concatenate or send it without a null check;
     * for example an unset brandId yields "".
     */
    public String getBrandId() {
        return StringUtil.isEmpty(brandId) ? "" : brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getProductCategory() {
        return StringUtil.isEmpty(productCategory) ? "" : productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getCommodityBrand() {
        return StringUtil.isEmpty(commodityBrand) ? "" : commodityBrand;
    }

    public void setCommodityBrand(String commodityBrand) {
        this.commodityBrand = commodityBrand;
    }

    /**
     * Returns the raw value, which is null until set, with no fallback.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getMarque() {
        return StringUtil.isEmpty(marque) ? "" : marque;
    }

    public void setMarque(String marque) {
        this.marque = marque;
    }

    public String getOriginGoods() {
        return originGoods;
    }

    public void setOriginGoods(String originGoods) {
        this.originGoods = originGoods;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * The conditional returns null for null and the field otherwise, so the result may be null and
     * is the same list object that was stored, not a copy.
     */
    public List<ScreenProductModelBean.ListBean.AttachmentsBean> getProductImgs() {
        return productImgs == null ? null : productImgs;
    }

    public void setProductImgs(List<ScreenProductModelBean.ListBean.AttachmentsBean> productImgs) {
        this.productImgs = productImgs;
    }

    /**
     * Returns 0 when never set, since the int field has no other default.
     */
    public int getDialogFlag() {
        return dialogFlag;
    }

    public void setDialogFlag(int dialogFlag) {
        this.dialogFlag = dialogFlag;
    }
}
