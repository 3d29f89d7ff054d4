/*
 * Shows a two-pane product picker for one subcategory: brands on the left, and the selected
 * brand's products in a two-column grid on the right. Loading starts when the page first becomes
 * visible or when an UpdateProductEvent arrives. Both post to the handler, which clears state,
 * shows the loading image and asks ProductPresenter for the brands of the subcategory in the
 * "bean" argument. The answer arrives in showBrandData, which selects the first brand and fills
 * the grid through setRightData. When proudct_type is true, tapping a product returns its
 * description to the calling activity and closes it; otherwise only a product's image reacts, by
 * opening an image viewer.
 */
package com.prinono.xhjh.view.my.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinono.xhjh.R;
import com.prinono.xhjh.activity.ShowImgAc;
import com.prinono.xhjh.adapter.LeftProductAdapter;
import com.prinono.xhjh.adapter.RightProductAdapter;
import com.prinono.xhjh.app.LasDApplication;
import com.prinono.xhjh.bean.ProductBrandBean;
import com.prinono.xhjh.bean.ProductClassBean;
import com.prinono.xhjh.event.UpdateProductEvent;
import com.prinono.xhjh.fragment.BaseFragment;
import com.prinono.xhjh.util.ToastUtil;
import com.prinono.xhjh.view.my.infaceview.IProductView;
import com.prinono.xhjh.view.my.presenter.ProductPresenter;
import com.prinono.xhjh.view.my.ui.activity.ProductAc;
import com.prinono.xhjh.widgets.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  产品
 */
@SuppressLint("ValidFragment")
public class ProductFragment extends BaseFragment implements IProductView {
    @BindView(R.id.fragmentproduct_recyclerview_right)
    RecyclerView rightRecyclerView;
    @BindView(R.id.fragmentproduct_recyclerview_left)
    RecyclerView leftRecyclerView;
    @BindView(R.id.fragmentproduct_ll_nodata)
    View vNoData;
    @BindView(R.id.fragmentproduct_iv_loading)
    ImageView ivLoading;//数据加载动画
    /**
     * Both lists are the adapters' backing data and are changed in place and then notified, so
     * they must not be swapped for new list objects.
     */
    private List<ProductBrandBean.ListBean> leftProductBeanList = new ArrayList<>();
    private List<ProductBrandBean.ListBean.ProductsBean> rightProductBeanList = new ArrayList<>();
    LeftProductAdapter leftProductAdapter;
    RightProductAdapter rightProductAdapter;
    private ProductClassBean bean;
    /**
     * Set by showBrandData and by left-item clicks, and read when building the result string, so
     * it always follows the highlighted brand.
     */
    private String productBrandName;//品牌名称
    private String productClassName;//产品归属类名
    private String productModelName;//产品型号
    private ProductAc productAc;
    /**
     * Reused holder for the single image URL handed to ShowImgAc.
     */
    private List<String> imgList = new ArrayList<>();
    Bundle args;

    ProductPresenter mProductPresenter = new ProductPresenter(this, this);

    /**
     * When true, tapping a product ends the host activity with a result; when false, taps on the
     * product body are ignored.
     */
    private boolean proudct_type = false;//代表供需发布产品选择和产品管理跳转过来的

    public ProductFragment() {
    }

    /**
     * The flag is kept in a field, not in the arguments Bundle. It is saved with the instance
     * state, so a fragment re-created through the no-argument constructor restores it in onCreate.
     */
    public ProductFragment(boolean proudct_type) {
        this.proudct_type = proudct_type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("proudct_type", proudct_type);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the constructor value if the saved state lacks the key.
            proudct_type = savedInstanceState.getBoolean("proudct_type", proudct_type);
        }
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        args = getArguments();//获取传递过来的Bundle
        // The cast requires the host activity to be a ProductAc; onClick uses it to start adding a
        // product.
        productAc = (ProductAc) getActivity();
        // args must be non-null and hold a ProductClassBean under "bean"; its subcategory id
        // drives requestData and its name begins the result string.
        bean = (ProductClassBean) args.getParcelable("bean");
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_product;
    }

    @Override
    protected void firstVisiableInitData() {
        // The message code is never read; any message triggers a full reload.
        handler.sendEmptyMessage(1);
    }

    @Override
    protected void init() {
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        leftProductAdapter = new LeftProductAdapter(getActivity(), leftProductBeanList);
        leftRecyclerView.setAdapter(leftProductAdapter);
        leftProductAdapter.openLoadAnimation();
        leftProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setPos marks the tapped brand in the left adapter before the grid is refilled
                // with that brand's products.
                leftProductAdapter.setPos(position);
                productBrandName = leftProductAdapter.getItem(position).getBrandName();
                setRightData(position);
            }
        });
        rightRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rightProductAdapter = new RightProductAdapter(getActivity(), rightProductBeanList);
        rightRecyclerView.setAdapter(rightProductAdapter);
        rightProductAdapter.openLoadAnimation();
        rightRecyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 2, 2));
        rightProductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (proudct_type) {
                    // Stores the chosen product id, as a string, in the application session under
                    // "proId" before returning.
                    LasDApplication.mApp.getSession().set("proId", rightProductAdapter.getItem(position).getProId() + "");
                    // Joins subcategory, brand, product name and kind with commas, e.g.
                    // subcategory S, brand B, name N and kind K give "S,B,N,K" in the
                    // "address_gray" extra.
                    String addressgray = bean.getSubcategoryName() + "," + productBrandName + "," +
                            rightProductAdapter.getItem(position).getProductName() + "," +
                            rightProductAdapter.getItem(position).getProductKind();
                    Intent intent = new Intent();
                    intent.putExtra("address_gray", addressgray);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
        rightProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fragmentproduct_right_iv://点击图片

                        imgList.clear();
                        // Only the first attachment is shown, at index 0; a null or empty
                        // attachment list gets a toast instead.
                        if (rightProductBeanList.get(position).getAttachmentsImg() != null && rightProductBeanList.get(position).getAttachmentsImg().size() > 0) {
                            imgList.add(rightProductBeanList.get(position).getAttachmentsImg().get(0).getAttaUrl());
                            Intent intent = new Intent(getActivity(), ShowImgAc.class);
                            intent.putStringArrayListExtra("list", (ArrayList<String>) imgList);
                            intent.putExtra("position", 0);//图片位置索引
                            intent.putExtra("flag", 1);
                            getActivity().startActivity(intent);
                        } else {
                            ToastUtil.showShort("暂无图片");
                        }

                        break;
                }
            }
        });

    }

    @Override
    protected void initBundleData() {

    }

    /**
     * Every message, whatever its code, empties both lists, hides both panes and shows the loading
     * image before requesting; the panes reappear only in showBrandData. handleMessage runs on the
     * looper of the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            leftProductBeanList.clear();
            rightProductBeanList.clear();
            rightRecyclerView.setVisibility(View.GONE);
            leftRecyclerView.setVisibility(View.GONE);
            ivLoading.setVisibility(View.VISIBLE);
            requestData();
        }
    };

    @OnClick({R.id.fragmentproduct_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.fragmentproduct_btn:
                //点击新建产品
                productAc.startAddProduct();
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void requestData() {
        // The subcategory id is sent as a string; the brand list comes back through showBrandData.
        mProductPresenter.selectProductBrand(bean.getSubcategoryId() + "");
    }

    @Override
    public void showBrandData(List<ProductBrandBean.ListBean> brandBeanList) {//展示品牌数据
        ivLoading.setVisibility(View.GONE);//动画隐藏
        // With a null or empty list, the no-data view replaces both panes.
        if (brandBeanList != null && brandBeanList.size() > 0) {
            // Marks the first brand as selected so the left adapter highlights the same brand that
            // setRightData(0) below shows.
            brandBeanList.get(0).setSelect(true);//默认第一个品牌被选中
            productBrandName = brandBeanList.get(0).getBrandName();
            leftProductBeanList.clear();
            leftProductBeanList.addAll(brandBeanList);
            leftProductAdapter.notifyDataSetChanged();
            setRightData(0);
            vNoData.setVisibility(View.GONE);
            rightRecyclerView.setVisibility(View.VISIBLE);
            leftRecyclerView.setVisibility(View.VISIBLE);
        } else {
            vNoData.setVisibility(View.VISIBLE);
            rightRecyclerView.setVisibility(View.GONE);
            leftRecyclerView.setVisibility(View.GONE);
        }

    }

    private void setRightData(int position) {
        rightProductBeanList.clear();
        // position indexes leftProductBeanList, so it must fall within the brands currently shown
        // on the left.
        rightProductBeanList.addAll(leftProductBeanList.get(position).getProducts());
        if (rightProductBeanList.size() > 0) {
            imgList.clear();
        }
        rightProductAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(UpdateProductEvent event) {
        // Runs on the main thread and reloads through the same handler path as the first display.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
