package com.prinono.xhjh.bean;

/**
 * One product specification offered for a subcategory: the code sent as proSpec and the label
 * shown.
 */
public class ProductStandardBean {

    private String dictCode;//规格编码
    private String dictLabel;//规格名称

    public String getDictCode() {
        return dictCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }
}
