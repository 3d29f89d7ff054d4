/*
 * Callback through which a screen receives a list of bill record entries to display.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.RecordListBean;

import java.util.List;

public interface IBillRecordsView extends IBaseView {
    void showBillRecordsListData(List<RecordListBean.ListBean> listBeanList);
}
