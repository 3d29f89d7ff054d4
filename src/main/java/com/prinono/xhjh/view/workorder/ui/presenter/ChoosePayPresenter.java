/*
 * Starts a payment for either one record or one bill and routes the server reply by payment type.
 * Type "3" parses a PrePayWeChatBean for showWxPayData, "2" parses a WalletBean for
 * showAliPayData, and "1" only calls showWalletData. Both methods pass the activity to
 * HttpRxObserver, bind the request to the activity lifecycle, and show errors as toasts.
 */
package com.prinono.xhjh.view.workorder.ui.presenter;

import android.util.Log;

import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.PrePayWeChatBean;
import com.prinono.xhjh.bean.WalletBean;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.view.workorder.ui.infaceview.IChoosePayView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class ChoosePayPresenter extends BasePresenter<IChoosePayView, BaseTitleActivity> {

    public ChoosePayPresenter(IChoosePayView mView, BaseTitleActivity mActivity) {
        super(mView, mActivity);
    }

    /**
     * Pays the single record named by recordNo. The JSON body comes from HttpRequest.paySingle.
     */
    public void paySingle(String recordNo,
                          String payAccountType //支付方式 1 钱包 2 支付宝 3 微信
    ) {
        RequestBody requestBody = RequestBody.create(Constant.JSON, HttpRequest.paySingle(recordNo, payAccountType));

        HttpRxObserver mHttpRxObserver = new HttpRxObserver("paySingle", getActivity()) {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }


            @Override
            protected void onSuccess(Object o) {
                Log.e("ddd", o.toString());
                // payAccountType is compared as an exact string, so a value such as "03" matches
                // no branch, and a successful payment then produces no view callback. A null type
                // throws NullPointerException here.
                if (payAccountType.equals("3")) {  //微信支付
                    PrePayWeChatBean payWeChatBean = GsonUtils.getDefault().fromJson(o.toString(), PrePayWeChatBean.class);

                    if (isView()) {
                        getView().showWxPayData(payWeChatBean);
                    }

                } else if (payAccountType.equals("2")) { //支付宝支付
                    WalletBean walletBean = GsonUtils.getDefault().fromJson(o.toString(), WalletBean.class);
                    if (isView()) {
                        getView().showAliPayData(walletBean);
                    }

                } else if (payAccountType.equals("1")) {
                    // The wallet branch parses nothing; the view gets only a signal that the call
                    // succeeded.
                    getView().showWalletData();
                }

            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").paySingle(requestBody), (LifecycleProvider) getActivity()).subscribe(mHttpRxObserver);

    }

    /**
     * 批量支付
     */
    public void payBill(String billId,
                        String payAccountType,    //支付方式 1 钱包 2 支付宝 3 微信
                        String applyMoney) {
        // Sends billId, the payment type and applyMoney, with the amount passed as a String to
        // HttpRequest.payBill.
        RequestBody requestBody = RequestBody.create(Constant.JSON, HttpRequest.payBill(billId, payAccountType, applyMoney));

        HttpRxObserver mHttpRxObserver = new HttpRxObserver("payBill", getActivity()) {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (isView()) {
                    getView().showToast(e.getMsg());
                }
            }


            @Override
            protected void onSuccess(Object o) {
                Log.e("ddd", o.toString());
                // Uses the same routing as paySingle, so the reply format depends on the payment
                // type chosen, and any value other than "1", "2" or "3" produces no view callback.
                if (payAccountType.equals("3")) {  //微信支付
                    PrePayWeChatBean payWeChatBean = GsonUtils.getDefault().fromJson(o.toString(), PrePayWeChatBean.class);

                    if (isView()) {
                        getView().showWxPayData(payWeChatBean);
                    }

                } else if (payAccountType.equals("2")) { //支付宝支付
                    WalletBean walletBean = GsonUtils.getDefault().fromJson(o.toString(), WalletBean.class);
                    if (isView()) {
                        getView().showAliPayData(walletBean);
                    }

                } else if (payAccountType.equals("1")) {
                    getView().showWalletData();
                }

            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").payBill(requestBody), (LifecycleProvider) getActivity()).subscribe(mHttpRxObserver);
    }
}
