/*
 * Shows product categories as swipeable tabs and opens the add-product screen for the tab on
 * display. init reads the launch extras: a boolean that goes into every ProductFragment, the page
 * to open first, and the category list. That list supplies both the tab titles and one fragment
 * per category. startAddProduct marks the visible category as selected and passes the whole list
 * to AddProductAc. When the boolean is true that launch expects a result, and a successful result
 * is passed on to this screen's caller before the screen closes.
 */
package com.prinono.xhjh.view.my.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.ProductFragmentPagerAdapter;
import com.prinono.xhjh.base.BaseTitleActivity;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.view.my.ui.fragment.ProductFragment;

import java.util.ArrayList;

/**
 * 商品
 */
public class ProductAc extends BaseTitleActivity {

    /**
     * Request code that ties the startActivityForResult call in startAddProduct to its case in
     * onActivityResult.
     */
    private static final int ADDPRODUCT = 0x7B3;
    @BindView(R.id.produtct_tab)
    XTabLayout mTabLayout;
    @BindView(R.id.produtct_vp)
    ViewPager mViewPager;


    private ArrayList<Fragment> mFragments;
    private ArrayList<ProductClassBean> mTitles = new ArrayList<>();
    /**
     * Index of the page shown first; it comes from the "product_pos" extra and defaults to 0.
     */
    private int selectPos = 0;


    @Override
    protected void setData() {

    }

    @Override
    @OnClick({R.id.title})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.title: {
                break;
            }

        }
    }

    private void initContent() {

        mTitles = new ArrayList<>();
        mTitles.clear();
        //标题部分
        mTitles = getIntent().getParcelableArrayListExtra("productList");
        //创建fragment
        mFragments = new ArrayList<>();
        mFragments.clear();
        // Builds one fragment per category in mTitles order, so page i and tab i refer to the same
        // bean; each fragment gets its bean under "bean" plus the shared proudct_type flag.
        for (int i = 0; i < mTitles.size(); i++) {

            Bundle data = new Bundle();
            data.putParcelable("bean", mTitles.get(i));
            ProductFragment typeFragment = new ProductFragment(proudct_type);
            typeFragment.setArguments(data);
            mFragments.add(typeFragment);
        }

        setFragment();

    }

    /**
     * Read from the intent in init before initContent runs, because each ProductFragment
     * constructor takes its value at creation time.
     */
    private boolean proudct_type = false;

    private void setFragment() {

        // Fragments and titles go to the adapter together, so each tab can be labelled from the
        // bean at the same position.
        ProductFragmentPagerAdapter adapter = new ProductFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(adapter);
        // Links the tabs to the pages; below, more than four categories makes the strip
        // scrollable, so 5 categories scroll and 4 stay fixed.
        mTabLayout.setupWithViewPager(mViewPager);
        //设置可滚动的Tab：0 可滚动，1 固定
        if (mTitles.size() > 4)
            mTabLayout.setTabMode(0);
        else
            mTabLayout.setTabMode(1);
        //Tab 填充
        mTabLayout.setTabGravity(0);
        //从那个页面进入的
        mViewPager.setCurrentItem(selectPos);
        //为tab添加事件
        mTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Keeps the pager in step when a tab is picked directly.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initTitle() {
        // The right-hand title action starts the add-product flow for whichever page is visible.
        setTitleDefaultRight("业务范围", "添加", R.color.white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddProduct();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product;
    }

    @Override
    protected void init() {
        proudct_type = getIntent().getBooleanExtra("proudct_type", false);
        selectPos = getIntent().getIntExtra("product_pos", 0);
        initContent();
    }

    public void startAddProduct() {
        // Leaves exactly one bean selected, the one at the current pager index; for example, on
        // page 2 of 4 only index 2 is true, and AddProductAc also receives that index as "index".
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == mViewPager.getCurrentItem()) {
                mTitles.get(i).setSelect(true);
            } else {
                mTitles.get(i).setSelect(false);
            }
        }

        // Both branches pass the same list and index; they differ only in YW_IN_TYPE (0 or 1) and
        // in whether a result comes back.
        if (proudct_type) {
            Intent intent = new Intent(this, AddProductAc.class);
            intent.putParcelableArrayListExtra("productList", mTitles);
            intent.putExtra("YW_IN_TYPE", 0);
            intent.putExtra("index", mViewPager.getCurrentItem());
            startActivityForResult(intent, ADDPRODUCT);
        } else {
            Intent intent = new Intent(this, AddProductAc.class);
            intent.putParcelableArrayListExtra("productList", mTitles);
            intent.putExtra("YW_IN_TYPE", 1);
            intent.putExtra("index", mViewPager.getCurrentItem());
            startActivity(intent);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a RESULT_OK reply to ADDPRODUCT: the "address_gray" string is forwarded to
        // this activity's own caller and the screen finishes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ADDPRODUCT: {
                    Intent intent = new Intent();
                    intent.putExtra("address_gray", data.getStringExtra("address_gray"));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    break;
                }
                default:
                    break;
            }

        }
    }
}
