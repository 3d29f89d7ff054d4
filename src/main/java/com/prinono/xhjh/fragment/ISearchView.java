/*
 * View contract that receives dictionary entries together with the tag naming which dictionary was
 * requested.
 */
package com.prinono.xhjh.fragment;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.DictBean;

import java.util.List;

public interface ISearchView extends IBaseView {
    void showDictData(List<DictBean> dictBeanList, String tag);
}
