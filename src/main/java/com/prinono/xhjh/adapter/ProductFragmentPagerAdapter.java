/*
 * Pages a fixed list of fragments and takes each tab title from the category bean at the same
 * index. Both lists are held by reference. titles needs at least as many entries as fragments, or
 * getPageTitle throws for positions past its end.
 */
package com.prinono.xhjh.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.prinono.xhjh.bean.ProductClassBean;

import java.util.List;

/**
 * One ProductFragment per product category; the tab title is the category name at the same
 * position.
 */
public class ProductFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<ProductClassBean> titles;

    public ProductFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<ProductClassBean> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).getSubcategoryName();
    }
}
