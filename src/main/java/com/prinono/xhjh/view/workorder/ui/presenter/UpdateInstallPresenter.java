/*
 * Sends edited install details for one work order to the server and tells IUpdateInstallView when
 * the save succeeds. saveInstallInfo serializes four values into a JSON body and subscribes an
 * HttpRxObserver through HttpRxObservable, with the activity as LifecycleProvider. The view then
 * receives either an error toast or a bare showData() call.
 */
package com.prinono.xhjh.view.workorder.ui.presenter;

import android.app.Activity;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.workorder.ui.activity.UpdateInstallInfoAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IUpdateInstallView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * Saves a work order's customer name, phone and install address.
 */
public class UpdateInstallPresenter extends BasePresenter<IUpdateInstallView, UpdateInstallInfoAc> {

    private Activity activity;

    public UpdateInstallPresenter(IUpdateInstallView iView, UpdateInstallInfoAc activity) {
        super(iView, activity);
        this.activity = activity;
    }

    public void saveInstallInfo(String workorder_id, String customer_name, String customer_Number, String customer_addr) {
        // The id, name, number and address go to HttpRequest.getWorkOrderInstallInfo unchanged and
        // in that order, so callers must keep the same argument order.
        RequestBody requestBody = RequestBody.create(Constant.JSON, HttpRequest.getWorkOrderInstallInfo(workorder_id, customer_name, customer_Number, customer_addr));
        // The observer uses the raw HttpRxObserver type, so onSuccess receives a plain Object, and
        // its content is ignored.
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("saveInstallInfo", activity) {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (isView()) {
                    getView().showData();
                }
            }
        };

        // The request goes to a different base address from the other work order presenters. It
        // uses the generic createWorkOrder call with saveWorkOrderInstallInfo as the first
        // argument.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").createWorkOrder("saveWorkOrderInstallInfo", requestBody), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }
}
