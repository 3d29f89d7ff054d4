/*
 * Fetches product categories, and brands for a subcategory, over HTTP and passes the parsed lists
 * to an IFindProductView. Each request method builds an HttpRxObserver. Its onError logs and
 * toasts the message; its onSuccess parses the response's string form with Gson. The method then
 * subscribes the observer to an observable tied to the activity's lifecycle. Every view call is
 * guarded by isView().
 */
package com.prinono.xhjh.view.addworkorder.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.addworkorder.infaceview.IFindProductView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FindProductPresenter extends BasePresenter<IFindProductView, BaseTitleActivity> {

    private Activity activity;

    public FindProductPresenter(IFindProductView view, BaseTitleActivity activity) {
        super(view, activity);
        this.activity = activity;
    }

    public void selectProductClass() {
        HttpRxObserver httpRxObserver = new HttpRxObserver("findProductClass") {
            @Override
            protected void onStart(Disposable d) {
                // No work is done at subscription time.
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
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:" + bean.toString());
                // The response must be a JSON array of product classes.
                List<ProductClassBean> list = GsonUtils.getInstance().fromJson(bean.toString(), new TypeToken<List<ProductClassBean>>() {
                }.getType());
                // Copies each item's image URL into its image bean before the list reaches the
                // view.
                for (ProductClassBean productClassBean : list) {
                    productClassBean.setProductImgBean(productClassBean.getImageUrl());
                }
                if (isView()) {
                    getView().showClassData(list);
                }
            }
        };
        // The cast requires the activity to implement LifecycleProvider, which HttpRxObservable
        // uses to bind the request to that lifecycle.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").findProductClass(), (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }

    public void selectProductBrand(String subcategoryId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("findProductBrand") {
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
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:" + bean.toString());
                // The brand response is an object whose list field holds the brands.
                ProductBrandBean productBrandBean =
                        GsonUtils.getInstance().fromJson(bean.toString(), ProductBrandBean.class);
                if (isView()) {
                    // Only the brand list is handed over, not the wrapper bean.
                    getView().showBrandData(productBrandBean.getList());
                }
            }
        };
        // The partner id comes from the application session map, so brands are requested per
        // partner and per subcategory.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").findProductBrand(LasDApplication.getApp().getSession().get("partnerId"), subcategoryId), (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }
}
