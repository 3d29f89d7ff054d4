/*
 * Callbacks that take a TeamBean list, a DictBean list, or no argument (showData), on top of
 * IBaseView.
 */
package com.prinono.xhjh.view.workorder.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.TeamBean;

import java.util.List;

public interface IPaiDanView extends IBaseView {
    void showPaiDanData(List<TeamBean> list);
    void showData();
    void showDictData(List<DictBean> dictBeanList);
}
