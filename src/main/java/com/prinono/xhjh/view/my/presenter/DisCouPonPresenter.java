/*
 * Lists a partner's coupons for a given status and gives them to an IDisCouPonView. The
 * presenter's host is a DiscountCouponFragment, which getActivity() returns and which is cast to
 * LifecycleProvider when subscribing, so the fragment must implement it.
 */
package com.prinono.xhjh.view.my.presenter;

import com.google.gson.reflect.TypeToken;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.DiscountCouponListBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IDisCouPonView;
import com.prinono.xhjh.view.my.ui.fragment.DiscountCouponFragment;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class DisCouPonPresenter extends BasePresenter<IDisCouPonView, DiscountCouponFragment> {

    public DisCouPonPresenter(IDisCouPonView view, DiscountCouponFragment activity) {
        super(view, activity);
    }

    //查看优惠券列表
    public void getCouPon(String p_Id,String status) {
        // The partner id and status go to the findPartnerDetail endpoint, and the observer is
        // built from a name only.
        HttpRxObserver httpRxObserver = new HttpRxObserver("coupon") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                LogUtils.w(
                        "onError code:" + e.getCode() + " msg:" + e.getMsg());
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                LogUtils.w("onSuccess response:"+ response.toString());
                // The response must be a JSON array. The TypeToken keeps the
                // List<DiscountCouponListBean> element type, which a plain class literal would
                // lose to erasure.
                List<DiscountCouponListBean> discountCouponListBean = GsonUtils.getInstance()
                        .fromJson(response.toString(), new TypeToken<List<DiscountCouponListBean>>() {}.getType());
                if (isView()) {
                    getView().showCouPon(discountCouponListBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.service.example/meop/").findPartnerDetail(p_Id,status),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
}
