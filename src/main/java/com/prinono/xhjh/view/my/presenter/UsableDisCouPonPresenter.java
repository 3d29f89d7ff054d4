/*
 * Fetches the coupons the logged-in partner can use in a given area and passes the parsed list to
 * the coupon view. getCoupon1 builds the query map from the session's partnerId and three area
 * codes. It then subscribes an anonymous HttpRxObserver to the queryExeCoupon call, tied to the
 * activity's lifecycle. Success and error results reach the view only while isView() reports it
 * attached.
 */
package com.prinono.xhjh.view.my.presenter;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.UsableDisCouPonBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IUsableDiscountCouPonView;
import com.prinono.xhjh.view.my.ui.activity.UsableDiscountCouponAc;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsableDisCouPonPresenter extends BasePresenter<IUsableDiscountCouPonView, UsableDiscountCouponAc> {

    /**
     * 构造函数
     *
     * @param iUsableDiscountCouPonView
     * @param activity
     */
    public UsableDisCouPonPresenter(IUsableDiscountCouPonView iUsableDiscountCouPonView, UsableDiscountCouponAc activity) {
        super(iUsableDiscountCouPonView, activity);
    }

    /**
     * 网络请求可以使用的优惠劵列表
     */
    public void getCoupon1(String[] areas) {
        Map<String, Object> map = new HashMap<>();
        map.put("partnerId", LasDApplication.mApp.getSession().get("partnerId"));
        map.put("provinceCode", areas[0]);
        map.put("cityCode", areas[1]);
        map.put("districtCode", areas[2]);
        // The status filter is always sent as 1, whatever the caller passes.
        map.put("excutionStatus", 1);

        HttpRxObserver httpRxObserver = new HttpRxObserver("getCoupon1", getActivity()) {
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
            protected void onSuccess(Object data) {
                LogUtils.w("onSuccess response:" + data.toString());
                // A TypeToken is needed because a plain Class cannot carry the generic element
                // type of List<UsableDisCouPonBean>; the response's string form must be a JSON
                // array.
                List<UsableDisCouPonBean> list = GsonUtils.getInstance().fromJson(data.toString(), new TypeToken<List<UsableDisCouPonBean>>() {
                }.getType());
                // Empty and non-empty lists both go to showUsableCouPonDataList, so the view
                // itself must handle an empty result.
                if (list.size() > 0) {
                    if (isView()) {
                        getView().showUsableCouPonDataList(list);
                    }
                } else if (isView()) {
                    getView().showUsableCouPonDataList(list);
                }
            }
        };
        // The cast assumes the activity implements LifecycleProvider, so the request is bound to
        // its lifecycle; any other activity type would throw ClassCastException here.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://service.example/meop/").queryExeCoupon(map),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);

    }
}
