/*
 * Callbacks ChoosePayPresenter calls after a payment request: one per payment type "3", "2" and
 * "1".
 */
package com.prinono.xhjh.view.workorder.ui.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.PrePayWeChatBean;
import com.prinono.xhjh.bean.WalletBean;

public interface IChoosePayView extends IBaseView {

    void showWxPayData(PrePayWeChatBean prePayWeChatBean);
    void showAliPayData(WalletBean walletBean);
    void showWalletData();


}
