/*
 * Looks up the result of a top-up by its record number and hands the parsed TopUpResultBean to an
 * IPayResultView. The single request goes through HttpRxObservable bound to the PayResultAc.
 * Errors are logged and shown as a toast, and the view is reached only after isView() passes.
 */
package com.prinono.xhjh.view.my.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.TopUpResultBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IPayResultView;
import com.prinono.xhjh.view.my.ui.wallet.PayResultAc;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class PayResultPresenter extends BasePresenter<IPayResultView,PayResultAc> {

    public PayResultPresenter(IPayResultView view, PayResultAc activity) {
        super(view, activity);
    }
    /**
     * r_id is passed unchanged to queryRecordByNo. The method keeps no state, so calling it again
     * simply issues another lookup.
     */
    public void findTopUpResult(String r_id) {

        HttpRxObserver rxObserver = new HttpRxObserver("findTopUpResult") {
            @Override
            protected void onStart(Disposable d) {
                if(isView()){
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()){
                getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:" + bean.toString());
                // Parsing uses GsonUtils.getDefault(), where the other presenters use
                // getInstance(), and the whole response maps to a single TopUpResultBean.
                TopUpResultBean toUpResultBean = GsonUtils.getDefault().fromJson(bean.toString(), TopUpResultBean.class);
                if (isView()){
                getView().showData(toUpResultBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").queryRecordByNo(r_id), (LifecycleProvider) getActivity()).subscribe(rxObserver);
    }
}
