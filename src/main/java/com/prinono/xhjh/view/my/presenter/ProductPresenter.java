/*
 * Loads the brands of one product subcategory for the logged-in partner and passes the brand list
 * to an IProductView hosted by a ProductFragment. The request combines the session's partnerId
 * with the subcategory argument. The response is parsed as one ProductBrandBean, and only the
 * result of its getList() reaches the view.
 */
package com.prinono.xhjh.view.my.presenter;

import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IProductView;
import com.prinono.xhjh.view.my.ui.fragment.ProductFragment;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

public class ProductPresenter extends BasePresenter<IProductView,ProductFragment> {

    /**
     * Keeps its own reference to the fragment passed to the constructor, alongside the one handed
     * to BasePresenter.
     */
    private ProductFragment activity;

    public ProductPresenter(IProductView view, ProductFragment activity) {
        super(view,activity);
        this.activity = activity;
    }

    /**
     * 产品品牌
     */
    public void selectProductBrand(String product_subcategory) {
        HttpRxObserver rxObserver = new HttpRxObserver("selectProductBrand"){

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
                ProductBrandBean productBrandBean = GsonUtils.getInstance().fromJson(bean.toString(), ProductBrandBean.class);
                if (isView()){
                    // Only the list inside the bean is passed on; the other fields of
                    // ProductBrandBean go no further than this callback.
                    getView().showBrandData(productBrandBean.getList());
                }
            }
        };
        // partnerId is read from the session at call time and sent with product_subcategory as two
        // separate arguments of findProductBrand.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findProductBrand(LasDApplication.getApp().getSession().get("partnerId"),product_subcategory),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }



}
