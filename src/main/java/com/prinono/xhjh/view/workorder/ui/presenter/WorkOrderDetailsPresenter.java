/*
 * Loads one work order's details by id and hands them to IOrderDetailsView. loadWorkOrder
 * subscribes an HttpRxObserver through HttpRxObservable. On success the response string is parsed
 * into a WorkOrderDetailsBean, and on failure only the error message is shown as a toast.
 */
package com.prinono.xhjh.view.workorder.ui.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.WorkOrderDetailsBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.view.workorder.ui.activity.WorkOrderDetailsAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IOrderDetailsView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class WorkOrderDetailsPresenter extends BasePresenter<IOrderDetailsView, WorkOrderDetailsAc> {

    /**
     * Typed as the concrete activity rather than Activity, though it is used only as the
     * observer's context argument.
     */
    private WorkOrderDetailsAc activity;

    public WorkOrderDetailsPresenter(IOrderDetailsView iView, WorkOrderDetailsAc activity) {
        super(iView, activity);
        this.activity = activity;
    }

    public void loadWorkOrder(String workorder_id) {
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("loadWorkOrderDetails",activity) {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                WorkOrderDetailsBean workOrderDetailsBean = GsonUtils.getInstance().fromJson(response.toString(), WorkOrderDetailsBean.class);
                if (isView()) {
                    getView().showWorkOrderDetail(workOrderDetailsBean);
                }
            }
        };

        // The id goes straight to loadWorkOrderDetail with no request body, and the activity cast
        // to LifecycleProvider is passed alongside the call.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://workorder.example/meop/").loadWorkOrderDetail(workorder_id), (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }

}
