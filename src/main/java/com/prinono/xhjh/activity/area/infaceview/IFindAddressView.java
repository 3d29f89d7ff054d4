/*
 * View contract for the area pickers, receiving the decoded list of one area level.
 */
package com.prinono.xhjh.activity.area.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.AreaBean;

import java.util.List;

public interface IFindAddressView extends IBaseView {
    void showProvinceListData(List<AreaBean> areaBean);
}
