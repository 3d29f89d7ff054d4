/*
 * Callback through which a merchant info screen receives a list of merchant image entries.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.MerchantImgInfoBean;

import java.util.List;

public interface IMerchantInfoView extends IBaseView {
    void showImgsData(List<MerchantImgInfoBean> listBeanList);
}
