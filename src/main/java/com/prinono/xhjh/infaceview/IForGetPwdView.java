package com.prinono.xhjh.infaceview;

import com.prinono.xhjh.base.IBaseView;

/**
 * View callbacks for the forgot-password screen, one per ForGetPwdPresenter request result.
 */
public interface IForGetPwdView extends IBaseView {

    void resetPwd();

    void sendSmsCode(String smsCode);

    void resetPwdToken(String token);

    void checkPartnerMoble(boolean flag);
}
