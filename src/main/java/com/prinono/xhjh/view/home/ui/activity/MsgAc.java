/*
 * Shows a message center that pages between two fixed categories with a TabLayout and a ViewPager.
 * setData builds one MsgListBean per tab and one MsgNoticeFragment per bean, passing the bean as
 * the fragment argument "bean", then hands both lists to MsgListAdapter. The title bar's right
 * button asks MsgPresenter to mark the current tab's type as read. When the presenter reports
 * success through showUpdateActive, every fragment is removed and the tabs are rebuilt from
 * scratch.
 */
package com.prinono.xhjh.view.home.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.MsgListAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.MsgListBean;
import com.prinono.xhjh.event.BaseEvent;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.util.Tool;
import com.prinono.xhjh.view.home.ui.fragment.MsgNoticeFragment;
import com.prinono.xhjh.view.home.ui.infaceview.MsgView;
import com.prinono.xhjh.view.home.ui.presenter.MsgPresenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgAc extends BaseTitleActivity implements MsgView{
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager) ViewPager mViewPager;
    /**
     * Parallel to mTitles: index i of each list belongs to the same tab.
     */
    private ArrayList<Fragment> mFragments;
    private ArrayList<MsgListBean> mTitles;

    /**
     * Page index selected after each rebuild; it stays 0, so the first tab is shown.
     */
    private int msg_notice_type = 0;
    private MsgPresenter mMsgPresenter= new MsgPresenter(this,this);
    @Override
    protected void initTitle() {
        // The click reads mTitles via the pager's current index, so it depends on initContent
        // having filled mTitles; for example, on page 0 it sends the n_type of the first bean.
        setTitleDefaultRight("消息中心", "全部已读", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMsgPresenter.updateActive(mTitles.get(mViewPager.getCurrentItem()).getN_type());
            }
        });
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_msg_notice;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setData() {
        initContent();
    }


    @Override
    public void onClick(View v) {

    }
    /**
     * Called on first display and again after marking as read, so it creates fresh lists each time
     * instead of appending to the old ones.
     */
    private void initContent() {
        //消息列表数据
        mTitles = new ArrayList<>();
        mTitles.clear();
        mTitles.add(new MsgListBean("1","通知"));
        mTitles.add(new MsgListBean("2","消息"));

        mFragments = new ArrayList<>();
        mFragments.clear();
        for(int i = 0 ; i <mTitles.size();i++){
            Bundle data = new Bundle();
            data.putSerializable("bean", mTitles.get(i));
            MsgNoticeFragment typeFragment = new MsgNoticeFragment();
            // Each fragment gets its bean through arguments, so it can read its category after
            // being recreated.
            typeFragment.setArguments(data);
            mFragments.add(typeFragment);
        }
        setFragment();
    }



    /**
     * Tabs are created by setupWithViewPager from the adapter, so custom tab views can only be set
     * after that call, one per existing tab.
     */
    private void setFragment() {
        MsgListAdapter adapter = new MsgListAdapter(getSupportFragmentManager(),mFragments,mTitles,this);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView(i));
        }
        // Keeps the pager in step when a tab is tapped; swipes reach the tabs through
        // setupWithViewPager.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mViewPager.setCurrentItem(msg_notice_type);
        Tool.reflex(mTabLayout,30);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEventMainThread(BaseEvent event) {

    }

    @Override
    public void requestData() {

    }

    /**
     * getFragments() is a restricted support-library API, hence the suppression; it may contain
     * null slots, which are skipped.
     */
    @SuppressLint("RestrictedApi")
    public void clearFragment() {
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null) {
                    ft.remove(fragment);
                }
            }
            // commitNow runs the removal synchronously, so the old fragments are gone before
            // initContent builds and attaches the new pager adapter.
            ft.commitNow();
        }
    }
    @Override
    public void showUpdateActive() {
        showToast("全部已读");
        clearFragment();
        initContent();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }
}
