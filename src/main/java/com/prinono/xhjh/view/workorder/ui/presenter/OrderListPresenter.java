/*
 * Loads pages of work orders into an IFindOrderListView. isHasNextPage is kept between calls and
 * decides whether a new page is shown. Each response's own hasNextPage value is stored only after
 * that decision, so it governs the next request rather than the current one.
 */
package com.prinono.xhjh.view.workorder.ui.presenter;

import com.prinono.xhjh.base.BaseLazyLoadingFragment;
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
import com.prinono.xhjh.view.workorder.ui.infaceview.IFindOrderListView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class OrderListPresenter extends BasePresenter<IFindOrderListView, BaseLazyLoadingFragment> {
    private final String TAG = OrderListPresenter.class.getSimpleName();
    /**
     * Starts as true so that the first response is always shown; after that it holds the previous
     * response's hasNextPage.
     */
    private boolean isHasNextPage = true;
    private int pageSize = 20;
    BaseLazyLoadingFragment fragment;

    public OrderListPresenter(IFindOrderListView mView, BaseLazyLoadingFragment mActivity) {
        super(mView, mActivity);
        fragment = mActivity;
    }


    public void findWorkOrder(String worderOrderType,
                              String serviceTelephone,
                              int pageNum,
                              String executionState
    ) {

        // Only the order type, phone number, page number and execution state carry values. The
        // other six filters are sent as empty strings, and pageNum is sent as text.
        RequestBody requestBody = RequestBody.create(Constant.JSON,
                HttpRequest.findWorkOrderList(
                        worderOrderType,
                        serviceTelephone,
                        pageNum + "",  //页码
                        "",
                        "",
                        "",
                        executionState,
                        "",
                        "",
                        "")
        );

        HttpRxObserver mHttpRxObserver = new HttpRxObserver("findWorkOrderList") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {

                }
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
                LogUtils.w("onSuccess response:" + o.toString());
                WorkOrderListBean bean = GsonUtils.getInstance().fromJson(o.toString(), WorkOrderListBean.class);

                // Example: page 1 replies with hasNextPage false, so the flag becomes false. A
                // later request for page 2 finds the flag false, and because pageNum is not 1 it
                // shows the 没有更多数据了 toast instead of rows. Asking for page 1 again still shows its
                // rows, so a reload works after the last page.
                if (isHasNextPage) {
                    if (isView()) {
                        getView().showWorderOrderListData(bean.getList());
                    }
                } else {
                    if (pageNum == 1 && isView()) {
                        getView().showWorderOrderListData(bean.getList());
                    } else if (isView()) {
                        getView().showToast("没有更多数据了");
                    }
                }

                // Stored even when the view is gone, so the next call still sees the latest paging
                // state.
                isHasNextPage = bean.isHasNextPage();
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findWorkOrderList(requestBody), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }
}
