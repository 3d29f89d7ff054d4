/*
 * Fetches a partner's bills for a bill screen: one page of the bill list, and the totals for the
 * same filters. Both methods turn the filters into a map through HttpRequest and subscribe an
 * anonymous HttpRxObserver, with the activity cast to LifecycleProvider. Parsed results reach the
 * IBillView only when isView() is true. Errors are logged and their message is toasted.
 */
package com.prinono.xhjh.view.my.presenter;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.BillBean;
import com.prinono.xhjh.bean.BillMoneyBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.my.infaceview.IBillView;
import com.prinono.xhjh.view.my.ui.activity.BillAc;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BillPresenter extends BasePresenter<IBillView, BillAc> {

    public BillPresenter(IBillView view, BillAc activity) {
        super(view, activity);
    }

    //维修公司查询维修账单
    public void queryBillList(String billClassify,String billType,String billStatus,String date,int page) {
        // The page number travels in the same map as the four filters. The parsed list is passed
        // on whole, with no empty-list check, unlike the statistics call below.
        Map<String, Object> mTecBillMap = HttpRequest.queryBillList(billClassify,billType,billStatus,date,page);
        HttpRxObserver httpRxObserver = new HttpRxObserver("queryBillList",getActivity()) {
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
                BillBean billBean = GsonUtils.getInstance().fromJson(response.toString(), BillBean.class);
                if (isView()) {
                    getView().showBillListData(billBean.getList());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").queryBillList(mTecBillMap),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }



    //维修公司查询维修账单统计
    public void queryBillStatis(String billClassify,String billType,String billStatus,String date) {
        // Takes the same four filters as queryBillList but no page number, and its observer is
        // built from a name only.
        Map<String, Object> mTecBillMap = HttpRequest.queryBillList1(billClassify,billType,billStatus,date);
        HttpRxObserver httpRxObserver = new HttpRxObserver("queryBillStatis") {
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
                // The log line above already called response.toString(), so response is non-null
                // here and the check runs on its text. When Tool.isNull accepts that text, a toast
                // saying there are no bill statistics replaces the parse.
                if (!Tool.isNull("" + response)){
                    BillMoneyBean billMoneyBean = GsonUtils.getInstance().fromJson(response.toString(), BillMoneyBean.class);
                    if (isView()) {
                        getView().showBillMoneyData(billMoneyBean);
                    }
                }else if (isView()) {
                    getView().showToast("暂无账单数据统计");
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").queryBillStatis(mTecBillMap),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

}
