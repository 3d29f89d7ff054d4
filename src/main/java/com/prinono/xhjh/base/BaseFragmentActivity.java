package com.prinono.xhjh.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout from getContentViewId, binds its views, then runs init and
 * setData. A screen with @Subscribe methods that has not registered itself with EventBus by then
 * is registered here, and unregistered when it is destroyed. Being an RxAppCompatActivity, it is
 * the LifecycleProvider that ends its requests.
 */
public abstract class BaseFragmentActivity extends RxAppCompatActivity implements View.OnClickListener {
    protected Context context;
    protected Activity activity;
    protected InputMethodManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
        setData();
        registerSubscriber(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void hideKeyDown() {
        View focus = getCurrentFocus();
        if (focus != null && manager != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Registers a screen or fragment that has @Subscribe methods and is not registered yet.
     */
    public static void registerSubscriber(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            return;
        }
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    EventBus.getDefault().register(subscriber);
                    return;
                }
            }
        }
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    protected abstract void setData();
}
