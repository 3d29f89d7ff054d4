/*
 * Callback through which a pay result screen receives a top-up result.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.TopUpResultBean;

public interface IPayResultView extends IBaseView{
    void showData(TopUpResultBean data);
}
