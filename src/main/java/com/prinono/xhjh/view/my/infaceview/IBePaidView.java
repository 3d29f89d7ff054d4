/*
 * Callbacks through which a screen receives one paid record, a wallet balance and notice that an
 * order was cancelled.
 */
package com.prinono.xhjh.view.my.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.RecordListBean;

public interface IBePaidView extends IBaseView{
    void showBePaidData(RecordListBean.ListBean data);
    void showWalletBalanceData(AccountBalanceBean data);
    void showCancelOrderData();
}
