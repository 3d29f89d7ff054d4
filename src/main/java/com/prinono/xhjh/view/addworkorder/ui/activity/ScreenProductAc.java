/*
 * Shows the brands of one subcategory, passed in as "subcategoryId", in a three-column grid titled
 * with the category name stored in the session. Typing in the search box asks
 * ScreenProductPresenter for brands matching the text. Clearing the box reloads the full brand
 * list, and every response lands in showData. Tapping a brand puts a ScreenProductFragment for
 * that brand into the side drawer and opens the drawer. The drawer stays locked closed, so it
 * opens only through that tap.
 */
package com.prinono.xhjh.view.addworkorder.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.adapter.ScreenProductAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.base.BaseFragmentActivity;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.bean.ProductStandardBean;
import com.prinono.xhjh.bean.ScreenProductBean;
import com.prinono.xhjh.bean.UpLoadFileBean;
import com.prinono.xhjh.fragment.ScreenProductFragment;
import com.prinono.xhjh.util.StringUtil;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.addworkorder.infaceview.IScreenProductView;
import com.prinono.xhjh.view.addworkorder.presenter.ScreenProductPresenter;
import com.prinono.xhjh.widgets.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：商品筛选
 */
public class ScreenProductAc extends BaseFragmentActivity implements IScreenProductView {
    /**
     * 品牌名称
     **/
    @BindView(R.id.screenproduct_ed)
    EditText ed;
    /**
     * Empty-state message view, found inside no_data in init.
     */
    TextView tv;
    /**
     * 商品分类名称
     **/
    @BindView(R.id.screenproduct_tv_title)
    TextView tvTitle;
    @BindView(R.id.screenproduct_rceylerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.screenproduct_drawerlayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.screenproduct_refresh)
    SmartRefreshLayout refreshLayout;
    /**
     * The drawer panel that setDraw opens and closes.
     */
    View fragment_order_content;
    /**
     * 无数据时展示的界面
     */
    @BindView(R.id.searchchatproblem_ll_noresult)
    View no_data;

    /**
     * 网络异常时展示的界面
     */
    @BindView(R.id.network_disabled)
    View network_disabled;
    ScreenProductPresenter screenProductPresenter = new ScreenProductPresenter(this, this);
    ScreenProductAdapter adapter = null;
    private List<ScreenProductBean.ListBean> list = new ArrayList<>();
    String subcategoryId, brandId;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_screenproduct;
    }

    @Override
    protected void init() {
        subcategoryId = getIntent().getStringExtra("subcategoryId");
        fragment_order_content = findViewById(R.id.fragment_order_right);
        // Relies on the bound views, no_data and tvTitle, being set before init runs.
        tv = no_data.findViewById(R.id.searchchatproblem_tv);
        tv.setText("暂无商品");
        // Falls back to an empty title when the session has no category name.
        String productClassName = StringUtil.isEmpty(LasDApplication.mApp.getSession().get("productClassName")) ? ""
                : LasDApplication.mApp.getSession().get("productClassName");
        tvTitle.setText(productClassName);
    }

    @Override
    protected void setData() {
        // Locked closed so a swipe cannot open the drawer. The listener below unlocks it while it
        // is open, so it can be swiped shut, and relocks it once it closes.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        requestData();
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends a request on every text change; an emptied box returns to the unfiltered
                // brand list.
                if (s.length() > 0) {
                    screenProductPresenter.ScreenProductSubCategoryIdBrandName(subcategoryId, s.toString());
                } else {
                    requestData();
                }

            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    @OnClick({R.id.screenproduct_iv_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.screenproduct_iv_close:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        // Brands for the subcategory arrive asynchronously through showData.
        screenProductPresenter.ScreenProductSubCategoryId(subcategoryId);
    }

    private void dataBind() {
        if (list.size() == 0) {
            initDisplay();
            mRecyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
        } else {
            initDisplay();
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        // Three brands per row; a new layout manager is set on each call.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        if (adapter == null) {
            adapter = new ScreenProductAdapter(this, list);
            mRecyclerView.setAdapter(adapter);
            // The spacing is added once, with the adapter.
            mRecyclerView.addItemDecoration(new SpaceItemDecoration(this, 7, 7));
        } else {
            adapter.notifyDataSetChanged();
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductClassBean bean = (ProductClassBean) adapter.getItem(position);
            }
        });
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Unlocks the drawer before it is opened programmatically.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                hideKeyDown();
                ScreenProductBean.ListBean listBean = adapter.getItem(position);
                // Each tap swaps in a new fragment for the tapped brand. commitAllowingStateLoss
                // lets the commit go through even after the activity's state has been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.drawlayout_search_container,
                        new ScreenProductFragment(subcategoryId, listBean.getBrandId() + "", listBean.getBrandName(), 1)).commitAllowingStateLoss();
                // A toggle: if the drawer is already open when a brand is tapped, it closes
                // instead of showing the new brand.
                setDraw();
                // Marks the tapped brand as selected in the grid.
                adapter.setPosSelect(position);
            }
        });
    }

    /**
     * Refills the shared list in place so that the existing adapter sees the new brands.
     */
    @Override
    public void showData(List<ScreenProductBean.ListBean> listBeanList) {
        list.clear();
        list.addAll(listBeanList);
        dataBind();
    }

    @Override
    public void showUpLoadFile(UpLoadFileBean fileBean) {

    }

    @Override
    public void showDelFile() {

    }

    @Override
    public void showAddProduct(String proId) {

    }

    @Override
    public void showAddBatchPartnerProduct() {

    }

    @Override
    public void showStandList(List<ProductStandardBean> list) {

    }

    /**
     * Opens or closes only the fragment_order_content panel, depending on its current state.
     */
    private void setDraw() {
        if (drawerLayout.isDrawerOpen(fragment_order_content)) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer(fragment_order_content);
        }

    }

    /**
     * Both status views are hidden before dataBind decides what to show.
     */
    private void initDisplay() {
        no_data.setVisibility(View.GONE);
        network_disabled.setVisibility(View.GONE);
    }

}
