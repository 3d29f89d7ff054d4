package com.prinono.xhjh.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * One technician who serves a region. The dispatch picker shows name; id is sent when
 * dispatching.
 */
public class TeamBean implements IPickerViewData {

    private String id;//技师ID
    private String name;//技师姓名

    public String getId() {
        return id;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
