/*
 * Declares a contract for keeping Disposable subscriptions under a tag, with adding, cancelling
 * and removing by tag.
 */
package com.prinono.xhjh.http.retrofit;

import io.reactivex.disposables.Disposable;

public interface RxActionManager<T> {
    void remove(T tag);

    void cancel(T tag);

    void add(T tag, Disposable d);
}
