/*
 * Loads the home screen's data through six independent requests: wallet balance, message counts,
 * product categories, banners, a region code for a place string, and work-order statistics. Each
 * method builds its own HttpRxObserver and subscribes it to an Api call through HttpRxObservable.
 * It then parses the reply with the shared Gson instance and passes the result to the matching
 * HomeDataView callback only while isView() holds. Failures reach onError and are shown through
 * showToast, and the category request also falls back to a fixed list. The presenter keeps no
 * state of its own, so the calls can be made in any order.
 */
package com.prinono.xhjh.view.home.ui.presenter;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseLazyLoadingFragment;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.AccountBalanceBean;
import com.prinono.xhjh.bean.AnnouncementBean;
import com.prinono.xhjh.bean.BannerModel;
import com.prinono.xhjh.bean.EncodeForRegionBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.StaticWorkOrderBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.home.ui.infaceview.HomeDataView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeDataView, BaseLazyLoadingFragment> {

    public HomePresenter(HomeDataView view, BaseLazyLoadingFragment activity) {
        super(view, activity);
    }

    //获取钱包余额
    public void queryPartnerAccount() {
        HttpRxObserver indexObserver = new HttpRxObserver("queryPartnerAccount1") {
            @Override
            protected void onStart(final Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException ee) {
                LogUtils.w("onError code:" + ee.getCode() + " msg:" + ee.getMsg());
                if (isView()) {
                    getView().showToast(ee.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                // The reply is parsed into AccountBalanceBean and passed whole to showWalletData.
                AccountBalanceBean accountBalanceBean = GsonUtils.getInstance().fromJson(response.toString(), AccountBalanceBean.class);
                LogUtils.w("onSuccess response:" + response.toString());
                if (isView()) {
                    getView().showWalletData(accountBalanceBean);
                }
            }
        };
        // The partner id is read from the application session under the key "partnerId" and passed
        // directly to loadAccount; findMsgStatis reads the same key.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").loadAccount(LasDApplication.getApp().getSession().get("partnerId")), getActivity()).subscribe(indexObserver);
    }

    //获取公告消息
    public void findMsgStatis() {
        HttpRxObserver observer = new HttpRxObserver("findMsgStatis") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException ee) {
                LogUtils.w("onError code:" + ee.getCode() + " msg:" + ee.getMsg());
                if (isView()) {
                    getView().showToast(ee.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                try {
                    // Parse failures are caught below, so a malformed reply only prints a stack
                    // trace and leaves the view unchanged instead of showing a toast.
                    AnnouncementBean announcementBean = GsonUtils.getInstance().fromJson(String.valueOf(response), AnnouncementBean.class);
                    // A null bean, which Gson yields for an empty body, skips the callback.
                    // Otherwise only the two counts, noticeSize and msgSize, are passed on, not
                    // the bean.
                    if (announcementBean != null) {
                        if (isView()) {
                            getView().showFindDetailData(announcementBean.getNoticeSize(),announcementBean.getMsgSize());
                        }
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
        };
        // findDetail is called here with a literal "2" and the session partner id;
        // MsgDetailsPresenter calls a four-argument form of the same name.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findDetail("2", LasDApplication.getApp().getSession().get("partnerId")), getActivity()).subscribe(observer);
    }


    //商品分类
    public void selectProductClass() {
        HttpRxObserver indexObserver = new HttpRxObserver("findProductClass") {
            @Override
            protected void onStart(final Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException ee) {
                LogUtils.w("onError code:" + ee.getCode() + " msg:" + ee.getMsg());
                // The toast comes first and the fallback list second, so the view sees both the
                // error text and a category list.
                if (isView()) {
                    getView().showToast(ee.getMsg());
                }
                // 请求失败时使用默认分类
                List<ProductClassBean> productClassBeanList = new ArrayList<>();
                // Each default entry sets only the subcategory name; every other field stays at
                // its ProductClassBean default.
                ProductClassBean productClassBean1 = new ProductClassBean();
                productClassBean1.setSubcategoryName("指纹锁");

                ProductClassBean productClassBean2 = new ProductClassBean();
                productClassBean2.setSubcategoryName("监控");

                ProductClassBean productClassBean3 = new ProductClassBean();
                productClassBean3.setSubcategoryName("智能窗帘");

                ProductClassBean productClassBean4 = new ProductClassBean();
                productClassBean4.setSubcategoryName("晾衣架");

                // The entries reach showClassData in exactly this order of adding.
                productClassBeanList.add(productClassBean1);
                productClassBeanList.add(productClassBean2);
                productClassBeanList.add(productClassBean3);
                productClassBeanList.add(productClassBean4);
                if (isView()) {
                    getView().showClassData(productClassBeanList);
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:" + response.toString());
                // The TypeToken keeps the element type that erasure would drop. Without it, Gson
                // would fill the list with generic maps rather than ProductClassBean objects.
                List<ProductClassBean> productClassBeanList = GsonUtils.getInstance().fromJson(response.toString(), new TypeToken<List<ProductClassBean>>() {
                }.getType());
                if (isView()) {
                    getView().showClassData(productClassBeanList);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findProductClass(), getActivity()).subscribe(indexObserver);

    }

    //轮播图接口
    public void findBanner() {
        // The body is the JSON text built by HttpRequest.findBanner with no parameters, sent as
        // Constant.JSON.
        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.findBanner());
        HttpRxObserver indexObserver = new HttpRxObserver("findBanner") {
            @Override
            protected void onStart(final Disposable d) {
                if (isView()) {
                }
            }

            // Unlike the first three methods, this one shows banner errors as a toast without
            // logging them.
            @Override
            protected void onError(ApiException ee) {
                if (isView()) {
                    getView().showToast(ee.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                List<BannerModel> dictBeanList = GsonUtils.getInstance().fromJson(response.toString(), new TypeToken<List<BannerModel>>() {
                }.getType());

                // The parsed banner list is passed on as is, with no null or empty check.
                if (isView()) {
                    getView().showBannerData(dictBeanList);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findBanner(body), getActivity()).subscribe(indexObserver);
    }

    //地址转区域编码
    public void encodeForRegion(String place) {
        // The place text is sent as the raw body with Constant.TEXT, not wrapped in JSON like the
        // other request bodies here.
        RequestBody body = RequestBody.create(Constant.TEXT, place);
        HttpRxObserver indexObserver = new HttpRxObserver("encodeForRegion1") {
            @Override
            protected void onStart(final Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException ee) {
                if (isView()) {
                    getView().showToast(ee.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                EncodeForRegionBean forRegionBeans =
                        GsonUtils.getInstance().fromJson(response.toString(), EncodeForRegionBean.class);
                if (isView()) {
                    getView().showEncodeForRegion(forRegionBeans);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").encodeForRegion(body), getActivity()).subscribe(indexObserver);
    }

    //工单统计
    public void staticWorkOrder() {
        // Takes no arguments: the statistics request carries no partner id and no body.
        HttpRxObserver httpRxObserver = new HttpRxObserver("staticWorkOrder") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()){
                }
            }
            @Override
            protected void onError(ApiException ee) {
                if (isView()) {
                    getView().showToast(ee.getMsg());
                }
            }
            @Override
            protected void onSuccess(Object response) {
                // Errors here are only shown as a toast; on success the parsed StaticWorkOrderBean
                // goes directly to the view.
                StaticWorkOrderBean staticWorkOrderBean = GsonUtils.getInstance().fromJson(response.toString(),StaticWorkOrderBean.class);
                if (isView()){
                    getView().showStaticWorkOrderData(staticWorkOrderBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").staticWorkOrder(),getActivity()).subscribe(httpRxObserver);
    }


}
