/*
 * Callbacks for a feedback screen: submission done, and a token string named Qn.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;

public interface IFeedBackView extends IBaseView{
    void showFeedBackData();
    void showQnTokenData(String msg);
}
