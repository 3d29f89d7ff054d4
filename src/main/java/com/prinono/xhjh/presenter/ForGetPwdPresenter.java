/*
 * Drives the forgot-password screen. Each public method builds one request body, creates an
 * anonymous HttpRxObserver and subscribes it to an ApiUtils call on the same base URL. On failure
 * the server message is logged and shown as a toast. On success the response goes to the matching
 * IForGetPwdView callback. Every view call is guarded by isView(). All four methods cast the host
 * activity to LifecycleProvider, so it must implement that interface.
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
import com.prinono.xhjh.infaceview.IForGetPwdView;
import com.prinono.xhjh.util.Constant;
import com.prinono.xhjh.util.LogUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class ForGetPwdPresenter extends BasePresenter<IForGetPwdView, BaseFragmentActivity> {

    /**
     * Kept as a plain Activity so resetPassword and setPass can pass it to the two-argument
     * HttpRxObserver constructor; the other two requests use the tag-only constructor.
     */
    private Activity activity;

    public ForGetPwdPresenter(IForGetPwdView view, BaseFragmentActivity activity) {
        super(view, activity);
        this.activity = activity;
    }

    /**
     * 判断手机号是否存在
     * @param phone 手机号码
     */
    public void checkPartnerMoble(String phone) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("checkPartnerMoble") {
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
                    // The response is turned into text and parsed with Boolean.parseBoolean, which
                    // is true only for "true" in any letter case. A response of Boolean.TRUE gives
                    // true; "1", "yes" or a null response (which becomes "null") all give false.
                    getView().checkPartnerMoble(Boolean.parseBoolean(response + ""));
                }
            }
        };

        // The cast throws ClassCastException at runtime if getActivity() does not implement
        // LifecycleProvider; the same holds for every request below.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").checkPartnerMoble(phone), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    public void sendSmsCode(String phone, String tag) {
        // The tag is used twice: as the observer's tag and as the plain-text body sent with the
        // phone number.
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
     * 获取重置密码参数
     *
     * @param phone   手机号码
     * @param smsCode 验证码
     */
    public void resetPassword(String phone, String smsCode) {
        // The JSON body comes from HttpRequest.resetPassword, built from the phone and the SMS
        // code entered by the user.
        RequestBody requestBody = RequestBody.create(Constant.JSON, HttpRequest.resetPassword(phone, smsCode));
        HttpRxObserver httpRxObserver = new HttpRxObserver("resetPassword", activity) {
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
                    // Concatenating with "" passes the text "null" rather than a null reference if
                    // the response is null.
                    getView().resetPwdToken(response + "");
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").forgetpwdtoken(requestBody), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }

    /**
     * 设置重置密码
     *
     * @param pwd 新密码
     */
    public void setPass(String pwd) {
        HttpRxObserver httpRxObserver = new HttpRxObserver("setPass", activity) {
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
                    getView().resetPwd();
                }
            }
        };
        // The new password goes out as a Constant.TEXT body. No phone number or token from
        // resetPassword is passed here, so any link between the two requests is left to the
        // server.
        HttpRxObservable.getObservable(ApiUtils.getApi("https://api.example/meop/").forgetpwd(RequestBody.create(Constant.TEXT, pwd)), (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
}
