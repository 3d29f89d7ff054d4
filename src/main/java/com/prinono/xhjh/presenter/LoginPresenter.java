/*
 * Drives the login screen with four independent network requests. Each request pairs an anonymous
 * HttpRxObserver with an ApiUtils call on the same base URL. Errors show the server message as a
 * toast. Successes are handed to an ILoginView callback, and every view call is guarded by
 * isView(). The host activity is cast to LifecycleProvider on every request, so it must implement
 * that interface. The stored activity field is assigned, but the login request passes
 * getActivity() instead.
 */
package com.prinono.xhjh.presenter;

import android.app.Activity;

import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.bean.PartnerInfoBean1;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.infaceview.ILoginView;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.GsonUtils;
import com.prinono.xhjh.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<ILoginView, BaseFragmentActivity> {

    private Activity activity;

    public LoginPresenter(ILoginView view, BaseFragmentActivity activity) {
        super(view, activity);
        this.activity = activity;
    }

    /**
     * Works like ForGetPwdPresenter.sendSmsCode: the tag serves as both the observer tag and the
     * plain-text body.
     */
    public void sendSmsCode(String phone, String tag) {
        RequestBody requestBody = RequestBody.create(Constant.TEXT, tag);
        HttpRxObserver httpRxObserver = new HttpRxObserver(tag) {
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
            protected void onSuccess(Object response) {
                if (isView()) {
                    getView().sendSmsCode(response.toString());
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").smsSend(phone, requestBody), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    /**
     * 新的登录接口
     *
     * @param phone
     * @param pwd
     * @param mode
     */
    public void newLogin(String phone, String pwd, String mode) {
        // The JSON body comes from HttpRequest.newLogin using the phone, the password and the mode
        // string.
        RequestBody requestBody = RequestBody.create(Constant.JSON, HttpRequest.newLogin(phone, pwd, mode));
        // This is the only observer here typed as String, so onSuccess receives the data already
        // typed; the others take Object and convert it with toString().
        HttpRxObserver<String> httpRxObserver = new HttpRxObserver<String>("newLogin", getActivity()) {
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
            protected void onSuccess(String data) {
                LogUtils.w("onSuccess response:" + data.toString());
                if (isView()) {
                    // The String passed to showLoginToken is sent on unchanged, since toString()
                    // on a String returns the same text.
                    getView().showLoginToken(data.toString());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").login(requestBody), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    /**
     * 查询合作伙伴信息
     */
    public void findPartnerInfo() {
        HttpRxObserver httpRxObserver = new HttpRxObserver("findPartnerInfo") {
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
                    // On failure the view first gets the toast and then showPartnerInfoDataError,
                    // so it can leave any loading state even though no bean arrives.
                    getView().showPartnerInfoDataError();
                }
            }

            @Override
            protected void onSuccess(Object data) {
                LogUtils.w("onSuccess response:" + data.toString());
                // The response is turned back into text and parsed by Gson into PartnerInfoBean1;
                // a response that does not match the bean's shape throws inside onSuccess, before
                // the view is called.
                PartnerInfoBean1 infoBean1 = GsonUtils.getInstance().fromJson(data.toString(), PartnerInfoBean1.class);
                if (isView()) {
                    getView().showPartnerInfoData(infoBean1);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").findPartnerInfo(), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    /**
     * 收款接口
     */
    public void pullBill() {

        // A new, empty JSONObject serializes as "{}", so the pull-bill request always sends an
        // empty JSON object as its body.
        JSONObject jsonObject = new JSONObject();
        RequestBody body = RequestBody.create(Constant.JSON, jsonObject.toString());
        HttpRxObserver httpRxObserver = new HttpRxObserver("pullBill") {
            @Override
            protected void onStart(Disposable d) {
                if (isView()) {
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Unlike the other error handlers in this class, this one does not log the code
                // and message before notifying the view.
                if (isView()) {
                    getView().showToast(e.getMsg());
                    // A pull-bill failure reuses the partner-info error callback; nothing separate
                    // tells the view that this request failed.
                    getView().showPartnerInfoDataError();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (isView()) {
                    // The response content is ignored; the view is only told that the request
                    // succeeded.
                    getView().showPullBill();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").pullBill(body), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
}
