/*
 * Requests one page of work orders and forwards the parsed list to a HomeOrderListView. A
 * has-next-page flag kept from the previous reply decides whether a later page is shown or
 * replaced by a toast. The flag lives in the presenter, so its state carries across calls on one
 * instance. Errors are logged and shown as toasts.
 */
package com.prinono.xhjh.view.home.ui.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.WorkOrderListBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.home.ui.infaceview.HomeOrderListView;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class HomeOrderListPresenter extends BasePresenter<HomeOrderListView, BaseTitleActivity> {

    /**
     * Starts true, so the first reply is always shown. After each successful reply it is
     * overwritten with that reply's hasNextPage, so each decision uses the previous reply's value.
     */
    private boolean isHasNextPage = true;

    public HomeOrderListPresenter(HomeOrderListView view, BaseTitleActivity activity) {
        super(view, activity);
    }

    //工单列表
    public void findWorkOrder(String status, String form, int page, String searchCondition) {
        // page is sent as its decimal string, so 3 becomes "3". The other positional slots of
        // findWorkOrderList, apart from status, form and searchCondition, are fixed.
        RequestBody body =
                RequestBody.create(
                        Constant.JSON, HttpRequest.findWorkOrderList(
                                status, form, page + "", "", "", "", searchCondition, "", "", "")
                );
        HttpRxObserver observer = new HttpRxObserver("findWorkOrderList") {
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

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                WorkOrderListBean orderListBean = GsonUtils.getInstance().fromJson(response.toString(), WorkOrderListBean.class);
                // Example: page 1 answers hasNextPage=false, so it is shown and the flag turns
                // false. A request for page 2 then gets the toast instead of its list, while
                // another page-1 request would still be shown.
                if (isHasNextPage) {
                    if (isView()) {
                        getView().showWorderOrderListData(orderListBean.getList());
                    }
                } else {

                    if (page == 1 && isView()) {
                        getView().showWorderOrderListData(orderListBean.getList());
                    } else if (isView()) {
                        getView().showToast("没有更多数据了");
                    }
                }
                // Set after the view call, so this reply's value only affects the next request on
                // this presenter.
                isHasNextPage = orderListBean.isHasNextPage();
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findWorkOrderList(body), getActivity()).subscribe(observer);
    }


}
