/*
 * One callback that hands the parsed message-detail bean to its screen.
 */
package com.prinono.xhjh.view.home.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.MsgDetailsBean;

public interface MsgDetailsView extends IBaseView {
    //消息详情接口回调
    void showMsgDetailsBean(MsgDetailsBean msgDetailsBean);
}
