/*
 * Callbacks that take a result string, a DictBean list, an UpLoadFileBean (showUpLoadFile), or no
 * argument (showDelFile), on top of IBaseView.
 */
package com.prinono.xhjh.view.workorder.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.UpLoadFileBean;

import java.util.List;

public interface IRepairView extends IBaseView {

    void showData(String urge);
    void showDictData(List<DictBean> dictBeanList);
    void showUpLoadFile(UpLoadFileBean  upLoadFileBean);

    void showDelFile();
}
