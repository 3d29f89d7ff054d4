package com.prinono.xhjh.view.workorder.ui.presenter;

import android.app.Activity;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.view.workorder.ui.activity.UpdateInstallInfoAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IUpdateInstallView;

/**
 * Holds only the view and the activity. It sends no requests of its own.
 */
public class UpdateInstallPresenter extends BasePresenter<IUpdateInstallView, UpdateInstallInfoAc> {

    private Activity activity;

    public UpdateInstallPresenter(IUpdateInstallView iView, UpdateInstallInfoAc activity) {
        super(iView, activity);
        this.activity = activity;
    }
}
