/*
 * Receives the list rows that OrderListPresenter chooses to show from each work-order page
 * response.
 */
package com.prinono.xhjh.view.workorder.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.WorkOrderListBean;

import java.util.List;

public interface IFindOrderListView extends IBaseView {
    void showWorderOrderListData(List<WorkOrderListBean.ListBean> list);
}
