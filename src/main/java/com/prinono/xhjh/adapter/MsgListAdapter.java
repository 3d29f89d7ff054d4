/*
 * Supplies a ViewPager with a list of fragments and tab titles taken from MsgListBean entries.
 * updataAdapter and setFragments replace the list: they first remove the old fragments from the
 * FragmentManager synchronously, then notify the pager. addAll appends in place. getItemPosition
 * returns POSITION_NONE, so every notify makes the pager drop and re-create its pages. Titles come
 * from getPageTitle when type is 0, or from custom tab views built by getTabView.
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
import com.prinono.xhjh.bean.MsgListBean;

import java.util.ArrayList;
import java.util.List;

public class MsgListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<MsgListBean> titles;
    private FragmentManager fm;
    private List<String> numList;
    private int type;
    private Context context;

    /**
     * Leaves fragments and titles null, so a list must be set through setFragments or
     * updataAdapter before the pager calls getCount or getItem.
     */
    public MsgListAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }

    public MsgListAdapter(FragmentManager fm, List<Fragment> fragments, List<MsgListBean> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Only this constructor and the six-argument one set context, which getTabView needs for
     * inflation.
     */
    public MsgListAdapter(FragmentManager fm, List<Fragment> fragments, List<MsgListBean> titles, Context context) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.fm = fm;
        this.context = context;
    }

    /**
     * type selects whether getPageTitle returns the bean title (0) or null (any other value).
     */
    public MsgListAdapter(Context context, int type, FragmentManager fm, List<Fragment> fragments, List<MsgListBean> titles, List<String> numList) {
        super(fm);
        this.context = context;
        this.type = type;
        this.fm = fm;
        this.fragments = fragments;
        this.titles = titles;
        this.numList = numList;
    }

    /**
     * Like setFragments, this removes the old fragments from the FragmentManager first.
     */
    public void updataAdapter(List<Fragment> fragments) {
        removeFragments();
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list object itself, so that list must be non-null and mutable.
     */
    public void addAll(List<Fragment> fragments) {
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
        // Without this override, FragmentPagerAdapter reports POSITION_UNCHANGED and would keep
        // showing the old fragments after the list is swapped.
        return FragmentPagerAdapter.POSITION_NONE;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        removeFragments();
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    /** Removes the current fragments from the FragmentManager and waits for the removal. */
    private void removeFragments() {
        // Skipped before any list is set. Executing pending transactions right away finishes the
        // removal before notifyDataSetChanged; FragmentPagerAdapter finds an existing fragment by
        // a tag built from the pager id and position, and would otherwise reattach an old one.
        if (this.fragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.fragments) {
                ft.remove(f);
            }
            ft.commit();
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
        // A type other than 0 yields no page title, leaving tab text to getTabView.
        return type == 0 ? titles.get(position).getN_title() : null;
    }

    public View getTabView(int pos) {
        // Inflated with no parent, so the layout root's layout params are not applied; pos must be
        // a valid index into titles.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_timeout, null);
        TextView tv_workorder_status = view.findViewById(R.id.item_tab_timeout_tv_workorder_status_str);
        tv_workorder_status.setText(titles.get(pos).getN_title());

        return view;
    }
}
