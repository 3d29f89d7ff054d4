/*
 * Creates or updates a shop from a ProductDpListBean plus three region ids, and loads the
 * dictionary entries used by the shop form, reporting results to an IEditMyShopView. addShop and
 * editShop differ only in the HttpRequest builder and the API method they call. Both send a JSON
 * body and both report success through showAddShopData, so a view that needs to know which one ran
 * must track that itself. findDict fetches one fixed dictionary type and parses the response as a
 * list of DictBean. Each callback checks isView() before touching the view, and each request
 * passes the activity as a LifecycleProvider when it subscribes.
 */
package com.prinono.xhjh.view.my.presenter;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.ProductDpListBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IEditMyShopView;
import com.prinono.xhjh.view.my.ui.activity.EditMyShopAc;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.RequestBody;

public class EditMyShopPresenter extends BasePresenter<IEditMyShopView,EditMyShopAc> {

    public EditMyShopPresenter(IEditMyShopView view, EditMyShopAc activity) {
        super(view, activity);
    }
    /**
     * provinceId, cityId and countyId travel beside the bean rather than inside it. All four go to
     * HttpRequest.addShop, and the string it returns becomes the body, sent with the Constant.JSON
     * media type.
     */
    public void addShop(ProductDpListBean productDpListBean,String provinceId,String cityId,String countyId){

        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.addShop(productDpListBean,provinceId,cityId,countyId));
        HttpRxObserver rxObserver = new HttpRxObserver("addShop", getActivity()) {
            @Override
            protected void onStart(Disposable d) {
                if(isView()){
                }
            }
            @Override
            protected void onError(ApiException e) {
                // The code is only logged; the user sees the server message as a toast.
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()){
                getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object bean) {
                LogUtils.w("onSuccess response:" + bean.toString());
                if (isView()){
                getView().showAddShopData();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").addShop(body),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }


    /**
     * Follows the same flow as addShop, but uses HttpRequest.editShop and the editShop endpoint;
     * success also lands in showAddShopData.
     */
    public void editShop(ProductDpListBean productDpListBean,String provinceId,String cityId,String countyId){

        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.editShop(productDpListBean,provinceId,cityId,countyId));
        HttpRxObserver rxObserver = new HttpRxObserver("editShop", getActivity()) {
            @Override
            protected void onStart(Disposable d) {
                if(isView()){
                }
            }
            @Override
            protected void onError(ApiException e) {
                LogUtils.w("onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object bean) {

                LogUtils.w("onSuccess response:" + bean.toString());
                if (isView()){
                    getView().showAddShopData();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").editShop(body),(LifecycleProvider) getActivity()).subscribe(rxObserver);
    }

    /**
     * The dictionary type "wom_source_type" is fixed, so every call loads that same dictionary.
     */
    public void findDict() {

        HttpRxObserver rxObserver = new HttpRxObserver("findDict", getActivity()) {
            @Override
            protected void onStart(Disposable d) {
                if(isView()){
                }
            }
            // Unlike the other callbacks in this class, the error here is not logged, only shown
            // as a toast.
            @Override
            protected void onError(ApiException e) {
                if(isView()){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // A TypeToken is needed because erasure leaves a plain class literal unable to
                // express List<DictBean>. The anonymous subclass keeps the element type, so Gson
                // can build DictBean elements.
                Type listType = new TypeToken<List<DictBean>>() {
                }.getType();
                List<DictBean> dictBeanList = GsonUtils.getInstance().fromJson(response.toString(), listType);
                if (isView()) {
                    getView().showDictData(dictBeanList);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findDict("wom_source_type"), (LifecycleProvider) getActivity()).subscribe(rxObserver);

    }
}
