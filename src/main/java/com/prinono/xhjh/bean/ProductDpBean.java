/*
 * Holds one shop's data so it can pass between Android components as a Parcel and appear as a
 * picker row labelled with shop_name. Besides ids, text, two flags and two long timestamps, it
 * nests a ShopTypeBean that parcels itself through its own methods. writeToParcel and the Parcel
 * constructor share one fixed field order. The nested ShopTypeBean is also a LiteOrm table, and
 * its picker label is code_name.
 */
package com.prinono.xhjh.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

public class ProductDpBean<T> implements Parcelable,IPickerViewData{

    private int  shop_id;
    private String seller_id;
    private String shop_name;

    private String shop_url;
    private String description;
    private boolean active_flag;
    /**
     * Kept as long and moved with writeLong and readLong, so all 64 bits survive the Parcel round
     * trip.
     */
    private long  active_date;
    private boolean install_flag;
    private String corporate_id;
    private long  invalid_date;
    private ShopTypeBean shopType;

    public ProductDpBean() {
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so an extra or moved field on one side shifts every later read; for example,
     * readParcelable would then start on string bytes.
     */
    protected ProductDpBean(Parcel in) {
        shop_id = in.readInt();
        seller_id = in.readString();
        shop_name = in.readString();
        shop_url = in.readString();
        description = in.readString();
        // Booleans travel as one byte: true is written as 1 and false as 0, and any nonzero byte
        // reads back as true.
        active_flag = in.readByte() != 0;
        active_date = in.readLong();
        install_flag = in.readByte() != 0;
        corporate_id = in.readString();
        invalid_date = in.readLong();
        // Passing ShopTypeBean's class loader lets the framework find its CREATOR, and a null
        // shopType round-trips as null.
        shopType = in.readParcelable(ShopTypeBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild objects and arrays;
     * newArray leaves every slot null.
     */
    public static final Creator<ProductDpBean> CREATOR = new Creator<ProductDpBean>() {
        @Override
        public ProductDpBean createFromParcel(Parcel in) {
            return new ProductDpBean(in);
        }

        @Override
        public ProductDpBean[] newArray(int size) {
            return new ProductDpBean[size];
        }
    };

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_url() {
        return shop_url;
    }

    public void setShop_url(String shop_url) {
        this.shop_url = shop_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActive_flag() {
        return active_flag;
    }

    public void setActive_flag(boolean active_flag) {
        this.active_flag = active_flag;
    }

    public long getActive_date() {
        return active_date;
    }

    public void setActive_date(long active_date) {
        this.active_date = active_date;
    }

    public boolean isInstall_flag() {
        return install_flag;
    }

    public void setInstall_flag(boolean install_flag) {
        this.install_flag = install_flag;
    }

    public String getCorporate_id() {
        return corporate_id;
    }

    public void setCorporate_id(String corporate_id) {
        this.corporate_id = corporate_id;
    }

    public long getInvalid_date() {
        return invalid_date;
    }

    public void setInvalid_date(long invalid_date) {
        this.invalid_date = invalid_date;
    }

    public ShopTypeBean getShopType() {
        return shopType;
    }

    public void setShopType(ShopTypeBean shopType) {
        this.shopType = shopType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shop_id);
        dest.writeString(seller_id);
        dest.writeString(shop_name);
        dest.writeString(shop_url);
        dest.writeString(description);
        dest.writeByte((byte) (active_flag ? 1 : 0));
        dest.writeLong(active_date);
        dest.writeByte((byte) (install_flag ? 1 : 0));
        dest.writeString(corporate_id);
        dest.writeLong(invalid_date);
        // flags are passed on so the nested object writes under the same options.
        dest.writeParcelable(shopType, flags);
    }

    @Override
    public String getPickerViewText() {
        return getShop_name();
    }
/**
 * Shop type entry stored by LiteOrm in the table ShopType. Its Parcel order is id, description,
 * codeid, code_value, code_name, orderno.
 */
@Table("ShopType")
    public static class ShopTypeBean implements Parcelable, IPickerViewData {
        /**
         * id is an auto-increment primary key, so LiteOrm assigns it when a new row is saved.
         */
        @PrimaryKey(AssignType.AUTO_INCREMENT)

        private int id;
        private String description;
        private int codeid;
        private String code_value;
        private String code_name;
        private int orderno;

        public ShopTypeBean() {
        }

        /**
         * Sets every column except id, which stays 0 until the ORM assigns a key.
         */
        public ShopTypeBean(String description, int codeid, String code_value, String code_name, int orderno) {
            this.description = description;
            this.codeid = codeid;
            this.code_value = code_value;
            this.code_name = code_name;
            this.orderno = orderno;
        }

        /**
         * id is parcelled too, so a saved entry keeps its key when passed between components.
         */
        protected ShopTypeBean(Parcel in) {
            id = in.readInt();
            description = in.readString();
            codeid = in.readInt();
            code_value = in.readString();
            code_name = in.readString();
            orderno = in.readInt();
        }

        public static final Creator<ShopTypeBean> CREATOR = new Creator<ShopTypeBean>() {
            @Override
            public ShopTypeBean createFromParcel(Parcel in) {
                return new ShopTypeBean(in);
            }

            @Override
            public ShopTypeBean[] newArray(int size) {
                return new ShopTypeBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getCodeid() {
            return codeid;
        }

        public void setCodeid(int codeid) {
            this.codeid = codeid;
        }

        public String getCode_value() {
            return code_value;
        }

        public void setCode_value(String code_value) {
            this.code_value = code_value;
        }

        public String getCode_name() {
            return code_name;
        }

        public void setCode_name(String code_name) {
            this.code_name = code_name;
        }

        public int getOrderno() {
            return orderno;
        }

        public void setOrderno(int orderno) {
            this.orderno = orderno;
        }

        @Override
        public String getPickerViewText() {
            return code_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(description);
            dest.writeInt(codeid);
            dest.writeString(code_value);
            dest.writeString(code_name);
            dest.writeInt(orderno);
        }
    }
}
