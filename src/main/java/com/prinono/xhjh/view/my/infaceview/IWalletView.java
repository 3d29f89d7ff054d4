/*
 * Callbacks delivering payment data: showWxPayData gets a prepay bean, showAliPayData a wallet
 * bean.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.PrePayWeChatBean;
import com.prinono.xhjh.bean.WalletBean;

public interface IWalletView extends IBaseView {
    void showWxPayData(PrePayWeChatBean data);
    void showAliPayData(WalletBean data);
}
