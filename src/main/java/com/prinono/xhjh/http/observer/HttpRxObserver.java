package com.prinono.xhjh.http.observer;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.prinono.xhjh.http.exception.ApiException;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer for one request, named by tag: onStart on subscribe, onSuccess with the data,
 * onError with an ApiException whatever went wrong.
 */
public abstract class HttpRxObserver<T> implements Observer<Object> {
    private final String tag;

    public HttpRxObserver(String tag) {
        this.tag = tag;
    }

    /**
     * The activity is not needed here: the request's lifecycle is bound in HttpRxObservable.
     */
    public HttpRxObserver(String tag, Activity activity) {
        this(tag);
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(Object value) {
        onSuccess((T) value);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError((ApiException) e);
        } else if (e instanceof HttpException) {
            onError(new ApiException(((HttpException) e).code(), "网络错误(" + ((HttpException) e).code() + ")"));
        } else if (e instanceof IOException) {
            onError(new ApiException(-1, "网络连接失败，请检查网络"));
        } else if (e instanceof JsonParseException) {
            onError(new ApiException(-2, "数据解析错误"));
        } else {
            onError(new ApiException(-3, tag + ": " + e));
        }
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onError(ApiException e);

    protected abstract void onSuccess(T response);
}
