/*
 * A view contract that adds nothing beyond IBaseView.
 */
package com.prinono.xhjh.view.addworkorder.infaceview;

import com.prinono.xhjh.base.IBaseView;

public interface IFindProductView1 extends IBaseView {
}
