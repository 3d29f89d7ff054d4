/*
 * Represents one code-table entry of five strings and, through the picker library's
 * IPickerViewData interface, tells a picker view what text to show for it.
 */
package com.prinono.xhjh.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class MerchantTypeBean implements IPickerViewData {


    /**
     * description : 厨电设备
     * code_name : 厨电设备
     * codeid : 1
     * orderno : 0
     * code_value : 001
     */

    private String description;
    private String code_name;
    private String codeid;
    /**
     * orderno is a string, so any sorting on it compares text unless converted first, e.g. "10"
     * sorts before "9".
     */
    private String orderno;
    private String code_value;

    /**
     * The only constructor, so every instance is built with all five values at once; null values
     * are stored as they are.
     */
    public MerchantTypeBean(String description, String code_name, String codeid, String orderno, String code_value) {
        this.description = description;
        this.code_name = code_name;
        this.codeid = codeid;
        this.orderno = orderno;
        this.code_value = code_value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode_name() {
        return code_name;
    }

    public void setCode_name(String code_name) {
        this.code_name = code_name;
    }

    public String getCodeid() {
        return codeid;
    }

    public void setCodeid(String codeid) {
        this.codeid = codeid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getCode_value() {
        return code_value;
    }

    public void setCode_value(String code_value) {
        this.code_value = code_value;
    }

    /**
     * The picker shows code_name, not description or code_value; if code_name is null the picker
     * gets null text.
     */
    @Override
    public String getPickerViewText() {
        return code_name;
    }
}
