package com.prinono.xhjh.infaceview;

import com.prinono.xhjh.base.IBaseView;

/**
 * View callbacks for registration; RegisterPresenter calls only register() on success.
 */
public interface IRegisterView extends IBaseView {

    void register();

    void registerUser(boolean flag);
}
