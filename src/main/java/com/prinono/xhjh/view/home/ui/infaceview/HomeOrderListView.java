/*
 * Single callback through which HomeOrderListPresenter delivers one page of work orders; error
 * toasts come from IBaseView.
 */
package com.prinono.xhjh.view.home.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.WorkOrderListBean;

import java.util.List;

public interface HomeOrderListView extends IBaseView {
    //工单列表接口回调
    void showWorderOrderListData(List<WorkOrderListBean.ListBean> homeWorkOrderListaddBeanList);
}
