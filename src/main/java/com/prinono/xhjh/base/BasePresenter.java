package com.prinono.xhjh.base;

/**
 * Holds a presenter's view (V) and the activity or fragment (A) whose lifecycle its requests
 * follow.
 */
public class BasePresenter<V, A> {
    private final V view;
    private final A activity;

    public BasePresenter(V view, A activity) {
        this.view = view;
        this.activity = activity;
    }

    public V getView() {
        return view;
    }

    public boolean isView() {
        return view != null;
    }

    public A getActivity() {
        return activity;
    }
}
