package com.prinono.xhjh.http.observer;

import com.google.gson.JsonElement;
import com.prinono.xhjh.http.exception.ApiException;
import com.prinono.xhjh.http.retrofit.HttpResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io thread, delivers on the main thread, ends with the caller's lifecycle
 * and unwraps the envelope: success gives the JSON text of data, anything else an ApiException.
 */
public class HttpRxObservable {

    public static Observable<Object> getObservable(Observable<HttpResponse> apiObservable, LifecycleProvider lifecycle) {
        Observable<Object> observable = apiObservable
                .map(response -> {
                    if (response == null) {
                        throw new ApiException(-1, "服务器无响应");
                    }
                    if (!response.isSuccess()) {
                        throw new ApiException(response.getCode(), response.getMsg());
                    }
                    JsonElement data = response.getData();
                    return (Object) (data == null ? "null" : data.toString());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (lifecycle != null) {
            observable = observable.compose(lifecycle.bindToLifecycle());
        }
        return observable;
    }
}
