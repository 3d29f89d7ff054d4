/*
 * Coupon screen with three tabs for unused, used and expired coupons, each backed by its own
 * DiscountCouponFragment in a ViewPager. init reads in_type from the Intent before setData builds
 * the tabs. Every tab's DiscountCouponBean carries its status code ("1", "2" or "3") and that
 * in_type as text. Each fragment receives its bean and its index through arguments.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.DiscountCouponFragmentPagerAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.DiscountCouponBean;
import com.prinono.xhjh.view.my.ui.fragment.DiscountCouponFragment;

import java.util.ArrayList;

public class DiscountCouponAc extends BaseTitleActivity{

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private ArrayList<Fragment> mFragments;
    private ArrayList<DiscountCouponBean> mTitles;

    /**
     * Read from the "in_type" extra, or 0 when the extra is absent. It is passed to every tab bean
     * as a string.
     */
    private int in_type ;

    @Override
    protected void initTitle() {
        setTitleDefault("优惠券");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    protected void init() {
        in_type = getIntent().getIntExtra("in_type",0);
    }

    @Override
    protected void setData() {
        initContent();
    }

    @Override
    public void onClick(View view) {

    }

    private void initContent() {
        mTitles = new ArrayList<>();
        mTitles.clear();
        // The second argument is the status code for the tab: "1", "2" and "3" follow the tab
        // order. The index passed to each fragment matches that order.
        mTitles.add(new DiscountCouponBean("未使用", "1", "0",""+in_type));
        mTitles.add(new DiscountCouponBean("已使用", "2", "0",""+in_type));
        mTitles.add(new DiscountCouponBean("已失效", "3", "0",""+in_type));
        mFragments = new ArrayList<>();
        mFragments.clear();
        //设置对应的fragment
        for (int i = 0; i < mTitles.size(); i++) {
            Bundle data = new Bundle();
            data.putSerializable("bean", mTitles.get(i));
            data.putInt("index", i);
            DiscountCouponFragment typeFragment = new DiscountCouponFragment();
            typeFragment.setArguments(data);
            mFragments.add(typeFragment);
        }
        setFragment();
    }

    private void setFragment() {
        DiscountCouponFragmentPagerAdapter adapter = new DiscountCouponFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager creates the tabs from the adapter, so the custom views can only be
        // set after it. getTabView_DiscountCoupon builds the view for each tab from its position.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(adapter.getTabView_DiscountCoupon(this, i));
        }

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to that tab's position; reselect and unselect do
                // nothing.
                mViewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
