/*
 * Callbacks through which a screen receives a list of bill entries and, separately, the bill money
 * totals.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.BillBean;
import com.prinono.xhjh.bean.BillMoneyBean;

import java.util.List;

public interface IBillView extends IBaseView{
    void showBillListData(List<BillBean.ListBean> listBeanList);
    void showBillMoneyData(BillMoneyBean data);
}
