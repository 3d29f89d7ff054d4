/*
 * Runs the work order search and pages through its results, showing each page in
 * IFindOrderListView. One flag kept across calls records whether the last successful response
 * reported more pages. That flag decides whether the next response is shown or replaced by a
 * toast. This only works when pages are requested in order, with page 1 used to start again.
 */
package com.prinono.xhjh.view.workorder.ui.presenter;

import android.app.Activity;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.WorkOrderListBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.workorder.ui.activity.SearchAc;
import com.prinono.xhjh.view.workorder.ui.infaceview.IFindOrderListView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class SearchOrderListPresenter extends BasePresenter<IFindOrderListView, SearchAc> {
    private final String TAG = SearchOrderListPresenter.class.getSimpleName();
    /**
     * Starts true, so the first response is always shown. It is overwritten only in onSuccess, so
     * a failed request leaves it unchanged.
     */
    private boolean isHasNextPage = true;//是否有下一页面
    private Activity activity;

    private int pageSize = 20;

    public SearchOrderListPresenter(IFindOrderListView iView, SearchAc activity) {
        super(iView, activity);
    this.activity = activity;
    }

    public void findWorkOrder(String orderStatus, String orderType, String pageNum, String orderId, String customerName, String beginTime, String endTime ) {
        // The search inputs fill their slots in HttpRequest.findWorkOrderList in the order shown,
        // with empty strings in the fifth, seventh and tenth positions.
        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.findWorkOrderList(orderStatus,orderType,pageNum,orderId,"",customerName,"",beginTime,endTime,""));
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("searchOrderList",activity) {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) return;
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                WorkOrderListBean workOrderListBean = GsonUtils.getInstance().fromJson(response.toString(), WorkOrderListBean.class);
                // Example: page 1 returns hasNextPage false, and the flag becomes false after that
                // list is shown. A later request for page 2 lands in the else branch and shows
                // only the toast, while a request with pageNum 1 still shows its list, so a fresh
                // search or refresh restarts paging.
                if (isHasNextPage) {
                    if (isView()) {
                        getView().showWorderOrderListData(workOrderListBean.getList());
                    }
                } else {
                    if (pageNum.equals("1") && isView()) {
                        getView().showWorderOrderListData(workOrderListBean.getList());
                    } else if (isView()) {
                        getView().showToast("没有更多数据了");
                    }
                }
                isHasNextPage = workOrderListBean.isHasNextPage();
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://workorder.example/meop/").findWorkOrderList(body), ((LifecycleProvider) getActivity()))
                .subscribe(httpRxObserver);
    }
}
