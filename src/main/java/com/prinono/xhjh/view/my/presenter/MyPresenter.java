/*
 * Backs an IMyView with three reads that share no state: the partner's detail record, the product
 * categories and the partner's attachment images. All three follow the same shape. Each builds an
 * HttpRxObserver tagged with the method name, logs on error and on success, parses the response
 * string with Gson, and calls the view only when isView() passes. loadPartnerInfo1 and
 * selectAccessoryImgs both use the partnerId held in the application session, while
 * selectProductClass takes no input. The host is a BaseLazyLoadingFragment passed as the
 * constructor's activity argument, and the object getActivity() returns is cast to
 * LifecycleProvider when each request subscribes.
 */
package com.prinono.xhjh.view.my.presenter;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseLazyLoadingFragment;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.MerchantImgInfoBean;
import com.prinono.xhjh.bean.MerchantInfoBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IMyView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPresenter extends BasePresenter<IMyView,BaseLazyLoadingFragment> {


    public MyPresenter(IMyView view, BaseLazyLoadingFragment activity) {
        super(view, activity);
    }
    //查询分销商详情
    public void loadPartnerInfo1() {

        // The response is parsed as one MerchantInfoBean rather than a list, and the partner id
        // sent is read from the session through LasDApplication.getApp() at call time.
        HttpRxObserver rxObserver = new HttpRxObserver("loadPartnerInfo1"){
            @Override
            protected void onStart(Disposable d) {
                if(isView()){

                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:"+e.getCode()+" msg:"+e.getMsg());
                if (isView()){
                getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:"+bean.toString());
                MerchantInfoBean merchantInfoBean = GsonUtils.getInstance().fromJson(bean.toString(), MerchantInfoBean.class);
                if (isView()){
                getView().showMerchantInfo(merchantInfoBean);
                }
            }
        };
        // The cast throws ClassCastException unless the object getActivity() returns implements
        // LifecycleProvider.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").partnerDetails(LasDApplication.getApp().getSession().get("partnerId")),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }
    /**
     * 产品品类
     */
    public void selectProductClass() {
        // Takes no arguments, so every call requests the full category list from findProductClass.
        HttpRxObserver rxObserver = new HttpRxObserver("selectProductClass"){
            @Override
            protected void onStart(Disposable d) {
                if(isView()){
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:"+e.getCode()+" msg:"+e.getMsg());
                if (isView()){
                 getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:"+bean.toString());

                Type listType = new TypeToken<List<ProductClassBean>>() {
                }.getType();
                List<ProductClassBean> productClassBeanList = GsonUtils.getInstance().fromJson(bean.toString(), listType);
                // Each category bean gets its own getImageUrl() value passed to setProductImgBean
                // before the list reaches the view. For an empty list the loop does nothing and
                // the view receives an empty list.
                for (ProductClassBean productClassBean : productClassBeanList) {
                    productClassBean.setProductImgBean(productClassBean.getImageUrl());
                }
                if (isView()){
                getView().showClassData(productClassBeanList);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findProductClass(),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }
    /**
     * 查询分销商资料信息
     */
    public void selectAccessoryImgs() {
        // Sends the same request as MerchantInfoPresenter.selectAccessoryImgs: the session
        // partnerId and an attachType of -1, with the response parsed into MerchantImgInfoBean
        // entries.
        Map<String ,Object> map = new HashMap<>();
        map.put("partnerId", LasDApplication.mApp.getSession().get("partnerId"));
        map.put("attachType",-1);
        HttpRxObserver rxObserver = new HttpRxObserver("selectAccessoryImgs"){
            @Override
            protected void onStart(Disposable d) {
                if(isView()){
                }
            }
            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:"+e.getCode()+" msg:"+e.getMsg());
                if (isView()){
                getView().showToast(e.getMsg());
                }
            }
            @Override
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:"+bean.toString());

                Type listType = new TypeToken<List<MerchantImgInfoBean>>() {
                }.getType();
                List<MerchantImgInfoBean> productClassBeanList1 = GsonUtils.getInstance().fromJson(bean.toString(), listType);
                if (isView()){
                    getView().showImgsData(productClassBeanList1);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findAttachment(map),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }

}
