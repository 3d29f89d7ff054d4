/*
 * Callbacks that AddWorkPresenter calls with parsed server results: dictionary entries, product
 * classes and brands, an upload token, region codes, a shop list, a price string, usable coupons
 * and the order-creation reply. The presenter reports request errors through the showToast method
 * from IBaseView.
 */
package com.prinono.xhjh.view.workorder.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.EncodeForRegionBean;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.ProductDpListBean;
import com.prinono.xhjh.bean.UsableDisCouPonBean;

import java.util.List;

public interface IAddWorkView extends IBaseView {

    void showDictData(List<DictBean> dictBeans);

    void showClassData(List<ProductClassBean> productClassBeans);

    void showBrandData(List<ProductBrandBean.ListBean> list);

    void showQnToken(String token);

    void showEncodeForRegion(EncodeForRegionBean encodeForRegionBean);

    void showProductDpList(List<ProductDpListBean> productDpListBeans) ;

    void showCityPrice(String  money);

    void showUsableCouPonDataList(List<UsableDisCouPonBean>  couPonBeanList);

    void showCreateOrderData(String urge);
}
