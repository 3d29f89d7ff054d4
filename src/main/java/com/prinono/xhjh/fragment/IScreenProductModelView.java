/*
 * View contract through which ScreenProductModelPresenter hands the fetched list of a brand's
 * models to ScreenProductFragment.
 */
package com.prinono.xhjh.fragment;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.ScreenProductModelBean;

import java.util.List;

public interface IScreenProductModelView extends IBaseView {
    void showData(List<ScreenProductModelBean.ListBean> listBeanList);


}
