package com.prinono.xhjh.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One dictionary entry (order types, pay states, repair types, time slots, shop types). The
 * pickers show dictLabel; isSelect is a local selection flag that no server field fills.
 */
public class DictBean implements IPickerViewData {

    private String dictCode;//字典编码
    private String dictLabel;//字典名称
    private boolean isSelect;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String getPickerViewText() {
        return dictLabel;
    }
}
