/*
 * Adds one no-argument callback, showData, to the IBaseView contract.
 */
package com.prinono.xhjh.view.workorder.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;

public interface IUpdateInstallView extends IBaseView {
    void showData();
}
