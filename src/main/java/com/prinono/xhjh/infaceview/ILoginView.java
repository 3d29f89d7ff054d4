package com.prinono.xhjh.infaceview;

import com.prinono.xhjh.base.IBaseView;
import com.prinono.xhjh.bean.PartnerInfoBean1;

/**
 * View callbacks for the login screen. LoginPresenter fills them with the results of its login,
 * SMS, partner-info and pull-bill requests.
 */
public interface ILoginView extends IBaseView {

    void showLoginToken(String loginToken);

    void sendSmsCode(String smsCode);

    void showPartnerInfoData(PartnerInfoBean1 infoBean);

    void showPartnerInfoDataError();

    void showPullBill();

    void checkPartnerMoble(boolean flag);
}
