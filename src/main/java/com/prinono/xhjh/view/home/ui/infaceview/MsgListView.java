/*
 * One callback that receives the whole parsed MsgBean for a requested page.
 */
package com.prinono.xhjh.view.home.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.MsgBean;

public interface MsgListView extends IBaseView {
    //消息列表接口回调
    void showMsgList(MsgBean msgBean);
}
