/*
 * Loads data for a payment screen and passes it to an IBePaidView: the first unpaid record, a
 * cancel request for a record, and the partner's wallet balance. Each method takes its parameters
 * from HttpRequest or the app session. It attaches an anonymous HttpRxObserver that logs and
 * toasts errors, and subscribes it with the activity cast to LifecycleProvider. Views are updated
 * only when isView() is true, and the three calls share no state.
 */
package com.prinono.xhjh.view.my.presenter;

import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IBePaidView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BePaidPresenter extends BasePresenter<IBePaidView, BaseFragmentActivity> {

    public BePaidPresenter(IBePaidView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * 待付款列表
     */
    public void BePaidList() {
        // The filter map comes wholly from HttpRequest.unDoneRecordList; the caller supplies
        // nothing.
        Map<String, Object> mPublishIdMap = HttpRequest.unDoneRecordList();
        HttpRxObserver httpRxObserver = new HttpRxObserver("BePaid") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:"+ response.toString());
                RecordListBean listBean = GsonUtils.getInstance().fromJson(response.toString(), RecordListBean.class);
                // Only the first record is shown. With an empty list the view gets null, so
                // showBePaidData has to accept null. With three records, the view gets the one at
                // index 0 and the other two are dropped.
                RecordListBean.ListBean mListBean = null;
                if (listBean.getList().size() > 0){
                    mListBean = listBean.getList().get(0);
                }
                if (isView()) {
                    getView().showBePaidData(mListBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").findRecordlist(mPublishIdMap),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    //维修大厅取消接单未接单状态
    public void cancelOrder(String recordId,String recordType,String recordStatus) {
        // HttpRequest.CannelOrder builds the map from the three arguments, and the map is sent to
        // the editFeedback endpoint. This observer also receives the activity, and on success the
        // view is told with no data.
        Map<String, Object> mOrderStatesMap = HttpRequest.CannelOrder(recordId,recordType,recordStatus);
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancelOrder",getActivity()) {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                if (isView()) {
                    getView().showCancelOrderData();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").editFeedback(mOrderStatesMap),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }



    //维修公司钱包 余额
    public void queryPartnerAccount() {
        HttpRxObserver httpRxObserver = new HttpRxObserver("queryPartnerAccount1") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                AccountBalanceBean mBalanceBean = GsonUtils.getInstance().fromJson(response.toString(),AccountBalanceBean.class);
                LogUtils.w("onSuccess response:"+response.toString());
                if (isView()) {
                    //获取余额
                    getView().showWalletBalanceData(mBalanceBean);
                }
            }
        };
        // The partner id is read from the app session at the moment of the call, so the balance is
        // for whichever partner the session holds then.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/")
                .loadAccount(LasDApplication.getApp().getSession().get("partnerId")), (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }

}
