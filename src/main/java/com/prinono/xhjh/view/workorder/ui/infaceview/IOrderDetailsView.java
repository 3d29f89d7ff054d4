/*
 * Callbacks that take a WorkOrderDetailsBean and a UrgeBean, added to the IBaseView contract.
 */
package com.prinono.xhjh.view.workorder.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.UrgeBean;
import com.prinono.xhjh.bean.WorkOrderDetailsBean;

public interface IOrderDetailsView extends IBaseView {

    void showWorkOrderDetail(WorkOrderDetailsBean workOrderDetailsBean);
    void showUrgeData(UrgeBean urgeBean);
}
