/*
 * Callback through which a screen receives the discount coupons that are usable.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.UsableDisCouPonBean;

import java.util.List;

public interface IUsableDiscountCouPonView extends IBaseView {
    void showUsableCouPonDataList(List<UsableDisCouPonBean> usableDisCouPonBeanList);
}
