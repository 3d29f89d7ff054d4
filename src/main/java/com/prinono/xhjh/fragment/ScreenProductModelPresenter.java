/*
 * Fetches the models of a brand within a subcategory from the remote API and passes the result to
 * the view. findProductBrandModel builds an observer and subscribes it to the request observable,
 * which is tied to a lifecycle provider. Every callback checks isView() before touching the view.
 * On success, the response's string form is parsed with Gson into ScreenProductModelBean and its
 * list goes to showData. On error, the message is logged and sent to showToast.
 */
package com.prinono.xhjh.fragment;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.ScreenProductModelBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

/**
 * 品牌型号查询
 */
public class ScreenProductModelPresenter extends BasePresenter<IScreenProductModelView, ScreenProductFragment> {


    private ScreenProductFragment activity;

    public ScreenProductModelPresenter(IScreenProductModelView iScreenProductModelView, ScreenProductFragment activity) {
        super(iScreenProductModelView, activity);
        this.activity = activity;
    }

    //get the models of a brand
    public void findProductBrandModel(String subcategoryId, String brandId) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("findProductBrandModel") {
            @Override
            protected void onStart(Disposable d) {
                // Nothing is shown at start; only the isView() guard is present.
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
            protected void onSuccess(Object data) {
                // The response object is parsed from its toString() output, so that output must be
                // JSON matching ScreenProductModelBean.
                LogUtils.w("onSuccess response:" + data.toString());
                ScreenProductModelBean screenProductBean =
                        GsonUtils.getInstance().fromJson(data.toString(), ScreenProductModelBean.class);
                if (isView()) {
                    getView().showData(screenProductBean.getList());
                }
            }

        };

        // getActivity() is cast to LifecycleProvider to bind the request to a lifecycle, so
        // whatever it returns must implement that interface.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/")
                .findProductBrandModel(subcategoryId, brandId)
                , (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }


}
