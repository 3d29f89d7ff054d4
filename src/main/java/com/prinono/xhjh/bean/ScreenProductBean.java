package com.prinono.xhjh.bean;

import java.util.List;

/**
 * Brands of one product subcategory, for the product screening and add-product screens.
 */
public class ScreenProductBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One brand. The add-product screen appends its own "add new brand" entry with brandId -911.
     * isSelect is a local selection flag.
     */
    public static class ListBean {

        private int brandId;//品牌ID
        private String brandName;//品牌名称
        private int subcategoryId;//产品子类ID
        private boolean isSelect;

        public ListBean() {
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public int getSubcategoryId() {
            return subcategoryId;
        }

        public void setSubcategoryId(int subcategoryId) {
            this.subcategoryId = subcategoryId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
