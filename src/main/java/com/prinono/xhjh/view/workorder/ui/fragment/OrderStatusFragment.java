/*
 * Shows four filter tabs above a content area and swaps a new OrderFragment into that area for
 * whichever tab is tapped. setData loads the unfiltered list first and stores the fragment manager
 * that onClick uses, so setData must run before any tab click. Each click first resets all four
 * tabs to their unselected look, then setAttr highlights the tapped tab and commits the
 * replacement with that tab's status string.
 */
package com.prinono.xhjh.view.workorder.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.prinono.xhjh.R;
import com.prinono.xhjh.base.BaseLazyLoadingFragment;

@SuppressLint("ValidFragment")
public class OrderStatusFragment extends BaseLazyLoadingFragment {

    private static final String TAG = "WorkStatusFragment";

    private View vOne;
    private View vTwo;
    private View vThree;
    private View vFour;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvThree;
    private TextView tvFour;
    private ImageView ivOne;
    private ImageView ivTwo;
    private ImageView ivThree;
    private ImageView ivFour;
    /**
     * The activity-level manager, set in setData; the container it fills is part of this
     * fragment's layout.
     */
    private FragmentManager fragmentManager;
    /**
     * Begun in onClick and committed in setAttr, so it lasts only for a single tab click.
     */
    private FragmentTransaction transaction;

    @Override
    protected int getContentView() {
        return R.layout.fragment_type;
    }

    @Override
    protected void initTitle() {

    }



    @Override
    protected void initView(View view) {
        vOne = view.findViewById(R.id.fragment_order_ll_one);
        vTwo = view.findViewById(R.id.fragment_order_ll_two);
        vThree = view.findViewById(R.id.fragment_order_ll_three);
        vFour = view.findViewById(R.id.fragment_order_ll_four);
        tvOne = (TextView) view.findViewById(R.id.fragment_order_tv_one);
        tvTwo = (TextView) view.findViewById(R.id.fragment_order_tv_two);
        tvThree = (TextView)view.findViewById(R.id.fragment_order_tv_three);
        tvFour = (TextView)view.findViewById(R.id.fragment_order_tv_four);
        ivOne = (ImageView) view.findViewById(R.id.fragment_order_iv_one);
        ivTwo = (ImageView) view.findViewById(R.id.fragment_order_iv_two);
        ivThree = (ImageView) view.findViewById(R.id.fragment_order_iv_three);
        ivFour = (ImageView) view.findViewById(R.id.fragment_order_iv_four);
    }

    @Override
    protected void setData() {
        fragmentManager = getActivity().getSupportFragmentManager();
        // Starts with status "", the same value the first tab sends; commitAllowingStateLoss lets
        // the commit go through even after the activity has saved its state.
        fragmentManager.beginTransaction().replace(R.id.fragment_order_fr_content,new OrderFragment("")).commitAllowingStateLoss();
    }

    @Override
    public void onAttach(Activity activity){
        // Stores the activity in a field from the base class before the base handles attachment.
        this.activity = activity;
        super.onAttach(activity);
    }

    @Override
    protected void firstVisiableInitData() {

    }

    @Override
    @OnClick({R.id.fragment_order_ll_one, R.id.fragment_order_ll_two, R.id.fragment_order_ll_three, R.id.fragment_order_ll_four})
    public void onClick(View view) {
        // Resetting all four tabs first means only the tapped tab ends up highlighted, whichever
        // one was selected before.
        initTextColor();
        transaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.fragment_order_ll_one:
                // Each case passes its own status string for OrderFragment; the third passes two
                // values joined by a comma in one string.
                setAttr(vOne,tvOne,ivOne,R.drawable.filter_all,"");
                break;
            case R.id.fragment_order_ll_two:
                setAttr(vTwo,tvTwo,ivTwo,R.drawable.filter_ing,"DOING");
                break;
            case R.id.fragment_order_ll_three:
                setAttr(vThree,tvThree,ivThree,R.drawable.filter_check,"IDENTIFY,END");
                break;
            case R.id.fragment_order_ll_four:
                setAttr(vFour,tvFour,ivFour,R.drawable.filter_unusua,"ISSUE");
                break;
        }
    }

    private void setAttr(View view, TextView tv, ImageView iv, int drawableId,String status) {
        view.setBackground(getResources().getDrawable(R.drawable.fragment_order_border_orange));
        tv.setTextColor(getResources().getColor(R.color.black_31302e));
        iv.setBackground(getResources().getDrawable(drawableId));
        // Each tap creates a new OrderFragment rather than reusing one, so the list starts again
        // at page 1 with the new status.
        transaction.replace(R.id.fragment_order_fr_content,new OrderFragment(status)).commitAllowingStateLoss();
    }

    /**
     * Restores the white border, unselected icon and lasding_txt_black_9 text color on all four
     * tabs.
     */
    private void initTextColor() {
        vOne.setBackground(getResources().getDrawable(R.drawable.fragment_order_border_white));
        vTwo.setBackground(getResources().getDrawable(R.drawable.fragment_order_border_white));
        vThree.setBackground(getResources().getDrawable(R.drawable.fragment_order_border_white));
        vFour.setBackground(getResources().getDrawable(R.drawable.fragment_order_border_white));
        ivOne.setBackground(getResources().getDrawable(R.drawable.filter_all_unselected));
        ivTwo.setBackground(getResources().getDrawable(R.drawable.filter_ing_unselected));
        ivThree.setBackground(getResources().getDrawable(R.drawable.filter_check_unselected));
        ivFour.setBackground(getResources().getDrawable(R.drawable.filter_unusua_unselected));
        tvOne.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
        tvTwo.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
        tvThree.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
        tvFour.setTextColor(getResources().getColor(R.color.lasding_txt_black_9));
    }
}
