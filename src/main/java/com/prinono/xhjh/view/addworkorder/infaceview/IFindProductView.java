/*
 * View callbacks through which FindProductPresenter hands over parsed product class, brand and
 * model lists.
 */
package com.prinono.xhjh.view.addworkorder.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;

import java.util.List;

public interface IFindProductView extends IBaseView {
    void showClassData(List<ProductClassBean> classBeanList);
    void showBrandData(List<ProductBrandBean.ListBean> brandBeanList);
    void showModelData(List<ProductBrandBean.ListBean.ProductsBean> productsBeanList);
}
