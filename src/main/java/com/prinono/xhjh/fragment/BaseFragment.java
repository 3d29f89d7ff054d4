package com.prinono.xhjh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinono.xhjh.base.BaseLazyLoadingFragment;

/**
 * Fragment base for pages and drawers: reads its arguments (initBundleData) before its view is
 * made, runs init once the view exists, and firstVisiableInitData the first time each of its views
 * is shown.
 */
public abstract class BaseFragment extends BaseLazyLoadingFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBundleData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initView(View view) {
        init();
    }

    protected abstract void initBundleData();

    protected abstract void init();
}
