/*
 * Fetches area lists over HTTP for the picker screens and hands each decoded list back to the
 * attached view. Both selectProvince and selectAddress build an anonymous HttpRxObserver,
 * subscribe it to a request tied to the hosting activity, and on success parse the response text
 * as a JSON array of AreaBean. Both deliver through showProvinceListData, so a view cannot tell
 * which call produced a list; each screen issues only one kind.
 */
package com.prinono.xhjh.activity.area.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.activity.area.infaceview.IFindAddressView;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.AreaBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FindAddressPresenter extends BasePresenter<IFindAddressView, BaseTitleActivity> {
private Activity activity;
    public FindAddressPresenter(IFindAddressView view, BaseTitleActivity activity) {
        super(view, activity);
        this.activity = activity;
    }


    /**
     * 根据地区id查下一级地区
     */
    public void selectAddress(String pid) {
        // The tag string given to the observer differs per request; results and errors both reach
        // the view only while isView() returns true.
        HttpRxObserver httpRxObserver = new HttpRxObserver("findAddress") {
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
            protected void onSuccess(Object bean) {//成功
                LogUtils.w("onSuccess response:" + bean.toString());
                // The success payload is turned back into text with toString() and re-read by Gson
                // as a List<AreaBean>; the TypeToken subclass keeps the generic element type that
                // a plain Class could not carry.
                List<AreaBean> areaBeans = GsonUtils.getInstance().fromJson(bean.toString(), new TypeToken<List<AreaBean>>() {
                }.getType());
                if (isView()) {
                    getView().showProvinceListData(areaBeans);
                }
            }
        };
        // pid is the region code of the parent area whose direct children are requested; the
        // hosting activity is handed to HttpRxObservable as the LifecycleProvider for this
        // subscription.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://area.example/meop/").findAddress(pid), (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }
    /**
     * 查询省份
     */
    public void selectProvince() {
        HttpRxObserver httpRxObserver = new HttpRxObserver("selectProvince") {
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
            protected void onSuccess(Object bean) {//成功
                LogUtils.w("onSuccess response:" + bean.toString());
                List<AreaBean> areaBeans = GsonUtils.getInstance().fromJson(bean.toString(), new TypeToken<List<AreaBean>>() {
                }.getType());
                if (isView()) {
                    getView().showProvinceListData(areaBeans);
                }
            }
        };
        // Takes no parent code: the top level is fetched through its own endpoint.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://area.example/meop/").findProvince(), (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }

}
