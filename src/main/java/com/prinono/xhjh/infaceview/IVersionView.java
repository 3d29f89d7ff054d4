package com.prinono.xhjh.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.VersionBean;

/**
 * View callback that receives a VersionBean; VersionPresenter defines no request that calls it.
 */
public interface IVersionView extends IBaseView {

    void VersionData(VersionBean versionBean);
}
