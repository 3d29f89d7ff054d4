/*
 * Callbacks through which a shop editing screen learns a shop was added and receives dictionary
 * entries.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.DictBean;

import java.util.List;

public interface IEditMyShopView extends IBaseView {
    void showAddShopData();
    void showDictData(List<DictBean> listBeanList);
}
