/*
 * Holds one page of products for a brand, each with a list of images. ListBean itself is not
 * Parcelable; only its AttachmentsBean images are. Those image objects are also embedded in
 * ProductBrandBean's parcelled products. ListBean has setters for the id and name, so a screen can
 * build its own entries and add them to the list.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Products (models) of one brand in one subcategory.
 */
public class ScreenProductModelBean {

    /**
     * Stays null unless assigned.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product. The screen appends its own "add new model" entry with proId -911.
     */
    public static class ListBean {

        private int proId;//产品ID
        private String productName;//产品名称（型号）
        private int productKind;//产品类型，1 为标准品
        private List<AttachmentsBean> attachmentsImg;//产品图集

        /**
         * Builds a blank entry with proId 0 and a null image list, for a screen to fill in with
         * the setters.
         */
        public ListBean() {
        }

        public int getProId() {
            return proId;
        }

        public void setProId(int proId) {
            this.proId = proId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getProductKind() {
            return productKind;
        }

        /**
         * Returns the stored list itself, so any change made through it changes this product, and
         * it is null when the product has no images.
         */
        public List<AttachmentsBean> getAttachmentsImg() {
            return attachmentsImg;
        }

        /**
         * One product image. Also used by the products of ProductBrandBean, which are parcelled.
         */
        public static class AttachmentsBean implements Parcelable {

            private String attaUrl;//图片地址

            /**
             * Reads back the single string that writeToParcel writes.
             */
            protected AttachmentsBean(Parcel in) {
                attaUrl = in.readString();
            }

            public String getAttaUrl() {
                return attaUrl;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(attaUrl);
            }

            /**
             * ProductBrandBean's products rebuild their image lists through this CREATOR via
             * createTypedArrayList, so its read and write order must match theirs.
             */
            public static final Creator<AttachmentsBean> CREATOR = new Creator<AttachmentsBean>() {
                @Override
                public AttachmentsBean createFromParcel(Parcel in) {
                    return new AttachmentsBean(in);
                }

                @Override
                public AttachmentsBean[] newArray(int size) {
                    return new AttachmentsBean[size];
                }
            };
        }
    }
}
