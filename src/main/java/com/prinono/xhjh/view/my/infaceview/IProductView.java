/*
 * Callback through which a product screen receives a list of product brand entries.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.ProductBrandBean;

import java.util.List;

public interface IProductView extends IBaseView{
    void showBrandData(List<ProductBrandBean.ListBean> listBeanList);
}
