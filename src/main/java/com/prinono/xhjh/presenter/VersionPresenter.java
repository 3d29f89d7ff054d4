package com.prinono.xhjh.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.infaceview.IVersionView;

/**
 * Binds an IVersionView to a BaseTitleActivity through BasePresenter; it adds no requests, so
 * nothing here calls VersionData.
 */
public class VersionPresenter extends BasePresenter<IVersionView, BaseTitleActivity> {

    public VersionPresenter(IVersionView view, BaseTitleActivity activity) {
        super(view, activity);
    }
}
