/*
 * Binds an IFeedBackView to a FeedBackAc through BasePresenter and adds no requests or state of
 * its own.
 */
package com.prinono.xhjh.view.my.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.view.my.infaceview.IFeedBackView;
import com.prinono.xhjh.view.my.ui.activity.FeedBackAc;

public class FeedbackPresenter extends BasePresenter<IFeedBackView,FeedBackAc> {
    public FeedbackPresenter(IFeedBackView view, FeedBackAc activity) {
        super(view, activity);
    }
}
