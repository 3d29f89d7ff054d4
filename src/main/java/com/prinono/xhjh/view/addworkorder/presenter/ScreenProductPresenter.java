/*
 * Runs product screening requests and passes the resulting product list to the view through
 * showData. One method filters by subcategory alone; the other filters by subcategory plus brand
 * name. Each method builds its own HttpRxObserver with the tag "ScreenProduct". The observer
 * toasts errors and parses successes into ScreenProductBean. It is then subscribed to an
 * observable bound to the activity's lifecycle.
 */
package com.prinono.xhjh.view.addworkorder.presenter;

import android.app.Activity;

import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.ScreenProductBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.addworkorder.infaceview.IScreenProductView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class ScreenProductPresenter extends BasePresenter<IScreenProductView, BaseFragmentActivity> {

    private Activity activity;

    public ScreenProductPresenter(IScreenProductView view, BaseFragmentActivity activity) {
        super(view, activity);
        this.activity = activity;
    }

    public void ScreenProductSubCategoryId(String subcategoryId){
        HttpRxObserver httpRxObserver =new HttpRxObserver("ScreenProduct") {
            @Override
            protected void onStart(Disposable d) {
                // No work is done at subscription time.
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                //统一处理不同code 或toast
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    //展示错误信息等公共操作
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                LogUtils.w("onSuccess response:" + data.toString());
                // The response string must deserialize to ScreenProductBean; only its list reaches
                // the view.
                ScreenProductBean screenProductBean =
                        GsonUtils.getInstance().fromJson(data.toString(), ScreenProductBean.class);

                // The view is updated only while isView() reports it attached.
                if (isView()){
                    getView().showData(screenProductBean.getList());
                }
            }
        };

        // Screening by subcategory only. The cast requires the activity to implement
        // LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").findProductBrandSubcategoryId(subcategoryId),(LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    /**
     * Same flow as the subcategory-only request; only the endpoint and the added brand name
     * differ.
     */
    public void ScreenProductSubCategoryIdBrandName(String subcategoryId,String brandName){
        HttpRxObserver httpRxObserver =new HttpRxObserver("ScreenProduct") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                //统一处理不同code 或toast
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    //展示错误信息等公共操作
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                LogUtils.w("onSuccess response:" + data.toString());
                // The response is parsed the same way as in the subcategory-only request.
                ScreenProductBean screenProductBean =
                        GsonUtils.getInstance().fromJson(data.toString(), ScreenProductBean.class);

                if (isView()) {
                    getView().showData(screenProductBean.getList());
                }
            }
        };

        // Filters by both subcategory and brand name on the server side.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").findProductBrandModelBrandName(subcategoryId,brandName),(LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
}
