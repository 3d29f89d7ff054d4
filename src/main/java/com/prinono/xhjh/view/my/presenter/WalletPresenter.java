/*
 * Creates a wallet top-up order and routes the server's reply to the view's WeChat or Alipay
 * payment step. createOrder turns the amount and payment subtype into a JSON body and posts it to
 * the createOrder endpoint. The anonymous observer then parses the response according to
 * childType: one bean type for WeChat, another for everything else. View calls happen only while
 * isView() reports the view attached, and errors surface as a toast.
 */
package com.prinono.xhjh.view.my.presenter;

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
import com.prinono.xhjh.util.LogUtils;
import com.prinono.xhjh.view.my.infaceview.IWalletView;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

/**
 * 钱包的微信支付宝的支付逻辑
 */
public class WalletPresenter extends BasePresenter<IWalletView, BaseTitleActivity> {

    /**
     * 钱包
     *
     * @param mIWalletView
     * @param activity
     */
    public WalletPresenter(IWalletView mIWalletView, BaseTitleActivity activity) {
        super(mIWalletView, activity);
    }

    /**
     * 充值创建订单
     *
     * @param money
     * @param childType
     */
    public void createOrder(float money, String childType) {
        // The body is sent with the Constant.JSON media type; HttpRequest.createPayOrder builds
        // the payload from the amount and subtype.
        RequestBody body = RequestBody.create(Constant.JSON, HttpRequest.createPayOrder(money, childType));
        HttpRxObserver httpRxObserver = new HttpRxObserver("createOrder", getActivity()) {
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
                // Only "21" selects the WeChat path; every other value, including unexpected ones,
                // is parsed as an Alipay WalletBean. A null childType throws NullPointerException
                // here, only once the response arrives.
                if (childType.equals("21")) {//微信支付
                    // The WeChat prepay fields are parsed from the response's string form into
                    // PrePayWeChatBean and handed to showWxPayData.
                    PrePayWeChatBean prePayWeChatBean = GsonUtils.getDefault().fromJson(data.toString(), PrePayWeChatBean.class);
                    if (isView()) {
                        getView().showWxPayData(prePayWeChatBean);
                    }
                } else {//支付宝充值
                    WalletBean walletBean = GsonUtils.getDefault().fromJson(data.toString(), WalletBean.class);
                    if (isView()) {
                        getView().showAliPayData(walletBean);
                    }
                }
            }
        };
        // The activity is cast to LifecycleProvider so the subscription follows the activity's
        // lifecycle; the cast fails if the activity does not implement it.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://service.example/meop/").createOrder(body),
                (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
}
