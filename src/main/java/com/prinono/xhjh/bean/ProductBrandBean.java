package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Brands of one product subcategory, each with its products (models).
 */
public class ProductBrandBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One brand. isSelect is a local selection flag that no server field fills.
     */
    public static class ListBean {

        private int brandId;//品牌ID
        private String brandName;//品牌名称
        private List<ProductsBean> products;//品牌下的产品
        private boolean isSelect;

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * The products with every selection cleared, for a freshly shown model column. A brand
         * without products gives an empty list.
         */
        public List<ProductsBean> getProductsInit() {
            if (products == null) {
                return new ArrayList<>();
            }
            for (ProductsBean bean : products) {
                bean.setSelect(false);
            }
            return products;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * One product (model) of the brand, passed on to the model screen as a Parcelable.
         * isSelect is a local flag and travels with it.
         */
        public static class ProductsBean implements Parcelable {

            private int proId;//产品ID
            private String productName;//产品名称（型号）
            private int productKind;//产品类型，1 为标准品
            private List<ScreenProductModelBean.ListBean.AttachmentsBean> attachmentsImg;//产品图集
            private boolean isSelect;

            protected ProductsBean(Parcel in) {
                proId = in.readInt();
                productName = in.readString();
                productKind = in.readInt();
                attachmentsImg = in.createTypedArrayList(ScreenProductModelBean.ListBean.AttachmentsBean.CREATOR);
                isSelect = in.readByte() != 0;
            }

            public int getProId() {
                return proId;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductKind() {
                return productKind;
            }

            public List<ScreenProductModelBean.ListBean.AttachmentsBean> getAttachmentsImg() {
                return attachmentsImg;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(proId);
                dest.writeString(productName);
                dest.writeInt(productKind);
                dest.writeTypedList(attachmentsImg);
                dest.writeByte((byte) (isSelect ? 1 : 0));
            }

            public static final Creator<ProductsBean> CREATOR = new Creator<ProductsBean>() {
                @Override
                public ProductsBean createFromParcel(Parcel in) {
                    return new ProductsBean(in);
                }

                @Override
                public ProductsBean[] newArray(int size) {
                    return new ProductsBean[size];
                }
            };
        }
    }
}
