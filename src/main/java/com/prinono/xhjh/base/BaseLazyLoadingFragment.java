package com.prinono.xhjh.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Fragment base: inflates getContentView and binds it, then runs initTitle, initView and setData
 * once the view exists; firstVisiableInitData runs the first time each of its views is shown to
 * the user (for fragments in a pager, when its page is selected).
 */
public abstract class BaseLazyLoadingFragment extends RxFragment implements View.OnClickListener {
    protected Activity activity;
    private boolean viewCreated;
    private boolean firstVisibleDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTitle();
        initView(view);
        setData();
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

    /** A view made again (e.g. a pager page re-attached) is a new first showing: it starts empty. */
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

    protected void hideKeyDown() {
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getContentView();

    protected abstract void initTitle();

    protected abstract void initView(View view);

    protected void setData() {
    }

    protected abstract void firstVisiableInitData();
}
