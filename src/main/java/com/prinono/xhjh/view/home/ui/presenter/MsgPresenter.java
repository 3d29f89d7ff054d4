/*
 * Sends the given status to the updateActive endpoint and tells the MsgView when the call
 * succeeds. Errors are logged and shown as toasts.
 */
package com.prinono.xhjh.view.home.ui.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.home.ui.activity.MsgAc;
import com.prinono.xhjh.view.home.ui.infaceview.MsgView;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class MsgPresenter extends BasePresenter<MsgView, MsgAc> {


    public MsgPresenter(MsgView view, MsgAc activity) {
        super(view, activity);
    }
    /**
     * status is not checked; HttpRequest.updateActive turns it into JSON text, which becomes the
     * request body under Constant.JSON.
     */
    public void updateActive(String status) {
        RequestBody body = RequestBody.create(Constant.JSON,
                HttpRequest.updateActive(status));
        final HttpRxObserver observerManageInfo = new HttpRxObserver("updateActive") {
            @Override
            protected void onStart(final Disposable d) {
                if (isView()) {

                }
            }

            @Override
            protected void onError(ApiException ee) {
                LogUtils.w("onError code:" + ee.getCode() + " msg:" + ee.getMsg());
                if (isView()) {
                    getView().showToast(ee.getMsg());
                }
            }

            // The reply body is neither parsed nor logged. Any successful reply triggers
            // showUpdateActive, which carries no data, so the view learns only that the call
            // succeeded.
            @Override
            protected void onSuccess(Object response) {
                if (isView()) {
                    getView().showUpdateActive();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").updateActive(body), getActivity()).subscribe(observerManageInfo);
    }


}
