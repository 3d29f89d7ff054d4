/*
 * Success callback with no data, fired after a status update.
 */
package com.prinono.xhjh.view.home.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;

public interface MsgView extends IBaseView {
    //更新消息状态接口回调
    void showUpdateActive();
}
