/*
 * Callback through which a screen receives a list of discount coupons to display.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.DiscountCouponListBean;

import java.util.List;

public interface IDisCouPonView extends IBaseView {
    void showCouPon(List<DiscountCouponListBean> discountCouponListBeanList);
}
