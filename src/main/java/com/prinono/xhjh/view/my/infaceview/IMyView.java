/*
 * Callbacks through which the personal screen receives merchant info, merchant image entries and
 * product class entries, each delivered separately.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.MerchantImgInfoBean;
import com.prinono.xhjh.bean.MerchantInfoBean;
import com.prinono.xhjh.bean.ProductClassBean;

import java.util.List;

public interface IMyView extends IBaseView{
    void showMerchantInfo(MerchantInfoBean merchantInfoBean);
    void showImgsData(List<MerchantImgInfoBean> listBeanList);
    void showClassData(List<ProductClassBean> listBeanList);
}
