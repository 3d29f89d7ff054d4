/*
 * Supplies a ViewPager with coupon-list fragments, plus tab titles and counts from
 * DiscountCouponBean. Replacing the page set first removes the old fragments from the
 * FragmentManager and runs that removal at once, then swaps the list and notifies. Because
 * getItemPosition returns POSITION_NONE, the pager drops and rebuilds every page on notify.
 * getTabView_DiscountCoupon builds a custom tab showing a title and its "(n)" count.
 */
package com.prinono.xhjh.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinono.xhjh.R;
import com.prinono.xhjh.bean.DiscountCouponBean;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * The single-argument constructor leaves this null, so a list must be set through
     * updataAdapter or setFragments before the pager calls getCount.
     */
    private List<Fragment> fragments;
    private List<String> numList;
    private Context context;
    private int type;
    private List<DiscountCouponBean> titles;

    private FragmentManager fm;

    public DiscountCouponFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public DiscountCouponFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<DiscountCouponBean> titles) {
        super(fm);
        this.fm = fm;

        this.fragments = fragments;
        this.titles = titles;

    }


    public DiscountCouponFragmentPagerAdapter(Context context, int type, FragmentManager fm, List<Fragment> fragments, List<DiscountCouponBean> titles, List<String> numList) {
        super(fm);
        this.context = context;
        this.type = type;
        this.fm = fm;

        this.fragments = fragments;
        this.titles = titles;
        this.numList = numList;
    }


    /**
     * 设置页面数据
     *
     * @param fragments
     */
    public void updataAdapter(List<Fragment> fragments) {
        removeFragments();
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    public void addAll(List<Fragment> fragments) {
        // Appends in place, so the current list must be non-null and modifiable. Nothing is
        // removed, so the existing fragments stay attached.
        this.fragments.addAll(fragments);
        notifyDataSetChanged();

    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every current page as gone on each
        // notifyDataSetChanged, so pages are re-created from the current fragments list.
        return POSITION_NONE;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        removeFragments();

        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /** Removes the current fragments from the FragmentManager and waits for the removal. */
    private void removeFragments() {
        // The list is null after the single-argument constructor, and then there is nothing to
        // remove.
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
            // Running the commit synchronously clears the old fragments before the pager
            // re-instantiates pages. FragmentPagerAdapter first looks up an existing fragment by a
            // tag built from the pager id and position; if an old fragment still held that tag, it
            // would be reattached instead of calling getItem.
            fm.executePendingTransactions();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        return obj;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as fragments, so titles needs at least as many
        // entries as fragments.
        return titles.get(position).getTitle();
    }


    /**
     * 生成优惠券标签的view（标题和数量）
     */
    public View getTabView_DiscountCoupon(Context context, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab_discountcoupon, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.item_tab_discountcoupon_tv_title);
        // The count comes from the same DiscountCouponBean as the title, wrapped in parentheses,
        // for example "(3)".
        tvTitle.setText(titles.get(position).getTitle());

        TextView tvNum = (TextView) view.findViewById(R.id.item_tab_discountcoupon_tv_num);
        tvNum.setText("("+titles.get(position).getNum()+")");
        return view;

    }
}
