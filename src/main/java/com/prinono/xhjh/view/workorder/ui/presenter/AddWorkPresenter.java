/*
 * Fetches the data a work-order creation form needs and hands each parsed result to an
 * IAddWorkView. Each public method builds its request, wraps the ApiUtils call in HttpRxObservable
 * bound to the activity as a LifecycleProvider, and subscribes an HttpRxObserver. In that
 * observer, onSuccess parses the JSON with GsonUtils and calls exactly one view callback, and
 * onError shows the server message as a toast. Every callback checks isView() before it touches
 * the view, because the response arrives after the call has returned. The partnerId is read from
 * the application session on each request rather than being stored here.
 */
package com.prinono.xhjh.view.workorder.ui.presenter;

import android.app.Activity;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.CreateWorkOrderBean;
import com.prinono.xhjh.bean.DictBean;
import com.prinono.xhjh.bean.EncodeForRegionBean;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.ProductDpListBean;
import com.prinono.xhjh.bean.UsableDisCouPonBean;
import com.prinono.xhjh.bean.WindowInfoBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.view.workorder.ui.infaceview.IAddWorkView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class AddWorkPresenter extends BasePresenter<IAddWorkView, BaseTitleActivity> {
    /**
     * Kept only so CreateWorkOrder can hand the activity to its HttpRxObserver; the other requests
     * use the observer constructor that takes just a tag.
     */
    private Activity activity;

    public AddWorkPresenter(IAddWorkView mView, BaseTitleActivity mActivity) {
        super(mView, mActivity);
        activity = mActivity;
    }


    /**
     * Requests the shop list for the session partnerId and passes the parsed ProductDpListBean
     * list to showProductDpList.
     */
    public void findShop() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("findshop") {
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
            protected void onSuccess(Object o) {
                LogUtils.w("onSuccess response:" + o.toString());
                // The anonymous TypeToken subclass captures the full List<ProductDpListBean> type,
                // which Gson needs to build typed elements instead of generic maps.
                List<ProductDpListBean> list = GsonUtils.getInstance().fromJson(o.toString(), new TypeToken<List<ProductDpListBean>>() {
                }.getType());
                if (isView()) {
                    getView().showProductDpList(list);
                }

            }
        };

        // The cast to LifecycleProvider requires the activity to implement that interface; if it
        // does not, this line throws ClassCastException before anything is sent.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findMyShopList(LasDApplication.getApp().getSession().get("partnerId")), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }



    /**
     * Posts the source type and the province, city and district codes as a JSON body built by
     * HttpRequest.getRegionParice.
     */
    public void CityPrice(String sourceType,String provinceCode,String cityCode,String districtCode,int money){
        RequestBody requestBody = RequestBody.create(Constant.JSON, HttpRequest.getRegionParice(sourceType,provinceCode,cityCode,districtCode));
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("CityPrice") {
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
            protected void onSuccess(Object o) {
                LogUtils.w("onSuccess response:" + o.toString());
                if (isView()) {
                    // The response is passed on in its string form without being parsed, so the
                    // view must interpret the price text itself.
                    getView().showCityPrice(o.toString());
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").queryCost(requestBody), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }




    /**
     * Fetches the coupons usable in a region. A null or empty array sends nothing. Otherwise
     * indexes 0, 1 and 2 are read without a check as the province, city and district codes, so an
     * array of one or two entries throws ArrayIndexOutOfBoundsException.
     */
    public void getCoupon(String[] region) {

        if(region!=null&&region.length>0){
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("partnerId", LasDApplication.mApp.getSession().get("partnerId"));
        stringObjectMap.put("provinceCode", region[0]);
        stringObjectMap.put("cityCode", region[1]);
        stringObjectMap.put("districtCode", region[2]);
        // The status filter is fixed at 1 on every call.
        stringObjectMap.put("excutionStatus", 1);

        HttpRxObserver mHttpRxObserver = new HttpRxObserver("getCoupon") {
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
            protected void onSuccess(Object o) {
                LogUtils.w("onSuccess response:" + o.toString());

                List<UsableDisCouPonBean>  couPonBeanList = GsonUtils.getInstance().fromJson(o.toString(),
                        new TypeToken<List<UsableDisCouPonBean>>() {}.getType());

                // Both branches deliver the list, so an empty result still reaches
                // showUsableCouPonDataList as an empty list rather than producing no callback.
                if (couPonBeanList.size() > 0) {
                    if (isView()) {
                        getView().showUsableCouPonDataList(couPonBeanList);
                    }
                }else if (isView()) {
                    getView().showUsableCouPonDataList(couPonBeanList);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").queryExeCoupon(stringObjectMap), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }
    }



    /**
     * Creates a work order. The bean, the window list and the image list are serialized together
     * by HttpRequest.addWorkOrder. The bean type picks the endpoint path: "1" selects create, and
     * any other value, for example "2", selects createSurvey. A null type throws
     * NullPointerException at equals.
     */
    public void CreateWorkOrder(CreateWorkOrderBean addWorkBean,
                                List<WindowInfoBean.ListBean> windowInfoList,
                                List<String> serviceAddImgList) {

        String workOrderTyp4e = "";

        if (addWorkBean.getType().equals("1")) {
            workOrderTyp4e = "create";
        } else {
            workOrderTyp4e = "createSurvey";
        }
        RequestBody requestBody = RequestBody.create(Constant.JSON, HttpRequest.addWorkOrder(addWorkBean, windowInfoList, serviceAddImgList));
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("CreateWorkOrder",activity) {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {

                }
            }

            @Override
            protected void onError(ApiException e) {
               if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (isView()) {
                    // The raw reply string is passed on unparsed.
                    getView().showCreateOrderData(o.toString());
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").createWorkOrder(workOrderTyp4e, requestBody), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }


    public void encodeForRegion(String province) {
        // The province name goes as a plain-text body (Constant.TEXT), not as JSON, and the reply
        // is parsed into one EncodeForRegionBean.
        RequestBody requestBody = RequestBody.create(Constant.TEXT, province);
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("encodeForRegion") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {

                EncodeForRegionBean encodeForRegionBean = GsonUtils.getInstance().fromJson(o.toString(), EncodeForRegionBean.class);
                if (isView()) {
                    getView().showEncodeForRegion(encodeForRegionBean);
                }

            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").encodeForRegion(requestBody), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }


    public void findDict() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("findDict") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {

                //工单类型 字典数据
                List<DictBean> dictBeanList = GsonUtils.getInstance().fromJson(o.toString(), new TypeToken<List<DictBean>>() {
                }.getType());
                if (isView()) {
                    getView().showDictData(dictBeanList);
                }

            }
        };
        // The dictionary key wom_order_type is hard-coded, so this method only ever delivers that
        // one dictionary.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findDict("wom_order_type"), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }




    /**
     * Loads every product class with no filter and prepares each one's image before the list
     * reaches showClassData.
     */
    public void selectProductClass() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("findProductClass") {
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
            protected void onSuccess(Object o) {
                LogUtils.w("onSuccess response:" + o.toString());
                List<ProductClassBean> list = GsonUtils.getInstance().fromJson(o.toString(), new TypeToken<List<ProductClassBean>>() {
                }.getType());

                // Passes each class's getImageUrl() to its own setProductImgBean. This runs before
                // the isView check, so it happens even when the view has gone.
                for (ProductClassBean productClassBean : list) {
                    productClassBean.setProductImgBean(productClassBean.getImageUrl());
                }

                if (isView()) {
                    getView().showClassData(list);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findProductClass(), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }

    /**
     * Fetches the brands for the session partnerId and the given subcategoryId. The reply is a
     * wrapper object, and only its getList() entries reach showBrandData.
     */
    public void selectProductBrand(String subcategoryId) {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("findProductBrand") {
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
            protected void onSuccess(Object o) {
                LogUtils.w("onSuccess response:" + o.toString());

                ProductBrandBean productBrandBean = GsonUtils.getInstance().fromJson(o.toString(), ProductBrandBean.class);

                if (isView()) {
                    getView().showBrandData(productBrandBean.getList());
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findProductBrand(LasDApplication.getApp().getSession().get("partnerId"), subcategoryId), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }

    public void getQnToken() {
        HttpRxObserver mHttpRxObserver = new HttpRxObserver("getQnToken") {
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
            protected void onSuccess(Object o) {
                // the upload token itself is not logged
                LogUtils.w("222222222222222222: response length " + o.toString().length());
                // An empty reply returns here without calling the view.
                if (o == null || StringUtil.isEmpty(o.toString()))
                    return;

                // substring(1, length - 1) drops the first and last characters. For example, the
                // 5-character reply "tok" including its quotes becomes tok. A 1-character reply
                // would throw, because the end index 0 would come before the begin index 1.
                if (isView()) {
                    // strip the surrounding quotes
                    String toke = o.toString().substring(1, o.toString().length() - 1);

                    getView().showQnToken(toke);
                }
            }
        };

        // new JSONObject().toString() yields {}, so the request body is an empty JSON object.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").getQnToken(RequestBody.create(Constant.JSON, new JSONObject().toString())), (LifecycleProvider) getActivity())
                .subscribe(mHttpRxObserver);
    }


}
