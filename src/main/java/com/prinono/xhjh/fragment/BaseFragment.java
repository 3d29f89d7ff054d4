package com.prinono.xhjh.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinono.xhjh.base.BaseFragmentActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Fragment base for pages and drawers: reads its arguments (initBundleData), inflates and binds
 * getContentView, runs init, and firstVisiableInitData the first time each of its views is shown.
 */
public abstract class BaseFragment extends RxFragment implements View.OnClickListener {
    private boolean viewCreated;
    private boolean firstVisibleDone;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBundleData();
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        BaseFragmentActivity.registerSubscriber(this);
        viewCreated = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        if (viewCreated && !firstVisibleDone && getUserVisibleHint() && isResumed()) {
            firstVisibleDone = true;
            firstVisiableInitData();
        }
    }

    /** A view made again (e.g. a pager page re-attached) is a new first showing: init starts it empty. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        firstVisibleDone = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getContentView();

    protected abstract void initBundleData();

    protected abstract void init();

    protected abstract void firstVisiableInitData();
}
