/*
 * Loads one page of a bill's flow records between two timestamps and gives them to an
 * IBillRecordsView. The filter map comes from HttpRequest.findRecordlist1. The observer, built
 * with the activity, logs and toasts errors, and the view is touched only when isView() is true.
 */
package com.prinono.xhjh.view.my.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.RecordListBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IBillRecordsView;
import com.prinono.xhjh.view.my.ui.wallet.BillRecordsAc;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BillRecordsPresenter extends BasePresenter<IBillRecordsView, BillRecordsAc> {

    public BillRecordsPresenter(IBillRecordsView view, BillRecordsAc activity) {
        super(view, activity);
    }

    //查询维修账单流水
    public void findRecordlist(String billId,String recordType,long initDate,long overDate,int page) {
        // initDate and overDate bound the period as long values and travel with billId, recordType
        // and page in one map.
        Map<String, Object> mMoneyMap = HttpRequest.findRecordlist1(billId,recordType,initDate,overDate,page);
        HttpRxObserver httpRxObserver = new HttpRxObserver("findRecordlist",getActivity()) {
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
                RecordListBean recordListBean = GsonUtils.getInstance().fromJson(response.toString(),RecordListBean.class);
                    // A page with zero records still reaches the view, after a "no more data"
                    // toast. So the view receives the list in both cases: for example, five
                    // records are shown directly, while zero records bring the toast and an empty
                    // list.
                    if (recordListBean.getList().size() > 0){
                        if (isView()) {
                            getView().showBillRecordsListData(recordListBean.getList());
                        }
                    } else if (isView()) {
                        getView().showToast("没有更多数据了。");
                        getView().showBillRecordsListData(recordListBean.getList());
                    }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").findRecordlist(mMoneyMap),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
}
