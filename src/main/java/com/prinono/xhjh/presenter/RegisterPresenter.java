/*
 * Sends the registration request for the register screen. A JSON body is built from the phone,
 * password and SMS code, and an anonymous HttpRxObserver is subscribed to the register call on the
 * shared base URL. The host activity is cast to LifecycleProvider, so it must implement that
 * interface. Results reach IRegisterView only while isView() holds.
 */
package com.prinono.xhjh.presenter;

import android.app.Activity;

import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.base.BasePresenter;
import com.prinono.xhjh.http.Api.ApiUtils;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.observer.HttpRxObservable;
import com.prinono.xhjh.http.observer.HttpRxObserver;
import com.prinono.xhjh.http.retrofit.HttpRequest;
import com.prinono.xhjh.infaceview.IRegisterView;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<IRegisterView, BaseFragmentActivity> {

    private Activity activity;

    public RegisterPresenter(IRegisterView view, BaseFragmentActivity activity) {
        super(view, activity);
        this.activity = activity;
    }

    /**
     * 注册参数
     * String phone,账户手机号
     * String pwd,密码
     * String smsCode,账户短信验证码
     */
    public void registerUser1(String phone, String pwd, String smsCode) {

        // The body comes from HttpRequest.registerUser1 with phone, pwd and smsCode in that order.
        RequestBody requestBody = RequestBody.create(Constant.JSON, HttpRequest.registerUser1(phone, pwd, smsCode));
        // The observer is tagged "registerUser" rather than after the method name, and it receives
        // the stored activity.
        HttpRxObserver httpRxObserver = new HttpRxObserver("registerUser", activity) {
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
                    // Success calls register() only; IRegisterView.registerUser(boolean) is not
                    // called anywhere in this presenter.
                    getView().register();
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").register(requestBody), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
}
